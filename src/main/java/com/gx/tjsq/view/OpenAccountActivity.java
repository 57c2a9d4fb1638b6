/*
 * Account-opening screen. It loads a broker page in a WebView with JavaScript, file access and
 * zoom controls enabled. Right after starting the load, it reports the account through
 * AccountApi.reportAccount, with OpenAccountCallback. The title bar's back action goes to
 * CancelClickListener, and a green right-hand text reading "not opening an account for now" goes
 * to ConfirmClickListener. onCreate logs an analytics event on each creation. A RESULT_OK under
 * request code 0 is passed to the caller, and the screen closes.
 */
package com.gx.tjsq.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.AccountApi;
import com.gx.tjsq.view.activity.BaseActivity;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

public class OpenAccountActivity extends BaseActivity {
    private WebView webView;

    private AccountApi accountManager;

    private void initViews() {
        SimpleTitleBar titleBar = (SimpleTitleBar)findViewById(R.id.simple_title_bar);
        titleBar.setCenterTitle("开户");
        titleBar.setLeftBackListener(new CancelClickListener(this));
        // Inflated from its own layout with no parent, then placed in the title bar by
        // setRightView.
        TextView confirmCreateAccount = (TextView) View.inflate(this, R.layout.view_textview_green, null);
        confirmCreateAccount.setText("暂不开户");
        confirmCreateAccount.setOnClickListener(new ConfirmClickListener(this));
        titleBar.setRightView(confirmCreateAccount);

        webView = (WebView) findViewById(R.id.web_view);

        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        // The settings from this second lookup and from the first both apply to the same WebView.
        webSettings = webView.getSettings();
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setBuiltInZoomControls(true);//设置支持缩放
        // loadUrl only starts an asynchronous load, so reportAccount below runs without waiting
        // for the page.
        webView.loadUrl("http://www.broker.example/openaccount/prompt.jsp?promptcode=PROMPT_CODE&prompttype=1&bank_code=BANK_CODE");
        // Depends on accountManager already existing; onCreate creates it before calling
        // initViews.
        accountManager.reportAccount(new OpenAccountCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled; a cancel or any other code leaves the page open.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_account);
        accountManager = new AccountApi();
        initViews();
        // Counted once per creation, after the views are built; resuming does not count again.
        MobclickAgent.onEvent(this, "EnterGuoXinRegistCount");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenAccountActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("OpenAccountActivity");
        MobclickAgent.onResume(this);
    }
}

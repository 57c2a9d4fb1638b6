/*
 * Login screen. onCreate records the intent's from_where extra and creates an AccountApi.
 * initViews then wires the title bar's back action, the forgot-password text and the login button
 * to listener classes, each of which receives this activity. When a child started with request
 * code 0 returns RESULT_OK, that result is passed back to the caller and this screen finishes.
 * Completing a flow in a child screen therefore also closes the login screen.
 */
package com.gx.tjsq.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.api.AccountApi;
import com.gx.tjsq.api.ProfileApi;
import com.gx.tjsq.view.activity.BaseActivity;
import com.tj.framework.view.SimpleTitleBar;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity {
    EditText phoneInput;
    EditText passwordInput;
    TextView sendCodeText;
    private Button loginButton;
    AccountApi accountManager;

    /**
     * Taken from the from_where extra; null when the launcher set none.
     */
    String fromWhere;

    ProfileApi userInfoManager;

    private void initViews() {
        SimpleTitleBar simpleTitleBar = (SimpleTitleBar)this.findViewById(R.id.simple_title_bar);
        simpleTitleBar.setLeftBackListener(new LoginCloseClickListener(this));
        simpleTitleBar.setCenterTitle("登录");

        phoneInput = (EditText)findViewById(R.id.edit_phone_number);
        passwordInput = (EditText)findViewById(R.id.edit_password);
        // The forgot-password view; its clicks go to SendCodeClickListener.
        sendCodeText = (TextView)findViewById(R.id.btn_forgot_password);
        loginButton = (Button)findViewById(R.id.btn_login);

        sendCodeText.setOnClickListener(new SendCodeClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled; a cancel or any other code keeps the user on this
        // screen.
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
        setContentView(R.layout.activity_login);
        // Read before initViews, so it is already set before any listener can run.
        this.fromWhere = this.getIntent().getStringExtra("from_where");
        accountManager = new AccountApi();
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);
    }}

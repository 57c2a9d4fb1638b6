/*
 * Screen for binding a fund account. onCreate creates an AccountApi, then wires two buttons to
 * listener classes that each receive this activity: one binds, the other, drawn underlined, opens
 * an account. showConfirmDialog asks the user whether the account belongs to the given name and
 * passes the answer to AccountBindConfirmCallback. When a child started with request code 29
 * returns RESULT_OK, this screen returns RESULT_OK to its own caller and closes.
 */
package com.gx.tjsq.view;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.gx.tjsq.R;
import com.gx.tjsq.api.AccountApi;
import com.gx.tjsq.view.activity.BaseActivity;
import com.gx.tjsq.view.dialog.DialogManager;
import com.umeng.analytics.MobclickAgent;

public class AccountBindActivity extends BaseActivity {
    EditText accountInput;
    String accountNumber;

    String accountName;

    private Button openAccountButton;

    private Button bindButton;

    AccountApi accountManager;

    void showConfirmDialog(String name) {
        DialogManager.create(this).showConfirm("请确认这是" + name + "的资金账号么?", "确定", new AccountBindConfirmCallback(this));
    }

    private void initViews() {
        initBackButton();

        accountInput = (EditText)findViewById(R.id.edit_account_input);
        openAccountButton = (Button)this.findViewById(R.id.btn_bind);
        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // to it.
        openAccountButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        bindButton = (Button)findViewById(R.id.btn_login);
        bindButton.setOnClickListener(new AccountBindClickListener(this));

        openAccountButton.setOnClickListener(new OpenAccountClickListener(this));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 29 is handled; a cancel or any other code leaves this screen open.
        if (requestCode == 29) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_bind);
        // Created before initViews, so it already exists when any click reaches the listeners.
        accountManager = new AccountApi();
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking reports the page end before the session pause, the reverse of the
        // order used in onResume.
        MobclickAgent.onPageEnd("AccountBindActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AccountBindActivity");
        MobclickAgent.onResume(this);
    }
}

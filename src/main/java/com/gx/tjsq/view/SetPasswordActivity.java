/*
 * Screen for entering a password. Its submit button is checked by PasswordSubmitClickListener.
 * When a request with code 0 returns RESULT_OK, the screen opens the account-bind screen, reports
 * RESULT_OK to its own caller and closes.
 */
package com.gx.tjsq.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.gx.tjsq.R;
import com.gx.tjsq.api.PasswordApi;

public class SetPasswordActivity extends Activity {

    private Button submitButton;
    private Intent intent;
    EditText passwordEdit;
    PasswordApi passwordService;

    private void setListeners() {
        submitButton.setOnClickListener(new PasswordSubmitClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions are needed: another request code or a cancelled result leaves this
        // screen open.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.setClass(this, AccountBindActivity.class);
            startActivityForResult(intent, 0);
            // The result is set before finish() so that the caller receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        submitButton = (Button) findViewById(R.id.password_submit);
        intent = getIntent();
        // Listeners are attached after the views are found, since the submit handler reads
        // passwordEdit.
        setListeners();
    }

}

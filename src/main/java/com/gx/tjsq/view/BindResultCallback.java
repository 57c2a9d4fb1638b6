/*
 * Handles the server's reply to the bind request. Code 0 marks the session user as a customer and
 * stores the real name from the earlier lookup. It then returns RESULT_OK, closes the bind screen,
 * shows a success toast and records BindingSuccessCount. Every other code shows an "account does
 * not exist" toast and records BindingFailureCount.
 */
package com.gx.tjsq.view;

import android.widget.Toast;

import com.gx.tjsq.framework.UserSession;
import com.tj.framework.net.RequestCallback;
import com.umeng.analytics.MobclickAgent;

class BindResultCallback implements RequestCallback {

    final AccountBindActivity activity;

    BindResultCallback(AccountBindActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Exception exception, int code) {
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
        if (code == 0) {
            UserSession.customer = true;
            // accountName was filled in by AccountCheckCallback, so this relies on the lookup
            // having succeeded first.
            UserSession.realName = activity.accountName;
            // RESULT_OK is what the screen that opened the bind activity receives;
            // LoginResultCallback, for example, opens it with request code 0.
            activity.setResult(AccountBindActivity.RESULT_OK);
            activity.finish();
            Toast.makeText(activity, "绑定成功", Toast.LENGTH_LONG)
                    .show();
            MobclickAgent.onEvent(activity, "BindingSuccessCount");
        } else if (code != -1) {
            Toast.makeText(activity, "资金账号不存在", Toast.LENGTH_LONG)
                    .show();
            MobclickAgent.onEvent(activity, "BindingFailureCount");
        }

        // The earlier else branch excludes -1, so this branch and that one never both run.
        if (code == -1) {
            Toast.makeText(activity, "资金账号不存在!", Toast.LENGTH_LONG)
                    .show();
            MobclickAgent.onEvent(activity, "BindingFailureCount");
        }

    }
}

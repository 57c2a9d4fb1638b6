/*
 * Receives the answer to the account-number lookup. Code 0 stores the returned name on the
 * activity and shows the confirm dialog for it. Every other code shows an "account does not exist"
 * toast and records a BindingFailureCount analytics event; code -1 gets the same toast with an
 * exclamation mark. A failed request is ignored.
 */
package com.gx.tjsq.view;

import android.widget.Toast;

import com.tj.framework.net.RequestCallback;
import com.umeng.analytics.MobclickAgent;

class AccountCheckCallback implements RequestCallback {

    final AccountBindActivity activity;

    AccountCheckCallback(AccountBindActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Exception exception, int code) {
    }

    @Override
    public void onSuccess(Object result, int code, String message) {
        if (code == 0) {
            // The name is kept on the activity because BindResultCallback later copies it into
            // UserSession.realName once the bind succeeds.
            activity.accountName = result.toString();
            activity.showConfirmDialog(activity.accountName);
        } else if (code != -1) {
            Toast.makeText(activity, "资金账号不存在", Toast.LENGTH_LONG)
                    .show();
            MobclickAgent.onEvent(activity, "BindingFailureCount");
        }

        // This check runs after the if/else above. The else branch skips -1, so each failing code
        // produces exactly one toast and one event.
        if (code == -1) {
            Toast.makeText(activity, "资金账号不存在!", Toast.LENGTH_LONG)
                    .show();
            MobclickAgent.onEvent(activity, "BindingFailureCount");
        }

    }
}

/*
 * Handles the bind button on the account-bind screen: it reads the typed account number, rejects
 * an empty one with a short toast, and otherwise asks the account manager to look the number up,
 * with AccountCheckCallback receiving the answer.
 */
package com.gx.tjsq.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class AccountBindClickListener implements View.OnClickListener {

    final AccountBindActivity activity;

    AccountBindClickListener(AccountBindActivity a) {
        activity = a;
    }

    public void onClick(View view) {
        // The number is stored on the activity before it is checked, because the later callbacks
        // read activity.accountNumber rather than receiving it as a parameter.
        activity.accountNumber = activity.accountInput.getText()
                .toString();

        if (TextUtils.isEmpty(activity.accountNumber)) {
            Toast.makeText(activity, "请输入资金账号", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // The lookup answer goes to AccountCheckCallback. On success it opens the confirm dialog,
        // which later starts the actual binding.
        activity.accountManager.getCashAccountInfo(new AccountCheckCallback(activity), activity.accountNumber);
    }
}

/*
 * Runnable that switches MyActivity's account section to the bound state: status text reads
 * "bound", the arrow is hidden, the login entry replaces the account and logout rows, and then the
 * activity refreshes its views.
 */
package com.gx.tjsq.view;

import android.view.View;
import android.widget.TextView;

import com.gx.tjsq.R;

class BindSuccessUpdater implements Runnable {

    final MyActivity activity;

    BindSuccessUpdater(MyActivity a) {
        activity = a;
    }

    public void run() {
        ((TextView) activity.findViewById(R.id.tv_account_status)).setText("已绑定");
        // INVISIBLE keeps the arrow's space in the row, while the GONE views below give up their
        // space in the layout.
        activity.findViewById(R.id.account_status_right_arrow).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.tv_myaccount).setVisibility(View.GONE);
        activity.findViewById(R.id.tv_login_in).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.logout_layout).setVisibility(View.GONE);
        activity.refreshView();
    }
}

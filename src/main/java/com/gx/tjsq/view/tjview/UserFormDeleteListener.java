/*
 * A click on a form's delete control calls UserFormView.remove, which detaches the form and
 * notifies its listener.
 */
package com.gx.tjsq.view.tjview;

import android.view.View;

class UserFormDeleteListener implements View.OnClickListener {
    final UserFormView form;

    UserFormDeleteListener(UserFormView form) {
        this.form = form;
    }

    @Override
    public void onClick(View v) {
        form.remove();
    }
}

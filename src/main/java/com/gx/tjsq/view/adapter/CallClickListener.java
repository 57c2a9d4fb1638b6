/*
 * Click handler for a manager card's call button: it reads the row's phone number and shows a
 * toast on the owning activity when the number is empty. Otherwise it opens a confirm dialog whose
 * confirm action, CallDialogListener, places the call.
 */
package com.gx.tjsq.view.adapter;

import android.view.View;

import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.util.StringUtils;
import com.gx.tjsq.util.ToastUtils;
import com.gx.tjsq.view.dialog.DialogManager;

class CallClickListener implements View.OnClickListener {
    final CardViewHolder holder;
    final UserInfo entry;

    CallClickListener(CardViewHolder holder, UserInfo entry) {
        this.holder = holder;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        String number = this.entry.getPhone();
        if (StringUtils.isEmpty(number)) {
            ToastUtils.showToast(this.holder.owner.activity, "电话号码有误");
        } else {
            DialogManager.create(this.holder.owner.activity).showConfirm("是否要联系" + number, "(电话运营商收取相应费用)", "拨打电话", "取消", new CallDialogListener(this, number));
        }

    }
}

/*
 * Shows toasts: a long one with a custom layout near the top of the screen, or a short standard
 * one.
 */
package com.gx.tjsq.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gx.tjsq.R;
import com.tj.framework.util.DisplayUtils;

public class ToastUtils {
	public static void showCustomToast(Context context, String str) {
		View toastRoot = View.inflate(context, R.layout.toast_custom, null);
		TextView message = (TextView) toastRoot.findViewById(R.id.message);
		message.setText(str);
		Toast toastStart = new Toast(context);
		// Centered horizontally and 48 dp down from the top, converted to pixels for the device.
		toastStart.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,0, DisplayUtils.dpToPx(48.0F));
		toastStart.setDuration(Toast.LENGTH_LONG);
		toastStart.setView(toastRoot);
		toastStart.show();
	}

	public static void showToast(Context context, String str) {
		Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Opens LoginActivity with an explicit intent. One method starts it for a result that comes back
 * to the given activity with requestCode; the other starts it plainly from any context.
 */
package com.gx.tjsq.framework;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.gx.tjsq.view.LoginActivity;

public class LoginNavigator {

    public static void startLoginForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);

    }

}

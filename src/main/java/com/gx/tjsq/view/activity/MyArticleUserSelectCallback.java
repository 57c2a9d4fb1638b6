/*
 * Handles a tapped user entry in MyArticleActivity. Which path runs depends on titleSource.
 */
package com.gx.tjsq.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.view.HomePageActivity;
import com.gx.tjsq.view.adapter.OnEntryClickListener;

class MyArticleUserSelectCallback implements OnEntryClickListener {

    final MyArticleActivity activity;

    MyArticleUserSelectCallback(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntryClick(UserInfo target) {
        // With titleSource 1, the whole UserInfo goes back under "user" with RESULT_OK and the
        // screen closes. Any other value opens HomePageActivity with only the id.
        if (activity.titleSource == 1) {
            Intent intent = new Intent();
            // putExtra accepts the UserInfo only because it is Parcelable or Serializable.
            intent.putExtra("user", target);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            Intent intent = new Intent (activity, HomePageActivity.class);
            intent.putExtra("userId", target.getId());
            activity.startActivity(intent);
        }
    }

}

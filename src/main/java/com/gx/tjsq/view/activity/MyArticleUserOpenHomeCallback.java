/*
 * Opens HomePageActivity for a tapped user entry and passes the user's id under the "userId"
 * extra. MyArticleActivity stays on the back stack.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;

import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.view.HomePageActivity;
import com.gx.tjsq.view.adapter.OnEntryClickListener;

class MyArticleUserOpenHomeCallback implements OnEntryClickListener {

    final MyArticleActivity activity;

    MyArticleUserOpenHomeCallback(MyArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEntryClick(UserInfo target) {
        Intent intent = new Intent (activity, HomePageActivity.class);
        intent.putExtra("userId", target.getId());
        activity.startActivity(intent);
    }

}

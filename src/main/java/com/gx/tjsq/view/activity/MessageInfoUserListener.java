/*
 * Opens HomePageActivity for the user clicked in the message info list, passing that user's id
 * under the userId extra.
 */
package com.gx.tjsq.view.activity;

import android.content.Intent;

import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.view.HomePageActivity;
import com.gx.tjsq.view.adapter.OnEntryClickListener;

class MessageInfoUserListener
        implements OnEntryClickListener
{
    MessageInfoUserListener(MessageInfoActivity paramMessageInfoActivity) {
        this.activity = paramMessageInfoActivity;
    }

    final MessageInfoActivity activity;

    @Override
    public void onEntryClick(UserInfo paramUserInfo)
    {
        Intent localIntent = new Intent(this.activity, HomePageActivity.class);
        localIntent.putExtra("userId", paramUserInfo.getId());
        this.activity.startActivity(localIntent);
    }
}

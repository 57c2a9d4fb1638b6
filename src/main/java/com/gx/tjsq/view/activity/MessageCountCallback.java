/*
 * Fills MessageActivity's five count labels from a map of keys to count strings sent by the
 * server. A -999 reply code sends the user to login instead.
 */
package com.gx.tjsq.view.activity;

import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.LoginNavigator;
import com.tj.framework.net.RequestCallback;

import java.util.HashMap;

class MessageCountCallback implements RequestCallback
{
    MessageCountCallback(MessageActivity paramMessageActivity) {
        this.activity = paramMessageActivity;
    }

    final MessageActivity activity;

    /**
     * On error the labels keep their previous text.
     */
    @Override
    public void onError(Exception paramException, int paramInt) {}

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object paramObject, int paramInt, String paramMsg)
    {
        HashMap<String,String>  map = (HashMap<String,String>) paramObject;
        handleCountResult(map, paramInt, paramMsg);
    }

    /**
     * Keys map to labels: newarticle to txt_topic_count, replydiscuss to txt_comment_count,
     * discussarticle to txt_dr_count, praisearticle to txt_dz_count and fans to txt_at_count.
     */
    public void handleCountResult(HashMap<String,String>map, int paramInt, String paramString)
    {
        if (paramInt == -999)
        {
            // messageType serves as the login request code, and no label is touched on this path.
            LoginNavigator.startLoginForResult(this.activity, this.activity.messageType);
            return;
        }
        // missing values and the text "null" are shown as 0
        String count = (map.get("newarticle") == null) || (((String)map.get("newarticle")).equals("null")) ? "0" : (String)map.get("newarticle");
        ((TextView)this.activity.findViewById(R.id.txt_topic_count)).setText((CharSequence)count);
        // The same test as for the other keys, written in inverted form. A value is shown only
        // when it is present and not the text "null": replydiscuss "7" shows 7, and a missing key
        // shows 0.
        count = (map.get("replydiscuss") != null) && (!((String)map.get("replydiscuss")).equals("null")) ? (String)map.get("replydiscuss") : "0";
        ((TextView)this.activity.findViewById(R.id.txt_comment_count)).setText((CharSequence)count);
        count = (map.get("discussarticle") == null) || (((String)map.get("discussarticle")).equals("null")) ? "0" : (String)map.get("discussarticle");
        ((TextView)this.activity.findViewById(R.id.txt_dr_count)).setText((CharSequence)count);
        count = (map.get("praisearticle") == null) || (((String)map.get("praisearticle")).equals("null")) ? "0" : (String)map.get("praisearticle");
        ((TextView)this.activity.findViewById(R.id.txt_dz_count)).setText((CharSequence)count);
        count = (map.get("fans") == null) || (((String)map.get("fans")).equals("null")) ? "0" : (String)map.get("fans");
        ((TextView)this.activity.findViewById(R.id.txt_at_count)).setText((CharSequence)count);
    }
}

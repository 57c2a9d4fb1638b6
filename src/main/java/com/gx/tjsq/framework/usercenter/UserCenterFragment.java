/*
 * Fills the profile header and counters from UserSession's static fields and sends each tap to its
 * screen, or to sign-in when nobody is logged in. EventBus registration runs from onCreateView to
 * onDestroyView, so events reach the fragment only while its view exists. onResume draws the
 * cached values at once and, when logged in, asks UserSession for fresh info; onEvent then draws
 * again. Every draw reads the session directly, so the shown values are whatever UserSession holds
 * at that moment.
 */
package com.gx.tjsq.framework.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.R;
import com.gx.tjsq.framework.LoginNavigator;
import com.gx.tjsq.framework.TabFragment;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.holder.UserInfoLoadedEvent;
import com.gx.tjsq.image.ImageLoader;
import com.gx.tjsq.view.AccountBindActivity;
import com.gx.tjsq.view.MyInfoActivity;
import com.gx.tjsq.view.activity.ActivityListActivity;
import com.gx.tjsq.view.activity.MessageActivity;
import com.gx.tjsq.view.activity.MyArticleActivity;

import de.greenrobot.event.EventBus;

/**
 * 我的Tab: shows UserSession and opens sign-in or my info, my posts, likes and managers, my
 * sign-ups, messages and the account binding. It refreshes when UserInfoCallback posts a
 * UserInfoLoadedEvent.
 */
public class UserCenterFragment extends TabFragment implements View.OnClickListener {

    /**
     * Kept so that refreshView can look up views both during onCreateView and when later events
     * arrive.
     */
    private View root;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Each of these seven views has a case in onClick's switch, which is what gives the intent
        // there a value.
        int[] entries = {R.id.rl_user_header, R.id.ll_my_article, R.id.ll_my_likes, R.id.ll_my_managers, R.id.ll_my_tickets, R.id.ll_my_message, R.id.ll_my_identity};
        for (int id : entries) {
            root.findViewById(id).setOnClickListener(this);
        }
        // Paired with unregister in onDestroyView, so a recreated view registers again and the old
        // one stops receiving.
        EventBus.getDefault().register(this);
        // Draws from the current session before any reload has come back.
        refreshView();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts change on other screens (a post, a sign-up); the reload posts a UserInfoLoadedEvent.
        if (UserSession.loggedIn) UserSession.loadUserInfo();
        refreshView();
    }

    /**
     * EventBus finds this handler by the name onEvent and its parameter type, so renaming it stops
     * the redraws.
     */
    public void onEvent(UserInfoLoadedEvent event) {
        refreshView();
    }

    /**
     * Logged out, the name shows "登录/注册" and the signature is blank, while the two counts are
     * shown either way. The customer flag picks "已绑定" or "未绑定" and shows the real name only when
     * it is set.
     */
    void refreshView() {
        ((TextView) root.findViewById(R.id.user_login)).setText(UserSession.loggedIn ? UserSession.nickname : "登录/注册");
        ((TextView) root.findViewById(R.id.user_signature)).setText(UserSession.loggedIn ? UserSession.signature : "");
        ((TextView) root.findViewById(R.id.tv_my_article_num)).setText(String.valueOf(UserSession.articleNum));
        ((TextView) root.findViewById(R.id.tv_my_tickets)).setText(String.valueOf(UserSession.ticketNum));
        ((TextView) root.findViewById(R.id.tv_my_identity)).setText(UserSession.customer ? "已绑定" : "未绑定");
        ((TextView) root.findViewById(R.id.tv_cust_name)).setText(UserSession.customer ? UserSession.realName : "");
        ImageView avatar = (ImageView) root.findViewById(R.id.user_avatar);
        // A session bitmap takes precedence over the URL. Without one, the URL is loaded with
        // user_default_image as the placeholder.
        if (UserSession.avatarBitmap != null) {
            avatar.setImageBitmap(UserSession.avatarBitmap);
        } else {
            ImageLoader.getInstance().display(UserSession.avatarUrl, avatar, R.drawable.user_default_image);
        }
    }

    @Override
    public void onClick(View v) {
        // While logged out, every tap, the header included, only starts the login screen with
        // request code 28.
        if (!UserSession.loggedIn) {
            LoginNavigator.startLoginForResult(getActivity(), 28);
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_user_header:
                intent = new Intent(getActivity(), MyInfoActivity.class);
                break;
            case R.id.ll_my_article:
                intent = new Intent(getActivity(), MyArticleActivity.class);
                // Sent as a byte extra, so the receiver has to read it as a byte; getIntExtra
                // would fall back to its default. The values are 0 for posts, 4 for likes and 5
                // for managers.
                intent.putExtra("my_title", (byte) 0);
                break;
            case R.id.ll_my_likes:
                intent = new Intent(getActivity(), MyArticleActivity.class);
                intent.putExtra("my_title", (byte) 4);
                break;
            case R.id.ll_my_managers:
                intent = new Intent(getActivity(), MyArticleActivity.class);
                intent.putExtra("my_title", (byte) 5);
                break;
            case R.id.ll_my_tickets:
                intent = new Intent(getActivity(), ActivityListActivity.class);
                break;
            case R.id.ll_my_message:
                intent = new Intent(getActivity(), MessageActivity.class);
                break;
            case R.id.ll_my_identity:
                intent = new Intent(getActivity(), AccountBindActivity.class);
                break;
        }
        startActivity(intent);
    }
}

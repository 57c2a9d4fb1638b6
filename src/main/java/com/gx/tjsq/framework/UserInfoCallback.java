/*
 * Receives the profile request result, casts it to UserInfo and copies its fields into the static
 * UserSession, marking the user as logged in. A status code of -999 skips the copy. After copying,
 * an UserInfoLoadedEvent is posted on the default EventBus so subscribers can reread the session.
 * onFailure does nothing.
 */
package com.gx.tjsq.framework;

import de.greenrobot.event.EventBus;

import com.gx.tjsq.holder.UserInfoLoadedEvent;
import com.gx.tjsq.model.UserInfo;
import com.tj.framework.net.RequestCallback;

class UserInfoCallback implements RequestCallback {


    public void handleUserInfo(UserInfo userInfo, int statusCode, String message) {
        //处理用户信息...
        if(statusCode!=-999){
            UserSession.userId = userInfo.getId();
            UserSession.nickname = userInfo.getNickname();
            UserSession.avatarUrl = userInfo.getAvatarUrl();
            UserSession.labelNames = userInfo.getLabelNames();
            String signature = userInfo.getSignature();
            // A null signature, or the literal text null, becomes placeholder text, the same rule
            // UserInfo.parseJson applies.
            UserSession.signature = (signature == null || "null".equals(signature)) ? "暂无简介" : signature;
            UserSession.phone = userInfo.getPhone();
            UserSession.loggedIn = true;
            UserSession.customer = userInfo.isCustomer();
            UserSession.articleNum = userInfo.getArticleNum();
            UserSession.ticketNum = userInfo.getTicketNum();
            UserSession.realName = userInfo.getRealName();
            EventBus.getDefault().post(new UserInfoLoadedEvent());
        }
    }

    @Override
    public void onFailure(Exception e, int statusCode) {

    }

    @Override
    public void onSuccess(Object result, int statusCode, String message) {
        handleUserInfo((UserInfo) result, statusCode, message);
    }

}

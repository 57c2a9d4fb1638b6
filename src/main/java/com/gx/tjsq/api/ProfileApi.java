/*
 * Builds and sends profile requests: each method creates a GET or POST through RequestFactory,
 * adds query parameters or a JSON body, pairs it with the parser that matches the endpoint, and
 * passes both to sendRequest from BaseApi. The parsers keep a reference to this instance and carry
 * the caller's callback. Update methods send a one-field JSON object, while list methods page by
 * pageNum.
 */
package com.gx.tjsq.api;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.tj.framework.api.BaseApi;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.RequestFactory;
import com.yolanda.nohttp.rest.Request;

/**
 * 账号
 */
public class ProfileApi extends BaseApi {

    /**
     * 用户信息
     */
    public void loadUserInfo(RequestCallback callback) {
        // The paired parser turns the response into a single UserInfo.
        Request request = RequestFactory.createGet("http://service.example/a/tj/user/info");
        final ProfileInfoParser parser = new ProfileInfoParser(this, callback);
        sendRequest(request, parser);
    }


    /**
     * 我的粉丝列表
     */
    public void loadFollowers(RequestCallback callback, int pageNum) {
        Request request = RequestFactory.createGet("http://service.example/a/tj/following/follower_list");
        // pageNum is sent as given, including zero, unlike the following and discussion lists
        // below.
        request.add("pageNum", pageNum);

        final FollowerListParser parser = new FollowerListParser(this, callback);
        sendRequest(request, parser);
    }


    /**
     * 修改头像
     */
    public void updateHeadImg(RequestCallback callback, String headImg) {
        Request request = RequestFactory.createPost("http://service.example/a/tj/user/headimg");
        // The body is a one-field JSON object, headimgurl mapped to the image address the caller
        // passes.
        JSONObject jo = new JSONObject();
        try {
            jo.put("headimgurl", headImg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.setJsonBody(jo);

        final HeadImgParser parser = new HeadImgParser(this, callback);
        sendRequest(request, parser);
    }


    /**
     * 客户经理信息
     */
    public void loadCustManagers(RequestCallback callback) {
        // No parameters are added; the parser reads the manager list from the mgrlist field.
        Request request = RequestFactory.createGet("http://service.example/a/tj/user/custmanager");

        final CustManagerListParser parser = new CustManagerListParser(this, callback);
        sendRequest(request, parser);
    }


    /**
     * 我的关注列表
     */
    public void loadFollowing(RequestCallback callback, int pageNum) {
        // A pageNum of 0 sends nothing, so the callback is never handed to a parser; any other
        // value, negatives included, is sent.
        if (pageNum != 0) {
            Request request = RequestFactory.createGet("http://service.example/a/tj/following/following_list");
            request.add("pageNum", pageNum);

            final FollowingListParser parser = new FollowingListParser(this, callback);
            sendRequest(request, parser);
        }
    }


    /**
     * 修改昵称
     */
    public void updateNickname(RequestCallback callback, String nickname) {
        Request request = RequestFactory.createPost("http://service.example/a/tj/user/nickname");
        JSONObject jo = new JSONObject();
        try {
            jo.put("nickname", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        request.setJsonBody(jo);

        final NicknameParser parser = new NicknameParser(this, callback);
        sendRequest(request, parser);
    }


    /**
     * 我的评论列表
     */
    public void loadMyDiscuss(RequestCallback callback, int pageNum) {
        // Same guard as the following list: page 0 makes this call do nothing.
        if (pageNum != 0) {
            Request request = RequestFactory.createGet("http://service.example/a/tj/discuss/my_discuss_list");
            request.add("pageNum", pageNum);

            final MyDiscussListParser parser = new MyDiscussListParser(this, callback);
            sendRequest(request, parser);
        }
    }


    /**
     * 修改签名
     */
    public void updateSignature(RequestCallback callback, String signature) {
        // A null or empty signature skips the request entirely, so an empty signature can't be set
        // through this method.
        if (!TextUtils.isEmpty(signature)) {
            Request request = RequestFactory.createPost("http://service.example/a/tj/user/signature");
            JSONObject jo = new JSONObject();
            try {
                jo.put("signature", signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            request.setJsonBody(jo);

            final SignatureParser parser = new SignatureParser(this, callback);
            sendRequest(request, parser);
        }
    }



}

/*
 * Sends the social and message requests: each method builds a GET through RequestFactory, adds
 * paging or channel parameters, and passes it to sendRequest with the parser for that endpoint,
 * which holds this instance and the caller's callback. Two methods check their input first and
 * send nothing when the check fails.
 */
package com.gx.tjsq.api;

import android.text.TextUtils;

import com.tj.framework.api.BaseApi;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.RequestFactory;
import com.yolanda.nohttp.rest.Request;

/**
 * 社交
 */
public class SocialApi extends BaseApi {

    /**
     * 我的点赞列表
     */
    public void loadPraiseList(RequestCallback callback, int pageNum) {
        // Page 0 sends no request; otherwise the number is added as text, so page 2 goes out as
        // the string 2.
        if (pageNum != 0) {
            Request request = RequestFactory.createGet("http://service.example/a/tj/article/myPraise");
            request.add("pageNum", "" + pageNum);
            final PraiseListParser parser = new PraiseListParser(this, callback);
            sendRequest(request, parser);
        }
    }


    /**
     * 我的评论列表
     */
    public void loadDiscussReplies(RequestCallback callback, int pageNum, String channel) {
        Request request = RequestFactory.createGet("http://service.example/a/tj/discuss/my_discuss_reply_list");
        // pageNum and channel go out unchecked, so page 0 is sent here.
        request.add("pageNum", pageNum);
        request.add("channel", channel);

        final DiscussReplyListParser parser = new DiscussReplyListParser(this, callback);
        sendRequest(request, parser);
    }

    /**
     * 消息首页
     *
     */
    public void loadMessageIndex(RequestCallback callback, String channel) {
        // A null or empty channel sends nothing; otherwise channel is the only parameter.
        if (!TextUtils.isEmpty(channel)) {
            Request request = RequestFactory.createGet("http://service.example/a/tj/msg/index");
            request.add("channel", channel);

            // This parser returns a map of five counters rather than a list.
            final MessageSummaryParser parser = new MessageSummaryParser(this, callback);
            sendRequest(request, parser);
        }
    }


    /**
     * 我的文章评论列表
     */
    public void loadArticleDiscuss(RequestCallback callback, int pageNum, String channel) {
        Request request = RequestFactory.createGet("http://service.example/a/tj/discuss/my_article_discuss_list");
        request.add("pageNum", pageNum);
        request.add("channel", channel);

        final ArticleDiscussListParser parser = new ArticleDiscussListParser(this, callback);
        sendRequest(request, parser);
    }


    /**
     * 文章@me列表
     */
    public void loadArticleAtMe(RequestCallback callback, int pageNum, String channel) {
        Request request = RequestFactory.createGet("http://service.example/a/tj/article/getArticleAtMe");
        request.add("pageNum", pageNum);
        request.add("channel", channel);

        // Results come back as Article objects rather than the Reply objects the discussion lists
        // produce.
        final ArticleAtMeListParser parser = new ArticleAtMeListParser(this, callback);
        sendRequest(request, parser);
    }
}

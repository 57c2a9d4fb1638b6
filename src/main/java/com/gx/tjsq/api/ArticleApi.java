/*
 * Client for the article and news endpoints. Most methods build a GET or POST request, attach a
 * parser chosen for the reply's shape, and pass both to the inherited enqueue. Parsers get this
 * API instance, and some also get the page number. Image upload instead runs ImageUploadTask
 * through Scheduler.runInBackground. loadArticles and loadArticlesPaged start framework tasks with
 * ids 1 and 2 instead of sending a request here.
 */
package com.gx.tjsq.api;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.gx.tjsq.cache.ArticleCache;
import com.gx.tjsq.model.PageInfo;
import com.tj.framework.api.BaseApi;
import com.tj.framework.controller.Listener;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.RequestFactory;
import com.tj.framework.scheduler.Scheduler;
import com.yolanda.nohttp.rest.Request;

public class ArticleApi extends BaseApi {

  ArticleCache cache =new ArticleCache();
  public ArticleApi() {

  }

  public void loadArticles(Listener data) {
    startTask(1, data, new LoadPageTask(this), (Void)null);
  }


  public void loadArticlesPaged(Listener pager, PageInfo cmd) {
    startTask(2, pager, new ShowPageTask(this, cmd), (Void)null);
  }

  /**
   * 获取文章列表
   * 
   * @param callback
   * @param pageNum
   */
  public void listArticles(RequestCallback callback, int pageNum) {
    // A page number of 0 sends nothing, and the callback is never invoked, so callers must not
    // wait on it; listArticleTabs keeps the same rule.
    if (pageNum != 0) {
      String url = "http://api.community.example/a/tj/article/list";
      Request request = RequestFactory.createGet(url);
      request.add("pageNum", pageNum);
      // pageNum is handed to ArticleListCallback, which stores it with setCount on the returned
      // PageInfo.
      ArticleListCallback callback2 = new ArticleListCallback(this, callback, pageNum);
      enqueue(request, callback2);
    }
  }

  /**
   * 获取资讯列表
   * 
   * @param callback
   * @param pageNum
   * @param cate
   */
  public void listNews(RequestCallback callback, int pageNum, int cate) {
    String url = "http://api.community.example/a/tj/news/list";
    Request request = RequestFactory.createGet(url);
    request.add("pageNum", pageNum);
    // A cate of -1 leaves the cate filter out of the request entirely.
    if(cate!=-1)
      request.add("cate", cate+"");
    request.add("channel", "1");
    ArticleListParser articleListParser = new ArticleListParser(this, callback);
    enqueue(request, articleListParser);
  }
  
  
  public void listArticleTabs(RequestCallback callback, int pageNum, int focusOnly, int isEssence) {
    if (pageNum != 0) {
      String url = "http://api.community.example/a/tj/article/tablist";
      Request request = RequestFactory.createGet(url);
      request.add("pageNum", pageNum);
      request.add("focusOnly", focusOnly);
      request.add("isEssence", isEssence);

      MixedPageParser articleListParser = new MixedPageParser(this, callback,pageNum);
      enqueue(request, articleListParser);
    }
  }

  
  /**
   * Hits the same list endpoint as listArticles, filtered by userId. It parses with
   * ArticleListParser instead of the interleaving ArticleListCallback, and unlike listArticles it
   * still sends page 0.
   */
  public void listUserArticles(RequestCallback callback, int pageNum, long userId) {
    String url = "http://api.community.example/a/tj/article/list";
    Request request = RequestFactory.createGet(url);
    request.add("pageNum", pageNum);
    request.add("userId", userId);
    ArticleListParser articleListParser = new ArticleListParser(this, callback);
    enqueue(request, articleListParser);
  }

  /**
   * The articleId is sent as a string parameter; ArticleParser builds the callback result.
   */
  public void loadArticle(RequestCallback callback, long articleId) {
    String url = "http://api.community.example/a/tj/article/detail";
    Request request = RequestFactory.createGet(url);
    request.add("articleId", articleId+"");
    ArticleParser articleParser = new ArticleParser(this, callback);
    enqueue(request, articleParser);
  }

  // 动态保存
  public void saveArticle(RequestCallback callback, String content, String fileList) {
    // The body is a JSON object holding content and imgs, where imgs can be the comma-joined URL
    // string that uploadImages passes to onSuccess. ArticleSaveCallback returns the reply text
    // unchanged.
    String url = "http://api.community.example/a/tj/article/save";
    Request request = RequestFactory.createPost(url);

    JSONObject json = new JSONObject();
    try {
      json.put("content", content);
      json.put("imgs", fileList);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    request.setJsonBody(json);
    ArticleSaveCallback callback2 = new ArticleSaveCallback(this, callback);
    enqueue(request, callback2);
  }

  // 上传图片
  public void uploadImages(RequestCallback callback, List selectedImage,String type) {
    // type becomes the last path segment of the upload URL, and only the first 9 images are sent.
    // The work runs off the main thread, and results reach the callback through
    // Scheduler.runOnMainThread.
    ImageUploadTask task = new ImageUploadTask(this, type,selectedImage, callback);
    Scheduler.runInBackground(task);

  }


  /**
   * 获取资讯内容详情
   * 
   * @param callback
   * @param id
   */
  public void loadNews(RequestCallback callback, long id) {
    // The id is sent as a string together with channel=1; ArticleDetailParser turns the reply into
    // the callback result.
    String url = "http://api.community.example/a/tj/news/detail";
    Request request = RequestFactory.createGet(url);
    request.add("id", id + "");
    request.add("channel", "1");
    ArticleDetailParser articleDetailParser = new ArticleDetailParser(this, callback);
    enqueue(request, articleDetailParser);
  }
  
  /**
   *赞
   * @param id 文章 ID
   */
  public void praiseArticle(RequestCallback callback, long id) {
    String url = "http://api.community.example/a/tj/article/praise";
    Request request = RequestFactory.createGet(url);
    request.add("id", id);
    // praiseArticle and deleteArticle both give the reply to RawStringParser.
    RawStringParser articleDetailParser = new RawStringParser(this, callback);
    enqueue(request, articleDetailParser);
  }

  /**
   *删除
   * @param articleId 文章 ID
   */
  public void deleteArticle(RequestCallback callback, long articleId) {
    String url = "http://api.community.example/a/tj/article/delete";
    Request request = RequestFactory.createGet(url);
    request.add("articleId", articleId);
    RawStringParser parser = new RawStringParser(this, callback);
    enqueue(request, parser);
  }
}

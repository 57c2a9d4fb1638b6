/*
 * Fetches client configuration with a GET that carries no parameters. AppConfigParser, which also
 * receives this API instance, turns the reply into the result.
 */
package com.gx.tjsq.api;

import com.tj.framework.api.BaseApi;
import com.tj.framework.net.RequestCallback;
import com.tj.framework.net.RequestFactory;
import com.yolanda.nohttp.rest.Request;

public class ConfigApi extends BaseApi {

  
  /**加载客户端配置
   * @param callback
   */
  public void loadConfig(RequestCallback callback) {
    String url = "http://api.community.example/a/m/tj/config";
    Request request  = RequestFactory.createGet(url);
    AppConfigParser parser = new AppConfigParser(this,callback);
    enqueue(request, parser);
  }
}

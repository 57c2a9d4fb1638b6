/*
 * Runs the network layer against a recording HTTP server on the loopback interface. Before each
 * test a server starts on a free port and ApiHost.PROPERTY is pointed at it, so requests built
 * with other hosts are still expected to reach it. Each exchange stores the method, raw query,
 * content type and body in volatile fields and replies with whatever `answer` holds. A test sets
 * `answer`, sends a request, waits, and then asserts on the recorded fields or on the result
 * handed to its callback.
 */
package com.gx.tjsq;

import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.EventList;
import com.gx.tjsq.model.PageInfo;
import com.sun.net.httpserver.HttpServer;
import com.gx.tjsq.util.AppConfig;
import com.tj.framework.controller.BaseController;
import com.tj.framework.controller.RequestHandler;
import com.tj.framework.exception.RequestException;
import com.tj.framework.net.ApiHost;
import com.tj.framework.net.RequestFactory;
import com.tj.framework.net.ResultParser;
import com.yolanda.nohttp.rest.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.gx.tjsq.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the network layer, against a recording server: how requests are sent, how the
 * envelope reaches the callbacks, how a mixed page is put together.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {

    private HttpServer echo;
    /**
     * Written by the test thread and read by the server's handler thread, so it is volatile; setUp
     * gives it a default success envelope.
     */
    private volatile String answer;
    /**
     * Filled in by the handler thread and read by the test thread after the request completes,
     * which is why these are volatile.
     */
    private volatile String method, query, contentType, body;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, and backlog 0 asks for the system default.
        echo = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        echo.createContext("/", x -> {
            method = x.getRequestMethod();
            query = x.getRequestURI().getRawQuery();
            contentType = x.getRequestHeaders().getFirst("Content-Type");
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            InputStream stream = x.getRequestBody();
            // The body is drained even for a GET, so a GET records an empty string rather than
            // keeping the previous request's body.
            stream.transferTo(in);
            body = in.toString("UTF-8");
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // Passing the exact length makes the reply a fixed-length response rather than a
            // chunked one.
            x.sendResponseHeaders(200, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        echo.start();
        // The port is only known once the server is bound, so the property is set here; tearDown
        // clears it so it does not carry over into other test classes.
        System.setProperty(ApiHost.PROPERTY, "http://127.0.0.1:" + echo.getAddress().getPort());
        // A success envelope with empty data, so any request a test fires without setting its own
        // answer still gets a parseable reply.
        answer = "{\"statusCode\":0,\"message\":\"ok\",\"data\":{}}";
    }

    @After
    public void tearDown() {
        echo.stop(0);
        System.clearProperty(ApiHost.PROPERTY);
    }

    @Test
    public void requestsCarryParamsInTheQueryTheFormOrBesideAJsonBody() throws Exception {
        // Three different hosts are used in this test, and each request is still expected to land
        // on the recorder.
        Request get = RequestFactory.createGet("http://api.example/a/tj/x");
        get.add("name", "中 文");
        new BaseController().execute(get);
        assertEquals("GET", method);
        // The Chinese text with a space is expected as UTF-8 percent-escapes with '+' for the
        // space, and an appInfo parameter is expected to be added to the query.
        assertTrue(query, query.contains("name=%E4%B8%AD+%E6%96%87") && query.contains("appInfo=djsq_android"));
        assertEquals("", body);

        Request form = RequestFactory.createPost("http://service.example/a/tj/y");
        form.add("page", 2);
        new BaseController().execute(form);
        assertEquals("POST", method);
        assertTrue(contentType, contentType.startsWith("application/x-www-form-urlencoded"));
        assertTrue(body, body.contains("page=2"));

        Request json = RequestFactory.createPost("http://api.community.example/a/tj/z");
        json.setJsonBody(new JSONObject().put("content", "hi"));
        new BaseController().execute(json);
        assertTrue(contentType, contentType.startsWith("application/json"));
        assertEquals("hi", new JSONObject(body).getString("content"));
        // With a JSON body the content goes in the body, while appInfo still travels in the query
        // string.
        assertTrue(query, query.contains("appInfo=djsq_android"));
    }

    /**
     * Reaches the protected sendRequest through a subclass and records every raw data string the
     * parser receives, so a test can tell whether parse ran. send blocks by idling the looper
     * until the result reports done. A fresh Api is used for each case so the parsed list starts
     * empty.
     */
    static class Api extends BaseController {
        final List<String> parsed = new ArrayList<String>();
        final AppTestSupport.Result result = new AppTestSupport.Result();

        void send() {
            sendRequest(RequestFactory.createGet("http://api.example/a/tj/user/info"), new ResultParser(result) {
                @Override
                protected Object parse(String data) {
                    parsed.add(data);
                    return data;
                }
            });
            idleUntil(result::done);
        }
    }

    @Test
    public void envelopeReachesTheCallbackAndSkipsTheParserWithoutData() throws Exception {
        Api api = new Api();
        // An envelope without data is expected to pass its code and message to the callback, leave
        // data null and never call parse.
        answer = "{\"statusCode\":-999,\"message\":\"请先登录\"}";
        api.send();
        assertEquals(-999, api.result.code);
        assertEquals("请先登录", api.result.message);
        assertNull(api.result.data);
        assertTrue(api.parsed.isEmpty());

        api = new Api();
        // With data present, parse is expected to receive the data object as a JSON string.
        answer = "{\"statusCode\":0,\"message\":\"\",\"data\":{\"id\":7}}";
        api.send();
        assertEquals(0, api.result.code);
        assertEquals(7, new JSONObject(api.parsed.get(0)).optInt("id"));

        api = new Api();
        // A body that is not JSON is expected to end with an error on the result rather than with
        // a code.
        answer = "<html>busy</html>";
        api.send();
        assertNotNull(api.result.error);
    }

    @Test
    public void mixedPagePutsUpToThreeArticlesAfterEachGroup() {
        // Two groups and four articles. The expected layout puts each group before up to three
        // articles and leaves the rest after the last group: group, 1, 2, 3, group, 4.
        answer = "{\"statusCode\":0,\"data\":{\"groupList\":[{\"activityList\":[]},{\"activityList\":[]}],"
                + "\"pager\":{\"ll\":[{\"id\":1},{\"id\":2},{\"id\":3},{\"id\":4}]}}}";
        AppTestSupport.Result page = new AppTestSupport.Result();
        new ArticleApi().listArticleTabs(page, 1, 0, 0);
        idleUntil(page::done);
        List items = ((PageInfo) page.data).getItems();
        Class[] order = {EventList.class, Article.class, Article.class, Article.class, EventList.class, Article.class};
        assertEquals(order.length, items.size());
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], items.get(i).getClass());
        }
        assertEquals(4, ((Article) items.get(5)).getId());

        // A reply with no groups and an empty article list is expected to yield page 0, even
        // though page 2 was asked for.
        answer = "{\"statusCode\":0,\"data\":{\"pager\":{\"ll\":[]}}}";
        AppTestSupport.Result empty = new AppTestSupport.Result();
        new ArticleApi().listArticleTabs(empty, 2, 0, 0);
        idleUntil(empty::done);
        assertEquals(0, ((PageInfo) empty.data).getPage());
    }

    @Test
    public void aTaskThatThrowsReachesOnFailureWithItsCause() {
        // A one-element array lets the anonymous handler store the exception from inside the
        // callback.
        final RequestException[] failed = new RequestException[1];
        // The instance initializer starts the task while the anonymous controller is being
        // constructed.
        new BaseController() {
            {
                startTask(1, new RequestHandler() {
                    @Override
                    public void onFailure(RequestException e) {
                        failed[0] = e;
                    }
                }, args -> {
                    throw new IllegalStateException("broken cache");
                });
            }
        };
        idleUntil(() -> failed[0] != null);
        // The thrown exception is expected two causes down: it is wrapped once, and that wrapper
        // is the RequestException's cause.
        assertEquals("broken cache", failed[0].getCause().getCause().getMessage());
    }

    @Test
    public void aLaterConfigWithMoreStartupImagesKeepsItsFirstFive() {
        // Each fetched config names the host the app already uses, so the two fetches differ only
        // in their image lists.
        String host = AppConfig.getInstance().getHost();
        for (String imgs : new String[] {"a0,a1,a2", "b0,b1,b2,b3,b4,b5"}) {
            answer = "{\"statusCode\":0,\"data\":{\"host\":\"" + host + "\",\"startupAdVer\":2,\"startupAdImgs\":\"" + imgs + "\"}}";
            AppConfig.getInstance().fetchConfig();
            // substring(0, 2) is the first name in the list ("a0", then "b0"), so the wait ends
            // once that config has been applied.
            idleUntil(() -> imgs.substring(0, 2).equals(AppConfig.getInstance().getStartupImages()[0]));
        }
        // The second config lists six images, and only the first five are expected to be kept.
        assertEquals(Arrays.asList("b0", "b1", "b2", "b3", "b4"), Arrays.asList(AppConfig.getInstance().getStartupImages()));
    }
}

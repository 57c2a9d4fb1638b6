/*
 * Drives the home screens under Robolectric against the shared test server from AppTestSupport.
 * The helpers read the server's lists directly over a plain URL connection and compare them row by
 * row with what the app shows. Other helpers publish posts, simulate finger drags on
 * pull-to-refresh lists and check which activity was started next. Server state is shared between
 * tests, so each test that needs its own posts or profile signs in with its own phone number.
 */
package com.gx.tjsq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.ProfileApi;
import com.gx.tjsq.cache.ArticleCache;
import com.gx.tjsq.framework.HomeTabActivity;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.util.AppConfig;
import com.gx.tjsq.util.cache.LocalCache;
import com.gx.tjsq.view.AccountBindActivity;
import com.gx.tjsq.view.LoginActivity;
import com.gx.tjsq.view.MyActivity;
import com.gx.tjsq.view.MyInfoActivity;
import com.gx.tjsq.view.SearchActivity;
import com.gx.tjsq.view.activity.ActivityListActivity;
import com.gx.tjsq.view.activity.LaunchActivity;
import com.gx.tjsq.view.activity.MessageActivity;
import com.gx.tjsq.view.activity.MyArticleActivity;
import com.gx.tjsq.view.activity.PublishActivity;
import com.gx.tjsq.view.activity.WebViewActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.yolanda.nohttp.tools.StreamUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import static com.gx.tjsq.AppTestSupport.signOut;
import static com.gx.tjsq.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        // Called only for its side effect, so the shared server is running before each test; the
        // returned server is not kept.
        AppTestSupport.server();
    }

    static JSONObject get(String path) throws Exception {
        // Bypasses the app's network layer, decodes the reply as UTF-8 and returns only the
        // envelope's "data" object; it throws if the reply has no data.
        return new JSONObject(new String(bytes(AppTestSupport.server().baseUrl() + path), "UTF-8")).getJSONObject("data");
    }

    static byte[] bytes(String url) throws Exception {
        return StreamUtils.toByteArray(new URL(url).openStream());
    }

    /** The posts of the first pages of a list as the server holds them. */
    static List<JSONObject> serverPosts(String path, int pages) throws Exception {
        List<JSONObject> posts = new ArrayList<JSONObject>();
        for (int page = 1; page <= pages; page++) {
            // Uses '&' when the path already has a query, so
            // "/a/tj/article/tablist?focusOnly=0&isEssence=0" becomes "…&pageNum=2" while a plain
            // path gets "?pageNum=2".
            JSONArray ll = get(path + (path.contains("?") ? "&" : "?") + "pageNum=" + page).getJSONObject("pager").getJSONArray("ll");
            for (int i = 0; i < ll.length(); i++) {
                posts.add(ll.getJSONObject(i));
            }
        }
        return posts;
    }

    /** Signs in with the phone and publishes posts until the forum has a second page. */
    static void ensureTwoPages(String phone) throws Exception {
        AppTestSupport.signIn(phone);
        // Pages hold ten posts here, as the page count in the paging test also assumes, so more
        // than ten posts over the first two pages means page two is not empty.
        while (serverPosts("/a/tj/article/list", 2).size() <= 10) {
            // nanoTime makes each published text distinct.
            publish("第" + System.nanoTime() + "帖");
        }
    }

    static void publish(String content) {
        AppTestSupport.Result saved = new AppTestSupport.Result();
        new ArticleApi().saveArticle(saved, content, "");
        idleUntil(saved::done);
        // Status code 0 is the success envelope, so any rejected save fails the test at this
        // point.
        assertEquals(0, saved.code);
    }

    /** The texts of each post row the list shows, rows of other kinds left out. */
    static List<String> rows(View refreshList) {
        // The pull-to-refresh wrapper is expected to hold the RecyclerView as its first child.
        RecyclerView list = (RecyclerView) ((ViewGroup) refreshList).getChildAt(0);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only items of view type 1 are taken as posts; items of any other type are skipped
            // and are not compared.
            if (adapter.getItemViewType(i) == 1) {
                // A fresh holder is created and bound for every post, so rows outside the visible
                // area are read too, not just the on-screen children.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 1);
                adapter.bindViewHolder(holder, i);
                // Measured at an exact 480 px width with an unspecified height and then laid out,
                // so the row's views are sized before their texts are gathered.
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
                holder.itemView.layout(0, 0, 480, holder.itemView.getMeasuredHeight());
                // The texts are joined with '|', which is why assertRows looks for the nickname
                // followed by '|' at the start.
                rows.add(TextUtils.join("|", StartApp.texts(holder.itemView, new ArrayList<String>())));
            }
        }
        return rows;
    }

    /** Each row shows its post's author first and its title, in the server's order. */
    static void assertRows(List<JSONObject> posts, View refreshList) {
        List<String> rows = rows(refreshList);
        // The row count must match first, so a missing or repeated row fails here before the
        // per-row checks run.
        assertEquals(rows.toString(), posts.size(), rows.size());
        for (int i = 0; i < rows.size(); i++) {
            assertTrue(rows.get(i), rows.get(i).startsWith(posts.get(i).optString("nickname") + "|"));
            assertTrue(rows.get(i), rows.get(i).contains(posts.get(i).optString("title")));
        }
    }

    static int count(View refreshList) {
        // Counts every adapter item, posts and other view types alike, so it is only compared with
        // itself before and after a load.
        return ((RecyclerView) ((ViewGroup) refreshList).getChildAt(0)).getAdapter().getItemCount();
    }

    /** A finger drag down (at the top) or up (at the end) across the list, then released. */
    static void pull(View refreshList, boolean down) {
        RecyclerView list = (RecyclerView) ((ViewGroup) refreshList).getChildAt(0);
        // Scrolls to the top for a pull down and to the last item for a pull up, then idles 100 ms
        // so the scroll takes effect before the drag starts.
        list.scrollToPosition(down ? 0 : list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The drag spans 150 dp converted to pixels, negative for an upward drag; at density 1.5
        // that is 225 px, so the finger moves from y=200 to 425.
        float y = 200, dy = (down ? 150 : -150) * refreshList.getResources().getDisplayMetrics().density;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // ACTION_DOWN is at y, and both moves and the release are at y+dy, so the gesture is a
            // single jump of dy followed by a release in place.
            refreshList.dispatchTouchEvent(MotionEvent.obtain(0, 0, actions[i], 100, i == 0 ? y : y + dy, 0));
        }
    }

    static void tab(HomeTabActivity home, int radio) {
        home.findViewById(radio).performClick();
        // Idling runs the fragment transactions the click posts, so the new tab is shown before
        // the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent next(Activity from, Class<?> expected) {
        // Robolectric removes the intent it returns here, so consecutive calls see started
        // activities in the order they were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launchHandsOverToTheTabsAndLaterShowsTheCachedBackground() throws Exception {
        // The launch is expected to show the server's first page and the "泰九点金" text, and then to
        // store the first startup image's bytes in the local cache.
        HomeTabActivity home = StartApp.launch();
        assertRows(serverPosts("/a/tj/article/list", 1), home.findViewById(R.id.refreshList));
        assertTrue(StartApp.texts(home.getWindow().getDecorView(), new ArrayList<String>()).contains("泰九点金"));
        // The image is downloaded directly, and the test waits until the app's cached copy matches
        // it byte for byte.
        final byte[] ad = bytes(AppConfig.getInstance().getStartupImages()[0]);
        idleUntil(() -> Arrays.equals(ad, LocalCache.getInstance(home).getBytes("TMP_LAUNCH_BACKGROUND")));

        LaunchActivity splash = Robolectric.setupActivity(LaunchActivity.class);
        // At 1.9 s the cached image is not yet the background, at 2.1 s it is, and after 3.1 s the
        // splash has started the tabs and is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertFalse(splash.findViewById(R.id.pre_defined).getBackground() instanceof BitmapDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.findViewById(R.id.pre_defined).getBackground() instanceof BitmapDrawable);
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        next(splash, HomeTabActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void tabsSwitchAndTheTabBarReturnsWhenTheKeyboardCloses() {
        HomeTabActivity home = StartApp.launch();
        int[] radios = {R.id.tab_1_radio, R.id.tab_2_radio, R.id.tab_3_radio, R.id.tab_4_radio};
        String[] tags = {"TAG_TAB_DIANJIN", "TAG_TAB_STOCK", "TAG_TAB_FINANCIAL", "TAG_TAB_MY"};
        // The order 3, 1, 2, 0 visits every tab once, starting with the last. After each click
        // only the chosen tab's fragment may be visible, and a fragment not yet created counts as
        // not visible.
        for (int shown : new int[]{3, 1, 2, 0}) {
            tab(home, radios[shown]);
            for (int i = 0; i < tags.length; i++) {
                Fragment f = home.getSupportFragmentManager().findFragmentByTag(tags[i]);
                assertEquals(tags[i], i == shown, f != null && f.isVisible());
            }
        }
        View root = home.findViewById(R.id.rg_main_tab);
        View bar = home.findViewById(R.id.rg_tab_bar);
        // Shrinking the root to a third of its height stands in for an open keyboard, which is
        // expected to hide the tab bar; restoring MATCH_PARENT brings it back.
        root.getLayoutParams().height = root.getHeight() / 3;
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, bar.getVisibility());
        root.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, bar.getVisibility());

        ActivityController<HomeTabActivity> turned = Robolectric.buildActivity(HomeTabActivity.class).setup();
        tab(turned.get(), R.id.tab_4_radio);
        // After recreating on tab 4, the first tab's fragment must still be findable, and
        // switching back must hide the "me" fragment and show the first one.
        turned.recreate();
        assertTrue(turned.get().getSupportFragmentManager().findFragmentByTag("TAG_TAB_DIANJIN") != null);
        tab(turned.get(), R.id.tab_1_radio);
        assertTrue(turned.get().getSupportFragmentManager().findFragmentByTag("TAG_TAB_MY").isHidden());
        assertTrue(turned.get().getSupportFragmentManager().findFragmentByTag("TAG_TAB_DIANJIN").isVisible());
    }

    @Test
    public void forumFeedPagesRefreshesAndOpensItsTitleBarEntries() throws Exception {
        // With the server unreachable, a pull up after the failed first load is expected not to
        // leave the list stuck in its refreshing state.
        AppTestSupport.unreachable(() -> {
            HomeTabActivity failed = Robolectric.setupActivity(HomeTabActivity.class);
            idleUntil(() -> failed.findViewById(R.id.loadingBar).getVisibility() == View.GONE);
            pull(failed.findViewById(R.id.refreshList), false);
            assertFalse(refreshing(failed.findViewById(R.id.refreshList)));
        });
        ensureTwoPages("13900006003");
        HomeTabActivity home = StartApp.launch();
        View feed = home.findViewById(R.id.refreshList);
        assertRows(serverPosts("/a/tj/article/list", 1), feed);
        int before = count(feed);
        pull(feed, false);
        // A pull up at the end is expected to append page two, so the rows then equal the first
        // two server pages in order.
        idleUntil(() -> count(feed) > before);
        assertRows(serverPosts("/a/tj/article/list", 2), feed);

        publish("新帖子到了");
        pull(feed, true);
        // After a new post, a pull down is expected to reset to the first page, with the new post
        // first under the signed-in user's nickname.
        idleUntil(() -> count(feed) <= before);
        assertRows(serverPosts("/a/tj/article/list", 1), feed);
        assertTrue(rows(feed).get(0).startsWith(UserSession.nickname + "|"));

        home.findViewById(R.id.searchButton).performClick();
        next(home, SearchActivity.class);
        home.findViewById(R.id.publishButton).performClick();
        next(home, PublishActivity.class);
        ViewGroup titleBar = home.findViewById(R.id.titleBar);
        // Every ImageView in the title bar is clicked, and the first activity they start is
        // expected to be MyActivity.
        for (int i = 0; i < titleBar.getChildCount(); i++) {
            if (titleBar.getChildAt(i) instanceof ImageView) {
                titleBar.getChildAt(i).performClick();
            }
        }
        next(home, MyActivity.class);
    }

    @Test
    public void articlesTabPagesItsListsAndSwitchesBetweenThem() throws Exception {
        ensureTwoPages("13900006004");
        HomeTabActivity home = StartApp.launch();
        tab(home, R.id.tab_2_radio);
        Fragment tabs = home.getSupportFragmentManager().findFragmentByTag("TAG_TAB_STOCK");
        // Position 0 of the articles tab pager shows the list with focusOnly=0 and isEssence=0.
        String all = "/a/tj/article/tablist?focusOnly=0&isEssence=0";
        View list = list(tabs, 0);
        idleUntil(() -> count(list) > 0);
        assertRows(serverPosts(all, 1), list);
        int before = count(list);
        pull(list, false);
        idleUntil(() -> count(list) > before);
        assertRows(serverPosts(all, 2), list);

        tabs.getView().findViewById(R.id.tab_essence).performClick();
        // The essence button is expected to move the pager to position 2, whose list uses
        // isEssence=1.
        assertEquals(2, ((ViewPager) tabs.getView().findViewById(R.id.viewpager)).getCurrentItem());
        idleUntil(() -> list(tabs, 2) != null && count(list(tabs, 2)) > 0);
        assertRows(serverPosts("/a/tj/article/tablist?focusOnly=0&isEssence=1", 1), list(tabs, 2));
        tabs.getView().findViewById(R.id.float_search).performClick();
        // The search started from this tab carries the string "true", not a boolean, under
        // SEARCH_ARTICLE.
        assertEquals("true", next(home, SearchActivity.class).getStringExtra("SEARCH_ARTICLE"));
    }

    static View list(Fragment tabs, int position) {
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages, so this returns null until the page has been created.
        Fragment page = tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return page == null ? null : page.getView();
    }

    @Test
    public void webTabLoadsThePortalAndAShowShareLinkOpensTheShareSheet() {
        HomeTabActivity home = StartApp.launch();
        tab(home, R.id.tab_3_radio);
        View web = home.getSupportFragmentManager().findFragmentByTag("TAG_TAB_FINANCIAL").getView();
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webRefresh)).getChildAt(0);
        String portal = "http://portal.example/taiji/main/main.html#product";
        // The web tab is expected to open the portal's product section and keep the loading bar
        // visible until the page finishes.
        assertEquals(portal, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.loadingBar).getVisibility());
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageFinished(page, portal);
        assertEquals(View.GONE, web.findViewById(R.id.loadingBar).getVisibility());
        // a pull down reloads the page and the refresh ends once it has loaded; a second pull works
        PullToRefreshWebView refresh = web.findViewById(R.id.webRefresh);
        // Each pull down is expected to reload the page once and start a refresh, and reaching
        // 100% progress ends it, so a second pull works the same way.
        for (int pulls = 1; pulls <= 2; pulls++) {
            AppTestSupport.pull(refresh, true);
            assertEquals(pulls, shadowOf(page).getReloadInvocations());
            assertTrue(refresh.isRefreshing());
            shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
            assertFalse(refresh.isRefreshing());
        }

        // An ordinary portal link is left to the WebView, so it returns false.
        assertFalse(client.shouldOverrideUrlLoading(page, "http://portal.example/taiji/main/news.html"));
        // A showShare link with only three comma-separated parts is consumed (true) but opens no
        // share sheet.
        assertTrue(client.shouldOverrideUrlLoading(page, "showShare,a.png,title"));
        assertNull(ShadowDialog.getLatestDialog());
        // A full showShare link has four URI-encoded fields (image, title, text) followed by the
        // page link, all separated by commas.
        assertTrue(client.shouldOverrideUrlLoading(page, "showShare," + Uri.encode("http://portal.example/a.png") + "," + Uri.encode("基金周报") + "," + Uri.encode("本周精选") + ",http://portal.example/p/1.html"));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        GridView grid = sheet.findViewById(R.id.share_gridview);
        // Grid item 1 is expected to share to WeChat Moments and close the sheet, passing the
        // decoded title, text, image and link.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertFalse(sheet.isShowing());
        assertEquals(WechatMoments.NAME, ShareSDK.lastPlatform.getName());
        assertEquals("基金周报", ShareSDK.lastShareParams.getTitle());
        assertEquals("本周精选", ShareSDK.lastShareParams.getText());
        assertEquals("http://portal.example/a.png", ShareSDK.lastShareParams.getImageUrl());
        assertEquals("http://portal.example/p/1.html", ShareSDK.lastShareParams.getUrl());
    }

    @Test
    public void meTabAndMyPageShowTheUserOrTheSignInEntryAndOpenTheirEntries() throws Exception {
        signOut();
        HomeTabActivity home = StartApp.launch();
        tab(home, R.id.tab_4_radio);
        assertEquals("登录/注册", text(home, R.id.user_login));
        // While signed out, each of these entries is expected to open LoginActivity for a result
        // with request code 28.
        for (int entry : new int[]{R.id.ll_my_article, R.id.ll_my_likes, R.id.ll_my_managers}) {
            home.findViewById(entry).performClick();
            ShadowActivity.IntentForResult login = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
            assertEquals(28, login.requestCode);
        }
        MyActivity out = Robolectric.setupActivity(MyActivity.class);
        assertEquals(View.VISIBLE, out.findViewById(R.id.txt_goto_login).getVisibility());
        out.findViewById(R.id.tab_my_sc).performClick();
        // The login intent is kept so a successful result can be delivered back to this activity
        // later.
        Intent signIn = next(out, LoginActivity.class);

        AppTestSupport.signIn("13900006006");
        AppTestSupport.Result done = new AppTestSupport.Result();
        new ProfileApi().updateNickname(done, "六号");
        idleUntil(done::done);
        done = new AppTestSupport.Result();
        new ProfileApi().updateSignature(done, "长期持有");
        idleUntil(done::done);
        publish("我的第一帖");
        // The saved post's id comes from the save result's data string; a second account likes it,
        // and then the first account signs back in.
        long liked = new JSONObject((String) AppTestSupport.call(r -> new ArticleApi().saveArticle(r, "我的第二帖", "")).data).getLong("id");
        AppTestSupport.signIn("13900006007");
        AppTestSupport.call(r -> new ArticleApi().praiseArticle(r, liked));
        AppTestSupport.signIn("13900006006");
        // Reloading the user info is expected to refresh the "me" tab with the new nickname and
        // signature.
        UserSession.loadUserInfo();
        idleUntil(() -> "六号".equals(text(home, R.id.user_login)));
        assertEquals("长期持有", text(home, R.id.user_signature));
        // Delivering RESULT_OK for the login request is expected to make MyActivity show the user
        // and hide its sign-in prompt.
        shadowOf(out).receiveResult(signIn, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("六号", text(out, R.id.txt_username));
        assertEquals(View.GONE, out.findViewById(R.id.txt_goto_login).getVisibility());
        JSONObject me = get("/a/tj/user/info");
        assertEquals(me.getString("articleNum"), text(home, R.id.tv_my_article_num));
        assertEquals("未绑定", text(home, R.id.tv_my_identity));
        publish("我的第三帖");
        // A pause and resume is expected to refresh the post count, so it reaches the server's
        // earlier count plus one for the post just published.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        idleUntil(() -> String.valueOf(me.getInt("articleNum") + 1).equals(text(home, R.id.tv_my_article_num)));
        home.findViewById(R.id.ll_my_likes).performClick();
        MyArticleActivity likes = Robolectric.buildActivity(MyArticleActivity.class, next(home, MyArticleActivity.class)).setup().get();
        idleUntil(() -> PublishJobsTest.count(likes) == 1);
        assertTrue(PublishJobsTest.showsToday(likes));
        home.findViewById(R.id.ll_my_managers).performClick();
        // The managers entry passes my_title 5, while the MyActivity entries below pass 0 to 3 in
        // order.
        assertEquals(5, next(home, MyArticleActivity.class).getByteExtra("my_title", (byte) -1));
        // The entries and screens arrays pair up by index, each click being expected to start the
        // matching screen.
        int[] entries = {R.id.rl_user_header, R.id.ll_my_article, R.id.ll_my_tickets, R.id.ll_my_message, R.id.ll_my_identity};
        Class<?>[] screens = {MyInfoActivity.class, MyArticleActivity.class, ActivityListActivity.class, MessageActivity.class, AccountBindActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            next(home, screens[i]);
        }

        MyActivity my = Robolectric.setupActivity(MyActivity.class);
        assertEquals("六号", text(my, R.id.txt_username));
        assertEquals("长期持有", text(my, R.id.txt_user_desc));
        assertEquals("未绑定", text(my, R.id.text_status));
        int[] lists = {R.id.user_header, R.id.tab_my_sc, R.id.tab_my_pl, R.id.tab_my_zb};
        for (int i = 0; i < lists.length; i++) {
            my.findViewById(lists[i]).performClick();
            assertEquals(i, next(my, MyArticleActivity.class).getByteExtra("my_title", (byte) -1));
        }
        my.findViewById(R.id.tcsui_yhxy).performClick();
        assertEquals(MyActivity.agreementUrl, next(my, WebViewActivity.class).getStringExtra("url"));
        my.findViewById(R.id.my_header).performClick();
        // Returning RESULT_OK from MyInfoActivity is expected to show the account as bound, while
        // the fund account row still reads unbound.
        shadowOf(my).receiveResult(next(my, MyInfoActivity.class), Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("已绑定", text(my, R.id.tv_account_status));
        View fundRow = (View) my.findViewById(R.id.text_status).getParent();
        assertEquals(Arrays.asList("资金账号", "未绑定", "去绑定"), StartApp.texts(fundRow, new ArrayList<String>()));
    }

    static boolean refreshing(View refreshList) {
        return ((PullToRefreshRecyclerView) refreshList).isRefreshing();
    }

    @Test
    public void pagingStopsOnAnEmptyPageWithoutRepeatingRows() throws Exception {
        ensureTwoPages("13900006011");
        String forum = "/a/tj/article/list";
        // Rounds up to whole pages of ten: a total of 23 gives (23 + 9) / 10 = 3 pages.
        int pages = (get(forum).getJSONObject("pager").getInt("total") + 9) / 10;
        HomeTabActivity home = StartApp.launch();
        View feed = home.findViewById(R.id.refreshList);
        // One pull more than there are pages reaches an empty page, after which the rows must
        // still equal the server's pages with no repeats.
        for (int i = 0; i < pages + 1; i++) {
            pull(feed, false);
            idleUntil(() -> !refreshing(feed));
        }
        assertRows(serverPosts(forum, pages), feed);

        tab(home, R.id.tab_2_radio);
        Fragment tabs = home.getSupportFragmentManager().findFragmentByTag("TAG_TAB_STOCK");
        tabs.getView().findViewById(R.id.tab_essence).performClick();
        idleUntil(() -> list(tabs, 2) != null && count(list(tabs, 2)) > 0);
        View essence = list(tabs, 2);
        // Two pulls on the essence list are expected to leave it equal to the essence list's first
        // server page.
        for (int i = 0; i < 2; i++) {
            pull(essence, false);
            idleUntil(() -> !refreshing(essence));
        }
        assertRows(serverPosts("/a/tj/article/tablist?focusOnly=0&isEssence=1", 1), essence);
    }

    @Test
    public void theFeedStartsFromTheCachedFirstPageEvenOffline() throws Exception {
        AppTestSupport.signIn("13900006012");
        HomeTabActivity first = StartApp.launch();
        List<JSONObject> cached = serverPosts("/a/tj/article/list", 1);
        // Waits until the first page has been cached, then publishes, so the cached page differs
        // from the server's current first page.
        idleUntil(() -> new ArticleCache().loadArticles() != null);
        publish("缓存之后的新帖");
        ConnectivityManager network = (ConnectivityManager) first.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // Clearing the active network makes the next launch run offline; the original info is kept
        // so it can be restored.
        shadowOf(network).setActiveNetworkInfo(null);

        HomeTabActivity home = StartApp.launch();
        View feed = home.findViewById(R.id.refreshList);
        // Offline, the feed is expected to show the cached page and a not-connected toast, and a
        // pull down is not to start a refresh.
        assertRows(cached, feed);
        View hint = ShadowToast.getLatestToast().getView();
        assertEquals("当前网络未连接，请检查网络", ((TextView) hint.findViewById(R.id.message)).getText().toString());
        pull(feed, true);
        assertFalse(refreshing(feed));
        shadowOf(network).setActiveNetworkInfo(online);
        // With the network back, a pull down is expected to load the current first page, led by
        // the post made after caching.
        pull(feed, true);
        idleUntil(() -> !refreshing(feed));
        assertRows(serverPosts("/a/tj/article/list", 1), feed);
        assertTrue(rows(feed).get(0).startsWith(UserSession.nickname + "|"));
    }

    @Test
    public void backOnTheSplashClosesItAndTheFirstBackOnTheTabsOnlyHints() {
        ActivityController<LaunchActivity> splash = Robolectric.buildActivity(LaunchActivity.class).setup();
        splash.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.get().isFinishing());
        // After back has finished the splash and it is destroyed, three seconds pass without the
        // tabs being started.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        HomeTabActivity home = StartApp.launch();
        // The first back on the tabs only shows the press-again hint and leaves the activity
        // running.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}

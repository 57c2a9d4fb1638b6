/*
 * Robolectric tests run the search screen, topic article lists, a news category list and user home
 * pages against the server that setUp starts. They check both what the screens show and, through
 * UserApi, what the server recorded. Each test signs in with its own phone number and posts
 * through ArticleApi, waiting on an AppTestSupport.Result until its callback is done. Rows are
 * compared as flattened lists of visible texts from StartApp.texts, so a row whose only visible
 * text is one title reads as "[title]". Paged lists are driven with AppTestSupport.pull: the tests
 * expect true to reload the first page and false to append the next one.
 */
package com.gx.tjsq;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gx.tjsq.api.AccountApi;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.UserApi;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.util.ListCache;
import com.gx.tjsq.view.HomePageActivity;
import com.gx.tjsq.view.LoginActivity;
import com.gx.tjsq.view.SearchActivity;
import com.gx.tjsq.view.TopicArticleActivity;
import com.gx.tjsq.view.activity.ActivityDetailActivity;
import com.gx.tjsq.view.activity.ArticleDetailActivity;
import com.gx.tjsq.view.activity.InformationListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import static com.gx.tjsq.AppTestSupport.pull;
import static com.gx.tjsq.AppTestSupport.settle;
import static com.gx.tjsq.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search and topics, a news category, a user's home page and following. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    @Before
    public void setUp() {
        // Every test relies on this call having run before its first API call or activity.
        AppTestSupport.server();
    }

    /** Publishes a post as the signed-in user. */
    static void post(String text) {
        AppTestSupport.Result r = new AppTestSupport.Result();
        new ArticleApi().saveArticle(r, text, "");
        // The Result receives the callback, and idleUntil keeps the main looper running until the
        // Result reports done.
        idleUntil(r::done);
        // Asserting code 0 here makes a rejected post fail at once, rather than later as a
        // confusing row count.
        assertEquals(0, r.code);
    }

    static String texts(View v) {
        // Flattens the visible, non-empty texts of v depth first into one string, for example
        // "[理财沙龙]" for a row that shows only that title.
        return StartApp.texts(v, new ArrayList<String>()).toString();
    }

    static RecyclerView list(Activity a, int id) {
        // The ids passed in name PullToRefreshBase wrappers, and the RecyclerView holding the rows
        // is the refreshable view inside them.
        return (RecyclerView) ((PullToRefreshBase<?>) a.findViewById(id)).getRefreshableView();
    }

    static void search(SearchActivity a, String keyword) {
        ((EditText) a.findViewById(R.id.search_edit)).setText(keyword);
        // The click starts the search, and settle runs before callers read any rows.
        a.findViewById(R.id.search_searchButton).performClick();
        settle();
    }

    /** The texts of every row, each row scrolled into view. */
    static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // RecyclerView only keeps holders for laid-out positions, so a row off screen would
            // give a null holder; scrolling to it and idling the main looper lays it out first.
            rv.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            out.add(texts(rv.findViewHolderForAdapterPosition(i).itemView));
        }
        // Scrolling back to the top leaves the early rows laid out for callers that look up
        // holders by position afterwards.
        rv.scrollToPosition(0);
        return out;
    }

    static UserInfo userInfo(long id) {
        AppTestSupport.Result r = new AppTestSupport.Result();
        // Asks the server directly, so follow state is checked apart from the icon on screen.
        new UserApi().getUserInfo(r, id);
        idleUntil(r::done);
        return (UserInfo) r.data;
    }

    static int icon(ImageView v) {
        // The drawable resource id recorded by Robolectric's shadow, compared against
        // R.drawable.ic_follow and ic_unfollow.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void searchShowsPostsAndEventsOrTheEmptyView() {
        // The signed-in user's name is expected as "用户" followed by the id, and the post's row
        // must contain it.
        String me = "用户" + ((UserInfo) AppTestSupport.signIn("13900009001").data).getId();
        // The post contains 沙龙, so the search below should return it alongside the event row.
        post("周末沙龙见面九零零一");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_content);
        View empty = a.findViewById(R.id.empty_layout);
        search(a, "沙龙");
        List<String> rows = rows(rv);
        // Both kinds of result are expected: the event row "[理财沙龙]" and a post row naming me.
        assertTrue(rows.toString(), rows.contains("[理财沙龙]") && rows.toString().contains(me));
        assertEquals(View.GONE, empty.getVisibility());
        // A row's index in the flattened list is its adapter position, and tapping the event row
        // must open the event detail screen.
        rv.findViewHolderForAdapterPosition(rows.indexOf("[理财沙龙]")).itemView.performClick();
        assertEquals(ActivityDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A keyword with no match and an empty keyword must each clear the list and show the empty
        // view with its message.
        for (String none : new String[]{"没有这种词九零零一", ""}) {
            search(a, none);
            assertEquals(0, rv.getAdapter().getItemCount());
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals("没有找到你想要的结果", ((TextView) a.findViewById(R.id.empty_text)).getText().toString());
        }
        // typing again shows the cached keywords, not the empty view
        ((EditText) a.findViewById(R.id.search_edit)).setText("理财");
        assertEquals(View.GONE, empty.getVisibility());
        // A search that finds something keeps the empty view hidden.
        search(a, "理财沙龙");
        assertEquals(View.GONE, empty.getVisibility());
        // from the articles tab (SEARCH_ARTICLE "true") only posts are found
        Intent posts = new Intent().putExtra("SEARCH_ARTICLE", "true");
        SearchActivity b = Robolectric.buildActivity(SearchActivity.class, posts).setup().get();
        search(b, "沙龙");
        rows = rows((RecyclerView) b.findViewById(R.id.rv_content));
        // The event row is absent, while my post is still found.
        assertTrue(rows.toString(), !rows.contains("[理财沙龙]") && rows.toString().contains(me));
    }

    @Test
    public void cachedKeywordAndSystemTopicArePicked() {
        ListCache.getInstance().load();
        // Loading the keyword cache twice must not store 股票 twice, and the wait is needed because
        // the cache fills after load returns.
        ListCache.getInstance().load();
        idleUntil(() -> ListCache.getInstance().items.contains("股票"));
        settle();
        assertEquals(1, java.util.Collections.frequency(ListCache.getInstance().items, "股票"));
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ListView topics = a.findViewById(R.id.lv_topics), cached = a.findViewById(R.id.lv_result);
        // The topic adapter may be set after the screen is created, so the test waits for it
        // before reading items 0 and 1.
        idleUntil(() -> topics.getAdapter() != null);
        assertEquals("#理财#", topics.getAdapter().getItem(0));
        assertEquals("#市场#", topics.getAdapter().getItem(1));
        ((EditText) a.findViewById(R.id.search_edit)).setText("股票");
        settle();
        assertEquals(View.VISIBLE, cached.getVisibility());
        assertEquals(View.GONE, topics.getVisibility());
        assertEquals("股票", cached.getAdapter().getItem(0));
        // Picking a cached keyword searches for it and hides the cached list, and the results must
        // hold 老股民's post but not 本周基金精选.
        cached.performItemClick(null, 0, 0);
        settle();
        assertEquals(View.GONE, cached.getVisibility());
        String found = rows((RecyclerView) a.findViewById(R.id.rv_content)).toString();
        assertTrue(found, found.contains("老股民") && !found.contains("本周基金精选"));
        ((EditText) a.findViewById(R.id.search_edit)).setText("");
        assertEquals(View.VISIBLE, topics.getVisibility());
        // Tapping the second topic opens TopicArticleActivity with the title still carrying its #
        // marks, and that screen, built from the same intent, lists 外汇市场周评.
        topics.performItemClick(null, 1, 1);
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals("#市场#", in.getStringExtra("title"));
        TopicArticleActivity topic = Robolectric.buildActivity(TopicArticleActivity.class, in).setup().get();
        settle();
        assertTrue(rows(list(topic, R.id.article_list_view)).contains("[外汇市场周评]"));
    }

    @Test
    public void topicListRefreshesAndPages() {
        AppTestSupport.signIn("13900009002");
        // Three tagged posts make the first load of the topic list exactly three rows.
        for (int i = 0; i < 3; i++) {
            post("第" + i + "篇 #九零零二话题#");
        }
        Intent in = new Intent().putExtra("title", "#九零零二话题#").putExtra("is_article", "true");
        TopicArticleActivity a = Robolectric.buildActivity(TopicArticleActivity.class, in).setup().get();
        RecyclerView rv = list(a, R.id.article_list_view);
        idleUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(a.findViewById(R.id.title_bar)).contains("#九零零二话题#"));
        // Nine more posts bring the total to 12, which is more than one page.
        for (int i = 3; i < 12; i++) {
            post("第" + i + "篇 #九零零二话题#");
        }
        pull((PullToRefreshBase<?>) a.findViewById(R.id.article_list_view), true);
        // A refresh reloads only the first page, so 10 of the 12 posts show.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollToPosition(9);
        settle();
        pull((PullToRefreshBase<?>) a.findViewById(R.id.article_list_view), false);
        // Loading more appends the remaining 2, giving 10 + 2 = 12.
        assertEquals(12, rv.getAdapter().getItemCount());
        // past the last page nothing is added
        pull((PullToRefreshBase<?>) a.findViewById(R.id.article_list_view), false);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void newsCategoryListsRefreshesAndOpensAnItem() throws Exception {
        // A news article (contentType 3, id 201) in the detail screen links to its category, which
        // the test expects to be category 2.
        Intent detail = new Intent().putExtra("article", article("{\"id\":201,\"contentType\":3}"));
        ArticleDetailActivity news = Robolectric.buildActivity(ArticleDetailActivity.class, detail).setup().get();
        // The category view may not exist until the detail has loaded, so the test waits for it.
        idleUntil(() -> news.findViewById(R.id.open_category) != null);
        news.findViewById(R.id.open_category).performClick();
        Intent in = shadowOf(news).getNextStartedActivity();
        assertEquals(2, in.getIntExtra("cate", -1));
        InformationListActivity a = Robolectric.buildActivity(InformationListActivity.class, in).setup().get();
        RecyclerView rv = list(a, R.id.information_refresh_list);
        idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        settle();
        assertEquals("[外汇市场周评, 央行公开市场操作]", titles(rv));
        pull((PullToRefreshBase<?>) a.findViewById(R.id.information_refresh_list), true);
        // A refresh gives the same two items, and loading more adds none.
        assertEquals("[外汇市场周评, 央行公开市场操作]", titles(rv));
        pull((PullToRefreshBase<?>) a.findViewById(R.id.information_refresh_list), false);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The second row, 央行公开市场操作, must put article 201 in the intent that opens its detail
        // screen.
        rv.getChildAt(1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(201, ((Article) open.getSerializableExtra("article")).getId());
    }

    static Article article(String json) throws Exception {
        // Fills the model through its own fromJson, as the app would fill it from a server reply.
        Article article = new Article();
        article.fromJson(new JSONObject(json));
        return article;
    }

    static String titles(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Unlike rows, this reads only the children already attached, so it sees just the rows
        // laid out on screen.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.intro)).getText().toString());
        }
        return out.toString();
    }

    @Test
    public void homePageShowsUserAndPostsAndFollowToggles() {
        long author = ((UserInfo) AppTestSupport.signIn("13900009003").data).getId();
        for (int i = 0; i < 11; i++) {
            post("九零零三的第" + i + "篇");
        }
        // A second account views the author's page, so the follow button applies to someone else.
        ArticleJobsTest.signInApp("13900009004");
        Intent in = new Intent().putExtra("userId", author);
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class, in).setup().get();
        RecyclerView rv = list(a, R.id.recycler_container);
        // With 11 posts the first load is expected to show 11 entries, and loading more at the end
        // brings it to 12.
        idleUntil(() -> rv.getAdapter().getItemCount() == 11);
        settle();
        assertTrue(texts(rv), texts(rv.getChildAt(0)).contains("用户" + author));
        ImageView follow = a.findViewById(R.id.image_button);
        // Each click toggles both the icon and the server's follow state, and the second click
        // undoes the first.
        assertEquals(R.drawable.ic_unfollow, icon(follow));
        follow.performClick();
        settle();
        assertEquals(R.drawable.ic_follow, icon(follow));
        assertTrue(userInfo(author).isFollow());
        follow.performClick();
        settle();
        assertEquals(R.drawable.ic_unfollow, icon(follow));
        assertFalse(userInfo(author).isFollow());
        // rows rebound with another entry: my own header hides the follow icon; the rows that
        // showed 老股民's post with its label, photo and my like drop them for a plain post
        assertEquals(0, AppTestSupport.call(r -> new ArticleApi().praiseArticle(r, 101)).code);
        RecyclerView mine = list(Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("userId", UserSession.userId)).setup().get(), R.id.recycler_container);
        RecyclerView other = list(Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("userId", 2L)).setup().get(), R.id.recycler_container);
        idleUntil(() -> texts(mine).contains(UserSession.nickname) && other.getAdapter().getItemCount() == 2);
        settle();
        // The author page's header holder is rebound with my own page's adapter, and because that
        // page is mine, the follow button must be hidden.
        RecyclerView.ViewHolder header = rv.findViewHolderForAdapterPosition(0);
        mine.getAdapter().bindViewHolder(header, 0);
        assertEquals(View.GONE, header.itemView.findViewById(R.id.image_button).getVisibility());
        // In user 2's second entry, the third row of the nested list shows a label containing 分析师
        // and the liked icon.
        RecyclerView rows = other.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerview);
        TextView like = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_like_count);
        assertTrue(texts(rows), texts(rows).contains("分析师") && shadowOf(like.getCompoundDrawables()[0]).getCreatedFromResId() == R.drawable.liked);
        // Rebinding those three nested holders with the author page's adapter must reset the
        // signature, photo grid and like icon that the previous binding set.
        RecyclerView.Adapter plain = ((RecyclerView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.recyclerview)).getAdapter();
        for (int i = 0; i < 3; i++) {
            plain.bindViewHolder(rows.findViewHolderForAdapterPosition(i), i);
        }
        assertEquals(View.GONE, rows.findViewById(R.id.item_user_signature).getVisibility());
        assertEquals(View.GONE, rows.findViewById(R.id.grid_view).getVisibility());
        assertEquals(R.drawable.like, shadowOf(like.getCompoundDrawables()[0]).getCreatedFromResId());
        // The last row is scrolled into view before loading more.
        rv.scrollToPosition(10);
        settle();
        pull((PullToRefreshBase<?>) a.findViewById(R.id.recycler_container), false);
        assertEquals(12, rv.getAdapter().getItemCount());
    }

    @Test
    public void signedOutFollowAsksForSignIn() {
        AppTestSupport.Result out = new AppTestSupport.Result();
        // Both the server session and the local UserSession are cleared, so the screen sees a
        // signed-out viewer.
        new AccountApi().logout(out);
        idleUntil(out::done);
        UserSession.clearSession();
        HomePageActivity a = Robolectric.buildActivity(HomePageActivity.class, new Intent().putExtra("userId", 2L)).setup().get();
        RecyclerView rv = list(a, R.id.recycler_container);
        idleUntil(() -> rv.getAdapter().getItemCount() > 1 && a.findViewById(R.id.image_button) != null);
        settle();
        a.findViewById(R.id.image_button).performClick();
        settle();
        // Following while signed out must start LoginActivity for result with request code 26, and
        // must leave user 2 unfollowed both on the server and in the icon.
        ShadowActivity.IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(26, login.requestCode);
        assertFalse(userInfo(2).isFollow());
        assertEquals(R.drawable.ic_unfollow, icon(a.findViewById(R.id.image_button)));
        // signed in, the screen comes back and the follow goes through
        AppTestSupport.signIn("13900009005");
        // Returning RESULT_OK for the login request lets the screen pick up the new session before
        // the next click follows.
        shadowOf(a).receiveResult(login.intent, Activity.RESULT_OK, null);
        a.findViewById(R.id.image_button).performClick();
        settle();
        assertTrue(userInfo(2).isFollow());
        assertEquals(R.drawable.ic_follow, icon(a.findViewById(R.id.image_button)));
        a.findViewById(R.id.image_button).performClick();
        settle();
    }
}

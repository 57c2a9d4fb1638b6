/*
 * Robolectric tests of the article detail screen: its comment lists, praise, comments and replies,
 * share sheet, locked content, media, photos and text links. Data is seeded through ArticleApi and
 * DiscussApi by a signed-in user. The detail is then opened with an Article in its intent, and its
 * RecyclerView is read by binding every adapter position into a fresh holder. Sign-in round trips
 * are played out by catching the intent started for result and signing in on a LoginActivity built
 * from it. The result is then delivered back by hand. UserSession, the shared server, ShareSDK's
 * last-share fields and the MediaPlayerManager singleton are static, so state carries over between
 * steps and tests.
 */
package com.gx.tjsq;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.DiscussApi;
import com.gx.tjsq.framework.HomeTabActivity;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.ListContainer;
import com.gx.tjsq.model.Reply;
import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.view.AccountBindActivity;
import com.gx.tjsq.view.HomePageActivity;
import com.gx.tjsq.view.LoginActivity;
import com.gx.tjsq.view.TopicArticleActivity;
import com.gx.tjsq.view.activity.ArticleDetailActivity;
import com.gx.tjsq.view.activity.PictureActivity;
import com.gx.tjsq.view.activity.WebViewActivity;
import com.gx.tjsq.view.tjview.ClickableLinkSpan;
import com.gx.tjsq.view.tjview.TouchableLinkMovementMethod;
import com.gx.tjsq.view.tjview.media.MediaPlayerManager;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import static com.gx.tjsq.AppTestSupport.call;
import static com.gx.tjsq.AppTestSupport.signOut;
import static com.gx.tjsq.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article detail, its comments, praise, share, unlock, media, photos and links. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {

    @Before
    public void setUp() {
        // Also points the app back at the server's URL, undoing any redirection left by an earlier
        // test.
        AppTestSupport.server();
    }

    /**
     * Signs in through the API, then clears and reloads UserSession so it holds the server's view
     * of this user. It waits until loggedIn is set.
     */
    static void signInApp(String phone) {
        assertEquals(0, AppTestSupport.signIn(phone).code);
        UserSession.clearSession();
        UserSession.loadUserInfo();
        idleUntil(() -> UserSession.loggedIn);
    }

    /** Signs in on the sign-in screen the app opened, as a user does: phone, get code, code, log in. */
    static LoginActivity signInOn(Intent opened, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone_number)).setText(phone);
        // The code present before the request is remembered. The wait needs a different one, so an
        // older code for the same phone from an earlier test is never typed.
        String before = AppTestSupport.server().lastCode(phone);
        login.findViewById(R.id.btn_forgot_password).performClick();
        idleUntil(() -> AppTestSupport.server().lastCode(phone) != null && !AppTestSupport.server().lastCode(phone).equals(before));
        ((EditText) login.findViewById(R.id.edit_password)).setText(AppTestSupport.server().lastCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> UserSession.loggedIn);
        return login;
    }

    /** A new post by the signed-in user; returns its id. */
    static long post(String content, String imgs) throws Exception {
        AppTestSupport.Result r = call(c -> new ArticleApi().saveArticle(c, content, imgs));
        assertEquals(0, r.code);
        return new JSONObject((String) r.data).getLong("id");
    }

    /**
     * First page, in the "hot" order, straight from the server. It lists newest first: after
     * twelve comments, index 0 is comment 12 and index 1 is comment 11.
     */
    static List<Reply> comments(long articleId) {
        return ((ListContainer) call(c -> new DiscussApi().listDiscuss(c, articleId, "1", "hot")).data).getItems();
    }

    /**
     * A fresh server copy, used to check praise counts and flags after UI actions.
     */
    static Article article(long id) {
        return (Article) call(c -> new ArticleApi().loadArticle(c, id)).data;
    }

    /** Opens the detail as the feed does, with the list's article in the intent. */
    static ArticleDetailActivity openDetail(Article article) {
        return Robolectric.buildActivity(ArticleDetailActivity.class, new Intent().putExtra("article", article)).setup().get();
    }

    static RecyclerView list(ArticleDetailActivity detail) {
        // The scrolling list sits inside the pull-to-refresh wrapper.
        return ((PullToRefreshRecyclerView) detail.findViewById(R.id.pull_refresh_list)).getRefreshableView();
    }

    /** The texts each row of the list shows. */
    static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(String.join("|", StartApp.texts(holder.itemView, new ArrayList<String>())));
        }
        return out;
    }

    /** The row on screen at this position. */
    static View row(RecyclerView list, int position) {
        // Scrolls first and idles 100 simulated ms so layout places a holder at that position.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View rowWith(RecyclerView list, String text) {
        List<String> rows = rows(list);
        // The loop has no bound. When no row contains the text, rows.get throws
        // IndexOutOfBoundsException and the test fails.
        for (int i = 0; ; i++) {
            if (rows.get(i).contains(text)) {
                return row(list, i);
            }
        }
    }

    /**
     * Depth-first search for the first TextView whose text contains the given text. It returns
     * null when none does, which tests use to assert that a dialog option is absent.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static GridView grid(View view) {
        GridView found = view instanceof GridView ? (GridView) view : null;
        // Stops descending as soon as a GridView is found, so the first in depth-first order wins.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = grid(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    static void choose(String option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // find returns null for a missing option, so clicking it throws and fails the test.
        find(dialog.getWindow().getDecorView(), option).performClick();
    }

    static void pullUp(PullToRefreshRecyclerView view) {
        RecyclerView list = view.getRefreshableView();
        // Scrolls to the last item first, so an upward drag pulls from the list's end and not its
        // top.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y that also serves as the time offset. The finger goes down
        // at 400 and rises at 50, a 350 px drag upward over 50 ms.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}};
        for (int[] m : moves) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + m[1], m[0], 10, m[1], 0));
        }
    }

    /** A post with its hot and latest comments, a pull up loads the next page; a news item too. */
    @Test
    public void readPostAndNewsWithHotAndLatestCommentsAndLoadMore() throws Exception {
        signInApp("13900008001");
        long id = post("多条评论的帖子", "");
        // Twelve comments, numbered 1 to 12 in order of posting.
        for (int i = 1; i <= 12; i++) {
            final int n = i;
            assertEquals(0, call(c -> new DiscussApi().saveDiscuss(c, id, "评论" + n, 0)).code);
        }
        // Index 1 is comment 11, which becomes the only praised comment.
        long hotId = comments(id).get(1).getId();
        assertEquals(0, call(c -> new DiscussApi().changeDiscussPraise(c, hotId)).code);
        ArticleDetailActivity detail = openDetail(article(id));
        RecyclerView list = list(detail);
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        List<String> rows = rows(list);
        assertTrue(rows.get(0), rows.get(0).contains("多条评论的帖子"));
        // header, hot title, the hot comment, latest title, the first page of ten
        assertEquals(14, rows.size());
        assertEquals("精选评论", rows.get(1));
        assertTrue(rows.get(2), rows.get(2).endsWith("评论11|1"));
        assertEquals("热门评论", rows.get(3));
        assertTrue(rows.get(4), rows.get(4).endsWith("评论12|0"));
        // The first page of the latest comments runs newest first, comment 12 down to comment 3.
        assertTrue(rows.get(13), rows.get(13).endsWith("评论3|0"));
        // a page that cannot be fetched stops the spinner and is asked for again
        PullToRefreshRecyclerView more = detail.findViewById(R.id.pull_refresh_list);
        // The failed load stops the spinner; the retry below, with the server reachable again,
        // asks for the same page.
        AppTestSupport.unreachable(() -> {
            pullUp(more);
            idleUntil(() -> !more.isRefreshing());
        });
        pullUp(detail.findViewById(R.id.pull_refresh_list));
        // Page two adds comments 2 and 1: 14 + 2 = 16 rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 16);
        assertTrue(rows(list).get(15).endsWith("评论1|0"));
        detail.findViewById(R.id.comment_send_face).performClick();
        ((EditText) detail.findViewById(R.id.comment_input)).setText("评论13");
        detail.findViewById(R.id.comment_send).performClick();
        // Sending a comment reloads from the first page: 14 rows again, with the new comment 13 on
        // top at row 4.
        idleUntil(() -> list.getAdapter().getItemCount() == 14 && rows(list).get(4).endsWith("评论13|0"));
        pullUp(detail.findViewById(R.id.pull_refresh_list));
        // With 13 comments, page one holds 13 down to 4, so page two adds 3, 2 and 1: 14 + 3 = 17.
        idleUntil(() -> list.getAdapter().getItemCount() == 17);
        assertTrue(rows(list).get(16).endsWith("评论1|0"));

        // A news item built locally from its id and type; the detail fetches its title and body
        // from the server.
        RecyclerView newsList = list(openDetail(item(202, 3)));
        idleUntil(() -> rows(newsList).get(0).contains("公司年度报告发布"));
        assertTrue(rows(newsList).get(0).contains("年度报告已发布，欢迎查阅。"));
    }

    /**
     * Waits for activities started for result and discards them until one carries the given
     * request code. Earlier ones are dropped, so call order matters.
     */
    static Intent startedForResult(Activity from, int requestCode) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next;
        do {
            idleUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
            next = shadowOf(from).getNextStartedActivityForResult();
        } while (next.requestCode != requestCode);
        return next.intent;
    }

    /** Signed out, praise in the feed and in the detail asks for sign-in first; after it each adds one. */
    @Test
    public void praisePostFromFeedAndDetailSigningInFirst() throws Exception {
        signInApp("13900008011");
        long id = post("点赞的帖子", "");
        // The author's nickname is how the post's row is found in the feed.
        String author = UserSession.nickname;
        signOut();
        HomeTabActivity home = StartApp.launch();
        RecyclerView feed = (RecyclerView) ((ViewGroup) home.findViewById(R.id.refreshList)).getChildAt(0);
        View item = null;
        // Scans feed rows from the top until one shows the author. There is no bound, so a missing
        // post fails by exception.
        for (int i = 0; item == null; i++) {
            View v = row(feed, i);
            item = find(v, author) != null ? v : null;
        }
        TextView like = item.findViewById(R.id.text_like_count);
        // Signed out, the tap starts sign-in with request code 100 and does not count as praise.
        like.performClick();
        signInOn(startedForResult(home, 100), "13900008012");
        // After sign-in the count is still 0; only the second tap adds one, on screen at once and
        // on the server after the wait.
        assertEquals("0", like.getText().toString());
        like.performClick();
        assertEquals("1", like.getText().toString());
        idleUntil(() -> article(id).getPraiseCount() == 1);

        signOut();
        ArticleDetailActivity detail = openDetail(article(id));
        RecyclerView list = list(detail);
        idleUntil(() -> rows(list).get(0).contains("点赞的帖子"));
        row(list, 0).findViewById(R.id.diggtext).performClick();
        // In the detail, praise while signed out starts sign-in with request code 7.
        Intent login = startedForResult(detail, 7);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        signInOn(login, "13900008013");
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        // Once the result arrives, the praise is applied for the new user: the count goes from 1
        // to 2 and hasPraise is 1.
        idleUntil(() -> rows(list).get(0).endsWith("|2"));
        assertEquals(1, article(id).getHasPraise());
    }

    /** An empty comment is refused; a comment, then a reply starting with "@nick", reach the server and show. */
    @Test
    public void commentAndReplyWithNick() throws Exception {
        signInApp("13900008031");
        String author = UserSession.nickname;
        long id = post("回复的帖子", "");
        ArticleDetailActivity detail = openDetail(article(id));
        RecyclerView list = list(detail);
        EditText input = detail.findViewById(R.id.comment_input);
        // The input is hidden until the face button shows it together with the send button.
        assertFalse(input.isShown());
        detail.findViewById(R.id.comment_send_face).performClick();
        assertTrue(input.isShown() && detail.findViewById(R.id.comment_send).isShown());
        detail.findViewById(R.id.comment_send).performClick();
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.comment_send_face).performClick();
        input.setText("第一条评论");
        detail.findViewById(R.id.comment_send).performClick();
        // 3 rows: header, section title and the one comment. The input is cleared after sending.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("", input.getText().toString());

        signInApp("13900008032");
        rowWith(list, "第一条评论").findViewById(R.id.item_article_comment).performClick();
        // Another user's comment offers no delete option.
        assertNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        choose("评论");
        // Choosing the comment option fills the input with "@", the author's nickname and a space,
        // ready for the reply text.
        assertEquals("@" + author + " ", input.getText().toString());
        input.getText().append("说得对");
        detail.findViewById(R.id.comment_send).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 4);
        // Newest first, the reply takes row 2, above the first comment.
        assertTrue(rows(list).get(2).contains("@" + author + " 说得对"));
        assertEquals("@" + author + " 说得对", comments(id).get(0).getContent());
    }

    /** A praised comment becomes hot; one's own comment can be deleted, another's reported. */
    @Test
    public void praiseDeleteAndReportComments() throws Exception {
        signInApp("13900008041");
        long id = post("有评论的帖子", "");
        assertEquals(0, call(c -> new DiscussApi().saveDiscuss(c, id, "别人的评论", 0)).code);
        signInApp("13900008042");
        assertEquals(0, call(c -> new DiscussApi().saveDiscuss(c, id, "我的评论", 0)).code);
        ArticleDetailActivity detail = openDetail(article(id));
        RecyclerView list = list(detail);
        // Header, section title and two comments make 4 rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 4);

        rowWith(list, "别人的评论").findViewById(R.id.item_article_like).performClick();
        // Praising adds a hot section: header, hot title, hot comment, latest title, two comments
        // = 6 rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("精选评论", rows(list).get(1));
        assertTrue(rows(list).get(2).endsWith("别人的评论|1"));

        rowWith(list, "我的评论").findViewById(R.id.item_article_comment).performClick();
        // One's own comment offers delete but not report.
        assertNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "举报"));
        choose("删除");
        // Deleting removes one row, from 6 to 5, and leaves one comment on the server.
        idleUntil(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(1, comments(id).size());
        assertFalse(rows(list).toString().contains("我的评论"));

        rowWith(list, "别人的评论").findViewById(R.id.item_article_comment).performClick();
        // Another user's comment offers report but not delete.
        assertNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除"));
        choose("举报");
        idleUntil(() -> "举报成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signed out, share asks for sign-in; then the sheet shares the post through WeChat and Weibo. */
    @Test
    public void sharePostThroughTheShareSheet() throws Exception {
        signInApp("13900008051");
        long id = post("分享的帖子", "");
        signOut();
        ArticleDetailActivity detail = openDetail(article(id));
        // The share icon is the title bar's last child.
        View shareIcon = ((ViewGroup) detail.findViewById(R.id.title_bar)).getChildAt(((ViewGroup) detail.findViewById(R.id.title_bar)).getChildCount() - 1);
        shareIcon.performClick();
        // Signed out, the share icon starts sign-in with request code 25.
        Intent login = startedForResult(detail, 25);
        signInOn(login, "13900008052");
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        String[] platforms = {Wechat.NAME, SinaWeibo.NAME};
        // Cells 0 and 2 map to platforms[cell / 2]: cell 0 to index 0, cell 2 to index 1.
        for (int cell = 0; cell <= 2; cell += 2) {
            if (cell == 2) {
                // The first pick dismissed the sheet, as asserted below, so it is opened again for
                // the second pass.
                shareIcon.performClick();
            }
            GridView grid = grid(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(platforms[cell / 2], ShareSDK.lastPlatform.getName());
            assertEquals("分享的帖子", ShareSDK.lastShareParams.getTitle());
            assertEquals("分享的帖子", ShareSDK.lastShareParams.getText());
            // The share link ends with the detail path carrying the post id and the sharing user's
            // id.
            assertTrue(ShareSDK.lastShareParams.getUrl(), ShareSDK.lastShareParams.getUrl().endsWith("/tj/main/detail.html?id=" + id + "&shareUserId=" + UserSession.userId));
        }
        // 短信 (3) opens the SMS composer with the title and link; 复制链接 (4) copies the link
        for (int cell = 3; cell <= 4; cell++) {
            shareIcon.performClick();
            GridView grid = grid(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        }
        // Of the two picks, only the SMS one started an activity; the copy pick is checked on the
        // clipboard and by its toast.
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("分享的帖子 " + ShareSDK.lastShareParams.getUrl(), sms.getStringExtra("sms_body"));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ShareSDK.lastShareParams.getUrl(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("链接已复制", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Only id and contentType are set; the detail screen loads everything else from the server.
     */
    static Article item(long id, int contentType) throws Exception {
        Article article = new Article();
        article.fromJson(new JSONObject().put("id", id).put("contentType", contentType));
        return article;
    }

    /** Locked content asks for sign-in, then the fund account: a wrong number is refused, 10003 (王五) unlocks it. */
    @Test
    public void unlockLockedContentBySigningInAndBinding() throws Exception {
        signOut();
        ArticleDetailActivity detail = openDetail(item(102, 0));
        RecyclerView list = list(detail);
        // Signed out, the locked header shows a sign-in prompt and none of the members-only text.
        idleUntil(() -> rows(list).get(0).contains("登录后查看全部内容"));
        assertFalse(rows(list).get(0).contains("开户客户专享"));
        row(list, 0).findViewById(R.id.close_button).performClick();
        Intent toLogin = startedForResult(detail, 100);
        // The header's close button starts sign-in with request code 100 and the "unlock" extra.
        assertEquals("unlock", toLogin.getStringExtra("from_where"));
        LoginActivity login = signInOn(toLogin, "13900008061");
        // After sign-in, the login screen itself starts the bind screen with request code 0.
        Intent toBind = startedForResult(login, 0);
        AccountBindActivity bind = Robolectric.buildActivity(AccountBindActivity.class, toBind).setup().get();
        EditText number = bind.findViewById(R.id.edit_account_input);
        number.setText("99999");
        bind.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> "资金账号不存在!".equals(ShadowToast.getTextOfLatestToast()));
        number.setText("10003");
        bind.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请确认这是王五的资金账号么?"));
        choose("确定");
        idleUntil(bind::isFinishing);
        // Results are chained back by hand: the bind's result finishes the login screen, and the
        // login's result reaches the detail, which reloads the unlocked content.
        shadowOf(login).receiveResult(toBind, shadowOf(bind).getResultCode(), null);
        assertTrue(login.isFinishing());
        shadowOf(detail).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        idleUntil(() -> rows(list).get(0).contains("开户客户专享：本周精选组合"));
        assertFalse(rows(list).get(0).contains("登录后查看全部内容"));
        // signed out again, the header bound anew hides the unlocked content
        signOut();
        View header = row(list, 0);
        // Rebinding the on-screen holder re-reads the signed-out session, so the content is locked
        // again without reopening the screen.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(header), 0);
        String shown = StartApp.texts(header, new ArrayList<String>()).toString();
        assertTrue(shown, shown.contains("登录后查看全部内容") && !shown.contains("开户客户专享"));
    }

    /** A news item's audio plays and pauses on taps; its video plays. */
    @Test
    public void playNewsAudioAndVideo() throws Exception {
        String base = AppTestSupport.server().baseUrl();
        for (String media : new String[] {"/media/n1.mp3", "/media/n1.mp4"}) {
            // Registers both URLs with ShadowMediaPlayer as 1000 ms long with no preparation
            // delay, so the player can prepare them.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + media), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        ArticleDetailActivity detail = openDetail(item(201, 3));
        RecyclerView list = list(detail);
        idleUntil(() -> rows(list).get(0).contains("央行公开市场操作"));
        View header = row(list, 0);
        View audio = header.findViewById(R.id.audio_view);
        assertEquals(View.VISIBLE, audio.getVisibility());
        audio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Audio and video share the one MediaPlayerManager player, so a single shadow follows
        // both.
        ShadowMediaPlayer player = shadowOf(MediaPlayerManager.getInstance().mediaPlayer);
        assertEquals(DataSource.toDataSource(base + "/media/n1.mp3"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        audio.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player.getState());
        // once the audio has played to its end, a tap plays it again (Robolectric's reset, unlike
        // a device's, keeps the looping that an earlier test's video set)
        audio.performClick();
        MediaPlayerManager.getInstance().mediaPlayer.setLooping(false);
        // 1500 simulated ms exceed the 1000 ms duration, so playback reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, player.getState());
        audio.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        // The video tap switches the same player to the mp4 source and starts it.
        header.findViewById(R.id.video_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DataSource.toDataSource(base + "/media/n1.mp4"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    /** A post's photos open full screen at the tapped one; a swipe shows the next; a tap closes. */
    @Test
    public void viewPostPhotosFullScreenAndSwipe() throws Exception {
        signInApp("13900008071");
        String base = AppTestSupport.server().baseUrl();
        // Three image URLs joined with commas make three grid cells.
        long id = post("三张图的帖子", base + "/img/a1.png," + base + "/img/a2.png," + base + "/img/a3.png");
        ArticleDetailActivity detail = openDetail(article(id));
        RecyclerView list = list(detail);
        idleUntil(() -> rows(list).get(0).contains("三张图的帖子"));
        GridView grid = row(list, 0).findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // Tapping the second photo opens PictureActivity with index 1.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.image).performClick();
        Intent shown = shadowOf(detail).getNextStartedActivity();
        assertEquals(1, shown.getIntExtra("index", -1));
        PictureActivity pictures = Robolectric.buildActivity(PictureActivity.class, shown).setup().get();
        ViewPager pager = pictures.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        long t = SystemClock.uptimeMillis();
        int w = pager.getWidth();
        // A drag from 90% to 10% of the width in eight 10% steps over 90 ms moves the pager from
        // page 1 to page 2.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.1f), 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        // Tapping the shown page closes the viewer.
        pager.getChildAt(0).performClick();
        assertTrue(pictures.isFinishing());
        // the header holder rebound with a post without photos hides the grid
        RecyclerView plain = list(openDetail(article(post("无图的帖子", ""))));
        idleUntil(() -> rows(plain).get(0).contains("无图的帖子"));
        View header = row(list, 0);
        // The first detail's header holder is bound to the plain post's position 0, so a reused
        // holder must drop the earlier post's photos.
        plain.getAdapter().bindViewHolder(list.getChildViewHolder(header), 0);
        assertEquals(View.GONE, header.findViewById(R.id.gridView).getVisibility());
    }

    /** Taps the link in the text: the text's movement method hands the tap to the link's span. */
    static Intent tap(TextView text, String link) {
        assertTrue(text.getMovementMethod() instanceof TouchableLinkMovementMethod);
        // Takes the span at the link's first character and calls its onClick directly. The return
        // is the next started activity, or null when none was started.
        int at = text.getText().toString().indexOf(link);
        ((Spanned) text.getText()).getSpans(at, at + 1, ClickableLinkSpan.class)[0].onClick(text);
        return shadowOf((Activity) text.getContext()).getNextStartedActivity();
    }

    /** A #topic#, an @user and a web link in a post each open their screen; an @nick in a comment opens nothing. */
    @Test
    public void tapTopicMentionAndLinkInText() throws Exception {
        signInApp("13900008081");
        long id = post("#股票# 请看 @老股民 的文章 http://tjsq.example/a.html", "");
        assertEquals(0, call(c -> new DiscussApi().saveDiscuss(c, id, "@老股民 你好", 0)).code);
        ArticleDetailActivity detail = openDetail(article(id));
        RecyclerView list = list(detail);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        TextView text = find(row(list, 0), "请看");
        Intent topic = tap(text, "#股票#");
        assertEquals(TopicArticleActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("股票", topic.getStringExtra("title"));
        assertEquals("true", topic.getStringExtra("is_article"));
        Intent user = tap(text, "@老股民");
        assertEquals(HomePageActivity.class.getName(), user.getComponent().getClassName());
        // The mention opens the home page of the user the server knows under that name, id 2.
        assertEquals(2L, user.getLongExtra("userId", 0));
        Intent web = tap(text, "http://");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://tjsq.example/a.html", web.getStringExtra("url"));
        // In a comment the mention starts nothing, neither from the detail nor anywhere in the
        // application.
        assertNull(tap(find(row(list, 2), "你好"), "@老股民"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // an @ entry naming two users gives each of them once
        Article two = new Article();
        // One atOthers object holding two name-to-id pairs yields one UserInfo for each pair, in
        // order.
        two.fromJson(new JSONObject("{\"atOthers\":[{\"老股民\":2,\"新人\":3}]}"));
        List<String> named = new ArrayList<String>();
        for (Object at : two.getAtOthers()) {
            named.add(((UserInfo) at).getUsername() + ((UserInfo) at).getId());
        }
        assertEquals(Arrays.asList("老股民2", "新人3"), named);
    }

    /** Comment branches: signed out it asks for sign-in (8) and keeps the text to send; on a deleted post it fails and closes. */
    @Test
    public void commentAsksForSignInWhenSignedOutAndFailsOnADeletedPost() throws Exception {
        signInApp("13900008091");
        long id = post("规则 帖子", "");
        signOut();
        ArticleDetailActivity detail = openDetail(article(id));
        RecyclerView list = list(detail);
        EditText input = detail.findViewById(R.id.comment_input);
        detail.findViewById(R.id.comment_send_face).performClick();
        input.setText("登录后再发");
        detail.findViewById(R.id.comment_send).performClick();
        // Signed out, sending a comment starts sign-in with request code 8 and keeps the typed
        // text.
        Intent login = startedForResult(detail, 8);
        signInOn(login, "13900008092");
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        assertEquals("登录后再发", input.getText().toString());
        // Lets the answers the sign-in triggered arrive for 500 ms before sending again.
        long settled = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > settled);
        detail.findViewById(R.id.comment_send_face).performClick();
        detail.findViewById(R.id.comment_send).performClick();
        // The kept text is sent: header, section title and the comment make 3 rows.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("登录后再发", comments(id).get(0).getContent());

        signInApp("13900008091");
        // The author deletes the post through the API. The next comment on it fails, shows a
        // failure toast and closes the detail.
        assertEquals(0, call(c -> new ArticleApi().deleteArticle(c, id)).code);
        detail.findViewById(R.id.comment_send_face).performClick();
        input.setText("已删除");
        detail.findViewById(R.id.comment_send).performClick();
        idleUntil(detail::isFinishing);
        assertEquals("评论失败！!", ShadowToast.getTextOfLatestToast());
    }
}

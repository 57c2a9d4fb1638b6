/*
 * Runs the app's publish screen and personal lists (my posts, following, fans, comments, likes,
 * managers and message lists) end to end against the test server, under Robolectric. Static
 * helpers build the server state through the API classes: me signs in and waits for UserSession,
 * call asserts success, and post and comment create data. Further helpers open a list activity in
 * a given mode, drag it with touch events and read the texts its RecyclerView shows. Media and
 * photos fake the device's photo album through a content provider under the "media" authority. The
 * tests share static state through Media.files, UserSession and PublishActivity.selectedImages,
 * and each one signs in as the user it needs before opening a screen.
 */
package com.gx.tjsq;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.gx.tjsq.api.AccountApi;
import com.gx.tjsq.api.ArticleApi;
import com.gx.tjsq.api.DiscussApi;
import com.gx.tjsq.api.UserApi;
import com.gx.tjsq.api.ProfileApi;
import com.gx.tjsq.framework.HomeTabActivity;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.model.Article;
import com.gx.tjsq.model.Reply;
import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.util.DateUtils;
import com.gx.tjsq.util.ImageMediaLoader;
import com.gx.tjsq.view.LoginActivity;
import com.gx.tjsq.view.activity.AlbumActivity;
import com.gx.tjsq.view.activity.GalleryActivity;
import com.gx.tjsq.view.activity.MessageActivity;
import com.gx.tjsq.view.activity.MessageInfoActivity;
import com.gx.tjsq.view.activity.MyArticleActivity;
import com.gx.tjsq.view.activity.PublishActivity;
import com.gx.tjsq.view.activity.TopicActivity;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static com.gx.tjsq.AppTestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {

    @Before
    public void setUp() {
        // Called before each test; its return value is unused here, and tests that need the server
        // call it again.
        AppTestSupport.server();
    }

    /** Signs in and loads the session as the app does after login; returns the user. */
    static UserInfo me(String phone) {
        // The sign-in must succeed (code 0), or the test stops here.
        assertEquals(0, AppTestSupport.signIn(phone).code);
        UserSession.loadUserInfo();
        // UserSession fills in asynchronously; the wait ends once its phone field holds the number
        // just used.
        idleUntil(() -> phone.equals(UserSession.phone));
        // Fetches the profile once more through the API so the caller gets the UserInfo with its
        // id and nickname.
        return (UserInfo) call(r -> new ProfileApi().loadUserInfo(r)).data;
    }

    static void signOut() {
        AppTestSupport.signOut();
        // Drops the activities queued on the application, so a later getNextStartedActivity does
        // not return one started before this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static AppTestSupport.Result call(java.util.function.Consumer<AppTestSupport.Result> request) {
        AppTestSupport.Result r = AppTestSupport.call(request);
        // Asserts code 0 and uses the server's message as the failure text, so a refused request
        // shows why.
        assertEquals(r.message, 0, r.code);
        return r;
    }

    static long post(String text) throws Exception {
        // Saves a text-only post (no images). The result data is a JSON string whose "id" field is
        // the new post's id.
        return new JSONObject((String) call(r -> new ArticleApi().saveArticle(r, text, null)).data).getLong("id");
    }

    /** Comments, and gives the id of my newest comment. */
    static long comment(long articleId, String text, long parentId) {
        call(r -> new DiscussApi().saveDiscuss(r, articleId, text, parentId));
        // Relies on page 1 of my comments listing the newest first, so index 0 is the comment just
        // saved.
        return ((Reply) ((List) call(r -> new ProfileApi().loadMyDiscuss(r, 1)).data).get(0)).getId();
    }

    static <T extends Activity> T open(Class<T> type, int mode) {
        // The mode goes in the "my_title" extra as a byte. setup() creates, starts and resumes the
        // activity before it is returned.
        return Robolectric.buildActivity(type, new Intent().putExtra("my_title", (byte) mode)).setup().get();
    }

    /** Pulls the list down (refresh) or up (next page) with the finger, and waits for the answer. */
    static void pull(Activity a, boolean up) {
        PullToRefreshRecyclerView v = a.findViewById(R.id.pull_refresh_list);
        // The drag starts at y=500. Moving the finger to y=100 pulls up (next page) and moving it
        // to y=900 pulls down (refresh); the three events share one down time of 0.
        v.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        v.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, up ? 100 : 900, 0));
        v.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, up ? 100 : 900, 0));
        // Returns only after the list has stopped refreshing.
        idleUntil(() -> !v.isRefreshing());
    }

    static int count(Activity a) {
        RecyclerView.Adapter adapter = list(a).getAdapter();
        // Gives 0 while the adapter is still unset, so idleUntil can poll the count before the
        // first answer arrives.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Whether the list shows these texts in this order. */
    static boolean shows(Activity a, String... want) {
        List<String> shown = texts(list(a));
        int at = -1;
        for (String w : want) {
            int i = shown.indexOf(w);
            // A missing text gives -1, which is never above the starting -1, so it fails at once.
            // Only a text's first place counts: with the list showing [A, B], asking for (B, A)
            // finds B at 1 and then A at 0, which is not after 1, so the result is false.
            if (i <= at) {
                return false;
            }
            at = i;
        }
        return true;
    }

    /** A row shows a time of today, as the server stamps it. */
    static boolean showsToday(Activity a) {
        // Only the first six characters of today's formatted time are compared, and a row passes
        // if its text begins with them.
        String today = DateUtils.formatTime(System.currentTimeMillis()).substring(0, 6);
        return texts(list(a)).stream().anyMatch(t -> t.startsWith(today));
    }

    static List<String> texts(View root) {
        return StartApp.texts(root, new ArrayList<String>());
    }

    /**
     * Searches depth first for a TextView whose text matches exactly and returns the first one
     * found, or null. Callers click the result directly, so a missing text ends the test with a
     * NullPointerException.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static RecyclerView list(Activity a) {
        // The pull-to-refresh view's first child is the RecyclerView.
        RecyclerView list = (RecyclerView) ((ViewGroup) a.findViewById(R.id.pull_refresh_list)).getChildAt(0);
        list.measure(0, 0);
        // Measuring and laying out at 480x4000 creates the row views, so getChildAt and texts can
        // see up to that height.
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** Gives the started activity's result back to the one that started it. */
    static void answer(Activity from, Activity to) {
        // The started screen must already be finishing, which means it has set its result.
        assertTrue(from.isFinishing());
        // Consumes the request the target started for result. Tests build the started screen with
        // peekNextStartedActivityForResult, so the request is still queued here.
        shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
                shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** The device's photos: one row per file in the camera album, no thumbnails. */
    public static class Media extends ContentProvider {
        /**
         * Static, so photos() and the provider instance Robolectric creates share the same list;
         * photos() clears it first.
         */
        static final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor has exactly the columns the caller asked for, in the caller's order.
            MatrixCursor c = new MatrixCursor(columns);
            for (int i = 0; !uri.getPath().contains("thumbnails") && i < files.size(); i++) {
                Object[] row = new Object[columns.length];
                for (int j = 0; j < columns.length; j++) {
                    String col = columns[j];
                    // Row i gets _id i+1, _data the file path, a "Camera" bucket for any bucket
                    // column, _size the byte length, and the file name for every other column.
                    row[j] = col.equals("_id") ? (Object) (i + 1) : col.equals("_data") ? files.get(i).getPath()
                            : col.startsWith("bucket") ? "Camera" : col.equals("_size") ? files.get(i).length() : files.get(i).getName();
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Puts n photos on the device (real JPEG files in the cache dir), as a fresh start of the app sees them. */
    static void photos(Activity a, int n) throws Exception {
        Media.files.clear();
        for (int i = 0; i < n; i++) {
            File f = new File(a.getCacheDir(), "p" + i + ".jpg");
            Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // Each photo gets its own fill: i=0 is opaque black and i=1 adds 0x101010 to every
            // channel, giving 0xff101010.
            b.eraseColor(0xff000000 + 0x101010 * i);
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            Media.files.add(f);
        }
        // Registers Media under the "media" authority, so queries for that authority reach the
        // files written above.
        Robolectric.setupContentProvider(Media.class, "media");
        Field loader = ImageMediaLoader.class.getDeclaredField("instance");
        loader.setAccessible(true);
        // Nulls ImageMediaLoader's static instance field by reflection, as on a fresh app start
        // where it has not been set yet.
        loader.set(null, null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void publishWithEmojiTopicMentionAndPhotosShowsInTheFeed() throws Exception {
        // The friend signs in first so its id and nickname are known. The second me call makes the
        // poster the session user, who then follows the friend.
        UserInfo friend = me("13900010002");
        me("13900010001");
        call(r -> new UserApi().followUser(r, friend.getId()));
        ActivityController<HomeTabActivity> homeCtl = Robolectric.buildActivity(HomeTabActivity.class).setup();
        HomeTabActivity home = homeCtl.get();
        // The home feed must have loaded before the publish button is used.
        idleUntil(() -> StartApp.feedItems(home) > 0);
        home.findViewById(R.id.publishButton).performClick();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        EditText edit = publish.findViewById(R.id.edit_content);
        TextView count = publish.findViewById(R.id.text_count);
        // Typing 151 characters leaves the counter at 150/150, so input stops at 150.
        edit.setText(new String(new char[151]).replace('\0', 'x'));
        assertEquals("150/150", count.getText().toString());
        edit.setText("周末看盘 ");
        // The cursor goes to the end, so the emoji, topic and mention are appended in that order.
        edit.setSelection(edit.length());
        assertEquals("5/150", count.getText().toString());
        // emoji: the panel opens on 表情, with the photo grid and 发布 still on a 360x640 screen
        View panel = publish.findViewById(R.id.emojikeyboard);
        assertFalse(panel.isShown());
        publish.findViewById(R.id.btn_publish_emoiji).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView faces = (GridView) ((ViewGroup) panel).getChildAt(0);
        for (View shown : new View[]{faces, publish.findViewById(R.id.gridview), publish.findViewById(R.id.btn_commit)}) {
            assertTrue(shown.getGlobalVisibleRect(new Rect()));
        }
        faces.performItemClick(null, 0, 0);
        assertEquals("周末看盘 \uD83D\uDE00", edit.getText().toString());
        // #topic#
        publish.findViewById(R.id.btn_publish_topic).performClick();
        TopicActivity topicScreen = Robolectric.buildActivity(TopicActivity.class,
                shadowOf(publish).peekNextStartedActivityForResult().intent).setup().get();
        ListView topics = topicScreen.findViewById(R.id.topic_result_list);
        // The topic list must hold at least two entries, because the test picks the one at index
        // 1.
        idleUntil(() -> topics.getAdapter() != null && topics.getAdapter().getCount() > 1);
        String topic = (String) topics.getAdapter().getItem(1);
        topics.performItemClick(null, 1, 1);
        answer(topicScreen, publish);
        // @user from my following
        publish.findViewById(R.id.btn_publish_goto).performClick();
        MyArticleActivity following = Robolectric.buildActivity(MyArticleActivity.class,
                shadowOf(publish).peekNextStartedActivityForResult().intent).setup().get();
        // Following holds exactly the one followed friend, so clicking row 0 picks that friend.
        idleUntil(() -> count(following) == 1);
        assertTrue(shows(following, friend.getNickname()));
        list(following).getChildAt(0).performClick();
        answer(following, publish);
        // The mention comes out as "@" plus the nickname and a trailing space.
        String text = "周末看盘 \uD83D\uDE00" + topic + "@" + friend.getNickname() + " ";
        assertEquals(text, edit.getText().toString());
        // two photos from the album, reviewed in the gallery
        photos(publish, 2);
        GridView grid = publish.findViewById(R.id.gridview);
        // With no photos yet, the grid holds a single item, the one that opens the photo picker
        // dialog.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册").performClick();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class,
                shadowOf(publish).peekNextStartedActivityForResult().intent).setup().get();
        GridView photos = album.findViewById(R.id.images);
        assertEquals(2, photos.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            photos.getAdapter().getView(i, null, photos).findViewById(R.id.photo_image).performClick();
        }
        assertEquals("确定 2", ((TextView) album.findViewById(R.id.tv_done)).getText().toString());
        album.findViewById(R.id.tv_more).performClick();
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class,
                shadowOf(album).getNextStartedActivity()).setup().get();
        assertEquals(2, ((android.support.v4.view.ViewPager) gallery.findViewById(R.id.album_pager)).getAdapter().getCount());
        View delete = withText(gallery.getWindow().getDecorView(), "删除");
        delete.performClick();
        // In the gallery, the 删除 button turns into 选择 when pressed; pressing it again takes the
        // count in selectedImages from 2 to 3.
        assertEquals("选择", ((TextView) delete).getText().toString());
        assertEquals(2, PublishActivity.selectedImages.size());
        delete.performClick();
        assertEquals(3, PublishActivity.selectedImages.size());
        album.findViewById(R.id.tv_done).performClick();
        answer(album, publish);
        // After the album answers, the publish grid holds three items.
        assertEquals(3, grid.getAdapter().getCount());
        // publish: the photos upload, the post is stored and the forum shows it first
        publish.findViewById(R.id.btn_commit).performClick();
        idleUntil(publish::isFinishing);
        assertEquals("发帖成功!", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming the home screen reloads it, and the new post must then appear with
        // its text trimmed.
        homeCtl.pause().resume();
        idleUntil(() -> texts(home.getWindow().getDecorView()).contains(text.trim()));
        Article stored = (Article) ((List) call(r -> new ArticleApi().listUserArticles(r, 1, UserSession.userId)).data).get(0);
        assertEquals(text.trim(), stored.getContent());
        // The stored post keeps its photos as a comma-separated list of URLs; each must be served
        // as image/jpeg.
        String[] urls = stored.getImgs().split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            assertEquals("image/jpeg", new URL(url).openConnection().getContentType());
        }
        // its detail shows the text as the body and each photo once, in the grid
        View post = ArticleJobsTest.row(ArticleJobsTest.list(ArticleJobsTest.openDetail(stored)), 0);
        ViewGroup body = post.findViewById(R.id.images_container);
        // The detail body holds one child, the post text, and the photos appear only in the grid,
        // twice rather than four times.
        assertEquals(1, body.getChildCount());
        assertEquals(text.trim(), ((TextView) body.getChildAt(0)).getText().toString());
        assertEquals(2, ((GridView) post.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void myListsArePagedFromTheServerAndAManagerCanBeCalled() throws Exception {
        UserInfo friend = me("13900010012");
        // The friend's post is the target of the owner's two comments below.
        long friendPost = post("乙的帖子");
        UserInfo otherFriend = me("13900010013");
        UserInfo owner = me("13900010011");
        long myPost = 0;
        for (int i = 1; i <= 11; i++) {
            // myPost ends as the eleventh and newest post, which both friends then like.
            myPost = post("我的帖子" + i);
        }
        long liked = myPost;
        call(r -> new UserApi().followUser(r, friend.getId()));
        call(r -> new UserApi().followUser(r, otherFriend.getId()));
        comment(friendPost, "评论一", 0);
        comment(friendPost, "评论二", 0);
        // Sets up the exclusive manager that mode 5 later lists.
        call(r -> new AccountApi().checkCashAccount(r, "10001"));
        for (String phone : new String[]{"13900010012", "13900010013"}) {
            // Each friend in turn signs in to follow the owner and like the owner's newest post.
            // The loop does not assert these sign-ins; the me call after it restores the owner's
            // session.
            AppTestSupport.signIn(phone);
            call(r -> new UserApi().followUser(r, owner.getId()));
            call(r -> new ArticleApi().praiseArticle(r, liked));
        }
        me("13900010011");
        // my posts: 10, then the next page, then nothing more
        MyArticleActivity posts = open(MyArticleActivity.class, 0);
        // The first page holds 10 posts, newest first.
        idleUntil(() -> count(posts) == 10);
        assertTrue(shows(posts, "我的帖子11", "我的帖子10"));
        pull(posts, true);
        // Pulling up loads the eleventh post, and pulling up again adds nothing.
        assertEquals(11, count(posts));
        pull(posts, true);
        assertEquals(11, count(posts));
        // following, fans, my comments and my likes, newest first
        String[][] want = {{otherFriend.getNickname(), friend.getNickname()}, {otherFriend.getNickname(), friend.getNickname()},
                {"评论二", "评论一"}, {otherFriend.getNickname(), friend.getNickname()}};
        for (int mode = 1; mode <= 4; mode++) {
            MyArticleActivity mine = open(MyArticleActivity.class, mode);
            idleUntil(() -> count(mine) == 2);
            assertTrue(texts(list(mine)).toString(), shows(mine, want[mode - 1]));
        }
        // my exclusive manager, and calling him
        MyArticleActivity managers = open(MyArticleActivity.class, 5);
        idleUntil(() -> count(managers) == 1);
        assertTrue(shows(managers, "王经理"));
        list(managers).getChildAt(0).findViewById(R.id.btn_call).performClick();
        // The call button asks for confirmation, and 拨打电话 confirms it.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拨打电话").performClick();
        Intent dial = shadowOf(managers).getNextStartedActivity();
        // The dial intent uses ACTION_CALL with the manager's tel: number, with no dialer step in
        // between.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000009", dial.getDataString());
    }

    @Test
    public void deletingMyPostRemovesItFromTheServerAndTheList() throws Exception {
        me("13900010031");
        post("留下的帖子");
        long gone = post("要删的帖子");
        MyArticleActivity posts = open(MyArticleActivity.class, 0);
        idleUntil(() -> count(posts) == 2);
        assertTrue(shows(posts, "要删的帖子", "留下的帖子"));
        // The inner RecyclerView belongs to the first row, which is the newer post; its third
        // child holds the text_like_count view that deletes this post here.
        RecyclerView rows = list(posts).getChildAt(0).findViewById(R.id.recyclerview);
        rows.getChildAt(2).findViewById(R.id.text_like_count).performClick();
        idleUntil(() -> count(posts) == 1);
        assertTrue(shows(posts, "留下的帖子"));
        assertFalse(shows(posts, "要删的帖子"));
        AppTestSupport.Result detail = new AppTestSupport.Result();
        new ArticleApi().loadArticle(detail, gone);
        idleUntil(detail::done);
        // The deleted post is gone on the server too, and loading it gives -1.
        assertEquals(-1, detail.code);
    }

    @Test
    public void messagesShowTheCountersThenEachListPaged() throws Exception {
        UserInfo receiver = me("13900010021");
        long mine = post("我的帖子");
        // The receiver's own comment becomes the parent of the sender's reply below.
        long myComment = comment(mine, "我的评论", 0);
        UserInfo sender = me("13900010022");
        // Eleven mentions: one more than a page, so the mention list needs a second page.
        for (int i = 1; i <= 11; i++) {
            post("提到你" + i + " @" + receiver.getNickname() + " ");
        }
        comment(mine, "回复你", myComment);
        comment(mine, "评论你", 0);
        call(r -> new ArticleApi().praiseArticle(r, mine));
        call(r -> new UserApi().followUser(r, receiver.getId()));
        me("13900010021");
        MessageActivity counters = Robolectric.buildActivity(MessageActivity.class).setup().get();
        int[] ids = {R.id.txt_topic_count, R.id.txt_comment_count, R.id.txt_dr_count, R.id.txt_dz_count, R.id.txt_at_count};
        // The wait ends on the first counter reaching 11, and all five counters are then read
        // together.
        idleUntil(() -> "11".equals(((TextView) counters.findViewById(ids[0])).getText().toString()));
        String[] shown = new String[5];
        for (int i = 0; i < 5; i++) {
            shown[i] = ((TextView) counters.findViewById(ids[i])).getText().toString();
        }
        // Counters in id order: 11 mentions, 1 reply, 2 comments (the reply and the plain
        // comment), 1 like and 1 follow.
        assertArrayEquals(new String[]{"11", "1", "2", "1", "1"}, shown);
        int[] entries = {R.id.recent_goods, R.id.history_goods, R.id.house, R.id.system, R.id.feedback};
        // Mention texts show without their trailing space, and the comment list holds both the
        // plain comment and the reply, newest first.
        String[][] want = {{"提到你11 @" + receiver.getNickname(), "提到你10 @" + receiver.getNickname()}, {"回复你"}, {"评论你", "回复你"},
                {sender.getNickname()}, {sender.getNickname()}};
        int[] sizes = {10, 1, 2, 1, 1};
        for (int i = 0; i < 5; i++) {
            counters.findViewById(entries[i]).performClick();
            Intent request = shadowOf(counters).getNextStartedActivityForResult().intent;
            MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, request).setup().get();
            int size = sizes[i];
            idleUntil(() -> count(info) == size);
            assertTrue(texts(list(info)).toString(), shows(info, want[i]));
            // Only list 3, the likes, is also checked for a time of today.
            assertTrue(i != 3 || showsToday(info));
            if (i == 0) {
                // Only the mention list has a second page; pulling up adds the eleventh mention.
                pull(info, true);
                assertEquals(11, count(info));
            }
            if (i == 1) {
                // The replies list is pulled while the server cannot be reached, so the next page
                // fails without changing the asserted state.
                AppTestSupport.unreachable(() -> pull(info, true));
            }
            withText(info.getWindow().getDecorView(), "返回").performClick();
            // The result goes back with the list's result code and no data, as a back press would
            // deliver it.
            shadowOf(counters).receiveResult(request, shadowOf(info).getResultCode(), null);
        }
        // The wait ends on the last counter clearing, and the loop then asserts that all five are
        // back to 0 after each list has been opened.
        idleUntil(() -> "0".equals(((TextView) counters.findViewById(ids[4])).getText().toString()));
        for (int id : ids) {
            assertEquals("0", ((TextView) counters.findViewById(id)).getText().toString());
        }
    }

    @Test
    public void anEmptyPostIsRefusedAndLeavingAskedFirst() throws Exception {
        me("13900010041");
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        // With nothing typed, back finishes at once.
        publish.onBackPressed();
        assertTrue(publish.isFinishing());
        publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.edit_content)).setText("草稿");
        publish.onBackPressed();
        // With a draft, back asks first, and 确定 confirms leaving.
        assertFalse(publish.isFinishing());
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertTrue(publish.isFinishing());
        publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.edit_content)).setText("   ");
        publish.findViewById(R.id.btn_commit).performClick();
        idleUntil(publish::isFinishing);
        assertEquals("发帖失败！!", ShadowToast.getTextOfLatestToast());
        // The refused post never reaches the server, so my first page is empty.
        assertEquals(0, ((List) call(r -> new ArticleApi().listUserArticles(r, 1, UserSession.userId)).data).size());
    }

    @Test
    public void aTopicFoundBySearchIsTheOneReturned() {
        TopicActivity topics = Robolectric.buildActivity(TopicActivity.class).setup().get();
        ListView all = topics.findViewById(R.id.topic_result_list);
        idleUntil(() -> all.getAdapter() != null);
        ((EditText) topics.findViewById(R.id.topic_search_edit)).setText("股");
        ListView found = topics.findViewById(R.id.topic_search_list);
        // Typing into the search box swaps the full topic list for the search list.
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(View.GONE, all.getVisibility());
        idleUntil(() -> found.getAdapter().getCount() == 1);
        found.performItemClick(null, 0, 0);
        // The chosen topic is returned wrapped in # marks under the "topicKeyword" extra.
        assertEquals("#股票#", shadowOf(topics).getResultIntent().getStringExtra("topicKeyword"));
    }

    @Test
    public void listsShowTheEmptyAndOfflineViewsAndAskForSignIn() {
        me("13900010051");
        MyArticleActivity posts = open(MyArticleActivity.class, 0);
        // A new user has no posts, so the empty view shows, and its text opens the publish screen.
        idleUntil(() -> posts.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        posts.findViewById(R.id.text_empty).performClick();
        assertEquals(PublishActivity.class.getName(), shadowOf(posts).getNextStartedActivity().getComponent().getClassName());
        MessageInfoActivity replies = open(MessageInfoActivity.class, 6);
        idleUntil(() -> replies.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        // The list opened in mode 6 shows the empty layout without the text_empty view.
        assertEquals(View.GONE, replies.findViewById(R.id.text_empty).getVisibility());
        ConnectivityManager net = (ConnectivityManager) posts.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // Removing the active network makes the device look offline; online keeps the old value so
        // it can be restored later.
        shadowOf(net).setActiveNetworkInfo(null);
        pull(posts, false);
        MyArticleActivity managers = open(MyArticleActivity.class, 5);
        // A list opened while offline shows the network error in its empty layout.
        idleUntil(() -> "网络出现了问题".equals(((TextView) managers.findViewById(R.id.text_error)).getText().toString()));
        assertEquals(View.VISIBLE, managers.findViewById(R.id.layout_empty).getVisibility());
        // back online, an empty list no longer shows the network error
        Activity[] lists = {open(MyArticleActivity.class, 0), open(MessageInfoActivity.class, 6)};
        for (Activity a : lists) {
            idleUntil(() -> "网络出现了问题".equals(((TextView) a.findViewById(R.id.text_error)).getText().toString()));
        }
        // Both lists were opened offline and show the error; a refresh after going back online
        // must clear the text.
        shadowOf(net).setActiveNetworkInfo(online);
        for (Activity a : lists) {
            pull(a, false);
            assertEquals("", ((TextView) a.findViewById(R.id.text_error)).getText().toString());
        }
        signOut();
        MyArticleActivity following = open(MyArticleActivity.class, 1);
        idleUntil(() -> shadowOf(following).peekNextStartedActivityForResult() != null);
        // Signed out, the list opened in mode 1 starts a screen for result with request code 4.
        assertEquals(4, shadowOf(following).getNextStartedActivityForResult().requestCode);
        MessageActivity counters = Robolectric.buildActivity(MessageActivity.class).setup().get();
        idleUntil(() -> shadowOf(counters).peekNextStartedActivityForResult() != null);
        // Signed out, the message counters screen starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(counters).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void photosAreCappedAtNineAndSignedOutTheUploadAsksForSignIn() throws Exception {
        signOut();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        GridView grid = publish.findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        // 拍照 in the picker dialog starts the camera for result. The bitmap returned in the "data"
        // extra adds one photo, so the grid grows to two items.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        Intent camera = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals(2, grid.getAdapter().getCount());
        photos(publish, 10);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        shadowOf(album).clearNextStartedActivities();
        // Pressing tv_more with no photo picked in the album starts nothing.
        album.findViewById(R.id.tv_more).performClick();
        assertEquals(null, shadowOf(album).getNextStartedActivity());
        GridView photos = album.findViewById(R.id.images);
        for (int i = 0; i < 10; i++) {
            photos.getAdapter().getView(i, null, photos).findViewById(R.id.photo_image).performClick();
        }
        // After ten taps the label stops at 9, and selectedImages then holds 10 entries.
        assertEquals("确定 9", ((TextView) album.findViewById(R.id.tv_done)).getText().toString());
        assertEquals(10, PublishActivity.selectedImages.size());
        publish.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> shadowOf(publish).peekNextStartedActivityForResult() != null);
        // Signed out, publishing starts a screen for result with request code 10 and leaves the
        // button usable.
        assertEquals(10, shadowOf(publish).getNextStartedActivityForResult().requestCode);
        assertTrue(publish.findViewById(R.id.btn_commit).isClickable());
        // an upload that cannot reach the server says so and lets the user try again
        AppTestSupport.unreachable(() -> {
            publish.findViewById(R.id.btn_commit).performClick();
            idleUntil(() -> "图片上传失败!".equals(ShadowToast.getTextOfLatestToast()));
        });
        assertTrue(publish.findViewById(R.id.btn_commit).isClickable());
        assertEquals(View.GONE, publish.findViewById(R.id.progressbar).getVisibility());
    }

    @Test
    public void signingInFromAListReloadsThatList() throws Exception {
        me("13900010061");
        // The first user's post gets a comment and a like from the second user, so both lists have
        // one row to show.
        long mine = post("等人评论");
        me("13900010062");
        comment(mine, "评论你", 0);
        call(r -> new ArticleApi().praiseArticle(r, mine));
        Class<?>[] types = {MessageInfoActivity.class, MyArticleActivity.class};
        String[] want = {"评论你", "等人评论"};
        for (int i = 0; i < 2; i++) {
            signOut();
            // 7 - 3 * i opens the MessageInfoActivity in mode 7 when i is 0 and the
            // MyArticleActivity in mode 4 when i is 1.
            Activity list = open((Class<Activity>) types[i], 7 - 3 * i);
            // Signed out, each list starts a login screen for result.
            idleUntil(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
            Intent login = shadowOf(list).getNextStartedActivityForResult().intent;
            me("13900010061");
            // Signing in and then delivering RESULT_OK for that request makes the list load its
            // one row for the signed-in user.
            shadowOf(list).receiveResult(login, Activity.RESULT_OK, null);
            idleUntil(() -> count(list) == 1);
            assertTrue(shows(list, want[i]));
        }
    }
}

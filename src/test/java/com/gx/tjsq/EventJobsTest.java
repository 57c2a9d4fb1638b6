/*
 * Robolectric tests that drive the event screens against the test server from AppTestSupport. Each
 * test builds an activity, clicks its views, waits with idleUntil for background work to finish,
 * and then checks the UI and the server state it reads back through ActivityApi. Screens are
 * chained with follow, which takes the next intent the current activity started and builds the
 * target activity from it, so one test can walk a whole path: detail page, sign-up form, ticket
 * list, map and web pages. Login state lives in the static UserSession, so each test calls signIn
 * or signOut before opening screens that depend on it. Activities started for a result get their
 * result back by hand through receiveResult.
 */
package com.gx.tjsq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.gx.tjsq.api.ActivitySignUpApi;
import com.gx.tjsq.api.ActivityApi;
import com.gx.tjsq.api.AccountApi;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.model.Event;
import com.gx.tjsq.share.wxapi.WXEntryActivity;
import com.gx.tjsq.util.AppConfig;
import com.gx.tjsq.view.LoginActivity;
import com.gx.tjsq.view.MyActivity;
import com.gx.tjsq.view.activity.ActivityAddressActivity;
import com.gx.tjsq.view.activity.ActivityDetailActivity;
import com.gx.tjsq.view.activity.ActivityListActivity;
import com.gx.tjsq.view.activity.ActivitySignActivity;
import com.gx.tjsq.view.activity.ActivityTicketActivity;
import com.gx.tjsq.view.activity.LaunchActivity;
import com.gx.tjsq.view.activity.WebViewActivity;
import com.gx.tjsq.view.tjview.media.MediaPlayerManager;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.gx.tjsq.AppTestSupport.pull;
import static com.gx.tjsq.AppTestSupport.signOut;
import static com.gx.tjsq.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so the server is in place before any API call or baseUrl lookup;
        // the returned value is not kept.
        AppTestSupport.server();
    }

    /**
     * Signs in and then waits until UserSession.phone equals the requested phone. loadUserInfo
     * finishes later on background work, so without the wait the next step could still see the
     * previous user's session.
     */
    private static void signIn(String phone) {
        AppTestSupport.signIn(phone);
        UserSession.loadUserInfo();
        idleUntil(() -> phone.equals(UserSession.phone));
    }

    /**
     * Reads the event straight from the server, not from the screen. The Result holder is filled
     * by the API callback, and idleUntil(r::done) holds the test until then; the data is cast to
     * Event, so this expects that API to return one.
     */
    private static Event serverEvent(long id) {
        AppTestSupport.Result r = new AppTestSupport.Result();
        new ActivityApi().loadDetail(r, id);
        idleUntil(r::done);
        return (Event) r.data;
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The extra holds an Event with only its id set, so the detail screen has to fetch everything
     * else itself. A non-empty title is taken as the sign that the server data has arrived and
     * been bound.
     */
    private static ActivityDetailActivity openEvent(long id) {
        Event idOnly = new Event();
        idOnly.setId(id);
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent().putExtra("activity", idOnly)).setup().get();
        idleUntil(() -> text(detail, R.id.tv_title).length() > 0);
        return detail;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so two follows in a row on the same
     * source see two different starts in order. If nothing was started, next is null and the
     * getComponent call fails.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Collects EditTexts depth-first in child order. Tests rely on that order: in one attendee
     * list, index 0 and 1 belong to the first form and index 2 and 3 to the second. It returns the
     * list it was given, so the call can be used inline.
     */
    private static List<EditText> inputs(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                inputs(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void webPagesOpenWithTitleAndUrl() {
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        my.findViewById(R.id.tcsui_yhxy).performClick();
        WebViewActivity agreement = follow(my, WebViewActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.simple_title_center_text)).getText().toString());
        // The WebView is read as child 0 of the pull-to-refresh container, so that layout must
        // keep it as the first child.
        WebView web = (WebView) ((ViewGroup) agreement.findViewById(R.id.pullrefresh_webview)).getChildAt(0);
        assertEquals(MyActivity.agreementUrl, shadowOf(web).getLastLoadedUrl());
        View progress = agreement.findViewById(R.id.progressbar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The shadow WebView never finishes a page by itself, so the test calls the page-finished
        // callback of the screen's own client to check that the progress bar is hidden then.
        shadowOf(web).getWebViewClient().onPageFinished(web, MyActivity.agreementUrl);
        assertEquals(View.GONE, progress.getVisibility());
        my.findViewById(R.id.tab_my_gywm).performClick();
        // follow removed the first intent, so this one is the start caused by the second click.
        WebViewActivity about = follow(my, WebViewActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.simple_title_center_text)).getText().toString());
    }

    @Test
    public void eventDetailLoadsLikesSharesAndOpensMapAndAttendees() {
        // A different user likes event 301 first. The count the second user sees then includes a
        // like that is not theirs, and the check below proves the button shows the server's total,
        // not only this user's like.
        signIn("13900011005");
        AppTestSupport.Result liked = new AppTestSupport.Result();
        new ActivityApi().praise(liked, 301);
        idleUntil(liked::done);
        signIn("13900011001");
        ActivityDetailActivity detail = openEvent(301);
        assertEquals(String.valueOf(serverEvent(301).getPraiseCount()), text(detail, R.id.btn_like));
        assertEquals("理财沙龙", text(detail, R.id.tv_title));
        assertEquals("南宁市民族大道1号", text(detail, R.id.tv_address));
        assertEquals("免费", text(detail, R.id.tv_price));
        TextView like = detail.findViewById(R.id.btn_like);
        // The starting count comes from the button. The first click must add one both on screen
        // and on the server; the second click removes the like again, bringing the label back to
        // this value.
        int likes = Integer.parseInt(like.getText().toString());
        like.performClick();
        idleUntil(() -> "点赞成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(likes + 1), like.getText().toString());
        assertEquals(likes + 1, serverEvent(301).getPraiseCount());
        like.performClick();
        idleUntil(() -> "取消点赞!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(String.valueOf(likes), like.getText().toString());
        detail.findViewById(R.id.btn_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        GridView grid = sheet.findViewById(R.id.share_gridview);
        // Clicks position 0 of the share grid with a view taken from its adapter. The captured
        // share params must hold the event id, the current user's id and the text built from the
        // event title.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(ShareSDK.lastShareParams.getUrl().endsWith("activityPage.html?id=301&shareUserId=" + UserSession.userId));
        assertEquals("星河邀您一起参加#理财沙龙#", ShareSDK.lastShareParams.getText());
        detail.findViewById(R.id.tv_address).performClick();
        ActivityAddressActivity map = follow(detail, ActivityAddressActivity.class);
        // Event 301 has a single address, so its map gets exactly one marker.
        assertEquals(1, ((MapView) map.findViewById(R.id.map)).getMap().getMarkers().size());
        detail.findViewById(R.id.tv_attendee_list).performClick();
        follow(detail, ActivityListActivity.class);
    }

    @Test
    public void eventMediaPlaysAndMapShowsAMarkerPerAddress() {
        String video = AppTestSupport.server().baseUrl() + "/media/e2.mp4", audio = AppTestSupport.server().baseUrl() + "/media/e2.mp3";
        // Each URL gets a MediaInfo with a 1000 ms duration and no preparation delay. This tells
        // the shadow player how to handle those sources, so playback can reach the playing state
        // without real media.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ActivityDetailActivity detail = openEvent(302);
        // With two addresses, the label shows the first address and the count instead of a full
        // address.
        assertEquals("会场A等2个地址", text(detail, R.id.tv_address));
        assertEquals("100元", text(detail, R.id.tv_price));
        // the content's second entry is an https image link
        assertTrue(((ViewGroup) detail.findViewById(R.id.llyt_container)).getChildAt(1) instanceof ImageView);
        View videoView = detail.findViewById(R.id.vv_activity_video);
        assertEquals(View.VISIBLE, videoView.getVisibility());
        videoView.performClick();
        // Both the video and the audio view use the one player in the MediaPlayerManager
        // singleton. After the audio click the test waits until that same player has switched to
        // the audio source and is playing again.
        MediaPlayer player = MediaPlayerManager.getInstance().mediaPlayer;
        idleUntil(player::isPlaying);
        assertEquals(DataSource.toDataSource(video), shadowOf(player).getDataSource());
        detail.findViewById(R.id.av_activity_audio).performClick();
        idleUntil(() -> DataSource.toDataSource(audio).equals(shadowOf(player).getDataSource()) && player.isPlaying());
        detail.findViewById(R.id.tv_address).performClick();
        ActivityAddressActivity map = follow(detail, ActivityAddressActivity.class);
        List<MarkerOptions> markers = ((MapView) map.findViewById(R.id.map)).getMap().getMarkers();
        // Event 302 gets one marker per address, two in all. The second marker's latitude and the
        // longitude of the map's status target are checked against the event's data.
        assertEquals(2, markers.size());
        assertEquals(22.84, markers.get(1).getPosition().latitude, 1e-9);
        assertEquals(108.34, ((MapView) map.findViewById(R.id.map)).getMap().getMapStatusUpdate().target.longitude, 1e-9);
    }

    @Test
    public void signUpWithTwoAttendeesThenSeeTheTicket() {
        signIn("13900011002");
        AppConfig.getInstance().fetchConfig();
        // Waits until the fetched config host is the test server's base URL. The ticket page
        // builds its event link from that host, and the last assertion expects the link to start
        // with the base URL.
        idleUntil(() -> AppConfig.getInstance().getHost().equals(AppTestSupport.server().baseUrl()));
        ActivityDetailActivity detail = openEvent(301);
        detail.findViewById(R.id.btn_apply).performClick();
        // peek leaves the intent queued, so follow can still take it. A copy is kept here to send
        // the sign activity's result back to the detail page.
        Intent signIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        ActivitySignActivity sign = follow(detail, ActivitySignActivity.class);
        sign.findViewById(R.id.tv_add_user).performClick();
        // Adding a user adds a second form, and each form has a name field and a phone field, so
        // four inputs.
        assertEquals("2人", text(sign, R.id.tv_sign_user_amount));
        List<EditText> in = inputs(sign.findViewById(R.id.lly_activity_sign_user_list), new ArrayList<EditText>());
        assertEquals(4, in.size());
        in.get(0).setText("张三");
        in.get(1).setText("13900011002");
        in.get(3).setText("13900011012");
        sign.findViewById(R.id.btn_submit).performClick();
        // The second attendee's name is empty, so submitting shows the validation toast and the
        // form stays open.
        assertEquals("请填写参加人", ShadowToast.getTextOfLatestToast());
        assertFalse(sign.isFinishing());
        in.get(2).setText("李四");
        // the server session has ended: the sign-up asks for login, then goes through
        AppTestSupport.call(r -> new AccountApi().logout(r));
        sign.findViewById(R.id.btn_submit).performClick();
        Intent login = ArticleJobsTest.startedForResult(sign, 0);
        signIn("13900011002");
        // Sending RESULT_OK back after signing in again makes the form repeat the submit. It then
        // finishes with the success toast.
        shadowOf(sign).receiveResult(login, Activity.RESULT_OK, null);
        idleUntil(sign::isFinishing);
        assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
        // Sends the form's result code back to the detail page, which then changes the button from
        // apply to view tickets.
        shadowOf(detail).receiveResult(signIntent, shadowOf(sign).getResultCode(), null);
        assertEquals("查看票券", text(detail, R.id.btn_apply));
        detail.findViewById(R.id.btn_apply).performClick();
        ActivityTicketActivity ticket = follow(detail, ActivityTicketActivity.class);
        RecyclerView rows = ticket.findViewById(R.id.rv_activity);
        idleUntil(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getItemCount());
        // RecyclerView creates and binds child views only during layout. Measuring and laying it
        // out 4000 px tall makes all three rows exist before their texts are collected.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        List<String> shown = StartApp.texts(rows, new ArrayList<String>());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("南宁市民族大道1号", "2人", "张三", "13900011002", "李四", "13900011012")));
        ticket.findViewById(R.id.event_detail).performClick();
        WebViewActivity page = follow(ticket, WebViewActivity.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.pullrefresh_webview)).getChildAt(0);
        assertEquals(AppTestSupport.server().baseUrl() + "/tjV1.0/page/activityPage.html?id=301", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void mySignUpsListRefreshesAndOpensATicket() {
        signIn("13900011003");
        ActivityListActivity list = Robolectric.buildActivity(ActivityListActivity.class).setup().get();
        PullToRefreshBase<?> refresh = list.findViewById(R.id.prrl_activity);
        RecyclerView rows = (RecyclerView) refresh.getRefreshableView();
        // The new user has no sign-ups, so the first load must end with an empty list and no
        // refresh running.
        idleUntil(() -> !refresh.isRefreshing() && rows.getAdapter().getItemCount() == 0);
        // A pull run inside AppTestSupport.unreachable must still clear the refreshing state, so a
        // failed load does not leave the list stuck.
        AppTestSupport.unreachable(() -> {
            pull(refresh, true);
            idleUntil(() -> !refresh.isRefreshing());
        });
        AppTestSupport.Result r = new AppTestSupport.Result();
        // Signs up for event 301 through the API with two attendees. After a refresh, the list
        // should show one row for that sign-up with a ticket count of two.
        new ActivitySignUpApi().signUp(r, "{\"id\":301,\"users\":[{\"detail\":{\"参加人\":\"王五\",\"手机号码\":\"1\"}},{\"detail\":{\"参加人\":\"赵六\",\"手机号码\":\"2\"}}]}");
        idleUntil(r::done);
        pull(refresh, true);
        idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The second pull uses the other direction flag. The count must stay at one, so that pull
        // adds no duplicate rows.
        pull(refresh, false);
        idleUntil(() -> !refresh.isRefreshing());
        assertEquals(1, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        assertTrue(StartApp.texts(rows, new ArrayList<String>()).containsAll(Arrays.asList("理财沙龙", "2张", "待使用")));
        rows.getChildAt(0).performClick();
        RecyclerView tickets = follow(list, ActivityTicketActivity.class).findViewById(R.id.rv_activity);
        idleUntil(() -> tickets.getAdapter() != null);
        assertEquals(3, tickets.getAdapter().getItemCount());
        // Opening the event again now shows the view-tickets label, because this user has signed
        // up.
        assertEquals("查看票券", text(openEvent(301), R.id.btn_apply));
    }

    @Test
    public void signedOutLikeAndTicketAskForSignInThenResume() {
        signOut();
        ActivityDetailActivity detail = openEvent(301);
        detail.findViewById(R.id.btn_like).performClick();
        // The login request is started after the click's work has run, so the test waits for it to
        // be queued before taking it.
        idleUntil(() -> shadowOf(detail).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        signIn("13900011004");
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, null);
        idleUntil(() -> "点赞成功!".equals(ShadowToast.getTextOfLatestToast()));
        // serverEvent runs as the user who has just signed in, so getHasPraise reports that user's
        // like. It is 1 only if the like went through after login.
        assertEquals(1, serverEvent(301).getHasPraise());
        signOut();
        Event event = new Event();
        event.setId(301);
        ActivityTicketActivity ticket = Robolectric.buildActivity(ActivityTicketActivity.class, new Intent().putExtra("activity", event)).setup().get();
        idleUntil(() -> shadowOf(ticket).peekNextStartedActivityForResult() != null);
        login = shadowOf(ticket).getNextStartedActivityForResult();
        // A signed-out ticket screen asks for login as soon as it opens, using request code 200.
        // Its list adapter is set only after RESULT_OK comes back for that code.
        assertEquals(200, login.requestCode);
        signIn("13900011002");
        shadowOf(ticket).receiveResult(login.intent, Activity.RESULT_OK, null);
        RecyclerView rows = ticket.findViewById(R.id.rv_activity);
        idleUntil(() -> rows.getAdapter() != null);
    }

    @Test
    public void attendeeFormsAddAndDeleteAndBackSignsNothingUp() {
        signIn("13900011006");
        ActivityDetailActivity detail = openEvent(301);
        detail.findViewById(R.id.btn_apply).performClick();
        Intent signIntent = shadowOf(detail).peekNextStartedActivityForResult().intent;
        ActivitySignActivity sign = follow(detail, ActivitySignActivity.class);
        ViewGroup forms = sign.findViewById(R.id.lly_activity_sign_user_list);
        // While there is only one form, its first child is hidden.
        assertEquals(View.GONE, ((ViewGroup) forms.getChildAt(0)).getChildAt(0).getVisibility());
        sign.findViewById(R.id.tv_add_user).performClick();
        sign.findViewById(R.id.tv_add_user).performClick();
        assertEquals("3人", text(sign, R.id.tv_sign_user_amount));
        ((ViewGroup) forms.getChildAt(1)).getChildAt(0).performClick();
        ((ViewGroup) forms.getChildAt(1)).getChildAt(0).performClick();
        // Each click on child 0 of form 1 removes that form, and the next form moves up to index
        // 1. So two clicks on the same index take the count from 3 down to 1, leaving one form
        // with two inputs.
        assertEquals("1人", text(sign, R.id.tv_sign_user_amount));
        assertEquals(2, inputs(forms, new ArrayList<EditText>()).size());
        // Going back without submitting must leave the button label unchanged and the server's
        // sign-up count for this user at zero.
        sign.findViewById(R.id.layout_back).performClick();
        shadowOf(detail).receiveResult(signIntent, shadowOf(sign).getResultCode(), null);
        assertEquals("报名", text(detail, R.id.btn_apply));
        assertEquals(0, serverEvent(301).getSignUp());
    }

    @Test
    public void weChatReturnShowsTheMessageOrOpensTheApp() {
        WXEntryActivity show = Robolectric.buildActivity(WXEntryActivity.class, new Intent()
                .putExtra("_wxapi_command_type", 4).putExtra("_wxappextendobject_extInfo", "id=301")).setup().get();
        assertEquals("id=301", ShadowToast.getTextOfLatestToast());
        assertTrue(show.isFinishing());
        // Command type 3 starts LaunchActivity instead.
        WXEntryActivity get = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("_wxapi_command_type", 3)).setup().get();
        assertEquals(LaunchActivity.class.getName(), shadowOf(get).getNextStartedActivity().getComponent().getClassName());
        // WeChat returns to <package>.wxapi.WXEntryActivity
        Intent back = new Intent().setClassName("com.gx.tjsq", "com.gx.tjsq.wxapi.WXEntryActivity");
        // The package-and-class intent resolves to a manifest entry. A non-null targetActivity
        // means that entry is an alias for the real class, and exported is required so the outside
        // app can start it.
        ActivityInfo entry = get.getPackageManager().resolveActivity(back, 0).activityInfo;
        assertEquals(WXEntryActivity.class.getName(), entry.targetActivity);
        assertTrue(entry.exported);
    }
}

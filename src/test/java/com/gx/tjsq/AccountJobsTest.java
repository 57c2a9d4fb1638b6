/*
 * Robolectric tests that drive the account screens against the CommunityServer that AppTestSupport
 * starts once per process. Each test builds activities, types into their views and clicks. It then
 * calls idleUntil, which pumps the main looper until an asynchronous answer shows up as a toast, a
 * finishing activity or a UserSession field. Results are checked on three sides: the screen, the
 * static UserSession state, and a fresh server read through serverUser. The server and UserSession
 * persist across tests, so the tests that sign in each use a different phone number, keeping one
 * test's server-side account apart from another's.
 */
package com.gx.tjsq;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gx.tjsq.api.AccountApi;
import com.gx.tjsq.api.ProfileApi;
import com.gx.tjsq.framework.UserSession;
import com.gx.tjsq.model.UserInfo;
import com.gx.tjsq.util.ImageMediaLoader;
import com.gx.tjsq.view.AccountBindActivity;
import com.gx.tjsq.view.LoginActivity;
import com.gx.tjsq.view.MyInfoActivity;
import com.gx.tjsq.view.OpenAccountActivity;
import com.gx.tjsq.view.SetPasswordActivity;
import com.gx.tjsq.view.activity.AlbumActivity2;
import com.gx.tjsq.view.activity.UserImagePreviewActivity;
import com.gx.tjsq.view.activity.UserLoginActivity;
import com.tj.framework.image.ClipResult;
import com.tj.framework.image.PictureClipActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import static com.gx.tjsq.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // server() starts the shared server on first use, and on every call resets the ApiHost
        // system property to its base URL. Each test therefore begins pointed at it, even if an
        // earlier test redirected the app.
        AppTestSupport.server();
    }

    /**
     * Reads the profile from the server through ProfileApi, not from UserSession. A non-zero code
     * gives null, which logOut relies on after sign-out.
     */
    private static UserInfo serverUser() {
        AppTestSupport.Result info = new AppTestSupport.Result();
        new ProfileApi().loadUserInfo(info);
        // done turns true on success or on failure. After a failure code stays Integer.MIN_VALUE,
        // so the method returns null rather than throwing.
        idleUntil(info::done);
        return info.code == 0 ? (UserInfo) info.data : null;
    }

    @Test
    public void signInWithSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.edit_phone_number);
        EditText code = login.findViewById(R.id.edit_password);
        TextView send = login.findViewById(R.id.btn_forgot_password);
        // With an empty phone the check fails before any request, so the toast is already present
        // without idling.
        send.performClick();
        assertEquals("电话号码输入错误", ShadowToast.getTextOfLatestToast());
        phone.setText("13900007001");
        send.performClick();
        idleUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // While the countdown runs, the send button is disabled and its text becomes a
        // seconds-remaining message.
        assertFalse(send.isClickable());
        assertTrue(send.getText().toString().endsWith("秒后可重新发送"));
        String sent = AppTestSupport.server().lastCode("13900007001");
        // Picks a code that surely differs from the one sent: if the server sent 000000, 111111 is
        // typed, otherwise 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the screen open, so the same screen can retry with the real code.
        assertFalse(login.isFinishing());
        code.setText(sent);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // UserSession is filled after the screen finishes, so the test waits for it separately.
        idleUntil(() -> "13900007001".equals(UserSession.phone));
        assertEquals("13900007001", serverUser().getPhone());
        // Advances the simulated clock 61 seconds, past the end of the countdown, which then
        // restores the button's text and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void demoSignIn() {
        UserLoginActivity screen = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        EditText user = screen.findViewById(R.id.edt_username), pass = screen.findViewById(R.id.edt_password);
        View progress = screen.findViewById(R.id.pb_login);
        user.setText("demo");
        pass.setText("1234");
        screen.findViewById(R.id.btn_login).performClick();
        // The progress bar is shown at once on click, before any answer arrives.
        assertEquals(View.VISIBLE, progress.getVisibility());
        idleUntil(() -> progress.getVisibility() == View.GONE);
        // The password "1234" is refused and "123" below is accepted. In both cases the progress
        // bar is hidden again before the toast is checked.
        assertEquals("login failed", ShadowToast.getTextOfLatestToast());
        pass.setText("123");
        screen.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> progress.getVisibility() == View.GONE);
        assertEquals("demo login success , to MainActivity", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.btn_register).performClick();
        // Joining both fields into one string checks in a single assert that register cleared them
        // both.
        assertEquals("", user.getText().toString() + pass.getText());
    }

    /** The title bar's right view, its last child. */
    private static View rightView(Activity screen, int bar) {
        ViewGroup titleBar = screen.findViewById(bar);
        // The right-hand action is taken to be the bar's last child, whatever its count.
        return titleBar.getChildAt(titleBar.getChildCount() - 1);
    }

    /**
     * Waits until the latest dialog is showing, then asserts its R.id.title text. A still-showing
     * dialog from an earlier step with a different title fails here rather than being used.
     */
    private static Dialog dialogShowing(String text) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, ((TextView) dialog.getWindow().findViewById(R.id.title)).getText().toString());
        return dialog;
    }

    private static AccountBindActivity bind(String number) {
        // A new screen per call. Callers wait for the outcome themselves, since the click only
        // starts the request.
        AccountBindActivity screen = Robolectric.buildActivity(AccountBindActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_account_input)).setText(number);
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void bindFundAccountAndOpenAccountPage() {
        AppTestSupport.signIn("13900007003");
        bind("");
        // The empty number is refused locally, so no idling is needed.
        assertEquals("请输入资金账号", ShadowToast.getTextOfLatestToast());
        bind("99999");
        idleUntil(() -> "资金账号不存在!".equals(ShadowToast.getTextOfLatestToast()));
        AccountBindActivity screen = bind("10002");
        // A known number first asks for confirmation naming the account holder. The bind happens
        // only after OK in that dialog.
        dialogShowing("请确认这是李四的资金账号么?").getWindow().findViewById(R.id.btn_ok).performClick();
        idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The holder's name reaches both the local session and the server profile.
        assertEquals("李四", UserSession.realName);
        assertEquals("李四", serverUser().getRealName());
        // another user cannot take the bound account
        AppTestSupport.signIn("13900007004");
        screen = bind("10002");
        dialogShowing("请确认这是李四的资金账号么?").getWindow().findViewById(R.id.btn_ok).performClick();
        // The second user gets the same not-found toast for an account already bound to someone
        // else, and stays on the screen.
        idleUntil(() -> "资金账号不存在!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(serverUser().isCustomer());
        // the open-account page: "暂不开户" returns through the bind screen
        screen.findViewById(R.id.btn_bind).performClick();
        // Robolectric does not run started activities, so the page is built by hand from the
        // captured intent.
        Intent open = shadowOf(screen).getNextStartedActivityForResult().intent;
        OpenAccountActivity page = Robolectric.buildActivity(OpenAccountActivity.class, open).setup().get();
        rightView(page, R.id.simple_title_bar).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // The page's RESULT_OK is delivered back by hand, which makes the bind screen finish too.
        shadowOf(screen).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void setPasswordAcceptsFiveDigitsAndOneDigitOrLetter() throws Exception {
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class).setup().get();
        // Reads the private passwordService field by reflection. It stays null until a submit
        // passes the input check, so null means the input was refused.
        Field service = SetPasswordActivity.class.getDeclaredField("passwordService");
        service.setAccessible(true);
        // Refused inputs: empty, four digits and a letter, five digits and two letters, a letter
        // first, and five digits and an underscore. The assert message is the input itself.
        for (String bad : new String[] {"", "1234a", "12345ab", "a2345b", "12345_"}) {
            ((EditText) screen.findViewById(R.id.password_edit)).setText(bad);
            screen.findViewById(R.id.password_submit).performClick();
            assertNull(bad, service.get(screen));
        }
        ((EditText) screen.findViewById(R.id.password_edit)).setText("12345a");
        screen.findViewById(R.id.password_submit).performClick();
        assertNotNull(service.get(screen));
    }

    private static MyInfoActivity myInfo(String phone) {
        // Signs in through the API, then reloads UserSession and waits for this phone. The screen
        // is built only after the session holds this user.
        AppTestSupport.signIn(phone);
        UserSession.loadUserInfo();
        idleUntil(() -> phone.equals(UserSession.phone));
        return Robolectric.buildActivity(MyInfoActivity.class).setup().get();
    }

    private static void input(MyInfoActivity screen, int row, String title, String text) {
        // Clicking a profile row opens the edit dialog. The title check makes sure the right
        // dialog gets the text.
        screen.findViewById(row).performClick();
        Dialog dialog = dialogShowing(title);
        ((EditText) dialog.getWindow().findViewById(R.id.editText)).setText(text);
        dialog.getWindow().findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void editNicknameAndSignature() {
        MyInfoActivity screen = myInfo("13900007005");
        TextView name = screen.findViewById(R.id.txt_user_nickname), sign = screen.findViewById(R.id.txt_user_signature);
        // The screen starts with the nickname from UserSession.
        assertEquals(UserSession.nickname, name.getText().toString());
        // the dialog keeps 10 characters of a longer nickname
        input(screen, R.id.layout_user_nickname, "编辑昵称", "七号用户的新昵称很长啊");
        idleUntil(() -> "更换昵称成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("七号用户的新昵称很长", name.getText().toString());
        // an empty signature sends nothing and changes nothing
        String before = sign.getText().toString();
        input(screen, R.id.layout_user_desc, "编辑签名", "");
        // An empty signature sends no request, so there is nothing to wait for. One simulated
        // second passes before checking nothing changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(before, sign.getText().toString());
        input(screen, R.id.layout_user_desc, "编辑签名", "今天也要加油");
        idleUntil(() -> "更换签名成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("今天也要加油", sign.getText().toString());
        // Both edits are confirmed on the server, not only on the screen.
        UserInfo stored = serverUser();
        assertEquals("七号用户的新昵称很长", stored.getNickname());
        assertEquals("今天也要加油", stored.getSignature());
    }

    @Test
    public void logOut() {
        MyInfoActivity screen = myInfo("13900007006");
        screen.findViewById(R.id.txt_quit_login).performClick();
        // Cancel leaves the server session alone; the server still returns this user's profile.
        dialogShowing("确定退出登录?").getWindow().findViewById(R.id.btn_cancel).performClick();
        assertEquals("13900007006", serverUser().getPhone());
        screen.findViewById(R.id.txt_quit_login).performClick();
        dialogShowing("确定退出登录?").getWindow().findViewById(R.id.btn_ok).performClick();
        idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.loggedIn);
        // After logout the server has no session, so serverUser gets a non-zero code and returns
        // null.
        assertNull(serverUser());
    }

    /**
     * Depth-first walk that clicks every TextView whose whole text equals the given text, not just
     * the first. A view is checked before its children.
     */
    private static void clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            clickText(((ViewGroup) view).getChildAt(i), text);
        }
    }

    /**
     * Opens the options dialog from the title bar's right view, clicks the matching option in the
     * latest dialog, and returns the next activity started for result.
     */
    private static ShadowActivity.IntentForResult pick(UserImagePreviewActivity preview, String option) {
        rightView(preview, R.id.title_bar).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
        return shadowOf(preview).getNextStartedActivityForResult();
    }

    @Test
    public void changeAvatarThroughAlbumAndCrop() throws Exception {
        MyInfoActivity info = myInfo("13900007007");
        info.findViewById(R.id.txt_user_photo).performClick();
        // The photo row opens the preview screen for result; the preview is then built from that
        // intent.
        Intent previewIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        UserImagePreviewActivity preview = Robolectric.buildActivity(UserImagePreviewActivity.class, previewIntent).setup().get();
        // the camera: its photo goes to the crop; backing out of the crop changes nothing
        ShadowActivity.IntentForResult camera = pick(preview, "拍照");
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A fake camera result carries an 80×60 bitmap in the "data" extra.
        Intent shot = new Intent().putExtra("data", Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888));
        shadowOf(preview).receiveResult(camera.intent, Activity.RESULT_OK, shot);
        // The preview forwards the camera photo to PictureClipActivity.
        Intent clip = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(PictureClipActivity.class.getName(), clip.getComponent().getClassName());
        shadowOf(preview).receiveResult(clip, Activity.RESULT_CANCELED, null);
        assertFalse(preview.isFinishing());
        // the album: a photo file in the media store
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.png");
        Uri uri = preview.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Cursor stored = preview.getContentResolver().query(uri, new String[] {"_data"}, null, null, null);
        stored.moveToFirst();
        File photo = new File(stored.getString(0));
        stored.close();
        photo.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the loader keeps the first app's media store for the process: start and leave it fresh
        Field loader = ImageMediaLoader.class.getDeclaredField("instance");
        loader.setAccessible(true);
        loader.set(null, null);
        Intent albumIntent = pick(preview, "从手机相册选择").intent;
        AlbumActivity2 album = Robolectric.buildActivity(AlbumActivity2.class, albumIntent).setup().get();
        // Cleared again so a later test's album does not inherit this test's media store.
        loader.set(null, null);
        GridView grid = album.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        // getView builds a cell outside any layout; clicking its photo picks it and sets RESULT_OK
        // on the album.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.photo_image).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        // The album answers with null data; the preview then starts the crop from the picked
        // photo.
        shadowOf(preview).receiveResult(albumIntent, Activity.RESULT_OK, null);
        clip = shadowOf(preview).getNextStartedActivityForResult().intent;
        PictureClipActivity crop = Robolectric.buildActivity(PictureClipActivity.class, clip).setup().get();
        crop.findViewById(R.id.ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // Kept before the result is delivered, because the preview clears ClipResult.clippedBitmap
        // when it consumes it, as the next assert shows.
        Bitmap cropped = ClipResult.clippedBitmap;
        shadowOf(preview).receiveResult(clip, Activity.RESULT_OK, null);
        assertNull(ClipResult.clippedBitmap);
        idleUntil(preview::isFinishing);
        assertEquals("更换头像成功!", ShadowToast.getTextOfLatestToast());
        // The upload stores the avatar under the server's upload path, and UserSession and the
        // server profile end up with the same URL.
        assertTrue(UserSession.avatarUrl.startsWith(AppTestSupport.server().baseUrl() + "/upload/djsq_android/"));
        assertEquals(UserSession.avatarUrl, serverUser().getAvatarUrl());
        shadowOf(info).receiveResult(previewIntent, Activity.RESULT_OK, null);
        ImageView avatar = info.findViewById(R.id.img_user_photo);
        // assertSame shows the profile screen displays the very bitmap the crop produced, not a
        // reloaded copy.
        assertSame(cropped, ((BitmapDrawable) avatar.getDrawable()).getBitmap());
    }

    @Test
    public void signInChecksAndUnlockGoesOnToBinding() {
        // The "unlock" extra makes a successful sign-in continue to the binding screen.
        Intent unlock = new Intent().putExtra("from_where", "unlock");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, unlock).setup().get();
        EditText phone = login.findViewById(R.id.edit_phone_number), code = login.findViewById(R.id.edit_password);
        // An invalid phone number is refused by the get-code button before any request is sent.
        phone.setText("16900007002");
        login.findViewById(R.id.btn_forgot_password).performClick();
        assertEquals("电话号码输入错误", ShadowToast.getTextOfLatestToast());
        phone.setText("13900007002");
        login.findViewById(R.id.btn_login).performClick();
        // With the code empty, login asks for both fields before checking the number.
        assertEquals("请输入手机号码和验证码", ShadowToast.getTextOfLatestToast());
        code.setText("123456");
        // A ten-digit phone number is refused by login with its own toast, which differs from the
        // get-code button's.
        phone.setText("1390000700");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号码输入错误", ShadowToast.getTextOfLatestToast());
        // a code works once
        phone.setText("13900007002");
        login.findViewById(R.id.btn_forgot_password).performClick();
        // Waits until the server has recorded a code for this phone before typing it.
        idleUntil(() -> AppTestSupport.server().lastCode("13900007002") != null);
        code.setText(AppTestSupport.server().lastCode("13900007002"));
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(AccountBindActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A second screen reuses the code that just succeeded; the server rejects it, so a code is
        // single-use.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) again.findViewById(R.id.edit_phone_number)).setText("13900007002");
        ((EditText) again.findViewById(R.id.edit_password)).setText(code.getText());
        again.findViewById(R.id.btn_login).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void signedOutProfileChangesAreRefused() {
        AppTestSupport.Result out = new AppTestSupport.Result();
        // Ends the server session, then clears UserSession, so the app and the server both see no
        // user.
        new AccountApi().logout(out);
        idleUntil(out::done);
        UserSession.clearSession();
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        // A profile change while signed out sends the user to LoginActivity instead of saving.
        input(info, R.id.layout_user_nickname, "编辑昵称", "无会话");
        idleUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        info.findViewById(R.id.txt_quit_login).performClick();
        // Logout while signed out is refused with a please-sign-in toast, and the screen stays
        // open.
        dialogShowing("确定退出登录?").getWindow().findViewById(R.id.btn_ok).performClick();
        idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(info.isFinishing());
        UserImagePreviewActivity preview = Robolectric.buildActivity(UserImagePreviewActivity.class).setup().get();
        ClipResult.clippedBitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // Request code 302 and a bitmap planted in ClipResult go straight into onActivityResult.
        // Signed out, the upload fails and no avatar URL is stored.
        preview.onActivityResult(302, Activity.RESULT_OK, null);
        idleUntil(() -> "图片上传失败!".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preview.isFinishing());
        assertEquals("", UserSession.avatarUrl);
    }
}

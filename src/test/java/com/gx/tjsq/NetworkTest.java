/*
 * Checks the app's API classes against the test server started by AppTestSupport.server(). Each
 * request writes into an AppTestSupport.Result, and the test reads code, message or data only
 * after idleUntil sees done. The tests cover a signed-in profile load, the server's refusal of a
 * wrong verification code, and the code a profile load gets after logout.
 */
package com.gx.tjsq;

import com.gx.tjsq.api.AccountApi;
import com.gx.tjsq.api.ProfileApi;
import com.gx.tjsq.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.gx.tjsq.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void setUp() {
        AppTestSupport.server();
    }

    @Test
    public void signInThenLoadUserInfo() {
        AppTestSupport.Result login = AppTestSupport.signIn("13900000001");
        assertEquals(0, login.code);
        AppTestSupport.Result info = new AppTestSupport.Result();
        new ProfileApi().loadUserInfo(info);
        idleUntil(info::done);
        assertEquals(0, info.code);
        // The profile comes back as a UserInfo whose phone is the one that signed in.
        assertEquals("13900000001", ((UserInfo) info.data).getPhone());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        AppTestSupport.Result sent = new AppTestSupport.Result();
        new AccountApi().requestVerifyCode(sent, "13900000002");
        idleUntil(sent::done);
        AppTestSupport.Result login = new AppTestSupport.Result();
        // Picks a code that cannot match the one the server just issued: if its last code for this
        // phone is "000000" the test sends "111111", otherwise "000000".
        String wrong = "000000".equals(AppTestSupport.server().lastCode("13900000002")) ? "111111" : "000000";
        new AccountApi().loginByVerifyCode(login, "13900000002", wrong);
        idleUntil(login::done);
        assertEquals(-1, login.code);
        // The message is the server's own text, passed through unchanged.
        assertEquals("验证码错误", login.message);
    }

    @Test
    public void withoutSessionTheServerAnswersMinus999() {
        AppTestSupport.Result logout = new AppTestSupport.Result();
        new AccountApi().logout(logout);
        idleUntil(logout::done);
        AppTestSupport.Result info = new AppTestSupport.Result();
        new ProfileApi().loadUserInfo(info);
        idleUntil(info::done);
        // After logout the server answers -999 instead of 0 or -1.
        assertEquals(-999, info.code);
    }
}

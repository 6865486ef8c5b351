/*
 * Drives the login screen under Robolectric, each test from a fresh AppHost launch. The tests
 * check that the screen has its fields, that the policy tick stops a login before any request is
 * sent, and that a successful login does not store the typed password among the app's preferences.
 */
package cn.melleria.app.pkb;

import android.widget.EditText;

import cn.melleria.app.pkb.host.AppHost;
import com.prisatro.basefoundation.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void startsIntoLoginScreenWithItsFields() {
        AppHost host = new AppHost().launch();
        assertEquals(CJ_LoginActivity.class, host.current().getClass());
        assertTrue(host.find("editText_loginAccount") instanceof EditText);
        assertTrue(host.find("editText_loginPwd") instanceof EditText);
        // These two calls only check that the views exist. Apply.shown treats an
        // IllegalArgumentException from find as a missing view, so find fails the test here if
        // either id is absent.
        host.find("button_login");
        host.find("imageBtn_login_selPolicy");
    }

    @Test
    public void loginNeedsThePolicyTick() {
        AppHost host = new AppHost().launch();
        host.type("editText_loginAccount", "zhangsan");
        host.type("editText_loginPwd", "123456");
        host.tap("button_login");
        assertTrue(host.newToasts().contains("请阅读并勾选协议"));
        assertEquals(CJ_LoginActivity.class, host.current().getClass());
        // The back end's request log has no login.app entry, so the refusal happened in the app
        // and no request was sent.
        assertFalse(host.backend().log.stream().anyMatch(l -> l.contains("login.app")));
    }

    /** The password typed at login is not kept in the app's preferences. */
    @Test
    public void theTypedPasswordIsNotKept() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        assertTrue(host.newToasts().contains("登录成功"));
        // The check looks at every stored value under any key, so the test fails if the password
        // is kept anywhere in the preferences.
        assertFalse(SPUtils.getAllKeyValue(host.current()).containsValue("123456"));
    }
}

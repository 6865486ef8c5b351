/*
 * Each test makes a new AppHost, launches the app and logs in or tries to, against the host's
 * backend. It then checks the screen that is showing, new toasts, dialog texts, backend rows and
 * log, or the intents sent outside the app. No state is shared between tests except what AppHost
 * keeps.
 */
package cn.melleria.app.pkb.main;

import android.widget.TextView;

import cn.melleria.app.pkb.CJ_LoginActivity;
import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.main2.Main2Activity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_PushMessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void goodPasswordOpensTheMainScreenWithTheServersMenu() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        assertEquals(Main2Activity.class, host.current().getClass());
        host.find("rv");
        assertEquals("业务中心", ((TextView) host.find("tvGroupTitle")).getText().toString());
        assertTrue(host.newToasts().contains("登录成功"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        AppHost host = new AppHost().launch().login("zhangsan", "wrong");
        assertEquals(CJ_LoginActivity.class, host.current().getClass());
        assertTrue(host.newToasts().contains("用户名或密码错误"));
    }

    /**
     * Besides the toast, the test checks that the backend log has no login.app entry, so an empty
     * account must be refused before any request is sent.
     */
    @Test
    public void emptyAccountIsRefusedBeforeAnyRequest() {
        AppHost host = new AppHost().launch().login("", "123456");
        assertTrue(host.newToasts().contains("用户名不能为空"));
        assertFalse(host.backend().log.stream().anyMatch(l -> l.contains("login.app")));
    }

    @Test
    public void aDeviceMustBeBoundBeforeLogin() {
        // The test expects lisi's login to bring up a binding dialog first. Tapping agree once
        // confirms the binding and once more dismisses the success dialog. Then the login button
        // is tapped again, which must reach the main screen.
        AppHost host = new AppHost().launch().login("lisi", "654321");
        assertTrue(host.dialogTexts().get(0).startsWith("绑定设备"));
        host.tap("button_privatePolicy_agree");
        assertTrue(host.dialogTexts().get(0).contains("设备绑定成功，请重新登录"));
        host.tap("button_privatePolicy_agree");
        host.tap("button_login");
        assertEquals(Main2Activity.class, host.current().getClass());
    }

    @Test
    public void readingAMessageMarksItRead() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.tapText("消息");
        host.row("listView_pushMsg", 0);
        assertEquals(CJ_PushMessageDetailActivity.class, host.current().getClass());
        // The backend row n3001 is taken to be the message behind list row 0. Its readFlag must be
        // "1" once the detail screen has opened.
        Map<String, Object> message = host.backend().find("messages", "id", "n3001");
        assertEquals("1", message.get("readFlag"));
        // After going back, the list row must show 已读, so the list must reflect the changed flag.
        host.back();
        assertEquals("已读", ((TextView) host.find("textView_pushMsgIsRead")).getText().toString());
    }

    @Test
    public void theMeTabShowsTheUser() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.tapText("我的");
        assertEquals("张三", ((TextView) host.find("tvUserName")).getText().toString());
        assertEquals("华东督导一组", ((TextView) host.find("tvUserRegion")).getText().toString());
    }

    @Test
    public void aMandatoryNewerVersionIsDownloadedAndHandedToTheInstaller() {
        AppHost host = new AppHost().launch();
        // The first appVersion row is edited before login so that the version check during login
        // sees version 2664 as mandatory. The downloaded file must then be named pankubao_2664.apk
        // and handed on in a VIEW intent.
        Map<String, Object> version = host.backend().table("appVersion").get(0);
        version.put("version", "2664");
        version.put("mandatoryUpdate", "1");
        host.login("zhangsan", "123456");
        assertTrue(host.dialogTexts().contains("APP已更新 | 请更新最新版本！！！ | 确定"));
        host.tapText("确定");
        host.tapText("安装");
        assertTrue(host.externalIntents().stream().anyMatch(i -> i.startsWith("android.intent.action.VIEW ") && i.endsWith("pankubao_2664.apk")));
    }

    @Test
    public void aMenuTheAppDoesNotHandleShowsItsToast() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        // For a menu entry with no screen, the app must stay on Main2Activity and show the 功能暂未开放
        // toast.
        host.openMenu("风险预警");
        assertEquals(Main2Activity.class, host.current().getClass());
        assertTrue(host.newToasts().contains("功能暂未开放"));
    }
}

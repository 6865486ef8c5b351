package cn.melleria.app.pkb.settings;

import android.app.Activity;
import android.widget.TextView;

import cn.melleria.app.pkb.CJ_LoginActivity;
import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.host.BluetoothDevices;
import cn.melleria.app.pkb.pages.main.view.CJ_BaseWebActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_SettingActivity2;

import com.prisatro.basefoundation.tools.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 1: settings (menu 5000): the PDA reader setup, the policy pages, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static boolean shown(AppHost host, String id) {
        try {
            host.find(id);
            return true;
        } catch (IllegalArgumentException notShown) {
            return false;
        }
    }

    /** The scan lists the reader, a tap connects it and its address is kept; logout closes every screen. */
    @Test
    public void connectsTheReaderAndLogsOut() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        Activity main = host.current();
        host.openMenu("设置");
        assertEquals(CJ_SettingActivity2.class, host.current().getClass());
        host.tap("fiPDA");
        assertEquals(CJ_PDASettingActivity.class, host.current().getClass());
        assertFalse(shown(host, "view_connectPdaDevice"));
        host.pda("on");
        // an OBD box nearby advertises too, but only readers are listed
        host.obd("LFV3A28K8N3000011", 80);
        host.tap("tv_search_pda");
        host.waitFor(1500);
        assertEquals(1, ((android.widget.ListView) host.find("listview_pdaSetting")).getAdapter().getCount());
        assertEquals(BluetoothDevices.PDA_NAME, text(host, "textView_pdaSettingList_pdaName"));
        host.row("listview_pdaSetting", 0);
        assertEquals("已连接", text(host, "textView_connectPdaStatus"));
        assertEquals(BluetoothDevices.PDA_ADDRESS, text(host, "textView_connectPdaAddress"));
        assertEquals(BluetoothDevices.PDA_ADDRESS, SPUtils.getValue(host.current(), "ConnectPDAAddress", ""));
        host.pda("E2801160600002AB12340003");
        assertEquals("标签: E2801160600002AB12340003", text(host, "textView_pdaSetting_labelName"));
        host.back();
        // the kept reader shows as connected when the setup opens again
        host.tap("fiPDA");
        assertEquals("已连接设备", text(host, "textView_deviceConnectTag"));
        assertEquals(BluetoothDevices.PDA_NAME, text(host, "textView_connectPdaName"));
        host.back();

        host.tap("tvLoginOut");
        assertTrue(host.dialogTexts().contains("确定退出登录吗？ | 取消 | 确定"));
        host.tapText("取消");
        assertEquals(CJ_SettingActivity2.class, host.current().getClass());
        assertTrue(host.dialogTexts().isEmpty());
        host.tap("tvLoginOut");
        host.tapText("确定");
        assertEquals(CJ_LoginActivity.class, host.current().getClass());
        assertTrue(main.isFinishing() || main.isDestroyed());
    }

    /** The reader switched off drops the link: the card says so and asks to reconnect by a tap, which works once it is on. */
    @Test
    public void aDroppedReaderIsReconnectedFromItsCard() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("设置");
        host.tap("fiPDA");
        host.pda("on");
        host.tap("tv_search_pda");
        host.waitFor(1500);
        host.row("listview_pdaSetting", 0);
        host.pda("off");
        assertEquals("设备连接断开", text(host, "textView_connectPdaStatus"));
        assertEquals("暂无已连接设备", text(host, "textView_deviceConnectTag"));
        assertTrue(shown(host, "tv_hint"));
        host.pda("on");
        host.tap("view_connectPdaDevice");
        assertEquals("已连接", text(host, "textView_connectPdaStatus"));
        assertFalse(shown(host, "tv_hint"));
    }

    /** The privacy policy and the service agreement open in the app's web page screen. */
    @Test
    public void opensThePolicyPages() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("设置");
        host.tap("fiPrivacy");
        assertEquals(CJ_BaseWebActivity.class, host.current().getClass());
        assertEquals("隐私政策", text(host, "text_navTitle"));
        host.back();
        host.tap("fiService");
        assertEquals("服务协议", text(host, "text_navTitle"));
        host.back();
        assertFalse(host.current() instanceof CJ_BaseWebActivity);
    }

    /** The me tab's clear cache asks first; confirmed, the local data is emptied. */
    @Test
    public void clearsTheLocalCacheAfterAsking() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.tapText("我的");
        host.tap("fiClear");
        assertTrue(host.dialogTexts().contains("确认清理缓存数据 | 取消 | 确定"));
        host.tapText("取消");
        assertTrue(host.dialogTexts().isEmpty());
        host.newToasts();
        host.tap("fiClear");
        host.tapText("确定");
        assertTrue(host.newToasts().contains("清理完成"));
        host.tap("fiSetting");
        assertEquals(CJ_SettingActivity2.class, host.current().getClass());
    }
}

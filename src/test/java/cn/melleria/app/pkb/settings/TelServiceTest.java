package cn.melleria.app.pkb.settings;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.main2.Main2Activity;
import cn.melleria.app.pkb.pages.other.view.CJ_TelServiceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the service line (menu 5002 and the workbench bar's button): its events and its numbers. */
@RunWith(RobolectricTestRunner.class)
public class TelServiceTest {

    /** The menu cell 客服热线 (5002) of the workbench (not the bar's button of the same name). */
    private static View menuCell(View v) {
        if (v instanceof TextView && "tvItem".equals(idName(v)) && "客服热线".contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = menuCell(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String idName(View v) {
        return v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
    }

    /** From the menu cell and from the bar's button: the nine events listed, both numbers called, the account copied. */
    @Test
    public void listsTheEventsAndCallsTheNumbers() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) host.find("rv");
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        host.settle();
        View cell = menuCell(host.current().getWindow().getDecorView());
        while (!cell.isClickable()) cell = (View) cell.getParent();
        cell.performClick();
        host.settle();
        assertEquals(CJ_TelServiceActivity.class, host.current().getClass());
        assertEquals(9, ((LinearLayout) host.find("ll_tel_service_content")).getChildCount());
        host.back();
        assertEquals(Main2Activity.class, host.current().getClass());

        // the bar's button (the other tabs' bars hold a hidden button with the same id)
        host.tapText("客服热线");
        assertEquals(CJ_TelServiceActivity.class, host.current().getClass());
        host.tap("tv_tel_0");
        host.tap("tv_tel_2");
        assertEquals("android.intent.action.CALL tel:13800000001", host.externalIntents().get(host.externalIntents().size() - 2));
        assertEquals("android.intent.action.CALL tel:13800000002", host.externalIntents().get(host.externalIntents().size() - 1));
        host.tap("tv_copy");
        assertTrue(host.newToasts().contains("复制成功"));
        ClipboardManager cm = (ClipboardManager) host.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1000000001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** Without the phone permission no call is made and the screen says why. */
    @Test
    public void deniedPhonePermissionMakesNoCall() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        host.tapText("客服热线");
        Activity tel = host.current();
        shadowOf(tel.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        int calls = host.externalIntents().size();
        host.newToasts();
        host.tap("tv_tel_0");
        // the user answers the system's permission question with "deny"
        tel.onRequestPermissionsResult(100, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        host.settle();
        assertTrue(host.newToasts().contains("拒绝拨打电话权限，此功能不可用"));
        assertEquals(calls, host.externalIntents().size());
    }
}

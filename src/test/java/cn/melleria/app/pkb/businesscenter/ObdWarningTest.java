/*
 * Walks a supervisor through checking an OBD warning: from the warning list into one warning's
 * check list, then into the add screen, and back out through two submits. openCheckAdd leaves the
 * host on the add screen after asserting that the list holds three warnings and that an empty
 * check list cannot be submitted. The tests then fill the add form step by step, tapping the
 * nav-right submit between steps so that each missing field is rejected in order. Results are
 * confirmed on screen and in the fake backend's stored rows.
 */
package cn.melleria.app.pkb.businesscenter;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdWarningActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdWarningCheckActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdWarningCheckAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Menu 1003 OBD管理, OBD预警管理: a warning is checked (with photos as evidence) and submitted. */
@RunWith(RobolectricTestRunner.class)
public class ObdWarningTest {

    /** Opens the check of the pulled-out warning of LBVFA1101PSK10001 and its add screen. */
    private static AppHost openCheckAdd() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("OBD管理");
        host.row("listView_obdManage", 3); // OBD预警管理
        assertEquals(CJ_ObdWarningActivity.class, host.current().getClass());
        // Three warnings are expected for zhangsan before any check exists.
        assertEquals(3, ((ListView) host.find("listview_obdWarningList")).getAdapter().getCount());
        host.tapText("车架号: LBVFA1101PSK10001");
        assertEquals(CJ_ObdWarningCheckActivity.class, host.current().getClass());
        // Submitting the check list before any detail is added is refused with a dialog.
        host.tap("btn_navRight");
        assertTrue(host.dialogTexts().contains("请先新增明细! "));
        host.tap("button_obdWarningCheckList_addWarning");
        assertEquals(CJ_ObdWarningCheckAddActivity.class, host.current().getClass());
        return host;
    }

    /**
     * Opens a picker with its button, then taps the option by its visible text, which must be on
     * screen after the first tap.
     */
    private static void choose(AppHost host, String buttonId, String option) {
        host.tap(buttonId);
        host.tapText(option);
    }

    /**
     * Each call adds one photo from the named source; three calls leave three children in
     * view_obdWarningCheckAdd_addFile, as asserted below.
     */
    private static void addPhoto(AppHost host, String source) {
        host.tap("button_obdWarningCheckAdd_uploadPic");
        host.tapText(source);
    }

    @Test
    public void checkWithThreePhotosIsAddedThenSubmitted() {
        AppHost host = openCheckAdd();
        // With nothing chosen yet, the first missing field reported is whether the vehicle left
        // the fence.
        host.tap("btn_navRight");
        assertTrue(host.dialogTexts().contains("请选择是否出围栏!"));

        choose(host, "button_obdWarningCheckAdd_rail", "否");
        choose(host, "button_obdWarningCheckAdd_according", "有");
        addPhoto(host, "照相机");
        addPhoto(host, "相册");
        host.tap("button_obdWarningCheckAdd_checkResult");
        // Row 0 of the result list picks the first result, whose text then becomes the button's
        // label.
        host.row("listview_obdWarningCheckResultList", 0);
        assertEquals("设备拔出，车辆最后一次定位在围栏内，根据提供的依据判断车辆在应在的库房",
                ((TextView) host.find("button_obdWarningCheckAdd_checkResult")).getText().toString());
        host.tap("btn_navRight");
        // Two photos are not enough when evidence is 有; three attachments are required.
        assertTrue(host.dialogTexts().contains("请添加依据附件，3个必传!"));

        addPhoto(host, "照相机");
        assertEquals(3, ((LinearLayout) host.find("view_obdWarningCheckAdd_addFile")).getChildCount());
        host.type("editText_obdWarningCheckAdd_remark", "现场核实车辆在库");
        host.tap("btn_navRight");

        assertEquals(CJ_ObdWarningCheckActivity.class, host.current().getClass());
        assertEquals(1, ((ListView) host.find("listview_obdWarningCheckList")).getAdapter().getCount());
        // The backend stores the check as k6101, with 有 saved as isAccording "1" and all three
        // photos attached.
        Map<String, Object> check = host.backend().find("obdWarningChecks", "checkId", "k6101");
        assertEquals("1", check.get("isAccording"));
        assertEquals(3, ((List<?>) check.get("pics")).size());

        // The second submit, from the check list, marks warning w6101 with checkStatus "1" and
        // returns to the warning list, which then shows 生效/未解除.
        host.tap("btn_navRight");
        assertEquals(CJ_ObdWarningActivity.class, host.current().getClass());
        assertEquals("1", host.backend().find("obdWarnings", "id", "w6101").get("checkStatus"));
        assertTrue(host.describe().contains("\"生效/未解除\""));
    }

    @Test
    public void warningWithoutATypeHasNoResultToPick() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        // alarmType is removed from the stored warning before any screen loads it, so the add
        // screen later has no results to offer.
        host.backend().find("obdWarnings", "id", "w6101").remove("alarmType");
        host.openMenu("OBD管理");
        host.row("listView_obdManage", 3); // OBD预警管理
        host.tapText("车架号: LBVFA1101PSK10001");
        host.tap("button_obdWarningCheckList_addWarning");
        choose(host, "button_obdWarningCheckAdd_rail", "是");
        choose(host, "button_obdWarningCheckAdd_according", "有");
        host.tap("button_obdWarningCheckAdd_checkResult");
        assertTrue(host.dialogTexts().contains("没有核实结果！"));
    }

    @Test
    public void reasonForMissingEvidenceIsSaved() {
        AppHost host = openCheckAdd();
        choose(host, "button_obdWarningCheckAdd_rail", "是");
        choose(host, "button_obdWarningCheckAdd_according", "无");
        // With evidence 无, a reason must be chosen before the check can be submitted.
        host.tap("btn_navRight");
        assertTrue(host.dialogTexts().contains("请选择无依据原因！"));
        choose(host, "button_obdWarningCheckAdd_noAccordingReason", "监管员原因");
        host.tap("button_obdWarningCheckAdd_checkResult");
        host.row("listview_obdWarningCheckResultList", 1);
        host.tap("btn_navRight");

        assertEquals(CJ_ObdWarningCheckActivity.class, host.current().getClass());
        // 监管员原因 is stored as noAccordReason "2", and the check list's description then contains
        // 监管员问题.
        assertEquals("2", host.backend().find("obdWarningChecks", "checkId", "k6101").get("noAccordReason"));
        assertTrue(host.describe().contains("\"监管员问题\""));
    }
}

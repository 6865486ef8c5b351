/*
 * Covers the older daily check entry, started the way the workstation's task screen starts it: a
 * plain intent to the unit list. A unit's task list shows its warehouse groups. Each group row has
 * its own buttons to fetch the task onto the phone and then open its vehicle check, and the tests
 * tap them in that order. Some tests edit the fake backend's task rows before the lists load, to
 * show that a missing canCheck or checkType still lists and opens. Another shows that after a
 * check from the menu, the older entry opens the main warehouse with its OCR and move-back
 * buttons.
 */
package cn.melleria.app.pkb.dailycheck;

import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibTaskListActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibVehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: the older entry, opened from the workstation's task screen: units, warehouse groups, the vehicle check. */
@RunWith(RobolectricTestRunner.class)
public class OlderEntryTest {
    private static final String GROUPS = "listview_dailyCheckLibTaskList";

    @Test
    public void aWarehouseGroupIsFetchedCheckedAndSubmitted() {
        AppHost host = DailyCheck.openOlderEntry();
        assertEquals(3, ((ListView) host.find("listview_dailyCheckLibUnitList")).getAdapter().getCount());
        host.row("listview_dailyCheckLibUnitList", 0);
        assertEquals(CJ_DailyCheckLibTaskListActivity.class, host.current().getClass());
        assertEquals("杭州滨江宝马4S店", DailyCheck.text(host, "text_navTitle"));
        // Unit 0 lists three warehouse groups.
        assertEquals(3, ((ListView) host.find(GROUPS)).getAdapter().getCount());

        DailyCheck.tapInRow(host, GROUPS, 0, "button_dailyCheckLibTask_getWarehTask");
        // Fetching group 0 stores the four vehicles of task ct101 in SQLite.
        assertEquals(4, DailyCheck.localRows("ct101").size());
        DailyCheck.tapInRow(host, GROUPS, 0, "button_dailyCheckLibTask_checkWarehVehi");
        assertEquals(CJ_DailyCheckLibVehicleActivity.class, host.current().getClass());
        // The vehicle screen is opened with DailyCheckLibIsWareh set to "1".
        assertEquals("1", host.current().getIntent().getStringExtra("DailyCheckLibIsWareh"));

        host.row("listview_dailyCheckLibVehicleList", 0);
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("正常");
        host.tap("imageBtn_vehicleFeedback_carema");
        // One vehicle is checked with a photo, so the counter shows 1 of 4.
        host.tap("btn_navRight");
        assertEquals("已盘:1/4", DailyCheck.text(host, "button_dailyCheckLibVehicleList_finishCheck"));
        // The second nav-right tap submits the warehouse; after 是, the backend marks detail
        // cd10101 as checked.
        host.tap("btn_navRight");
        host.tapText("是");
        assertEquals("1", DailyCheck.backendRow(host, "checkVehicles", "id", "cd10101").get("checkStatus"));
    }

    @Test
    public void aStoreTaskThatCannotBeCheckedShowsTheReason() {
        AppHost host = DailyCheck.openOlderEntry();
        host.row("listview_dailyCheckLibUnitList", 1);
        // Unit 1 starts with two rows; pulling down the second row adds a third, which carries the
        // shop task button.
        assertEquals(2, ((ListView) host.find(GROUPS)).getAdapter().getCount());
        DailyCheck.tapInRow(host, GROUPS, 1, "imageBtn_dailyCheckLibTask_warehPullDown");
        assertEquals(3, ((ListView) host.find(GROUPS)).getAdapter().getCount());
        DailyCheck.tapInRow(host, GROUPS, 2, "button_dailyCheckLibTask_getPtlShopTask");
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().get(0).contains("该任务不在盘库时间内"));
        // The refusal comes without any getCounts request reaching the backend.
        assertTrue(DailyCheck.requests(host, "getCounts").isEmpty());
    }

    @Test
    public void afterACheckFromTheMenuTheOlderEntryOpensItsOwnWarehouse() {
        AppHost host = DailyCheck.openTaskList();
        host.tap("btn_navRight");
        DailyCheck.tapRow(host, "listview_dailyCheckLibUnitNewList", 3);   // the OCR-video task in the showroom
        // The task is fetched alone from the menu, then two backs leave the check screens.
        host.tap("button_dailyCheckLibUnitNewList_mergeTask");
        host.back();
        host.back();                                  // back at the workbench

        android.app.Activity main = host.current();
        // This is the same plain start that openOlderEntry uses, but in the same process after the
        // menu check.
        main.startActivity(new android.content.Intent(main, cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibUnitListActivity.class));
        host.settle();
        host.row("listview_dailyCheckLibUnitList", 0);
        DailyCheck.tapInRow(host, GROUPS, 0, "button_dailyCheckLibTask_getWarehTask");   // the main warehouse, OCR
        DailyCheck.tapInRow(host, GROUPS, 0, "button_dailyCheckLibTask_checkWarehVehi");
        assertEquals(CJ_DailyCheckLibVehicleActivity.class, host.current().getClass());
        // The group opened after the menu check shows the OCR button.
        assertTrue(host.find("imageBtn_dailyCheckLibVehicleList_ocr").isShown());
        assertTrue(host.find("button_dailyCheckLibVehicleList_vehicleMoveBack").isShown());   // main warehouse only
    }

    @Test
    public void aStoreWithoutACanCheckValueStillLists() {
        AppHost host = DailyCheck.openOlderEntry();
        // canCheck is removed from ct102 before unit 0 is opened, so its list is built from a task
        // row without that value.
        host.backend().find("checkTasks", "id", "ct102").remove("canCheck");
        host.row("listview_dailyCheckLibUnitList", 0);
        assertEquals(3, ((ListView) host.find(GROUPS)).getAdapter().getCount());
    }

    @Test
    public void aWarehouseWithoutACheckTypeOpensTheStandardCheck() {
        AppHost host = DailyCheck.openOlderEntry();
        // checkType is removed from ct101 before the unit is opened; fetching and checking the
        // group still lead to the standard vehicle screen.
        host.backend().find("checkTasks", "id", "ct101").remove("checkType");
        host.row("listview_dailyCheckLibUnitList", 0);
        DailyCheck.tapInRow(host, GROUPS, 0, "button_dailyCheckLibTask_getWarehTask");
        DailyCheck.tapInRow(host, GROUPS, 0, "button_dailyCheckLibTask_checkWarehVehi");
        assertEquals(CJ_DailyCheckLibVehicleActivity.class, host.current().getClass());
    }
}

/*
 * Checks the batch feedback screen for the unchecked vehicles of the second unit's task. The
 * screen starts with none of four selected. It refuses to submit first without a selection, then
 * without an abnormal status. After 试乘试驾 is chosen, it reports how many of the four that result is
 * valid for. Choosing 选择有效 applies the result only to those vehicles, returns to the vehicle list,
 * and writes them to the phone's SQLite rows for task ct101.
 */
package cn.melleria.app.pkb.dailycheck;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_BatchVehiFeedbackActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibVehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 3 (several vehicles): one result for the selected unchecked vehicles, kept on the phone. */
@RunWith(RobolectricTestRunner.class)
public class BatchFeedbackTest {

    @Test
    public void oneResultGoesToTheSelectedVehiclesItAppliesTo() {
        AppHost host = DailyCheck.openTaskList();
        // The unit's task is fetched first and its vehicles opened second, both from the buttons
        // inside row 1.
        DailyCheck.tapInRow(host, "listview_dailyCheckLibUnitNewList", 1, "button_dailyCheckLibUnitNewCell_getUnitCellTask");
        DailyCheck.tapInRow(host, "listview_dailyCheckLibUnitNewList", 1, "button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        host.tap("button_dailyCheckLibVehicleList_noFinsishCheck");
        assertEquals(CJ_BatchVehiFeedbackActivity.class, host.current().getClass());
        // The counter reads selected/selectable, here 0 of 4.
        assertEquals("可选车辆(0/4)", DailyCheck.text(host, "textView_batchVehiFeedback_selVehiNum"));

        host.tap("btn_navRight");
        assertTrue(DailyCheck.toastShown(host, "请选择核查车辆！"));
        host.tap("button_batchVehiFeedback_allSelVehi");
        assertEquals("可选车辆(4/4)", DailyCheck.text(host, "textView_batchVehiFeedback_selVehiNum"));
        host.tap("btn_navRight");
        assertTrue(DailyCheck.toastShown(host, "请选择异常状态！"));

        host.tap("button_batchVehiFeedback_abnormalStatus");
        host.tapText("试乘试驾");
        host.tap("btn_navRight");
        // Of the four selected vehicles, the dialog counts three as valid and one as invalid for
        // this status.
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().get(0).contains("共4, 3有效, 1无效"));
        host.tapText("选择有效");

        assertEquals(CJ_DailyCheckLibVehicleActivity.class, host.current().getClass());
        // Only the three valid vehicles count as checked.
        assertEquals("已盘:3/4", DailyCheck.text(host, "button_dailyCheckLibVehicleList_finishCheck"));
        for (CJ_DailyCheckLibVehicleModel m : DailyCheck.localRows("ct101")) {
            // Rows with pledge status 4002001 are the ones expected to stay unchecked (local
            // status "0"), with no result asserted; every other row is checked with result
            // 1087006.
            boolean inTransit = "4002001".equals(m.getPledgeStatus());
            assertEquals(m.getVin(), inTransit ? "0" : "1", m.getLocalCheckStatus());
            if (!inTransit) assertEquals("1087006", m.getResult());
        }
    }

    /** A tap on the batch list's header row selects nothing. */
    @Test
    public void headerRowTapSelectsNothing() {
        AppHost host = DailyCheck.openTaskList();
        DailyCheck.tapInRow(host, "listview_dailyCheckLibUnitNewList", 1, "button_dailyCheckLibUnitNewCell_getUnitCellTask");
        DailyCheck.tapInRow(host, "listview_dailyCheckLibUnitNewList", 1, "button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        host.tap("button_dailyCheckLibVehicleList_noFinsishCheck");
        // Row 0 is the header, so the count stays at 0/4.
        host.row("listview_batchVehiFeedback", 0);
        assertEquals("可选车辆(0/4)", DailyCheck.text(host, "textView_batchVehiFeedback_selVehiNum"));
    }
}

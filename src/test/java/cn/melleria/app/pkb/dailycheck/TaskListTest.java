/*
 * Covers the task list: fetching a task's vehicles to the phone and opening its check, a task
 * refused outside its check time, merging selected tasks with random photo picks, and a refetch
 * that fails without network. The tests compare the rows stored on the phone (localRows), the
 * requests that reached the back end (requests) and the dialogs that appeared.
 */
package cn.melleria.app.pkb.dailycheck;

import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibVehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the task list of menu 1001 (units and their tasks, fetching, merging, random photo picks). */
@RunWith(RobolectricTestRunner.class)
public class TaskListTest {
    private static final String LIST = "listview_dailyCheckLibUnitNewList";

    @Test
    public void fetchingATaskKeepsItsVehiclesOnThePhoneAndOpensTheCheck() {
        AppHost host = DailyCheck.openTaskList();
        // The back end provides nine task rows, and the other tests index into this list.
        assertEquals(9, ((ListView) host.find(LIST)).getAdapter().getCount());

        DailyCheck.tapInRow(host, LIST, 1, "button_dailyCheckLibUnitNewCell_getUnitCellTask");
        // Fetching stores the task's four vehicles on the phone. It makes exactly one counts
        // request and one OCR-warning request.
        assertEquals(4, DailyCheck.localRows("ct101").size());
        assertEquals(1, DailyCheck.requests(host, "countsTask/getCounts.app").size());
        assertEquals(1, DailyCheck.requests(host, "countsTask/findOcrWarnVins.app").size());

        DailyCheck.tapInRow(host, LIST, 1, "button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        assertEquals(CJ_DailyCheckLibVehicleActivity.class, host.current().getClass());
        // After the fetch, the check screen opens with none of the four vehicles checked.
        assertEquals("已盘:0/4", DailyCheck.text(host, "button_dailyCheckLibVehicleList_finishCheck"));
    }

    @Test
    public void aTaskThatCannotBeCheckedShowsTheReasonAndFetchesNothing() {
        AppHost host = DailyCheck.openTaskList();
        // Row 6 lies outside its check time. The dialog gives the reason, no counts request is
        // made and nothing is stored for ct202.
        DailyCheck.tapInRow(host, LIST, 6, "button_dailyCheckLibUnitNewCell_getUnitCellTask");
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().get(0).contains("该任务不在盘库时间内"));
        assertTrue(DailyCheck.requests(host, "getCounts").isEmpty());
        assertTrue(DailyCheck.localRows("ct202").isEmpty());
    }

    @Test
    public void mergingTasksPicksPhotoVehiclesByThePdaTasksRatio() {
        AppHost host = DailyCheck.openTaskList();
        host.tap("btn_navRight");
        host.tap("button_dailyCheckLibUnitNewList_mergeTask");
        // Merging with nothing selected only shows a warning.
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().contains("未选择合并的任务！"));

        DailyCheck.tapRow(host, LIST, 2);   // the PDA task, ratio 50 % for 1 to 10 vehicles
        DailyCheck.tapRow(host, LIST, 3);   // the OCR-video task
        host.tap("button_dailyCheckLibUnitNewList_mergeTask");
        // Tasks with different check methods can still be merged once the warning is confirmed.
        // The merged screen totals 4 + 2 = 6 vehicles.
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().get(0).contains("盘库方式不一致"));
        host.tapText("确定");

        assertEquals(CJ_DailyCheckLibVehicleActivity.class, host.current().getClass());
        assertEquals("已盘:0/6", DailyCheck.text(host, "button_dailyCheckLibVehicleList_finishCheck"));
        int picked = 0;
        // Only the PDA task's rows are picked: 50 % of its 4 rows gives 2, and the OCR-video
        // task's rows get none.
        for (CJ_DailyCheckLibVehicleModel m : DailyCheck.localRows("ct102")) if ("1".equals(m.getNeedTakePhoto())) picked++;
        assertEquals(2, picked);
        for (CJ_DailyCheckLibVehicleModel m : DailyCheck.localRows("ct103")) assertTrue(!"1".equals(m.getNeedTakePhoto()));
    }

    @Test
    public void aRefetchThatFailsKeepsTheTasksVehicles() {
        AppHost host = DailyCheck.openTaskList();
        DailyCheck.tapInRow(host, LIST, 1, "button_dailyCheckLibUnitNewCell_getUnitCellTask");
        // With the back end stopped, the second fetch cannot succeed. After it is confirmed with
        // 是, the four rows stored earlier must still be there.
        host.backend().stop();                       // no network from here on
        DailyCheck.tapInRow(host, LIST, 1, "button_dailyCheckLibUnitNewCell_getUnitCellTask");
        host.tapText("是");
        assertEquals(4, DailyCheck.localRows("ct101").size());
    }
}

/*
 * Drives the daily-check screens through AppHost as a user would, with the Bluetooth readers
 * simulated as PDA tag reads and OBD boxes coming into range. Each test starts from
 * DailyCheck.openTaskList. It opens a task either by selecting rows and merging them, or by
 * fetching a row and then opening its check. It then acts on the check screen, submits with the
 * top-right button and compares the rows the back end recorded. AppHost.pda and AppHost.obd each
 * let the app settle before returning, so every assertion reads the state after the app has
 * finished reacting.
 */
package cn.melleria.app.pkb.dailycheck;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_BlueObdCheckLibVehiActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibMoveBackActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibVehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 2 and 4 with the Bluetooth devices (host BluetoothDevices): vehicles checked by their RFID
 * tags read with the PDA (the randomly picked ones photographed right after), tags of other
 * vehicles moved back, and vehicles checked by the OBD boxes they carry.
 */
@RunWith(RobolectricTestRunner.class)
public class PdaCheckTest {
    /**
     * Rows of this list are addressed by position, so the row numbers in the tests depend on the
     * order in which the back end lists its tasks.
     */
    private static final String TASKS = "listview_dailyCheckLibUnitNewList";

    @Test
    public void tagsReadWithThePdaCheckTheVehiclesAndThePickedOnesArePhotographed() {
        AppHost host = DailyCheck.openTaskList();
        // On the task list the top-right button switches into choosing tasks. tapRow then selects
        // rows, and mergeTask opens one check for the selected rows.
        host.tap("btn_navRight");
        DailyCheck.tapRow(host, TASKS, 2);           // the PDA task: 2 of its 4 vehicles picked for a photo
        host.tap("button_dailyCheckLibUnitNewList_mergeTask");
        assertEquals(CJ_DailyCheckLibVehicleActivity.class, host.current().getClass());
        // The PDA has to be paired before tags are read. The status text confirms the link before
        // the loop relies on it.
        DailyCheck.pairPda(host, "button_dailyCheckLibVehicleList_pda");
        assertEquals("PDA已连接", DailyCheck.text(host, "textView_dailyCheckLibVehicleList_pdaStatus"));

        // Counts the photo prompts. A row marked needTakePhoto "1" must raise a dialog naming its
        // VIN right after its tag is read, and 确定 dismisses that dialog before the next read.
        int photographed = 0;
        for (CJ_DailyCheckLibVehicleModel m : DailyCheck.localRows("ct102")) {
            host.pda(m.getRfidCode());
            if ("1".equals(m.getNeedTakePhoto())) {
                // Passing dialogTexts as the message shows what the dialogs actually said when the
                // assertion fails.
                assertTrue(host.dialogTexts().toString(), host.dialogTexts().get(0).contains("请拍摄" + m.getVin() + "车架号照片"));
                host.tapText("确定");
                photographed++;
            }
        }
        // Two of the four rows were picked for a photo, as the 50 % ratio at the row tap gives.
        // Once every tag has been read, the counter shows all four as checked.
        assertEquals(2, photographed);
        assertEquals("已盘:4/4", DailyCheck.text(host, "button_dailyCheckLibVehicleList_finishCheck"));
        // A tag that belongs to no vehicle of the task leaves the counter unchanged and shows the
        // no-match message on the screen.
        host.pda("E28011700000020FFFFF");
        assertEquals("没有匹配的车架号!", DailyCheck.text(host, "textView_dailyCheckLibVehicleList_scanDesc"));

        // On the check screen the top-right button submits, and 是 answers its confirmation.
        host.tap("btn_navRight");
        host.tapText("是");
        int withPhoto = 0;
        for (CJ_DailyCheckLibVehicleModel m : DailyCheck.localRows("ct102")) {
            // Looks up each local row at the back end by its id. Every row must be checked with
            // check type "0", and exactly the two prompted rows carry a photo path.
            Map<String, Object> v = DailyCheck.backendRow(host, "checkVehicles", "id", m.getId());
            assertEquals("1", v.get("checkStatus"));
            assertEquals("0", v.get("checkType"));             // read by the PDA
            if (v.get("photoPath") != null) withPhoto++;
        }
        assertEquals(2, withPhoto);
        // The unmatched tag is recorded too, keyed by its code.
        assertNotNull(DailyCheck.backendRow(host, "checkUnmapped", "code", "E28011700000020FFFFF"));
    }

    @Test
    public void tagsOfMovedOutVehiclesAreMovedBackFromTheCheck() {
        AppHost host = DailyCheck.openTaskList();
        // This test fetches row 8 with its own button and then opens it with the check button,
        // without entering merge mode.
        DailyCheck.tapInRow(host, TASKS, 8, "button_dailyCheckLibUnitNewCell_getUnitCellTask");      // PDA, main warehouse
        DailyCheck.tapInRow(host, TASKS, 8, "button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        DailyCheck.pairPda(host, "button_dailyCheckLibVehicleList_pda");
        host.pda("E28011700000020A0041");                   // a vehicle of the task
        host.pda("E28011700000020C0201");                   // a vehicle of the unit moved out earlier
        // Only the first tag belongs to the task, so 1 of 2 is checked. The second tag comes from
        // a vehicle of the unit that was moved out earlier, and it becomes a move-back candidate.
        assertEquals("已盘:1/2", DailyCheck.text(host, "button_dailyCheckLibVehicleList_finishCheck"));

        host.tap("button_dailyCheckLibVehicleList_vehicleMoveBack");
        assertEquals(CJ_DailyCheckLibMoveBackActivity.class, host.current().getClass());
        // The move-back screen lists that vehicle by VIN, with a PDA tag showing how it was found.
        assertEquals("LBV5S3102MSB30001", DailyCheck.text(host, "textView_selectTextList_lableName"));
        assertEquals("PDA", DailyCheck.text(host, "textView_selectTextList_rightTag"));
        host.tap("textView_dailyCheckLibMoveBack_allSelVehi");
        host.tap("button_dailyCheckLibMoveBack_submit");
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().get(0).contains("移回提交成功，共1台"));
        // Submitting the single selected vehicle sets its move-back row's status to "1" and flags
        // the move-back entry for its VIN.
        assertEquals("1", DailyCheck.backendRow(host, "moveBackVehicles", "id", "mb0201").get("moveBackStatus"));
        assertEquals("1", DailyCheck.backendRow(host, "moveBacks", "vin", "LBV5S3102MSB30001").get("flag"));
    }

    @Test
    public void anObdBoxInRangeChecksItsVehicle() {
        AppHost host = DailyCheck.openTaskList();
        host.tap("btn_navRight");
        DailyCheck.tapRow(host, TASKS, 5);           // check type "2": the Bluetooth OBD tags
        host.tap("button_dailyCheckLibUnitNewList_mergeTask");
        assertEquals(CJ_BlueObdCheckLibVehiActivity.class, host.current().getClass());
        // A box for one task vehicle comes into range at battery level 76. waitFor then runs 1.5 s
        // of the app's time, so work scheduled after discovery runs before the counter is read.
        host.obd("LFV3A23C0M3000102", 76);
        host.waitFor(1500);
        assertEquals("已盘:1/3", DailyCheck.text(host, "button_blueObdCheckLibVehiList_finishCheck"));
        host.tap("button_blueObdCheckLibVehiList_obd");
        assertTrue(host.dialogTexts().toString(), String.join(" ", host.dialogTexts()).contains("LFV3A23C0M3000102"));
        // back closes the device dialog first, so the check screen stays open.
        host.back();

        // Submits without a confirmation being tapped, and the record is read straight after.
        host.tap("btn_navRight");
        Map<String, Object> v = DailyCheck.backendRow(host, "checkVehicles", "id", "cd20102");
        assertEquals("1", v.get("checkStatus"));
        // The record's check type matches the task's OBD check type "2".
        assertEquals("2", v.get("checkType"));
        assertEquals("7", v.get("deviceType"));
    }

    @Test
    public void anObdTaskWithoutVehiclesOpensItsCheck() {
        AppHost host = DailyCheck.openTaskList();
        // Deletes the back end's vehicle rows of task ct201 before the list is used, so the OBD
        // task opens with no vehicles. The check screen must still open.
        host.backend().table("checkVehicles").removeIf(v -> "ct201".equals(v.get("taskId")));
        host.tap("btn_navRight");
        DailyCheck.tapRow(host, TASKS, 5);
        host.tap("button_dailyCheckLibUnitNewList_mergeTask");
        assertEquals(CJ_BlueObdCheckLibVehiActivity.class, host.current().getClass());
    }
}

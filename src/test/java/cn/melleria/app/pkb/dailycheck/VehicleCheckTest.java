/*
 * Exercises the check of single vehicles. Tapping a vehicle row opens a feedback screen, where a
 * status is chosen and, for some statuses, a photo is taken or a new warehouse and address are
 * chosen. Saving returns to the list and raises the checked counter. Most tests use openOcrTask,
 * which fetches task row 1 and opens its check with four vehicles. Checks stay on the phone until
 * the list's top-right button submits them after a confirmation. The tests then compare the back
 * end's records, its stored files and the local rows. AppHost answers the camera intent by writing
 * a generated JPEG to the requested output.
 */
package cn.melleria.app.pkb.dailycheck;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_BlueObdCheckLibVehiActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibVehicleActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_VehicleFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 2: checking the vehicles of a task (by hand, the VIN engine refusing activation) and submitting. */
@RunWith(RobolectricTestRunner.class)
public class VehicleCheckTest {
    private static final String TASKS = "listview_dailyCheckLibUnitNewList";
    /**
     * The list of the task's vehicles on the check screen. Tapping a row opens the feedback screen
     * for that vehicle.
     */
    private static final String VEHICLES = "listview_dailyCheckLibVehicleList";

    /** Fetches the OCR task (four vehicles) and opens its check screen. */
    private static AppHost openOcrTask() {
        AppHost host = DailyCheck.openTaskList();
        // The fetch stores the four rows that the check screen then lists.
        DailyCheck.tapInRow(host, TASKS, 1, "button_dailyCheckLibUnitNewCell_getUnitCellTask");
        DailyCheck.tapInRow(host, TASKS, 1, "button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        return host;
    }

    @Test
    public void checkedVehiclesAreSubmittedWithTheirPhotoAndDetails() {
        AppHost host = openOcrTask();
        // After the first vehicle is saved, row 0 shows the next one, as the row comments note.
        host.row(VEHICLES, 0);                       // LBV5S3102MSA10001: normal, with a photo
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("正常");
        // AppHost answers this capture intent, so a photo exists without any real camera.
        host.tap("imageBtn_vehicleFeedback_carema");
        host.tap("btn_navRight");
        host.row(VEHICLES, 0);                       // LBV5S3102MSA10002: moved to the second warehouse
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("私移");
        // For a private move, the warehouse is chosen by its text and the address is the first
        // entry of the dialog's list. The back end must later hold that address and its id.
        host.tap("button_vehicleFeedback_privateMoveWareh");
        host.tapText("二库");
        host.tap("button_vehicleFeedback_privateMoveAddr");
        host.pick(0);
        host.tap("btn_navRight");
        assertEquals("已盘:2/4", DailyCheck.text(host, "button_dailyCheckLibVehicleList_finishCheck"));

        host.tap("btn_navRight");
        // The confirmation states the task's total and the number of details to send: 4 vehicles
        // and 2 checked.
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().get(0).contains("共有4辆车，提交2条明细"));
        host.tapText("是");

        Map<String, Object> normal = DailyCheck.backendRow(host, "checkVehicles", "id", "cd10101");
        assertEquals("1", normal.get("checkStatus"));
        assertEquals("1087000", normal.get("result"));
        assertNotNull(normal.get("photoPath"));
        // Drops the first character of photoPath to get the storage key, and the uploaded file
        // must exist under that key.
        assertTrue(host.backend().storedFiles().containsKey(String.valueOf(normal.get("photoPath")).substring(1)));
        Map<String, Object> moved = DailyCheck.backendRow(host, "checkVehicles", "id", "cd10102");
        assertEquals("1087001", moved.get("result"));
        assertEquals("杭州市滨江区长河路475号", moved.get("thirdLevel"));
        assertEquals("w2001b", moved.get("thirdLevelId"));
        // the photo also went to the file store (TOBUtils), under a key with the VIN
        Map<String, Object> file = DailyCheck.backendRow(host, "checkFiles", "referId", "cd10101");
        // The file record refers to vehicle row cd10101, and its object key contains that
        // vehicle's VIN.
        assertEquals("1028152", file.get("busiType"));
        assertTrue(String.valueOf(file.get("objectKey")).contains("LBV5S3102MSA10001"));
        // After the submit, the list shows 2 of 4 sent, and the local row's check status also
        // becomes "1".
        assertEquals("2/4✔️", DailyCheck.text(host, "textView_dailyCheckLibVehicleList_successSubmit"));
        assertEquals("1", DailyCheck.localRow("ct101", "LBV5S3102MSA10001").getCheckStatus());
    }

    @Test
    public void theFeedbackScreenChecksItsFieldsAndThePledgeState() {
        AppHost host = openOcrTask();
        host.row(VEHICLES, 0);
        // Saving without a status is refused with a toast. With 正常 chosen, a photo is still
        // required before the save is accepted.
        host.tap("btn_navRight");
        assertTrue(DailyCheck.toastShown(host, "请选择异常状态！"));
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("正常");
        host.tap("btn_navRight");
        assertTrue(DailyCheck.toastShown(host, "请进行拍照"));
        // back leaves the feedback screen without saving, so row 2 below is still the third
        // vehicle.
        host.back();

        host.row(VEHICLES, 2);                       // LBV5S3102MSA10003: in transit, not received
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("车已到");
        // 车已到 is refused for a vehicle that has not been received, and the feedback screen stays
        // open.
        host.tap("btn_navRight");
        assertTrue(DailyCheck.toastShown(host, "未接收车辆不能选择车已到！"));
        assertEquals(CJ_VehicleFeedbackActivity.class, host.current().getClass());
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("车未到");
        // 车未到 is accepted without a photo. It is saved only on the phone (local status "1") and
        // still raises the counter.
        host.tap("btn_navRight");
        CJ_DailyCheckLibVehicleModel row = DailyCheck.localRow("ct101", "LBV5S3102MSA10003");
        assertEquals("1087011", row.getResult());
        assertEquals("1", row.getLocalCheckStatus());
        assertEquals("已盘:1/4", DailyCheck.text(host, "button_dailyCheckLibVehicleList_finishCheck"));
    }

    @Test
    public void nothingCheckedMeansNothingToSubmit() {
        AppHost host = openOcrTask();
        host.tap("btn_navRight");
        // With nothing checked, submitting only shows this dialog and sends no updateCountsdNew
        // request.
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().contains("没有要提交的数据"));
        assertTrue(DailyCheck.requests(host, "updateCountsdNew").isEmpty());
    }

    @Test
    public void aCheckKeptOnThePhoneIsStillPendingAfterLeavingTheScreen() {
        AppHost host = openOcrTask();
        host.row(VEHICLES, 0);
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("正常");
        host.tap("imageBtn_vehicleFeedback_carema");
        host.tap("btn_navRight");
        host.back();                                 // back at the task list, nothing submitted

        // Opening the check again without a new fetch reads the stored rows, so the check saved
        // earlier is still counted and sent.
        DailyCheck.tapInRow(host, TASKS, 1, "button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        assertEquals("已盘:1/4", DailyCheck.text(host, "button_dailyCheckLibVehicleList_finishCheck"));
        host.tap("btn_navRight");
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().get(0).contains("提交1条明细"));
        host.tapText("是");
        assertEquals("1", DailyCheck.backendRow(host, "checkVehicles", "id", "cd10101").get("checkStatus"));
    }

    @Test
    public void theBluetoothObdTaskOpensItsOwnScreenAndSubmitsAHandCheck() {
        AppHost host = DailyCheck.openTaskList();
        host.tap("btn_navRight");
        DailyCheck.tapRow(host, TASKS, 5);           // check type "2": the Bluetooth OBD tags
        host.tap("button_dailyCheckLibUnitNewList_mergeTask");
        assertEquals(CJ_BlueObdCheckLibVehiActivity.class, host.current().getClass());
        host.tap("button_blueObdCheckLibVehiList_obd");
        // Before any box is in range, the OBD button only shows a toast saying that none was
        // found.
        assertTrue(DailyCheck.toastShown(host, "未扫描出蓝精灵设备！"));

        // A vehicle can still be checked by hand on this screen, through the same feedback screen
        // ids as the other check.
        host.row("listview_blueObdCheckLibVehiList", 0);
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("正常");
        host.tap("imageBtn_vehicleFeedback_carema");
        host.tap("btn_navRight");
        assertEquals("已盘:1/3", DailyCheck.text(host, "button_blueObdCheckLibVehiList_finishCheck"));
        // Submits without a confirmation being tapped, and the back end's record is read straight
        // after.
        host.tap("btn_navRight");
        Map<String, Object> v = DailyCheck.backendRow(host, "checkVehicles", "id", "cd20101");
        assertEquals("1", v.get("checkStatus"));
        assertNotNull(v.get("photoPath"));
        assertEquals("1/3✔️", DailyCheck.text(host, "textView_blueObdCheckLibVehiList_successSubmit"));
    }
}

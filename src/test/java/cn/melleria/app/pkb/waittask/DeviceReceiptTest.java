package cn.melleria.app.pkb.waittask;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.waittask.model.CJ_ReceiveDeviceModel;
import cn.melleria.app.pkb.pages.waittask.view.CJ_ConfirmReceiveDeviceActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_ReceiveDeviceActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_RecycleReceiveActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_WorkShiftDeviceStatusActivity;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric runs the activities, views and toasts on the JVM, so ShadowToast can check which
 * messages were shown.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceReceiptTest {

    /** Confirms the shown device's code by typing it, with a reason. */
    private static void confirmCode(AppHost host, String code, String reason) {
        // The typed code must equal the device's own code, or the confirm screen refuses it (see
        // the mismatch test), so callers pass the code of the device they filtered to.
        host.tap("button_receiveDeviceList_confirmDeviceCode");
        host.type("editText_confirmReceiveDevice_deviceCode", code);
        host.tap("button_confirmReceiveDevice_confirmReason");
        // The reason is picked by its shown label, so the text must match one of the picker's
        // options exactly.
        host.tapText(reason);
        // The nav bar's right button saves and returns to the list; with the reason 其他 a remark is
        // also required, which this helper does not type.
        host.tap("btn_navRight");
    }

    /** Shows only the device with this code in the list. */
    private static void search(AppHost host, String code) {
        // Typing the full code leaves a single row, so later taps on row-level ids reach that
        // device.
        host.type("editText_inventoryDeviceHeader_deviceCode", code);
        host.tap("imageBtn_inventoryDeviceHeader_searchDeviceCode");
    }

    /**
     * Two devices of task 1300 are confirmed, photographed and submitted; the third is left alone,
     * so it stays unreceived and the approval stays open.
     */
    @Test
    public void devicesConfirmedAndPhotographedAreReceived() {
        AppHost host = ToDo.start();
        ToDo.openTask(host, "1300");
        // busiNo 1300 has to land on the receive screen, not on another kind of task screen.
        assertEquals(CJ_ReceiveDeviceActivity.class, host.current().getClass());
        confirmCode(host, "PDA2026120001", "标签损坏");
        ToDo.photo(host, "imageBtn_receiveDeviceList_uploadPic");
        // the thumbnail comes from the file server, which the server setting points here too
        assertTrue(host.backend().log.stream().anyMatch(l -> l.startsWith("GET /document/files/")));
        ListView list = (ListView) host.find("listView_receiveDevice");
        View filled = list.getChildAt(list.getChildCount() - 1); // the filled-in device goes last
        // A BitmapDrawable on the row's photo button shows that the loaded picture is displayed.
        assertTrue(((ImageButton) filled.findViewById(R.id.imageBtn_receiveDeviceList_uploadPic)).getDrawable() instanceof BitmapDrawable);
        // The list is narrowed to the second device so the next confirm and photo taps go to its
        // row.
        search(host, "PDA2026120002");
        confirmCode(host, "PDA2026120002", "条码无法扫描");
        ToDo.photo(host, "imageBtn_receiveDeviceList_uploadPic");
        // The counter reads two once both devices are confirmed and photographed.
        assertEquals("2台", ((TextView) host.find("textView_receiveDeviceSubmitNum")).getText().toString());
        host.tap("button_receiveDeviceSubmit");
        // Submit asks first in a dialog, and 是 sends the receipt.
        host.tapText("是");

        // rd801 was the first device handled, so its row holds the first reason picked and the
        // uploaded file path.
        Map<String, Object> device = ToDo.row(host, "receiveDevices", "rd801");
        assertEquals("2", device.get("receiveStatus"));
        assertEquals("标签损坏", device.get("handReason"));
        // A code confirmed by typing is recorded with confirmWay 2.
        assertEquals("2", device.get("confirmWay"));
        assertTrue(String.valueOf(device.get("fileList")).contains("/document/files/"));
        assertEquals("2", ToDo.row(host, "receiveDevices", "rd802").get("receiveStatus"));
        // rd803 was never touched and keeps receiveStatus 1.
        assertEquals("1", ToDo.row(host, "receiveDevices", "rd803").get("receiveStatus"));
        // The header's confirmed tab counts the two submitted devices.
        assertEquals("已确认(2)", ((TextView) host.find("button_inventoryDeviceHeader_successDevice")).getText().toString());
        // the safe still waits; the receipt stays a to-do
        assertEquals("0", host.backend().find("approvalTasks", "apprId", "RA801").get("apprStatus"));
    }

    /**
     * The screen's guards are checked in order: a photo before any confirmation, a mismatched
     * code, a missing remark for 其他, and a missing key count for the safe.
     */
    @Test
    public void aPhotoNeedsTheConfirmedCodeAndASafeItsKeyCount() {
        AppHost host = ToDo.start();
        ToDo.openTask(host, "1300");
        host.tap("imageBtn_receiveDeviceList_uploadPic");
        // No device has a confirmed code yet, so the photo tap stops at a toast.
        assertTrue(ShadowToast.showedToast("请先确认设备编码！"));

        search(host, "BXG2026120003");
        host.tap("button_receiveDeviceList_confirmDeviceCode");
        host.type("editText_confirmReceiveDevice_deviceCode", "BXG2026120009");
        host.tap("btn_navRight");
        assertTrue(ShadowToast.showedToast("确认设备编码与设备编码不一致！"));
        // A mismatch keeps the confirm screen open, so the code can be typed again in place.
        assertEquals(CJ_ConfirmReceiveDeviceActivity.class, host.current().getClass());
        host.type("editText_confirmReceiveDevice_deviceCode", "BXG2026120003");
        host.tap("button_confirmReceiveDevice_confirmReason");
        host.tapText("其他");
        host.tap("btn_navRight");
        // The reason 其他 cannot be saved without a remark.
        assertTrue(ShadowToast.showedToast("请输入备注！"));
        host.type("editText_confirmReceiveDevice_remark", "标签被遮挡");
        host.tap("btn_navRight");
        // Searching again after the return redraws the single row with its saved confirmation.
        search(host, "BXG2026120003");
        host.tap("imageBtn_receiveDeviceList_uploadPic");

        // Even with its code confirmed, the safe's photo is refused while its key count is empty.
        assertTrue(ShadowToast.showedToast("请填写保险柜钥匙数量！"));
        // None of the refused taps sent an upload request.
        assertFalse(host.backend().log.stream().anyMatch(l -> l.contains("appr/uploadFile.app")));
        // the screen keeps the typed confirmation in its local database, for when it is opened again
        CJ_ReceiveDeviceModel kept = null;
        // The loop keeps the locally stored row of approval RA801 whose id is rd803.
        for (CJ_ReceiveDeviceModel d : MyDataBaseManager.getInstance(host.current()).getDeviceReceiveDataWithApprId("RA801", "")) {
            if ("rd803".equals(d.getId())) kept = d;
        }
        assertEquals("BXG2026120003", kept.getConfirmDeviceCode());
        // The remark typed for 其他 is what is stored as handReason.
        assertEquals("标签被遮挡", kept.getHandReason());
    }

    /** A safe's key count typed into its row is still there when the list is drawn again. */
    @Test
    public void aTypedKeyCountOutlivesTheListBeingDrawnAgain() {
        // The key count is typed after one search, and a second search rebuilds the row before it
        // is read back.
        AppHost host = ToDo.start();
        ToDo.openTask(host, "1300");
        search(host, "BXG2026120003");
        host.type("editText_receiveDeviceList_keyNum", "2");
        search(host, "BXG2026120003");
        assertEquals("2", ((EditText) host.find("editText_receiveDeviceList_keyNum")).getText().toString());
    }

    /**
     * busiNo 1301 opens the recycle receipt; receiving the remaining device of its kind closes
     * approval RA802.
     */
    @Test
    public void theLastDeviceOfARecycledKindFinishesTheReceipt() {
        AppHost host = ToDo.start();
        // Two of the kind's devices are marked received on the back end before the task opens,
        // which leaves rd804 to be received.
        ToDo.row(host, "receiveDevices", "rd805").put("receiveStatus", "2");
        ToDo.row(host, "receiveDevices", "rd806").put("receiveStatus", "2");
        ToDo.openTask(host, "1301");
        assertEquals(CJ_RecycleReceiveActivity.class, host.current().getClass());
        assertEquals(2, ((ListView) host.find("listView_recycleReceive")).getCount());
        // The first row of the recycle list opens its devices; the ids that follow belong to the
        // receive list's row views.
        host.row("listView_recycleReceive", 0);
        confirmCode(host, "SJ2026110004", "条码无法扫描");
        // This kind also takes a SIM id and a MAC address, and both reach rd804's back-end row.
        host.type("editText_receiveDeviceList_simId", "89860012345678901234");
        host.type("editText_receiveDeviceList_macAddr", "3C:A6:16:00:12:34");
        ToDo.photo(host, "imageBtn_receiveDeviceList_uploadPic");
        // No confirm step is tapped here; the submit itself ends with the completion dialog.
        host.tap("button_receiveDeviceSubmit");

        // A dialog's texts appear joined by " | ": the message, then its two buttons.
        assertTrue(host.dialogTexts().contains("设备接收已完成，是否返回上级页面？ | 否 | 是"));
        Map<String, Object> phone = ToDo.row(host, "receiveDevices", "rd804");
        assertEquals("89860012345678901234", phone.get("simId"));
        assertEquals("3C:A6:16:00:12:34", phone.get("macAddr"));
        assertEquals("1", host.backend().find("approvalTasks", "apprId", "RA802").get("apprStatus"));
    }

    /**
     * busiNo 1276 is a shift hand-over; the device is marked lost on the status screen and
     * submitted without a photo.
     */
    @Test
    public void aShiftHandOverTakesALostDeviceWithoutPhoto() {
        AppHost host = ToDo.start();
        ToDo.openTask(host, "1276");
        host.row("listView_workShiftRecycleReceive", 0);
        host.tap("button_receiveDeviceList_deviceStatus");
        assertEquals(CJ_WorkShiftDeviceStatusActivity.class, host.current().getClass());
        host.tap("button_workShiftdeviceStatus_lose");
        host.type("editText_workShiftDeviceStatus_remark", "上一班未交回");
        host.tap("btn_navRight");
        // The count reads one with no photo taken, because the lost device needs none.
        assertEquals("1台", ((TextView) host.find("textView_workShiftReceiveDeviceSubmitNum")).getText().toString());
        host.tap("button_workShiftReceiveDeviceSubmit");

        Map<String, Object> pda = ToDo.row(host, "receiveDevices", "rd807");
        assertEquals("2", pda.get("receiveStatus"));
        // The lose button is recorded as receiveAssetStatus 3.
        assertEquals("3", pda.get("receiveAssetStatus"));
        assertEquals("上一班未交回", pda.get("remark"));
        // handReason comes out as 其他 although no reason was picked on this path.
        assertEquals("其他", pda.get("handReason"));
        // No photo was taken, so fileList is empty.
        assertEquals("", pda.get("fileList"));
    }

    /** With the device list not loaded (the network down), submit asks for a handled device. */
    @Test
    public void submitWithTheListNotLoadedAsksForADevice() {
        AppHost host = ToDo.start();
        ToDo.openKind(host, "1300");
        // The back end stops after the task list has loaded but before the row is opened, so the
        // receive screen gets no devices.
        host.backend().stop();
        host.row("listView_waitTaskDetail", 0);
        host.tap("button_receiveDeviceSubmit");
        // The toast text ends in a space, and it has to match exactly.
        assertTrue(ShadowToast.showedToast("未操作设备，请先操作! "));
    }

    /** A shift hand-over opened again after its device lost its receive status on the back end still lists the device. */
    @Test
    public void aShiftDeviceWithoutReceiveStatusStillLoads() {
        // The task is opened and left first; receiveStatus is then removed from rd807, so the
        // second load reads a row without it.
        AppHost host = ToDo.start();
        ToDo.openTask(host, "1276");
        host.row("listView_workShiftRecycleReceive", 0);
        host.back();
        ToDo.row(host, "receiveDevices", "rd807").remove("receiveStatus");
        host.row("listView_workShiftRecycleReceive", 0);
        // The device still counts as unconfirmed instead of being dropped from the list.
        assertEquals("未确认(1)", ((TextView) host.find("button_inventoryDeviceHeader_failureDevice")).getText().toString());
    }
}

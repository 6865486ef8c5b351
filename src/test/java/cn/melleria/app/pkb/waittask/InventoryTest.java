/*
 * Drives the device-inventory flow: openPlanKind opens the menu, checks that there are two plans,
 * and opens a plan and a device kind by row index. The tests set each device's state, abnormal
 * reason and photo, then check the toasts, the redrawn list, and the inventoryDevices rows and
 * request log on the back end.
 */
package cn.melleria.app.pkb.waittask;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.waittask.view.CJ_ConfirmInventoryDeviceActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_InventoryDeviceListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    private static void openPlanKind(AppHost host, int plan, int kind) {
        host.openMenu("设备盘点");
        // The seed gives the user two plans, so a wrong list fails here instead of in a later row
        // tap.
        assertEquals(2, ((ListView) host.find("listView_deviceInventoryPlan")).getCount());
        host.row("listView_deviceInventoryPlan", plan);
        host.row("listView_inventoryDeviceType", kind);
    }

    @Test
    public void aNormalDeviceWithItsPhotoAndOneInRepairAreSubmitted() {
        AppHost host = ToDo.start();
        openPlanKind(host, 0, 0);
        assertEquals(CJ_InventoryDeviceListActivity.class, host.current().getClass());
        host.tap("button_inventoryDeviceList_deviceStatus");
        host.tapText("正常");
        ToDo.photo(host, "imageBtn_inventoryDeviceList_uploadPic");
        // Searching 090012 leaves only the second device, so the status and reason taps reach its
        // row.
        host.type("editText_inventoryDeviceHeader_deviceCode", "090012");
        host.tap("imageBtn_inventoryDeviceHeader_searchDeviceCode");
        host.tap("button_inventoryDeviceList_deviceStatus");
        host.tapText("异常");
        host.tap("button_inventoryDeviceList_abnormalReason");
        // a device in repair needs no photo
        host.tapText("设备维修中");
        // Submit sends both devices and ends with the completion dialog.
        host.tap("button_inventoryDeviceSubmit");

        Map<String, Object> first = ToDo.row(host, "inventoryDevices", "id801");
        assertEquals("1", first.get("isInventory"));
        // 正常 is stored as inventoryResult 0 and 异常 as 1.
        assertEquals("0", first.get("inventoryResult"));
        assertTrue(String.valueOf(first.get("imgUrl")).contains("/document/files/"));
        Map<String, Object> second = ToDo.row(host, "inventoryDevices", "id802");
        assertEquals("1", second.get("inventoryResult"));
        // The picked reason is stored both as its code in abnormalType and as its text.
        assertEquals("1189001", second.get("abnormalType"));
        assertEquals("设备维修中", second.get("abnormalReason"));
        assertTrue(host.dialogTexts().contains("设备盘点已完成，是否返回上级页面？ | 否 | 是"));
    }

    @Test
    public void aPhotoNeedsTheDevicesStateAndAnAbnormalOneItsReason() {
        AppHost host = ToDo.start();
        openPlanKind(host, 0, 0);
        // A photo is refused before any state is chosen.
        host.tap("imageBtn_inventoryDeviceList_uploadPic");
        assertTrue(ShadowToast.showedToast("请选择设备状态！"));
        host.tap("button_inventoryDeviceList_deviceStatus");
        host.tapText("异常");
        host.tap("imageBtn_inventoryDeviceList_uploadPic");
        // With 异常 chosen, the photo also needs a reason first.
        assertTrue(ShadowToast.showedToast("请选择异常原因！"));
        host.tap("button_inventoryDeviceSubmit");
        // The half-filled device does not count as handled, so submit refuses.
        assertTrue(ShadowToast.showedToast("未操作设备盘点，请先操作! "));
        // No upload and no submit request reached the back end.
        assertFalse(host.backend().log.stream().anyMatch(l -> l.contains("fixedAssetsInventory/uploadFile") || l.contains("submitInventoryDetails")));
    }

    /** A kind opened again after a device lost its inventory state on the back end still lists its devices. */
    @Test
    public void aDeviceWithoutInventoryStateStillLoads() {
        AppHost host = ToDo.start();
        // The kind is opened and left, and then isInventory is removed from id801, so the reopened
        // list loads a row without it.
        openPlanKind(host, 0, 0);
        host.back();
        ToDo.row(host, "inventoryDevices", "id801").remove("isInventory");
        host.row("listView_inventoryDeviceType", 0);
        // Both devices are still listed as unconfirmed.
        assertEquals("未确认(2)", ((TextView) host.find("button_inventoryDeviceHeader_failureDevice")).getText().toString());
    }

    /** With the device list not loaded (the network down), submit asks for a handled device. */
    @Test
    public void submitWithTheListNotLoadedAsksForADevice() {
        AppHost host = ToDo.start();
        host.openMenu("设备盘点");
        host.row("listView_deviceInventoryPlan", 0);
        // The back end stops after the plan list but before the kind opens, so the device list
        // never loads.
        host.backend().stop();
        host.row("listView_inventoryDeviceType", 0);
        host.tap("button_inventoryDeviceSubmit");
        assertTrue(ShadowToast.showedToast("未操作设备盘点，请先操作! "));
    }

    /** The confirm-code button of a device the back end sends without a system code opens the confirm screen. */
    @Test
    public void aDeviceWithoutSystemCodeOpensTheConfirmScreen() {
        AppHost host = ToDo.start();
        // sysCoding is emptied before the list loads, so the screen receives the device without a
        // system code.
        ToDo.row(host, "inventoryDevices", "id801").put("sysCoding", "");
        openPlanKind(host, 0, 0);
        host.tap("button_inventoryDeviceList_confirmDeviceCode");
        assertEquals(CJ_ConfirmInventoryDeviceActivity.class, host.current().getClass());
    }

    /** A key count typed into a row is still there when the list is drawn again. */
    @Test
    public void aTypedKeyCountOutlivesTheListBeingDrawnAgain() {
        AppHost host = ToDo.start();
        // Kind row 1 is used because its rows show the key-count field.
        openPlanKind(host, 0, 1);
        host.type("editText_inventoryDeviceList_keyNum", "2");
        // The all-devices tab redraws the list, so the value is read from a freshly bound row.
        host.tap("button_inventoryDeviceHeader_allDevice");
        assertEquals("2", ((EditText) host.find("editText_inventoryDeviceList_keyNum")).getText().toString());
    }
}

/*
 * Binds and unbinds OBD devices through the device list, bind screen and VIN-picker screen.
 * openDevices logs in and opens the device list. The tests then tap a device's 绑定 or 解绑 text and
 * check the form's required fields in turn by the dialog each raises. Finally they check the
 * backend rows on both the device and vehicle side, and the list text.
 */
package cn.melleria.app.pkb.businesscenter;

import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdDeviceActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdDeviceBindActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdDeviceBindVinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Menu 1003 OBD管理, OBD设备管理: binding a device to a vehicle of its shop and unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class ObdDeviceTest {

    private static AppHost openDevices() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("OBD管理");
        // Row 1 of the OBD menu opens the device list, which is asserted before returning.
        host.row("listView_obdManage", 1); // OBD设备管理
        assertEquals(CJ_ObdDeviceActivity.class, host.current().getClass());
        return host;
    }

    /**
     * Reads the text of any TextView by id; button labels work too, since Button extends TextView.
     */
    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    @Test
    public void deviceIsBoundToTheVehiclePickedFromItsShop() {
        AppHost host = openDevices();
        // the user's shops only: four devices, not the one of lisi's shop
        assertEquals(4, ((ListView) host.find("listview_obdDeviceList")).getAdapter().getCount());
        host.tapText("绑定"); // OBD8800002, which could not read its vehicle's VIN
        assertEquals(CJ_ObdDeviceBindActivity.class, host.current().getClass());
        assertEquals("OBD8800002", text(host, "textView_obdDeviceBind_deviceCode"));

        host.tap("btn_navRight");
        // Confirming with no vehicle chosen stops at a dialog.
        assertTrue(host.dialogTexts().contains("请选择绑定车辆！"));

        host.tap("button_obdDeviceBind_bindVehicle");
        assertEquals(CJ_ObdDeviceBindVinActivity.class, host.current().getClass());
        ListView vins = (ListView) host.find("listview_obdDeviceBindVinList");
        assertEquals(2, vins.getAdapter().getCount()); // the shop's vehicles without a device
        // A search with no match shows a toast, while the fragment 10003 narrows the two vehicles
        // to one.
        host.type("editText_obdDeviceBindVinList_vinNumber", "ZZZ");
        host.tap("imageBtn_obdDeviceBindVinList_vinSearch");
        assertTrue(host.newToasts().contains("未搜索到结果！"));
        host.type("editText_obdDeviceBindVinList_vinNumber", "10003");
        host.tap("imageBtn_obdDeviceBindVinList_vinSearch");
        assertEquals(1, vins.getAdapter().getCount());
        host.row("listview_obdDeviceBindVinList", 0);
        // The chosen VIN becomes the label of the vehicle button.
        assertEquals("LBVFA1101PSK10003", text(host, "button_obdDeviceBind_bindVehicle"));

        host.tap("btn_navRight");
        assertEquals(CJ_ObdDeviceActivity.class, host.current().getClass());
        // The binding is written on both sides: the device's bindVin and the vehicle's devNo.
        Map<String, Object> device = host.backend().find("obdDevices", "devNo", "OBD8800002");
        assertEquals("LBVFA1101PSK10003", device.get("bindVin"));
        assertEquals("OBD8800002", host.backend().find("obdVehicles", "vin", "LBVFA1101PSK10003").get("devNo"));
        assertTrue(host.describe().contains("\"LBVFA1101PSK10003(绑定)\""));
    }

    @Test
    public void unbindingNeedsAReasonAndARemark() {
        AppHost host = openDevices();
        host.tapText("解绑"); // OBD8800001, bound to LBVFA1101PSK10001
        assertEquals("OBD设备解绑", text(host, "text_navTitle"));
        host.tap("btn_navRight");
        // The reason is checked before the remark, so each dialog shows only after the one before
        // it is satisfied.
        assertTrue(host.dialogTexts().contains("请选择原因！"));
        host.tap("button_obdDeviceBind_unbindReason");
        host.tapText("车辆释放");
        host.tap("btn_navRight");
        assertTrue(host.dialogTexts().contains("请填写解绑备注！"));

        host.type("editText_obdDeviceBind_unbindRemark", "车辆已结清");
        host.tap("btn_navRight");
        assertEquals(CJ_ObdDeviceActivity.class, host.current().getClass());
        // Unbinding blanks the vehicle's devNo while its row stays.
        assertEquals("", host.backend().find("obdVehicles", "vin", "LBVFA1101PSK10001").get("devNo"));
        // The list shows the reason and the remark joined as one remark text.
        assertTrue(host.describe().contains("\"备注:车辆释放：车辆已结清\""));
    }
}

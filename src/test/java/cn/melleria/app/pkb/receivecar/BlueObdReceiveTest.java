/*
 * Drives the Bluetooth-OBD receive screens for new and used cars through AppHost against the stub
 * back end. Each test opens the screen with ReceiveCar.open and picks a shop. host.obd then makes
 * a simulated box advertise a VIN and a value, host.waitFor gives the scan time, and btn_navRight
 * submits. Results are read back from the stub's receipts and secondVehicles tables. rows counts
 * the main list's adapter, which shows either the pending cars or, after the success button,
 * today's received cars.
 */
package cn.melleria.app.pkb.receivecar;

import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.host.BluetoothDevices;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_BlueObdReceiveCarActivity;
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_BlueObdReceiveSecondCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 5: Bluetooth-OBD receive (hub → 蓝牙OBD收车 → 新车 / 二手车). */
@RunWith(RobolectricTestRunner.class)
public class BlueObdReceiveTest {

    /** The boxes seen in range receive their cars at submit; they move to today's list. */
    @Test
    public void boxesInRangeReceiveTheirCars() {
        // Logs in, opens the hub, takes the OBD row and answers the car-kind dialog with 新车.
        AppHost host = ReceiveCar.open(ReceiveCar.OBD, "新车");
        assertEquals(CJ_BlueObdReceiveCarActivity.class, host.current().getClass());
        host.tap("button_blueObdReceiveCarList_selPtlShop");
        // Row 0 is the shop with the OBD right; row 1 lacks it, as the refusal test shows.
        host.row("listview_ptlShopList", 0);
        assertEquals("杭州滨江宝马4S店", ReceiveCar.text(host, "textView_blueObdReceiveCarList_ptlShopName"));
        assertEquals(3, rows(host));
        // The second argument is stored as the receipt's power, so 76 here becomes power "76"
        // below.
        host.obd("LBV3A5108NMB00001", 76);
        host.obd("LBV3A5108NMB00002", 55);
        host.obd("LFV3A28K8N3000012", 90);   // a car of another shop passing by
        // Gives the scan time to see all three boxes before the device list is checked.
        host.waitFor(1500);
        host.tap("button_blueObdReceiveCarList_checkObd");
        String devices = host.dialogTexts().get(0);
        // The device list shows every box in range, including the other shop's, so the filtering
        // by shop must happen at submit.
        assertTrue(devices, devices.contains("LBV3A5108NMB00002") && devices.contains("LFV3A28K8N3000012"));
        host.back();
        host.tap("btn_navRight");

        Map<String, Object> first = ReceiveCar.row(host, "receipts", "id", "r5001");
        assertEquals("1", first.get("status"));
        assertEquals("obd", first.get("receiveWay"));
        // devNo holds the box's Bluetooth address, derived from the VIN by
        // BluetoothDevices.obdAddress, not the VIN itself.
        assertEquals(BluetoothDevices.obdAddress("LBV3A5108NMB00001"), first.get("devNo"));
        assertEquals("76", first.get("power"));
        // No box for r5003's car ever advertised, so it stays at status 0.
        assertEquals("0", ReceiveCar.row(host, "receipts", "id", "r5003").get("status"));
        // Three pending cars less the two received leave 1 pending; switching to today's list then
        // shows those 2.
        assertEquals(1, rows(host));
        host.tap("button_blueObdReceiveCarList_success");
        assertEquals(2, rows(host));
    }

    /** A shop without the Bluetooth-OBD right is refused; nothing is submitted before a car is seen. */
    @Test
    public void shopWithoutObdRightIsRefused() {
        AppHost host = ReceiveCar.open(ReceiveCar.OBD, "新车");
        // Submitting before a shop is chosen only raises a toast.
        host.tap("btn_navRight");
        assertTrue(host.newToasts().contains("请选择协议店！"));
        host.tap("button_blueObdReceiveCarList_selPtlShop");
        host.row("listview_ptlShopList", 1);
        assertTrue(host.dialogTexts().contains("该协议店未开通蓝牙OBD收车"));
        // The refused shop is not kept: the name field stays empty.
        assertEquals("", ReceiveCar.text(host, "textView_blueObdReceiveCarList_ptlShopName"));
        // Waits past the one-second window in which the app ignores a second tap.
        host.waitFor(2000);
        host.tap("button_blueObdReceiveCarList_selPtlShop");
        host.row("listview_ptlShopList", 0);
        // Drains earlier toasts so the next check sees only those raised by the submit.
        host.newToasts();
        host.tap("btn_navRight");
        assertTrue(host.newToasts().contains("还未收车，请稍候！"));
        // With no box seen, the submit never reaches the receive endpoint.
        assertEquals(0, ReceiveCar.calls(host, "receiveByBluetoothObd.app"));
    }

    /** The used-car twin: the box of a pending used car receives it. */
    @Test
    public void usedCarBoxReceivesThePendingUsedCar() {
        AppHost host = ReceiveCar.open(ReceiveCar.OBD, "二手车");
        assertEquals(CJ_BlueObdReceiveSecondCarActivity.class, host.current().getClass());
        host.tap("button_blueObdReceiveCarList_selPtlShop");
        host.row("listview_ptlShopList", 0);
        // The shop has two used cars pending.
        assertEquals(2, rows(host));
        host.obd("LVGBE40K7GG100032", 64);
        host.waitFor(1500);
        host.tap("btn_navRight");
        Map<String, Object> car = ReceiveCar.row(host, "secondVehicles", "id", "sv7002");
        assertEquals("4", car.get("status")); // its papers were received before
        assertEquals("obd", car.get("receiveWay"));
        host.waitFor(2000);
        // The pause again clears the tap window before the list is switched.
        host.tap("button_blueObdReceiveCarList_success");
        // Two pending less the one received leaves one on today's list.
        assertEquals(1, rows(host));
    }

    /** A shop picked while today's list shows: back on the pending list, its boxes are received. */
    @Test
    public void shopPickedOnTodaysListReceivesItsCars() {
        AppHost host = ReceiveCar.open(ReceiveCar.OBD, "新车");
        host.tap("button_blueObdReceiveCarList_selPtlShop");
        host.row("listview_ptlShopList", 0);
        host.waitFor(2000);
        host.tap("button_blueObdReceiveCarList_success");
        host.waitFor(2000);
        // The shop is chosen again while today's list is shown; the submit below must still use
        // the pending cars.
        host.tap("button_blueObdReceiveCarList_selPtlShop");
        host.row("listview_ptlShopList", 0);
        host.obd("LBV3A5108NMB00001", 76);
        host.waitFor(1500);
        host.tap("btn_navRight");
        assertEquals("1", ReceiveCar.row(host, "receipts", "id", "r5001").get("status"));
    }

    private static int rows(AppHost host) {
        // The count follows whichever list, pending or today's, the screen shows at that moment.
        return ((ListView) host.find("listview_blueObdReceiveCarList")).getAdapter().getCount();
    }
}

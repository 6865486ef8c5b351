/*
 * Walks the 现场巡检 flow. It fetches a store's task, lists its vehicles, records each vehicle's
 * result with the photos its supervision object asks for, then submits the store. Fetched vehicles
 * live in a local database reached through the static MyDataBaseManager instance, which a @Before
 * hook drops so each test starts without the previous one's. Results are read back from the back
 * end's "siteVehicles" and "checkFiles" tables.
 */
package cn.melleria.app.pkb.areacenter;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.areacenter.siteinspection.SiteInspectionVehicleActivity;
import cn.melleria.app.pkb.pages.areacenter.siteinspection.SiteInspectionVehicleFeedbackActivity;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SiteInspectionTest {

    /** Each test is a new install: the database connection of the previous test is gone. */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        // The static myDataBaseManager field is set to null by reflection. Without this, a test
        // would reach the manager kept from the test before it in the same JVM.
        java.lang.reflect.Field db = MyDataBaseManager.class.getDeclaredField("myDataBaseManager");
        db.setAccessible(true);
        db.set(null, null);
    }

    @Test
    public void checksAVehicleWithItsPhotosAndSubmitsTheStore() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("现场巡检");
        assertTrue(host.describe().contains("共2条任务"));
        host.tap("button_dailyCheckLibUnitNewCell_getUnitCellTask");
        // The wait lets the fetch store the task's vehicles before the vehicle list is opened.
        host.waitFor(1000);
        host.tap("button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        assertEquals(SiteInspectionVehicleActivity.class, host.current().getClass());
        assertTrue(host.describe().contains("未盘:2/2"));
        host.row("listview_dailyCheckLibVehicleList", 0);
        assertEquals(SiteInspectionVehicleFeedbackActivity.class, host.current().getClass());
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("正常");
        host.tap("btn_navRight");
        // Saving with a status but no photos stops in the app with a toast asking for the vin
        // photo.
        assertTrue(host.newToasts().contains("请拍摄车架号照片"));
        // the vehicle's supervision object 3010002 asks for the vehicle and certificate photos only
        for (String photo : new String[]{"iv_vin", "ib_certificate"}) {
            host.tap(photo);
            host.waitFor(1500);
        }
        // Each of the two taps stores one file in the back end, so the table holds exactly two
        // rows.
        assertEquals(2, host.backend().table("checkFiles").size());
        host.tap("btn_navRight");
        assertEquals(SiteInspectionVehicleActivity.class, host.current().getClass());
        assertTrue(host.describe().contains("已盘:1/2"));
        // On the vehicle list, btn_navRight submits the store once 是 is tapped. Only the checked
        // vehicle goes as a detail, so sv2 keeps checkStatus "0".
        host.tap("btn_navRight");
        host.tapText("是");
        assertTrue(host.dialogTexts().toString().contains("提交成功！共1条明细"));
        Map<String, Object> checked = host.backend().find("siteVehicles", "id", "sv1");
        assertEquals("1", checked.get("checkStatus"));
        assertEquals("1087000", checked.get("result"));
        assertEquals("0", host.backend().find("siteVehicles", "id", "sv2").get("checkStatus"));

        // the store's task fetched again; the other vehicle moved privately to the unit's other store
        host.waitFor(2000);
        host.back();
        host.tap("button_dailyCheckLibUnitNewCell_getUnitCellTask");
        // A store whose task is already fetched asks before fetching again, and 是 goes ahead.
        host.tapText("是");
        host.tap("button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        host.row("listview_dailyCheckLibVehicleList", 0); // the unchecked one first
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("私移");
        host.tap("button_vehicleFeedback_privateMoveWareh");
        host.tapText("仓库");
        host.tap("button_vehicleFeedback_privateMoveAddr");
        // pick(0) takes the first entry of the address choice that the button opened.
        host.pick(0);
        // The first tap saves the vehicle and returns to the list, as at the first vehicle. The
        // second submits the store once 是 is tapped.
        host.tap("btn_navRight");
        host.tap("btn_navRight");
        host.tapText("是");
        Map<String, Object> moved = host.backend().find("siteVehicles", "id", "sv2");
        assertEquals("1087001", moved.get("result"));
        assertEquals("仓库", moved.get("secondLevel"));
    }

    @Test
    public void aRefetchThatFailsKeepsTheStoredVehicles() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("现场巡检");
        host.tap("button_dailyCheckLibUnitNewCell_getUnitCellTask");
        host.waitFor(1000);
        // Once the back end is stopped, the second fetch fails.
        host.backend().stop();                       // no network from here on
        host.tap("button_dailyCheckLibUnitNewCell_getUnitCellTask");
        host.tapText("是");
        host.tap("button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        // The list still shows both vehicles unchecked, read from the local database filled by the
        // first fetch.
        assertTrue(host.describe().contains("未盘:2/2"));
    }

    @Test
    public void aVehicleSupervisedWithItsKeyNeedsTheKeyPhoto() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        // The back end row is changed before the fetch so the app receives the new spvobj with the
        // vehicle.
        host.backend().find("siteVehicles", "id", "sv1").put("spvobj", "3010003");   // vehicle and key
        host.openMenu("现场巡检");
        host.tap("button_dailyCheckLibUnitNewCell_getUnitCellTask");
        host.waitFor(1000);
        host.tap("button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        host.row("listview_dailyCheckLibVehicleList", 0);
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("正常");
        host.tap("iv_vin");
        host.waitFor(1500);
        host.tap("btn_navRight");
        // With the vin photo alone, the save stops at the key photo and stays on the feedback
        // screen.
        assertTrue(host.newToasts().contains("请拍摄车钥匙"));
        assertEquals(SiteInspectionVehicleFeedbackActivity.class, host.current().getClass());
    }
}

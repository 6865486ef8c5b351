/*
 * Drives the used-car screens end to end, from receiving a car's papers through release from
 * management to release confirmation, and checks both the screens and the backend's stored rows.
 * Each test builds its own AppHost through open(), so backend data changed in one test does not
 * carry into the next. The small helpers read a list's item count, a TextView's text, whether a
 * view can be found, and whether any backend request line contains a given path. fillPapers relies
 * on the receipt detail screen already being in front.
 */
package cn.melleria.app.pkb.secondvehicle;

import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.main.view.CJ_LookPicActivity;
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiBrandActivity;
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiManagerDetailActivity;
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiReceiveActivity;
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiReceiveDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 2-4: used cars' papers received (menu 6000), released from management (6002) and confirmed (6001). */
@RunWith(RobolectricTestRunner.class)
public class SecondVehicleTest {

    /**
     * Every test logs in as the same user and then opens one menu by its visible label, so the
     * first screen asserted is that menu's own.
     */
    private static AppHost open(String menu) {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu(menu);
        return host;
    }

    private static int rows(AppHost host, String listId) {
        // Counts the adapter's items rather than the views on screen, so rows scrolled out of view
        // are still counted.
        return ((ListView) host.find(listId)).getAdapter().getCount();
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /**
     * Treats the IllegalArgumentException thrown by find as meaning the view is absent; any other
     * exception still fails the test.
     */
    private static boolean shown(AppHost host, String id) {
        try {
            host.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private static boolean requested(AppHost host, String part) {
        // Scans the log while holding the list's own lock, so a writer that appends under that
        // lock cannot change the list during the loop.
        synchronized (host.backend().log) {
            for (String line : host.backend().log) if (line.contains(part)) return true;
        }
        return false;
    }

    /** Fills the receipt form of the open car but for its photos. */
    private static void fillPapers(AppHost host) {
        host.type("editText_secondVehiReceiveDetail_vehiColor", "黑色");
        host.tap("button_secondVehiReceiveDetail_vehiBrand");
        assertEquals(CJ_SecondVehiBrandActivity.class, host.current().getClass());
        host.type("editText_secondVehiBrand_brandName", "大");
        // Typing "大" narrows the brand list to a single row, and that row becomes brandId "sb401"
        // in the first test.
        assertEquals(1, rows(host, "listView_secondVehiBrand"));
        host.row("listView_secondVehiBrand", 0);
        assertEquals("大众", text(host, "button_secondVehiReceiveDetail_vehiBrand"));
        host.type("editText_secondVehiReceiveDetail_keyNum", "2");
        host.type("editText_secondVehiReceiveDetail_vehiEngineNo", "EA888-20261");
        host.tap("button_secondVehiReceiveDetail_transferType");
        host.tapText("个人");
        host.type("editText_secondVehiReceiveDetail_registrationCardNo", "330100998877");
        host.tap("button_secondVehiReceiveDetail_registrationCardDate");
        host.tapText("确定");
        host.type("editText_secondVehiReceiveDetail_carOwner", "王五");
        host.type("editText_secondVehiReceiveDetail_carOwnerIdCard", "330106197901010011");
        host.type("editText_secondVehiReceiveDetail_drivingLicenseNo", "330100112233");
    }

    @Test
    public void papersWithTheirPhotosAreReceivedAndTheCarMovesToManagement() {
        AppHost host = open("二手车收车");
        assertEquals(CJ_SecondVehiReceiveActivity.class, host.current().getClass());
        // The seeded receive list has three cars, and row 0 is the car whose VIN is asserted next.
        assertEquals(3, rows(host, "listView_secondVehiReceive"));
        host.row("listView_secondVehiReceive", 0);
        assertEquals(CJ_SecondVehiReceiveDetailActivity.class, host.current().getClass());
        assertEquals("LSVNV2182E2100031", text(host, "textView_secondVehiReceiveDetail_vin"));
        // The model field is prefilled and locked, so fillPapers does not type into it.
        assertFalse(host.find("editText_secondVehiReceiveDetail_vehiModel").isEnabled());
        fillPapers(host);
        host.tap("imageBtn_secondVehiReceiveDetail_registrationCard");
        host.tap("imageBtn_secondVehiReceiveDetail_drivingLicense");
        host.tap("imageBtn_secondVehiReceiveDetail_confirmation");
        host.tap("button_secondVehiReceiveDetail_confirm");

        assertEquals(CJ_SecondVehiReceiveActivity.class, host.current().getClass());
        // A received car leaves this list, so the count drops from 3 to 2.
        assertEquals(2, rows(host, "listView_secondVehiReceive"));
        Map<String, Object> car = host.backend().find("secondVehicles", "id", "sv7001");
        assertEquals("2", car.get("status"));
        assertEquals("sb401", car.get("brandId"));
        assertEquals("2", car.get("transferType"));
        assertEquals("EA888-20261", car.get("engineNo"));
        assertTrue(String.valueOf(car.get("certificateDate")).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertNotNull(car.get("registrationCardUrl"));
        assertNotNull(car.get("confirmationUrl"));
        assertNull(car.get("registrationCardLastUrl"));
        assertEquals(3 + 1, host.backend().storedFiles().size()); // beside the app package the file server holds

        host.back();
        host.openMenu("二手车管理");
        // The management list starts with 3 cars, as the release test shows, so 4 means the
        // received car has been added to it.
        assertEquals(4, rows(host, "listView_secondVehiManager"));
    }

    @Test
    public void receiptFormAsksForWhatIsMissingAndSendsNothing() {
        AppHost host = open("二手车收车");
        host.row("listView_secondVehiReceive", 0);
        // An empty form is checked field by field, and the first missing value reported is the
        // colour.
        host.tap("button_secondVehiReceiveDetail_confirm");
        assertTrue(host.dialogTexts().contains("请输入车辆颜色！"));
        fillPapers(host);
        host.tap("imageBtn_secondVehiReceiveDetail_registrationCard");
        host.tap("button_secondVehiReceiveDetail_confirm");
        // Only one photo is present, so the form now stops at the next photo it checks.
        assertTrue(host.dialogTexts().contains("请上传行驶证照片！"));
        // a photo taken is looked at, and deleted there
        host.tap("imageBtn_secondVehiReceiveDetail_registrationCard");
        assertEquals(CJ_LookPicActivity.class, host.current().getClass());
        host.tap("button_lookPicDelete");
        host.tap("imageBtn_secondVehiReceiveDetail_drivingLicense");
        host.tap("button_secondVehiReceiveDetail_confirm");
        assertTrue(host.dialogTexts().contains("请上传登记证照片！"));
        // After every refusal the screen stays open, no receive request reaches the backend, and
        // the car's status stays "1".
        assertEquals(CJ_SecondVehiReceiveDetailActivity.class, host.current().getClass());
        assertFalse(requested(host, "secondVehicleReceive/receive.action"));
        assertEquals("1", host.backend().find("secondVehicles", "id", "sv7001").get("status"));
    }

    @Test
    public void vinSearchFiltersTheListAndKeepsItWhenNothingMatches() {
        AppHost host = open("二手车收车");
        host.tap("imageBtn_secondVehiReceive_vinSearch");
        assertTrue(host.newToasts().contains("VIN码输入不能为空！"));
        // Typing alone runs the search. A VIN with no match raises a toast and leaves all 3 rows
        // in place instead of emptying the list.
        host.type("editText_secondVehiReceive_vinNumber", "XYZ");
        assertTrue(host.newToasts().contains("未搜索到结果！"));
        assertEquals(3, rows(host, "listView_secondVehiReceive"));
        host.type("editText_secondVehiReceive_vinNumber", "J800");
        assertEquals(1, rows(host, "listView_secondVehiReceive"));
        assertEquals("本田雅阁", text(host, "textView_secondVehiReceilve_vehiModel"));
        // Tapping "all" removes the filter and restores the full list of three.
        host.tap("button_secondVehiReceive_allVin");
        assertEquals(3, rows(host, "listView_secondVehiReceive"));
    }

    @Test
    public void releasedCarLeavesManagementAndWaitsForConfirmation() {
        AppHost host = open("二手车管理");
        assertEquals(3, rows(host, "listView_secondVehiManager"));
        host.row("listView_secondVehiManager", 0);
        assertEquals(CJ_SecondVehiManagerDetailActivity.class, host.current().getClass());
        assertEquals("个人", text(host, "textView_secondVehiManagerDetail_transferType"));
        host.tap("button_secondVehiManagerDetail_release");
        // A released car leaves management at once (3 to 2 rows), and its backend status becomes
        // "5".
        assertEquals(2, rows(host, "listView_secondVehiManager"));
        assertEquals("5", host.backend().find("secondVehicles", "id", "sv7002").get("status"));

        host.back();
        host.openMenu("二手车派车");
        // The release list holds three orders. A single per-row confirm sets sr9001's
        // confirmStatus to "2" and takes it off the list.
        assertEquals(3, rows(host, "listView_secondVehiReleaseList"));
        host.tap("button_secondVehiRelease_confirm");
        assertEquals(2, rows(host, "listView_secondVehiReleaseList"));
        assertEquals("2", host.backend().find("secondVehicleReleases", "id", "sr9001").get("confirmStatus"));
        host.tap("button_secondVehiReleaseList_confirmRelease");
        assertEquals(2, rows(host, "listView_secondVehiReleaseList"));
        // After confirmRelease the list still counts two rows, but no row shows a confirm button.
        assertFalse(shown(host, "button_secondVehiRelease_confirm"));
    }

    @Test
    public void stockedCarCannotBeReleasedAndSaysWhichPhotoIsMissing() {
        AppHost host = open("二手车管理");
        // Row 1 is a car in stock. It offers no release button, and its missing
        // parking-environment photo is reported in a dialog.
        host.row("listView_secondVehiManager", 1);
        assertEquals("LSGGF53W4JH000034", text(host, "textView_secondVehiManagerDetail_vin"));
        assertFalse(shown(host, "button_secondVehiManagerDetail_release"));
        host.tap("imageBtn_secondVehiManagerDetail_envPhoto");
        assertTrue(host.dialogTexts().contains("未上传车辆停放环境照片！"));
    }

    @Test
    public void confirmingAReleaseSomeoneConfirmedShowsTheServersAnswer() {
        AppHost host = open("二手车派车");
        // Marks the order confirmed directly in the backend, so the tap that follows gets the
        // server's refusal, which is shown as a dialog.
        host.backend().find("secondVehicleReleases", "id", "sr9001").put("confirmStatus", "2");
        host.tap("button_secondVehiRelease_confirm");
        assertTrue(host.dialogTexts().contains("该释放单已确认"));
    }
}

/*
 * Moves vehicle LBV5S3102MSB20011 back into the main warehouse from the move-back screen of the
 * second unit's task. The test submits after each missing piece to check the refusals in order:
 * first no vehicle, then a missing windscreen VIN photo. It searches the selectable list by a VIN
 * fragment, which must be at least five characters, and then takes all three photos. It finally
 * checks the backend's moveBacks row and that the vehicle can no longer be selected.
 */
package cn.melleria.app.pkb.dailycheck;

import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibNewMoveBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 4: moving a vehicle back into the main warehouse, with three located photos. */
@RunWith(RobolectricTestRunner.class)
public class MoveBackTest {
    private static final String VEHICLES = "listview_dailyCheckLibMoveBackVehiList";

    @Test
    public void aMovedOutVehicleIsMovedBackWithItsThreePhotos() {
        AppHost host = DailyCheck.openTaskList();
        DailyCheck.tapInRow(host, "listview_dailyCheckLibUnitNewList", 1, "button_dailyCheckLibUnitNewCell_getUnitCellTask");
        DailyCheck.tapInRow(host, "listview_dailyCheckLibUnitNewList", 1, "button_dailyCheckLibUnitNewCell_unitCellCheckVehicle");
        host.tap("button_dailyCheckLibVehicleList_vehicleMoveBack");
        host.tap("btn_navRight");                     // 新增移回车辆
        assertEquals(CJ_DailyCheckLibNewMoveBackActivity.class, host.current().getClass());
        host.tap("button_dailyCheckLibNewMoveBack_submit");
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().contains("请选择车辆！"));

        host.tap("button_dailyCheckLibNewMoveBack_selVehicle");
        assertEquals(10, ((ListView) host.find(VEHICLES)).getAdapter().getCount());   // first page of 12
        // The four-character fragment 2001 is refused; B20011 has six characters and matches
        // exactly one vehicle.
        host.type("editText_dailyCheckLibMoveBackVehiList_vinNumber", "2001");
        host.tap("imageBtn_dailyCheckLibMoveBackVehiList_vinSearch");
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().contains("请输入至少5位及以上车架号！"));
        host.type("editText_dailyCheckLibMoveBackVehiList_vinNumber", "B20011");
        host.tap("imageBtn_dailyCheckLibMoveBackVehiList_vinSearch");
        assertEquals(1, ((ListView) host.find(VEHICLES)).getAdapter().getCount());
        host.row(VEHICLES, 0);
        assertEquals("LBV5S3102MSB20011", DailyCheck.text(host, "textView_dailyCheckLibNewMoveBack_vinNumber"));

        // Only the left-front photo is taken, so the submit names the windscreen VIN photo as
        // missing.
        host.tap("imageBtn_dailyCheckLibNewMoveBack_leftFrontPhoto");
        host.tap("button_dailyCheckLibNewMoveBack_submit");
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().contains("请上传前挡风玻璃车架号照片！"));
        host.tap("imageBtn_dailyCheckLibNewMoveBack_frontWindowPhoto");
        host.tap("imageBtn_dailyCheckLibNewMoveBack_envPhoto");
        host.tap("button_dailyCheckLibNewMoveBack_submit");
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().get(0).contains("移回提交成功，共1台"));

        Map<String, Object> moveBack = DailyCheck.backendRow(host, "moveBacks", "vin", "LBV5S3102MSB20011");
        assertNotNull(moveBack);
        List<?> photos = (List<?>) moveBack.get("photos");
        // All three photos are stored on the backend row.
        assertEquals(3, photos.size());
        for (Object p : photos) {
            // taken where the vehicle's warehouse is (the device's position), so inside its fence
            assertEquals("(android)围栏内", ((Map<?, ?>) p).get("fenceScope"));
        }
        // After a successful submit, the form clears the chosen VIN.
        assertEquals("", DailyCheck.text(host, "textView_dailyCheckLibNewMoveBack_vinNumber"));

        // Once the dialog is confirmed, searching for the same VIN shows the empty view, because
        // the moved-back vehicle is no longer offered.
        host.tapText("确定");
        host.tap("button_dailyCheckLibNewMoveBack_selVehicle");
        host.type("editText_dailyCheckLibMoveBackVehiList_vinNumber", "B20011");
        host.tap("imageBtn_dailyCheckLibMoveBackVehiList_vinSearch");
        assertTrue(host.find("emptyView_dailyCheckLibMoveBackVehiList").isShown());
    }
}

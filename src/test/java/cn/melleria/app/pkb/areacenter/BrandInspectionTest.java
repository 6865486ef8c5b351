/*
 * Fills in and submits the 劳斯莱斯 and 宝马摩托 inspection reports, each reached from its menu through
 * the first task row. The tests answer the pickers by tapping the text of a choice. They check the
 * app's own validation dialogs before a report is sent. Each saved report is read back from the
 * back end's "inspections" table by vin to see which fields arrived.
 */
package cn.melleria.app.pkb.areacenter;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_BmwMotorcycleActivity;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_RollsRoyceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BrandInspectionTest {

    @Test
    public void rollsRoyceInStockReportRaisesTheShopsCount() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("劳斯莱斯巡检");
        // The BMW test uses this same list id and lands on CJ_BmwMotorcycleActivity, so both menus
        // share the task list.
        host.row("listView_rollsRoyceTask", 0);
        assertEquals(CJ_RollsRoyceDetailActivity.class, host.current().getClass());
        host.tap("button_rollsRoyceDetail_submit");
        // The first submit has nothing chosen, and the type is the field the app asks for first.
        assertTrue(host.dialogTexts().toString().contains("请选择类型！"));
        host.tap("button_rollsRoyceDetail_type");
        host.tapText("在库");
        host.type("editText_rollsRoyceDetail_vinNum", "SCA665C50KUX10001");
        host.row("listView_rollsRoyceVehicle", 0); // the shop's imported vehicle: fills the model
        host.tap("button_rollsRoyceDetail_inLibStatus");
        host.tapText("是");
        host.tap("button_rollsRoyceDetail_libAddress");
        host.tapText("本店展厅");
        host.tap("button_rollsRoyceDetail_havePic");
        host.tapText("否");
        host.tap("button_rollsRoyceDetail_submit");
        assertTrue(host.dialogTexts().toString().contains("提交成功！"));
        // find returns the inspections row whose vin matches. importId ii1 comes from the vehicle
        // row picked above, and inspectPtlId ip1 comes from the shop's task.
        Map<String, Object> report = host.backend().find("inspections", "vin", "SCA665C50KUX10001");
        assertEquals("4", report.get("type"));
        assertEquals("ii1", report.get("importId"));
        assertEquals("本店展厅", report.get("stockAddr"));
        assertEquals("ip1", report.get("inspectPtlId"));
        host.waitFor(1500); // the notice goes
        // a test drive without plates: "无" waives the plate date, which goes as ""
        host.tap("button_rollsRoyceDetail_type");
        host.tapText("试乘试驾车");
        host.type("editText_rollsRoyceDetail_vinNum", "SCA665C50KUX10009");
        host.type("editText_rollsRoyceDetail_vehiModel", "Spectre");
        host.type("editText_rollsRoyceDetail_licensePlate", "无");
        host.type("editText_rollsRoyceDetail_mileage", "120");
        host.tap("button_rollsRoyceDetail_onScene");
        host.tapText("否");
        host.tap("button_rollsRoyceDetail_haveGeenBook");
        host.tapText("否");
        host.tap("button_rollsRoyceDetail_submit");
        assertEquals("", host.backend().find("inspections", "vin", "SCA665C50KUX10009").get("licensingTime"));
        host.waitFor(1500);
        host.back();
        // Back on the task list, the in-stock count is read from the screen. describe() is also
        // the failure message, so a wrong count shows the whole screen.
        assertTrue(host.describe(), host.describe().contains("当月在库数:6"));
        // The shop-name search narrows the list: the 宁波 shop stays and the 杭州 shop is gone.
        host.type("editText_rollsRoyceTask_ptlShopName", "宁波");
        host.tap("button_rollsRoyceTask_search");
        assertTrue(host.describe().contains("宁波劳斯莱斯展厅"));
        assertTrue(!host.describe().contains("杭州劳斯莱斯展厅"));
    }

    @Test
    public void bmwReportNeedsThePlaceAndSendsTheWatermarkedPhotos() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("宝马摩托巡检");
        host.row("listView_rollsRoyceTask", 0);
        assertEquals(CJ_BmwMotorcycleActivity.class, host.current().getClass());
        host.tap("button_bmwMotorcycle_type");
        host.tapText("在库");
        host.type("editText_bmwMotorcycle_vinNum", "WB10A1100KZ200001");
        host.row("listView_bmwMotorcycleVehicle", 0);
        host.tap("button_bmwMotorcycle_photoSource");
        host.tapText("盘库员自拍");
        host.tap("button_bmwMotorcycle_submit");
        // With the type, vehicle and photo source set but no address, submit stops at the address
        // before any photo is asked for.
        assertTrue(host.dialogTexts().toString().contains("请输入具体地点！"));
        host.type("editText_bmwMotorcycle_detailAddress", "杭州市西湖区文三路1号");
        // Each photo button opens a source choice, and 照相机 takes the shot through the host's
        // camera.
        host.tap("imageBtn_bmwMotorcycle_vinPic");
        host.tapText("照相机");
        host.tap("imageBtn_bmwMotorcycle_vehiclePic");
        host.tapText("照相机");
        host.tap("button_bmwMotorcycle_submit");
        assertTrue(host.dialogTexts().toString().contains("提交成功！"));
        Map<String, Object> report = host.backend().find("inspections", "vin", "WB10A1100KZ200001");
        // isImg "1" and two entries in photos show that both shots reached the report with the
        // typed address.
        assertEquals("1", report.get("isImg"));
        assertEquals("杭州市西湖区文三路1号", report.get("addr"));
        assertEquals(2, ((List<?>) report.get("photos")).size());
    }

    @Test
    public void bmwVehicleWithoutASystemStatusAsksForARemark() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        // The import row ii3 loses its vehicleStatus in the back end before the menu is opened, so
        // the app receives the vehicle without a system status.
        host.backend().find("inspectImports", "id", "ii3").remove("vehicleStatus");
        host.openMenu("宝马摩托巡检");
        host.row("listView_rollsRoyceTask", 0);
        host.tap("button_bmwMotorcycle_type");
        host.tapText("在库");
        host.type("editText_bmwMotorcycle_vinNum", "WB10A1100KZ200001");
        host.row("listView_bmwMotorcycleVehicle", 0);
        host.tap("button_bmwMotorcycle_photoSource");
        host.tapText("盘库员自拍");
        host.type("editText_bmwMotorcycle_detailAddress", "杭州市西湖区文三路1号");
        host.type("editText_bmwMotorcycle_photoReason", "车辆已出库");
        host.tap("button_bmwMotorcycle_submit");
        // The text typed into photoReason does not satisfy this check, so submit still asks for a
        // remark.
        assertTrue(host.dialogTexts().toString().contains("类型不一致，请输入备注！"));
    }
}

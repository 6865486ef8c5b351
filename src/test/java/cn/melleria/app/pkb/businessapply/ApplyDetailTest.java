/*
 * Exercises application drafts in the 业务申领 hub. A move draft gets vehicles from the picker, loses
 * one and is submitted. A special return holding a car that waits in another approval asks before
 * submitting. A release carries prices edited before picking and sends the draft's bank fields.
 * Each test inserts its draft with Apply.draft and opens it from the hub row for its kind: 0 move,
 * 1 return, 2 release. The asserts read the same map insert returned, so the back end's changes
 * show on it directly.
 */
package cn.melleria.app.pkb.businessapply;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_EditReleaseVehiActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_MoveApplyDetailActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_MoveApplyListActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ReleaseVehicleActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ReturnCertApplyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 3: a draft's vehicles added from the picker, deleted, checked and submitted. */
@RunWith(RobolectricTestRunner.class)
public class ApplyDetailTest {

    @Test
    public void moveDraftGetsVehiclesLosesOneAndIsSubmitted() {
        AppHost host = Apply.login();
        Map<String, Object> draft = Apply.draft(host, "move", "0", "1", "b101");
        // The draft's current store is set to w101, and the vehicle picker lists that store's
        // cars.
        draft.put("repositoryIdCur", "w101");
        host.openMenu("业务申领");
        host.row("listview_businessApplyList", 0);
        host.row("listview_moveApplyList", 0);
        assertEquals(CJ_MoveApplyDetailActivity.class, host.current().getClass());

        // Submitting with no vehicles stops in the app: a dialog shows, and the log has no submit
        // request.
        host.tap("btn_navRight");
        assertTrue(Apply.dialogShows(host, "请先增加明细"));
        assertFalse(Apply.requested(host, "apprMove/submit.app"));

        host.tap("button_moveApplyDetail_addVehi");
        // the stock of 宝马 in 滨江本库: four cars, one of them in transit left out
        assertEquals(3, Apply.count(host, "listview_moveVehicleList"));
        host.row("listview_moveVehicleList", 0);
        // Each row tap selects a car, and btn_navRight adds both to the draft.
        host.row("listview_moveVehicleList", 1);
        host.tap("btn_navRight");
        assertEquals("车辆数量(2)", Apply.text(host, "textView_moveApplyDetail_vehiNumber"));
        // tap finds one delete button, and the car left afterward is LBVPZ1101KSA00012, checked
        // below.
        host.tap("button_applyDetailVehi_delete");
        assertEquals("车辆数量(1)", Apply.text(host, "textView_moveApplyDetail_vehiNumber"));

        host.tap("btn_navRight");
        assertTrue(Apply.dialogShows(host, "提交成功！"));
        host.tapText("确定");
        assertEquals(CJ_MoveApplyListActivity.class, host.current().getClass());
        assertEquals("审批中", Apply.text(host, "textView_moveApply_applyStatus"));
        // Apply.draft starts the status at 3002001, and the submit moved it to 3002002 and gave
        // the draft a busiNo.
        assertEquals("3002002", draft.get("status"));
        assertEquals("1009", draft.get("busiNo"));
        List<Map<String, Object>> vehicles = Apply.rows(host, "applicationVehicles", "applyId", draft.get("id"));
        assertEquals(1, vehicles.size());
        assertEquals("LBVPZ1101KSA00012", vehicles.get(0).get("vin"));
        // The draft began with an empty instanceId. The submit gave it one, under which a single
        // approval history row was stored.
        assertEquals(1, Apply.rows(host, "apprProcHis", "instanceId", draft.get("instanceId")).size());
    }

    @Test
    public void specialReturnWarnsOfACarWaitingInAnotherApprovalAndSubmitsOnYes() {
        AppHost host = Apply.login();
        Map<String, Object> draft = submitSpecialReturnOfACarWaitingElsewhere(host);
        assertTrue(Apply.dialogShows(host, "车辆WMWXR3102KTA00021已在其他审批中，是否继续提交？"));
        // The warning comes before any change, so the draft stays 3002001 until 是 is tapped.
        assertEquals("3002001", draft.get("status"));
        host.tapText("是");
        assertEquals(CJ_ReturnCertApplyListActivity.class, host.current().getClass());
        assertEquals("3002002", draft.get("status"));
        assertEquals("1019", draft.get("busiNo"));
    }

    @Test
    public void specialReturnStaysADraftOnNo() {
        AppHost host = Apply.login();
        Map<String, Object> draft = submitSpecialReturnOfACarWaitingElsewhere(host);
        host.tapText("否");
        // On 否 no return submit request is logged and the draft keeps its status.
        assertFalse(Apply.requested(host, "apprReturn/submit.app"));
        assertEquals("3002001", draft.get("status"));
    }

    /** A special return draft holding WMWXR3102KTA00021, which waits in the seeded lend-key approval, submitted. */
    private static Map<String, Object> submitSpecialReturnOfACarWaitingElsewhere(AppHost host) {
        Map<String, Object> draft = Apply.draft(host, "returnCert", "1", "", "b102");
        // v107 is copied into a new map so the seeded busiVehicles row is left as it was. The
        // copy's id is blanked, and applyId and vehicleId tie it to the draft.
        Map<String, Object> car = new LinkedHashMap<>(Apply.rows(host, "busiVehicles", "id", "v107").get(0));
        car.put("id", "");
        car.put("applyId", draft.get("id"));
        car.put("vehicleId", "v107");
        host.backend().insert("applicationVehicles", car);
        host.openMenu("业务申领");
        host.row("listview_businessApplyList", 1);
        host.row("listview_returnCertApplyList", 0);
        host.tap("btn_navRight");
        return draft;
    }

    @Test
    public void releaseCarCarriesThePricesEditedBeforePicking() {
        AppHost host = Apply.login();
        Map<String, Object> draft = Apply.draft(host, "release", "1", "0", "b101");
        draft.put("type", "1");
        host.openMenu("业务申领");
        host.row("listview_businessApplyList", 2);
        host.row("listview_releaseApplyList", 0);
        host.tap("button_releaseApplyDetail_addVehi");
        host.row("listview_releaseVehicleList", 0);
        assertEquals(CJ_EditReleaseVehiActivity.class, host.current().getClass());
        // The market price starts at "0" before it is edited.
        assertEquals("0", Apply.text(host, "editText_editReleaseVehi_marketPrice"));
        host.type("editText_editReleaseVehi_marketPrice", "330000");
        host.type("editText_editReleaseVehi_remark", "客户全款");
        host.tap("btn_navRight");
        assertEquals(CJ_ReleaseVehicleActivity.class, host.current().getClass());
        // The selected-image view shows that the edited car is marked as picked on the vehicle
        // list.
        assertTrue(Apply.shown(host, "imageView_selApplyVehi_image"));
        host.tap("btn_navRight");

        // The table row shows that the edited price and remark were saved with the car.
        List<Map<String, Object>> vehicles = Apply.rows(host, "applicationVehicles", "applyId", draft.get("id"));
        assertEquals(1, vehicles.size());
        assertEquals("330000", vehicles.get(0).get("marketPrice"));
        assertEquals("客户全款", vehicles.get(0).get("remark"));
        assertEquals("车辆数量(1)", Apply.text(host, "textView_releaseApplyDetail_vehiNumber"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void releaseSubmitSendsTheBankNotTheBrandAsBankName() throws Exception {
        AppHost host = Apply.login();
        Map<String, Object> draft = Apply.draft(host, "release", "1", "0", "b101");
        draft.put("type", "1");
        draft.put("bankNameZong", "招商银行");
        draft.put("bankNameFen", "杭州分行");
        draft.put("bankNameZhi", "滨江支行");
        Map<String, Object> car = new LinkedHashMap<>(Apply.rows(host, "busiVehicles", "id", "v101").get(0));
        car.put("id", "");
        car.put("applyId", draft.get("id"));
        car.put("vehicleId", "v101");
        host.backend().insert("applicationVehicles", car);
        // the stand-in keeps no form fields of a submit, so its route is wrapped to see them
        Field routesField = BackendServer.class.getDeclaredField("routes");
        routesField.setAccessible(true);
        Map<String, BackendServer.Handler> routes = (Map<String, BackendServer.Handler>) routesField.get(host.backend());
        BackendServer.Handler submit = routes.get("vfs-app/apprRelease/submit.app");
        Map<String, String> sent = new ConcurrentHashMap<>();
        // The wrapper copies the request's form params and then calls the original handler, so the
        // submit still updates the draft as it would unwrapped.
        routes.put("vfs-app/apprRelease/submit.app", req -> {
            sent.putAll(req.params);
            return submit.handle(req);
        });
        host.openMenu("业务申领");
        host.row("listview_businessApplyList", 2);
        host.row("listview_releaseApplyList", 0);
        host.tap("btn_navRight");

        assertEquals("3002002", draft.get("status"));
        // The sent bankId is the draft's, and bankName carries bankNameZong rather than the
        // brand's name.
        assertEquals("k01", sent.get("bankId"));
        assertEquals("招商银行", sent.get("bankName"));
    }
}

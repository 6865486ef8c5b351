/*
 * Walks a change-of-certificate draft through its detail screen. A car out is picked and a car in
 * is entered with its form checks, then both are grouped. The car, its certificate and its key are
 * received, and the draft is submitted. Three checks guard the submit in turn: an ungrouped car,
 * an unsaved grouping and a car already in another approval. Each check is tested by the dialog it
 * raises and by the submit endpoint not being requested. openDraft inserts the draft and navigates
 * to it, while the grouping test builds its cars directly in the backend.
 */
package cn.melleria.app.pkb.businessapply;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_CertRecordOldActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ChangeCertApplyDetailActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ChangeCertApplyListActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ChangeCertInVehiActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_RenewalReceiveCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4: a change of certificate: cars out and in, their groups, receiving the car in, and the submit. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCertApplyTest {

    /**
     * Inserts a changeCert draft, opens hub row 6 and the first row of its list, and asserts the
     * detail screen shows, so callers always start there; returns the stored draft map.
     */
    private static Map<String, Object> openDraft(AppHost host) {
        Map<String, Object> draft = Apply.draft(host, "changeCert", "0", "1", "b101");
        host.openMenu("业务申领");
        host.row("listview_businessApplyList", 6);
        host.row("listview_changeCertApplyeList", 0);
        assertEquals(CJ_ChangeCertApplyDetailActivity.class, host.current().getClass());
        return draft;
    }

    @Test
    public void carsOutAndInAreGroupedReceivedAndSubmitted() {
        AppHost host = Apply.login();
        Map<String, Object> draft = openDraft(host);
        host.tap("button_changeCertApplyDetail_addVehi");
        // The first offered car out is picked and confirmed with nav-right.
        host.row("listview_changeCertOutVehiList", 0);
        host.tap("btn_navRight");

        host.tap("button_changeCertApplyDetail_addInVehi");
        // Confirming the empty in-car form stops at the VIN check first.
        host.tap("btn_navRight");
        assertTrue(Apply.dialogShows(host, "请输入车架号!"));
        // The VIN is typed in lower case, yet the stored row is later expected in upper case.
        host.type("editText_changeCertInVehi_vinNumber", "lbvpz1101ksa00095");
        host.tap("button_changeCertInVehi_selInVehiType");
        host.tapText("自有车");
        host.tap("button_changeCertInVehi_selBrand");
        host.row("listview_ptlShopBrand", 0);
        host.tap("button_changeCertInVehi_selWareh");
        host.row("listview_changeCertWarehList", 0);
        host.type("editText_changeCertInVehi_price", "508000");
        host.type("editText_changeCertInVehi_color", "白色");
        host.type("editText_changeCertInVehi_engineNo", "B48A20E");
        host.type("editText_changeCertInVehi_vehicleModel", "宝马530Li");
        host.tap("button_changeCertInVehi_selCertiDate");
        // Accepting the date picker's default with 确定 fills the certificate date without choosing
        // a day.
        host.tapText("确定");
        host.type("editText_changeCertInVehi_certiCode", "WCG20261288");
        host.type("editText_changeCertInVehi_keyNum", "2");
        host.tap("btn_navRight");
        // With every field filled, the form closes back to the detail screen.
        assertEquals(CJ_ChangeCertApplyDetailActivity.class, host.current().getClass());

        // not grouped yet: the check stops the submit
        host.tap("btn_navRight");
        // The dialog names the car out picked above by its VIN, and no submit request is made.
        assertTrue(Apply.dialogShows(host, "换出车辆LBVPZ1101KSA00011未分组！"));
        assertFalse(Apply.requested(host, "apprReplace/submit.app"));

        // Both cars are put in group 1 through the group picker, the unassigned car in being found
        // by its (未分组) label, and the grouping is saved before the receive steps.
        host.tap("button_changeCertApplyDetailVehi_group");
        host.tapText("1");
        host.tapText("(未分组)");
        host.tapText("1");
        host.tap("button_changeCertApplyDetail_saveGroup");
        host.tap("button_changeCertApplyDetail_receiveVehi");
        host.tapText("提交收车");
        host.tap("button_changeCertApplyDetail_receiveCert");
        host.tapText("收合格证");
        host.tap("button_changeCertApplyDetail_receiveKey");
        List<Map<String, Object>> in = Apply.rows(host, "applicationVehicles", "side", "in");
        // The last in-side row is taken as the car just entered.
        Map<String, Object> car = in.get(in.size() - 1);
        assertEquals("LBVPZ1101KSA00095", car.get("vin"));
        assertEquals("1", car.get("groupCode"));
        // The three receive steps are expected to have set these vehicle, certificate and key
        // status codes.
        assertEquals("4003002", car.get("vehiStatus"));
        assertEquals("4010002", car.get("certiStatus"));
        assertEquals("4001003", car.get("keyStatus"));

        // the car out also waits in the seeded lend-key approval: 否 keeps the draft, 是 submits
        host.backend().insert("applicationVehicles", new java.util.LinkedHashMap<>(Map.of("applyId", "ap9003", "vehicleId", "v101", "vin", "LBVPZ1101KSA00011")));
        host.tap("btn_navRight");
        assertTrue(Apply.dialogShows(host, "车辆LBVPZ1101KSA00011已在其他审批中，是否继续提交？"));
        host.tapText("否");
        // Answering 否 leaves the status at its draft value.
        assertEquals("3002001", draft.get("status"));
        host.tap("btn_navRight");
        host.tapText("是");
        assertEquals(CJ_ChangeCertApplyListActivity.class, host.current().getClass());
        // After 是 the status moves on and a business number is assigned.
        assertEquals("3002002", draft.get("status"));
        assertEquals("1001", draft.get("busiNo"));
    }

    @Test
    public void groupChangedAfterItsSaveMustBeSavedAgain() {
        AppHost host = Apply.login();
        Map<String, Object> draft = Apply.draft(host, "changeCert", "0", "1", "b101");
        // One car out and one car in are inserted already grouped and received, so only the
        // saved-group check can stop the submit.
        for (String side : new String[]{"out", "in"}) {
            host.backend().insert("applicationVehicles", new java.util.LinkedHashMap<>(Map.of("id", "", "applyId", draft.get("id"), "side", side,
                    "vin", side + "-car", "groupCode", "1", "vehiStatus", "4003002", "certiStatus", "4010002", "keyStatus", "4001003")));
        }
        host.openMenu("业务申领");
        host.row("listview_businessApplyList", 6);
        host.row("listview_changeCertApplyeList", 0);
        // The grouping is saved first and then changed to 2, so the saved grouping is stale when
        // the submit runs.
        host.tap("button_changeCertApplyDetail_saveGroup");
        host.tap("button_changeCertApplyDetailVehi_group");
        host.tapText("2");
        host.tap("btn_navRight");
        assertTrue(Apply.dialogShows(host, "请先保存分组关系!"));
        assertFalse(Apply.requested(host, "apprReplace/submit.app"));
    }

    @Test
    public void jumpsOpenTheCertificateRecordAndTheRenewalReceive() {
        AppHost host = Apply.login();
        openDraft(host);
        host.tap("button_changeCertApplyDetail_receiveCert");
        host.tapText("跳转页面");
        assertEquals(CJ_CertRecordOldActivity.class, host.current().getClass());
        host.back();
        host.tap("button_changeCertApplyDetail_receiveVehi");
        host.tapText("跳转页面");
        assertEquals(CJ_RenewalReceiveCarActivity.class, host.current().getClass());
        // The renewal-receive screen is started without extras, so getExtras returns null.
        assertEquals(null, host.current().getIntent().getExtras());
    }
}

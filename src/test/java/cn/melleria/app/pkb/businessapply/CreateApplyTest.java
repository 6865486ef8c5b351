/*
 * Creates move and temporary-put applications from their create screens, then checks the draft
 * shown in the list and the row stored in the backend. The user picks a shop, brand, type,
 * warehouses, purpose and date. Required fields are checked before saving, and the save endpoint
 * is not requested while one is missing. Picking a brand fills the limit fields, and the saved
 * draft carries the brand's total limit.
 */
package cn.melleria.app.pkb.businessapply;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_CreateMoveApplyActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_CreateTemPutApplyActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_MoveApplyListActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_TemPutApplyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 2: creating an application from the shop, brand (with its business limit), type, warehouses and date. */
@RunWith(RobolectricTestRunner.class)
public class CreateApplyTest {

    @Test
    public void moveNeedsATypeThenSavesADraftWithTheBrandsLimit() {
        AppHost host = Apply.open(0);
        // The list opened by Apply.open(0) leads through nav-right to the create-move screen.
        host.tap("btn_navRight");
        assertEquals(CJ_CreateMoveApplyActivity.class, host.current().getClass());
        host.tap("button_createMoveApply_selPtlShop");
        host.row("listview_userPtlShopList", 0);
        assertEquals("杭州滨江宝马4S店", Apply.text(host, "textView_createMoveApply_ptlShopName"));
        host.tap("button_createMoveApply_selBrand");
        host.row("listview_ptlShopBrand", 0);
        // The enabled limit is the total minus the used: 5000000 − 2438000 = 2562000.
        assertEquals("5000000", Apply.text(host, "textView_createMoveApply_totalLimit"));
        assertEquals("2438000", Apply.text(host, "textView_createMoveApply_usedLimit"));
        assertEquals("2562000", Apply.text(host, "textView_createMoveApply_enableLimit"));

        host.tap("btn_navRight");
        // With the type unset the save stops at a dialog, and the request log shows editMain.app
        // was not called.
        assertTrue(Apply.dialogShows(host, "请选择类型！"));
        assertFalse(Apply.requested(host, "apprMove/editMain.app"));

        host.tap("button_createMoveApply_selMoveType");
        host.tapText("移动");
        host.tap("button_createMoveApply_selCurrentWareh");
        // Row 0 of both warehouse pickers is used, and the saved draft has w101 as current and
        // w102 as destination.
        host.row("listview_moveWarehList", 0);
        host.tap("button_createMoveApply_selDestWareh");
        // the current warehouse is not offered as the destination
        host.row("listview_moveWarehList", 0);
        host.tap("button_createMoveApply_selMoveUsage");
        host.tapText("车展");
        host.tap("button_createMoveApply_selMoveDate");
        // The date picker's default is accepted, so no particular day is checked later.
        host.tapText("确定");
        host.tap("btn_navRight");

        assertEquals(CJ_MoveApplyListActivity.class, host.current().getClass());
        assertEquals("草稿", Apply.text(host, "textView_moveApply_applyStatus"));
        // Rows with the draft status are narrowed to user u1001's, since other users' rows may
        // share that status; exactly one must be the new move.
        List<Map<String, Object>> mine = Apply.rows(host, "applications", "status", "3002001");
        mine.removeIf(a -> !"u1001".equals(a.get("userId")));
        assertEquals(1, mine.size());
        Map<String, Object> move = mine.get(0);
        assertEquals("move", move.get("busiType"));
        assertEquals("w101", move.get("repositoryIdCur"));
        assertEquals("w102", move.get("repositoryIdDest"));
        // The purpose is stored as a code, not as the 车展 label that was picked.
        assertEquals("3", move.get("purpose"));
        assertEquals("5000000", move.get("totalLimit"));
    }

    @Test
    public void temporaryPutNeedsItsRedemptionDate() {
        AppHost host = Apply.open(3);
        host.tap("btn_navRight");
        host.tap("button_createTemPutApply_selPtlShop");
        // The second shop is picked this time, and the saved unitName confirms it.
        host.row("listview_userPtlShopList", 1);
        host.tap("button_createTemPutApply_selBrand");
        host.row("listview_ptlShopBrand", 0);
        host.tap("button_createTemPutApply_selTemPutType");
        host.tapText("临时放货");
        host.tap("btn_navRight");
        // Without a redemption date a dialog shows and the create screen stays current.
        assertTrue(Apply.dialogShows(host, "请选择预计赎车时间！"));
        assertEquals(CJ_CreateTemPutApplyActivity.class, host.current().getClass());

        host.tap("button_createTemPutApply_selTemPutDate");
        host.tapText("确定");
        host.tap("btn_navRight");
        assertEquals(CJ_TemPutApplyListActivity.class, host.current().getClass());
        Map<String, Object> put = Apply.rows(host, "applications", "busiType", "temPut").get(0);
        assertEquals("杭州西湖奥迪4S店", put.get("unitName"));
        // Only non-emptiness is checked, because the default date depends on the day the test
        // runs.
        assertFalse(String.valueOf(put.get("planRelTime")).isEmpty());
    }
}

/*
 * Checks the business-apply hub and the lists behind it. The hub must hold seven entries ending in
 * 换证. The lend-key list must bind its own field names. The move list must show only the logged-in
 * user's moves. Drafts are inserted with Apply.draft and then changed through the returned map
 * before the list opens, so the test relies on that map being the stored row.
 */
package cn.melleria.app.pkb.businessapply;

import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_BusinessApplyActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_LendKeyApplyListActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_MoveApplyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: the hub of the seven types and each type's list of the user's applications. */
@RunWith(RobolectricTestRunner.class)
public class BusinessApplyListTest {

    @Test
    public void hubListsSevenTypesAndTheLendKeyListShowsItsOwnFieldNames() {
        AppHost host = Apply.login();
        host.openMenu("业务申领");
        assertEquals(CJ_BusinessApplyActivity.class, host.current().getClass());
        ListView hub = (ListView) host.find("listview_businessApplyList");
        // the menu's 借证 child is left out
        assertEquals(7, hub.getAdapter().getCount());
        // getView with a null convertView builds the seventh row (index 6) afresh, so its title
        // can be read without scrolling the list.
        TextView last = hub.getAdapter().getView(6, null, hub).findViewById(cn.melleria.app.pkb.R.id.item_maincell_childrenTitle);
        assertEquals("换证", last.getText().toString());

        // Hub index 5 opens the lend-key list, which holds one seeded application.
        host.row("listview_businessApplyList", 5);
        assertEquals(CJ_LendKeyApplyListActivity.class, host.current().getClass());
        assertEquals(1, Apply.count(host, "listview_lendKeyApplyList"));
        // the lend-key model reads recCODE and statusValue
        assertEquals("JY20261201001", Apply.text(host, "textView_returnCertApply_applyCode"));
        assertEquals("审批中", Apply.text(host, "textView_returnCertApply_applyStatus"));
    }

    @Test
    public void moveListHoldsOnlyTheUsersMovesAndADelayIsNotOpened() {
        AppHost host = Apply.login();
        Map<String, Object> lisis = Apply.draft(host, "move", "0", "1", "b101");
        // Changing userId on the returned map hands this move to another user, so it must drop out
        // of this user's list.
        lisis.put("userId", "u1002");
        // A returnCert draft belongs to another list and must not be counted among the moves.
        Apply.draft(host, "returnCert", "0", "1", "b101");
        // The third draft gets a recCode so that its list row can be recognised as the delay.
        Apply.draft(host, "move", "2", "", "b101").put("recCode", "YD-DELAY");
        host.openMenu("业务申领");
        host.row("listview_businessApplyList", 0);
        assertEquals(CJ_MoveApplyListActivity.class, host.current().getClass());
        // the seeded approved move and the new delay, newest first
        assertEquals(2, Apply.count(host, "listview_moveApplyList"));
        assertEquals("YD-DELAY", Apply.text(host, "textView_moveApply_applyCode"));
        assertEquals("(移动延期)", Apply.text(host, "textView_moveApply_applyType"));

        // Tapping the delay shows a toast and the list stays current instead of opening a detail.
        host.row("listview_moveApplyList", 0);
        assertTrue(ShadowToast.showedToast("功能暂未上线！"));
        assertEquals(CJ_MoveApplyListActivity.class, host.current().getClass());
    }
}

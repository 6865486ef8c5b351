/*
 * Opens the receive hub through ReceiveCar.hub and checks its list and routing. The list has five
 * entries taken from the menu cell's children, and entry 4 is checked by its title. The OBD entry
 * asks new or used car, and cancelling leaves the hub in place. Row 4 opens the renewal screen
 * directly with no dialog.
 */
package cn.melleria.app.pkb.receivecar;

import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ReceiveCarActivity;
import cn.melleria.app.pkb.pages.newui.businesscenter.CJ_RenewalReceiveCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Job 1: the hub lists the menu cell's children; device entries ask new or used car, renewal opens directly. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveCarHubTest {

    @Test
    public void hubListsTheCellsChildrenAndRoutesThem() {
        AppHost host = ReceiveCar.hub();
        assertEquals(CJ_ReceiveCarActivity.class, host.current().getClass());
        ListView list = (ListView) host.find("listview_receiveCarList");
        assertEquals(5, list.getAdapter().getCount());
        // Builds row 4's view from the adapter to read its title without scrolling the list.
        assertEquals("置换收车", ((android.widget.TextView) list.getAdapter().getView(4, null, list)
                .findViewById(cn.melleria.app.pkb.R.id.item_maincell_childrenTitle)).getText().toString());
        host.row("listview_receiveCarList", ReceiveCar.OBD);
        // The dialog's option labels come back as a single string joined by " | ".
        assertEquals(Arrays.asList("新车 | 二手车 | 取消"), host.dialogTexts());
        host.tapText("取消");
        assertEquals(CJ_ReceiveCarActivity.class, host.current().getClass());
        host.row("listview_receiveCarList", 4);
        assertEquals(CJ_RenewalReceiveCarActivity.class, host.current().getClass());
        // The row is labelled 置换收车, yet the screen it opens is titled 换证收车.
        assertEquals("换证收车", ReceiveCar.text(host, "text_navTitle"));
    }
}

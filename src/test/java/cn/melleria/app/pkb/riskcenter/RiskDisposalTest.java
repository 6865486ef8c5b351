package cn.melleria.app.pkb.riskcenter;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_RiskDisposalActivty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 8: risk disposal (menu 风险处置): the shop from the user's shops, the text, the pictures' check. */
@RunWith(RobolectricTestRunner.class)
public class RiskDisposalTest {

    /** The user's shops are offered; with the shop and text but no picture nothing is sent. */
    @Test
    public void shopPickedAndPictureRequired() {
        AppHost host = Risk.login();
        host.openMenu("风险处置");
        assertEquals(CJ_RiskDisposalActivty.class, host.current().getClass());
        host.tap("ll_ptlShopName");
        host.row("listview_ptlShopList", 1);
        assertEquals("杭州西湖奥迪4S店", Risk.text(host, "tv_ptlShopName"));
        host.type("etContent", "店内两台车辆私售，已要求回购");
        assertEquals("14/200", Risk.text(host, "tvContentNum"));
        assertTrue(!host.find("tvCommit").isEnabled());
        host.tap("tvCommit");
        assertTrue(host.newToasts().contains("请采集视频"));
        assertEquals(0, Risk.calls(host, "saveRiskDispose.app"));
    }
}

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

    /** A shop of the user, the account of the disposal and a video from the camera: the disposal is stored with the video. */
    @Test
    public void disposalIsSubmittedWithItsVideo() {
        AppHost host = Risk.login();
        host.openMenu("风险处置");
        host.tap("ll_ptlShopName");
        assertEquals(2, ((android.widget.ListView) host.find("listview_ptlShopList")).getAdapter().getCount());
        host.row("listview_ptlShopList", 0);
        host.type("etContent", "店内两台车辆私售，已要求回购");
        host.tapText("0/9");
        assertTrue(host.externalIntents().get(host.externalIntents().size() - 1).startsWith("android.media.action.VIDEO_CAPTURE"));
        assertEquals("1/9", Risk.text(host, "tvPicRemain"));
        assertTrue(host.find("tvCommit").isEnabled());
        host.tap("tvCommit");
        host.waitFor(1000);

        assertEquals(1, host.backend().table("riskDisposals").size());
        java.util.Map<String, Object> disposal = host.backend().table("riskDisposals").get(0);
        assertEquals("s2001", disposal.get("ptlShopId"));
        assertEquals("店内两台车辆私售，已要求回购", disposal.get("remark"));
        assertEquals(1, ((java.util.List<?>) disposal.get("files")).size());
    }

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
        assertEquals(0, Risk.calls(host, "saveRiskDispose.app"));
    }
}

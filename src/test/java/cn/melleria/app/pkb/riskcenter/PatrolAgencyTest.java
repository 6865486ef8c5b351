package cn.melleria.app.pkb.riskcenter;

import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolAgencyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 4: the store information of a task's shop, in four tabs. */
@RunWith(RobolectricTestRunner.class)
public class PatrolAgencyTest {

    /** Tapping a task shows its shop's vehicle figures; the problem tab lists only problems since the task began; warnings and supervisor issues are the shop's. */
    @Test
    public void taskShopsInformationByTab() {
        AppHost host = Risk.login();
        host.openMenu("常规巡店");
        host.row("listview_patrolPlanList", 0);
        host.tapText("杭州滨江宝马4S店");
        assertEquals(CJ_PatrolAgencyActivity.class, host.current().getClass());
        assertEquals("12", Risk.text(host, "textView_patrolagency_inWarehNum"));
        assertEquals("1", Risk.text(host, "textView_patrolagency_secretlySaleNum"));

        host.tap("button_patrolAgency_agencyProblem");
        assertEquals(1, count(host));
        assertEquals("合格证缺失一张", Risk.text(host, "textView_patrolAgencyProblem_questionName"));
        host.tap("button_patrolAgency_warningInfor");
        assertEquals(2, count(host));
        host.tap("button_patrolAgency_supervisorAnomaly");
        assertEquals(1, count(host));
        assertEquals("赵监管", Risk.text(host, "textView_patrolAgencySupervisor_empName"));
        assertEquals(1, Risk.calls(host, "getShopUnusualInfo.app?ptlShopId=s2001&beginTime=2026-12-01"));
    }

    private static int count(AppHost host) {
        return ((ListView) host.find("listview_patrolAgency")).getAdapter().getCount();
    }
}

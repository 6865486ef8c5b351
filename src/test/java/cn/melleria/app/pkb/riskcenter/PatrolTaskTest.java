package cn.melleria.app.pkb.riskcenter;

import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolDistantTaskActivity;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolPlanActivity;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolTaskActivity;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolVehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 5: patrol plans by kind, their tasks, and the sign-in on the map with a photo. */
@RunWith(RobolectricTestRunner.class)
public class PatrolTaskTest {

    /** 常规巡店 lists the user's periodic plans; a plan opens its tasks grouped by unit; signing in with a photo unlocks fetching the data. */
    @Test
    public void planOpensItsTasksAndSignInUnlocksThem() {
        AppHost host = Risk.login();
        host.openMenu("常规巡店");
        assertEquals(CJ_PatrolPlanActivity.class, host.current().getClass());
        assertEquals(2, ((ListView) host.find("listview_patrolPlanList")).getAdapter().getCount());
        assertEquals("2条任务", Risk.text(host, "textView_patrolPlan_taskCount"));
        host.row("listview_patrolPlanList", 0);
        assertEquals(CJ_PatrolTaskActivity.class, host.current().getClass());
        assertEquals(3, ((ListView) host.find("listview_patrolTaskList")).getAdapter().getCount());
        assertEquals("杭州滨江宝马4S店", Risk.text(host, "textView_patrolTask_ptlShopName"));

        host.tap("button_patrolTask_signIn");
        host.waitFor(1000);
        assertTrue(Risk.text(host, "textView_patrolMap_siteRange").contains("已在考勤范围"));
        int shots = host.externalIntents().size();
        host.tap("button_patrolMap_sign");
        host.waitFor(1000);
        assertTrue(host.externalIntents().get(shots).startsWith("android.media.action.IMAGE_CAPTURE"));
        assertEquals(CJ_PatrolTaskActivity.class, host.current().getClass());
        assertEquals("1", Risk.row(host, "patrolTasks", "pt01").get("sign"));
        Map<String, Object> sign = host.backend().table("patrolAttendances").get(0);
        assertEquals("0", sign.get("isAbnor"));
        assertTrue(host.backend().storedFiles().containsKey(String.valueOf(sign.get("picPath")).substring(1)));
        assertEquals("获取数据", Risk.text(host, "button_patrolTask_getData"));
    }

    /** Away from the shop the map says so and the sign-in goes in marked abnormal, outside the fence. */
    @Test
    public void signInOutsideTheZoneIsMarkedAbnormal() {
        AppHost host = Risk.login();
        host.setLocation(30.30, 120.40);
        host.openMenu("常规巡店");
        host.row("listview_patrolPlanList", 0);
        host.tap("button_patrolTask_signIn");
        host.waitFor(1000);
        assertTrue(Risk.text(host, "textView_patrolMap_siteRange").contains("不在考勤范围"));
        host.tap("button_patrolMap_sign");
        host.waitFor(1000);
        Map<String, Object> sign = host.backend().table("patrolAttendances").get(0);
        assertEquals("1", sign.get("isAbnor"));
        assertEquals("2", sign.get("positionType"));
    }

    /** A remote plan opens the remote task list; fetching a group's data loads its vehicles and shows the vehicle check. */
    @Test
    public void remotePlanFetchesItsVehicles() {
        AppHost host = Risk.login();
        host.openMenu("远程巡店");
        host.row("listview_patrolPlanList", 0);
        assertEquals(CJ_PatrolDistantTaskActivity.class, host.current().getClass());
        assertEquals(4, ((ListView) host.find("listview_patrolDistantTaskList")).getAdapter().getCount());
        host.tap("button_patrolDistantTaskGroup_getData");
        host.waitFor(1000);
        assertEquals(1, Risk.calls(host, "getRemoteCounts.app"));
        assertEquals("车辆排查", Risk.text(host, "button_patrolDistantTask_vehicleCheck"));
    }

    /** Fetching a task's data again while the back end can't be reached keeps the vehicles fetched before. */
    @Test
    public void failedRefetchKeepsTheLocalVehicles() {
        AppHost host = Risk.withData();
        host.backend().stop();
        host.tap("button_patrolTask_getData");
        host.tapText("是");
        host.waitFor(1000);
        host.tap("button_patrolTask_vehicleCheck");
        assertEquals(CJ_PatrolVehicleActivity.class, host.current().getClass());
        assertEquals("已盘:0/3", Risk.text(host, "button_patrolVehicleList_finishCheck"));
    }

    /** Fetching a remote group's data again while the back end can't be reached keeps the vehicles fetched before. */
    @Test
    public void failedRemoteRefetchKeepsTheLocalVehicles() {
        AppHost host = Risk.login();
        host.openMenu("远程巡店");
        host.row("listview_patrolPlanList", 0);
        host.tap("button_patrolDistantTaskGroup_getData");
        host.waitFor(1000);
        host.backend().stop();
        host.tap("button_patrolDistantTaskGroup_getData");
        host.tapText("是");
        host.waitFor(1000);
        host.tap("button_patrolDistantTaskGroup_vehicleCheck");
        assertEquals(CJ_PatrolVehicleActivity.class, host.current().getClass());
        assertEquals("已盘:0/1", Risk.text(host, "button_patrolVehicleList_finishCheck"));
    }
}

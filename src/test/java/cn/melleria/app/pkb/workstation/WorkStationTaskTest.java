/*
 * Robolectric tests that start on the work-station task list and drive its tabs, its allot and
 * grab buttons, its sort and filter controls, the map button and the execute button. They check
 * tab labels, row counts, the requests the app sent, and the task and allot-history rows read back
 * from the back end. Most tests begin with WorkStation.open(). The last one logs in by hand so
 * that it can change a task before the list is first loaded. Two tests write into task maps to
 * stand for changes made elsewhere, then check how the app reacts.
 */
package cn.melleria.app.pkb.workstation;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibUnitListActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_RenewalReceiveCarActivity;
import cn.melleria.app.pkb.pages.main.view.CJ_MapViewActivity;
import cn.melleria.app.pkb.pages.workstation.view.CJ_WorkStationTaskActivity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 1 from the task list (menu 1005): the two tabs and their counts, allot, grab, filters, the map and the screens a task's kind opens. */
@RunWith(RobolectricTestRunner.class)
public class WorkStationTaskTest {

    @Test
    public void tabsCountTheirTasksAndAnAllotMovesOneOver() {
        AppHost host = WorkStation.open();
        // each tab's label counts its own tasks: the list's total and, for the other tab, "itemsPerPage"
        assertEquals("待分配(4)", WorkStation.text(host, "button_workStationTaskList_waitAllot"));
        assertEquals("已分配(3)", WorkStation.text(host, "button_workStationTaskList_alreadyAllot"));
        assertEquals(4, WorkStation.rows(host));
        host.tap("button_workStationTaskList_alreadyAllot");
        assertEquals(3, WorkStation.rows(host));
        assertEquals("待分配(4)", WorkStation.text(host, "button_workStationTaskList_waitAllot"));
        assertEquals("已分配(3)", WorkStation.text(host, "button_workStationTaskList_alreadyAllot"));
        assertEquals("执行人: 王强", WorkStation.text(host, "textView_workStationTask_empName"));

        host.tap("button_workStationTaskList_waitAllot");
        WorkStation.onlyType(host, 0);
        // Filtering to type 0 leaves one row, ws9002, on the waiting tab. After it is allotted the
        // labels read 0 and 1, so the counts follow the active filter rather than the unfiltered 4
        // and 3.
        assertEquals(1, WorkStation.rows(host));
        assertEquals("收车(换入)", WorkStation.text(host, "textView_workStationTask_taskType"));
        host.tap("button_workStationTask_allotTask");
        host.tapText("刘洋");
        assertEquals("待分配(0)", WorkStation.text(host, "button_workStationTaskList_waitAllot"));
        assertEquals("已分配(1)", WorkStation.text(host, "button_workStationTaskList_alreadyAllot"));
        // With its only row gone, the waiting tab shows its empty view.
        host.find("emptyView_workStationTask");
        Map<String, Object> task = WorkStation.task(host, "ws9002");
        assertEquals("e3002", task.get("empId"));
        assertEquals("6069003", task.get("status"));
        // The allot also writes one history row for ws9002, with 张三 as assignor and 刘洋 as
        // executor.
        List<Map<String, Object>> his = WorkStation.where(host, "workStationAllotHis", "workStationTaskId", "ws9002");
        assertEquals(1, his.size());
        assertEquals("张三", his.get(0).get("assignorName"));
        assertEquals("刘洋", his.get(0).get("empName"));
    }

    @Test
    public void grabbingMakesTheUserTheExecutorAndAStaleGrabIsRefused() {
        AppHost host = WorkStation.open();
        // Grabbing the first waiting row makes u1001 its executor with signStatus 1, so one task
        // moves between tabs: 4 and 3 become 3 and 4.
        host.tap("button_workStationTask_applyTask");
        Map<String, Object> grabbed = WorkStation.task(host, "ws9001");
        assertEquals("u1001", grabbed.get("empId"));
        assertEquals("1", grabbed.get("signStatus"));
        assertEquals("待分配(3)", WorkStation.text(host, "button_workStationTaskList_waitAllot"));
        assertEquals("已分配(4)", WorkStation.text(host, "button_workStationTaskList_alreadyAllot"));

        WorkStation.onlyType(host, 3);
        // meanwhile another supervisor gave the shown stock check to 王强
        Map<String, Object> other = WorkStation.task(host, "ws9003");
        // Writing into ws9003's map stands for the other supervisor's allot. The grab that follows
        // must be refused with a dialog and must leave 王强 as executor.
        other.put("empId", "e3001");
        other.put("empName", "王强");
        other.put("status", "6069003");
        host.tap("button_workStationTask_applyTask");
        assertTrue(host.dialogTexts().contains("任务当前状态为待执行任务，不能进行此操作"));
        assertEquals("e3001", other.get("empId"));
    }

    @Test
    public void sortsByCountAndFiltersByShopAndStatus() {
        AppHost host = WorkStation.open();
        // The first tap sends totalSort=0 and puts the task with no vehicles first. The second
        // sends totalSort=1 and puts a two-vehicle task first.
        host.tap("button_workStationTaskList_busiNumber");
        assertTrue(WorkStation.requested(host, "totalSort=0"));
        // the stock check has no vehicles
        assertEquals("日常盘点", WorkStation.text(host, "textView_workStationTask_taskType"));
        host.tap("button_workStationTaskList_busiNumber");
        assertTrue(WorkStation.requested(host, "totalSort=1"));
        assertEquals("2台", WorkStation.text(host, "textView_workStationTask_vehiNumber"));

        host.tap("button_workStationTaskList_screen");
        host.type("editText_workStationChoice_agencyName", "西湖");
        host.tap("spinner_workStationChoice_taskStatus");
        host.pick(2); // 待派单
        // With shop text 西湖 and status 待派单, which the request sends as status=6069002, one row is
        // left. Both tab labels count only what the filter keeps: 1 and 0.
        host.tap("button_workStationChoice_confirm");
        assertEquals(1, WorkStation.rows(host));
        assertEquals("杭州西湖奥迪4S店", WorkStation.text(host, "textView_workStationTask_ptlShopName"));
        assertEquals("待派单", WorkStation.text(host, "textView_workStationTask_taskStatus"));
        assertEquals("待分配(1)", WorkStation.text(host, "button_workStationTaskList_waitAllot"));
        assertEquals("已分配(0)", WorkStation.text(host, "button_workStationTaskList_alreadyAllot"));
        assertTrue(WorkStation.requested(host, "status=6069002"));
    }

    @Test
    public void taskShowsItsShopOnTheMapOrThePlaceTheCodeFallsBackTo() {
        AppHost host = WorkStation.open();
        // The first row's location button opens the map with a single marker at the shop's
        // coordinates, centred on that marker at zoom 18.
        host.tap("button_workStationTask_location");
        assertEquals(CJ_MapViewActivity.class, host.current().getClass());
        MapView map = (MapView) host.find("mapView_checkLocation");
        List<Overlay> overlays = map.getMap().getOverlays();
        assertEquals(1, overlays.size());
        MarkerOptions marker = (MarkerOptions) overlays.get(0).getOptions();
        assertEquals(30.21, marker.getPosition().latitude, 1e-9);
        assertEquals(120.215, marker.getPosition().longitude, 1e-9);
        assertEquals(marker.getPosition(), map.getMap().getMapStatus().target);
        assertEquals(18f, map.getMap().getZoom(), 0f);
        host.tap("imageBtn_mapViewClose");
        assertEquals(CJ_WorkStationTaskActivity.class, host.current().getClass());

        // a move task without coordinates
        WorkStation.onlyType(host, 1);
        host.tap("button_workStationTask_location");
        MarkerOptions fallback = (MarkerOptions) ((MapView) host.find("mapView_checkLocation")).getMap().getOverlays().get(0).getOptions();
        // With no coordinates on the task, the marker lands on 39.90, 116.40, the place the code
        // falls back to.
        assertEquals(39.90, fallback.getPosition().latitude, 1e-9);
        assertEquals(116.40, fallback.getPosition().longitude, 1e-9);
    }

    @Test
    public void stockCheckTaskOpensTheOlderStockCheckEntry() {
        AppHost host = WorkStation.open();
        host.tap("button_workStationTaskList_alreadyAllot");
        WorkStation.onlyType(host, 3);
        assertEquals("周盘点", WorkStation.text(host, "textView_workStationTask_checkLibType"));
        // A stock check's execute button opens the daily stock check list with no intent extras
        // and sends no workStation/operation.app request.
        host.tap("button_workStationTask_carryTask");
        assertEquals(CJ_DailyCheckLibUnitListActivity.class, host.current().getClass());
        assertNull(host.current().getIntent().getExtras());
        assertFalse(WorkStation.requested(host, "workStation/operation.app"));
    }

    @Test
    public void swappedInReceiptOpensTheRenewalReceiptInsteadOfFinishing() {
        // Logs in directly instead of calling WorkStation.open, so that ws9002 can be made an
        // assigned task in status 6069003 before the task menu is opened.
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        Map<String, Object> task = WorkStation.task(host, "ws9002");
        task.put("empId", "e3002");
        task.put("empName", "刘洋");
        task.put("status", "6069003");
        host.openMenu("工作站任务");
        host.tap("button_workStationTaskList_alreadyAllot");
        WorkStation.onlyType(host, 0);
        // For a swapped-in receipt the execute button opens the renewal receipt screen with no
        // extras instead of finishing. No operation request is sent and the status stays 6069003.
        host.tap("button_workStationTask_carryTask");
        assertEquals(CJ_RenewalReceiveCarActivity.class, host.current().getClass());
        assertNull(host.current().getIntent().getExtras());
        assertFalse(WorkStation.requested(host, "workStation/operation.app"));
        assertEquals("6069003", task.get("status"));
    }
}

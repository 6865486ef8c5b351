/*
 * Robolectric tests that open the work-station task list through AppHost, go from a task into its
 * detail screen, and act there by tapping texts and typing into fields. After each action they
 * check the screen's texts and the task rows that WorkStation reads back from the back end. Each
 * test begins with its own WorkStation.open(). Within a test the steps run in order and depend on
 * one another: the return in the first test, for example, acts on the task it has just allotted.
 */
package cn.melleria.app.pkb.workstation;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.main.view.ApprFileActivity;
import cn.melleria.app.pkb.pages.main.view.ApprProcHisActivity;
import cn.melleria.app.pkb.pages.workstation.view.CJ_WorkStationAllotHisActivity;
import cn.melleria.app.pkb.pages.workstation.view.CJ_WorkStationTaskApplyActivity;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1 in a task's detail: allot, return with its reason, the confirmation photo, and the histories. */
@RunWith(RobolectricTestRunner.class)
public class WorkStationTaskDetailTest {

    @Test
    public void detailAllotsAndReturnsOnlyWithAReason() {
        AppHost host = WorkStation.open();
        WorkStation.onlyType(host, 2); // 释放出库: ws9001
        // With only type 2 left in the list, the first row's detail button opens ws9001's apply
        // screen, and its vehicle list starts with two rows.
        host.tap("button_workStationTask_taskDetail");
        assertEquals(CJ_WorkStationTaskApplyActivity.class, host.current().getClass());
        assertEquals("释放出库申请", WorkStation.text(host, "text_navTitle"));
        assertEquals("待抢单", WorkStation.text(host, "textView_workStationTaskApplyList_taskStatus"));
        assertEquals(2, ((ListView) host.find("listview_workStationTaskApplyList")).getAdapter().getCount());

        host.tapText("分配任务");
        host.tapText("王强");
        // After the task is allotted to 王强, the status text and the allot button both change, so
        // the same button now offers a reallot.
        assertEquals("待执行任务", WorkStation.text(host, "textView_workStationTaskApplyList_taskStatus"));
        assertEquals("重新分配", WorkStation.text(host, "button_workStationTaskApplyList_allotTask"));
        host.tapText("分配历史");
        assertEquals(CJ_WorkStationAllotHisActivity.class, host.current().getClass());
        assertEquals("王强", WorkStation.text(host, "textView_workStationAllothis_empName"));
        // Going back returns to the detail screen, so the return below acts on the task that was
        // just allotted.
        host.back();

        host.tapText("退单");
        host.tapText("确定");
        // Confirming while the reason box is empty only raises a toast, and the task keeps
        // 6069003, the status it got from the allot.
        assertTrue(host.newToasts().contains("请填写退回原因！"));
        assertEquals("6069003", WorkStation.task(host, "ws9001").get("status"));
        host.tapText("退单");
        host.typeHint("请输入退回原因", "经销商要求改期");
        host.tapText("确定");
        Map<String, Object> task = WorkStation.task(host, "ws9001");
        assertEquals("6069005", task.get("status"));
        assertEquals("经销商要求改期", task.get("returnReason"));
        // A return with a reason stores that reason, moves the task to 6069005 and clears the
        // executor, so the button offers a fresh allot again.
        assertEquals("", task.get("empId"));
        assertEquals("退回待派单", WorkStation.text(host, "textView_workStationTaskApplyList_taskStatus"));
        assertEquals("分配任务", WorkStation.text(host, "button_workStationTaskApplyList_allotTask"));
    }

    @Test
    public void confirmationPhotoFromTheCameraIsStoredAndShownAsAttachment() {
        AppHost host = WorkStation.open();
        // Uploading from the list and choosing the camera stores one apprFiles row for ws9004 with
        // busiType 1028310, plus one new file on the back end.
        host.tap("button_workStationTaskList_alreadyAllot");
        // the first assigned task (ws9004, a move) takes its confirmation from the list
        host.tapText("上传确认书");
        host.tapText("照相机");
        List<Map<String, Object>> files = WorkStation.where(host, "apprFiles", "apprId", "ws9004");
        assertEquals(1, files.size());
        assertEquals("1028310", files.get(0).get("busiType"));
        assertEquals(1 + 1, host.backend().storedFiles().size()); // beside the app package the file server holds

        // The same task's detail then lists the upload as an attachment named 确认书1.jpg, and its
        // approval history has two entries.
        host.tap("button_workStationTask_taskDetail");
        host.tapText("查看附件");
        assertEquals(ApprFileActivity.class, host.current().getClass());
        assertEquals("确认书1.jpg", WorkStation.text(host, "textView_apprFile_fileName"));
        host.back();
        host.tapText("审批历史");
        assertEquals(ApprProcHisActivity.class, host.current().getClass());
        assertEquals(2, ((ListView) host.find("listview_apprProHis")).getAdapter().getCount());
    }

    @Test
    public void finishingATaskWaitsForTheDealerAndTheVinSearchKeepsItsRows() {
        AppHost host = WorkStation.open();
        host.tap("button_workStationTaskList_alreadyAllot");
        host.tap("button_workStationTask_taskDetail");
        // A VIN with no match only shows a toast and leaves the single vehicle row in place.
        host.type("editText_workStationTaskApplyList_vehicleVin", "ZZZ");
        assertTrue(host.newToasts().contains("未搜索到结果！"));
        assertEquals(1, ((ListView) host.find("listview_workStationTaskApplyList")).getAdapter().getCount());
        // Finishing does not close the task: it moves ws9004 to 6069006, and after going back the
        // list row shows the same status.
        host.tapText("完成业务");
        assertEquals("6069006", WorkStation.task(host, "ws9004").get("status"));
        assertEquals("待经销商接收确认", WorkStation.text(host, "textView_workStationTaskApplyList_taskStatus"));
        host.tap("btn_navBack");
        assertEquals("待经销商接收确认", WorkStation.text(host, "textView_workStationTask_taskStatus"));
    }
}

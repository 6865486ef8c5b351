package cn.melleria.app.pkb.waittask;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.BaseApplication;
import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_AttendanceActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_ApprChangeCertiActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_ApprDoProcActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_ApprMoveActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_WaitTaskActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_WaitTaskDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    @Test
    public void agreeingApprovesTheApplicationAndTheTaskLeavesTheList() {
        AppHost host = ToDo.start();
        ToDo.openTask(host, "1009");
        assertEquals(CJ_ApprMoveActivity.class, host.current().getClass());
        assertEquals("YD20261215001", ((TextView) host.find("textView_apprMove_applyCode")).getText().toString());
        // The move application shows two vehicle rows. The first right tap opens the processing
        // screen, and the second submits it with the default answer.
        assertEquals(2, ((ListView) host.find("listview_apprMove")).getCount());
        host.tap("btn_navRight");
        assertEquals(CJ_ApprDoProcActivity.class, host.current().getClass());
        host.tap("btn_navRight");

        // showedToast looks at every toast raised during the test, not only the most recent one.
        assertTrue(ShadowToast.showedToast("处理完成！"));
        assertEquals(CJ_WaitTaskDetailActivity.class, host.current().getClass());
        // The approved task leaves its kind's detail list, which then holds one row. Its
        // application becomes "3002003" with statusName "审批通过".
        assertEquals(1, ((ListView) host.find("listView_waitTaskDetail")).getCount());
        Map<String, Object> application = ToDo.row(host, "applications", "ap801");
        assertEquals("3002003", application.get("status"));
        assertEquals("审批通过", application.get("statusName"));
    }

    @Test
    public void aRejectionWithItsOpinionGoesIntoTheHistoryAndTheKindLeavesTheList() {
        AppHost host = ToDo.start();
        ToDo.openTask(host, "1001");
        assertEquals(CJ_ApprChangeCertiActivity.class, host.current().getClass());
        // two sections, one vehicle each
        assertEquals(4, ((ListView) host.find("listview_apprChangeCerti")).getCount());
        host.tap("btn_navRight");
        host.tap("button_apprDoProc_reject");
        // Tapping reject leaves the opinion field empty, so the typed text is the only remark
        // sent.
        assertEquals("", ((TextView) host.find("editText_apprDoProc_apprOpinion")).getText().toString());
        host.type("editText_apprDoProc_apprOpinion", "换入车辆未到店");
        host.tap("btn_navRight");

        assertEquals("3002004", ToDo.row(host, "applications", "ap807").get("status"));
        assertTrue(host.backend().table("apprProcHis").stream().anyMatch(h -> "PI807".equals(h.get("instanceId"))
                && "驳回".equals(h.get("approverStatusName")) && "换入车辆未到店".equals(h.get("apprRemark"))));
        host.back();
        assertEquals(CJ_WaitTaskActivity.class, host.current().getClass());
        // Once its only task is rejected, this kind leaves the to-do list, which then holds 14
        // kinds.
        assertEquals(14, ((ListView) host.find("listView_waitTask")).getCount());
    }

    @Test
    public void aTaskAnsweredMeanwhileShowsTheServersMessage() {
        AppHost host = ToDo.start();
        ToDo.openTask(host, "1005");
        host.tap("btn_navRight");
        // Marks the task handled after the processing screen is already open, so the submit meets
        // the server's refusal. The screen stays open and the application keeps "3002002".
        host.backend().find("approvalTasks", "apprId", "ap802").put("apprStatus", "1");
        host.tap("btn_navRight");

        assertTrue(host.dialogTexts().contains("该任务已处理"));
        assertEquals(CJ_ApprDoProcActivity.class, host.current().getClass());
        assertEquals("3002002", ToDo.row(host, "applications", "ap802").get("status"));
    }

    @Test
    public void noWaitingTaskShowsTheEmptyListAndClearsTheFlag() {
        AppHost host = ToDo.start();
        for (Map<String, Object> t : host.backend().table("approvalTasks")) t.put("apprStatus", "1");
        BaseApplication.mInstance.mHasWaitTask = true;
        host.openMenu("待办任务");

        assertTrue(host.dialogTexts().contains("暂无待办任务"));
        assertTrue(host.find("emptyView_waitTask").getVisibility() == View.VISIBLE);
        assertFalse(BaseApplication.mInstance.mHasWaitTask);
    }

    @Test
    public void aKindTheAppDoesNotHandleIsNotOpen() {
        AppHost host = ToDo.start();
        // Copies task 1013 so the new task inherits its other fields. New ids avoid clashing with
        // the original, and busiNo "1999" is a kind with no screen, so a toast is shown and the
        // detail screen stays in front.
        Map<String, Object> task = new LinkedHashMap<>(host.backend().find("approvalTasks", "busiNo", "1013"));
        task.put("id", "t899");
        task.put("taskId", "T899");
        task.put("busiNo", "1999");
        task.put("busiName", "其他审批");
        host.backend().insert("approvalTasks", task);
        ToDo.openTask(host, "1999");

        assertTrue(ShadowToast.showedToast("功能暂未开放！"));
        assertEquals(CJ_WaitTaskDetailActivity.class, host.current().getClass());
    }

    @Test
    public void anOlderKindOfAttendanceCheckOpensThePunchScreenWithItsType() {
        AppHost host = ToDo.start();
        host.backend().insert("attendanceTasks", map("id", "ak801", "userId", "u1001", "type", "1", "checkDate", "2026-12-16",
                "checkDateSt", "09:00", "checkDateEn", "18:00"));
        host.backend().insert("faces", map("id", "f801", "userId", "u1001", "effectTime", "2026-12-01"));
        Map<String, Object> task = host.backend().find("approvalTasks", "busiNo", "1578");
        task.put("busiNo", "1184");
        ToDo.openTask(host, "1184");

        assertEquals(CJ_AttendanceActivity.class, host.current().getClass());
        // The opened kind's busiNo travels as the AttendanceType extra.
        assertEquals("1184", host.current().getIntent().getStringExtra("AttendanceType"));
        assertTrue(host.backend().log.stream().anyMatch(l -> l.contains("findAttendanceByDateOfSpotCheck.app")));
    }

    /**
     * Reads arguments as key, value pairs and keeps insertion order; a repeated key keeps its last
     * value. An odd count throws ArrayIndexOutOfBoundsException, and a non-String key throws
     * ClassCastException.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** With the move application not loaded (the network down), its attachments and history are refused with a message. */
    @Test
    public void anApplicationNotLoadedShowsNoAttachmentsOrHistory() {
        AppHost host = ToDo.start();
        ToDo.openKind(host, "1009");
        // Stopping the backend after the kind list is shown but before the row is opened means the
        // application never loads. Both buttons then refuse with their own toasts.
        host.backend().stop();
        host.row("listView_waitTaskDetail", 0);
        host.tap("button_apprMove_file");
        host.tap("button_apprMove_approveHistory");
        assertTrue(ShadowToast.showedToast("无法查看附件！"));
        assertTrue(ShadowToast.showedToast("无法查看审批历史！"));
    }
}

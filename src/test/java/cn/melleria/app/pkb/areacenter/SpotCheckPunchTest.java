/*
 * Punches a spot-check attendance task opened from the to-do list. openPunch stores zhangsan's
 * face in the back end and can put an extra task first in "attendanceTasks" before login. It then
 * opens the first task of the spot-check entry. The tests check the task's signed flag, the record
 * stored under the task's id, and whether a face comparison was stored or the punch endpoint was
 * requested.
 */
package cn.melleria.app.pkb.areacenter;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.host.FacePhoto;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_AttendanceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpotCheckPunchTest {

    /** Logged in with a registered face; the to-do screen's spot-check row opened. */
    static AppHost openPunch(Map<String, Object> task) {
        AppHost host = new AppHost().launch();
        String url = host.backend().fileBase() + host.backend().store("face_u1001.jpg", FacePhoto.jpeg());
        host.backend().insert("faces", Map.of("userId", "u1001", "empType", "2", "faceUp", url));
        // Inserting at index 0 puts the given task before the seeded ones, so row 0 of the detail
        // list opens it.
        if (task != null) host.backend().table("attendanceTasks").add(0, task);
        host.login("zhangsan", "123456");
        if (host.current() instanceof CJ_AttendanceActivity) host.back(); // the main screen opened it at once
        host.openMenu("待办任务");
        host.row("listView_waitTask", 14); // 考勤抽查
        host.row("listView_waitTaskDetail", 0);
        assertEquals(CJ_AttendanceActivity.class, host.current().getClass());
        // The wait lets the location fix arrive before the punch button is tapped.
        host.waitFor(1500);
        return host;
    }

    @Test
    public void punchesInsideTheTasksWindowWithTheFaceCheck() {
        AppHost host = openPunch(null);
        host.tap("button_attendance");
        host.waitFor(6000);
        assertTrue(host.describe().contains("已打卡 "));
        assertTrue(host.dialogTexts().toString().contains("打卡成功！"));
        Map<String, Object> task = host.backend().find("attendanceTasks", "id", "AT801");
        assertEquals("1", task.get("signed"));
        Map<String, Object> punch = host.backend().find("attendanceRecords", "taskId", "AT801");
        assertEquals("0", punch.get("isAbnor"));
        // A non-empty facePhotoId shows the punch went through the face check, and the log shows
        // the normal spot-check request.
        assertNotEquals("", punch.get("facePhotoId"));
        assertTrue(host.backend().log.stream().anyMatch(l -> l.contains("signOfSpotCheckNormal.app")));

        // the punched task is not offered again
        host.waitFor(2000);
        host.back();
        // Reopening the first row no longer opens the punch screen, because the signed task is no
        // longer offered and a dialog says there is none.
        host.row("listView_waitTaskDetail", 0);
        assertNotEquals(CJ_AttendanceActivity.class, host.current().getClass());
        assertTrue(host.dialogTexts().toString().contains("没有考勤抽查任务！"));
    }

    @Test
    public void leavingTheSiteAfterAFixInsideAsksFirst() {
        AppHost host = openPunch(null);
        host.setLocation(30.30, 120.30);
        host.waitFor(1500);
        host.tap("button_attendance");
        assertTrue(host.dialogTexts().toString().contains("不在考勤范围内，请确认是否打卡？"));
    }

    @Test
    public void afterTheWindowThePunchIsMarkedLateWithoutTheFaceCheck() {
        Map<String, Object> late = new LinkedHashMap<>();
        late.put("id", "AT802");
        late.put("userId", "u1001");
        late.put("busiNo", "1578");
        late.put("type", 1);
        late.put("checkDate", "2026-12-01");
        late.put("checkDateSt", "2026-12-01 09:00:00");
        late.put("checkDateEn", "2026-12-01 10:00:00");
        late.put("effectTime", "09:00-10:00");
        AppHost host = openPunch(late);
        host.tap("button_attendance");
        // The dialog joins checkDate and effectTime with a space, then breaks the line before the
        // refusal.
        assertTrue(host.dialogTexts().toString().contains("抽查时段 2026-12-01 09:00-10:00\n您已超时无法进行打卡"));
        host.tapText("确定");
        host.waitFor(1000);
        // After 确定 the late punch is recorded with an abnorReason, and no face comparison is
        // stored.
        assertEquals("3029003", host.backend().find("attendanceRecords", "taskId", "AT802").get("abnorReason"));
        assertTrue(host.backend().table("faceComparisons").isEmpty());
        assertNotEquals(CJ_AttendanceActivity.class, host.current().getClass());
    }
}

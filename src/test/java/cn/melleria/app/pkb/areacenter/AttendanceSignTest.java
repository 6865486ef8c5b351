/*
 * Tests the face sign-in screen reached from the main menu. A helper stores a photo of zhangsan's
 * face and a matching "faces" row in the back end before login. Each test sets who stands before
 * the camera with FacePhoto and where the device is with setLocation, then taps the sign button
 * and waits. It then reads the dialogs, the screen text and the "attendanceRecords" and
 * "faceComparisons" tables. FacePhoto's choice is static and outlives a test, so an @After hook
 * puts zhangsan back.
 */
package cn.melleria.app.pkb.areacenter;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.host.FacePhoto;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_AttendanceSignActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AttendanceSignTest {

    @After
    public void backToTheUser() {
        // Without this reset, a test that leaves lisi or nobody before the camera would change the
        // outcome of whichever test runs next in the JVM.
        FacePhoto.stand("zhangsan");
    }

    /** Logged in as zhangsan, whose face the face server has from an earlier registration. */
    static AppHost registered() {
        AppHost host = new AppHost().launch();
        // The faceUp URL is built as the back end's file base followed by the name that store
        // returns, so the app can fetch the stored photo.
        String url = host.backend().fileBase() + host.backend().store("face_u1001.jpg", FacePhoto.jpeg());
        host.backend().insert("faces", Map.of("userId", "u1001", "empType", "2", "faceUp", url));
        // FaceRegisterTest and SpotCheckPunchTest show that a waiting spot check opens
        // CJ_AttendanceActivity right after login. Clearing the table keeps login on the main
        // screen, where openMenu is used next.
        host.backend().table("attendanceTasks").clear(); // no spot check waiting
        return host.login("zhangsan", "123456");
    }

    static List<Map<String, Object>> records(AppHost host) {
        // Only u1001's rows count, the userId these tests give zhangsan, so other users' records
        // in the table never change the sizes checked.
        return host.backend().table("attendanceRecords").stream().filter(r -> "u1001".equals(r.get("userId"))).collect(Collectors.toList());
    }

    @Test
    public void signsInInsideTheZoneWithTheRegisteredFace() {
        AppHost host = registered();
        host.openMenu("人脸签到");
        assertEquals(CJ_AttendanceSignActivity.class, host.current().getClass());
        // The wait lets the location fix arrive before the zone label is read from the screen
        // text.
        host.waitFor(1500);
        assertTrue(host.describe().contains("(考勤范围内)"));
        host.tap("button_attendanceSign");
        host.waitFor(6000);
        assertEquals(CJ_AttendanceSignActivity.class, host.current().getClass());
        assertTrue(host.dialogTexts().toString().contains("打卡成功！"));
        assertEquals(1, records(host).size());
        assertEquals("residency", records(host).get(0).get("kind"));
        assertEquals("0", records(host).get(0).get("isAbnor"));
        host.tap("button_attendanceSign_record");
        assertTrue(host.describe().contains("打卡 (位置正常)"));
    }

    @Test
    public void anotherPersonsFaceIsRefused() {
        AppHost host = registered();
        host.openMenu("人脸签到");
        host.waitFor(1500);
        FacePhoto.stand("lisi");
        host.tap("button_attendanceSign");
        host.waitFor(6000);
        assertTrue(host.dialogTexts().toString().contains("人脸比对不一致, 请重新扫描！"));
        assertTrue(records(host).isEmpty());
        // No stored comparison and no record show that a mismatch ends the sign-in before anything
        // is written.
        assertTrue(host.backend().table("faceComparisons").isEmpty());
    }

    @Test
    public void outsideTheZoneAsksFirstAndTheRecordSaysOutOfRange() {
        AppHost host = registered();
        // This point is used throughout these tests as a place outside the zone. The launch
        // location is inside it, as the first test shows.
        host.setLocation(30.30, 120.30);
        host.openMenu("人脸签到");
        host.waitFor(1500);
        assertTrue(host.describe().contains("(不在考勤范围)"));
        host.tap("button_attendanceSign");
        assertTrue(host.dialogTexts().toString().contains("不在考勤范围内，请确认是否打卡？"));
        host.tapText("确定");
        host.waitFor(6000);
        assertEquals(1, records(host).size());
        // After 确定 the out-of-range sign-in is still recorded, but it carries an abnorReason.
        assertEquals("3029002", records(host).get(0).get("abnorReason"));
        host.tap("button_attendanceSign_record");
        assertTrue(host.describe().contains("打卡 (超出范围)"));
    }

    @Test
    public void leavingTheZoneAfterAFixInsideAsksFirst() {
        AppHost host = registered();
        host.openMenu("人脸签到");
        host.waitFor(1500);
        assertTrue(host.describe().contains("(考勤范围内)"));
        // The label changes after a later fix, so the zone check follows the latest location and
        // not the first one.
        host.setLocation(30.30, 120.30);
        host.waitFor(1500);
        assertTrue(host.describe().contains("(不在考勤范围)"));
        host.tap("button_attendanceSign");
        assertTrue(host.dialogTexts().toString().contains("不在考勤范围内，请确认是否打卡？"));
    }

    @Test
    public void nobodyBeforeTheCameraEndsInAFailureToRetry() {
        AppHost host = registered();
        host.openMenu("人脸签到");
        host.waitFor(1500);
        FacePhoto.stand(null);
        host.tap("button_attendanceSign");
        host.waitFor(4000);
        // The dialog text is also the failure message, so a failing run shows what was on screen.
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().toString().contains("人脸认证失败，请重新认证！"));
        assertTrue(records(host).isEmpty());
    }

    @Test
    public void withoutARegisteredFaceTheMenuSaysSo() {
        // No face is stored here, so the menu refuses with a toast and the app stays on
        // Main2Activity.
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("人脸签到");
        assertTrue(host.newToasts().contains("还未进行人脸注册"));
        assertEquals("Main2Activity", host.current().getClass().getSimpleName());
    }
}

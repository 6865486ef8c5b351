/*
 * Registers zhangsan's face through the 人脸注册 menu: the policy tick, the 同意 consent, then the
 * photo, after which the back end's "faces" table is checked. FacePhoto.stand is set before launch
 * because its choice is static. A second test shows that a retake before the upload leaves no row.
 */
package cn.melleria.app.pkb.areacenter;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_AttendanceActivity;
import cn.melleria.app.pkb.host.FacePhoto;
import cn.melleria.app.pkb.pages.face.FaceRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FaceRegisterTest {

    @Test
    public void registersTheFaceAfterConsentAndThenTheCheckSaysSo() {
        FacePhoto.stand("zhangsan");
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("人脸注册");
        host.tap("imageBtn_login_selPolicy");
        host.tapText("同意");
        assertEquals(FaceRegisterActivity.class, host.current().getClass());
        host.tap("button_faceRegister_takePhoto");
        host.waitFor(2500);
        // The faces row appears only after the upload, so it is read after the wait.
        Map<String, Object> face = host.backend().find("faces", "userId", "u1001");
        assertNotNull(face);
        assertTrue(host.dialogTexts().toString().contains("注册人脸成功！"));
        host.tapText("确认");
        // back on the main screen, the pending spot-check (seed AT801) now opens: the face is there
        assertEquals(CJ_AttendanceActivity.class, host.current().getClass());
        // Back on the main screen, the menu refuses a second registration with a toast.
        host.back();
        host.openMenu("人脸注册");
        assertTrue(host.newToasts().contains("人脸已注册，如需更改请联系业务人员！"));
    }

    @Test
    public void aRetakeBeforeTheUploadDropsThePhoto() {
        FacePhoto.stand("zhangsan");
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("人脸注册");
        host.tap("imageBtn_login_selPolicy");
        host.tapText("同意");
        host.tap("button_faceRegister_takePhoto");
        host.tap("button_faceRegister_takePhoto"); // 重新拍照
        host.waitFor(2500);
        // The first photo was dropped by the retake, and the retake itself was not uploaded within
        // the wait, so no row exists.
        assertNull(host.backend().find("faces", "userId", "u1001"));
    }
}

package cn.melleria.app.pkb.settings;

import android.os.Environment;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.host.MailServer;
import cn.melleria.app.pkb.pages.other.view.CJ_OpinionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 2: feedback (menu 5001): text and photos posted to the back end, the log mailed. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Adds a photo by the camera; the picker hands it over from a worker thread. */
    private static void takePhoto(AppHost host, int had) {
        host.tapText(had + "/9");
        host.tapText("拍照");
        for (int i = 0; i < 50 && !text(host, "tvPicRemain").equals((had + 1) + "/9"); i++) host.waitFor(200);
        assertEquals((had + 1) + "/9", text(host, "tvPicRemain"));
    }

    private static AppHost openFeedback() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("意见反馈");
        assertEquals(CJ_OpinionActivity.class, host.current().getClass());
        return host;
    }

    /** Text and two camera photos are posted; the log file on the phone is mailed; the form is cleared. */
    @Test
    public void postsTheFeedbackWithPhotosAndMailsTheLog() throws Exception {
        AppHost host = openFeedback();
        // the log the app keeps on the phone (the application writes the logger's lines there)
        File log = new File(host.current().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "logger/logs_0.csv");
        assertTrue(log.exists());
        int mails = host.mail().received().size();

        host.type("etContent", "盘库时PDA偶尔断开，重连后正常");
        assertEquals("16/200", text(host, "tvContentNum"));
        takePhoto(host, 0);
        takePhoto(host, 1);
        host.tap("tvCommit");

        Map<String, Object> feedback = host.backend().table("feedbacks").get(0);
        assertEquals("盘库时PDA偶尔断开，重连后正常", feedback.get("feedback"));
        List<?> pics = (List<?>) feedback.get("pics");
        assertEquals(2, pics.size());
        assertTrue(host.backend().storedFiles().get(String.valueOf(pics.get(0)).substring(1)).length > 0);
        assertTrue(host.dialogTexts().contains("提交成功"));
        assertEquals("", text(host, "etContent"));
        assertEquals("0/9", text(host, "tvPicRemain"));
        assertFalse(host.find("tvCommit").isEnabled());

        MailServer.Mail mail = host.mail().awaitCount(mails + 1, 10000).get(mails);
        assertEquals("feedback@mail.example", mail.to);
        assertEquals("盘库宝应用日志", mail.subject());
        assertEquals("员工编号zhangsan版本号：2.6.6.3 反馈内容:盘库时PDA偶尔断开，重连后正常的日志", mail.text());
        assertEquals(List.of("logs_0.csv"), mail.attachments());
        host.settle();
        assertTrue(host.newToasts().contains("发送邮件成功"));
    }

    /** The button stays off while the text is empty; a photo removed is not sent, one from the album is. */
    @Test
    public void needsTextAndSendsOnlyTheKeptPhotos() {
        AppHost host = openFeedback();
        assertFalse(host.find("tvCommit").isEnabled());
        host.type("etContent", "扫码");
        host.type("etContent", "");
        assertFalse(host.find("tvCommit").isEnabled());
        takePhoto(host, 0);
        host.tap("ivClose");
        assertEquals("0/9", text(host, "tvPicRemain"));
        // the album: the picker's gallery (the phone has no photos yet: one is shot from there)
        host.tapText("0/9");
        host.tapText("从相册选择");
        // the picker ignores a second tap within 600 ms of its clock
        host.waitFor(1000);
        host.tapText("Shot");
        for (int i = 0; i < 50 && !host.find("ps_complete_select").isEnabled(); i++) host.waitFor(200);
        host.tap("ps_complete_select");
        for (int i = 0; i < 50 && !text(host, "tvPicRemain").equals("1/9"); i++) host.waitFor(200);
        assertEquals("1/9", text(host, "tvPicRemain"));
        host.type("etContent", "扫码偶尔闪退");
        assertTrue(host.find("tvCommit").isEnabled());
        host.tap("tvCommit");
        assertEquals(1, ((List<?>) host.backend().table("feedbacks").get(0).get("pics")).size());
    }

    /** The next feedback after a posted one sends none of the earlier photos. */
    @Test
    public void aSecondFeedbackSendsNoneOfTheFirstsPhotos() {
        AppHost host = openFeedback();
        host.type("etContent", "PDA偶尔断开");
        takePhoto(host, 0);
        host.tap("tvCommit");
        host.type("etContent", "重连后正常");
        host.tap("tvCommit");
        assertEquals(0, ((List<?>) host.backend().table("feedbacks").get(1).get("pics")).size());
    }
}

/*
 * Follows the first vehicle of the OCR-video task ct103 through its video check while the VIN
 * engine cannot activate. openFirstVehicleAsNormal fetches that task alone, opens the vehicle and
 * marks it 正常, after which a video must be recorded before submitting. The first test waits out
 * the scanner's timeout, records video only, checks the upload in the backend, plays it back and
 * submits. It then expects the VIN among the reported OCR warnings, both in the backend and in
 * MMKV. The second test shows that after one scan attempt, the next tap goes straight to
 * video-only recording.
 */
package cn.melleria.app.pkb.dailycheck;

import android.widget.TextView;
import android.widget.VideoView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_VehicleFeedbackActivity;
import cn.melleria.app.pkb.pages.common.PlayVideoActivity;

import com.minovel.activity.EtopScanVinActivity2;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 3 (one vehicle) with job 6: the OCR-video check. The VIN engine refuses activation, so the
 * scan times out, the vehicle is recorded on video only, the video is uploaded, and the vehicle is
 * reported because no VIN was read from it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackVideoTest {
    private static final String VEHICLES = "listview_dailyCheckLibVehicleList";

    /** Fetches the OCR-video task (two vehicles, 展厅) alone and opens its first vehicle as normal. */
    private static AppHost openFirstVehicleAsNormal() {
        AppHost host = DailyCheck.openTaskList();
        // After the nav-right tap, tapping row 3 itself selects it, and the merge button fetches
        // only that task.
        host.tap("btn_navRight");
        DailyCheck.tapRow(host, "listview_dailyCheckLibUnitNewList", 3);
        host.tap("button_dailyCheckLibUnitNewList_mergeTask");
        host.row(VEHICLES, 0);
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("正常");
        return host;
    }

    @Test
    public void theVinIsRecordedOnVideoUploadedAndReportedWhenNotRead() {
        AppHost host = openFirstVehicleAsNormal();
        host.tap("btn_navRight");
        // Marked 正常, the vehicle cannot be submitted until a video exists.
        assertTrue(DailyCheck.toastShown(host, "请进行视频录制"));

        host.tap("imageBtn_vehicleFeedback_video");
        assertEquals(EtopScanVinActivity2.class, host.current().getClass());
        // Activation fails, so no VIN is read; the 31 s wait passes the scanner's 30 s limit and
        // returns to the feedback screen.
        assertTrue(((TextView) host.find("aevs_tv_cue")).getText().toString().startsWith("OCR核心激活失败"));
        host.waitFor(31000);                         // the scanner gives up after 30 s
        assertEquals(CJ_VehicleFeedbackActivity.class, host.current().getClass());
        assertTrue(host.dialogTexts().toString(), host.dialogTexts().get(0).contains("VIN识别失败,需要录制视频"));
        host.tapText("开始录制");
        // The relaunched recorder carries IsOnlyVideo set to true.
        assertTrue(host.current().getIntent().getBooleanExtra("IsOnlyVideo", false));
        // The 9 s cover the 6 s of recording plus the return; the next 2 s let the upload note
        // close before the asserts.
        host.waitFor(9000);                          // 6 s of recording, then back
        host.waitFor(2000);                          // the upload's note goes away

        assertEquals(CJ_VehicleFeedbackActivity.class, host.current().getClass());
        Map<String, Object> video = DailyCheck.backendRow(host, "checkFiles", "referId", "cd10301");
        assertNotNull(video);
        // The upload is stored against detail cd10301 with busiType 1028452 and must exceed 10240
        // bytes, so an empty or tiny file fails.
        assertEquals("1028452", video.get("busiType"));
        assertTrue(((Number) video.get("size")).intValue() > 10240);

        host.tap("imageBtn_vehicleFeedback_video");  // plays the watermarked copy
        assertEquals(PlayVideoActivity.class, host.current().getClass());
        // The VideoView is found by walking the decor view; its shadow is the host's
        // DeviceVideoView, which exposes the source and the playback state.
        cn.melleria.app.pkb.host.DeviceVideoView player = org.robolectric.shadow.api.Shadow.extract(findVideoView(host.current().getWindow().getDecorView()));
        String played = player.getVideoSource();
        // The played source must be an existing file on the device.
        assertTrue(played, new File(played).isFile());
        assertEquals(cn.melleria.app.pkb.host.DeviceVideoView.START, player.getPlaybackState());
        host.back();

        host.tap("btn_navRight");
        // Submitting reports the unread VIN to ocrWarnVins and keeps it in MMKV under the
        // abnormal-VIN key; the local row becomes checked with result 1087000.
        assertNotNull(DailyCheck.backendRow(host, "ocrWarnVins", "vin", "LBV5S3102MSA10021"));
        String kept = MMKV.defaultMMKV().getString("DailyBusinessDateManagermAbnormalTaskVins", "");
        assertTrue(kept, kept.contains("LBV5S3102MSA10021"));
        CJ_DailyCheckLibVehicleModel row = DailyCheck.localRow("ct103", "LBV5S3102MSA10021");
        assertEquals("1", row.getLocalCheckStatus());
        assertEquals("1087000", row.getResult());
    }

    @Test
    public void aVehicleThatAlreadyHadItsVinScanIsOnlyRecorded() {
        AppHost host = openFirstVehicleAsNormal();
        host.tap("imageBtn_vehicleFeedback_video");
        // The first video tap for this vehicle opens the scanner without IsOnlyVideo.
        assertFalse(host.current().getIntent().getBooleanExtra("IsOnlyVideo", false));
        host.waitFor(31000);
        host.back();                                 // no recording now
        host.back();                                 // leave the vehicle unchecked
        // Leaving both the scanner and the feedback screen still leaves one video attempt counted
        // on the local row.
        assertEquals("1", DailyCheck.localRow("ct103", "LBV5S3102MSA10021").getTakeVideoCount());

        host.row(VEHICLES, 0);
        host.tap("button_vehicleFeedback_abnormalStatus");
        host.tapText("正常");
        host.tap("imageBtn_vehicleFeedback_video");
        assertEquals(EtopScanVinActivity2.class, host.current().getClass());
        // With takeVideoCount at 1, the next tap opens the scanner with IsOnlyVideo set to true.
        assertTrue(host.current().getIntent().getBooleanExtra("IsOnlyVideo", false));
    }

    /**
     * Searches depth-first for the first VideoView under v and returns null if there is none.
     */
    private static VideoView findVideoView(android.view.View v) {
        if (v instanceof VideoView) return (VideoView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                VideoView found = findVideoView(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

/*
 * Covers the vehicle move-back check of busiNo 1478. threePhotos takes the three required photos
 * on the detail screen and submits. The first vehicle's submit saves its check, and the last one's
 * asks to submit the whole application. The tests read the moveBackVehicles, applications and
 * approvalTasks rows, and the request log for the refused case.
 */
package cn.melleria.app.pkb.waittask;

import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.waittask.view.CJ_ApprVehiMoveBackActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_ApprVehiMoveBackDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MoveBackTest {

    /**
     * The three photo buttons are tapped before submit, so any caller that wants a missing-photo
     * case has to tap them one by one instead.
     */
    private static void threePhotos(AppHost host) {
        host.tap("imageBtn_apprVehiMoveBackDetail_leftFrontPhoto");
        host.tap("imageBtn_apprVehiMoveBackDetail_frontWindowPhoto");
        host.tap("imageBtn_apprVehiMoveBackDetail_envPhoto");
        host.tap("button_apprVehiMoveBackDetail_submit");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachVehicleGetsThreeLocatedPhotosThenTheMoveBackIsSubmitted() {
        AppHost host = ToDo.start();
        ToDo.openTask(host, "1478");
        assertEquals(CJ_ApprVehiMoveBackActivity.class, host.current().getClass());
        // Two vehicles wait in this move-back.
        assertEquals(2, ((ListView) host.find("listview_apprVehiMoveBack")).getCount());
        host.row("listview_apprVehiMoveBack", 0);
        threePhotos(host);
        // A vehicle that is not the last gets a plain success dialog with a single button.
        assertTrue(host.dialogTexts().contains("提示 | 提交成功！ | 确定"));
        host.tapText("确定");

        Map<String, Object> first = ToDo.row(host, "moveBackVehicles", "mb801");
        assertEquals("1", first.get("checked"));
        // The back end stores photos as a list of maps, hence the unchecked cast.
        List<Map<String, Object>> photos = (List<Map<String, Object>>) first.get("photos");
        assertEquals(3, photos.size());
        // the device stands at the shop: its position in the right order, inside the 500 m fence
        assertEquals(AppHost.DEFAULT_LATITUDE, Double.parseDouble(String.valueOf(photos.get(0).get("lat"))), 1e-6);
        assertEquals(AppHost.DEFAULT_LONGITUDE, Double.parseDouble(String.valueOf(photos.get(0).get("lng"))), 1e-6);
        // The fence result text carries the platform prefix the app adds.
        assertEquals("(android)围栏内", photos.get(0).get("fenceScope"));

        // The checked vehicle leaves the list, so row 0 is now the second one.
        assertEquals(1, ((ListView) host.find("listview_apprVehiMoveBack")).getCount());
        host.row("listview_apprVehiMoveBack", 0);
        threePhotos(host);
        // Checking the last vehicle asks whether to submit the application.
        assertTrue(host.dialogTexts().contains("是否提交对应车辆的移回申请？ | 否 | 是"));
        host.tapText("是");

        Map<String, Object> application = ToDo.row(host, "applications", "ap808");
        // The application of busiNo 1010 moves to status 3002002, and the task's approval is
        // closed.
        assertEquals("3002002", application.get("status"));
        assertEquals("1010", application.get("busiNo"));
        assertEquals("1", host.backend().find("approvalTasks", "instanceId", "MB801").get("apprStatus"));
    }

    @Test
    public void aMissingPhotoIsNamedBeforeAnythingIsSent() {
        AppHost host = ToDo.start();
        ToDo.openTask(host, "1478");
        // Only the left-front photo is taken, so the dialog names the front-window photo as the
        // next one missing.
        host.row("listview_apprVehiMoveBack", 1);
        host.tap("imageBtn_apprVehiMoveBackDetail_leftFrontPhoto");
        host.tap("button_apprVehiMoveBackDetail_submit");

        assertTrue(host.dialogTexts().contains("请上传前挡风玻璃车架号照片！"));
        assertEquals(CJ_ApprVehiMoveBackDetailActivity.class, host.current().getClass());
        // The screen stays open, and no submit request was sent.
        assertFalse(host.backend().log.stream().anyMatch(l -> l.contains("submitMoveBackOfCheck")));
    }
}

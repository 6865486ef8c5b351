/*
 * Covers spot checks of busiNo 1375. A plan's vehicles appear only after its check data is
 * fetched, and feedback needs both photos before anything is sent. Checking the last unchecked
 * vehicle of a plan closes its approval task, which also removes it from the waiting list. The
 * tests look at the spotCheckVehicles and approvalTasks rows and at the request log.
 */
package cn.melleria.app.pkb.waittask;

import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.waittask.view.CJ_SpotCheckFeedbackActivity;
import cn.melleria.app.pkb.pages.waittask.view.CJ_SpotCheckTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SpotCheckTest {

    @Test
    public void aVehicleCheckedWithTwoLocatedPhotos() {
        AppHost host = ToDo.start();
        ToDo.openKind(host, "1375");
        // Check data is fetched first, because the plan shows no vehicles without it.
        host.tap("button_waitTaskDetailList_getCheckData");
        host.row("listView_waitTaskDetail", 0);
        assertEquals(CJ_SpotCheckTaskActivity.class, host.current().getClass());
        assertEquals(3, ((ListView) host.find("listview_spotCheckTaskList")).getCount());
        // Row 1 is sc802.
        host.row("listview_spotCheckTaskList", 1);
        assertEquals(CJ_SpotCheckFeedbackActivity.class, host.current().getClass());
        host.tap("imageBtn_spotCheckFeedback_icon01");
        host.tap("imageBtn_spotCheckFeedback_icon02");
        host.type("editText_spotCheckFeedback_remark", "车辆在库，外观完好");
        host.tap("button_spotCheckFeedback_submit");

        // A successful submit goes back to the vehicle list.
        assertEquals(CJ_SpotCheckTaskActivity.class, host.current().getClass());
        Map<String, Object> vehicle = ToDo.row(host, "spotCheckVehicles", "sc802");
        assertEquals("2", vehicle.get("status"));
        assertEquals("车辆在库，外观完好", vehicle.get("remark"));
        assertTrue(String.valueOf(vehicle.get("frontalPhoto")).contains("/document/files/"));
        // where each photo was taken, as the device reported it
        assertTrue(String.valueOf(vehicle.get("backPhotoStr")).contains("\"lat\":\"30.2085"));
        assertTrue(host.describe().contains("\"已核查\""));
        // Other vehicles of plan CPS801 are still unchecked, so its task stays open.
        assertEquals("0", host.backend().find("approvalTasks", "instanceId", "CPS801").get("apprStatus"));
    }

    @Test
    public void theScreensChecksComeBeforeAnyRequest() {
        AppHost host = ToDo.start();
        ToDo.openKind(host, "1375");
        host.tap("button_waitTaskDetailList_getCheckData");
        host.row("listView_waitTaskDetail", 0);
        // Four digits are refused, since the search needs at least five.
        host.type("editText_spotCheckTaskList_vinNumber", "8013");
        host.tap("imageBtn_spotCheckTaskList_vinSearch");
        assertTrue(host.dialogTexts().contains("请输入至少5位及以上车架号！"));
        // The host's clock advances 2500 ms before the next search.
        host.waitFor(2500);
        host.type("editText_spotCheckTaskList_vinNumber", "80133");
        host.tap("imageBtn_spotCheckTaskList_vinSearch");
        // Five digits narrow the list to one vehicle.
        assertEquals(1, ((ListView) host.find("listview_spotCheckTaskList")).getCount());
        host.row("listview_spotCheckTaskList", 0);
        // Submit without photos is refused on the screen, and no upload request goes out.
        host.tap("button_spotCheckFeedback_submit");

        assertTrue(host.dialogTexts().contains("未上传整车正面照！"));
        assertFalse(host.backend().log.stream().anyMatch(l -> l.contains("apprSpotCheck/upload.app")));
    }

    @Test
    public void thePlansLastCheckFinishesTheTask() {
        AppHost host = ToDo.start();
        ToDo.openKind(host, "1375");
        // Plan row 1 is opened before its data is fetched, so its empty view shows.
        host.row("listView_waitTaskDetail", 1);
        // no vehicle is in the list before its data is fetched (获取核查数据)
        assertTrue(host.find("emptyView_spotCheckTaskList").isShown());
        host.back();
        // fetched, and one of the two already checked
        ToDo.row(host, "spotCheckVehicles", "sc804").put("added", "1");
        ToDo.row(host, "spotCheckVehicles", "sc804").put("status", "2");
        ToDo.row(host, "spotCheckVehicles", "sc805").put("added", "1");
        host.row("listView_waitTaskDetail", 1);
        // The navigation title shows that the second plan's list is open.
        assertEquals("合格证检查", ((android.widget.TextView) host.find("text_navTitle")).getText().toString());
        // Row 1 here is sc805, the one vehicle still unchecked.
        host.row("listview_spotCheckTaskList", 1);
        host.tap("imageBtn_spotCheckFeedback_icon01");
        host.tap("imageBtn_spotCheckFeedback_icon02");
        host.tap("button_spotCheckFeedback_submit");

        assertEquals("2", ToDo.row(host, "spotCheckVehicles", "sc805").get("status"));
        // That was the plan's last unchecked vehicle, so approval CPS802 is closed.
        assertEquals("1", host.backend().find("approvalTasks", "instanceId", "CPS802").get("apprStatus"));
        host.back();
        // The finished task has left the waiting list, so one row remains.
        assertEquals(1, ((ListView) host.find("listView_waitTaskDetail")).getCount());
    }
}

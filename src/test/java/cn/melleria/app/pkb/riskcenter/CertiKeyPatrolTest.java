/*
 * Drives the certificate-and-key check of a signed-in task through the app's screens and reads the
 * outcome from the test back end's tables. The first test enters counts vehicle by vehicle,
 * including one total the screen refuses, then submits the batch and checks the stored rows. The
 * second adds 48 vehicles so the batch is sent in chunks, with one chunk refused. Both tests start
 * from Risk, which resets the app's statics, logs in, signs in the first task and fetches its
 * vehicles.
 */
package cn.melleria.app.pkb.riskcenter;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolCertiKeyActivity;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolCertiKeyFeedbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 3: the certificate and key check of a signed-in task's vehicles. */
@RunWith(RobolectricTestRunner.class)
public class CertiKeyPatrolTest {

    /** Each vehicle's certificate and key counts are entered (a wrong total refused); submitted, the task's check is done once all three are. */
    @Test
    public void checkedVehiclesAreSubmittedAndFinishTheTask() {
        AppHost host = Risk.withData();
        host.tap("button_patrolTask_certiKeyCheck");
        assertEquals(CJ_PatrolCertiKeyActivity.class, host.current().getClass());
        // The task holds three vehicles, and none has been checked yet.
        assertEquals("未盘:3/3", Risk.text(host, "button_patrolCertiKeyList_noFinsishCheck"));

        host.row("listview_patrolCertiKeyList", 0);
        assertEquals(CJ_PatrolCertiKeyFeedbackActivity.class, host.current().getClass());
        // The first vehicle is marked with a fake certificate, which is stored as certiStatus "2".
        host.tap("button_patrolCertiKeyFeedback_fakeCerti");
        host.type("editText_patrolCertiKeyFeedback_realKey", "2");
        host.type("editText_patrolCertiKeyFeedback_fakeKey", "1");
        host.tap("btn_navRight");
        // 2 real keys plus 1 fake key make 3, which does not match the vehicle's key total, so the
        // form stays open with this toast.
        assertTrue(host.newToasts().contains("输入钥匙数量与总钥匙数量不一致！"));
        // 2 real plus 0 fake is accepted, and the screen returns to the list.
        host.type("editText_patrolCertiKeyFeedback_fakeKey", "0");
        host.tap("btn_navRight");
        assertEquals(CJ_PatrolCertiKeyActivity.class, host.current().getClass());
        // Row 0 is opened on each pass, and the 3/3 count after the loop shows that each pass
        // reached a different unchecked vehicle.
        for (int i = 0; i < 2; i++) {
            host.row("listview_patrolCertiKeyList", 0);
            host.tap("button_patrolCertiKeyFeedback_realCerti");
            host.type("editText_patrolCertiKeyFeedback_realKey", "1");
            host.type("editText_patrolCertiKeyFeedback_fakeKey", "1");
            host.tap("btn_navRight");
        }
        assertEquals("已盘:3/3", Risk.text(host, "button_patrolCertiKeyList_finishCheck"));
        // The list's right button submits, and 是 confirms. The wait gives the request time to
        // reach the back end.
        host.tap("btn_navRight");
        host.tapText("是");
        host.waitFor(500);

        assertEquals("2", Risk.row(host, "patrolVehicles", "pv01").get("certiStatus"));
        assertEquals("2", Risk.row(host, "patrolVehicles", "pv01").get("keyNum"));
        assertEquals("1", Risk.row(host, "patrolVehicles", "pv02").get("keyFakeNum"));
        // The task's check is marked done only because all three vehicles were submitted.
        assertEquals("1", Risk.row(host, "patrolTasks", "pt01").get("certiKeyStatus"));
        assertEquals("3/3✔️", Risk.text(host, "textView_patrolCertiKeyList_successSubmit"));
    }

    /** 51 checked vehicles go in two chunks: the second refused, the batch stops, and submitting again sends them all. */
    @Test
    public void refusedChunkStopsTheBatchAndCanBeSentAgain() throws Exception {
        // 3 vehicles plus 48 copies of pv01 give 51, so chunks of 50 split them into 50 and 1.
        AppHost host = Risk.withData(48);
        host.tap("button_patrolTask_certiKeyCheck");
        host.tap("button_patrolCertiKeyList_noFinsishCheck");
        host.tap("button_batchPatrolCertiKeyFeedback_allSelCertiKey");
        host.type("editText_patrolCertiKeyFeedback_realKey", "2");
        host.type("editText_patrolCertiKeyFeedback_fakeKey", "0");
        host.tap("btn_navRight");
        // The vehicle at place 50 is the only one in the second chunk. Risk removes it from the
        // back end, so that chunk is refused and two updateCountsd.app calls are logged.
        assertEquals(2, Risk.submitWithRefusedChunk(host, "submitCertKeyCheckDict"));
        host.tap("btn_navRight");
        host.tapText("分批提交");
        // After the vehicle is restored, a second submit adds two more calls (2 + 2 = 4), so the
        // whole batch is sent again, not only the refused chunk.
        assertEquals(4, Risk.calls(host, "updateCountsd.app"));
        assertEquals("1", Risk.row(host, "patrolTasks", "pt01").get("certiKeyStatus"));
    }
}

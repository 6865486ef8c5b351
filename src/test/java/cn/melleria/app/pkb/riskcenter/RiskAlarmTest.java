/*
 * Raises a risk alarm from the 风险警报 menu and checks what the test back end stores, then checks
 * that a form without a shop is never sent. The shop, source, type and problem names are each
 * chosen in the same question list screen, opened from their buttons, and the stored codes follow
 * from the rows picked. The second test leaves the shop name empty, then submits without a shop,
 * and checks the toasts and that no save call is logged.
 */
package cn.melleria.app.pkb.riskcenter;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.host.DialogInput;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_RiskAlarmQuestionActivity;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_SendRiskAlarmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 7: raising a risk alarm (menu 风险警报) with its pickers and a photo. */
@RunWith(RobolectricTestRunner.class)
public class RiskAlarmTest {

    /** The shop found by name, source, type and two problem names picked, a photo taken: the alarm is stored with them. */
    @Test
    public void alarmIsRaisedWithItsPicks() {
        AppHost host = Risk.login();
        host.openMenu("风险警报");
        assertEquals(CJ_SendRiskAlarmActivity.class, host.current().getClass());
        host.type("editText_sendRiskAlarm_feedbackPeople", "张三");
        host.type("editText_sendRiskAlarm_feedbackTel", "13800000001");
        // The shop button first asks for part of a shop name in a dialog. Confirming it opens the
        // question list with the matching shops.
        host.tap("button_sendRiskAlarm_supervisionShop");
        DialogInput.type(host, "滨江");
        host.tapText("确定");
        assertEquals(CJ_RiskAlarmQuestionActivity.class, host.current().getClass());
        host.row("listView_riskalarmquestion", 0);
        // Row 0 is the Binjiang shop, and its id s2001 is what the alarm stores.
        assertEquals("杭州滨江宝马4S店", Risk.text(host, "button_sendRiskAlarm_supervisionShop"));
        host.type("editText_sendRiskAlarm_contractAddr", "杭州滨江宝马4S店");
        host.type("editText_sendRiskAlarm_keyAddr", "杭州滨江宝马4S店");
        host.tap("button_sendRiskAlarm_questionReSource");
        // Source row 1 is stored as "r2", and type row 0 later as "t1".
        host.row("listView_riskalarmquestion", 1);
        host.tap("button_sendRiskAlarm_questionType");
        host.row("listView_riskalarmquestion", 0);
        // The problem-name list allows more than one pick. Rows 0 and 1 are both picked, and the
        // right button confirms them.
        host.tap("button_sendRiskAlarm_questionName");
        host.row("listView_riskalarmquestion", 0);
        host.row("listView_riskalarmquestion", 1);
        host.tap("btn_navRight");
        // The button shows the picked names joined by a comma, and their codes are stored the same
        // way, as "rp11,rp12".
        assertEquals("未还款即售车,合格证外借售车", Risk.text(host, "button_sendRiskAlarm_questionName"));
        host.type("editText_sendRiskAlarm_questionDesc", "两台车不在库");
        // The photo is taken through the camera choice before the form is sent.
        host.tap("imageBtn_sendRiskAlarm_carema");
        host.tapText("照相机");
        host.tap("btn_navRight");
        host.waitFor(1000);

        // Only one alarm is raised, so row 0 of riskWarnings is this one.
        Map<String, Object> alarm = host.backend().table("riskWarnings").get(0);
        assertEquals("s2001", alarm.get("ptl_shop_id"));
        assertEquals("r2", alarm.get("resource"));
        assertEquals("t1", alarm.get("type"));
        assertEquals("rp11,rp12", alarm.get("question_type"));
        assertEquals("13800000001", alarm.get("feedback_phone"));
    }

    /** An empty shop name opens no picker; without a shop the form is not sent. */
    @Test
    public void shopIsRequired() {
        AppHost host = Risk.login();
        host.openMenu("风险警报");
        host.type("editText_sendRiskAlarm_feedbackTel", "13800000001");
        host.tap("button_sendRiskAlarm_supervisionShop");
        // With no name typed, confirming opens no shop list; the toast asks for a name and the
        // form stays open.
        host.tapText("确定");
        assertTrue(host.newToasts().contains("请输入监管店名称！"));
        assertEquals(CJ_SendRiskAlarmActivity.class, host.current().getClass());
        host.tap("btn_navRight");
        assertTrue(host.newToasts().contains("请选择监管店！"));
        // The save endpoint is never called, so a form without a shop never reaches the back end.
        assertEquals(0, Risk.calls(host, "saveRiskWarning.app"));
    }
}

/*
 * Fills the three-step patrol report of a temporary-patrol task, submits it, and then signs the
 * task out on the map. The steps run in order: step one's fields, with one chooser first left
 * empty to see the refusal; step two's supervisor data; step three's problems and door photo. The
 * test then reads the stored report and attendance rows from the test back end. The test starts
 * from a plain login, not a sign-in, so the first attendance row it reads is the sign-out.
 */
package cn.melleria.app.pkb.riskcenter;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.host.DialogInput;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolMapActivity;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolReportActivity;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6 (and the sign-out of job 5): the patrol report of a task whose checks are done. */
@RunWith(RobolectricTestRunner.class)
public class PatrolReportTest {

    /** The three steps filled (one choice first forgotten), a dealer and a managing problem and a photo added: the report is stored, then the task signs out. */
    @Test
    public void reportIsSubmittedThenTheTaskSignsOut() {
        AppHost host = Risk.login();
        host.openMenu("临时巡店");
        host.row("listview_patrolPlanList", 0);
        // The report is opened from the task list of the first 临时巡店 plan, and its task is pt07.
        host.tapText("巡检汇报");
        assertEquals(CJ_PatrolReportActivity.class, host.current().getClass());
        // Step one opens with the bank name already filled from the task's data.
        assertEquals("杭州西湖奥迪4S店", Risk.text(host, "textView_patrolReportOne_bankName"));

        Risk.fill(host, "editText_patrolReportOne_finanAmount", "5000000");
        Risk.choose(host, "button_patrolReportOne_companyType", "非集团民营");
        String[][] numbers = {{"saleNum", "120"}, {"saleAfter", "300"}, {"libNum", "80"}, {"repairNum", "40"}, {"pledgeVehiNum", "12"},
                {"onwayVehiNum", "3"}, {"certiNum", "12"}, {"keyNum", "24"}, {"outLine", "无"}, {"superveFee", "2000"}, {"payFee", "已缴纳"}, {"storeDemand", "无"}};
        // Each pair gives an id suffix and its text, so the loop fills twelve step-one fields.
        for (String[] n : numbers) Risk.fill(host, "editText_patrolReportOne_" + n[0], n[1]);
        Risk.choose(host, "button_patrolReportOne_storeCoord", "配合");
        // Each field and button is scrolled into view before it is used, as a user would do.
        Risk.reveal(host, "button_patrolReportOne_nextStep");
        host.tap("button_patrolReportOne_nextStep");
        // Every step-one field except 同行业 is filled, so the step is refused with this toast.
        assertTrue(host.newToasts().contains("请选择同行业信息！"));
        Risk.choose(host, "button_patrolReportOne_sameIndustry", "无");
        host.tap("button_patrolReportOne_nextStep");

        Risk.reveal(host, "editText_patrolReportTwo_spvName");
        // Step two shows the supervisor's name already filled in.
        assertEquals("王监管", Risk.text(host, "editText_patrolReportTwo_spvName"));
        Risk.choose(host, "button_patrolReportTwo_inspectorData", "合格");
        String[][] texts = {{"unitGetOutOfLine", "无"}, {"purpose", "已复核"}, {"checker", "张三"}, {"reportAuthor", "张三"}};
        for (String[] t : texts) Risk.fill(host, "editText_patrolReportTwo_" + t[0], t[1]);
        Risk.choose(host, "button_patrolReportTwo_checkTime", "确定");
        Risk.choose(host, "button_patrolReportTwo_unitEvaluate", "优");
        Risk.choose(host, "button_patrolReportTwo_inspectorEvaluate", "良");
        Risk.reveal(host, "button_patrolReportTwo_nextStep");
        host.tap("button_patrolReportTwo_nextStep");

        // A dealer problem is added by picking option 0, typing its description in the dialog, and
        // confirming.
        host.tap("button_patrolReport_addDealersProblem");
        host.pick(0);
        DialogInput.type(host, "两台车移出监管库");
        host.tapText("确定");
        // The managing problem picks option 1. The stored report shows this second problem under
        // the 风控部 organisation.
        host.tap("button_patrolReport_addManageProblem");
        host.pick(1);
        DialogInput.type(host, "本月仅巡检一次");
        host.tapText("确定");
        host.pick(1);
        host.tap("button_patrolReport_addDoorHeadPic");
        host.tapText("照相机");
        Risk.reveal(host, "button_patrolReportThree_submit");
        // The submit button sits at the end of step three, which is why it is revealed first.
        host.tap("button_patrolReportThree_submit");
        host.waitFor(1000);

        assertEquals(CJ_PatrolTaskActivity.class, host.current().getClass());
        // Only one report exists, so row 0 is this task's report.
        Map<String, Object> report = host.backend().table("patrolReports").get(0);
        assertEquals("pt07", report.get("patrolId"));
        // The financing amount is stored as the same string that was typed.
        assertEquals("5000000", report.get("financingUnitMoney"));
        List<?> questions = (List<?>) report.get("unusualList");
        assertEquals(2, questions.size());
        assertEquals("风控部", ((Map<?, ?>) questions.get(1)).get("questionOrgaName"));
        assertEquals(1, ((List<?>) report.get("photos")).size());
        // The stored report marks the task with reportCreated "1".
        assertEquals("1", Risk.row(host, "patrolTasks", "pt07").get("reportCreated"));

        host.tapText("签退");
        assertEquals(CJ_PatrolMapActivity.class, host.current().getClass());
        host.waitFor(1000);
        host.tap("button_patrolMap_sign");
        host.waitFor(1000);
        // Tapping sign on the map signs the task out, so pt07's signOut becomes "1".
        assertEquals("1", Risk.row(host, "patrolTasks", "pt07").get("signOut"));
        // signType "2" marks this attendance row as the sign-out, which is the first row because
        // no sign-in was made.
        assertEquals("2", host.backend().table("patrolAttendances").get(0).get("signType"));
    }
}

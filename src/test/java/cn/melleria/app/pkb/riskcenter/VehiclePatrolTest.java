package cn.melleria.app.pkb.riskcenter;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolVehiFeedbackActivity;
import cn.melleria.app.pkb.pages.riskcenter.view.CJ_PatrolVehicleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: the vehicle patrol of a signed-in task with the Bluetooth PDA reader. */
@RunWith(RobolectricTestRunner.class)
public class VehiclePatrolTest {

    private static AppHost vehicleCheckWithPda() {
        AppHost host = Risk.withData();
        host.tap("button_patrolTask_vehicleCheck");
        assertEquals(CJ_PatrolVehicleActivity.class, host.current().getClass());
        host.tap("button_patrolVehicleList_pda");
        host.pda("on");
        host.tap("tv_search_pda");
        host.waitFor(1500);
        host.row("listview_pdaSetting", 0);
        host.back();
        return host;
    }

    /** Tags read by the PDA check their vehicles; submitted, the back end has them checked, and the task's check is done once all are. */
    @Test
    public void readTagsAreSubmittedAndFinishTheTask() {
        AppHost host = vehicleCheckWithPda();
        assertEquals("PDA已连接", Risk.text(host, "textView_patrolVehicleList_pdaStatus"));
        host.pda("E2801160600002AB12341001");
        host.pda("E2801160600002AB12341002");
        assertEquals("已盘:2/3", Risk.text(host, "button_patrolVehicleList_finishCheck"));
        host.tap("btn_navRight");
        assertTrue(String.join("\n", host.dialogTexts()).contains("共有3辆车，提交2条明细"));
        host.tapText("是");
        host.waitFor(500);
        assertEquals("1", Risk.row(host, "patrolVehicles", "pv01").get("checkStatus"));
        assertEquals("1", Risk.row(host, "patrolVehicles", "pv02").get("checkStatus"));
        assertEquals("0", Risk.row(host, "patrolVehicles", "pv03").get("checkStatus"));
        assertEquals("0", Risk.row(host, "patrolTasks", "pt01").get("checkStatus"));
        assertEquals("2/3✔️", Risk.text(host, "textView_patrolVehicleList_successSubmit"));

        host.pda("E2801160600002AB12341003");
        host.tap("btn_navRight");
        host.tapText("是");
        host.waitFor(500);
        assertEquals("1", Risk.row(host, "patrolTasks", "pt01").get("checkStatus"));
    }

    /** A tag of no vehicle of the task is named unmatched; with nothing read, nothing is sent. */
    @Test
    public void unknownTagAndEmptySubmit() {
        AppHost host = vehicleCheckWithPda();
        host.pda("E2801160600002AB12349999");
        assertEquals("没有匹配的车架号!", Risk.text(host, "textView_patrolVehicleList_scanDesc"));
        host.tap("btn_navRight");
        assertTrue(String.join("\n", host.dialogTexts()).contains("没有要提交的数据"));
        assertEquals(0, Risk.calls(host, "updateCountsd.app"));
    }

    /**
     * A vehicle opened from the list takes an abnormal result (none chosen first is refused), 私移 to
     * the task's other warehouse picked by its type and address, and goes in with its remark.
     */
    @Test
    public void abnormalFeedbackIsSubmitted() {
        AppHost host = Risk.withData();
        host.tap("button_patrolTask_vehicleCheck");
        host.row("listview_patrolVehicleList", 0);
        assertEquals(CJ_PatrolVehiFeedbackActivity.class, host.current().getClass());
        host.tap("btn_navRight");
        assertTrue(host.newToasts().contains("请选择异常状态！"));
        host.tap("button_patrolVehiFeedback_abnormal");
        host.tap("button_patrolVehiFeedback_abnormalStatus");
        host.tapText("私移");
        host.tap("button_vehicleFeedback_privateMoveWareh");
        host.tapText("二库");
        host.tap("button_vehicleFeedback_privateMoveAddr");
        host.pick(0);
        host.type("editText_patrolVehiFeedback_remark", "车辆移至二库");
        host.tap("btn_navRight");
        assertEquals(CJ_PatrolVehicleActivity.class, host.current().getClass());
        host.tap("btn_navRight");
        host.tapText("是");
        host.waitFor(500);
        assertEquals("1087001", Risk.row(host, "patrolVehicles", "pv01").get("result"));
        assertEquals("二库", Risk.row(host, "patrolVehicles", "pv01").get("secondLevel"));
        assertEquals("滨江二库", Risk.row(host, "patrolVehicles", "pv01").get("thirdLevel"));
        assertEquals("车辆移至二库", Risk.row(host, "patrolVehicles", "pv01").get("remark"));
        assertEquals("1", Risk.row(host, "patrolVehicles", "pv01").get("checkStatus"));
    }

    /** With nothing checked the checked batch is refused; the unchecked batch, all selected with one result, checks the whole task. */
    @Test
    public void batchFeedbackChecksTheWholeTask() {
        AppHost host = Risk.withData();
        host.tap("button_patrolTask_vehicleCheck");
        host.tap("button_patrolVehicleList_finishCheck");
        assertTrue(host.newToasts().contains("已核查车辆数量为0！"));
        host.tap("button_patrolVehicleList_noFinsishCheck");
        host.tap("button_batchPatrolVehiFeedback_allSelVehi");
        assertEquals("可选车辆(3/3)", Risk.text(host, "textView_batchPatrolVehiFeedback_selVehiNum"));
        host.tap("button_batchPatrolVehiFeedback_abnormalStatus");
        host.tapText("维修或检测");
        host.tap("btn_navRight");
        assertEquals("已盘:3/3", Risk.text(host, "button_patrolVehicleList_finishCheck"));
        host.tap("btn_navRight");
        host.tapText("是");
        host.waitFor(500);
        assertEquals("1087014", Risk.row(host, "patrolVehicles", "pv03").get("result"));
        assertEquals("1", Risk.row(host, "patrolTasks", "pt01").get("checkStatus"));
    }

    /** A tap on the batch list's header row selects nothing. */
    @Test
    public void batchHeaderTapSelectsNothing() {
        AppHost host = Risk.withData();
        host.tap("button_patrolTask_vehicleCheck");
        host.tap("button_patrolVehicleList_noFinsishCheck");
        host.row("listview_batchPatrolVehiFeedback", 0);
        assertEquals("可选车辆(0/3)", Risk.text(host, "textView_batchPatrolVehiFeedback_selVehiNum"));
    }

    /** 51 checked vehicles go in two chunks: the second refused, the batch stops, and submitting again sends them all. */
    @Test
    public void refusedChunkStopsTheBatchAndCanBeSentAgain() throws Exception {
        AppHost host = Risk.withData(48);
        host.tap("button_patrolTask_vehicleCheck");
        host.tap("button_patrolVehicleList_noFinsishCheck");
        host.tap("button_batchPatrolVehiFeedback_allSelVehi");
        host.tap("button_batchPatrolVehiFeedback_abnormalStatus");
        host.tapText("维修或检测");
        host.tap("btn_navRight");
        assertEquals(2, Risk.submitWithRefusedChunk(host, "submitPatrolVehiDict"));
        host.tap("btn_navRight");
        host.tapText("分批提交");
        assertEquals(4, Risk.calls(host, "updateCountsd.app"));
        assertEquals("1", Risk.row(host, "patrolTasks", "pt01").get("checkStatus"));
    }
}

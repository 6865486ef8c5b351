/*
 * Checks renewal receive in both copies of the renewal screen, each with its own replace-vehicle
 * picker. The newui copy is reached from the hub's RENEWAL row; the businesscenter/view copy is
 * started directly with an Intent. The shop's mode decides the input: an isPDA 0 shop takes a
 * typed VIN with photo, and an isPDA 1 shop takes two matching sticker reads from the paired
 * reader. A receipt moves the exchangeVehicles row from status 4003004 to 4003005. It also removes
 * the car from the picker.
 */
package cn.melleria.app.pkb.receivecar;

import android.content.Intent;
import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.newui.businesscenter.CJ_RenewalReceiveCarActivity;
import cn.melleria.app.pkb.pages.newui.businesscenter.CJ_ReplaceVehiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 6: renewal / replacement receive, both copies, each with its own replace-vehicle picker. */
@RunWith(RobolectricTestRunner.class)
public class RenewalReceiveTest {

    /** An OCR shop (isPDA 0): the exchanged car's VIN is typed with a photo; the car leaves the picker. */
    @Test
    public void ocrShopReceivesTheExchangedCarByVin() {
        AppHost host = ReceiveCar.hub();
        host.row("listview_receiveCarList", ReceiveCar.RENEWAL);
        assertEquals(CJ_RenewalReceiveCarActivity.class, host.current().getClass());
        // Submitting with no shop only raises a toast.
        host.tap("bt_ok");
        assertTrue(host.newToasts().contains("请选择协议店！"));
        host.tap("button_renewalReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 1);
        // This lookup is the one check that the isPDA 0 shop puts the screen in OCR mode.
        host.find("view_renewalReceiveCar_bgOcr");
        host.tap("button_renewalReceiveCar_selChangeCertVehi");
        assertEquals(CJ_ReplaceVehiActivity.class, host.current().getClass());
        host.row("listview_replaceVehi", 0);
        // Picker row 0 fills in the replaced car's VIN and its key number 2.
        assertEquals("LFV3A28K8N3000091", ReceiveCar.text(host, "textView_renewalReceiveCar_changeCertVehi"));
        assertEquals("2", ReceiveCar.text(host, "editText_renewalReceiveCar_keyNumber"));
        host.tap("ll_hand");
        // The typed VIN is the incoming car's, not the replaced one's, and is stored as
        // receivedVin.
        host.type("editText_renewalReceiveCar_inputVin", "LFV3A28K8N3000011");
        host.newToasts();
        host.tap("bt_ok");
        // A typed VIN without a photo is refused before sending.
        assertTrue(host.newToasts().contains("手动输入车架号需要拍照！"));
        host.tap("iv_inputVinPic");
        host.tap("bt_ok");

        Map<String, Object> car = ReceiveCar.row(host, "exchangeVehicles", "replDtlId", "rd6003");
        // 4003004, the status the refusal test leaves unchanged, becomes 4003005.
        assertEquals("4003005", car.get("status"));
        assertEquals("LFV3A28K8N3000011", car.get("receivedVin"));
        // Waits out the tap window, then the picker shows one car fewer.
        host.waitFor(2000);
        host.tap("button_renewalReceiveCar_selChangeCertVehi");
        assertEquals(1, ((ListView) host.find("listview_replaceVehi")).getAdapter().getCount());
    }

    /**
     * The businesscenter/view copy, opened as the workstation's renewal task opens it: a PDA shop
     * (isPDA 1) reads the sticker twice; the reads must agree.
     */
    @Test
    public void workstationCopyReceivesByStickerOnPdaShop() {
        AppHost host = ReceiveCar.login();
        // Started with an Intent from the current screen, as the workstation's renewal task does;
        // settle runs the work that start queues.
        host.current().startActivity(new Intent(host.current(),
                cn.melleria.app.pkb.pages.businesscenter.view.CJ_RenewalReceiveCarActivity.class));
        host.settle();
        assertEquals(cn.melleria.app.pkb.pages.businesscenter.view.CJ_RenewalReceiveCarActivity.class, host.current().getClass());
        host.tap("button_renewalReceiveCar_selPtlShop");
        // Shop row 0 is the isPDA 1 shop.
        host.row("listview_ptlShopList", 0);
        host.tap("button_renewalReceiveCar_pdaStatus");
        host.pda("on");
        host.tap("tv_search_pda");
        host.waitFor(1500);
        host.row("listview_pdaSetting", 0);
        host.back();
        // This copy's status label reads 设备已连接 where the newui PDA screen shows 已连接.
        assertEquals("设备已连接", ReceiveCar.text(host, "button_renewalReceiveCar_pdaStatus"));
        host.tap("button_renewalReceiveCar_selChangeCertVehi");
        assertEquals(cn.melleria.app.pkb.pages.businesscenter.view.CJ_ReplaceVehiActivity.class, host.current().getClass());
        // Picker row 1 is the car stored under rd6002.
        host.row("listview_replaceVehi", 1);
        host.tap("button_renewalReceiveCar_selSticker");
        host.pda("E2801160600002AB12340021");
        host.tap("button_renewalReceiveCar_selConfirmSticker");
        // A second read that differs from the first is accepted into the field; the mismatch is
        // caught only at submit.
        host.pda("E2801160600002AB12340022");
        host.newToasts();
        host.tap("btn_navRight");
        assertTrue(host.newToasts().contains("两次防揭标签不一致！"));
        // The confirm button was tapped last, so this read replaces the confirmation and the two
        // now match.
        host.pda("E2801160600002AB12340021");
        host.tap("btn_navRight");

        Map<String, Object> car = ReceiveCar.row(host, "exchangeVehicles", "replDtlId", "rd6002");
        assertEquals("4003005", car.get("status"));
        assertEquals("E2801160600002AB12340021", car.get("rfidCode"));
        assertEquals("1", car.get("keyNum"));
    }

    /** A typed VIN that differs from the chosen send-car detail is refused before anything is sent. */
    @Test
    public void vinDifferingFromTheChosenDetailIsRefused() {
        AppHost host = ReceiveCar.hub();
        host.row("listview_receiveCarList", ReceiveCar.RENEWAL);
        host.tap("button_renewalReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 1);
        host.tap("button_renewalReceiveCar_selChangeCertVehi");
        host.row("listview_replaceVehi", 0);
        host.tap("button_renewalReceiveCar_selSendCar");
        // Once a send-car detail is chosen, the typed VIN must equal its VIN.
        host.row("listview_receiveCarDetail", 0);
        host.tap("ll_hand");
        host.type("editText_renewalReceiveCar_inputVin", "LFV3A28K8N3000012");
        host.tap("iv_inputVinPic");
        host.newToasts();
        host.tap("bt_ok");
        assertTrue(host.newToasts().contains("车架号和发车明细不一致！"));
        // The status is still 4003004, so nothing was received.
        assertEquals("4003004", ReceiveCar.row(host, "exchangeVehicles", "replDtlId", "rd6003").get("status"));
    }
}

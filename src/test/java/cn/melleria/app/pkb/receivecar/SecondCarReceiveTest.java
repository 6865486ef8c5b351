/*
 * Drives OCR and PDA receive of a used car through the hub's 二手车 choice and checks the
 * secondVehicles rows in the stub back end. The used-car brand and car pickers list only the
 * shop's cars waiting to be received. Choosing another shop clears the brand and car already
 * picked, and a typed VIN must match the chosen car's VIN. On the PDA screen the sticker and its
 * confirmation must match as well. A received car leaves the pending list.
 */
package cn.melleria.app.pkb.receivecar;

import android.widget.ListView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.newui.businesscenter.CJ_OcrReceiveSecondCarActivity;
import cn.melleria.app.pkb.pages.newui.businesscenter.CJ_PdaReceiveSecondCarActivity;
import cn.melleria.app.pkb.pages.secondvehicle.view.CJ_SecondVehiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: OCR and PDA receive of a used car (hub → OCR收车 / PDA收车 → 二手车). */
@RunWith(RobolectricTestRunner.class)
public class SecondCarReceiveTest {

    /** Shop, used-car brand and pending car picked, the VIN typed with photos: the car is received. */
    @Test
    public void ocrReceivesThePendingUsedCar() {
        AppHost host = ReceiveCar.open(ReceiveCar.OCR, "二手车");
        assertEquals(CJ_OcrReceiveSecondCarActivity.class, host.current().getClass());
        host.tap("button_ocrReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 0);
        host.tap("button_ocrReceiveCar_selBrand");
        // Brand row 1 is 丰田.
        host.row("listView_secondVehiBrand", 1);
        assertEquals("丰田", ReceiveCar.text(host, "textView_ocrReceiveCar_brandName"));
        host.tap("button_ocrReceiveCar_selSendCar");
        // the shop's used cars waiting to be received (statuses 1 and 2), not the one in status 4
        assertEquals(2, ((ListView) host.find("listView_secondVehi")).getAdapter().getCount());
        host.row("listView_secondVehi", 1);
        // a new shop clears the brand and the car picked for the old one
        host.tap("button_ocrReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 0);
        // Even choosing the same shop again clears both fields.
        assertEquals("", ReceiveCar.text(host, "textView_ocrReceiveCar_brandName"));
        assertEquals("", ReceiveCar.text(host, "textView_ocrReceiveCar_sendCar"));
        host.tap("button_ocrReceiveCar_selBrand");
        host.row("listView_secondVehiBrand", 1);
        host.tap("button_ocrReceiveCar_selSendCar");
        // Row 1 is again the car stored as sv7002.
        host.row("listView_secondVehi", 1);
        host.tap("ll_hand");
        host.type("editText_ocrReceiveCar_inputVin", "LVGBE40K7GG100099");
        host.tap("iv_inputVinPic");
        host.newToasts();
        host.tap("tvCommit");
        // A VIN unlike the chosen car's is refused before sending.
        assertTrue(host.newToasts().contains("车架号和发车明细不一致！"));
        // The photo taken for the first VIN is kept, so only the text changes.
        host.type("editText_ocrReceiveCar_inputVin", "LVGBE40K7GG100032");
        // Only the left-front car photo is added; the receipt checks it together with the VIN
        // photo.
        host.tap("imageBtn_ocrReceiveCar_leftFrontPhoto");
        host.tap("tvCommit");

        Map<String, Object> car = ReceiveCar.row(host, "secondVehicles", "id", "sv7002");
        // its papers were received before (status 2): now car and papers are held
        assertEquals("4", car.get("status"));
        assertEquals("丰田", car.get("brandName"));
        assertTrue(car.get("vinPhoto") != null && car.get("leftFrontPhoto") != null);
        // After success the chosen car is cleared for the next one.
        assertEquals("", ReceiveCar.text(host, "textView_ocrReceiveCar_sendCar"));
        host.waitFor(2000);
        host.tap("button_ocrReceiveCar_selSendCar");
        assertEquals(CJ_SecondVehiActivity.class, host.current().getClass());
        // Two cars were pending, and one received leaves one.
        assertEquals(1, ((ListView) host.find("listView_secondVehi")).getAdapter().getCount());
    }

    /** The sticker and its confirmation are read with the PDA and must agree before the car is sent. */
    @Test
    public void pdaReceivesUsedCarWithMatchingStickers() {
        AppHost host = ReceiveCar.open(ReceiveCar.PDA, "二手车");
        assertEquals(CJ_PdaReceiveSecondCarActivity.class, host.current().getClass());
        // Pairs through this screen's status button, whose id differs from the new-car screen's.
        ReceiveCar.pairPda(host, "button_pdaReceiveCar_pdaStatus");
        assertEquals("设备已连接", ReceiveCar.text(host, "button_pdaReceiveCar_pdaStatus"));
        host.tap("button_pdaReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 0);
        host.tap("button_pdaReceiveCar_selBrand");
        host.row("listView_secondVehiBrand", 0);
        host.tap("button_pdaReceiveCar_selSticker");
        host.pda("E2801160600002AB12340007");
        host.tap("button_pdaReceiveCar_selConfirmSticker");
        host.pda("E2801160600002AB12340008");
        // The confirmation field shows the second read even when it differs from the first.
        assertEquals("E2801160600002AB12340008", ReceiveCar.text(host, "textView_pdaReceiveCar_confirmSticker"));
        host.newToasts();
        host.tap("bt_ok");
        // The disagreement is refused at submit.
        assertTrue(host.newToasts().contains("两次防撕标签不一致！"));
        // The confirm button was tapped last, so this read fixes the confirmation.
        host.pda("E2801160600002AB12340007");
        host.tap("button_pdaReceiveCar_selSendCar");
        host.row("listView_secondVehi", 0);
        host.tap("ll_hand");
        host.type("editText_pdaReceiveCar_inputVin", "LSVNV2182E2100031");
        host.tap("iv_pdaReceiveCar_inputVinPic");
        host.tap("bt_ok");

        Map<String, Object> car = ReceiveCar.row(host, "secondVehicles", "id", "sv7001");
        // sv7001 ends at 3, while sv7002, whose papers were already in, ended at 4.
        assertEquals("3", car.get("status"));
        assertEquals("E2801160600002AB12340007", car.get("rfidCode"));
        assertEquals("pda", car.get("receiveWay"));
    }
}

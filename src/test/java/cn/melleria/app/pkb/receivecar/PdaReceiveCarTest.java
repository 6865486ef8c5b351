/*
 * Drives PDA receive of a new car with a simulated Bluetooth RFID reader. host.pda("on") and
 * host.pda("off") switch the reader, and any other argument is a tag read delivered to the sticker
 * field whose select button was tapped last. The reader is paired from the settings screen,
 * reached through the status control. Then a shop, brand, stickers, delivery detail, typed VIN and
 * photos are given, and the receipt is checked in the stub back end.
 */
package cn.melleria.app.pkb.receivecar;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.newui.businesscenter.CJ_PdaReceiveCarActivity;
import cn.melleria.app.pkb.pages.other.view.CJ_PDASettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 3: PDA receive of a new car (hub → PDA收车 → 新车) with the Bluetooth RFID reader. */
@RunWith(RobolectricTestRunner.class)
public class PdaReceiveCarTest {

    /** Paired reader, sticker read twice, VIN typed with photo plus the shop's three photos: received with the sticker. */
    @Test
    public void receivesTheCarWithItsSticker() {
        AppHost host = ReceiveCar.open(ReceiveCar.PDA, "新车");
        assertEquals(CJ_PdaReceiveCarActivity.class, host.current().getClass());
        // No reader is paired when the screen opens.
        assertEquals("未连接", ReceiveCar.text(host, "button_pdaReceiveCar_pdaStatus"));
        host.tap("ll_pdaReceiveCar_pdaStatus");
        assertEquals(CJ_PDASettingActivity.class, host.current().getClass());
        // The reader must be on before the search, and the 1.5 s wait lets it appear as row 0.
        host.pda("on");
        host.tap("tv_search_pda");
        host.waitFor(1500);
        host.row("listview_pdaSetting", 0);
        host.back();
        // Back on the receive screen, the status label reflects the pairing.
        assertEquals("已连接", ReceiveCar.text(host, "button_pdaReceiveCar_pdaStatus"));

        host.tap("button_pdaReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 0);
        host.tap("button_pdaReceiveCar_selBrand");
        // Brand row 1 is the one stored as brandName "MINI" below.
        host.row("listview_ptlShopBrand", 1);
        host.tap("button_pdaReceiveCar_selSticker");
        // Reading the same tag for both the sticker and its confirmation makes the two agree.
        host.pda("E2801160600002AB12340003");
        host.tap("button_pdaReceiveCar_selConfirmSticker");
        host.pda("E2801160600002AB12340003");
        assertEquals("E2801160600002AB12340003", ReceiveCar.text(host, "textView_pdaReceiveCar_confirmSticker"));
        host.tap("button_pdaReceiveCar_selSendCar");
        // Detail row 2 is the car with VIN LBV3A5108NMB00003, which the receipt r5003 confirms.
        host.row("listview_receiveCarDetail", 2);
        host.tap("ll_hand");
        host.type("editText_pdaReceiveCar_inputVin", "LBV3A5108NMB00003");
        host.tap("iv_pdaReceiveCar_inputVinPic");
        // Drains older toasts so only the submit's message is checked.
        host.newToasts();
        host.tap("bt_ok");
        // Shop row 0 requires the three car photos, and the submit names the first one missing.
        assertTrue(host.newToasts().contains("未上传车辆左前方45°照片！"));
        host.tap("imageBtn_pdaReceiveCar_leftFrontPhoto");
        host.tap("imageBtn_pdaReceiveCar_frontWindowPhoto");
        host.tap("imageBtn_pdaReceiveCar_envPhoto");
        host.tap("bt_ok");

        Map<String, Object> receipt = ReceiveCar.row(host, "receipts", "id", "r5003");
        assertEquals("1", receipt.get("status"));
        assertEquals("E2801160600002AB12340003", receipt.get("rfidCode"));
        assertEquals("MINI", receipt.get("brandName"));
        assertEquals("pda", receipt.get("receiveWay"));
        // On success the sticker field is cleared for the next car.
        assertEquals("", ReceiveCar.text(host, "textView_pdaReceiveCar_sticker"));
    }

    /** Without a sticker nothing is sent; a reader switched off shows as disconnected. */
    @Test
    public void stickerIsRequiredAndDisconnectShows() {
        AppHost host = ReceiveCar.open(ReceiveCar.PDA, "新车");
        ReceiveCar.pairPda(host, "ll_pdaReceiveCar_pdaStatus");
        host.tap("button_pdaReceiveCar_selPtlShop");
        // Row 1 is a different shop from the first test's.
        host.row("listview_ptlShopList", 1);
        host.tap("button_pdaReceiveCar_selBrand");
        host.row("listview_ptlShopBrand", 0);
        host.newToasts();
        host.tap("bt_ok");
        // The missing sticker is caught before any request is sent.
        assertTrue(host.newToasts().contains("请扫描防撕标签！"));
        // Switching the reader off raises a disconnect toast and resets the status label.
        host.pda("off");
        assertTrue(host.newToasts().contains("设备连接断开"));
        assertEquals("未连接", ReceiveCar.text(host, "button_pdaReceiveCar_pdaStatus"));
        assertEquals(0, ReceiveCar.calls(host, "receiveNew.app"));
    }

    /** A VIN photo removed with its delete icon is taken again by the next tap, not shown empty. */
    @Test
    public void deletedVinPhotoIsTakenAgain() {
        AppHost host = ReceiveCar.open(ReceiveCar.PDA, "新车");
        host.tap("button_pdaReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 1);
        host.tap("ll_hand");
        host.tap("iv_pdaReceiveCar_inputVinPic");
        // Counts the external intents so far, so that only the retake is measured.
        int shots = host.externalIntents().size();
        host.tap("iv_del_inputVinPic");
        host.tap("iv_pdaReceiveCar_inputVinPic");
        assertEquals(CJ_PdaReceiveCarActivity.class, host.current().getClass());
        // Exactly one new intent, a camera capture, shows the tap retook the photo while the
        // receive screen stayed in front.
        assertEquals(shots + 1, host.externalIntents().size());
        assertTrue(host.externalIntents().get(shots).startsWith("android.media.action.IMAGE_CAPTURE"));
    }
}

package cn.melleria.app.pkb.receivecar;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ReceiveCarDetailActivity;
import cn.melleria.app.pkb.pages.newui.businesscenter.CJ_OcrReceiveCarActivity;

import com.minovel.activity.EtopScanVinActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: OCR receive of a new car (hub → OCR收车 → 新车). */
@RunWith(RobolectricTestRunner.class)
public class OcrReceiveCarTest {

    /** Shop, brand and delivery detail picked, the VIN typed with its photo: the detail is received. */
    @Test
    public void receivesTheDeliveryDetailWithTypedVinAndPhoto() {
        AppHost host = ReceiveCar.open(ReceiveCar.OCR, "新车");
        assertEquals(CJ_OcrReceiveCarActivity.class, host.current().getClass());
        pickShopBrandAndDetail(host);
        assertEquals("LFV3A28K8N3000011", ReceiveCar.text(host, "textView_ocrReceiveCar_sendCar"));
        host.tap("ll_hand");
        host.type("editText_ocrReceiveCar_inputVin", "lfv3a28k8n3000011");
        host.tap("iv_inputVinPic");
        host.tap("tvCommit");

        Map<String, Object> receipt = ReceiveCar.row(host, "receipts", "id", "r5004");
        assertEquals("1", receipt.get("status"));
        assertEquals("1", receipt.get("ocrFlag"));
        assertEquals("android", receipt.get("submitDevice"));
        // default position is 11 km from the shop's warehouse; the version is appended
        assertTrue(String.valueOf(receipt.get("fenceScope")).startsWith("围栏外(ad:"));
        assertTrue(host.backend().storedFiles().containsKey(String.valueOf(receipt.get("vinPhoto")).substring(1)));
        assertTrue(host.dialogTexts().contains("提交成功！"));
        // the form is ready for the next car of the shop
        assertEquals("杭州西湖奥迪4S店", ReceiveCar.text(host, "textView_ocrReceiveCar_ptlShopName"));
        assertEquals("", ReceiveCar.text(host, "textView_ocrReceiveCar_scanVin"));
        assertEquals("", ReceiveCar.text(host, "textView_ocrReceiveCar_sendCar"));
        // the received car is no longer among the shop's delivery details
        host.waitFor(2000);
        host.tap("button_ocrReceiveCar_selSendCar");
        assertEquals(CJ_ReceiveCarDetailActivity.class, host.current().getClass());
        assertEquals(1, ((android.widget.ListView) host.find("listview_receiveCarDetail")).getAdapter().getCount());
    }

    /** The licence-less OCR engine fails; typed VINs need a photo, checked before anything is sent. */
    @Test
    public void scanFailsActivationAndTypedVinNeedsPhoto() {
        AppHost host = ReceiveCar.open(ReceiveCar.OCR, "新车");
        host.tap("tvCommit");
        assertTrue(host.newToasts().contains("请选择协议店！"));
        pickShopBrandAndDetail(host);
        host.tap("button_ocrReceiveCar_selScanVin");
        assertEquals(EtopScanVinActivity.class, host.current().getClass());
        assertTrue(ReceiveCar.text(host, "aevs_tv_cue").startsWith("OCR核心激活失败"));
        host.back();
        host.tap("ll_hand");
        host.type("editText_ocrReceiveCar_inputVin", "LFV3A28K8N3000012");
        host.newToasts();
        host.tap("tvCommit");
        assertTrue(host.newToasts().contains("车架号和发车明细不一致！"));
        host.type("editText_ocrReceiveCar_inputVin", "LFV3A28K8N3000011");
        host.tap("tvCommit");
        assertTrue(host.newToasts().contains("手动输入车架号需要拍照！"));
        assertEquals(0, ReceiveCar.calls(host, "receiveNew.app"));
    }

    /** A VIN without delivery detail is sent again after the user confirms; the back end then takes it. */
    @Test
    public void vinWithoutDeliveryDetailIsReceivedAfterConfirmation() {
        AppHost host = ReceiveCar.open(ReceiveCar.OCR, "新车");
        host.tap("button_ocrReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 1);
        host.tap("button_ocrReceiveCar_selBrand");
        host.row("listview_ptlShopBrand", 0);
        host.tap("ll_hand");
        host.type("editText_ocrReceiveCar_inputVin", "LFV3A28K8N3000099");
        host.tap("iv_inputVinPic");
        host.tap("tvCommit");
        assertTrue(host.dialogTexts().get(0).startsWith("车架号:LFV3A28K8N3000099无发车明细，是否确认提交？"));
        host.tapText("是");
        Map<String, Object> receipt = ReceiveCar.row(host, "receipts", "vin", "LFV3A28K8N3000099");
        assertEquals("1", receipt.get("noDetail"));
        assertEquals("1", receipt.get("status"));
        assertEquals(2, ReceiveCar.calls(host, "receiveNew.app"));
    }

    /** A shop with the photo rule shows the three car photos and asks for them before sending. */
    @Test
    public void shopRuleAsksForTheThreeCarPhotos() {
        AppHost host = ReceiveCar.open(ReceiveCar.OCR, "新车");
        host.tap("button_ocrReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 0);
        host.find("imageBtn_ocrReceiveCar_leftFrontPhoto");
        host.tap("button_ocrReceiveCar_selBrand");
        host.row("listview_ptlShopBrand", 0);
        host.tap("ll_hand");
        host.type("editText_ocrReceiveCar_inputVin", "LBV3A5108NMB00001");
        host.tap("iv_inputVinPic");
        host.newToasts();
        host.tap("tvCommit");
        assertTrue(host.newToasts().contains("未上传车辆左前方45°照片！"));
        host.tap("imageBtn_ocrReceiveCar_leftFrontPhoto");
        host.tap("imageBtn_ocrReceiveCar_frontWindowPhoto");
        host.tap("imageBtn_ocrReceiveCar_envPhoto");
        host.tap("tvCommit");
        Map<String, Object> receipt = ReceiveCar.row(host, "receipts", "id", "r5001");
        assertEquals("1", receipt.get("status"));
        assertTrue(receipt.get("envPhoto") != null && receipt.get("leftFrontPhoto") != null);
        assertTrue(String.valueOf(receipt.get("fenceScope")).startsWith("围栏内"));
    }

    /** The VIN photo taken at one shop, the shop then changed: the fence is judged for the new shop. */
    @Test
    public void fenceIsJudgedForTheShopChosenAfterThePhoto() {
        AppHost host = ReceiveCar.open(ReceiveCar.OCR, "新车");
        host.tap("button_ocrReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 0);
        host.tap("ll_hand");
        host.type("editText_ocrReceiveCar_inputVin", "LFV3A28K8N3000011");
        host.tap("iv_inputVinPic");
        pickShopBrandAndDetail(host);
        host.tap("tvCommit");
        Map<String, Object> receipt = ReceiveCar.row(host, "receipts", "id", "r5004");
        assertEquals("1", receipt.get("status"));
        assertTrue(String.valueOf(receipt.get("fenceScope")).startsWith("围栏外"));
    }

    private static void pickShopBrandAndDetail(AppHost host) {
        host.tap("button_ocrReceiveCar_selPtlShop");
        host.row("listview_ptlShopList", 1);
        host.tap("button_ocrReceiveCar_selBrand");
        host.row("listview_ptlShopBrand", 0);
        host.tap("button_ocrReceiveCar_selSendCar");
        host.row("listview_receiveCarDetail", 0);
    }
}

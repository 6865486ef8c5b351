/*
 * Exercises the certificate-record screens. It covers scanning a QR code through the camera,
 * typing the code by hand, paging the record list and the older single screen. A photo carrying
 * the QR payload is staged on the host before each scan. scan() then polls until the decoded text
 * appears. Every test uses the same CERT string, so its VIN LBVFA1101PSK00031 is what the backend
 * and the list are checked for.
 */
package cn.melleria.app.pkb.businesscenter;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_CertRecordNewActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_CertRecordOldActivity;

import com.andview.refreshview.XRefreshView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Menu 1002 证照登记: certificates recorded from a QR code read by the camera or typed in. */
@RunWith(RobolectricTestRunner.class)
public class CertRecordTest {
    /**
     * A pipe-separated payload whose fifth field is the VIN that the tests look up.
     */
    private static final String CERT = "ZCCCHGZ_V2.0|WAC000123450031|宝马|BMW7201|LBVFA1101PSK00031|2026-11-20";

    /**
     * Logs in as zhangsan, opens 证照登记 and asserts that the new-record screen shows.
     */
    private static AppHost open() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("证照登记");
        assertEquals(CJ_CertRecordNewActivity.class, host.current().getClass());
        return host;
    }

    /** Scans until the decoded text shows (the decoder works off the main thread). */
    private static String scan(AppHost host, String scanId, String resultId, String qr) {
        // The payload is staged before the tap so that the camera result carries it.
        host.qrInNextPhoto(qr);
        host.tap(scanId);
        TextView result = (TextView) host.find(resultId);
        // The loop waits at most 50 × 100 ms = 5 s and stops as soon as the result equals qr. It
        // returns whatever shows, so a caller comparing with qr sees a timeout as a mismatch.
        for (int i = 0; i < 50 && !qr.equals(result.getText().toString()); i++) host.waitFor(100);
        return result.getText().toString();
    }

    private static String firstVin(AppHost host) {
        ListView list = (ListView) host.find("listview_certRecordNewList");
        // The first row is built via getView with a null convertView so that its VIN can be read.
        TextView vin = list.getAdapter().getView(0, null, list).findViewById(R.id.textView_certRecord_vin);
        return vin.getText().toString();
    }

    @Test
    public void scannedCertificateIsSubmittedAndHeadsTheList() {
        AppHost host = open();
        // The first page holds 10 records.
        assertEquals(10, ((ListView) host.find("listview_certRecordNewList")).getAdapter().getCount());
        assertEquals(CERT, scan(host, "imageBtn_certRecordNew_scanCert", "textView_certRecordNew_scanResult", CERT));
        // The scan went out as an image-capture intent, the first external intent recorded.
        assertTrue(host.externalIntents().get(0).startsWith("android.media.action.IMAGE_CAPTURE"));

        host.tap("btn_navRight");

        // After submit the row is stored under the user and heads the list, and the scan field is
        // cleared.
        Map<String, Object> row = host.backend().find("certRecords", "vin", "LBVFA1101PSK00031");
        assertEquals("u1001", row.get("userId"));
        assertEquals("LBVFA1101PSK00031", firstVin(host));
        assertEquals("", ((TextView) host.find("textView_certRecordNew_scanResult")).getText().toString());
    }

    @Test
    public void submitNeedsAScannedCertificateCode() {
        AppHost host = open();
        host.tap("btn_navRight");
        // With nothing scanned, the submit stops at a dialog.
        assertTrue(host.dialogTexts().contains("请先扫描合格证二维码！"));

        // The URL decodes but is not a certificate payload, so the format check refuses it and no
        // encode request appears in the log.
        scan(host, "imageBtn_certRecordNew_scanCert", "textView_certRecordNew_scanResult", "https://example.com/not-a-certificate");
        host.tap("btn_navRight");
        assertTrue(host.dialogTexts().contains("请扫描正确的合格证二维码！"));
        assertFalse(host.backend().log.stream().anyMatch(l -> l.contains("qrcode/encode.app")));
    }

    @Test
    public void typedCertificateIsCheckedThenRecordedOnce() {
        AppHost host = open();
        host.tap("imageBtn_certRecordNew_handCert");
        host.tap("button_handCertRecord_submitInfor");
        // Empty input is refused first, then a bare VIN, each with its own toast.
        assertTrue(host.newToasts().contains("请填写二维码信息！"));
        host.type("editText_handCertRecord_infor", "LBVFA1101PSK00031");
        host.tap("button_handCertRecord_submitInfor");
        assertTrue(host.newToasts().contains("请填写正确格式合格证二维码信息！"));

        host.type("editText_handCertRecord_infor", CERT);
        host.tap("button_handCertRecord_submitInfor");
        assertEquals("LBVFA1101PSK00031", firstVin(host));

        // the same certificate again: the back end's refusal is shown
        host.tap("imageBtn_certRecordNew_handCert");
        host.type("editText_handCertRecord_infor", CERT);
        host.tap("button_handCertRecord_submitInfor");
        // The second submit of the same code reaches the backend, whose refusal names the VIN.
        assertTrue(host.dialogTexts().contains("该合格证已收录：LBVFA1101PSK00031"));
    }

    @Test
    public void pullingUpLoadsTheNextPage() {
        AppHost host = open();
        XRefreshView refresh = (XRefreshView) host.find("refreshView_certRecordNewList");
        // startLoadMore asks for the next page and settle lets it finish; 10 + 2 = 12 rows means
        // the second page held two.
        refresh.startLoadMore();
        host.settle();
        assertEquals(12, ((ListView) host.find("listview_certRecordNewList")).getAdapter().getCount());
        assertTrue(refresh.isLoadComplete());
        assertTrue(host.backend().log.stream().anyMatch(l -> l.contains("qrcode/getpageCode.app")));
    }

    /** The older screen, which the change-certificate application opens, scans and submits alone. */
    @Test
    public void olderScreenScansAndSubmits() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        // The older screen is started by an explicit intent, and settle lets it come up before the
        // assertion.
        host.current().startActivity(new Intent(host.current(), CJ_CertRecordOldActivity.class));
        host.settle();
        assertEquals(CJ_CertRecordOldActivity.class, host.current().getClass());
        host.tap("btn_navRight");
        // The older screen reports the missing scan with a toast rather than a dialog.
        assertTrue(host.newToasts().contains("请先扫描合格证二维码"));

        scan(host, "imageBtn_certRecordOld_scanCert", "textView_certRecordOld_scanResult", CERT);
        host.tap("btn_navRight");
        assertTrue(host.newToasts().contains("提交成功！"));
        assertEquals("u1001", host.backend().find("certRecords", "vin", "LBVFA1101PSK00031").get("userId"));
    }
}

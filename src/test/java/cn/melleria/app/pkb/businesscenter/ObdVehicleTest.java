/*
 * Drives the OBD management menu through AppHost as zhangsan and checks that the map, position and
 * track screens each load their WebView with a page served by the fake backend under /files/. The
 * page helper reads the last URL the Robolectric shadow recorded for the WebView, asserts it lies
 * under the backend's base URL, and downloads the body as UTF-8. The assertions then run on the
 * served HTML. Each test starts from openObd and opens a screen from a list row before reading its
 * page.
 */
package cn.melleria.app.pkb.businesscenter;

import android.webkit.WebView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_DeviceMonitorActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdVehiLocationActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_ObdVehiTrackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu 1003 OBD管理: the map, the vehicles' position and track, each a page the server names. */
@RunWith(RobolectricTestRunner.class)
public class ObdVehicleTest {

    private static AppHost openObd() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("OBD管理");
        return host;
    }

    /** The page the screen handed its WebView, read from where it points. */
    private static String page(AppHost host, int webViewId) throws IOException {
        // The shadow keeps the last URL handed to the WebView; if the screen loaded none, url is
        // null and the startsWith check below throws.
        String url = shadowOf((WebView) host.current().findViewById(webViewId)).getLastLoadedUrl();
        // The URL itself is the assertion message, so a failure shows where the WebView actually
        // pointed.
        assertTrue(url, url.startsWith(host.backend().baseUrl() + "/files/"));
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void mapShowsTheDevicesOfTheUsersShops() throws IOException {
        AppHost host = openObd();
        host.row("listView_obdManage", 0); // 全图监控
        assertEquals(CJ_DeviceMonitorActivity.class, host.current().getClass());
        String html = page(host, R.id.webView_deviceMonitor);
        assertTrue(html.contains("OBD8800001") && html.contains("OBD8800004"));
        // Only devices of zhangsan's shops may appear; OBD8800005 belongs to lisi's shop and must
        // be absent.
        assertFalse(html.contains("OBD8800005")); // lisi's shop
    }

    @Test
    public void vehicleRowOpensItsPositionAndItsTrack() throws IOException {
        AppHost host = openObd();
        host.row("listView_obdManage", 2); // OBD车辆管理
        host.tapText("当前位置"); // the first row: LBVFA1101PSK10001 with OBD8800001
        assertEquals(CJ_ObdVehiLocationActivity.class, host.current().getClass());
        // The position screen is expected to ask the backend for the device's track URL, found by
        // scanning the request log for that path.
        assertTrue(host.backend().log.stream().anyMatch(l -> l.contains("getDeviceTrackUrl.app")));
        assertTrue(page(host, R.id.webView_obdVehiLocation).contains("杭州市滨江区江南大道100号"));
        // Going back to the vehicle list lets the same first row's 轨迹回放 button be tapped next.
        host.back();

        host.tapText("轨迹回放");
        assertEquals(CJ_ObdVehiTrackActivity.class, host.current().getClass());
        String html = page(host, R.id.webView_obdVehiTrack);
        assertTrue(html.contains("LBVFA1101PSK10001"));
        // Split counts pieces, not separators: three "<tr><td>" occurrences give four pieces,
        // hence the minus one.
        assertEquals(3, html.split("<tr><td>").length - 1); // its three track points
    }
}

/*
 * Checks a warehouse's fence page and the service hotline. The fence test fetches the page the
 * WebView was told to load and pulls the form key from it. It then posts the fence to the backend
 * itself, because Robolectric's WebView runs no page. Going back, the warehouse list must show the
 * fence as set. The hotline test checks the dial intents the host recorded, in tap order.
 */
package cn.melleria.app.pkb.businesscenter;

import android.webkit.WebView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_FenceSettingActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_SettingFenceTaskActivity;
import cn.melleria.app.pkb.pages.businesscenter.view.CJ_TelHotlineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Menu 1003 OBD管理, OBD围栏设置: the fence page of a warehouse; menu 1006 服务热线. */
@RunWith(RobolectricTestRunner.class)
public class FenceAndHotlineTest {

    @Test
    public void fenceSavedOnTheWarehousesPageShowsInTheList() throws IOException {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("OBD管理");
        host.row("listView_obdManage", 4); // OBD围栏设置
        assertEquals(CJ_SettingFenceTaskActivity.class, host.current().getClass());
        // describe() yields the screen's texts in quotes, and 二库 starts unset.
        assertTrue(host.describe().contains("\"二库(未设置)\""));

        host.tapText("杭州市滨江区长河路8号");
        assertEquals(CJ_FenceSettingActivity.class, host.current().getClass());
        // The shadow's last loaded URL is the page the activity loaded; it is fetched here over
        // HTTP.
        String url = shadowOf((WebView) host.current().findViewById(R.id.webView_fenceSetting)).getLastLoadedUrl();
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html.contains("尚未设置围栏"));

        // the user fills in the page's form (Robolectric's WebView runs no page)
        Matcher key = Pattern.compile("name=\"key\" value=\"([^\"]+)\"").matcher(html);
        assertTrue(key.find());
        // A form-urlencoded POST to saveFence carries the key plus the fence number, coordinates
        // and radius; setDoOutput is needed before getOutputStream.
        HttpURLConnection post = (HttpURLConnection) new URL(host.backend().baseUrl() + "/vfs-app/fence/saveFence.app").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = post.getOutputStream()) {
            out.write(("fenceNo=F2001B&key=" + key.group(1) + "&lat=30.1902&lng=120.2031&radius=200").getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and waits, so a 200 means the backend took the fence
        // before the list is checked.
        assertEquals(200, post.getResponseCode());

        host.back();
        // The list, shown again, must read the new fence state.
        assertTrue(host.describe().contains("\"二库(已设置围栏)\""));
    }

    @Test
    public void hotlineOpensTheDialerWithItsNumbers() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("服务热线");
        assertEquals(CJ_TelHotlineActivity.class, host.current().getClass());
        host.tap("button_telHotline_warning");
        host.tap("button_telHotline_duty");
        // Each button sends a DIAL intent with its own number, recorded in the order of the taps.
        assertEquals(Arrays.asList("android.intent.action.DIAL tel:10000000001", "android.intent.action.DIAL tel:10000000002"),
                host.externalIntents());
    }
}

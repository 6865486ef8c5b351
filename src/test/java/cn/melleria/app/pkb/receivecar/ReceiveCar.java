package cn.melleria.app.pkb.receivecar;

import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.host.NewProcess;

import java.util.List;
import java.util.Map;

/** The steps the receive-car tests share: into the hub as zhangsan, a hub entry, the PDA paired. */
final class ReceiveCar {
    static final int PDA = 0, OCR = 1, OBD = 2, RENEWAL = 3;

    private ReceiveCar() {
    }

    /** The app started afresh (with the Bluetooth devices around it) and logged in as zhangsan. */
    static AppHost login() {
        NewProcess.prepare();
        AppHost host = new AppHost().launch();
        // the app's buttons ignore a tap within a second of the last one on any button, and that
        // last tap may be the previous test's
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return host.login("zhangsan", "123456");
    }

    /** Logs in and opens the hub (menu 收车). */
    static AppHost hub() {
        AppHost host = login();
        host.openMenu("收车");
        return host;
    }

    /** Opens the hub entry (PDA, OCR, OBD) and picks 新车 or 二手车. */
    static AppHost open(int entry, String carKind) {
        AppHost host = hub();
        host.row("listview_receiveCarList", entry);
        host.tapText(carKind);
        return host;
    }

    /** Pairs the PDA from the screen's status button, as a user does in the PDA settings screen. */
    static void pairPda(AppHost host, String statusId) {
        host.tap(statusId);
        host.pda("on");
        host.tap("tv_search_pda");
        host.waitFor(1500);
        host.row("listview_pdaSetting", 0);
        host.back();
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static Map<String, Object> row(AppHost host, String table, String column, Object value) {
        return host.backend().find(table, column, value);
    }

    static long calls(AppHost host, String path) {
        List<String> log = host.backend().log;
        synchronized (log) {
            return log.stream().filter(l -> l.contains(path)).count();
        }
    }
}

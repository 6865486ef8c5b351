package cn.melleria.app.pkb.businessapply;

import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** What the business-application tests share: the way in through the menu, and drafts put in the back end as its create route leaves them. */
final class Apply {
    private Apply() {
    }

    /**
     * Starts the app and logs in as zhangsan. The app's buttons ignore a tap within a second of the
     * last one in this JVM (a static time in ButtonOnMultiClick), so first a second passes, as it
     * does between two people's uses.
     */
    static AppHost login() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return new AppHost().launch().login("zhangsan", "123456");
    }

    /** Logs in as zhangsan and opens the type at this row of the 业务申领 hub. */
    static AppHost open(int hubRow) {
        AppHost host = login();
        host.openMenu("业务申领");
        host.row("listview_businessApplyList", hubRow);
        return host;
    }

    /** A draft application of zhangsan at 杭州滨江宝马4S店 (s2001), as editMain.app stores it. */
    static Map<String, Object> draft(AppHost host, String kind, String busiType, String optType, String brandId) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("busiType", kind);
        a.put("applyBusiType", busiType);
        a.put("optType", optType);
        a.put("userId", "u1001");
        a.put("ptlShopId", "s2001");
        a.put("ptlShopName", "杭州滨江宝马4S店");
        a.put("unitName", "杭州滨江宝马4S店");
        a.put("brandId", brandId);
        a.put("brandName", brandId.equals("b101") ? "宝马" : "MINI");
        a.put("bankId", "k01");
        a.put("spvObj", "3010001");
        a.put("recCode", "TEST-" + kind);
        a.put("status", "3002001");
        a.put("statusName", "草稿");
        a.put("instanceId", "");
        a.put("isGroup", "0");
        return host.backend().insert("applications", a);
    }

    /** Rows of a table whose column has the value. */
    static List<Map<String, Object>> rows(AppHost host, String table, String column, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : host.backend().table(table)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(column)))) out.add(r);
        }
        return out;
    }

    static int count(AppHost host, String listId) {
        return ((ListView) host.find(listId)).getAdapter().getCount();
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static boolean requested(AppHost host, String path) {
        synchronized (host.backend().log) {
            return host.backend().log.stream().anyMatch(l -> l.contains(path));
        }
    }

    static boolean dialogShows(AppHost host, String text) {
        return host.dialogTexts().stream().anyMatch(d -> d.contains(text));
    }

    static boolean shown(AppHost host, String id) {
        try {
            host.find(id);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    static BackendServer backend(AppHost host) {
        return host.backend();
    }
}

package cn.melleria.app.pkb.workstation;

import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the workstation tests share: the way in through the menu and a look at the screen and the back end. */
final class WorkStation {
    private WorkStation() {
    }

    /** Logs in as zhangsan and opens 工作站任务 (the waiting tab). */
    static AppHost open() {
        AppHost host = new AppHost().launch().login("zhangsan", "123456");
        host.openMenu("工作站任务");
        return host;
    }

    /** Shows only the tasks of the type at this row of the type picker (收车, 移动, 释放出库, 日常盘点). */
    static void onlyType(AppHost host, int typeRow) {
        host.tap("button_workStationTaskList_busiType");
        host.pick(typeRow);
    }

    static int rows(AppHost host) {
        return ((ListView) host.find("listview_workStationTaskList")).getAdapter().getCount();
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static Map<String, Object> task(AppHost host, String id) {
        return host.backend().find("workStationTasks", "id", id);
    }

    static List<Map<String, Object>> where(AppHost host, String table, String column, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : host.backend().table(table)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(column)))) out.add(r);
        }
        return out;
    }

    /** Whether a request to this path (with this in its query) was made. */
    static boolean requested(AppHost host, String part) {
        synchronized (host.backend().log) {
            for (String line : host.backend().log) if (line.contains(part)) return true;
        }
        return false;
    }
}

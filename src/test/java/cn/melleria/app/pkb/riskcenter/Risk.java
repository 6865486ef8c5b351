package cn.melleria.app.pkb.riskcenter;

import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.host.NewProcess;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** The steps the risk-center tests share: a fresh start as zhangsan, a plan's task signed in and its data fetched. */
final class Risk {
    private Risk() {
    }

    /**
     * Logs in as zhangsan. The app's statics keep what an earlier test in this JVM left (the taps'
     * one-second guard, the local database's shared connection, the page stack): they are set back
     * as a new process would have them.
     */
    static AppHost login() {
        NewProcess.prepare();
        try {
            set(ButtonOnMultiClick.class, "lastClickTime", 0L);
            set(MyDataBaseManager.class, "myDataBaseManager", null);
            java.lang.reflect.Field stack = AppManager.class.getDeclaredField("activityStack");
            stack.setAccessible(true);
            ((java.util.Stack<?>) stack.get(AppManager.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppHost host = new AppHost().launch();
        return host.login("zhangsan", "123456");
    }

    /** 常规巡店 → the first plan → the first task signed in on the map with a photo. */
    static AppHost signedIn() {
        AppHost host = login();
        host.openMenu("常规巡店");
        host.row("listview_patrolPlanList", 0);
        host.tap("button_patrolTask_signIn");
        host.waitFor(1000);
        host.tap("button_patrolMap_sign");
        host.waitFor(1000);
        return host;
    }

    /** As signedIn, then the task's vehicles fetched into the local database. */
    static AppHost withData() {
        AppHost host = signedIn();
        host.tap("button_patrolTask_getData");
        host.waitFor(1000);
        return host;
    }

    /** As withData, with this many more vehicles like pv01 in the task's warehouse. */
    static AppHost withData(int more) {
        AppHost host = signedIn();
        for (int i = 0; i < more; i++) {
            Map<String, Object> v = new LinkedHashMap<>(row(host, "patrolVehicles", "pv01"));
            v.put("id", "px" + i);
            v.put("vehicleId", "vx" + i);
            v.put("vin", String.format("LBV3A5108NMB2%04d", i));
            v.put("rfidCode", String.format("E2801160600002AB1235%04d", i));
            host.backend().insert("patrolVehicles", v);
        }
        host.tap("button_patrolTask_getData");
        host.waitFor(1000);
        return host;
    }

    /**
     * Submits the screen's queue (kept in this field) in chunks of 50 while the back end lacks the
     * vehicle at place 50, so the second chunk is refused; then puts the vehicle back. Returns the
     * chunks sent.
     */
    @SuppressWarnings("unchecked")
    static long submitWithRefusedChunk(AppHost host, String field) throws ReflectiveOperationException {
        java.lang.reflect.Field f = host.current().getClass().getDeclaredField(field);
        f.setAccessible(true);
        String id = new ArrayList<>(((Map<String, CJ_PatrolVehiModel>) f.get(host.current())).values()).get(50).getId();
        Map<String, Object> last = row(host, "patrolVehicles", id);
        host.backend().table("patrolVehicles").remove(last);
        host.tap("btn_navRight");
        host.tapText("分批提交");
        host.backend().table("patrolVehicles").add(last);
        return calls(host, "updateCountsd.app");
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    static Map<String, Object> row(AppHost host, String table, String id) {
        return host.backend().find(table, "id", id);
    }

    static long calls(AppHost host, String path) {
        return host.backend().log.stream().filter(l -> l.contains(path)).count();
    }

    /** Scrolls the screen until the view with this id is on it, as a user does before typing or tapping there. */
    static void reveal(AppHost host, String id) {
        android.app.Activity a = host.current();
        android.view.View v = a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        host.settle();
    }

    static void fill(AppHost host, String id, String text) {
        reveal(host, id);
        host.type(id, text);
    }

    /** Taps the chooser with this id and the option with this text in the sheet it opens. */
    static void choose(AppHost host, String id, String option) {
        reveal(host, id);
        host.tap(id);
        host.tapText(option);
    }

    private static void set(Class<?> cls, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}

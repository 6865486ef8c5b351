package cn.melleria.app.pkb.dailycheck;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.melleria.app.pkb.host.AppHost;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the daily stock check tests share: starting at the menu, taps inside list rows, the phone's stores. */
final class DailyCheck {
    private DailyCheck() {
    }

    /** Logs in as the supervisor and opens the menu cell 盘库 (the task list). */
    static AppHost openTaskList() {
        freshProcess();
        AppHost host = launch().login("zhangsan", "123456");
        host.openMenu("盘库");
        return host;
    }

    /** Logs in and opens the older entry as the workstation's task screen does (a plain start, no extras). */
    static AppHost openOlderEntry() {
        freshProcess();
        AppHost host = launch().login("zhangsan", "123456");
        Activity main = host.current();
        main.startActivity(new Intent(main, cn.melleria.app.pkb.pages.businesscenter.view.CJ_DailyCheckLibUnitListActivity.class));
        host.settle();
        return host;
    }

    /** Starts the app on a phone with one shared storage; the VIN scanner's folders are found again for this run's app. */
    private static AppHost launch() {
        cn.melleria.app.pkb.host.NewProcess.prepare();
        AppHost host = new AppHost().launch();
        try {
            java.lang.reflect.Method resolve = com.minovel.utils.ConstantConfig.class.getDeclaredMethod("resolve", String.class);
            resolve.setAccessible(true);
            com.minovel.utils.ConstantConfig.saveImgPath = (String) resolve.invoke(null, "alpha" + java.io.File.separator + "VinCode");
            com.minovel.utils.ConstantConfig.saveVideoPath = (String) resolve.invoke(null, "alpha" + java.io.File.separator + "VinVideo");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return host;
    }

    /**
     * Each test is a new install: the app's process-wide singletons that outlive Robolectric's
     * per-test application (the database connection, the check data handed between screens) start
     * empty, as they would in a new process.
     */
    static void freshProcess() {
        setStatic(MyDataBaseManager.class, "myDataBaseManager", null);
        setStatic(com.prisatro.basefoundation.utility.ButtonOnMultiClick.class, "lastClickTime", 0L);
        cn.melleria.app.pkb.utility.utils.DataUtils.Companion.setCheckLibData(null);
        cn.melleria.app.pkb.pages.businesscenter.model.extension.DailyBusinessDataManager.INSTANCE.getMAbnormalTaskVins().clear();
    }

    private static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view childId inside row n of the list listId (the row's own buttons). */
    static void tapInRow(AppHost host, String listId, int n, String childId) {
        ListView list = (ListView) host.find(listId);
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        if (row == null) throw new IllegalArgumentException("row " + n + " of " + listId + " is not shown");
        int id = row.getResources().getIdentifier(childId, "id", row.getContext().getPackageName());
        View child = row.findViewById(id);
        if (child == null || !child.isShown()) throw new IllegalArgumentException(childId + " is not shown in row " + n);
        pace(host);
        child.performClick();
        host.settle();
    }

    /** Taps row n itself (rows whose own click listener selects them). */
    static void tapRow(AppHost host, String listId, int n) {
        ListView list = (ListView) host.find(listId);
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        pace(host);
        row.performClick();
        host.settle();
    }

    /**
     * A person's taps are more than a second apart (the app's buttons drop a second tap within
     * one); the host paces its own taps the same way, so both share its last tap time.
     */
    static void pace(AppHost host) {
        try {
            Field f = AppHost.class.getDeclaredField("lastTap");
            f.setAccessible(true);
            long wait = (long) f.get(host) + 1100 - System.currentTimeMillis();
            if (wait > 0) Thread.sleep(wait);
            f.set(host, System.currentTimeMillis());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Pairs the Bluetooth PDA from the screen's PDA button, as in the reader's settings: switch it on, search, pick it. */
    static void pairPda(AppHost host, String pdaButtonId) {
        host.tap(pdaButtonId);
        host.pda("on");
        host.tap("tv_search_pda");
        host.waitFor(1500);
        host.row("listview_pdaSetting", 0);
        host.back();
    }

    static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Whether a toast with this text was shown, plain (Toast.makeText) or with its own view (ToastUtils). */
    static boolean toastShown(AppHost host, String text) {
        if (ShadowToast.showedToast(text)) return true;
        for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (t.getView() != null && viewShows(t.getView(), text)) return true;
        }
        return false;
    }

    private static boolean viewShows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (viewShows(g.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The vehicles of a task kept on the phone (SQLite). */
    static List<CJ_DailyCheckLibVehicleModel> localRows(String taskId) {
        return MyDataBaseManager.getInstance(RuntimeEnvironment.getApplication()).getTaskAllDailyCheckLibVehicleModelsData(taskId);
    }

    static CJ_DailyCheckLibVehicleModel localRow(String taskId, String vin) {
        for (CJ_DailyCheckLibVehicleModel m : localRows(taskId)) if (vin.equals(m.getVin())) return m;
        return null;
    }

    /** The back end's row of a table whose column equals the value. */
    static Map<String, Object> backendRow(AppHost host, String table, String column, String value) {
        return host.backend().find(table, column, value);
    }

    static List<String> requests(AppHost host, String pathPart) {
        List<String> out = new ArrayList<>();
        synchronized (host.backend().log) {
            for (String l : host.backend().log) if (l.contains(pathPart)) out.add(l);
        }
        return out;
    }
}

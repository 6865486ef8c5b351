package cn.melleria.app.pkb.waittask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.melleria.app.pkb.host.AppHost;

import cn.melleria.app.pkb.utility.cache.MyDataBaseManager;

import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

/** Steps the to-do tests share: the user's way from the workbench to a task's screen. */
final class ToDo {
    private static java.nio.file.Path sdcard;

    private ToDo() {
    }

    /**
     * Logs in as the supervisor of the seed. A new process starts with the app's statics at their
     * initial values; in one test JVM they keep what an earlier test left, so they are set back
     * first: the taps' one-second guard (a static last-tap time on the app's clock, which starts
     * again with each test), the local database's shared connection (to the last test's database)
     * and the page stack (the last test's activities). The phone's shared storage is one folder for
     * the whole run, as the photo folder (DishConstant.PanKuBao_path) is fixed once per process.
     */
    static AppHost start() {
        try {
            if (sdcard == null) sdcard = java.nio.file.Files.createTempDirectory("pkb-sdcard");
            java.nio.file.Files.createDirectories(sdcard);
            org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(sdcard);
            set(ButtonOnMultiClick.class, "lastClickTime", 0L);
            set(MyDataBaseManager.class, "myDataBaseManager", null);
            java.lang.reflect.Field stack = AppManager.class.getDeclaredField("activityStack");
            stack.setAccessible(true);
            ((java.util.Stack<?>) stack.get(AppManager.getInstance())).clear();
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new AppHost().launch().login("zhangsan", "123456");
    }

    private static void set(Class<?> cls, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Opens 待办任务 and the kind of task with this busiNo: its row in the list is its place among the waiting kinds. */
    static void openKind(AppHost host, String busiNo) {
        host.openMenu("待办任务");
        List<String> kinds = new ArrayList<>();
        for (Map<String, Object> t : host.backend().table("approvalTasks")) {
            String no = String.valueOf(t.get("busiNo"));
            if ("u1001".equals(t.get("userId")) && "0".equals(t.get("apprStatus")) && !kinds.contains(no)) kinds.add(no);
        }
        host.row("listView_waitTask", kinds.indexOf(busiNo));
    }

    /** Opens the first task of the kind with this busiNo. */
    static void openTask(AppHost host, String busiNo) {
        openKind(host, busiNo);
        host.row("listView_waitTaskDetail", 0);
    }

    /** Taps a button that takes a photo with the phone's camera and lets the photo's upload finish. */
    static void photo(AppHost host, String idName) {
        host.tap(idName);
        host.settle();
    }

    static Map<String, Object> row(AppHost host, String table, String id) {
        return host.backend().find(table, "id", id);
    }
}

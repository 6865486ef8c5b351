package cn.melleria.app.pkb.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Locale;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of running the app under Robolectric, as Android would: the back end's
 * stand-in on a local port with the app's server setting pointing at it, all of the manifest's
 * permissions granted, a device position, the launcher activity started, and every activity the
 * app starts created on top of the one that started it, with results handed back when it
 * finishes. Intents for other apps are answered as a phone would: the camera writes a photo, the
 * gallery gives one, the dialer is noted. Steps act on the screen as a user does.
 */
public final class AppHost {
    public static final double DEFAULT_LATITUDE = 30.2085;
    public static final double DEFAULT_LONGITUDE = 120.2121;

    private BackendServer server;

    private final Deque<Entry> stack = new ArrayDeque<>();
    private final List<String> external = new ArrayList<>();
    private int toastsSeen;
    private static long lastTap; // static like the app's own double-tap guard (ButtonOnMultiClick)
    private int photos;

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** This run's back end stand-in, fresh from its seed, with the app's setting pointing at it. */
    private BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("pkb.server", server.baseUrl());
        }
        return server;
    }

    /** Starts the launcher activity of the manifest. */
    public AppHost launch() {
        server();
        MailServer.get();
        Application app = RuntimeEnvironment.getApplication();
        // a device has shared storage mounted; a fresh app process (see NewProcess)
        NewProcess.prepare();
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
        forgetFileProviderPaths();
        installProviders(app);
        PhoneCamera.install(app);
        grantAllPermissions(app);
        setLocation(DEFAULT_LATITUDE, DEFAULT_LONGITUDE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        main.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        push(main, -1);
        settle();
        return this;
    }

    /** As Android does at an app's start, creates the content providers of the manifest. */
    @SuppressWarnings("unchecked")
    private static void installProviders(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
            if (info.providers == null) return;
            for (android.content.pm.ProviderInfo provider : info.providers) {
                Class<android.content.ContentProvider> cls = (Class<android.content.ContentProvider>) Class.forName(provider.name);
                Robolectric.buildContentProvider(cls).create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void grantAllPermissions(Application app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's position, as GPS reports it. */
    public void setLocation(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            shadowOf(lm).setProviderEnabled(provider, true);
            Location location = new Location(provider);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(location);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    public BackendServer backend() {
        return server();
    }

    /** External intents answered since the start (camera, gallery, dialer ...). */
    public List<String> externalIntents() {
        return external;
    }

    private void push(Intent intent, int requestCode) {
        Activity below = current();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        if (below != null) {
            Entry top = stack.peek();
            top.controller.pause();
        }
        stack.push(new Entry(controller, intent, requestCode));
        controller.setup();
        if (below != null) stack.toArray(new Entry[0])[1].controller.stop();
    }

    /** Lets the app run until it is idle: the main looper drained and no request to the back end in flight. */
    public void settle() {
        long end = System.currentTimeMillis() + 30000;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 8) {
            // the app's clock moves on with the real one, so frames and delayed work run
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            boolean changed = handleStarts() | handleFinishes();
            if (changed) {
                quiet = 0;
                continue;
            }
            if (backend().inFlight() == 0 && callsInFlight() == 0 && !workersBusy() && shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet++;
            } else {
                quiet = 0;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Whether a background worker of the app or its libraries (image decoding, tasks) is running. */
    private static boolean workersBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String name = t.getName();
            if (t != Thread.currentThread() && t.getState() == Thread.State.RUNNABLE
                    && (name.startsWith("glide-") || name.startsWith("AsyncTask") || name.startsWith("DefaultDispatcher")
                    || name.startsWith("Rx") || name.startsWith("arch_disk_io"))) return true;
        }
        return false;
    }

    /** The app's HTTP calls not yet answered (the shared client of OKHttpUtil). */
    private static int callsInFlight() {
        try {
            java.lang.reflect.Field f = Class.forName("cn.melleria.app.pkb.utility.network.OKHttpUtil").getDeclaredField("mOKHttpClient");
            f.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) f.get(null);
            return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /** Waits about ms milliseconds of the app's time, running what falls due. */
    public void waitFor(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
        settle();
    }

    private boolean handleStarts() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        ShadowActivity.IntentForResult next = shadowApp.getNextStartedActivityForResult();
        if (next == null) return false;
        Intent intent = next.intent;
        ComponentName component = intent.getComponent();
        if (component == null) {
            List<ResolveInfo> inApp = app.getPackageManager().queryIntentActivities(new Intent(intent).setPackage(app.getPackageName()), 0);
            if (!inApp.isEmpty()) component = new ComponentName(app, inApp.get(0).activityInfo.name);
        }
        if (component != null && component.getPackageName().equals(app.getPackageName()) && isAppActivity(component.getClassName())) {
            push(new Intent(intent).setComponent(component), next.requestCode);
        } else {
            answerExternal(intent, next.requestCode);
        }
        return true;
    }

    private static boolean isAppActivity(String className) {
        try {
            return Activity.class.isAssignableFrom(Class.forName(className));
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private boolean handleFinishes() {
        boolean changed = false;
        while (!stack.isEmpty() && stack.peek().controller.get().isFinishing()) {
            Entry done = stack.pop();
            Activity finished = done.controller.get();
            ShadowActivity shadow = shadowOf(finished);
            done.controller.pause().stop().destroy();
            Activity below = current();
            if (below != null) {
                if (done.requestCode >= 0) {
                    shadowOf(below).receiveResult(done.intent, shadow.getResultCode(), shadow.getResultIntent());
                }
                stack.peek().controller.restart().resume();
            }
            changed = true;
        }
        return changed;
    }

    /** The phone's other apps: the camera writes a photo, the gallery gives one, the rest is noted. */
    private void answerExternal(Intent intent, int requestCode) {
        String action = intent.getAction();
        external.add(action + " " + (intent.getData() == null ? "" : intent.getData()));
        Activity top = current();
        if (top == null || requestCode < 0) return;
        Intent result = null;
        int code = Activity.RESULT_CANCELED;
        try {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(action) || MediaStore.ACTION_VIDEO_CAPTURE.equals(action)) {
                Uri out = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                if (out != null) {
                    try (OutputStream os = top.getContentResolver().openOutputStream(out)) {
                        photo().compress(Bitmap.CompressFormat.JPEG, 90, os);
                    }
                    result = new Intent().setData(out);
                } else {
                    result = new Intent().putExtra("data", photo());
                }
                code = Activity.RESULT_OK;
            } else if (Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)) {
                File file = new File(top.getCacheDir(), "gallery_" + (++photos) + ".jpg");
                try (OutputStream os = new FileOutputStream(file)) {
                    photo().compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                result = new Intent().setData(Uri.fromFile(file));
                code = Activity.RESULT_OK;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(top).receiveResult(intent, code, result);
    }

    /** A photo as the camera would take it: a scene with a label and the time. */
    public Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(90, 130, 170));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(230, 230, 220));
        canvas.drawRect(120, 160, 520, 380, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        canvas.drawText("photo " + (++photos), 200, 280, paint);
        if (nextQr != null) QrPhoto.paint(bitmap, nextQr);
        nextQr = null;
        return bitmap;
    }

    // ---- steps ----

    public View find(String idName) {
        for (View root : roots()) {
            View v = findIn(root, idName);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no visible view with id " + idName + " on " + describeTop());
    }

    private View findIn(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        if (id == 0) id = root.getResources().getIdentifier(idName, "id", "android");
        if (id == 0) return null;
        View v = root.findViewById(id);
        return v != null && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect()) ? v : null;
    }

    /** The windows a user sees, the top one first: showing dialogs, then the top activity. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>(PopupWindows.shown());
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            if (d.isShowing() && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        }
        Activity top = current();
        if (top != null) roots.add(top.getWindow().getDecorView());
        return roots;
    }

    public void type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof EditText)) throw new IllegalArgumentException(idName + " is no text field");
        v.requestFocus();
        ((EditText) v).setText(text);
        settle();
    }

    /**
     * A person's taps are more than a second apart; the app's buttons ignore a second tap within
     * one second of the last (ButtonOnMultiClick).
     */
    private void pace() {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
    }

    public void tap(String idName) {
        View v = find(idName);
        pace();
        // a phone delivers no click to a disabled view
        if (v.isEnabled()) v.performClick();
        settle();
    }

    /** Taps the visible view whose text is the given text (buttons without an id). */
    public void tapText(String text) {
        // like a person, scroll down to the text when it is not on the screen
        for (int i = 0; i < 30 && !textVisible(text); i++) {
            if (!scrollDown()) break;
        }
        for (View root : roots()) {
            View v = findText(root, text);
            if (v != null) {
                while (v != null && !v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                pace();
                if (v != null && v.isEnabled()) v.performClick();
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no visible text " + text + " on " + describeTop());
    }

    private boolean textVisible(String text) {
        for (View root : roots()) if (findText(root, text) != null) return true;
        return false;
    }

    /** Scrolls each list or scroll view on the top window down by half its height; false when none can move. */
    private boolean scrollDown() {
        List<View> roots = roots();
        if (roots.isEmpty()) return false;
        List<View> scrollables = new ArrayList<>();
        collectScrollables(roots.get(0), scrollables);
        boolean moved = false;
        for (View v : scrollables) {
            if (v.canScrollVertically(1)) {
                if (v instanceof AbsListView) ((AbsListView) v).scrollListBy(v.getHeight() / 2);
                else v.scrollBy(0, v.getHeight() / 2);
                moved = true;
            }
        }
        settle();
        return moved;
    }

    private static void collectScrollables(View v, List<View> out) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof android.widget.ScrollView
                || v instanceof androidx.core.widget.NestedScrollView) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectScrollables(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private View findText(View v, String text) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps row n (from 0) of a list. */
    public void row(String idName, int n) {
        View v = find(idName);
        pace();
        if (v instanceof AbsListView) {
            AbsListView list = (AbsListView) v;
            View child = list.getAdapter().getView(n, null, list);
            if (list.isEnabled()) list.performItemClick(child, n, list.getAdapter().getItemId(n));
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(n);
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1080, 20000);
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(n);
            if (holder == null) throw new IllegalArgumentException("row " + n + " of " + idName + " is not shown");
            if (holder.itemView.isEnabled()) holder.itemView.performClick();
        } else {
            throw new IllegalArgumentException(idName + " is no list");
        }
        settle();
    }

    /** Picks item n (from 0) of the showing dialog's list. */
    public void pick(int n) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) throw new IllegalStateException("no dialog is showing");
        AbsListView list = findList(d.getWindow().getDecorView());
        if (list == null) throw new IllegalStateException("the dialog has no list");
        View child = list.getAdapter().getView(n, null, list);
        list.performItemClick(child, n, list.getAdapter().getItemId(n));
        settle();
    }

    private AbsListView findList(View v) {
        if (v instanceof AbsListView) return (AbsListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AbsListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    public void back() {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                dialogs.get(i).onBackPressed();
                settle();
                return;
            }
        }
        Activity top = current();
        if (top != null) top.onBackPressed();
        settle();
    }

    // ---- what the screen shows ----

    /** The toasts shown since the last call. */
    public List<String> newToasts() {
        List<String> out = new ArrayList<>();
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) out.add(toastText(toasts.get(i)));
        toastsSeen = toasts.size();
        return out;
    }

    private static String toastText(Toast toast) {
        if (toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collectTexts(toast.getView(), texts);
            return String.join(" ", texts);
        }
        try {
            // a text toast keeps its text in the framework's own field
            java.lang.reflect.Field text = Toast.class.getDeclaredField("mText");
            text.setAccessible(true);
            if (text.get(toast) != null) return String.valueOf(text.get(toast));
            // Toast.makeText under Robolectric keeps the text in its shadow only
            java.lang.reflect.Field shadowText = ShadowToast.class.getDeclaredField("text");
            shadowText.setAccessible(true);
            return String.valueOf(shadowText.get(org.robolectric.shadow.api.Shadow.extract(toast)));
        } catch (ReflectiveOperationException e) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
    }

    private static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The texts of the showing dialogs, top first. */
    public List<String> dialogTexts() {
        List<String> out = new ArrayList<>();
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        java.util.Set<Dialog> seen = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog d = dialogs.get(i);
            // a dialog shown again is listed again by the shadow: each once
            if (!seen.add(d) || !d.isShowing() || d.getWindow() == null) continue;
            List<String> texts = new ArrayList<>();
            collectTexts(d.getWindow().getDecorView(), texts);
            out.add(String.join(" | ", texts));
        }
        // popup windows (the app's BasePopup pops) read as dialogs do
        for (View popup : PopupWindows.shown()) {
            List<String> texts = new ArrayList<>();
            collectTexts(popup, texts);
            out.add(String.join(" | ", texts));
        }
        return out;
    }

    /** The top activity and each visible view with an id or text: id, class, text, checked, enabled. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(describeTop()).append('\n');
        Activity top = current();
        if (top != null) describeViews(top.getWindow().getDecorView(), sb, 1);
        for (String d : dialogTexts()) sb.append("dialog: ").append(d).append('\n');
        for (String t : newToasts()) sb.append("toast: ").append(t).append('\n');
        // what was handed to the phone's other apps (camera, gallery, dialer)
        for (; externalSeen < external.size(); externalSeen++) sb.append("external: ").append(external.get(externalSeen)).append('\n');
        // what reached the mail server stand-in
        for (; mailsSeen < mail().received().size(); mailsSeen++) sb.append("mail: ").append(mail().received().get(mailsSeen)).append('\n');
        return sb.toString();
    }

    private String describeTop() {
        Activity top = current();
        return top == null ? "(none)" : top.getClass().getName();
    }

    private void describeViews(View v, StringBuilder sb, int depth) {
        // views scrolled or paged off the screen are not seen (Robolectric gives a WebView no size)
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect()) && !(v instanceof android.webkit.WebView)) return;
        String id = "";
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                id = "";
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        // a WebView shows the page it was given
        if (v instanceof android.webkit.WebView) text = "url " + shadowOf((android.webkit.WebView) v).getLastLoadedUrl();
        if (!id.isEmpty() || !text.isEmpty()) {
            sb.append("  ".repeat(Math.min(depth, 12))).append(id.isEmpty() ? "-" : id).append(' ')
                    .append(v.getClass().getSimpleName());
            if (!text.isEmpty()) sb.append(" \"").append(text.replace("\n", "\\n")).append('"');
            if (v instanceof Checkable) sb.append(((Checkable) v).isChecked() ? " [checked]" : " [unchecked]");
            if (!v.isEnabled()) sb.append(" [disabled]");
            if (v instanceof AbsListView && ((AbsListView) v).getAdapter() != null) {
                sb.append(String.format(Locale.ROOT, " [%d rows]", ((AbsListView) v).getAdapter().getCount()));
            }
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                sb.append(String.format(Locale.ROOT, " [%d rows]", ((RecyclerView) v).getAdapter().getItemCount()));
            }
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describeViews(g.getChildAt(i), sb, depth + 1);
        }
    }

    /** Logs in from the login screen as a user does: ticks the policy, types, taps login. */
    public AppHost login(String account, String password) {
        tap("imageBtn_login_selPolicy");
        type("editText_loginAccount", account);
        type("editText_loginPwd", password);
        tap("button_login");
        return this;
    }

    /** Taps the workbench cell with this title (titles of six or more characters wrap after four). */
    public void openMenu(String title) {
        tapText(title.length() >= 6 ? title.substring(0, 4) + "\n" + title.substring(4) : title);
    }

    /**
     * Runs one step line: type ID TEXT | tap ID | tapText TEXT | menu TITLE | row ID N | pick N | back | wait [MS] |
     * location LAT LNG | qr TEXT | pda on|off|TAGHEX | obd VIN [POWER] | typeHint HINT TEXT | face NAME.
     */
    public void step(String line) {
        String[] p = line.trim().split("\\s+", 3);
        switch (p[0]) {
            case "type": type(p[1], p.length > 2 ? p[2] : ""); break;
            case "tap": tap(p[1]); break;
            case "tapText": tapText(line.trim().substring("tapText".length()).trim()); break;
            case "row": row(p[1], Integer.parseInt(p[2])); break;
            case "pick": pick(Integer.parseInt(p[1])); break;
            case "back": back(); break;
            case "menu": openMenu(line.trim().substring("menu".length()).trim()); break;
            case "wait": waitFor(p.length > 1 ? Long.parseLong(p[1]) : 1000); break;
            case "location": setLocation(Double.parseDouble(p[1]), Double.parseDouble(p[2])); settle(); break;
            case "qr": qrInNextPhoto(line.trim().substring("qr".length()).trim()); break;
            case "pda": pda(p[1]); break;
            case "obd": obd(p[1], p.length > 2 ? Integer.parseInt(p[2]) : 80); break;
            case "typeHint": typeHint(p[1], p.length > 2 ? p[2] : ""); break;
            case "face": FacePhoto.stand(p[1]); break;
            default: throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    // ---- the camera pointed at a QR code ----

    private String nextQr;
    private int externalSeen;

    /** The next photo the camera takes shows the QR code of text (the certificate held up to it). */
    public void qrInNextPhoto(String text) {
        nextQr = text;
    }

    /**
     * FileProvider keeps each authority's folders in a static map: after an earlier run in this
     * process it would still name that run's (deleted) app folders and refuse this run's files.
     */
    private static void forgetFileProviderPaths() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Bluetooth devices around the phone: the PDA reader and the OBD boxes. */
    public BluetoothDevices bluetooth() {
        return BluetoothDevices.of(RuntimeEnvironment.getApplication());
    }

    /** The PDA: "on" switches it on, "off" off, anything else is a tag's TID (hex) read with its trigger. */
    public void pda(String what) {
        if ("on".equals(what)) bluetooth().pdaOn();
        else if ("off".equals(what)) bluetooth().pdaOff();
        else bluetooth().pdaRead(what);
        settle();
    }

    /** An OBD box on the car with this VIN comes into range, at this battery level. */
    public void obd(String vin, int power) {
        bluetooth().obd(vin, power);
        settle();
    }

    /** Types text into the visible text field showing this hint (fields a dialog makes in code, without an id). */
    public void typeHint(String hint, String text) {
        for (View root : roots()) {
            EditText field = findHint(root, hint);
            if (field != null) {
                field.requestFocus();
                field.setText(text);
                settle();
                return;
            }
        }
        throw new IllegalArgumentException("no visible text field with hint " + hint + " on " + describeTop());
    }

    private EditText findHint(View v, String hint) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (v instanceof EditText && ((EditText) v).getHint() != null && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findHint(((ViewGroup) v).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    private int mailsSeen;

    /** The mail server stand-in (the feedback screen mails its log there). */
    public MailServer mail() {
        return MailServer.get();
    }
}

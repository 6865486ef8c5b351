package cn.melleria.app.pkb.host;

import android.view.View;
import android.view.WindowManagerGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's screen as a user sees it also holds popup windows (android.widget.PopupWindow, and
 * the app's BasePopup pops built on it: the confirm pops, the photo source pop). Robolectric keeps
 * every window the app adds in WindowManagerGlobal; this finds the popups among them.
 */
final class PopupWindows {
    private PopupWindows() {
    }

    /** The root views of the showing popup windows, the top (last shown) first. */
    static List<View> shown() {
        List<View> out = new ArrayList<>();
        List<View> views = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        for (int i = views.size() - 1; i >= 0; i--) {
            View v = views.get(i);
            // activities and dialogs have a DecorView; a popup's window is its own view
            // (PopupWindow's PopupDecorView, BasePopup's PopupDecorViewProxy)
            if (!(v instanceof com.android.internal.policy.DecorView) && v.isShown()) out.add(v);
        }
        return out;
    }
}

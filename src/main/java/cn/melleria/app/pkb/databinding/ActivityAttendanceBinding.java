/*
 * Binds an attendance screen that holds a button, a map view, three text views and an included
 * navigation bar under a LinearLayout root. inflate creates the tree and delegates to bind, which
 * resolves each child in a fixed order, wraps the navigation subtree in its own binding and builds
 * the instance only when all six are present. A missing child ends bind with a
 * NullPointerException that carries that child's resource name.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.baidu.mapapi.map.MapView;

/**
 * A view binding class for the layout 'activity_attendance'.
 */
public final class ActivityAttendanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonAttendance;

    /**
     * Map widget from the imported map library, held as its concrete class so its own methods can
     * be called without a cast.
     */
    @NonNull
    public final MapView mapviewAttendanceMap;

    @NonNull
    public final BgNavigationBinding navigationAttendance;

    @NonNull
    public final TextView textviewAttendanceAddressInfo;

    @NonNull
    public final TextView textviewAttendanceLngAndLat;

    @NonNull
    public final TextView textviewAttendenceRange;

    private ActivityAttendanceBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonAttendance, @NonNull MapView mapviewAttendanceMap,
            @NonNull BgNavigationBinding navigationAttendance,
            @NonNull TextView textviewAttendanceAddressInfo,
            @NonNull TextView textviewAttendanceLngAndLat,
            @NonNull TextView textviewAttendenceRange) {
        this.rootView = rootView;
        this.buttonAttendance = buttonAttendance;
        this.mapviewAttendanceMap = mapviewAttendanceMap;
        this.navigationAttendance = navigationAttendance;
        this.textviewAttendanceAddressInfo = textviewAttendanceAddressInfo;
        this.textviewAttendanceLngAndLat = textviewAttendanceLngAndLat;
        this.textviewAttendenceRange = textviewAttendenceRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Gives back the same LinearLayout that was passed to bind, typed more narrowly than the
        // View the interface method returns.
        return rootView;
    }

    @NonNull
    public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root is neither attached nor given container
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root itself because attachToRoot is false; when attachToParent is
        // true the root is added to parent afterwards by hand.
        View root = inflater.inflate(R.layout.activity_attendance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendanceBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id comes before its lookup, so a break leaves the block with the
        // identifier of the view that failed.
        missingId: {
            id = R.id.button_attendance;
            Button buttonAttendance = ViewBindings.findChildViewById(rootView, id);
            if (buttonAttendance == null) {
                break missingId;
            }

            id = R.id.mapview_attendanceMap;
            // findChildViewById is generic and takes its type from this declaration; a view with
            // this identifier but of another class throws ClassCastException here instead of
            // breaking out.
            MapView mapviewAttendanceMap = ViewBindings.findChildViewById(rootView, id);
            if (mapviewAttendanceMap == null) {
                break missingId;
            }

            id = R.id.navigation_attendance;
            View navigationAttendance = ViewBindings.findChildViewById(rootView, id);
            if (navigationAttendance == null) {
                break missingId;
            }
            // The navigation view is re-bound as its own binding so its inner views are checked
            // and exposed together.
            BgNavigationBinding binding_navigationAttendance = BgNavigationBinding.bind(navigationAttendance);

            id = R.id.textview_attendanceAddressInfo;
            TextView textviewAttendanceAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (textviewAttendanceAddressInfo == null) {
                break missingId;
            }

            id = R.id.textview_attendanceLngAndLat;
            TextView textviewAttendanceLngAndLat = ViewBindings.findChildViewById(rootView, id);
            if (textviewAttendanceLngAndLat == null) {
                break missingId;
            }

            id = R.id.textview_attendenceRange;
            TextView textviewAttendenceRange = ViewBindings.findChildViewById(rootView, id);
            if (textviewAttendenceRange == null) {
                break missingId;
            }

            // All six lookups succeeded to reach this point; the root cast still requires a
            // LinearLayout.
            return new ActivityAttendanceBinding((LinearLayout) rootView, buttonAttendance,
                    mapviewAttendanceMap, binding_navigationAttendance, textviewAttendanceAddressInfo,
                    textviewAttendanceLngAndLat, textviewAttendenceRange);
        }
        // For example, if only the range text view is missing, the five earlier lookups succeed,
        // id ends as its identifier, and the message names <package>:id/textview_attendenceRange.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

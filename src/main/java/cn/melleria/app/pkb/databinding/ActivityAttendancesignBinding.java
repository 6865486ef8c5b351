/*
 * Binds an attendance sign-in screen whose LinearLayout root holds two buttons, a record list, a
 * map view, three text views and an included navigation bar. inflate builds the tree for this
 * layout and passes the root to bind, while bind can also wrap an already inflated tree. bind
 * checks the eight children in a fixed order, wraps the navigation subtree in its own binding, and
 * throws naming the first missing child. Only a fully resolved tree produces an instance, so every
 * public field is non-null.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.baidu.mapapi.map.MapView;

/**
 * A view binding class for the layout 'activity_attendancesign'.
 */
public final class ActivityAttendancesignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonAttendanceSign;

    @NonNull
    public final Button buttonAttendanceSignRecord;

    /**
     * List view held directly, not as a nested binding, so callers set its adapter and items
     * through this field.
     */
    @NonNull
    public final ListView listViewAttendanceSignRecord;

    @NonNull
    public final MapView mapviewAttendanceSignMap;

    /**
     * Nested binding for the included navigation layout; it is built in bind from the view found
     * under the navigation identifier.
     */
    @NonNull
    public final BgNavigationBinding navigationAttendanceSign;

    @NonNull
    public final TextView textviewAttendanceSignAddressInfo;

    @NonNull
    public final TextView textviewAttendanceSignLngAndLat;

    @NonNull
    public final TextView textviewAttendenceSignRange;

    /**
     * Private, so instances come only from bind after all eight lookups have passed.
     */
    private ActivityAttendancesignBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonAttendanceSign, @NonNull Button buttonAttendanceSignRecord,
            @NonNull ListView listViewAttendanceSignRecord,
            @NonNull MapView mapviewAttendanceSignMap,
            @NonNull BgNavigationBinding navigationAttendanceSign,
            @NonNull TextView textviewAttendanceSignAddressInfo,
            @NonNull TextView textviewAttendanceSignLngAndLat,
            @NonNull TextView textviewAttendenceSignRange) {
        this.rootView = rootView;
        this.buttonAttendanceSign = buttonAttendanceSign;
        this.buttonAttendanceSignRecord = buttonAttendanceSignRecord;
        this.listViewAttendanceSignRecord = listViewAttendanceSignRecord;
        this.mapviewAttendanceSignMap = mapviewAttendanceSignMap;
        this.navigationAttendanceSign = navigationAttendanceSign;
        this.textviewAttendanceSignAddressInfo = textviewAttendanceSignAddressInfo;
        this.textviewAttendanceSignLngAndLat = textviewAttendanceSignLngAndLat;
        this.textviewAttendenceSignRange = textviewAttendenceSignRange;
    }

    /**
     * Narrower return type than the interface's View, so callers get the LinearLayout without
     * casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAttendancesignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendancesignBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the method returns the new root for bind; any parent only
        // provides layout parameters until the explicit add below.
        View root = inflater.inflate(R.layout.activity_attendancesign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAttendancesignBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow this order and stop at the first miss, so with several views absent only
        // the earliest one here is reported.
        missingId: {
            id = R.id.button_attendanceSign;
            Button buttonAttendanceSign = ViewBindings.findChildViewById(rootView, id);
            if (buttonAttendanceSign == null) {
                break missingId;
            }

            id = R.id.button_attendanceSign_record;
            Button buttonAttendanceSignRecord = ViewBindings.findChildViewById(rootView, id);
            if (buttonAttendanceSignRecord == null) {
                break missingId;
            }

            id = R.id.listView_attendanceSignRecord;
            ListView listViewAttendanceSignRecord = ViewBindings.findChildViewById(rootView, id);
            if (listViewAttendanceSignRecord == null) {
                break missingId;
            }

            id = R.id.mapview_attendanceSignMap;
            // The declared type fixes the cast done inside findChildViewById; a view with this
            // identifier that is not this map class throws ClassCastException.
            MapView mapviewAttendanceSignMap = ViewBindings.findChildViewById(rootView, id);
            if (mapviewAttendanceSignMap == null) {
                break missingId;
            }

            id = R.id.navigation_attendanceSign;
            View navigationAttendanceSign = ViewBindings.findChildViewById(rootView, id);
            if (navigationAttendanceSign == null) {
                break missingId;
            }
            // Built before the text views are checked, so a later miss discards this nested
            // binding and throws.
            BgNavigationBinding binding_navigationAttendanceSign = BgNavigationBinding.bind(navigationAttendanceSign);

            id = R.id.textview_attendanceSignAddressInfo;
            TextView textviewAttendanceSignAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (textviewAttendanceSignAddressInfo == null) {
                break missingId;
            }

            id = R.id.textview_attendanceSignLngAndLat;
            TextView textviewAttendanceSignLngAndLat = ViewBindings.findChildViewById(rootView, id);
            if (textviewAttendanceSignLngAndLat == null) {
                break missingId;
            }

            id = R.id.textview_attendenceSignRange;
            TextView textviewAttendenceSignRange = ViewBindings.findChildViewById(rootView, id);
            if (textviewAttendenceSignRange == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast then requires the root to be
            // a LinearLayout.
            return new ActivityAttendancesignBinding((LinearLayout) rootView, buttonAttendanceSign,
                    buttonAttendanceSignRecord, listViewAttendanceSignRecord, mapviewAttendanceSignMap,
                    binding_navigationAttendanceSign, textviewAttendanceSignAddressInfo,
                    textviewAttendanceSignLngAndLat, textviewAttendenceSignRange);
        }
        // For example, if the record button is missing, the first lookup passes, the second
        // breaks, and the message names <package>:id/button_attendanceSign_record.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

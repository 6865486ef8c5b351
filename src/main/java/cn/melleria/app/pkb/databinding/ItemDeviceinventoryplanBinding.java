/*
 * Builds a typed holder for the item_deviceinventoryplan layout, whose root must be a LinearLayout
 * holding four TextViews. Either inflate call parses the layout and passes the new tree to bind.
 * bind looks up each TextView by id in a fixed order and calls the private constructor only once
 * all four are found, so every public field is set once and is never null. A missing view stops
 * bind with a NullPointerException naming that id, and a root that is not a LinearLayout fails the
 * cast with a ClassCastException.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ItemDeviceinventoryplanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textViewDeviceInventoryPlanListApprNum;
    @NonNull
    public final TextView textViewDeviceInventoryPlanListDeviceType;
    @NonNull
    public final TextView textViewDeviceInventoryPlanListEndTime;
    @NonNull
    public final TextView textViewDeviceInventoryPlanListStartTime;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the arguments
     * are stored as given.
     */
    private ItemDeviceinventoryplanBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewDeviceInventoryPlanListApprNum, @NonNull TextView textViewDeviceInventoryPlanListDeviceType, @NonNull TextView textViewDeviceInventoryPlanListEndTime, @NonNull TextView textViewDeviceInventoryPlanListStartTime) {
        this.rootView = rootView;
        this.textViewDeviceInventoryPlanListApprNum = textViewDeviceInventoryPlanListApprNum;
        this.textViewDeviceInventoryPlanListDeviceType = textViewDeviceInventoryPlanListDeviceType;
        this.textViewDeviceInventoryPlanListEndTime = textViewDeviceInventoryPlanListEndTime;
        this.textViewDeviceInventoryPlanListStartTime = textViewDeviceInventoryPlanListStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDeviceinventoryplanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceinventoryplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
        // params, and attaching is done below through addView instead.
        View root = inflater.inflate(R.layout.item_deviceinventoryplan, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it with no
        // check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceinventoryplanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order, so when several views are missing the message names the
        // first in that order, for example apprNum ahead of endTime.
        missingId:
        {
            id = R.id.textView_deviceInventoryPlanList_apprNum;
            TextView textViewDeviceInventoryPlanListApprNum = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeviceInventoryPlanListApprNum == null) {
                break missingId;
            }

            id = R.id.textView_deviceInventoryPlanList_deviceType;
            TextView textViewDeviceInventoryPlanListDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeviceInventoryPlanListDeviceType == null) {
                break missingId;
            }

            id = R.id.textView_deviceInventoryPlanList_endTime;
            TextView textViewDeviceInventoryPlanListEndTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeviceInventoryPlanListEndTime == null) {
                break missingId;
            }

            id = R.id.textView_deviceInventoryPlanList_startTime;
            TextView textViewDeviceInventoryPlanListStartTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewDeviceInventoryPlanListStartTime == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemDeviceinventoryplanBinding((LinearLayout) rootView, textViewDeviceInventoryPlanListApprNum,
                    textViewDeviceInventoryPlanListDeviceType, textViewDeviceInventoryPlanListEndTime,
                    textViewDeviceInventoryPlanListStartTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds the views of the item_dialog_blueobd layout: a LinearLayout root with one Button and five
 * TextViews. inflate parses the layout, optionally adds it to a parent, and hands the tree to
 * bind. bind finds each child by id in a fixed order and reaches the private constructor only once
 * all six are found, which gives callers non-null public fields, with getRoot supplying the view
 * to show. If a view is absent, bind throws a NullPointerException naming the first missing id
 * rather than returning a partial binding.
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

/**
 * Holds only references to views; it keeps no copy of the values shown, so all display state lives
 * in the views themselves.
 */
public final class ItemDialogBlueobdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button buttonBlueObdListCopyInfor;
    @NonNull
    public final TextView textViewBlueObdListDeviceName;
    @NonNull
    public final TextView textViewBlueObdListDeviceNo;
    @NonNull
    public final TextView textViewBlueObdListDevicePower;
    @NonNull
    public final TextView textViewBlueObdListDeviceStatus;
    @NonNull
    public final TextView textViewBlueObdListVinNumber;

    /**
     * Only bind calls this, so the non-null contract on the fields rests on the checks made there.
     */
    private ItemDialogBlueobdBinding(@NonNull LinearLayout rootView, @NonNull Button buttonBlueObdListCopyInfor, @NonNull TextView textViewBlueObdListDeviceName, @NonNull TextView textViewBlueObdListDeviceNo, @NonNull TextView textViewBlueObdListDevicePower, @NonNull TextView textViewBlueObdListDeviceStatus, @NonNull TextView textViewBlueObdListVinNumber) {
        this.rootView = rootView;
        this.buttonBlueObdListCopyInfor = buttonBlueObdListCopyInfor;
        this.textViewBlueObdListDeviceName = textViewBlueObdListDeviceName;
        this.textViewBlueObdListDeviceNo = textViewBlueObdListDeviceNo;
        this.textViewBlueObdListDevicePower = textViewBlueObdListDevicePower;
        this.textViewBlueObdListDeviceStatus = textViewBlueObdListDeviceStatus;
        this.textViewBlueObdListVinNumber = textViewBlueObdListVinNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogBlueobdBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogBlueobdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate from adding the view; an optional parent only shapes its layout
        // params, and the add happens below.
        View root = inflater.inflate(R.layout.item_dialog_blueobd, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogBlueobdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            // The Button is looked up first, so when it is absent the message names
            // button_blueObdList_copyInfor even if TextViews are also missing.
            id = R.id.button_blueObdList_copyInfor;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view of an unrelated type under this id fails with ClassCastException,
            // while a subclass passes.
            Button buttonBlueObdListCopyInfor = ViewBindings.findChildViewById(rootView, id);
            if (buttonBlueObdListCopyInfor == null) {
                break missingId;
            }

            id = R.id.textView_blueObdList_deviceName;
            TextView textViewBlueObdListDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdListDeviceName == null) {
                break missingId;
            }

            id = R.id.textView_blueObdList_deviceNo;
            TextView textViewBlueObdListDeviceNo = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdListDeviceNo == null) {
                break missingId;
            }

            id = R.id.textView_blueObdList_devicePower;
            TextView textViewBlueObdListDevicePower = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdListDevicePower == null) {
                break missingId;
            }

            id = R.id.textView_blueObdList_deviceStatus;
            TextView textViewBlueObdListDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdListDeviceStatus == null) {
                break missingId;
            }

            id = R.id.textView_blueObdList_vinNumber;
            TextView textViewBlueObdListVinNumber = ViewBindings.findChildViewById(rootView, id);
            if (textViewBlueObdListVinNumber == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the root cast to LinearLayout
            // fails for any other root type.
            return new ItemDialogBlueobdBinding((LinearLayout) rootView, buttonBlueObdListCopyInfor,
                    textViewBlueObdListDeviceName, textViewBlueObdListDeviceNo, textViewBlueObdListDevicePower,
                    textViewBlueObdListDeviceStatus, textViewBlueObdListVinNumber);
        }
        // getResourceName gives the full "package:type/entry" form, such as
        // "cn.melleria.app.pkb:id/textView_blueObdList_vinNumber".
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown even though no null was dereferenced, so callers that
        // catch it find the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

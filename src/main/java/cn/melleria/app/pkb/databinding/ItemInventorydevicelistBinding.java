/*
 * Binds the item_inventorydevicelist layout: a LinearLayout root holding three Buttons, three
 * EditTexts, an ImageButton, four TextViews and five inner LinearLayouts. Both inflate forms build
 * the tree and call bind. bind looks up the sixteen children by id in field order and reaches the
 * private constructor only when every one is found. The inner LinearLayouts are held as fields
 * too, so callers can reach them directly. A missing child makes bind throw a NullPointerException
 * naming the first absent id; no partial binding is returned.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Every field is public final and assigned once in the constructor, so a binding refers to the
 * same view objects for its whole lifetime.
 */
public final class ItemInventorydevicelistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button buttonInventoryDeviceListAbnormalReason;
    @NonNull
    public final Button buttonInventoryDeviceListConfirmDeviceCode;
    @NonNull
    public final Button buttonInventoryDeviceListDeviceStatus;
    /**
     * The EditText fields hold whatever is typed; reading their text reads the views directly,
     * since the binding stores no values of its own.
     */
    @NonNull
    public final EditText editTextInventoryDeviceListKeyNum;
    @NonNull
    public final EditText editTextInventoryDeviceListMacAddr;
    @NonNull
    public final EditText editTextInventoryDeviceListSimId;
    @NonNull
    public final ImageButton imageBtnInventoryDeviceListUploadPic;
    @NonNull
    public final TextView textViewInventoryDeviceListAssetTypeName;
    @NonNull
    public final TextView textViewInventoryDeviceListDeviceCode;
    @NonNull
    public final TextView textViewInventoryDeviceListDeviceType;
    @NonNull
    public final TextView textViewInventoryDeviceListInventoryStatus;
    /**
     * The five LinearLayout fields are children found by id, separate from rootView; because of
     * their declared type, bind needs each of those ids to be on a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout viewInventoryDeviceListBgAbnormalReason;
    @NonNull
    public final LinearLayout viewInventoryDeviceListBgKeyNum;
    @NonNull
    public final LinearLayout viewInventoryDeviceListBgMacAddr;
    @NonNull
    public final LinearLayout viewInventoryDeviceListBgSimId;
    @NonNull
    public final LinearLayout viewInventoryDeviceListBgUploadPic;

    /**
     * The argument order matches both the field order and the lookup order in bind; adding a view
     * means changing all three together.
     */
    private ItemInventorydevicelistBinding(@NonNull LinearLayout rootView, @NonNull Button buttonInventoryDeviceListAbnormalReason, @NonNull Button buttonInventoryDeviceListConfirmDeviceCode, @NonNull Button buttonInventoryDeviceListDeviceStatus, @NonNull EditText editTextInventoryDeviceListKeyNum, @NonNull EditText editTextInventoryDeviceListMacAddr, @NonNull EditText editTextInventoryDeviceListSimId, @NonNull ImageButton imageBtnInventoryDeviceListUploadPic, @NonNull TextView textViewInventoryDeviceListAssetTypeName, @NonNull TextView textViewInventoryDeviceListDeviceCode, @NonNull TextView textViewInventoryDeviceListDeviceType, @NonNull TextView textViewInventoryDeviceListInventoryStatus, @NonNull LinearLayout viewInventoryDeviceListBgAbnormalReason, @NonNull LinearLayout viewInventoryDeviceListBgKeyNum, @NonNull LinearLayout viewInventoryDeviceListBgMacAddr, @NonNull LinearLayout viewInventoryDeviceListBgSimId, @NonNull LinearLayout viewInventoryDeviceListBgUploadPic) {
        this.rootView = rootView;
        this.buttonInventoryDeviceListAbnormalReason = buttonInventoryDeviceListAbnormalReason;
        this.buttonInventoryDeviceListConfirmDeviceCode = buttonInventoryDeviceListConfirmDeviceCode;
        this.buttonInventoryDeviceListDeviceStatus = buttonInventoryDeviceListDeviceStatus;
        this.editTextInventoryDeviceListKeyNum = editTextInventoryDeviceListKeyNum;
        this.editTextInventoryDeviceListMacAddr = editTextInventoryDeviceListMacAddr;
        this.editTextInventoryDeviceListSimId = editTextInventoryDeviceListSimId;
        this.imageBtnInventoryDeviceListUploadPic = imageBtnInventoryDeviceListUploadPic;
        this.textViewInventoryDeviceListAssetTypeName = textViewInventoryDeviceListAssetTypeName;
        this.textViewInventoryDeviceListDeviceCode = textViewInventoryDeviceListDeviceCode;
        this.textViewInventoryDeviceListDeviceType = textViewInventoryDeviceListDeviceType;
        this.textViewInventoryDeviceListInventoryStatus = textViewInventoryDeviceListInventoryStatus;
        this.viewInventoryDeviceListBgAbnormalReason = viewInventoryDeviceListBgAbnormalReason;
        this.viewInventoryDeviceListBgKeyNum = viewInventoryDeviceListBgKeyNum;
        this.viewInventoryDeviceListBgMacAddr = viewInventoryDeviceListBgMacAddr;
        this.viewInventoryDeviceListBgSimId = viewInventoryDeviceListBgSimId;
        this.viewInventoryDeviceListBgUploadPic = viewInventoryDeviceListBgUploadPic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInventorydevicelistBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root stays detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInventorydevicelistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches; a non-null parent only supplies layout
        // params, and attaching happens through addView.
        View root = inflater.inflate(R.layout.item_inventorydevicelist, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required child is missing the exception comes after the
        // row has already been added to parent, and the row stays there.
        return bind(root);
    }

    @NonNull
    public static ItemInventorydevicelistBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Sixteen lookups run in field order. For example, with both
        // editText_inventoryDeviceList_simId and view_inventoryDeviceList_bgSimId absent, bind
        // breaks at the sixth lookup, the EditText, and never reaches the LinearLayout check.
        missingId:
        {
            id = R.id.button_inventoryDeviceList_abnormalReason;
            // findChildViewById returns a generic type, so the assignment casts to Button; a view
            // of another type under this id gives ClassCastException rather than the missing-view
            // message.
            Button buttonInventoryDeviceListAbnormalReason = ViewBindings.findChildViewById(rootView, id);
            if (buttonInventoryDeviceListAbnormalReason == null) {
                break missingId;
            }

            id = R.id.button_inventoryDeviceList_confirmDeviceCode;
            Button buttonInventoryDeviceListConfirmDeviceCode = ViewBindings.findChildViewById(rootView, id);
            if (buttonInventoryDeviceListConfirmDeviceCode == null) {
                break missingId;
            }

            id = R.id.button_inventoryDeviceList_deviceStatus;
            Button buttonInventoryDeviceListDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (buttonInventoryDeviceListDeviceStatus == null) {
                break missingId;
            }

            id = R.id.editText_inventoryDeviceList_keyNum;
            // The same cast rule holds here: since EditText extends TextView, a plain TextView at
            // this id fails the cast, while an EditText subclass passes.
            EditText editTextInventoryDeviceListKeyNum = ViewBindings.findChildViewById(rootView, id);
            if (editTextInventoryDeviceListKeyNum == null) {
                break missingId;
            }

            id = R.id.editText_inventoryDeviceList_macAddr;
            EditText editTextInventoryDeviceListMacAddr = ViewBindings.findChildViewById(rootView, id);
            if (editTextInventoryDeviceListMacAddr == null) {
                break missingId;
            }

            id = R.id.editText_inventoryDeviceList_simId;
            EditText editTextInventoryDeviceListSimId = ViewBindings.findChildViewById(rootView, id);
            if (editTextInventoryDeviceListSimId == null) {
                break missingId;
            }

            id = R.id.imageBtn_inventoryDeviceList_uploadPic;
            // Needs an ImageButton or a subclass at this id; a plain Button would fail the cast,
            // because ImageButton extends ImageView, not Button.
            ImageButton imageBtnInventoryDeviceListUploadPic = ViewBindings.findChildViewById(rootView, id);
            if (imageBtnInventoryDeviceListUploadPic == null) {
                break missingId;
            }

            id = R.id.textView_inventoryDeviceList_assetTypeName;
            TextView textViewInventoryDeviceListAssetTypeName = ViewBindings.findChildViewById(rootView, id);
            if (textViewInventoryDeviceListAssetTypeName == null) {
                break missingId;
            }

            id = R.id.textView_inventoryDeviceList_deviceCode;
            TextView textViewInventoryDeviceListDeviceCode = ViewBindings.findChildViewById(rootView, id);
            if (textViewInventoryDeviceListDeviceCode == null) {
                break missingId;
            }

            id = R.id.textView_inventoryDeviceList_deviceType;
            TextView textViewInventoryDeviceListDeviceType = ViewBindings.findChildViewById(rootView, id);
            if (textViewInventoryDeviceListDeviceType == null) {
                break missingId;
            }

            id = R.id.textView_inventoryDeviceList_inventoryStatus;
            TextView textViewInventoryDeviceListInventoryStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewInventoryDeviceListInventoryStatus == null) {
                break missingId;
            }

            // From here on the lookups expect LinearLayouts; another ViewGroup type at these ids
            // fails the cast with ClassCastException.
            id = R.id.view_inventoryDeviceList_bgAbnormalReason;
            LinearLayout viewInventoryDeviceListBgAbnormalReason = ViewBindings.findChildViewById(rootView, id);
            if (viewInventoryDeviceListBgAbnormalReason == null) {
                break missingId;
            }

            id = R.id.view_inventoryDeviceList_bgKeyNum;
            LinearLayout viewInventoryDeviceListBgKeyNum = ViewBindings.findChildViewById(rootView, id);
            if (viewInventoryDeviceListBgKeyNum == null) {
                break missingId;
            }

            id = R.id.view_inventoryDeviceList_bgMacAddr;
            LinearLayout viewInventoryDeviceListBgMacAddr = ViewBindings.findChildViewById(rootView, id);
            if (viewInventoryDeviceListBgMacAddr == null) {
                break missingId;
            }

            id = R.id.view_inventoryDeviceList_bgSimId;
            LinearLayout viewInventoryDeviceListBgSimId = ViewBindings.findChildViewById(rootView, id);
            if (viewInventoryDeviceListBgSimId == null) {
                break missingId;
            }

            id = R.id.view_inventoryDeviceList_bgUploadPic;
            LinearLayout viewInventoryDeviceListBgUploadPic = ViewBindings.findChildViewById(rootView, id);
            if (viewInventoryDeviceListBgUploadPic == null) {
                break missingId;
            }

            // All sixteen lookups have returned non-null by this point; the root cast to
            // LinearLayout throws ClassCastException for any other root type.
            return new ItemInventorydevicelistBinding((LinearLayout) rootView, buttonInventoryDeviceListAbnormalReason,
                    buttonInventoryDeviceListConfirmDeviceCode, buttonInventoryDeviceListDeviceStatus,
                    editTextInventoryDeviceListKeyNum, editTextInventoryDeviceListMacAddr,
                    editTextInventoryDeviceListSimId, imageBtnInventoryDeviceListUploadPic,
                    textViewInventoryDeviceListAssetTypeName, textViewInventoryDeviceListDeviceCode,
                    textViewInventoryDeviceListDeviceType, textViewInventoryDeviceListInventoryStatus,
                    viewInventoryDeviceListBgAbnormalReason, viewInventoryDeviceListBgKeyNum,
                    viewInventoryDeviceListBgMacAddr, viewInventoryDeviceListBgSimId,
                    viewInventoryDeviceListBgUploadPic);
        }
        // The message carries the full "package:type/entry" name, such as
        // "cn.melleria.app.pkb:id/view_inventoryDeviceList_bgSimId", from the id that broke out of
        // the block.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers therefore see a NullPointerException for a missing view and a ClassCastException
        // for a view of the wrong type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the two text views of the item_inventorydevicetype layout, one for the asset type and one
 * for the device type, to typed fields. inflate builds the view tree without letting the inflater
 * attach it, adds it to a parent if asked, and hands the root to bind. bind looks up both ids and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class ItemInventorydevicetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewInventoryDeviceTypeListAssetType;

  @NonNull
  public final TextView textViewInventoryDeviceTypeListDeviceType;

  private ItemInventorydevicetypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewInventoryDeviceTypeListAssetType,
      @NonNull TextView textViewInventoryDeviceTypeListDeviceType) {
    this.rootView = rootView;
    this.textViewInventoryDeviceTypeListAssetType = textViewInventoryDeviceTypeListAssetType;
    this.textViewInventoryDeviceTypeListDeviceType = textViewInventoryDeviceTypeListDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventorydevicetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventorydevicetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned root is the item view
    // itself; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_inventorydevicetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventorydevicetypeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run asset type first, then device type, so if both are absent only the asset
    // type id is reported.
    missingId: {
      id = R.id.textView_inventoryDeviceTypeList_assetType;
      TextView textViewInventoryDeviceTypeListAssetType = ViewBindings.findChildViewById(rootView, id);
      if (textViewInventoryDeviceTypeListAssetType == null) {
        break missingId;
      }

      id = R.id.textView_inventoryDeviceTypeList_deviceType;
      TextView textViewInventoryDeviceTypeListDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (textViewInventoryDeviceTypeListDeviceType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemInventorydevicetypeBinding((LinearLayout) rootView,
          textViewInventoryDeviceTypeListAssetType, textViewInventoryDeviceTypeListDeviceType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_inventorydevicelist: a ListView, a navigation include, a TextView and two
 * RelativeLayouts under a LinearLayout root. inflate builds the tree and delegates to bind. bind
 * resolves the five ids in a fixed order, wraps the include in a BgNavigationBinding, and
 * constructs the instance only when none is missing; otherwise it throws a NullPointerException
 * carrying the missing id's resource name.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityInventorydevicelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a RelativeLayout, so callers get container API rather than Button API.
   */
  @NonNull
  public final RelativeLayout buttonInventoryDeviceSubmit;

  @NonNull
  public final ListView listViewInventoryDevice;

  @NonNull
  public final BgNavigationBinding navigationInventoryDevice;

  @NonNull
  public final TextView textViewInventoryDeviceSubmitNum;

  @NonNull
  public final RelativeLayout viewInventoryDeviceBottom;

  private ActivityInventorydevicelistBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonInventoryDeviceSubmit,
      @NonNull ListView listViewInventoryDevice,
      @NonNull BgNavigationBinding navigationInventoryDevice,
      @NonNull TextView textViewInventoryDeviceSubmitNum,
      @NonNull RelativeLayout viewInventoryDeviceBottom) {
    this.rootView = rootView;
    this.buttonInventoryDeviceSubmit = buttonInventoryDeviceSubmit;
    this.listViewInventoryDevice = listViewInventoryDevice;
    this.navigationInventoryDevice = navigationInventoryDevice;
    this.textViewInventoryDeviceSubmitNum = textViewInventoryDeviceSubmitNum;
    this.viewInventoryDeviceBottom = viewInventoryDeviceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventorydevicelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventorydevicelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inventorydevicelist, parent, false);
    // Attaching is optional and done here, not by the inflater; bind then runs on the same root
    // whether or not it was added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventorydevicelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed check breaks with id set to that lookup's id, and the code after the block reads
    // it to build the message.
    missingId: {
      id = R.id.button_inventoryDeviceSubmit;
      RelativeLayout buttonInventoryDeviceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonInventoryDeviceSubmit == null) {
        break missingId;
      }

      id = R.id.listView_inventoryDevice;
      ListView listViewInventoryDevice = ViewBindings.findChildViewById(rootView, id);
      if (listViewInventoryDevice == null) {
        break missingId;
      }

      id = R.id.navigation_inventoryDevice;
      View navigationInventoryDevice = ViewBindings.findChildViewById(rootView, id);
      if (navigationInventoryDevice == null) {
        break missingId;
      }
      // The include becomes a nested binding; the raw View is not kept.
      BgNavigationBinding binding_navigationInventoryDevice = BgNavigationBinding.bind(navigationInventoryDevice);

      id = R.id.textView_inventoryDeviceSubmitNum;
      TextView textViewInventoryDeviceSubmitNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewInventoryDeviceSubmitNum == null) {
        break missingId;
      }

      id = R.id.view_inventoryDeviceBottom;
      RelativeLayout viewInventoryDeviceBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewInventoryDeviceBottom == null) {
        break missingId;
      }

      // Each reference passed here is the non-null result checked above.
      return new ActivityInventorydevicelistBinding((LinearLayout) rootView,
          buttonInventoryDeviceSubmit, listViewInventoryDevice, binding_navigationInventoryDevice,
          textViewInventoryDeviceSubmitNum, viewInventoryDeviceBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only view_inventoryDeviceBottom is absent, the first four checks pass and the
    // message ends in id/view_inventoryDeviceBottom.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_confirminventorydevice layout to typed view references. Either inflate builds
 * the view tree and passes its root to bind. bind looks up six required children by id, wraps the
 * navigation child in a BgNavigationBinding, and hands everything to the private constructor. An
 * instance exists only when every listed view was found, so each public field can be used without
 * a null check. bind needs a LinearLayout root, and it fails with a NullPointerException naming
 * the first id it could not find.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Fields are final and set once, so a binding keeps the views that were present when it was bound;
 * views added or replaced later are not picked up.
 */
public final class ActivityConfirminventorydeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirmInventoryDeviceConfirmReason;

  @NonNull
  public final EditText editTextConfirmInventoryDeviceDeviceCode;

  @NonNull
  public final EditText editTextConfirmInventoryDeviceRemark;

  /**
   * Stored as the nested binding rather than the found View, because bind wraps the navigation
   * child before calling the constructor.
   */
  @NonNull
  public final BgNavigationBinding navigationConfirmInventoryDevice;

  @NonNull
  public final ScrollView scrollViewConfirmInventoryDevice;

  @NonNull
  public final LinearLayout viewConfirmInventoryDeviceRemark;

  private ActivityConfirminventorydeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirmInventoryDeviceConfirmReason,
      @NonNull EditText editTextConfirmInventoryDeviceDeviceCode,
      @NonNull EditText editTextConfirmInventoryDeviceRemark,
      @NonNull BgNavigationBinding navigationConfirmInventoryDevice,
      @NonNull ScrollView scrollViewConfirmInventoryDevice,
      @NonNull LinearLayout viewConfirmInventoryDeviceRemark) {
    this.rootView = rootView;
    this.buttonConfirmInventoryDeviceConfirmReason = buttonConfirmInventoryDeviceConfirmReason;
    this.editTextConfirmInventoryDeviceDeviceCode = editTextConfirmInventoryDeviceDeviceCode;
    this.editTextConfirmInventoryDeviceRemark = editTextConfirmInventoryDeviceRemark;
    this.navigationConfirmInventoryDevice = navigationConfirmInventoryDevice;
    this.scrollViewConfirmInventoryDevice = scrollViewConfirmInventoryDevice;
    this.viewConfirmInventoryDeviceRemark = viewConfirmInventoryDeviceRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirminventorydeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root are not resolved against any container,
    // and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirminventorydeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent only supplies
    // layout params. Attaching by hand below keeps root pointing at the new view, which bind
    // needs, rather than at the parent.
    View root = inflater.inflate(R.layout.activity_confirminventorydevice, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirminventorydeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    // Each failed check breaks out with id still set to the view it was looking for, so the code
    // after the block knows which one is missing; the return is the block's only other exit.
    missingId: {
      id = R.id.button_confirmInventoryDevice_confirmReason;
      Button buttonConfirmInventoryDeviceConfirmReason = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmInventoryDeviceConfirmReason == null) {
        break missingId;
      }

      id = R.id.editText_confirmInventoryDevice_deviceCode;
      EditText editTextConfirmInventoryDeviceDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmInventoryDeviceDeviceCode == null) {
        break missingId;
      }

      id = R.id.editText_confirmInventoryDevice_remark;
      EditText editTextConfirmInventoryDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmInventoryDeviceRemark == null) {
        break missingId;
      }

      id = R.id.navigation_confirmInventoryDevice;
      View navigationConfirmInventoryDevice = ViewBindings.findChildViewById(rootView, id);
      if (navigationConfirmInventoryDevice == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationConfirmInventoryDevice = BgNavigationBinding.bind(navigationConfirmInventoryDevice);

      id = R.id.scrollView_confirmInventoryDevice;
      ScrollView scrollViewConfirmInventoryDevice = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewConfirmInventoryDevice == null) {
        break missingId;
      }

      id = R.id.view_confirmInventoryDevice_remark;
      LinearLayout viewConfirmInventoryDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmInventoryDeviceRemark == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityConfirminventorydeviceBinding((LinearLayout) rootView,
          buttonConfirmInventoryDeviceConfirmReason, editTextConfirmInventoryDeviceDeviceCode,
          editTextConfirmInventoryDeviceRemark, binding_navigationConfirmInventoryDevice,
          scrollViewConfirmInventoryDevice, viewConfirmInventoryDeviceRemark);
    }
    // Example: if the button and device-code field are found but the remark field is not, id still
    // holds R.id.editText_confirmInventoryDevice_remark, and the message ends with that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

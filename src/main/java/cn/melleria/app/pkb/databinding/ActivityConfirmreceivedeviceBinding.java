/*
 * Binds the activity_confirmreceivedevice layout to typed view references. The two inflate
 * overloads create the view tree and pass its root to bind. bind finds six required children by
 * id, wraps the navigation child in a BgNavigationBinding, and builds the instance through the
 * private constructor. Because construction happens only after every lookup succeeds, the public
 * fields are never null. A root that is not a LinearLayout, or any absent child, makes bind throw.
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
 * Each field is fixed at bind time; the binding does not track later changes to the view tree.
 */
public final class ActivityConfirmreceivedeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonConfirmReceiveDeviceConfirmReason;

  @NonNull
  public final EditText editTextConfirmReceiveDeviceDeviceCode;

  @NonNull
  public final EditText editTextConfirmReceiveDeviceRemark;

  /**
   * Holds the wrapped navigation binding, not the raw child View that bind found.
   */
  @NonNull
  public final BgNavigationBinding navigationConfirmReceiveDevice;

  @NonNull
  public final ScrollView scrollViewConfirmReceiveDevice;

  @NonNull
  public final LinearLayout viewConfirmReceiveDeviceRemark;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ActivityConfirmreceivedeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonConfirmReceiveDeviceConfirmReason,
      @NonNull EditText editTextConfirmReceiveDeviceDeviceCode,
      @NonNull EditText editTextConfirmReceiveDeviceRemark,
      @NonNull BgNavigationBinding navigationConfirmReceiveDevice,
      @NonNull ScrollView scrollViewConfirmReceiveDevice,
      @NonNull LinearLayout viewConfirmReceiveDeviceRemark) {
    this.rootView = rootView;
    this.buttonConfirmReceiveDeviceConfirmReason = buttonConfirmReceiveDeviceConfirmReason;
    this.editTextConfirmReceiveDeviceDeviceCode = editTextConfirmReceiveDeviceDeviceCode;
    this.editTextConfirmReceiveDeviceRemark = editTextConfirmReceiveDeviceRemark;
    this.navigationConfirmReceiveDevice = navigationConfirmReceiveDevice;
    this.scrollViewConfirmReceiveDevice = scrollViewConfirmReceiveDevice;
    this.viewConfirmReceiveDeviceRemark = viewConfirmReceiveDeviceRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmreceivedeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmreceivedeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching separately keeps root as the inflated
    // view, which bind expects, instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_confirmreceivedevice, parent, false);
    // Calling with attachToParent true and a null parent fails on this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmreceivedeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    // A break leaves id holding the last id assigned, which is the one that failed, for the error
    // message built after the block.
    missingId: {
      id = R.id.button_confirmReceiveDevice_confirmReason;
      Button buttonConfirmReceiveDeviceConfirmReason = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirmReceiveDeviceConfirmReason == null) {
        break missingId;
      }

      id = R.id.editText_confirmReceiveDevice_deviceCode;
      EditText editTextConfirmReceiveDeviceDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmReceiveDeviceDeviceCode == null) {
        break missingId;
      }

      id = R.id.editText_confirmReceiveDevice_remark;
      EditText editTextConfirmReceiveDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextConfirmReceiveDeviceRemark == null) {
        break missingId;
      }

      id = R.id.navigation_confirmReceiveDevice;
      // Found as a plain View because only its presence matters before it is wrapped on the next
      // step.
      View navigationConfirmReceiveDevice = ViewBindings.findChildViewById(rootView, id);
      if (navigationConfirmReceiveDevice == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationConfirmReceiveDevice = BgNavigationBinding.bind(navigationConfirmReceiveDevice);

      id = R.id.scrollView_confirmReceiveDevice;
      ScrollView scrollViewConfirmReceiveDevice = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewConfirmReceiveDevice == null) {
        break missingId;
      }

      id = R.id.view_confirmReceiveDevice_remark;
      LinearLayout viewConfirmReceiveDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmReceiveDeviceRemark == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; otherwise ClassCastException
      // is thrown here.
      return new ActivityConfirmreceivedeviceBinding((LinearLayout) rootView,
          buttonConfirmReceiveDeviceConfirmReason, editTextConfirmReceiveDeviceDeviceCode,
          editTextConfirmReceiveDeviceRemark, binding_navigationConfirmReceiveDevice,
          scrollViewConfirmReceiveDevice, viewConfirmReceiveDeviceRemark);
    }
    // Example: if only the scroll view is absent, id is R.id.scrollView_confirmReceiveDevice when
    // the block breaks, and getResourceName turns it into the readable package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

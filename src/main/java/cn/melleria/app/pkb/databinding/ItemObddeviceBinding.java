/*
 * Binds the item_obddevice layout, a LinearLayout root holding one Button, six TextViews and one
 * RelativeLayout. Either inflate overload inflates that layout and passes the root to bind. bind
 * finds each child by id in a fixed order and either calls the private constructor with all eight
 * views or throws a NullPointerException naming the first id not found. The resulting fields are
 * final and non-null, and getRoot returns the root view given to bind.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ItemObddeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only Button here; it is the first lookup in bind, so it is the one named when every child
   * is absent.
   */
  @NonNull
  public final Button buttonObdDeviceBindDeviceTag;

  @NonNull
  public final TextView textViewObdDeviceBindDeviceVin;

  @NonNull
  public final TextView textViewObdDeviceBrandOrBank;

  @NonNull
  public final TextView textViewObdDeviceDeviceCode;

  @NonNull
  public final TextView textViewObdDeviceDeviceStatus;

  @NonNull
  public final TextView textViewObdDevicePtlShopName;

  @NonNull
  public final TextView textViewObdDeviceRemark;

  /**
   * A RelativeLayout container rather than a TextView; as the last lookup it is reported missing
   * only when all seven views before it were found.
   */
  @NonNull
  public final RelativeLayout viewObdDeviceBindDevice;

  /**
   * Parameter order must match the argument order in bind; six parameters share the TextView type,
   * so swapping two compiles but binds the wrong views.
   */
  private ItemObddeviceBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonObdDeviceBindDeviceTag,
      @NonNull TextView textViewObdDeviceBindDeviceVin,
      @NonNull TextView textViewObdDeviceBrandOrBank, @NonNull TextView textViewObdDeviceDeviceCode,
      @NonNull TextView textViewObdDeviceDeviceStatus,
      @NonNull TextView textViewObdDevicePtlShopName, @NonNull TextView textViewObdDeviceRemark,
      @NonNull RelativeLayout viewObdDeviceBindDevice) {
    this.rootView = rootView;
    this.buttonObdDeviceBindDeviceTag = buttonObdDeviceBindDeviceTag;
    this.textViewObdDeviceBindDeviceVin = textViewObdDeviceBindDeviceVin;
    this.textViewObdDeviceBrandOrBank = textViewObdDeviceBrandOrBank;
    this.textViewObdDeviceDeviceCode = textViewObdDeviceDeviceCode;
    this.textViewObdDeviceDeviceStatus = textViewObdDeviceDeviceStatus;
    this.textViewObdDevicePtlShopName = textViewObdDevicePtlShopName;
    this.textViewObdDeviceRemark = textViewObdDeviceRemark;
    this.viewObdDeviceBindDevice = viewObdDeviceBindDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObddeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false for the inflater so that parent only supplies layout parameters; the
    // addView below attaches instead, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_obddevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObddeviceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.button_obdDevice_bindDeviceTag;
      // The generic result is cast to Button on assignment, so a view with this id of another type
      // throws ClassCastException before the null check.
      Button buttonObdDeviceBindDeviceTag = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdDeviceBindDeviceTag == null) {
        break missingId;
      }

      id = R.id.textView_obdDevice_bindDeviceVin;
      TextView textViewObdDeviceBindDeviceVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceBindDeviceVin == null) {
        break missingId;
      }

      id = R.id.textView_obdDevice_brandOrBank;
      TextView textViewObdDeviceBrandOrBank = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceBrandOrBank == null) {
        break missingId;
      }

      id = R.id.textView_obdDevice_deviceCode;
      TextView textViewObdDeviceDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceDeviceCode == null) {
        break missingId;
      }

      id = R.id.textView_obdDevice_deviceStatus;
      TextView textViewObdDeviceDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceDeviceStatus == null) {
        break missingId;
      }

      id = R.id.textView_obdDevice_ptlShopName;
      TextView textViewObdDevicePtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDevicePtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_obdDevice_remark;
      TextView textViewObdDeviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceRemark == null) {
        break missingId;
      }

      id = R.id.view_obdDevice_bindDevice;
      RelativeLayout viewObdDeviceBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewObdDeviceBindDevice == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout comes after all eight lookups, so a wrong root type
      // fails here with ClassCastException.
      return new ItemObddeviceBinding((LinearLayout) rootView, buttonObdDeviceBindDeviceTag,
          textViewObdDeviceBindDeviceVin, textViewObdDeviceBrandOrBank, textViewObdDeviceDeviceCode,
          textViewObdDeviceDeviceStatus, textViewObdDevicePtlShopName, textViewObdDeviceRemark,
          viewObdDeviceBindDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the full resource name, e.g. the one for
    // view_obdDevice_bindDevice when only that container is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

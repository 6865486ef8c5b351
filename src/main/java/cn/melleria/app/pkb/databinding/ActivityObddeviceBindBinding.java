/*
 * Gives typed, final references to fifteen views of the activity_obddevice_bind layout, plus a
 * nested binding for its included navigation layout, all below a LinearLayout root. inflate builds
 * that tree and passes the root to bind. bind checks each required ID in a fixed order, binds the
 * include through BgNavigationBinding, and hands everything to the private constructor. The first
 * ID that cannot be found stops the lookups and becomes a NullPointerException carrying that ID's
 * resource name, so a returned instance never holds a null field. The three fields whose names
 * begin with button are typed as TextView.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityObddeviceBindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so only TextView members are available here. The lookup in bind also
   * accepts a Button at runtime, because Button extends TextView.
   */
  @NonNull
  public final TextView buttonObdDeviceBindBindVehicle;

  @NonNull
  public final TextView buttonObdDeviceBindScanVinNumber;

  @NonNull
  public final TextView buttonObdDeviceBindUnbindReason;

  @NonNull
  public final EditText editTextObdDeviceBindUnbindRemark;

  /**
   * Holds the nested binding for the include, not the include's root View. bind creates it only
   * after that View is found.
   */
  @NonNull
  public final BgNavigationBinding navigationObdDeviceBind;

  @NonNull
  public final ScrollView scrollViewObdDeviceBind;

  @NonNull
  public final TextView textViewObdDeviceBindBindDeviceTag;

  @NonNull
  public final TextView textViewObdDeviceBindBrandOrBank;

  @NonNull
  public final TextView textViewObdDeviceBindDeviceCode;

  @NonNull
  public final TextView textViewObdDeviceBindDeviceStatus;

  /**
   * Filled from the ID textView_obdDevice_bindDeviceVin, whose middle segment differs from this
   * field name. Search the layout for that exact ID when changing it.
   */
  @NonNull
  public final TextView textViewObdDeviceBindDeviceVin;

  @NonNull
  public final TextView textViewObdDeviceBindPtlShopName;

  @NonNull
  public final TextView textViewObdDeviceBindRemark;

  /**
   * This field and the next two expose the container layouts themselves, so a call on one, such as
   * setting visibility, affects everything nested inside it.
   */
  @NonNull
  public final LinearLayout viewObdDeviceBindBgBind;

  @NonNull
  public final LinearLayout viewObdDeviceBindBgUnbind;

  @NonNull
  public final RelativeLayout viewObdDeviceBindBindDevice;

  /**
   * Parameters follow the field order and bind passes them in that order. Ten of them are
   * TextView, so swapping two of those would still compile but wire the wrong views.
   */
  private ActivityObddeviceBindBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonObdDeviceBindBindVehicle,
      @NonNull TextView buttonObdDeviceBindScanVinNumber,
      @NonNull TextView buttonObdDeviceBindUnbindReason,
      @NonNull EditText editTextObdDeviceBindUnbindRemark,
      @NonNull BgNavigationBinding navigationObdDeviceBind,
      @NonNull ScrollView scrollViewObdDeviceBind,
      @NonNull TextView textViewObdDeviceBindBindDeviceTag,
      @NonNull TextView textViewObdDeviceBindBrandOrBank,
      @NonNull TextView textViewObdDeviceBindDeviceCode,
      @NonNull TextView textViewObdDeviceBindDeviceStatus,
      @NonNull TextView textViewObdDeviceBindDeviceVin,
      @NonNull TextView textViewObdDeviceBindPtlShopName,
      @NonNull TextView textViewObdDeviceBindRemark,
      @NonNull LinearLayout viewObdDeviceBindBgBind,
      @NonNull LinearLayout viewObdDeviceBindBgUnbind,
      @NonNull RelativeLayout viewObdDeviceBindBindDevice) {
    this.rootView = rootView;
    this.buttonObdDeviceBindBindVehicle = buttonObdDeviceBindBindVehicle;
    this.buttonObdDeviceBindScanVinNumber = buttonObdDeviceBindScanVinNumber;
    this.buttonObdDeviceBindUnbindReason = buttonObdDeviceBindUnbindReason;
    this.editTextObdDeviceBindUnbindRemark = editTextObdDeviceBindUnbindRemark;
    this.navigationObdDeviceBind = navigationObdDeviceBind;
    this.scrollViewObdDeviceBind = scrollViewObdDeviceBind;
    this.textViewObdDeviceBindBindDeviceTag = textViewObdDeviceBindBindDeviceTag;
    this.textViewObdDeviceBindBrandOrBank = textViewObdDeviceBindBrandOrBank;
    this.textViewObdDeviceBindDeviceCode = textViewObdDeviceBindDeviceCode;
    this.textViewObdDeviceBindDeviceStatus = textViewObdDeviceBindDeviceStatus;
    this.textViewObdDeviceBindDeviceVin = textViewObdDeviceBindDeviceVin;
    this.textViewObdDeviceBindPtlShopName = textViewObdDeviceBindPtlShopName;
    this.textViewObdDeviceBindRemark = textViewObdDeviceBindRemark;
    this.viewObdDeviceBindBgBind = viewObdDeviceBindBgBind;
    this.viewObdDeviceBindBgUnbind = viewObdDeviceBindBgUnbind;
    this.viewObdDeviceBindBindDevice = viewObdDeviceBindBindDevice;
  }

  /**
   * Returns the root that bind cast to LinearLayout, typed so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObddeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObddeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added manually below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_obddevice_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObddeviceBindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view. Lookups
    // stop at the first miss: if both the scroll view and the remark view are absent, only
    // scrollView_obdDeviceBind is reported.
    missingId: {
      id = R.id.button_obdDeviceBind_bindVehicle;
      // The declared type drives the generic return, so a view with this ID that is not a TextView
      // throws ClassCastException before the null check.
      TextView buttonObdDeviceBindBindVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdDeviceBindBindVehicle == null) {
        break missingId;
      }

      id = R.id.button_obdDeviceBind_scanVinNumber;
      TextView buttonObdDeviceBindScanVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdDeviceBindScanVinNumber == null) {
        break missingId;
      }

      id = R.id.button_obdDeviceBind_unbindReason;
      TextView buttonObdDeviceBindUnbindReason = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdDeviceBindUnbindReason == null) {
        break missingId;
      }

      id = R.id.editText_obdDeviceBind_unbindRemark;
      EditText editTextObdDeviceBindUnbindRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextObdDeviceBindUnbindRemark == null) {
        break missingId;
      }

      id = R.id.navigation_obdDeviceBind;
      // The include is looked up as a plain View, then bound. Any exception thrown inside
      // BgNavigationBinding.bind propagates as is and does not pass through this block's error
      // message.
      View navigationObdDeviceBind = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdDeviceBind == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationObdDeviceBind = BgNavigationBinding.bind(navigationObdDeviceBind);

      id = R.id.scrollView_obdDeviceBind;
      ScrollView scrollViewObdDeviceBind = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewObdDeviceBind == null) {
        break missingId;
      }

      id = R.id.textView_obdDeviceBind_bindDeviceTag;
      TextView textViewObdDeviceBindBindDeviceTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceBindBindDeviceTag == null) {
        break missingId;
      }

      id = R.id.textView_obdDeviceBind_brandOrBank;
      TextView textViewObdDeviceBindBrandOrBank = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceBindBrandOrBank == null) {
        break missingId;
      }

      id = R.id.textView_obdDeviceBind_deviceCode;
      TextView textViewObdDeviceBindDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceBindDeviceCode == null) {
        break missingId;
      }

      id = R.id.textView_obdDeviceBind_deviceStatus;
      TextView textViewObdDeviceBindDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceBindDeviceStatus == null) {
        break missingId;
      }

      id = R.id.textView_obdDevice_bindDeviceVin;
      TextView textViewObdDeviceBindDeviceVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceBindDeviceVin == null) {
        break missingId;
      }

      id = R.id.textView_obdDeviceBind_ptlShopName;
      TextView textViewObdDeviceBindPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceBindPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_obdDeviceBind_remark;
      TextView textViewObdDeviceBindRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdDeviceBindRemark == null) {
        break missingId;
      }

      id = R.id.view_obdDeviceBind_bgBind;
      LinearLayout viewObdDeviceBindBgBind = ViewBindings.findChildViewById(rootView, id);
      if (viewObdDeviceBindBgBind == null) {
        break missingId;
      }

      id = R.id.view_obdDeviceBind_bgUnbind;
      LinearLayout viewObdDeviceBindBgUnbind = ViewBindings.findChildViewById(rootView, id);
      if (viewObdDeviceBindBgUnbind == null) {
        break missingId;
      }

      // This is the last of sixteen lookups, so reaching the return means every required reference
      // was found.
      id = R.id.view_obdDeviceBind_bindDevice;
      RelativeLayout viewObdDeviceBindBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewObdDeviceBindBindDevice == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed. A layout whose top element is not a
      // LinearLayout still throws ClassCastException here.
      return new ActivityObddeviceBindBinding((LinearLayout) rootView,
          buttonObdDeviceBindBindVehicle, buttonObdDeviceBindScanVinNumber,
          buttonObdDeviceBindUnbindReason, editTextObdDeviceBindUnbindRemark,
          binding_navigationObdDeviceBind, scrollViewObdDeviceBind,
          textViewObdDeviceBindBindDeviceTag, textViewObdDeviceBindBrandOrBank,
          textViewObdDeviceBindDeviceCode, textViewObdDeviceBindDeviceStatus,
          textViewObdDeviceBindDeviceVin, textViewObdDeviceBindPtlShopName,
          textViewObdDeviceBindRemark, viewObdDeviceBindBgBind, viewObdDeviceBindBgUnbind,
          viewObdDeviceBindBindDevice);
    }
    // getResourceName converts the stored int ID into a package:type/entry string. The exception
    // is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_obdvehicle layout: a LinearLayout root holding two Buttons, seven TextViews, one
 * RelativeLayout and one nested LinearLayout. Each inflate overload inflates that layout and
 * passes its root to bind. bind looks up the eleven children by id in a fixed order; the first one
 * missing ends the search, and a NullPointerException carrying its full resource name is thrown.
 * When all are present, the private constructor stores them in final fields, and getRoot returns
 * the root view passed to bind.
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

public final class ItemObdvehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two Buttons come first both in bind's lookups and in the constructor's parameters, so a
   * missing button is reported before any text view.
   */
  @NonNull
  public final Button buttonObdVehicleCurrentLocation;

  @NonNull
  public final Button buttonObdVehicleTrackBack;

  @NonNull
  public final TextView textViewObdVehicleBrandOrBank;

  @NonNull
  public final TextView textViewObdVehicleDeviceCode;

  @NonNull
  public final TextView textViewObdVehicleDeviceWarningTime;

  @NonNull
  public final TextView textViewObdVehicleDeviceWarningType;

  @NonNull
  public final TextView textViewObdVehiclePtlShopName;

  @NonNull
  public final TextView textViewObdVehicleVehicleStatus;

  @NonNull
  public final TextView textViewObdVehicleVinNumber;

  /**
   * A RelativeLayout and, below it, a LinearLayout container; each is cast to its declared type
   * when bind assigns the lookup result, so changing either container's type in the layout makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout viewObdVehicleDeviceInfor;

  @NonNull
  public final LinearLayout viewObdVehicleVehicleLocation;

  /**
   * Private, so bind is the only caller; the argument order in bind must match this list, since
   * seven parameters share the TextView type and a swap would still compile.
   */
  private ItemObdvehicleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonObdVehicleCurrentLocation, @NonNull Button buttonObdVehicleTrackBack,
      @NonNull TextView textViewObdVehicleBrandOrBank,
      @NonNull TextView textViewObdVehicleDeviceCode,
      @NonNull TextView textViewObdVehicleDeviceWarningTime,
      @NonNull TextView textViewObdVehicleDeviceWarningType,
      @NonNull TextView textViewObdVehiclePtlShopName,
      @NonNull TextView textViewObdVehicleVehicleStatus,
      @NonNull TextView textViewObdVehicleVinNumber,
      @NonNull RelativeLayout viewObdVehicleDeviceInfor,
      @NonNull LinearLayout viewObdVehicleVehicleLocation) {
    this.rootView = rootView;
    this.buttonObdVehicleCurrentLocation = buttonObdVehicleCurrentLocation;
    this.buttonObdVehicleTrackBack = buttonObdVehicleTrackBack;
    this.textViewObdVehicleBrandOrBank = textViewObdVehicleBrandOrBank;
    this.textViewObdVehicleDeviceCode = textViewObdVehicleDeviceCode;
    this.textViewObdVehicleDeviceWarningTime = textViewObdVehicleDeviceWarningTime;
    this.textViewObdVehicleDeviceWarningType = textViewObdVehicleDeviceWarningType;
    this.textViewObdVehiclePtlShopName = textViewObdVehiclePtlShopName;
    this.textViewObdVehicleVehicleStatus = textViewObdVehicleVehicleStatus;
    this.textViewObdVehicleVinNumber = textViewObdVehicleVinNumber;
    this.viewObdVehicleDeviceInfor = viewObdVehicleDeviceInfor;
    this.viewObdVehicleVehicleLocation = viewObdVehicleVehicleLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as LinearLayout, narrowing the View type declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ItemObdvehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout parameters from a container and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObdvehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only to build layout parameters; attach is left false so the
    // addView below is the single place the root is attached.
    View root = inflater.inflate(R.layout.item_obdvehicle, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObdvehicleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported in the exception.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the failing id; if the
    // ninth lookup fails, for instance, it is R.id.textView_obdVehicle_vinNumber.
    missingId: {
      id = R.id.button_obdVehicle_currentLocation;
      Button buttonObdVehicleCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdVehicleCurrentLocation == null) {
        break missingId;
      }

      id = R.id.button_obdVehicle_trackBack;
      Button buttonObdVehicleTrackBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdVehicleTrackBack == null) {
        break missingId;
      }

      id = R.id.textView_obdVehicle_brandOrBank;
      TextView textViewObdVehicleBrandOrBank = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdVehicleBrandOrBank == null) {
        break missingId;
      }

      id = R.id.textView_obdVehicle_deviceCode;
      TextView textViewObdVehicleDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdVehicleDeviceCode == null) {
        break missingId;
      }

      id = R.id.textView_obdVehicle_deviceWarningTime;
      TextView textViewObdVehicleDeviceWarningTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdVehicleDeviceWarningTime == null) {
        break missingId;
      }

      id = R.id.textView_obdVehicle_deviceWarningType;
      TextView textViewObdVehicleDeviceWarningType = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdVehicleDeviceWarningType == null) {
        break missingId;
      }

      id = R.id.textView_obdVehicle_ptlShopName;
      TextView textViewObdVehiclePtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdVehiclePtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_obdVehicle_vehicleStatus;
      TextView textViewObdVehicleVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdVehicleVehicleStatus == null) {
        break missingId;
      }

      id = R.id.textView_obdVehicle_vinNumber;
      TextView textViewObdVehicleVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdVehicleVinNumber == null) {
        break missingId;
      }

      id = R.id.view_obdVehicle_deviceInfor;
      RelativeLayout viewObdVehicleDeviceInfor = ViewBindings.findChildViewById(rootView, id);
      if (viewObdVehicleDeviceInfor == null) {
        break missingId;
      }

      id = R.id.view_obdVehicle_vehicleLocation;
      // The declared LinearLayout type fixes the cast applied to the generic lookup result; it is
      // distinct from the LinearLayout root, which is never looked up by id.
      LinearLayout viewObdVehicleVehicleLocation = ViewBindings.findChildViewById(rootView, id);
      if (viewObdVehicleVehicleLocation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eleven lookups succeed, so a wrong root
      // type surfaces as ClassCastException, not as a missing view.
      return new ItemObdvehicleBinding((LinearLayout) rootView, buttonObdVehicleCurrentLocation,
          buttonObdVehicleTrackBack, textViewObdVehicleBrandOrBank, textViewObdVehicleDeviceCode,
          textViewObdVehicleDeviceWarningTime, textViewObdVehicleDeviceWarningType,
          textViewObdVehiclePtlShopName, textViewObdVehicleVehicleStatus,
          textViewObdVehicleVinNumber, viewObdVehicleDeviceInfor, viewObdVehicleVehicleLocation);
    }
    // For example, "cn.melleria.app.pkb:id/button_obdVehicle_currentLocation" when the first
    // button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle a missing view must catch NullPointerException, even though no null
    // reference is dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

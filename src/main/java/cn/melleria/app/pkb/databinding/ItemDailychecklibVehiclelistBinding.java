package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Holds the views of item_dailychecklib_vehiclelist, one vehicle of a stock check: brand, colour,
 * VIN, check status with its tag image, pledge and vehicle status, and the take-photo and
 * show-photo buttons. The same layout is a list row and the included header of the three vehicle
 * feedback screens; being one layout, those headers hold the two photo buttons too, though only the
 * list rows use them.
 */
public final class ItemDailychecklibVehiclelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewDailyCheckLibTaskVehicleCheckStatusTag;

  @NonNull
  public final TextView textViewDailyCheckLibTaskVehicleBrandName;

  @NonNull
  public final TextView textViewDailyCheckLibTaskVehicleCheckStatus;

  @NonNull
  public final TextView textViewDailyCheckLibTaskVehicleColor;

  @NonNull
  public final TextView textViewDailyCheckLibTaskVehiclePledgeStatusName;

  @NonNull
  public final TextView textViewDailyCheckLibTaskVehicleVehicleStatusName;

  @NonNull
  public final TextView textViewDailyCheckLibTaskVehicleVinNumber;

  @NonNull
  public final TextView tvShowPhoto;

  @NonNull
  public final TextView tvTakePhoto;

  private ItemDailychecklibVehiclelistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewDailyCheckLibTaskVehicleCheckStatusTag,
      @NonNull TextView textViewDailyCheckLibTaskVehicleBrandName,
      @NonNull TextView textViewDailyCheckLibTaskVehicleCheckStatus,
      @NonNull TextView textViewDailyCheckLibTaskVehicleColor,
      @NonNull TextView textViewDailyCheckLibTaskVehiclePledgeStatusName,
      @NonNull TextView textViewDailyCheckLibTaskVehicleVehicleStatusName,
      @NonNull TextView textViewDailyCheckLibTaskVehicleVinNumber, @NonNull TextView tvShowPhoto,
      @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.imageViewDailyCheckLibTaskVehicleCheckStatusTag = imageViewDailyCheckLibTaskVehicleCheckStatusTag;
    this.textViewDailyCheckLibTaskVehicleBrandName = textViewDailyCheckLibTaskVehicleBrandName;
    this.textViewDailyCheckLibTaskVehicleCheckStatus = textViewDailyCheckLibTaskVehicleCheckStatus;
    this.textViewDailyCheckLibTaskVehicleColor = textViewDailyCheckLibTaskVehicleColor;
    this.textViewDailyCheckLibTaskVehiclePledgeStatusName = textViewDailyCheckLibTaskVehiclePledgeStatusName;
    this.textViewDailyCheckLibTaskVehicleVehicleStatusName = textViewDailyCheckLibTaskVehicleVehicleStatusName;
    this.textViewDailyCheckLibTaskVehicleVinNumber = textViewDailyCheckLibTaskVehicleVinNumber;
    this.tvShowPhoto = tvShowPhoto;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailychecklibVehiclelistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailychecklibVehiclelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout root, not the parent, is what bind
    // receives. A list row passes its ListView here only for the layout params.
    View root = inflater.inflate(R.layout.item_dailychecklib_vehiclelist, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailychecklibVehiclelistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, with its id still in id.
    int id;
    missingId: {
      id = R.id.imageView_dailyCheckLibTaskVehicle_checkStatusTag;
      ImageView imageViewDailyCheckLibTaskVehicleCheckStatusTag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDailyCheckLibTaskVehicleCheckStatusTag == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibTaskVehicle_brandName;
      TextView textViewDailyCheckLibTaskVehicleBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibTaskVehicleBrandName == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibTaskVehicle_checkStatus;
      TextView textViewDailyCheckLibTaskVehicleCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibTaskVehicleCheckStatus == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibTaskVehicle_color;
      TextView textViewDailyCheckLibTaskVehicleColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibTaskVehicleColor == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibTaskVehicle_pledgeStatusName;
      TextView textViewDailyCheckLibTaskVehiclePledgeStatusName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibTaskVehiclePledgeStatusName == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibTaskVehicle_vehicleStatusName;
      TextView textViewDailyCheckLibTaskVehicleVehicleStatusName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibTaskVehicleVehicleStatusName == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibTaskVehicle_vinNumber;
      TextView textViewDailyCheckLibTaskVehicleVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibTaskVehicleVinNumber == null) {
        break missingId;
      }

      id = R.id.tv_show_photo;
      // The two photo buttons are plain TextViews with click listeners, not Button widgets.
      TextView tvShowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemDailychecklibVehiclelistBinding((LinearLayout) rootView,
          imageViewDailyCheckLibTaskVehicleCheckStatusTag,
          textViewDailyCheckLibTaskVehicleBrandName, textViewDailyCheckLibTaskVehicleCheckStatus,
          textViewDailyCheckLibTaskVehicleColor, textViewDailyCheckLibTaskVehiclePledgeStatusName,
          textViewDailyCheckLibTaskVehicleVehicleStatusName,
          textViewDailyCheckLibTaskVehicleVinNumber, tvShowPhoto, tvTakePhoto);
    }
    // Only the first missing id is named, in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

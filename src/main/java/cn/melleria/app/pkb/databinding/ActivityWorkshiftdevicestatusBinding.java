/*
 * Wraps the activity_workshiftdevicestatus layout so callers reach its views through typed final
 * fields instead of repeated id lookups. Both inflate overloads end in bind, which looks up every
 * required child in a fixed order and passes them to the private constructor. An instance
 * therefore exists only when all nine children were found. The navigation child is stored as a
 * BgNavigationBinding built from it, and getRoot returns the outer LinearLayout.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * All references are final and set once by the private constructor, so they cannot be reseated
 * after bind succeeds.
 */
public final class ActivityWorkshiftdevicestatusBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; callers get it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonWorkShiftdeviceStatusDamage;

  @NonNull
  public final RelativeLayout buttonWorkShiftdeviceStatusLose;

  @NonNull
  public final RelativeLayout buttonWorkShiftdeviceStatusNormal;

  @NonNull
  public final EditText editTextWorkShiftDeviceStatusRemark;

  @NonNull
  public final ImageView imageViewWorkShiftdeviceStatusDamage;

  @NonNull
  public final ImageView imageViewWorkShiftdeviceStatusLose;

  @NonNull
  public final ImageView imageViewWorkShiftdeviceStatusNormal;

  /**
   * Holds the BgNavigationBinding built from the navigation child, not that child View itself.
   */
  @NonNull
  public final BgNavigationBinding navigationWorkShiftDeviceStatus;

  @NonNull
  public final ScrollView scrollViewWorkShiftDeviceStatus;

  /**
   * Private so that instances come only from bind, which passes each argument only after a
   * successful lookup.
   */
  private ActivityWorkshiftdevicestatusBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonWorkShiftdeviceStatusDamage,
      @NonNull RelativeLayout buttonWorkShiftdeviceStatusLose,
      @NonNull RelativeLayout buttonWorkShiftdeviceStatusNormal,
      @NonNull EditText editTextWorkShiftDeviceStatusRemark,
      @NonNull ImageView imageViewWorkShiftdeviceStatusDamage,
      @NonNull ImageView imageViewWorkShiftdeviceStatusLose,
      @NonNull ImageView imageViewWorkShiftdeviceStatusNormal,
      @NonNull BgNavigationBinding navigationWorkShiftDeviceStatus,
      @NonNull ScrollView scrollViewWorkShiftDeviceStatus) {
    this.rootView = rootView;
    this.buttonWorkShiftdeviceStatusDamage = buttonWorkShiftdeviceStatusDamage;
    this.buttonWorkShiftdeviceStatusLose = buttonWorkShiftdeviceStatusLose;
    this.buttonWorkShiftdeviceStatusNormal = buttonWorkShiftdeviceStatusNormal;
    this.editTextWorkShiftDeviceStatusRemark = editTextWorkShiftDeviceStatusRemark;
    this.imageViewWorkShiftdeviceStatusDamage = imageViewWorkShiftdeviceStatusDamage;
    this.imageViewWorkShiftdeviceStatusLose = imageViewWorkShiftdeviceStatusLose;
    this.imageViewWorkShiftdeviceStatusNormal = imageViewWorkShiftdeviceStatusNormal;
    this.navigationWorkShiftDeviceStatus = navigationWorkShiftDeviceStatus;
    this.scrollViewWorkShiftDeviceStatus = scrollViewWorkShiftDeviceStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no container to derive layout params from, and the root stays
   * detached.
   */
  @NonNull
  public static ActivityWorkshiftdevicestatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkshiftdevicestatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout params; attaching happens in
    // the branch below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_workshiftdevicestatus, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the children either way, so an already attached root with a missing child still
    // ends in the exception from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkshiftdevicestatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the constructor call, leaving id set
    // to the id that failed.
    missingId: {
      // Lookups run in this order and stop at the first missing view; if both the lose button and
      // the remark field are absent, only the lose button's id is reported.
      id = R.id.button_workShiftdeviceStatus_damage;
      RelativeLayout buttonWorkShiftdeviceStatusDamage = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkShiftdeviceStatusDamage == null) {
        break missingId;
      }

      id = R.id.button_workShiftdeviceStatus_lose;
      RelativeLayout buttonWorkShiftdeviceStatusLose = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkShiftdeviceStatusLose == null) {
        break missingId;
      }

      id = R.id.button_workShiftdeviceStatus_normal;
      RelativeLayout buttonWorkShiftdeviceStatusNormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkShiftdeviceStatusNormal == null) {
        break missingId;
      }

      id = R.id.editText_workShiftDeviceStatus_remark;
      EditText editTextWorkShiftDeviceStatusRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextWorkShiftDeviceStatusRemark == null) {
        break missingId;
      }

      id = R.id.imageView_workShiftdeviceStatus_damage;
      ImageView imageViewWorkShiftdeviceStatusDamage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWorkShiftdeviceStatusDamage == null) {
        break missingId;
      }

      id = R.id.imageView_workShiftdeviceStatus_lose;
      ImageView imageViewWorkShiftdeviceStatusLose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWorkShiftdeviceStatusLose == null) {
        break missingId;
      }

      id = R.id.imageView_workShiftdeviceStatus_normal;
      ImageView imageViewWorkShiftdeviceStatusNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWorkShiftdeviceStatusNormal == null) {
        break missingId;
      }

      id = R.id.navigation_workShiftDeviceStatus;
      View navigationWorkShiftDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (navigationWorkShiftDeviceStatus == null) {
        break missingId;
      }
      // The nested binding is built before the scroll view is checked, so an exception from
      // BgNavigationBinding.bind surfaces ahead of a missing scroll view.
      BgNavigationBinding binding_navigationWorkShiftDeviceStatus = BgNavigationBinding.bind(navigationWorkShiftDeviceStatus);

      id = R.id.scrollView_workShiftDeviceStatus;
      ScrollView scrollViewWorkShiftDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWorkShiftDeviceStatus == null) {
        break missingId;
      }

      // The cast needs the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException even though every child was found.
      return new ActivityWorkshiftdevicestatusBinding((LinearLayout) rootView,
          buttonWorkShiftdeviceStatusDamage, buttonWorkShiftdeviceStatusLose,
          buttonWorkShiftdeviceStatusNormal, editTextWorkShiftDeviceStatusRemark,
          imageViewWorkShiftdeviceStatusDamage, imageViewWorkShiftdeviceStatusLose,
          imageViewWorkShiftdeviceStatusNormal, binding_navigationWorkShiftDeviceStatus,
          scrollViewWorkShiftDeviceStatus);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

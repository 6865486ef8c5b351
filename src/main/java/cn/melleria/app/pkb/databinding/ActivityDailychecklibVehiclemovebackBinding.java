/*
 * Gives typed access to the views of the activity_dailychecklib_vehiclemoveback layout. Both
 * inflate methods build the tree from that layout and pass its root to bind. bind looks up each
 * required child by id, wraps the two included sub-layouts in their own binding objects and hands
 * everything to the private constructor. An instance exists only when every listed child was
 * found, so its public fields are never null; otherwise bind throws before anything is built.
 * getRoot returns the top LinearLayout, which the caller places on screen.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityDailychecklibVehiclemovebackBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a layout whose root
   * is another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonDailyCheckLibMoveBackSubmit;

  /**
   * A binding of an included sub-layout, not a View; that sub-layout's own children are reached
   * through it.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewDailyCheckLibMoveBack;

  @NonNull
  public final ListView listviewDailyCheckLibMoveBack;

  @NonNull
  public final BgNavigationBinding navigationDailyCheckLibMoveBack;

  @NonNull
  public final Button textViewDailyCheckLibMoveBackAllSelVehi;

  @NonNull
  public final TextView textViewDailyCheckLibMoveBackVehiTatal;

  @NonNull
  public final LinearLayout viewDailyCheckLibMoveBackBottom;

  private ActivityDailychecklibVehiclemovebackBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonDailyCheckLibMoveBackSubmit,
      @NonNull BgEmptyviewBinding emptyViewDailyCheckLibMoveBack,
      @NonNull ListView listviewDailyCheckLibMoveBack,
      @NonNull BgNavigationBinding navigationDailyCheckLibMoveBack,
      @NonNull Button textViewDailyCheckLibMoveBackAllSelVehi,
      @NonNull TextView textViewDailyCheckLibMoveBackVehiTatal,
      @NonNull LinearLayout viewDailyCheckLibMoveBackBottom) {
    this.rootView = rootView;
    this.buttonDailyCheckLibMoveBackSubmit = buttonDailyCheckLibMoveBackSubmit;
    this.emptyViewDailyCheckLibMoveBack = emptyViewDailyCheckLibMoveBack;
    this.listviewDailyCheckLibMoveBack = listviewDailyCheckLibMoveBack;
    this.navigationDailyCheckLibMoveBack = navigationDailyCheckLibMoveBack;
    this.textViewDailyCheckLibMoveBackAllSelVehi = textViewDailyCheckLibMoveBackAllSelVehi;
    this.textViewDailyCheckLibMoveBackVehiTatal = textViewDailyCheckLibMoveBackVehiTatal;
    this.viewDailyCheckLibMoveBackBottom = viewDailyCheckLibMoveBackBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailychecklibVehiclemovebackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params from the XML are not applied, so a caller that
    // adds the root to a container should use the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailychecklibVehiclemovebackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params resolve against it; attaching is done by hand
    // below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_dailychecklib_vehiclemoveback, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailychecklibVehiclemovebackBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first child not found; with
    // several missing, the earliest in this order is the one reported.
    missingId: {
      id = R.id.button_dailyCheckLibMoveBack_submit;
      RelativeLayout buttonDailyCheckLibMoveBackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDailyCheckLibMoveBackSubmit == null) {
        break missingId;
      }

      id = R.id.emptyView_dailyCheckLibMoveBack;
      View emptyViewDailyCheckLibMoveBack = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDailyCheckLibMoveBack == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then bound by its own class, which checks
      // its own children and can throw before the remaining lookups run.
      BgEmptyviewBinding binding_emptyViewDailyCheckLibMoveBack = BgEmptyviewBinding.bind(emptyViewDailyCheckLibMoveBack);

      id = R.id.listview_dailyCheckLibMoveBack;
      ListView listviewDailyCheckLibMoveBack = ViewBindings.findChildViewById(rootView, id);
      if (listviewDailyCheckLibMoveBack == null) {
        break missingId;
      }

      id = R.id.navigation_dailyCheckLibMoveBack;
      View navigationDailyCheckLibMoveBack = ViewBindings.findChildViewById(rootView, id);
      if (navigationDailyCheckLibMoveBack == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationDailyCheckLibMoveBack = BgNavigationBinding.bind(navigationDailyCheckLibMoveBack);

      id = R.id.textView_dailyCheckLibMoveBack_allSelVehi;
      Button textViewDailyCheckLibMoveBackAllSelVehi = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibMoveBackAllSelVehi == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibMoveBack_vehiTatal;
      TextView textViewDailyCheckLibMoveBackVehiTatal = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibMoveBackVehiTatal == null) {
        break missingId;
      }

      id = R.id.view_dailyCheckLibMoveBack_bottom;
      LinearLayout viewDailyCheckLibMoveBackBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyCheckLibMoveBackBottom == null) {
        break missingId;
      }

      return new ActivityDailychecklibVehiclemovebackBinding((LinearLayout) rootView,
          buttonDailyCheckLibMoveBackSubmit, binding_emptyViewDailyCheckLibMoveBack,
          listviewDailyCheckLibMoveBack, binding_navigationDailyCheckLibMoveBack,
          textViewDailyCheckLibMoveBackAllSelVehi, textViewDailyCheckLibMoveBackVehiTatal,
          viewDailyCheckLibMoveBackBottom);
    }
    // Turns the numeric id into its resource name for the message, so a layout lacking the submit
    // view reports a name ending in id/button_dailyCheckLibMoveBack_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

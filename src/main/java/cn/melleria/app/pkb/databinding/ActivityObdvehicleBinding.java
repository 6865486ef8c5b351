/*
 * Holds the views of the activity_obdvehicle layout: an empty-state include, a list view and a
 * navigation include, with each include wrapped in its own binding. Every instance comes from
 * bind, called directly or after inflate. bind checks the children in a fixed order before it
 * builds the instance, whose references then stay fixed.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityObdvehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewObdVehicleList;

  @NonNull
  public final ListView listviewObdVehicleList;

  @NonNull
  public final BgNavigationBinding navigationObdVehicle;

  private ActivityObdvehicleBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewObdVehicleList,
      @NonNull ListView listviewObdVehicleList, @NonNull BgNavigationBinding navigationObdVehicle) {
    this.rootView = rootView;
    this.emptyViewObdVehicleList = emptyViewObdVehicleList;
    this.listviewObdVehicleList = listviewObdVehicleList;
    this.navigationObdVehicle = navigationObdVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdvehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdvehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_obdvehicle, parent, false);
    // The root is added to parent only on request; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdvehicleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.emptyView_obdVehicleList;
      View emptyViewObdVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewObdVehicleList == null) {
        break missingId;
      }
      // BgEmptyviewBinding.bind runs as soon as the empty view is found, so anything it throws
      // propagates before the list and navigation ids are even checked.
      BgEmptyviewBinding binding_emptyViewObdVehicleList = BgEmptyviewBinding.bind(emptyViewObdVehicleList);

      id = R.id.listview_obdVehicleList;
      ListView listviewObdVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (listviewObdVehicleList == null) {
        break missingId;
      }

      id = R.id.navigation_obdVehicle;
      View navigationObdVehicle = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdVehicle == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationObdVehicle = BgNavigationBinding.bind(navigationObdVehicle);

      return new ActivityObdvehicleBinding((LinearLayout) rootView,
          binding_emptyViewObdVehicleList, listviewObdVehicleList, binding_navigationObdVehicle);
    }
    // For example, if the empty view and the list are present but the navigation view is absent,
    // id still holds navigation_obdVehicle here, so the message ends in that resource's full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_workstation_allothis layout as three required children: a list plus an
 * empty-view child and a navigation child, which are stored as BgEmptyviewBinding and
 * BgNavigationBinding. Both inflate overloads end in bind, which looks the children up in order
 * and builds the instance only if all are present. Otherwise it throws naming the first missing
 * id.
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

public final class ActivityWorkstationAllothisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the BgEmptyviewBinding wrapping the empty-view child rather than the View itself.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewWorkStationAllotHisList;

  @NonNull
  public final ListView listviewWorkStationAllotHisList;

  @NonNull
  public final BgNavigationBinding navigationWorkStationAllotHisList;

  /**
   * Private; bind calls it only after every lookup returned a view.
   */
  private ActivityWorkstationAllothisBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewWorkStationAllotHisList,
      @NonNull ListView listviewWorkStationAllotHisList,
      @NonNull BgNavigationBinding navigationWorkStationAllotHisList) {
    this.rootView = rootView;
    this.emptyViewWorkStationAllotHisList = emptyViewWorkStationAllotHisList;
    this.listviewWorkStationAllotHisList = listviewWorkStationAllotHisList;
    this.navigationWorkStationAllotHisList = navigationWorkStationAllotHisList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkstationAllothisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkstationAllothisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the branch below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_workstation_allothis, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkstationAllothisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the error path, leaving id set to the missing
    // view's id.
    missingId: {
      id = R.id.emptyView_workStationAllotHisList;
      View emptyViewWorkStationAllotHisList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewWorkStationAllotHisList == null) {
        break missingId;
      }
      // Built before the list lookup, so an exception from BgEmptyviewBinding.bind surfaces before
      // a missing list is reported.
      BgEmptyviewBinding binding_emptyViewWorkStationAllotHisList = BgEmptyviewBinding.bind(emptyViewWorkStationAllotHisList);

      id = R.id.listview_workStationAllotHisList;
      ListView listviewWorkStationAllotHisList = ViewBindings.findChildViewById(rootView, id);
      if (listviewWorkStationAllotHisList == null) {
        break missingId;
      }

      // Checked last; if both this child and the list are absent, only the list's id is reported.
      id = R.id.navigation_workStationAllotHisList;
      View navigationWorkStationAllotHisList = ViewBindings.findChildViewById(rootView, id);
      if (navigationWorkStationAllotHisList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationWorkStationAllotHisList = BgNavigationBinding.bind(navigationWorkStationAllotHisList);

      // Throws ClassCastException unless the root given to bind is a LinearLayout.
      return new ActivityWorkstationAllothisBinding((LinearLayout) rootView,
          binding_emptyViewWorkStationAllotHisList, listviewWorkStationAllotHisList,
          binding_navigationWorkStationAllotHisList);
    }
    // getResourceName converts the failed id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

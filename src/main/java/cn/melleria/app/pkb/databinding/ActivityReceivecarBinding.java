/*
 * Binds the activity_receivecar layout, made of an empty-state include, a ListView and a
 * navigation include. inflate builds the tree and calls bind, which looks each child up by id in
 * turn, wraps the two includes in their own binding classes, and returns an instance only once
 * every lookup succeeded; otherwise it throws naming the first missing id.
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

public final class ActivityReceivecarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapped in BgEmptyviewBinding so callers reach the included layout's children through it.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewReceiveCar;

  @NonNull
  public final ListView listviewReceiveCarList;

  @NonNull
  public final BgNavigationBinding navigationReceiveCarList;

  private ActivityReceivecarBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewReceiveCar, @NonNull ListView listviewReceiveCarList,
      @NonNull BgNavigationBinding navigationReceiveCarList) {
    this.rootView = rootView;
    this.emptyViewReceiveCar = emptyViewReceiveCar;
    this.listviewReceiveCarList = listviewReceiveCarList;
    this.navigationReceiveCarList = navigationReceiveCarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivecarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivecarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false gives root params suited to parent without
    // attaching it; the attach happens below.
    View root = inflater.inflate(R.layout.activity_receivecar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivecarBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before every lookup, so after a break it identifies exactly the view that
    // was not found.
    missingId: {
      id = R.id.emptyView_receiveCar;
      // findChildViewById searches beneath rootView, not rootView itself, so the id must sit on a
      // descendant.
      View emptyViewReceiveCar = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewReceiveCar == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewReceiveCar = BgEmptyviewBinding.bind(emptyViewReceiveCar);

      id = R.id.listview_receiveCarList;
      ListView listviewReceiveCarList = ViewBindings.findChildViewById(rootView, id);
      if (listviewReceiveCarList == null) {
        break missingId;
      }

      id = R.id.navigation_receiveCarList;
      View navigationReceiveCarList = ViewBindings.findChildViewById(rootView, id);
      if (navigationReceiveCarList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationReceiveCarList = BgNavigationBinding.bind(navigationReceiveCarList);

      // Every argument here passed its null check; the LinearLayout cast is the only remaining way
      // this can fail.
      return new ActivityReceivecarBinding((LinearLayout) rootView, binding_emptyViewReceiveCar,
          listviewReceiveCarList, binding_navigationReceiveCarList);
    }
    // For example "Missing required view with ID:
    // cn.melleria.app.pkb:id/navigation_receiveCarList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

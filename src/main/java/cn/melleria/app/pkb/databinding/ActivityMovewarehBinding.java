/*
 * Gives typed access to three required parts of the activity_movewareh layout: an included
 * empty-view layout, a ListView and an included navigation layout. inflate builds the tree and
 * defers to bind. bind looks up each part by ID in order, binds both includes through their own
 * binding classes, and stores the results in final fields through the private constructor. A
 * missing part makes bind throw instead of returning.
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

public final class ActivityMovewarehBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewMoveWarehList;

  @NonNull
  public final ListView listviewMoveWarehList;

  @NonNull
  public final BgNavigationBinding navigationMoveWarehList;

  private ActivityMovewarehBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewMoveWarehList,
      @NonNull ListView listviewMoveWarehList,
      @NonNull BgNavigationBinding navigationMoveWarehList) {
    this.rootView = rootView;
    this.emptyViewMoveWarehList = emptyViewMoveWarehList;
    this.listviewMoveWarehList = listviewMoveWarehList;
    this.navigationMoveWarehList = navigationMoveWarehList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovewarehBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovewarehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the root afterwards keeps attachment in one
    // place. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_movewareh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovewarehBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id holding the first ID not found, checked in the order empty view, list,
    // navigation. If only the navigation include is missing, the message names
    // navigation_moveWarehList.
    missingId: {
      id = R.id.emptyView_moveWarehList;
      View emptyViewMoveWarehList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMoveWarehList == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewMoveWarehList = BgEmptyviewBinding.bind(emptyViewMoveWarehList);

      id = R.id.listview_moveWarehList;
      // The assigned type fixes the generic result, so a view with this ID that is not a ListView
      // throws ClassCastException.
      ListView listviewMoveWarehList = ViewBindings.findChildViewById(rootView, id);
      if (listviewMoveWarehList == null) {
        break missingId;
      }

      id = R.id.navigation_moveWarehList;
      View navigationMoveWarehList = ViewBindings.findChildViewById(rootView, id);
      if (navigationMoveWarehList == null) {
        break missingId;
      }
      // The navigation include is bound only after its root View is found. Any exception from
      // BgNavigationBinding.bind propagates unchanged, outside this block's message.
      BgNavigationBinding binding_navigationMoveWarehList = BgNavigationBinding.bind(navigationMoveWarehList);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMovewarehBinding((LinearLayout) rootView, binding_emptyViewMoveWarehList,
          listviewMoveWarehList, binding_navigationMoveWarehList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

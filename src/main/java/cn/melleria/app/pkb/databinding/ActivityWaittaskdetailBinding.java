/*
 * Gives typed access to the activity_waittaskdetail layout. It has the same shape as the wait-task
 * binding: a ListView plus empty-view and navigation sub-views, each wrapped in its own binding
 * class. inflate creates the hierarchy and calls bind. bind checks each child in order and fails
 * with the resource name of the first one missing.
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

/**
 * 操作待办任务详情的界面布局类
 */
public final class ActivityWaittaskdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewWaitTaskDetail;

  @NonNull
  public final ListView listViewWaitTaskDetail;

  @NonNull
  public final BgNavigationBinding navigationWaitTaskDetail;

  /**
   * Called only from bind after all three lookups succeed, so no stored reference is null.
   */
  private ActivityWaittaskdetailBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewWaitTaskDetail,
      @NonNull ListView listViewWaitTaskDetail,
      @NonNull BgNavigationBinding navigationWaitTaskDetail) {
    this.rootView = rootView;
    this.emptyViewWaitTaskDetail = emptyViewWaitTaskDetail;
    this.listViewWaitTaskDetail = listViewWaitTaskDetail;
    this.navigationWaitTaskDetail = navigationWaitTaskDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaittaskdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaittaskdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attachment happens by hand below. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_waittaskdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaittaskdetailBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing breaks out and its id is reported.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the code after the block name the missing
      // view. Example: a layout without listView_waitTaskDetail yields a message ending in
      // id/listView_waitTaskDetail.
      id = R.id.emptyView_waitTaskDetail;
      View emptyViewWaitTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewWaitTaskDetail == null) {
        break missingId;
      }
      // Runs before the list lookup, so a fault inside the empty-view sub-view surfaces first.
      BgEmptyviewBinding binding_emptyViewWaitTaskDetail = BgEmptyviewBinding.bind(emptyViewWaitTaskDetail);

      id = R.id.listView_waitTaskDetail;
      ListView listViewWaitTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (listViewWaitTaskDetail == null) {
        break missingId;
      }

      id = R.id.navigation_waitTaskDetail;
      View navigationWaitTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationWaitTaskDetail == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationWaitTaskDetail = BgNavigationBinding.bind(navigationWaitTaskDetail);

      // The cast to LinearLayout happens only after every child is found; any other root type
      // throws ClassCastException here.
      return new ActivityWaittaskdetailBinding((LinearLayout) rootView,
          binding_emptyViewWaitTaskDetail, listViewWaitTaskDetail,
          binding_navigationWaitTaskDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

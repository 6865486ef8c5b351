/*
 * Gives typed access to the activity_waittask layout. bind finds a ListView plus two sub-views,
 * wrapped by BgEmptyviewBinding and BgNavigationBinding, and stores them in final fields. The
 * inflate methods build the hierarchy and delegate to bind, which throws if any child is missing.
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
 * 操作待办任务的界面布局类
 */
public final class ActivityWaittaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object for the empty-view sub-view, not the view itself; reach its container
   * through its getRoot.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewWaitTask;

  @NonNull
  public final ListView listViewWaitTask;

  @NonNull
  public final BgNavigationBinding navigationWaitTask;

  private ActivityWaittaskBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewWaitTask, @NonNull ListView listViewWaitTask,
      @NonNull BgNavigationBinding navigationWaitTask) {
    this.rootView = rootView;
    this.emptyViewWaitTask = emptyViewWaitTask;
    this.listViewWaitTask = listViewWaitTask;
    this.navigationWaitTask = navigationWaitTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaittaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaittaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the new root instead of parent; if attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_waittask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaittaskBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing breaks out and its id is reported.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the failing id in place. The empty view is
      // checked first, and its nested bind may throw before the list is checked.
      id = R.id.emptyView_waitTask;
      View emptyViewWaitTask = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewWaitTask == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewWaitTask = BgEmptyviewBinding.bind(emptyViewWaitTask);

      id = R.id.listView_waitTask;
      ListView listViewWaitTask = ViewBindings.findChildViewById(rootView, id);
      if (listViewWaitTask == null) {
        break missingId;
      }

      id = R.id.navigation_waitTask;
      View navigationWaitTask = ViewBindings.findChildViewById(rootView, id);
      if (navigationWaitTask == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationWaitTask = BgNavigationBinding.bind(navigationWaitTask);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityWaittaskBinding((LinearLayout) rootView, binding_emptyViewWaitTask,
          listViewWaitTask, binding_navigationWaitTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_patrolwareh layout to non-null fields: a LinearLayout root holding a
 * TextView, a NoSwipeListView and a navigation view wrapped as BgNavigationBinding. inflate
 * inflates the layout and calls bind, and bind resolves the three views in order or throws naming
 * the first missing id.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.view.NoSwipeListView;

public final class ActivityPatrolwarehBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonPatrolWarehListAll;

  /**
   * Typed as NoSwipeListView, so bind casts the found view to that class, and a plain ListView
   * under this id would throw ClassCastException.
   */
  @NonNull
  public final NoSwipeListView listviewPatrolWarehList;

  @NonNull
  public final BgNavigationBinding navigationPatrolWarehList;

  private ActivityPatrolwarehBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonPatrolWarehListAll,
      @NonNull NoSwipeListView listviewPatrolWarehList,
      @NonNull BgNavigationBinding navigationPatrolWarehList) {
    this.rootView = rootView;
    this.buttonPatrolWarehListAll = buttonPatrolWarehListAll;
    this.listviewPatrolWarehList = listviewPatrolWarehList;
    this.navigationPatrolWarehList = navigationPatrolWarehList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatrolwarehBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatrolwarehBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_patrolwareh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatrolwarehBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.button_patrolWarehList_all;
      TextView buttonPatrolWarehListAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolWarehListAll == null) {
        break missingId;
      }

      id = R.id.listview_patrolWarehList;
      NoSwipeListView listviewPatrolWarehList = ViewBindings.findChildViewById(rootView, id);
      if (listviewPatrolWarehList == null) {
        break missingId;
      }

      id = R.id.navigation_patrolWarehList;
      View navigationPatrolWarehList = ViewBindings.findChildViewById(rootView, id);
      if (navigationPatrolWarehList == null) {
        break missingId;
      }
      // The navigation lookup comes last, so its nested bind runs only after the TextView and the
      // list were both found.
      BgNavigationBinding binding_navigationPatrolWarehList = BgNavigationBinding.bind(navigationPatrolWarehList);

      return new ActivityPatrolwarehBinding((LinearLayout) rootView, buttonPatrolWarehListAll,
          listviewPatrolWarehList, binding_navigationPatrolWarehList);
    }
    // For example, with the TextView and list present but navigation_patrolWarehList absent, id
    // still holds that navigation id here and the message ends in id/navigation_patrolWarehList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

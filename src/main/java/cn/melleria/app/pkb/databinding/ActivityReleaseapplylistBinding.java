/*
 * Gives typed access to the activity_releaseapplylist layout: a LinearLayout root holding a
 * ListView plus included empty-state and navigation layouts, each of which is exposed through its
 * own binding object. inflate passes the new tree to bind, which checks the three children in the
 * order emptyView, listview, navigation. The instance is built only when all three exist;
 * otherwise a NullPointerException names the first missing id.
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

public final class ActivityReleaseapplylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewReleaseApplyList;

  @NonNull
  public final ListView listviewReleaseApplyList;

  @NonNull
  public final BgNavigationBinding navigationReleaseApplyList;

  private ActivityReleaseapplylistBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewReleaseApplyList,
      @NonNull ListView listviewReleaseApplyList,
      @NonNull BgNavigationBinding navigationReleaseApplyList) {
    this.rootView = rootView;
    this.emptyViewReleaseApplyList = emptyViewReleaseApplyList;
    this.listviewReleaseApplyList = listviewReleaseApplyList;
    this.navigationReleaseApplyList = navigationReleaseApplyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseapplylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseapplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching happens just below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_releaseapplylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseapplylistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that the error path after the block can name the
      // child that failed.
      id = R.id.emptyView_releaseApplyList;
      View emptyViewReleaseApplyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewReleaseApplyList == null) {
        break missingId;
      }
      // The empty-state child is wrapped in its own binding right away, so its inner views are
      // reached through emptyViewReleaseApplyList and need no separate lookups here.
      BgEmptyviewBinding binding_emptyViewReleaseApplyList = BgEmptyviewBinding.bind(emptyViewReleaseApplyList);

      id = R.id.listview_releaseApplyList;
      ListView listviewReleaseApplyList = ViewBindings.findChildViewById(rootView, id);
      if (listviewReleaseApplyList == null) {
        break missingId;
      }

      id = R.id.navigation_releaseApplyList;
      View navigationReleaseApplyList = ViewBindings.findChildViewById(rootView, id);
      if (navigationReleaseApplyList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationReleaseApplyList = BgNavigationBinding.bind(navigationReleaseApplyList);

      // Runs only after all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityReleaseapplylistBinding((LinearLayout) rootView,
          binding_emptyViewReleaseApplyList, listviewReleaseApplyList,
          binding_navigationReleaseApplyList);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message, e.g. cn.melleria.app.pkb:id/listview_releaseApplyList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

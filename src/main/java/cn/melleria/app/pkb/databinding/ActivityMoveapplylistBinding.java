/*
 * Binds the activity_moveapplylist layout, a LinearLayout root, to a ListView plus two included
 * layouts, an empty view and a navigation bar, each wrapped in its own nested binding. inflate
 * builds the tree and passes it to bind. bind looks up the empty view, the list and the bar in
 * that order, binding each include as soon as its root is found. It throws, naming the first id it
 * cannot find, rather than returning a partial binding.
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

public final class ActivityMoveapplylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding of the included empty-view layout. bind creates it from the view found under
   * emptyView_moveApplyList, so callers reach its children through this field.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewMoveApplyList;

  @NonNull
  public final ListView listviewMoveApplyList;

  /**
   * Like the empty view, this field is a nested binding, built from the root found under
   * navigation_moveApplyList.
   */
  @NonNull
  public final BgNavigationBinding navigationMoveApplyList;

  private ActivityMoveapplylistBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewMoveApplyList,
      @NonNull ListView listviewMoveApplyList,
      @NonNull BgNavigationBinding navigationMoveApplyList) {
    this.rootView = rootView;
    this.emptyViewMoveApplyList = emptyViewMoveApplyList;
    this.listviewMoveApplyList = listviewMoveApplyList;
    this.navigationMoveApplyList = navigationMoveApplyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveapplylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveapplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params, and attaching is done by hand below. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_moveapplylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveapplylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.emptyView_moveApplyList;
      View emptyViewMoveApplyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMoveApplyList == null) {
        break missingId;
      }
      // The empty view is bound before the list is looked up. Any failure raised by this nested
      // bind therefore comes before a missing listview_moveApplyList could be reported.
      BgEmptyviewBinding binding_emptyViewMoveApplyList = BgEmptyviewBinding.bind(emptyViewMoveApplyList);

      id = R.id.listview_moveApplyList;
      ListView listviewMoveApplyList = ViewBindings.findChildViewById(rootView, id);
      if (listviewMoveApplyList == null) {
        break missingId;
      }

      id = R.id.navigation_moveApplyList;
      View navigationMoveApplyList = ViewBindings.findChildViewById(rootView, id);
      if (navigationMoveApplyList == null) {
        break missingId;
      }
      // Bound last, right after its root is found, so every lookup in this layout has already
      // succeeded when the nested bind runs.
      BgNavigationBinding binding_navigationMoveApplyList = BgNavigationBinding.bind(navigationMoveApplyList);

      // The cast needs the layout root to be a LinearLayout. Both nested bindings, not their root
      // views, are passed in, in the same order as the constructor's parameters.
      return new ActivityMoveapplylistBinding((LinearLayout) rootView, 
          binding_emptyViewMoveApplyList, listviewMoveApplyList, binding_navigationMoveApplyList);
    }
    // Reports the first id not found, for example cn.melleria.app.pkb:id/emptyView_moveApplyList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

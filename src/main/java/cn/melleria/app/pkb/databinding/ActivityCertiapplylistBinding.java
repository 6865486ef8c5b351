/*
 * Binds the activity_certiapplylist layout. inflate builds the tree, and bind looks up three
 * children in order, turning the empty-view and navigation includes into their own nested bindings
 * before the private constructor stores them. If any of the three IDs is absent, bind throws a
 * NullPointerException naming the first one missing, so a returned instance always has all fields
 * set.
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

public final class ActivityCertiapplylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included empty-view layout, whose views are reached through its own
   * fields.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewCertiApplyList;

  @NonNull
  public final ListView listviewCertiApplyList;

  @NonNull
  public final BgNavigationBinding navigationCertiApplyList;

  private ActivityCertiapplylistBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewCertiApplyList,
      @NonNull ListView listviewCertiApplyList,
      @NonNull BgNavigationBinding navigationCertiApplyList) {
    this.rootView = rootView;
    this.emptyViewCertiApplyList = emptyViewCertiApplyList;
    this.listviewCertiApplyList = listviewCertiApplyList;
    this.navigationCertiApplyList = navigationCertiApplyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertiapplylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertiapplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is handled by the next lines, and a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_certiapplylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertiapplylistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.emptyView_certiApplyList;
      View emptyViewCertiApplyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewCertiApplyList == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups; if a later ID is missing, this nested
      // binding is dropped along with the throw.
      BgEmptyviewBinding binding_emptyViewCertiApplyList = BgEmptyviewBinding.bind(emptyViewCertiApplyList);

      id = R.id.listview_certiApplyList;
      ListView listviewCertiApplyList = ViewBindings.findChildViewById(rootView, id);
      if (listviewCertiApplyList == null) {
        break missingId;
      }

      id = R.id.navigation_certiApplyList;
      View navigationCertiApplyList = ViewBindings.findChildViewById(rootView, id);
      if (navigationCertiApplyList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationCertiApplyList = BgNavigationBinding.bind(navigationCertiApplyList);

      // The cast requires the layout root to be a LinearLayout; otherwise ClassCastException
      // follows here.
      return new ActivityCertiapplylistBinding((LinearLayout) rootView,
          binding_emptyViewCertiApplyList, listviewCertiApplyList,
          binding_navigationCertiApplyList);
    }
    // For example, with listview_certiApplyList absent, the message ends with
    // "id/listview_certiApplyList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps typed references to the three children of the activity_lendkeyapplylist layout. Two of
 * those children are themselves wrapped in nested bindings: an empty-state child in a
 * BgEmptyviewBinding and a navigation child in a BgNavigationBinding. inflate builds the layout
 * and optionally attaches it, then hands the root to bind. bind checks each lookup against null in
 * order and throws with the first missing ID.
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

public final class ActivityLendkeyapplylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the empty-state child, not the child view itself. Callers reach its inner
   * views through this object.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewLendKeyApplyList;

  @NonNull
  public final ListView listviewLendKeyApplyList;

  @NonNull
  public final BgNavigationBinding navigationLendKeyApplyList;

  /**
   * Called only by bind, after all three lookups have succeeded.
   */
  private ActivityLendkeyapplylistBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewLendKeyApplyList,
      @NonNull ListView listviewLendKeyApplyList,
      @NonNull BgNavigationBinding navigationLendKeyApplyList) {
    this.rootView = rootView;
    this.emptyViewLendKeyApplyList = emptyViewLendKeyApplyList;
    this.listviewLendKeyApplyList = listviewLendKeyApplyList;
    this.navigationLendKeyApplyList = navigationLendKeyApplyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLendkeyapplylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLendkeyapplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply LayoutParams for the root. Attaching happens
    // below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lendkeyapplylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the empty-state view, the list, and the navigation view, in that order. If both the
   * list and the navigation view are absent, the message names listview_lendKeyApplyList.
   */
  @NonNull
  public static ActivityLendkeyapplylistBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.emptyView_lendKeyApplyList;
      View emptyViewLendKeyApplyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLendKeyApplyList == null) {
        break missingId;
      }
      // Runs only after the null check above, so BgEmptyviewBinding.bind never receives a null
      // view from here.
      BgEmptyviewBinding binding_emptyViewLendKeyApplyList = BgEmptyviewBinding.bind(emptyViewLendKeyApplyList);

      id = R.id.listview_lendKeyApplyList;
      ListView listviewLendKeyApplyList = ViewBindings.findChildViewById(rootView, id);
      if (listviewLendKeyApplyList == null) {
        break missingId;
      }

      id = R.id.navigation_lendKeyApplyList;
      View navigationLendKeyApplyList = ViewBindings.findChildViewById(rootView, id);
      if (navigationLendKeyApplyList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationLendKeyApplyList = BgNavigationBinding.bind(navigationLendKeyApplyList);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLendkeyapplylistBinding((LinearLayout) rootView,
          binding_emptyViewLendKeyApplyList, listviewLendKeyApplyList,
          binding_navigationLendKeyApplyList);
    }
    // id holds the ID whose lookup failed, and getResourceName turns it into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_site_inspection layout, rooted in a RelativeLayout, to typed fields. These
 * are two RelativeLayouts, a ListView, and nested bindings for an included empty view and
 * navigation view. inflate inflates the layout unattached, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the five ids in order, builds the two nested bindings
 * once their views are found, and throws a NullPointerException naming the first missing id.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivitySiteInspectionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout. bind casts the given root to that type, so another
   * root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomViewDailyCheckLibUnitNewList;

  /**
   * Shares its RelativeLayout type with the field above. The constructor call in bind must keep
   * these two arguments in parameter order, or the compiler cannot catch a swap.
   */
  @NonNull
  public final RelativeLayout buttonDailyCheckLibUnitNewListMergeTask;

  @NonNull
  public final BgEmptyviewBinding emptyViewDailyCheckLibUnitNewList;

  @NonNull
  public final ListView listviewDailyCheckLibUnitNewList;

  @NonNull
  public final BgNavigationBinding navigationDailyCheckLibUnitNewList;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so every argument is
   * non-null.
   */
  private ActivitySiteInspectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomViewDailyCheckLibUnitNewList,
      @NonNull RelativeLayout buttonDailyCheckLibUnitNewListMergeTask,
      @NonNull BgEmptyviewBinding emptyViewDailyCheckLibUnitNewList,
      @NonNull ListView listviewDailyCheckLibUnitNewList,
      @NonNull BgNavigationBinding navigationDailyCheckLibUnitNewList) {
    this.rootView = rootView;
    this.bottomViewDailyCheckLibUnitNewList = bottomViewDailyCheckLibUnitNewList;
    this.buttonDailyCheckLibUnitNewListMergeTask = buttonDailyCheckLibUnitNewListMergeTask;
    this.emptyViewDailyCheckLibUnitNewList = emptyViewDailyCheckLibUnitNewList;
    this.listviewDailyCheckLibUnitNewList = listviewDailyCheckLibUnitNewList;
    this.navigationDailyCheckLibUnitNewList = navigationDailyCheckLibUnitNewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than the parent. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_site_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteInspectionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Lookups stop at the first miss. For example, with both the merge-task button and the list
      // absent, id is left as R.id.button_dailyCheckLibUnitNewList_mergeTask and only that name is
      // reported.
      id = R.id.bottomView_dailyCheckLibUnitNewList;
      RelativeLayout bottomViewDailyCheckLibUnitNewList = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewDailyCheckLibUnitNewList == null) {
        break missingId;
      }

      id = R.id.button_dailyCheckLibUnitNewList_mergeTask;
      RelativeLayout buttonDailyCheckLibUnitNewListMergeTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonDailyCheckLibUnitNewListMergeTask == null) {
        break missingId;
      }

      id = R.id.emptyView_dailyCheckLibUnitNewList;
      View emptyViewDailyCheckLibUnitNewList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDailyCheckLibUnitNewList == null) {
        break missingId;
      }
      // Built only after the include's view was found. The navigation include below is handled the
      // same way with BgNavigationBinding.bind.
      BgEmptyviewBinding binding_emptyViewDailyCheckLibUnitNewList = BgEmptyviewBinding.bind(emptyViewDailyCheckLibUnitNewList);

      id = R.id.listview_dailyCheckLibUnitNewList;
      ListView listviewDailyCheckLibUnitNewList = ViewBindings.findChildViewById(rootView, id);
      if (listviewDailyCheckLibUnitNewList == null) {
        break missingId;
      }

      id = R.id.navigation_dailyCheckLibUnitNewList;
      View navigationDailyCheckLibUnitNewList = ViewBindings.findChildViewById(rootView, id);
      if (navigationDailyCheckLibUnitNewList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationDailyCheckLibUnitNewList = BgNavigationBinding.bind(navigationDailyCheckLibUnitNewList);

      return new ActivitySiteInspectionBinding((RelativeLayout) rootView,
          bottomViewDailyCheckLibUnitNewList, buttonDailyCheckLibUnitNewListMergeTask,
          binding_emptyViewDailyCheckLibUnitNewList, listviewDailyCheckLibUnitNewList,
          binding_navigationDailyCheckLibUnitNewList);
    }
    // Converts the id kept from the failed lookup into its resource name, ending in id/ and the
    // entry name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

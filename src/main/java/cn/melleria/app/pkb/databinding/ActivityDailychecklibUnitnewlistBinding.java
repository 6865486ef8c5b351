/*
 * Gives typed access to the views of the activity_dailychecklib_unitnewlist layout, whose root is
 * a RelativeLayout. Its five children are held as follows: two RelativeLayouts and a ListView are
 * stored as found, and two more are wrapped in BgEmptyviewBinding and BgNavigationBinding. inflate
 * builds the tree from the layout resource and delegates to bind. bind looks up each child by id
 * in alphabetical order and returns only when all five exist; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class ActivityDailychecklibUnitnewlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as RelativeLayout, so the view carrying bottomView_dailyCheckLibUnitNewList must be a
   * RelativeLayout or subclass, or bind fails with ClassCastException at the lookup.
   */
  @NonNull
  public final RelativeLayout bottomViewDailyCheckLibUnitNewList;

  /**
   * Also a RelativeLayout, not a Button, so any click handling for the id
   * button_dailyCheckLibUnitNewList_mergeTask is attached to this container.
   */
  @NonNull
  public final RelativeLayout buttonDailyCheckLibUnitNewListMergeTask;

  /**
   * Only the two nested bindings are built from their views inside bind; the other three fields
   * hold the looked-up views directly.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewDailyCheckLibUnitNewList;

  @NonNull
  public final ListView listviewDailyCheckLibUnitNewList;

  @NonNull
  public final BgNavigationBinding navigationDailyCheckLibUnitNewList;

  private ActivityDailychecklibUnitnewlistBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityDailychecklibUnitnewlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailychecklibUnitnewlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches separately when asked, so root is always the
    // RelativeLayout from the layout and never the parent. parent may be null only when
    // attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_dailychecklib_unitnewlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailychecklibUnitnewlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any of the five null checks skip straight to the error path with id left at
    // the failing lookup. For example, if bottomView exists but the merge-task view does not, id
    // ends as R.id.button_dailyCheckLibUnitNewList_mergeTask.
    missingId: {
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
      // The empty view is wrapped only after its lookup succeeds; the raw view is not kept, and
      // only the nested binding reaches the constructor.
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

      // The cast ties this binding to a RelativeLayout root; the constructor arguments follow the
      // same alphabetical order as the lookups and fields.
      return new ActivityDailychecklibUnitnewlistBinding((RelativeLayout) rootView,
          bottomViewDailyCheckLibUnitNewList, buttonDailyCheckLibUnitNewListMergeTask,
          binding_emptyViewDailyCheckLibUnitNewList, listviewDailyCheckLibUnitNewList,
          binding_navigationDailyCheckLibUnitNewList);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // identifies the view by name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

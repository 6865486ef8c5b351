/*
 * Binds the activity_dailychecklib_tasklist layout: a list view plus two included layouts, an
 * empty view and a navigation bar, each exposed through its own nested binding. The inflate
 * overloads inflate the layout and end in bind; bind resolves the three ids in a fixed order. It
 * builds the holder only when all three are present and otherwise throws, naming the first missing
 * id.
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

public final class ActivityDailychecklibTasklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included empty-view layout, built in bind from the view found under
   * this id.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewDailyCheckLibTaskList;

  @NonNull
  public final ListView listviewDailyCheckLibTaskList;

  @NonNull
  public final BgNavigationBinding navigationDailyCheckLibTaskList;

  private ActivityDailychecklibTasklistBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewDailyCheckLibTaskList,
      @NonNull ListView listviewDailyCheckLibTaskList,
      @NonNull BgNavigationBinding navigationDailyCheckLibTaskList) {
    this.rootView = rootView;
    this.emptyViewDailyCheckLibTaskList = emptyViewDailyCheckLibTaskList;
    this.listviewDailyCheckLibTaskList = listviewDailyCheckLibTaskList;
    this.navigationDailyCheckLibTaskList = navigationDailyCheckLibTaskList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailychecklibTasklistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must attach or set the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailychecklibTasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dailychecklib_tasklist, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly, and it happens
    // before bind can throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailychecklibTasklistBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.emptyView_dailyCheckLibTaskList;
      // Found as a plain View and bound with BgEmptyviewBinding.bind straight away, so the include
      // is bound before the list view is looked up.
      View emptyViewDailyCheckLibTaskList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDailyCheckLibTaskList == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewDailyCheckLibTaskList = BgEmptyviewBinding.bind(emptyViewDailyCheckLibTaskList);

      id = R.id.listview_dailyCheckLibTaskList;
      ListView listviewDailyCheckLibTaskList = ViewBindings.findChildViewById(rootView, id);
      if (listviewDailyCheckLibTaskList == null) {
        break missingId;
      }

      id = R.id.navigation_dailyCheckLibTaskList;
      View navigationDailyCheckLibTaskList = ViewBindings.findChildViewById(rootView, id);
      if (navigationDailyCheckLibTaskList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationDailyCheckLibTaskList = BgNavigationBinding.bind(navigationDailyCheckLibTaskList);

      // Reached only when all three ids resolved; casting a non-LinearLayout root throws
      // ClassCastException.
      return new ActivityDailychecklibTasklistBinding((LinearLayout) rootView,
          binding_emptyViewDailyCheckLibTaskList, listviewDailyCheckLibTaskList,
          binding_navigationDailyCheckLibTaskList);
    }
    // Example: if the list view is missing, id holds R.id.listview_dailyCheckLibTaskList and the
    // message appends its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout activity_rollsroycetask to typed final fields, so an activity can
 * use them without repeated lookups. Callers use either inflate overload, or call bind on an
 * existing view. inflate builds the view tree and hands it to bind. bind finds each required child
 * by id, wraps the two included sub-layouts in their own binding objects and passes everything to
 * the private constructor. Construction happens only after every view lookup has succeeded.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.andview.refreshview.XRefreshView;

public final class ActivityRollsroycetaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonRollsRoyceTaskAllPtlshop;

  @NonNull
  public final Button buttonRollsRoyceTaskSearch;

  @NonNull
  public final EditText editTextRollsRoyceTaskPtlShopName;

  /**
   * Holds the object returned by BgEmptyviewBinding.bind for the included view, not the View
   * itself, so its members are reached through this object.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewRollsRoyceTask;

  @NonNull
  public final ListView listViewRollsRoyceTask;

  @NonNull
  public final BgNavigationBinding navigationRollsRoyceTask;

  @NonNull
  public final XRefreshView refreshViewRollsRoyceTask;

  @NonNull
  public final LinearLayout viewRollsRoyceTaskSearchRight;

  /**
   * Private so that instances come only from bind, which has already checked every looked-up view
   * for null.
   */
  private ActivityRollsroycetaskBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonRollsRoyceTaskAllPtlshop, @NonNull Button buttonRollsRoyceTaskSearch,
      @NonNull EditText editTextRollsRoyceTaskPtlShopName,
      @NonNull BgEmptyviewBinding emptyViewRollsRoyceTask, @NonNull ListView listViewRollsRoyceTask,
      @NonNull BgNavigationBinding navigationRollsRoyceTask,
      @NonNull XRefreshView refreshViewRollsRoyceTask,
      @NonNull LinearLayout viewRollsRoyceTaskSearchRight) {
    this.rootView = rootView;
    this.buttonRollsRoyceTaskAllPtlshop = buttonRollsRoyceTaskAllPtlshop;
    this.buttonRollsRoyceTaskSearch = buttonRollsRoyceTaskSearch;
    this.editTextRollsRoyceTaskPtlShopName = editTextRollsRoyceTaskPtlShopName;
    this.emptyViewRollsRoyceTask = emptyViewRollsRoyceTask;
    this.listViewRollsRoyceTask = listViewRollsRoyceTask;
    this.navigationRollsRoyceTask = navigationRollsRoyceTask;
    this.refreshViewRollsRoyceTask = refreshViewRollsRoyceTask;
    this.viewRollsRoyceTaskSearchRight = viewRollsRoyceTaskSearchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRollsroycetaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the returned root stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRollsroycetaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. A given parent only supplies layout parameters, and
    // attaching is done by hand below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.activity_rollsroycetask, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRollsroycetaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the search, so when a check fails, id still names that view.
    // For example, if both the search button and the list view were absent, the second check
    // breaks first with id set to R.id.button_rollsRoyceTask_search, and only that name reaches
    // the message.
    missingId: {
      id = R.id.button_rollsRoyceTask_allPtlshop;
      Button buttonRollsRoyceTaskAllPtlshop = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceTaskAllPtlshop == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceTask_search;
      Button buttonRollsRoyceTaskSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceTaskSearch == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceTask_ptlShopName;
      EditText editTextRollsRoyceTaskPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceTaskPtlShopName == null) {
        break missingId;
      }

      id = R.id.emptyView_rollsRoyceTask;
      View emptyViewRollsRoyceTask = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewRollsRoyceTask == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewRollsRoyceTask = BgEmptyviewBinding.bind(emptyViewRollsRoyceTask);

      id = R.id.listView_rollsRoyceTask;
      ListView listViewRollsRoyceTask = ViewBindings.findChildViewById(rootView, id);
      if (listViewRollsRoyceTask == null) {
        break missingId;
      }

      id = R.id.navigation_rollsRoyceTask;
      View navigationRollsRoyceTask = ViewBindings.findChildViewById(rootView, id);
      if (navigationRollsRoyceTask == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationRollsRoyceTask = BgNavigationBinding.bind(navigationRollsRoyceTask);

      id = R.id.refreshView_rollsRoyceTask;
      XRefreshView refreshViewRollsRoyceTask = ViewBindings.findChildViewById(rootView, id);
      if (refreshViewRollsRoyceTask == null) {
        break missingId;
      }

      id = R.id.view_rollsRoyceTask_searchRight;
      LinearLayout viewRollsRoyceTaskSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRollsRoyceTaskSearchRight == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityRollsroycetaskBinding((LinearLayout) rootView,
          buttonRollsRoyceTaskAllPtlshop, buttonRollsRoyceTaskSearch,
          editTextRollsRoyceTaskPtlShopName, binding_emptyViewRollsRoyceTask,
          listViewRollsRoyceTask, binding_navigationRollsRoyceTask, refreshViewRollsRoyceTask,
          viewRollsRoyceTaskSearchRight);
    }
    // Turns the numeric id into its full resource name, so the exception text says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

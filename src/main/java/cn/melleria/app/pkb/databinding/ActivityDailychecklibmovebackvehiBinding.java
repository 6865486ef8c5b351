/*
 * Binds the activity_dailychecklibmovebackvehi layout to typed fields: an EditText and ImageButton
 * pair, a ListView, an XRefreshView and two included sub-layouts held as their own bindings.
 * inflate builds the tree and calls bind, and bind resolves each child by id in a fixed order
 * before it runs the private constructor, so a finished instance has every field filled. If any
 * child is absent, bind throws a NullPointerException naming it, and no instance is returned.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.andview.refreshview.XRefreshView;

public final class ActivityDailychecklibmovebackvehiBinding implements ViewBinding {
  /**
   * Same object getRoot returns; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextDailyCheckLibMoveBackVehiListVinNumber;

  @NonNull
  public final BgEmptyviewBinding emptyViewDailyCheckLibMoveBackVehiList;

  @NonNull
  public final ImageButton imageBtnDailyCheckLibMoveBackVehiListVinSearch;

  @NonNull
  public final ListView listviewDailyCheckLibMoveBackVehiList;

  @NonNull
  public final BgNavigationBinding navigationDailyCheckLibMoveBackVehiList;

  /**
   * The view type comes from the com.andview.refreshview library; bind assigns the lookup result
   * straight to it, so the layout must declare a view of this type under this id.
   */
  @NonNull
  public final XRefreshView refreshViewDailyCheckLibMoveBackVehiList;

  private ActivityDailychecklibmovebackvehiBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextDailyCheckLibMoveBackVehiListVinNumber,
      @NonNull BgEmptyviewBinding emptyViewDailyCheckLibMoveBackVehiList,
      @NonNull ImageButton imageBtnDailyCheckLibMoveBackVehiListVinSearch,
      @NonNull ListView listviewDailyCheckLibMoveBackVehiList,
      @NonNull BgNavigationBinding navigationDailyCheckLibMoveBackVehiList,
      @NonNull XRefreshView refreshViewDailyCheckLibMoveBackVehiList) {
    this.rootView = rootView;
    this.editTextDailyCheckLibMoveBackVehiListVinNumber = editTextDailyCheckLibMoveBackVehiListVinNumber;
    this.emptyViewDailyCheckLibMoveBackVehiList = emptyViewDailyCheckLibMoveBackVehiList;
    this.imageBtnDailyCheckLibMoveBackVehiListVinSearch = imageBtnDailyCheckLibMoveBackVehiListVinSearch;
    this.listviewDailyCheckLibMoveBackVehiList = listviewDailyCheckLibMoveBackVehiList;
    this.navigationDailyCheckLibMoveBackVehiList = navigationDailyCheckLibMoveBackVehiList;
    this.refreshViewDailyCheckLibMoveBackVehiList = refreshViewDailyCheckLibMoveBackVehiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailychecklibmovebackvehiBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's XML layout
    // params are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailychecklibmovebackvehiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching, so root is this layout's own top view;
    // attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_dailychecklibmovebackvehi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailychecklibmovebackvehiBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and jumps to the error path with
    // id still set to the lookup that failed; a missing search button, for example, leaves id at
    // imageBtn_dailyCheckLibMoveBackVehiList_vinSearch.
    missingId: {
      id = R.id.editText_dailyCheckLibMoveBackVehiList_vinNumber;
      EditText editTextDailyCheckLibMoveBackVehiListVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextDailyCheckLibMoveBackVehiListVinNumber == null) {
        break missingId;
      }

      id = R.id.emptyView_dailyCheckLibMoveBackVehiList;
      View emptyViewDailyCheckLibMoveBackVehiList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDailyCheckLibMoveBackVehiList == null) {
        break missingId;
      }
      // Binding the included layout here checks its children before the remaining lookups, so a
      // fault inside it is reported ahead of later top-level ids.
      BgEmptyviewBinding binding_emptyViewDailyCheckLibMoveBackVehiList = BgEmptyviewBinding.bind(emptyViewDailyCheckLibMoveBackVehiList);

      id = R.id.imageBtn_dailyCheckLibMoveBackVehiList_vinSearch;
      ImageButton imageBtnDailyCheckLibMoveBackVehiListVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnDailyCheckLibMoveBackVehiListVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_dailyCheckLibMoveBackVehiList;
      ListView listviewDailyCheckLibMoveBackVehiList = ViewBindings.findChildViewById(rootView, id);
      if (listviewDailyCheckLibMoveBackVehiList == null) {
        break missingId;
      }

      id = R.id.navigation_dailyCheckLibMoveBackVehiList;
      View navigationDailyCheckLibMoveBackVehiList = ViewBindings.findChildViewById(rootView, id);
      if (navigationDailyCheckLibMoveBackVehiList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationDailyCheckLibMoveBackVehiList = BgNavigationBinding.bind(navigationDailyCheckLibMoveBackVehiList);

      id = R.id.refreshView_dailyCheckLibMoveBackVehiList;
      XRefreshView refreshViewDailyCheckLibMoveBackVehiList = ViewBindings.findChildViewById(rootView, id);
      if (refreshViewDailyCheckLibMoveBackVehiList == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the two included layouts are passed as their
      // bindings, not as raw Views.
      return new ActivityDailychecklibmovebackvehiBinding((LinearLayout) rootView,
          editTextDailyCheckLibMoveBackVehiListVinNumber,
          binding_emptyViewDailyCheckLibMoveBackVehiList,
          imageBtnDailyCheckLibMoveBackVehiListVinSearch, listviewDailyCheckLibMoveBackVehiList,
          binding_navigationDailyCheckLibMoveBackVehiList,
          refreshViewDailyCheckLibMoveBackVehiList);
    }
    // Resolves the id to its full resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_dailychecklib_unitlist layout. Its root is a
 * LinearLayout holding a ListView and two children wrapped in BgEmptyviewBinding and
 * BgNavigationBinding. Both inflate overloads build the tree from that layout and pass it to bind,
 * which can also be called on a tree inflated elsewhere. bind either returns an instance with
 * every field set or throws naming the missing id.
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

public final class ActivityDailychecklibUnitlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding rather than the raw view: the child with id
   * emptyView_dailyCheckLibUnitList goes through BgEmptyviewBinding.bind, and its inner views are
   * reached through that.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewDailyCheckLibUnitList;

  @NonNull
  public final ListView listviewDailyCheckLibUnitList;

  @NonNull
  public final BgNavigationBinding navigationDailyCheckLibUnitList;

  private ActivityDailychecklibUnitlistBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewDailyCheckLibUnitList,
      @NonNull ListView listviewDailyCheckLibUnitList,
      @NonNull BgNavigationBinding navigationDailyCheckLibUnitList) {
    this.rootView = rootView;
    this.emptyViewDailyCheckLibUnitList = emptyViewDailyCheckLibUnitList;
    this.listviewDailyCheckLibUnitList = listviewDailyCheckLibUnitList;
    this.navigationDailyCheckLibUnitList = navigationDailyCheckLibUnitList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailychecklibUnitlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a container and is not
    // attached, so the caller places getRoot() itself, for example with Activity.setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailychecklibUnitlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is left
    // to addView below, which keeps root as the layout's own root rather than the parent returned
    // when inflating with attachment.
    View root = inflater.inflate(R.layout.activity_dailychecklib_unitlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailychecklibUnitlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block to the throw, and id still holds the id
    // just tried. If only the ListView is absent, control leaves with id set to
    // R.id.listview_dailyCheckLibUnitList.
    missingId: {
      id = R.id.emptyView_dailyCheckLibUnitList;
      View emptyViewDailyCheckLibUnitList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDailyCheckLibUnitList == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewDailyCheckLibUnitList = BgEmptyviewBinding.bind(emptyViewDailyCheckLibUnitList);

      id = R.id.listview_dailyCheckLibUnitList;
      ListView listviewDailyCheckLibUnitList = ViewBindings.findChildViewById(rootView, id);
      if (listviewDailyCheckLibUnitList == null) {
        break missingId;
      }

      id = R.id.navigation_dailyCheckLibUnitList;
      View navigationDailyCheckLibUnitList = ViewBindings.findChildViewById(rootView, id);
      if (navigationDailyCheckLibUnitList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationDailyCheckLibUnitList = BgNavigationBinding.bind(navigationDailyCheckLibUnitList);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDailychecklibUnitlistBinding((LinearLayout) rootView,
          binding_emptyViewDailyCheckLibUnitList, listviewDailyCheckLibUnitList,
          binding_navigationDailyCheckLibUnitList);
    }
    // Reached only through a break. Lookups run emptyView, listview, navigation, so the message
    // names the first of these that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

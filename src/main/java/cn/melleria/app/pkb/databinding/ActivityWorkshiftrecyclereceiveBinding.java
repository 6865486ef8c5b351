/*
 * Wraps the activity_workshiftrecyclereceive layout as three required children: a list plus two
 * nested bindings, BgEmptyviewBinding and BgNavigationBinding, each built from a found child View.
 * Both inflate overloads end in bind, which checks the children in order and returns an instance
 * only when every lookup succeeds. Otherwise it throws with the first missing id's resource name.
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

public final class ActivityWorkshiftrecyclereceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the BgEmptyviewBinding built from the empty-view child, not the raw View.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewWorkShiftRecycleReceive;

  @NonNull
  public final ListView listViewWorkShiftRecycleReceive;

  @NonNull
  public final BgNavigationBinding navigationWorkShiftRecycleReceive;

  /**
   * Private; only bind calls it, after each argument was found.
   */
  private ActivityWorkshiftrecyclereceiveBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewWorkShiftRecycleReceive,
      @NonNull ListView listViewWorkShiftRecycleReceive,
      @NonNull BgNavigationBinding navigationWorkShiftRecycleReceive) {
    this.rootView = rootView;
    this.emptyViewWorkShiftRecycleReceive = emptyViewWorkShiftRecycleReceive;
    this.listViewWorkShiftRecycleReceive = listViewWorkShiftRecycleReceive;
    this.navigationWorkShiftRecycleReceive = navigationWorkShiftRecycleReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkshiftrecyclereceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkshiftrecyclereceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the branch below, so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.activity_workshiftrecyclereceive, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkshiftrecyclereceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any missing child breaks out of this block, with id holding the id that failed.
    missingId: {
      id = R.id.emptyView_workShiftRecycleReceive;
      View emptyViewWorkShiftRecycleReceive = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewWorkShiftRecycleReceive == null) {
        break missingId;
      }
      // This nested bind runs before the list and navigation lookups, so an exception from it
      // surfaces first.
      BgEmptyviewBinding binding_emptyViewWorkShiftRecycleReceive = BgEmptyviewBinding.bind(emptyViewWorkShiftRecycleReceive);

      id = R.id.listView_workShiftRecycleReceive;
      ListView listViewWorkShiftRecycleReceive = ViewBindings.findChildViewById(rootView, id);
      if (listViewWorkShiftRecycleReceive == null) {
        break missingId;
      }

      id = R.id.navigation_workShiftRecycleReceive;
      View navigationWorkShiftRecycleReceive = ViewBindings.findChildViewById(rootView, id);
      if (navigationWorkShiftRecycleReceive == null) {
        break missingId;
      }
      // Wrapped only after the list was found; a missing list stops bind before this lookup.
      BgNavigationBinding binding_navigationWorkShiftRecycleReceive = BgNavigationBinding.bind(navigationWorkShiftRecycleReceive);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWorkshiftrecyclereceiveBinding((LinearLayout) rootView,
          binding_emptyViewWorkShiftRecycleReceive, listViewWorkShiftRecycleReceive,
          binding_navigationWorkShiftRecycleReceive);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_patroltasklist layout. inflate loads the layout,
 * attaches it to a parent if asked, and hands its top view to bind. bind finds six required
 * children, wraps the two included ones in BgEmptyviewBinding and BgNavigationBinding, and passes
 * all of them to the private constructor. A missing child stops binding with a
 * NullPointerException, so any returned instance has every field set.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityPatroltasklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReplaceVehiAllVin;

  @NonNull
  public final EditText editText;

  /**
   * Holds a binding built over the child with id emptyView_patrolTaskList rather than the raw
   * view, so that child's own views are reached through it.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewPatrolTaskList;

  @NonNull
  public final ImageButton imageBtnReplaceVehiVinSearch;

  @NonNull
  public final ListView listviewPatrolTaskList;

  @NonNull
  public final BgNavigationBinding navigationPatrolTaskList;

  private ActivityPatroltasklistBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReplaceVehiAllVin, @NonNull EditText editText,
      @NonNull BgEmptyviewBinding emptyViewPatrolTaskList,
      @NonNull ImageButton imageBtnReplaceVehiVinSearch, @NonNull ListView listviewPatrolTaskList,
      @NonNull BgNavigationBinding navigationPatrolTaskList) {
    this.rootView = rootView;
    this.buttonReplaceVehiAllVin = buttonReplaceVehiAllVin;
    this.editText = editText;
    this.emptyViewPatrolTaskList = emptyViewPatrolTaskList;
    this.imageBtnReplaceVehiVinSearch = imageBtnReplaceVehiVinSearch;
    this.listviewPatrolTaskList = listviewPatrolTaskList;
    this.navigationPatrolTaskList = navigationPatrolTaskList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatroltasklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatroltasklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater with attachToRoot true returns the
    // parent instead of the inflated view; parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_patroltasklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatroltasklistBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, its id is reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to that child. For example, if
    // editText is absent, id holds R.id.editText and no later child is looked up.
    missingId: {
      id = R.id.button_replaceVehi_allVin;
      Button buttonReplaceVehiAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplaceVehiAllVin == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emptyView_patrolTaskList;
      View emptyViewPatrolTaskList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPatrolTaskList == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is created even when a later child turns out to
      // be missing.
      BgEmptyviewBinding binding_emptyViewPatrolTaskList = BgEmptyviewBinding.bind(emptyViewPatrolTaskList);

      id = R.id.imageBtn_replaceVehi_vinSearch;
      ImageButton imageBtnReplaceVehiVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnReplaceVehiVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_patrolTaskList;
      ListView listviewPatrolTaskList = ViewBindings.findChildViewById(rootView, id);
      if (listviewPatrolTaskList == null) {
        break missingId;
      }

      id = R.id.navigation_patrolTaskList;
      View navigationPatrolTaskList = ViewBindings.findChildViewById(rootView, id);
      if (navigationPatrolTaskList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationPatrolTaskList = BgNavigationBinding.bind(navigationPatrolTaskList);

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityPatroltasklistBinding((LinearLayout) rootView, buttonReplaceVehiAllVin,
          editText, binding_emptyViewPatrolTaskList, imageBtnReplaceVehiVinSearch,
          listviewPatrolTaskList, binding_navigationPatrolTaskList);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_movevehicle layout, so callers need no
 * per-view lookups. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind finds each required child by ID, wraps the two included sub-layouts in their
 * own binding objects, and passes everything to the private constructor. If any required view is
 * absent, bind throws instead of returning a partially filled object.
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

public final class ActivityMovevehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMoveVehicleListAllVin;

  @NonNull
  public final EditText editTextMoveVehicleListVinNumber;

  /**
   * Holds the nested binding that BgEmptyviewBinding.bind builds from the view with ID
   * emptyView_moveVehicleList, not that View itself.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewMoveVehicleList;

  @NonNull
  public final ImageButton imageBtnMoveVehicleListVinSearch;

  @NonNull
  public final ListView listviewMoveVehicleList;

  @NonNull
  public final BgNavigationBinding navigationMoveVehicleList;

  /**
   * No two parameters share a type and none is a subtype of another, so a misordered call in bind
   * would not compile.
   */
  private ActivityMovevehicleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonMoveVehicleListAllVin,
      @NonNull EditText editTextMoveVehicleListVinNumber,
      @NonNull BgEmptyviewBinding emptyViewMoveVehicleList,
      @NonNull ImageButton imageBtnMoveVehicleListVinSearch,
      @NonNull ListView listviewMoveVehicleList,
      @NonNull BgNavigationBinding navigationMoveVehicleList) {
    this.rootView = rootView;
    this.buttonMoveVehicleListAllVin = buttonMoveVehicleListAllVin;
    this.editTextMoveVehicleListVinNumber = editTextMoveVehicleListVinNumber;
    this.emptyViewMoveVehicleList = emptyViewMoveVehicleList;
    this.imageBtnMoveVehicleListVinSearch = imageBtnMoveVehicleListVinSearch;
    this.listviewMoveVehicleList = listviewMoveVehicleList;
    this.navigationMoveVehicleList = navigationMoveVehicleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovevehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovevehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always done by the next step, so the root is added at most once. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_movevehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovevehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break out of this block leaves it holding the ID that was
    // not found. Example: if the button and edit text exist but the empty-view include does not,
    // id stays R.id.emptyView_moveVehicleList and the later lookups never run.
    missingId: {
      id = R.id.button_moveVehicleList_allVin;
      // The target type is inferred from the assignment, so a view with this ID that is not a
      // Button throws ClassCastException here rather than reaching the null check.
      Button buttonMoveVehicleListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoveVehicleListAllVin == null) {
        break missingId;
      }

      id = R.id.editText_moveVehicleList_vinNumber;
      EditText editTextMoveVehicleListVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextMoveVehicleListVinNumber == null) {
        break missingId;
      }

      id = R.id.emptyView_moveVehicleList;
      View emptyViewMoveVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewMoveVehicleList == null) {
        break missingId;
      }
      // The include is found as a plain View and only then bound, so a missing include is reported
      // by its own ID.
      BgEmptyviewBinding binding_emptyViewMoveVehicleList = BgEmptyviewBinding.bind(emptyViewMoveVehicleList);

      id = R.id.imageBtn_moveVehicleList_vinSearch;
      ImageButton imageBtnMoveVehicleListVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnMoveVehicleListVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_moveVehicleList;
      ListView listviewMoveVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (listviewMoveVehicleList == null) {
        break missingId;
      }

      id = R.id.navigation_moveVehicleList;
      View navigationMoveVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (navigationMoveVehicleList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationMoveVehicleList = BgNavigationBinding.bind(navigationMoveVehicleList);

      // The cast requires the layout's root to be a LinearLayout, even when every child lookup
      // succeeded.
      return new ActivityMovevehicleBinding((LinearLayout) rootView, buttonMoveVehicleListAllVin,
          editTextMoveVehicleListVinNumber, binding_emptyViewMoveVehicleList,
          imageBtnMoveVehicleListVinSearch, listviewMoveVehicleList,
          binding_navigationMoveVehicleList);
    }
    // getResourceName turns the int ID into a name of the form package:type/entry, so the message
    // names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

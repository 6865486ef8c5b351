/*
 * Keeps typed references to the views of the activity_lendkeyvehicle layout: a button, a text
 * field, an image button, a list, and two nested bindings for the empty-state and navigation
 * children. inflate creates the layout with the given parent, attaches it only when asked, then
 * calls bind. bind checks each view against null in declaration order, wraps the two nested
 * children, and passes everything to the private constructor. If any view is absent, it throws
 * with that view's resource name.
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

/**
 * The fields are final and filled only through bind, so every instance is tied to the single view
 * tree it was bound from.
 */
public final class ActivityLendkeyvehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLendKeyVehicleListAllVin;

  @NonNull
  public final EditText editTextLendKeyVehicleListVinNumber;

  /**
   * A nested BgEmptyviewBinding rather than a raw view. Its inner views are reached through this
   * object.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewLendKeyVehicleList;

  @NonNull
  public final ImageButton imageBtnLendKeyVehicleListVinSearch;

  @NonNull
  public final ListView listviewLendKeyVehicleList;

  @NonNull
  public final BgNavigationBinding navigationLendKeyVehicleList;

  /**
   * Private, and reached only from bind once each lookup has returned a view.
   */
  private ActivityLendkeyvehicleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonLendKeyVehicleListAllVin,
      @NonNull EditText editTextLendKeyVehicleListVinNumber,
      @NonNull BgEmptyviewBinding emptyViewLendKeyVehicleList,
      @NonNull ImageButton imageBtnLendKeyVehicleListVinSearch,
      @NonNull ListView listviewLendKeyVehicleList,
      @NonNull BgNavigationBinding navigationLendKeyVehicleList) {
    this.rootView = rootView;
    this.buttonLendKeyVehicleListAllVin = buttonLendKeyVehicleListAllVin;
    this.editTextLendKeyVehicleListVinNumber = editTextLendKeyVehicleListVinNumber;
    this.emptyViewLendKeyVehicleList = emptyViewLendKeyVehicleList;
    this.imageBtnLendKeyVehicleListVinSearch = imageBtnLendKeyVehicleListVinSearch;
    this.listviewLendKeyVehicleList = listviewLendKeyVehicleList;
    this.navigationLendKeyVehicleList = navigationLendKeyVehicleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLendkeyvehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root is left detached, and there is no parent to build
    // its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLendkeyvehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent can only shape the LayoutParams. The attach
    // step below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lendkeyvehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run button, text field, empty view, image button, list, navigation. The first null
   * stops the block. For example, if both the text field and the list are absent, the message
   * names editText_lendKeyVehicleList_vinNumber.
   */
  @NonNull
  public static ActivityLendkeyvehicleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.button_lendKeyVehicleList_allVin;
      Button buttonLendKeyVehicleListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLendKeyVehicleListAllVin == null) {
        break missingId;
      }

      id = R.id.editText_lendKeyVehicleList_vinNumber;
      EditText editTextLendKeyVehicleListVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextLendKeyVehicleListVinNumber == null) {
        break missingId;
      }

      id = R.id.emptyView_lendKeyVehicleList;
      View emptyViewLendKeyVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLendKeyVehicleList == null) {
        break missingId;
      }
      // BgEmptyviewBinding.bind is called only after the null check above, so it never receives a
      // null from this method.
      BgEmptyviewBinding binding_emptyViewLendKeyVehicleList = BgEmptyviewBinding.bind(emptyViewLendKeyVehicleList);

      id = R.id.imageBtn_lendKeyVehicleList_vinSearch;
      ImageButton imageBtnLendKeyVehicleListVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnLendKeyVehicleListVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_lendKeyVehicleList;
      ListView listviewLendKeyVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (listviewLendKeyVehicleList == null) {
        break missingId;
      }

      id = R.id.navigation_lendKeyVehicleList;
      View navigationLendKeyVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (navigationLendKeyVehicleList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationLendKeyVehicleList = BgNavigationBinding.bind(navigationLendKeyVehicleList);

      // Casts the root to LinearLayout, which throws ClassCastException if the view passed to bind
      // is of another type.
      return new ActivityLendkeyvehicleBinding((LinearLayout) rootView,
          buttonLendKeyVehicleListAllVin, editTextLendKeyVehicleListVinNumber,
          binding_emptyViewLendKeyVehicleList, imageBtnLendKeyVehicleListVinSearch,
          listviewLendKeyVehicleList, binding_navigationLendKeyVehicleList);
    }
    // Reached only by a break from the block above. id is the failed lookup, and getResourceName
    // turns it into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

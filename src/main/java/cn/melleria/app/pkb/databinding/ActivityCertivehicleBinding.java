/*
 * Gives typed access to the views of the activity_certivehicle layout: a button, a text field, an
 * image button, a list, and two included layouts wrapped as nested bindings. inflate creates the
 * tree with the root detached and calls bind. bind checks six IDs in turn and builds the instance
 * only when all are present. Because the fields are final and the constructor private, callers
 * read the same view objects for the binding's whole life.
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

public final class ActivityCertivehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCertiVehicleListAllVin;

  /**
   * Typed as EditText, so its text can be read and changed directly without a cast.
   */
  @NonNull
  public final EditText editTextCertiVehicleListVinNumber;

  @NonNull
  public final BgEmptyviewBinding emptyViewCertiVehicleList;

  @NonNull
  public final ImageButton imageBtnCertiVehicleListVinSearch;

  @NonNull
  public final ListView listviewCertiVehicleList;

  @NonNull
  public final BgNavigationBinding navigationCertiVehicleList;

  private ActivityCertivehicleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCertiVehicleListAllVin,
      @NonNull EditText editTextCertiVehicleListVinNumber,
      @NonNull BgEmptyviewBinding emptyViewCertiVehicleList,
      @NonNull ImageButton imageBtnCertiVehicleListVinSearch,
      @NonNull ListView listviewCertiVehicleList,
      @NonNull BgNavigationBinding navigationCertiVehicleList) {
    this.rootView = rootView;
    this.buttonCertiVehicleListAllVin = buttonCertiVehicleListAllVin;
    this.editTextCertiVehicleListVinNumber = editTextCertiVehicleListVinNumber;
    this.emptyViewCertiVehicleList = emptyViewCertiVehicleList;
    this.imageBtnCertiVehicleListVinSearch = imageBtnCertiVehicleListVinSearch;
    this.listviewCertiVehicleList = listviewCertiVehicleList;
    this.navigationCertiVehicleList = navigationCertiVehicleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertivehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to derive root layout params from;
    // attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertivehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certivehicle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertivehicleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookups run in the same order as the fields; if both the button and the list are missing,
      // the error names only the button, because the block is left at the first failure.
      id = R.id.button_certiVehicleList_allVin;
      Button buttonCertiVehicleListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonCertiVehicleListAllVin == null) {
        break missingId;
      }

      id = R.id.editText_certiVehicleList_vinNumber;
      EditText editTextCertiVehicleListVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextCertiVehicleListVinNumber == null) {
        break missingId;
      }

      id = R.id.emptyView_certiVehicleList;
      View emptyViewCertiVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewCertiVehicleList == null) {
        break missingId;
      }
      // Built only once emptyView_certiVehicleList is known to exist.
      BgEmptyviewBinding binding_emptyViewCertiVehicleList = BgEmptyviewBinding.bind(emptyViewCertiVehicleList);

      id = R.id.imageBtn_certiVehicleList_vinSearch;
      ImageButton imageBtnCertiVehicleListVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnCertiVehicleListVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_certiVehicleList;
      ListView listviewCertiVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (listviewCertiVehicleList == null) {
        break missingId;
      }

      id = R.id.navigation_certiVehicleList;
      View navigationCertiVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (navigationCertiVehicleList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationCertiVehicleList = BgNavigationBinding.bind(navigationCertiVehicleList);

      // Casts rootView to LinearLayout; a different root type throws ClassCastException after
      // every lookup has passed.
      return new ActivityCertivehicleBinding((LinearLayout) rootView,
          buttonCertiVehicleListAllVin, editTextCertiVehicleListVinNumber,
          binding_emptyViewCertiVehicleList, imageBtnCertiVehicleListVinSearch,
          listviewCertiVehicleList, binding_navigationCertiVehicleList);
    }
    // Only reached by a break, so id holds the failing view's ID, for example
    // R.id.imageBtn_certiVehicleList_vinSearch when that image button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

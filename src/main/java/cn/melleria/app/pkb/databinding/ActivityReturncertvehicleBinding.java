/*
 * Binds the activity_returncertvehicle layout, holding a button, a text field, an image button, a
 * list, and two included layouts wrapped in their own bindings. inflate inflates the layout and
 * calls bind on the root. bind checks six children in a fixed order and throws a
 * NullPointerException naming the first absent one. Only when all six are found does it build the
 * binding, so a returned binding never holds a null field.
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

public final class ActivityReturncertvehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReturnCertVehicleListAllVin;

  /**
   * The EditText itself is exposed, so callers read and change its text directly; the binding
   * keeps no copy of the value.
   */
  @NonNull
  public final EditText editTextReturnCertVehicleListVinNumber;

  /**
   * Binding of the included empty-view layout, built by BgEmptyviewBinding.bind from the include's
   * root.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewReturnCertVehicleList;

  /**
   * An ImageButton, so the lookup in bind assigns it to that type; a view of another class with
   * this id fails with a ClassCastException.
   */
  @NonNull
  public final ImageButton imageBtnReturnCertVehicleListVinSearch;

  @NonNull
  public final ListView listviewReturnCertVehicleList;

  @NonNull
  public final BgNavigationBinding navigationReturnCertVehicleList;

  private ActivityReturncertvehicleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReturnCertVehicleListAllVin,
      @NonNull EditText editTextReturnCertVehicleListVinNumber,
      @NonNull BgEmptyviewBinding emptyViewReturnCertVehicleList,
      @NonNull ImageButton imageBtnReturnCertVehicleListVinSearch,
      @NonNull ListView listviewReturnCertVehicleList,
      @NonNull BgNavigationBinding navigationReturnCertVehicleList) {
    this.rootView = rootView;
    this.buttonReturnCertVehicleListAllVin = buttonReturnCertVehicleListAllVin;
    this.editTextReturnCertVehicleListVinNumber = editTextReturnCertVehicleListVinNumber;
    this.emptyViewReturnCertVehicleList = emptyViewReturnCertVehicleList;
    this.imageBtnReturnCertVehicleListVinSearch = imageBtnReturnCertVehicleListVinSearch;
    this.listviewReturnCertVehicleList = listviewReturnCertVehicleList;
    this.navigationReturnCertVehicleList = navigationReturnCertVehicleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturncertvehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturncertvehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater still lets parent supply layout params. The add is done by
    // hand only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_returncertvehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, a LinearLayout. Children are looked up beneath it, in the
   * order the fields are declared.
   */
  @NonNull
  public static ActivityReturncertvehicleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup; if it and any later view are both absent, its id is the one reported.
      id = R.id.button_returnCertVehicleList_allVin;
      Button buttonReturnCertVehicleListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnCertVehicleListAllVin == null) {
        break missingId;
      }

      id = R.id.editText_returnCertVehicleList_vinNumber;
      EditText editTextReturnCertVehicleListVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextReturnCertVehicleListVinNumber == null) {
        break missingId;
      }

      // The include is looked up as a plain View, since only its root is needed here before
      // wrapping.
      id = R.id.emptyView_returnCertVehicleList;
      View emptyViewReturnCertVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewReturnCertVehicleList == null) {
        break missingId;
      }
      // Wrapped right after the null check, so the nested bind runs before the image button and
      // list lookups.
      BgEmptyviewBinding binding_emptyViewReturnCertVehicleList = BgEmptyviewBinding.bind(emptyViewReturnCertVehicleList);

      id = R.id.imageBtn_returnCertVehicleList_vinSearch;
      ImageButton imageBtnReturnCertVehicleListVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnReturnCertVehicleListVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_returnCertVehicleList;
      ListView listviewReturnCertVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (listviewReturnCertVehicleList == null) {
        break missingId;
      }

      id = R.id.navigation_returnCertVehicleList;
      View navigationReturnCertVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (navigationReturnCertVehicleList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationReturnCertVehicleList = BgNavigationBinding.bind(navigationReturnCertVehicleList);

      // Reached only with all six children non-null. The cast needs the layout's root to be a
      // LinearLayout.
      return new ActivityReturncertvehicleBinding((LinearLayout) rootView,
          buttonReturnCertVehicleListAllVin, editTextReturnCertVehicleListVinNumber,
          binding_emptyViewReturnCertVehicleList, imageBtnReturnCertVehicleListVinSearch,
          listviewReturnCertVehicleList, binding_navigationReturnCertVehicleList);
    }
    // id still holds the failed lookup's value; getResourceName turns it into a "package:id/entry"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

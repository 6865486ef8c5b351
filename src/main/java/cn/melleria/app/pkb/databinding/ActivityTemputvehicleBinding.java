/*
 * Builds a typed holder for the views of the activity_temputvehicle layout: a LinearLayout root
 * with a button, a text field, an image button, a list view and two included layouts. Both inflate
 * overloads inflate the layout and pass its root to bind. bind resolves each child by id in a
 * fixed order and wraps the two included layouts in their own bindings. It then either returns a
 * fully populated instance or throws, naming the first id it could not find. Every field is final,
 * set once, and points into the single view tree returned by getRoot().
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

public final class ActivityTemputvehicleBinding implements ViewBinding {
  /**
   * The root that bind received, exposed through getRoot(). bind casts it to LinearLayout, so
   * binding a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTemPutVehicleListAllVin;

  @NonNull
  public final EditText editTextTemPutVehicleListVinNumber;

  /**
   * Holds the binding produced by BgEmptyviewBinding.bind for the included layout rather than the
   * raw View, so callers reach its children through that object.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewTemPutVehicleList;

  @NonNull
  public final ImageButton imageBtnTemPutVehicleListVinSearch;

  @NonNull
  public final ListView listviewTemPutVehicleList;

  @NonNull
  public final BgNavigationBinding navigationTemPutVehicleList;

  /**
   * Private, so instances only come from bind, which checks that every argument was found before
   * calling it.
   */
  private ActivityTemputvehicleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonTemPutVehicleListAllVin,
      @NonNull EditText editTextTemPutVehicleListVinNumber,
      @NonNull BgEmptyviewBinding emptyViewTemPutVehicleList,
      @NonNull ImageButton imageBtnTemPutVehicleListVinSearch,
      @NonNull ListView listviewTemPutVehicleList,
      @NonNull BgNavigationBinding navigationTemPutVehicleList) {
    this.rootView = rootView;
    this.buttonTemPutVehicleListAllVin = buttonTemPutVehicleListAllVin;
    this.editTextTemPutVehicleListVinNumber = editTextTemPutVehicleListVinNumber;
    this.emptyViewTemPutVehicleList = emptyViewTemPutVehicleList;
    this.imageBtnTemPutVehicleListVinSearch = imageBtnTemPutVehicleListVinSearch;
    this.listviewTemPutVehicleList = listviewTemPutVehicleList;
    this.navigationTemPutVehicleList = navigationTemPutVehicleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemputvehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemputvehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches. A non-null parent only supplies
    // layout params here, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_temputvehicle, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemputvehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block and skips the return. Falling past the block
    // therefore always means a required view was missing.
    missingId: {
      id = R.id.button_temPutVehicleList_allVin;
      Button buttonTemPutVehicleListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonTemPutVehicleListAllVin == null) {
        break missingId;
      }

      id = R.id.editText_temPutVehicleList_vinNumber;
      EditText editTextTemPutVehicleListVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextTemPutVehicleListVinNumber == null) {
        break missingId;
      }

      id = R.id.emptyView_temPutVehicleList;
      View emptyViewTemPutVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTemPutVehicleList == null) {
        break missingId;
      }
      // The included view is wrapped only after the null check, so BgEmptyviewBinding.bind never
      // receives null.
      BgEmptyviewBinding binding_emptyViewTemPutVehicleList = BgEmptyviewBinding.bind(emptyViewTemPutVehicleList);

      id = R.id.imageBtn_temPutVehicleList_vinSearch;
      ImageButton imageBtnTemPutVehicleListVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnTemPutVehicleListVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_temPutVehicleList;
      ListView listviewTemPutVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (listviewTemPutVehicleList == null) {
        break missingId;
      }

      id = R.id.navigation_temPutVehicleList;
      View navigationTemPutVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (navigationTemPutVehicleList == null) {
        break missingId;
      }
      // The navigation view is wrapped the same way as the empty view, after its own null check.
      BgNavigationBinding binding_navigationTemPutVehicleList = BgNavigationBinding.bind(navigationTemPutVehicleList);

      // This point is reached only when all six lookups succeeded.
      return new ActivityTemputvehicleBinding((LinearLayout) rootView, buttonTemPutVehicleListAllVin,
          editTextTemPutVehicleListVinNumber, binding_emptyViewTemPutVehicleList,
          imageBtnTemPutVehicleListVinSearch, listviewTemPutVehicleList,
          binding_navigationTemPutVehicleList);
    }
    // For example, if the list view is absent, id still holds R.id.listview_temPutVehicleList.
    // getResourceName turns that into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_receivecardetail layout, covering a button, a
 * text field, an image button, a list and two included layouts. inflate builds the tree and passes
 * its root to bind. bind finds each view by id, turns the two includes into nested bindings, and
 * either returns a complete binding or throws, naming the first id it could not find.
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

public final class ActivityReceivecardetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReceiveCarDetailAllVin;

  @NonNull
  public final EditText editTextReceiveCarDetailVinNumber;

  /**
   * A nested binding rather than a view. bind wraps the include's root with
   * BgEmptyviewBinding.bind, so the views inside it are reached through this field.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewReceiveCarDetail;

  @NonNull
  public final ImageButton imageBtnReceiveCarDetailVinSearch;

  @NonNull
  public final ListView listviewReceiveCarDetail;

  @NonNull
  public final BgNavigationBinding navigationReceiveCarDetail;

  /**
   * Called only from bind after every lookup has succeeded. Arguments are matched by position, so
   * the order here must stay in step with the call in bind.
   */
  private ActivityReceivecardetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReceiveCarDetailAllVin,
      @NonNull EditText editTextReceiveCarDetailVinNumber,
      @NonNull BgEmptyviewBinding emptyViewReceiveCarDetail,
      @NonNull ImageButton imageBtnReceiveCarDetailVinSearch,
      @NonNull ListView listviewReceiveCarDetail,
      @NonNull BgNavigationBinding navigationReceiveCarDetail) {
    this.rootView = rootView;
    this.buttonReceiveCarDetailAllVin = buttonReceiveCarDetailAllVin;
    this.editTextReceiveCarDetailVinNumber = editTextReceiveCarDetailVinNumber;
    this.emptyViewReceiveCarDetail = emptyViewReceiveCarDetail;
    this.imageBtnReceiveCarDetailVinSearch = imageBtnReceiveCarDetailVinSearch;
    this.listviewReceiveCarDetail = listviewReceiveCarDetail;
    this.navigationReceiveCarDetail = navigationReceiveCarDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivecardetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivecardetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from returning parent in place of the layout's root. parent is
    // still used to build the root's layout params, and the real attach happens just below when it
    // is requested.
    View root = inflater.inflate(R.layout.activity_receivecardetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivecardetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_receiveCarDetail_allVin;
      Button buttonReceiveCarDetailAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonReceiveCarDetailAllVin == null) {
        break missingId;
      }

      id = R.id.editText_receiveCarDetail_vinNumber;
      EditText editTextReceiveCarDetailVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextReceiveCarDetailVinNumber == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View, and only its presence is checked here. Its
      // contents are left to the nested binding on the next line.
      id = R.id.emptyView_receiveCarDetail;
      View emptyViewReceiveCarDetail = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewReceiveCarDetail == null) {
        break missingId;
      }
      // Because this runs before the image button and list lookups, work inside the included
      // layout happens even if a later view turns out to be missing.
      BgEmptyviewBinding binding_emptyViewReceiveCarDetail = BgEmptyviewBinding.bind(emptyViewReceiveCarDetail);

      id = R.id.imageBtn_receiveCarDetail_vinSearch;
      ImageButton imageBtnReceiveCarDetailVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnReceiveCarDetailVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_receiveCarDetail;
      ListView listviewReceiveCarDetail = ViewBindings.findChildViewById(rootView, id);
      if (listviewReceiveCarDetail == null) {
        break missingId;
      }

      id = R.id.navigation_receiveCarDetail;
      View navigationReceiveCarDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationReceiveCarDetail == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationReceiveCarDetail = BgNavigationBinding.bind(navigationReceiveCarDetail);

      // Reached only when every lookup above found its view. The LinearLayout cast means a root of
      // any other type fails with a ClassCastException.
      return new ActivityReceivecardetailBinding((LinearLayout) rootView,
          buttonReceiveCarDetailAllVin, editTextReceiveCarDetailVinNumber,
          binding_emptyViewReceiveCarDetail, imageBtnReceiveCarDetailVinSearch,
          listviewReceiveCarDetail, binding_navigationReceiveCarDetail);
    }
    // id still holds the lookup that broke out, so the message names that view by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_secondvehireceive layout to typed final fields, following an
 * inflate-then-bind path: inflate creates the view tree, and bind looks up six required children
 * by ID. Two of those children, the empty view and the navigation include, are wrapped in bindings
 * of their own instead of being stored as raw Views. A missing child stops the lookups, and bind
 * throws a NullPointerException naming that child's resource.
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

public final class ActivitySecondvehireceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSecondVehiReceiveAllVin;

  @NonNull
  public final EditText editTextSecondVehiReceiveVinNumber;

  /**
   * Nested binding built during bind from the view with ID emptyView_secondVehiReceive.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewSecondVehiReceive;

  @NonNull
  public final ImageButton imageBtnSecondVehiReceiveVinSearch;

  @NonNull
  public final ListView listViewSecondVehiReceive;

  @NonNull
  public final BgNavigationBinding navigationSecondVehiReceive;

  private ActivitySecondvehireceiveBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSecondVehiReceiveAllVin,
      @NonNull EditText editTextSecondVehiReceiveVinNumber,
      @NonNull BgEmptyviewBinding emptyViewSecondVehiReceive,
      @NonNull ImageButton imageBtnSecondVehiReceiveVinSearch,
      @NonNull ListView listViewSecondVehiReceive,
      @NonNull BgNavigationBinding navigationSecondVehiReceive) {
    this.rootView = rootView;
    this.buttonSecondVehiReceiveAllVin = buttonSecondVehiReceiveAllVin;
    this.editTextSecondVehiReceiveVinNumber = editTextSecondVehiReceiveVinNumber;
    this.emptyViewSecondVehiReceive = emptyViewSecondVehiReceive;
    this.imageBtnSecondVehiReceiveVinSearch = imageBtnSecondVehiReceiveVinSearch;
    this.listViewSecondVehiReceive = listViewSecondVehiReceive;
    this.navigationSecondVehiReceive = navigationSecondVehiReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondvehireceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondvehireceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is the inflated layout itself; the
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_secondvehireceive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondvehireceiveBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its ID.
    int id;
    // On break, id still holds the failing ID. For example, a missing list view leaves id as
    // R.id.listView_secondVehiReceive, after the four earlier lookups and the empty-view bind have
    // already run.
    missingId: {
      id = R.id.button_secondVehiReceive_allVin;
      Button buttonSecondVehiReceiveAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiReceiveAllVin == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiReceive_vinNumber;
      EditText editTextSecondVehiReceiveVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiReceiveVinNumber == null) {
        break missingId;
      }

      id = R.id.emptyView_secondVehiReceive;
      View emptyViewSecondVehiReceive = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSecondVehiReceive == null) {
        break missingId;
      }
      // The empty view is bound right after its check and before the search button lookup, so an
      // exception from BgEmptyviewBinding.bind surfaces ahead of any later missing-view error.
      BgEmptyviewBinding binding_emptyViewSecondVehiReceive = BgEmptyviewBinding.bind(emptyViewSecondVehiReceive);

      id = R.id.imageBtn_secondVehiReceive_vinSearch;
      ImageButton imageBtnSecondVehiReceiveVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiReceiveVinSearch == null) {
        break missingId;
      }

      id = R.id.listView_secondVehiReceive;
      ListView listViewSecondVehiReceive = ViewBindings.findChildViewById(rootView, id);
      if (listViewSecondVehiReceive == null) {
        break missingId;
      }

      id = R.id.navigation_secondVehiReceive;
      View navigationSecondVehiReceive = ViewBindings.findChildViewById(rootView, id);
      if (navigationSecondVehiReceive == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationSecondVehiReceive = BgNavigationBinding.bind(navigationSecondVehiReceive);

      // The cast assumes the layout root is a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivitySecondvehireceiveBinding((LinearLayout) rootView,
          buttonSecondVehiReceiveAllVin, editTextSecondVehiReceiveVinNumber,
          binding_emptyViewSecondVehiReceive, imageBtnSecondVehiReceiveVinSearch,
          listViewSecondVehiReceive, binding_navigationSecondVehiReceive);
    }
    // Turns the failing numeric id into its resource name for the message, e.g.
    // "cn.melleria.app.pkb:id/listView_secondVehiReceive".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

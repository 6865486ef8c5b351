/*
 * Binds the layout activity_secondvehibrand to final typed fields, so callers reach its Button,
 * EditText, ImageButton, ListView and two included sub-layouts directly. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each child in field-name order,
 * wraps the included empty and navigation views in their own binding objects, and constructs the
 * instance only when no view was missing. Otherwise it throws NullPointerException naming the
 * first absent id.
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

public final class ActivitySecondvehibrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSecondVehiBrandAllBrand;

  @NonNull
  public final EditText editTextSecondVehiBrandBrandName;

  /**
   * Not a View but the result of BgEmptyviewBinding.bind on the included layout.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewSecondVehiBrand;

  @NonNull
  public final ImageButton imageBtnSecondVehiBrandBrandSearch;

  @NonNull
  public final ListView listViewSecondVehiBrand;

  /**
   * Likewise, the BgNavigationBinding for the included navigation view.
   */
  @NonNull
  public final BgNavigationBinding navigationSecondVehiBrand;

  /**
   * Only bind calls this, after confirming that each looked-up view exists.
   */
  private ActivitySecondvehibrandBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSecondVehiBrandAllBrand, @NonNull EditText editTextSecondVehiBrandBrandName,
      @NonNull BgEmptyviewBinding emptyViewSecondVehiBrand,
      @NonNull ImageButton imageBtnSecondVehiBrandBrandSearch,
      @NonNull ListView listViewSecondVehiBrand,
      @NonNull BgNavigationBinding navigationSecondVehiBrand) {
    this.rootView = rootView;
    this.buttonSecondVehiBrandAllBrand = buttonSecondVehiBrandAllBrand;
    this.editTextSecondVehiBrandBrandName = editTextSecondVehiBrandBrandName;
    this.emptyViewSecondVehiBrand = emptyViewSecondVehiBrand;
    this.imageBtnSecondVehiBrandBrandSearch = imageBtnSecondVehiBrandBrandSearch;
    this.listViewSecondVehiBrand = listViewSecondVehiBrand;
    this.navigationSecondVehiBrand = navigationSecondVehiBrand;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondvehibrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondvehibrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the root is added with
    // addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_secondvehibrand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondvehibrandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order button, EditText, empty view, image button, list view, navigation.
    // For a layout missing both the EditText and the list view, id is
    // R.id.editText_secondVehiBrand_brandName at the break.
    missingId: {
      id = R.id.button_secondVehiBrand_allBrand;
      Button buttonSecondVehiBrandAllBrand = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiBrandAllBrand == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiBrand_brandName;
      EditText editTextSecondVehiBrandBrandName = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiBrandBrandName == null) {
        break missingId;
      }

      id = R.id.emptyView_secondVehiBrand;
      View emptyViewSecondVehiBrand = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSecondVehiBrand == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewSecondVehiBrand = BgEmptyviewBinding.bind(emptyViewSecondVehiBrand);

      id = R.id.imageBtn_secondVehiBrand_brandSearch;
      ImageButton imageBtnSecondVehiBrandBrandSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiBrandBrandSearch == null) {
        break missingId;
      }

      id = R.id.listView_secondVehiBrand;
      ListView listViewSecondVehiBrand = ViewBindings.findChildViewById(rootView, id);
      if (listViewSecondVehiBrand == null) {
        break missingId;
      }

      id = R.id.navigation_secondVehiBrand;
      View navigationSecondVehiBrand = ViewBindings.findChildViewById(rootView, id);
      if (navigationSecondVehiBrand == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationSecondVehiBrand = BgNavigationBinding.bind(navigationSecondVehiBrand);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySecondvehibrandBinding((LinearLayout) rootView,
          buttonSecondVehiBrandAllBrand, editTextSecondVehiBrandBrandName,
          binding_emptyViewSecondVehiBrand, imageBtnSecondVehiBrandBrandSearch,
          listViewSecondVehiBrand, binding_navigationSecondVehiBrand);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

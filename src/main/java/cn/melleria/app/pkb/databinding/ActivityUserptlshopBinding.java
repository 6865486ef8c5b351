/*
 * Builds a typed holder for the views of the activity_userptlshop layout: a LinearLayout root with
 * a button, a text field, an image button, a list view and two included layouts. The inflate
 * overloads inflate that layout and delegate to bind. bind finds each child by id in a fixed order
 * and wraps the empty-view and navigation includes in their own binding objects. Either a complete
 * instance is returned or an exception names the first id that was not found. All fields are final
 * and belong to the one tree returned by getRoot().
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

public final class ActivityUserptlshopBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonUserPtlShopListAllPtlShop;

  @NonNull
  public final EditText editTextUserPtlShopListPtlShopName;

  /**
   * Holds the binding built from the included empty-view layout rather than the raw View.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewUserPtlShopList;

  @NonNull
  public final ImageButton imageBtnUserPtlShopListPtlShopSearch;

  @NonNull
  public final ListView listviewUserPtlShopList;

  /**
   * Like the empty-view field, this holds a binding object for the included navigation layout,
   * built inside bind.
   */
  @NonNull
  public final BgNavigationBinding navigationUserPtlShopList;

  /**
   * Private, so bind is the only path that creates an instance, and only after every view is
   * confirmed present.
   */
  private ActivityUserptlshopBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonUserPtlShopListAllPtlShop,
      @NonNull EditText editTextUserPtlShopListPtlShopName,
      @NonNull BgEmptyviewBinding emptyViewUserPtlShopList,
      @NonNull ImageButton imageBtnUserPtlShopListPtlShopSearch,
      @NonNull ListView listviewUserPtlShopList,
      @NonNull BgNavigationBinding navigationUserPtlShopList) {
    this.rootView = rootView;
    this.buttonUserPtlShopListAllPtlShop = buttonUserPtlShopListAllPtlShop;
    this.editTextUserPtlShopListPtlShopName = editTextUserPtlShopListPtlShopName;
    this.emptyViewUserPtlShopList = emptyViewUserPtlShopList;
    this.imageBtnUserPtlShopListPtlShopSearch = imageBtnUserPtlShopListPtlShopSearch;
    this.listviewUserPtlShopList = listviewUserPtlShopList;
    this.navigationUserPtlShopList = navigationUserPtlShopList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserptlshopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserptlshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. A given parent only affects layout params, and the
    // explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_userptlshop, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserptlshopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks past the return, so leaving this block normally always leads to the
    // throw below.
    missingId: {
      id = R.id.button_userPtlShopList_allPtlShop;
      Button buttonUserPtlShopListAllPtlShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserPtlShopListAllPtlShop == null) {
        break missingId;
      }

      id = R.id.editText_userPtlShopList_ptlShopName;
      EditText editTextUserPtlShopListPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserPtlShopListPtlShopName == null) {
        break missingId;
      }

      id = R.id.emptyView_userPtlShopList;
      View emptyViewUserPtlShopList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewUserPtlShopList == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so BgEmptyviewBinding.bind is never handed
      // null.
      BgEmptyviewBinding binding_emptyViewUserPtlShopList = BgEmptyviewBinding.bind(emptyViewUserPtlShopList);

      // Lookup order decides which id is reported. For example, if both this image button and the
      // list view are missing, only this one is named.
      id = R.id.imageBtn_userPtlShopList_ptlShopSearch;
      ImageButton imageBtnUserPtlShopListPtlShopSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnUserPtlShopListPtlShopSearch == null) {
        break missingId;
      }

      id = R.id.listview_userPtlShopList;
      ListView listviewUserPtlShopList = ViewBindings.findChildViewById(rootView, id);
      if (listviewUserPtlShopList == null) {
        break missingId;
      }

      id = R.id.navigation_userPtlShopList;
      View navigationUserPtlShopList = ViewBindings.findChildViewById(rootView, id);
      if (navigationUserPtlShopList == null) {
        break missingId;
      }
      // The navigation include is wrapped after its own null check, mirroring the empty view.
      BgNavigationBinding binding_navigationUserPtlShopList = BgNavigationBinding.bind(navigationUserPtlShopList);

      // This point is reached only when all six lookups returned non-null views.
      return new ActivityUserptlshopBinding((LinearLayout) rootView, buttonUserPtlShopListAllPtlShop,
          editTextUserPtlShopListPtlShopName, binding_emptyViewUserPtlShopList,
          imageBtnUserPtlShopListPtlShopSearch, listviewUserPtlShopList,
          binding_navigationUserPtlShopList);
    }
    // For example, if the text field is missing, id holds
    // R.id.editText_userPtlShopList_ptlShopName. That id is resolved to its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_ptlshoplist layout. inflate creates the tree, and bind collects a Button, an
 * EditText, an ImageButton, a ListView and two included layouts, each include wrapped in its own
 * binding class. bind checks the six views one after another and stops at the first absent one, so
 * the constructor is reached only when every field can be set. The root is kept privately and
 * exposed only through getRoot.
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

public final class ActivityPtlshoplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReplaceVehiAllVin;

  /**
   * Found by R.id.editText; any EditText-typed view under the root that carries that id passes the
   * check.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final BgEmptyviewBinding emptyViewPtlShopList;

  @NonNull
  public final ImageButton imageBtnReplaceVehiVinSearch;

  @NonNull
  public final ListView listviewPtlShopList;

  @NonNull
  public final BgNavigationBinding navigationPtlShopList;

  private ActivityPtlshoplistBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReplaceVehiAllVin, @NonNull EditText editText,
      @NonNull BgEmptyviewBinding emptyViewPtlShopList,
      @NonNull ImageButton imageBtnReplaceVehiVinSearch, @NonNull ListView listviewPtlShopList,
      @NonNull BgNavigationBinding navigationPtlShopList) {
    this.rootView = rootView;
    this.buttonReplaceVehiAllVin = buttonReplaceVehiAllVin;
    this.editText = editText;
    this.emptyViewPtlShopList = emptyViewPtlShopList;
    this.imageBtnReplaceVehiVinSearch = imageBtnReplaceVehiVinSearch;
    this.listviewPtlShopList = listviewPtlShopList;
    this.navigationPtlShopList = navigationPtlShopList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtlshoplistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtlshoplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when the caller asked to attach, because addView below does the
    // attaching; bind then runs on that same root.
    View root = inflater.inflate(R.layout.activity_ptlshoplist, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so the three-argument form needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // If bind throws for a missing view in the attach case, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPtlshoplistBinding bind(@NonNull View rootView) {
    int id;
    // With six checks, id at a break is one of six values; for example, if only the ImageButton is
    // absent, the first three checks pass, id becomes R.id.imageBtn_replaceVehi_vinSearch, and the
    // thrown message names that id.
    missingId: {
      id = R.id.button_replaceVehi_allVin;
      // findChildViewById is generic, so its result is cast to Button at this assignment; a view
      // of an unrelated class with this id throws ClassCastException instead of taking the break.
      Button buttonReplaceVehiAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonReplaceVehiAllVin == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.emptyView_ptlShopList;
      View emptyViewPtlShopList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPtlShopList == null) {
        break missingId;
      }
      // The include's root is handed to BgEmptyviewBinding.bind, and the field holds that nested
      // binding rather than the raw View.
      BgEmptyviewBinding binding_emptyViewPtlShopList = BgEmptyviewBinding.bind(emptyViewPtlShopList);

      id = R.id.imageBtn_replaceVehi_vinSearch;
      ImageButton imageBtnReplaceVehiVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnReplaceVehiVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_ptlShopList;
      ListView listviewPtlShopList = ViewBindings.findChildViewById(rootView, id);
      if (listviewPtlShopList == null) {
        break missingId;
      }

      id = R.id.navigation_ptlShopList;
      View navigationPtlShopList = ViewBindings.findChildViewById(rootView, id);
      if (navigationPtlShopList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationPtlShopList = BgNavigationBinding.bind(navigationPtlShopList);

      return new ActivityPtlshoplistBinding((LinearLayout) rootView, buttonReplaceVehiAllVin,
          editText, binding_emptyViewPtlShopList, imageBtnReplaceVehiVinSearch, listviewPtlShopList,
          binding_navigationPtlShopList);
    }
    // getResourceName turns the int id back into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the activity_ptlshopbrand layout in one object. Both inflate overloads build
 * the view tree and pass its root to bind, which looks up the empty-state include, the ListView
 * and the navigation include by id, then either returns a binding holding all three or throws.
 * Callers reach the children through the public final fields and show getRoot(); nothing is
 * reassigned after construction.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityPtlshopbrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewPtlShopBrand;

  @NonNull
  public final ListView listviewPtlShopBrand;

  @NonNull
  public final BgNavigationBinding navigationPtlShopBrand;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ActivityPtlshopbrandBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewPtlShopBrand, @NonNull ListView listviewPtlShopBrand,
      @NonNull BgNavigationBinding navigationPtlShopBrand) {
    this.rootView = rootView;
    this.emptyViewPtlShopBrand = emptyViewPtlShopBrand;
    this.listviewPtlShopBrand = listviewPtlShopBrand;
    this.navigationPtlShopBrand = navigationPtlShopBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPtlshopbrandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere until the caller does it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPtlshopbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent while
    // attaching stays with the next step; parent must be non-null whenever attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_ptlshopbrand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPtlshopbrandBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view in the order emptyView, listview, navigation.
    missingId: {
      id = R.id.emptyView_ptlShopBrand;
      View emptyViewPtlShopBrand = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPtlShopBrand == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewPtlShopBrand = BgEmptyviewBinding.bind(emptyViewPtlShopBrand);

      id = R.id.listview_ptlShopBrand;
      ListView listviewPtlShopBrand = ViewBindings.findChildViewById(rootView, id);
      if (listviewPtlShopBrand == null) {
        break missingId;
      }

      id = R.id.navigation_ptlShopBrand;
      View navigationPtlShopBrand = ViewBindings.findChildViewById(rootView, id);
      if (navigationPtlShopBrand == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationPtlShopBrand = BgNavigationBinding.bind(navigationPtlShopBrand);

      // The cast holds only when the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPtlshopbrandBinding((LinearLayout) rootView, binding_emptyViewPtlShopBrand,
          listviewPtlShopBrand, binding_navigationPtlShopBrand);
    }
    // The message reads like "Missing required view with ID:
    // cn.melleria.app.pkb:id/listview_ptlShopBrand".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

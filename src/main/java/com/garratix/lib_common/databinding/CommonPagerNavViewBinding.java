/*
 * Binds the common_pager_nav_view layout, an icon and a text, into a parent the caller gives. The
 * only inflate overload places the layout's views into that parent and binds the parent as root,
 * so the binding holds no root view of its own making.
 */
package com.garratix.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.lib_common.R;

public final class CommonPagerNavViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPagerNav;

  @NonNull
  public final TextView tvPagerNav;

  private CommonPagerNavViewBinding(@NonNull View rootView, @NonNull ImageView ivPagerNav,
      @NonNull TextView tvPagerNav) {
    this.rootView = rootView;
    this.ivPagerNav = ivPagerNav;
    this.tvPagerNav = tvPagerNav;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPagerNavViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the views have nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This form attaches to the parent, which is why bind below is handed the parent rather than a
    // returned view.
    inflater.inflate(R.layout.common_pager_nav_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonPagerNavViewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be named in the error.
    int id;
    // The icon is checked before the text, so when both are missing only the icon's id is
    // reported.
    missingId: {
      id = R.id.ivPagerNav;
      ImageView ivPagerNav = ViewBindings.findChildViewById(rootView, id);
      if (ivPagerNav == null) {
        break missingId;
      }

      id = R.id.tvPagerNav;
      TextView tvPagerNav = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerNav == null) {
        break missingId;
      }

      return new CommonPagerNavViewBinding(rootView, ivPagerNav, tvPagerNav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

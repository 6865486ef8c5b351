/*
 * Wraps the common_status_blank layout; its FrameLayout root is the only view held, and no child
 * views are looked up.
 */
package com.garratix.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garratix.lib_common.R;

public final class CommonStatusBlankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommonStatusBlankBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonStatusBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonStatusBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps the root as the layout's own FrameLayout
    // whatever the parent.
    View root = inflater.inflate(R.layout.common_status_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonStatusBlankBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail first, this explicit check is the only null guard, and
    // its message names the parameter rather than a view id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a FrameLayout.
    return new CommonStatusBlankBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the common_status_simple layout as a binding that holds only its FrameLayout root and
 * finds no child views.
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

public final class CommonStatusSimpleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CommonStatusSimpleBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonStatusSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonStatusSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach disabled lets the inflater create layout params for the root
    // before it is optionally added below.
    View root = inflater.inflate(R.layout.common_status_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonStatusSimpleBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because no child lookup exists that would fail on a null
    // view first; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the bound view to be a FrameLayout.
    return new CommonStatusSimpleBinding((FrameLayout) rootView);
  }
}

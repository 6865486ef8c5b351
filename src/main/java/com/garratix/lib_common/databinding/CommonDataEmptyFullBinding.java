/*
 * Wraps the common_data_empty_full layout, keeping only its ConstraintLayout root and looking up
 * no child views. Inflating and wrapping both end in bind, which rejects a null root and casts it.
 */
package com.garratix.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garratix.lib_common.R;

public final class CommonDataEmptyFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CommonDataEmptyFullBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDataEmptyFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDataEmptyFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step the parent, when given, only shapes the root's layout params. Adding to it
    // happens next, only if attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.common_data_empty_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDataEmptyFullBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root is a ConstraintLayout.
    return new CommonDataEmptyFullBinding((ConstraintLayout) rootView);
  }
}

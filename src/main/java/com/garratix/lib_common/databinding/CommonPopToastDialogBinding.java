/*
 * Binds the common_pop_toast_dialog layout, exposing an ImageView and a TextView from under a
 * ConstraintLayout root. inflate creates the tree and delegates to bind, which requires both views
 * and throws otherwise.
 */
package com.garratix.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.lib_common.R;

/**
 * The constructor is private, so instances exist only through inflate or bind, and the fields are
 * set once from checked lookups.
 */
public final class CommonPopToastDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTip;

  private CommonPopToastDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTip,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopToastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means bind always receives
    // the layout's own root rather than the parent container.
    View root = inflater.inflate(R.layout.common_pop_toast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopToastDialogBinding bind(@NonNull View rootView) {
    int id;
    // If ivTip is missing, the block exits before tvTip is checked, so the exception names ivTip
    // even when both are absent.
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new CommonPopToastDialogBinding((ConstraintLayout) rootView, ivTip, tvTip);
    }
    // A missing view surfaces here as a NullPointerException carrying the resource name, rather
    // than as a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

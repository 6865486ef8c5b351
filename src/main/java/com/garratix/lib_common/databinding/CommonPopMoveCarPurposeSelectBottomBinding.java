/*
 * Binds the common_pop_move_car_purpose_select_bottom layout, whose LinearLayout root holds four
 * required text views. inflate builds the tree and passes it to bind, which resolves tv1, tv2, tv3
 * and tvCancel by id and keeps them in public final fields. bind fails with an exception naming
 * the first missing id, so an instance never carries a null view.
 */
package com.garratix.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.lib_common.R;

public final class CommonPopMoveCarPurposeSelectBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCancel;

  private CommonPopMoveCarPurposeSelectBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopMoveCarPurposeSelectBottomBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for a detached root, equivalent to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopMoveCarPurposeSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_pop_move_car_purpose_select_bottom, parent, false);
    // The view is added here because it was inflated with attach disabled, and the method returns
    // the binding rather than the parent. parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopMoveCarPurposeSelectBottomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order tv1, tv2, tv3, tvCancel and stop at the first miss. A layout
    // missing both tv2 and tvCancel therefore reports only tv2.
    missingId: {
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new CommonPopMoveCarPurposeSelectBottomBinding((LinearLayout) rootView, tv1, tv2, tv3,
          tvCancel);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the common_one_picker layout: a ConstraintLayout root holding a title container, a
 * LinearLayout container, cancel and commit texts, and a WheelView. Inflating and wrapping both
 * reach bind, which requires all five children and returns a binding only when every one is found.
 * The wheel is exposed through its field but not configured here.
 */
package com.garratix.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.garratix.lib_common.R;

public final class CommonOnePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final WheelView wv;

  private CommonOnePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull LinearLayout timepicker,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull WheelView wv) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.timepicker = timepicker;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonOnePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonOnePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params without attaching the root. Attaching follows
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_one_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonOnePickerBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be named in the error.
    int id;
    // Checks run title, container, cancel, commit, then the wheel. If both the commit text and the
    // wheel are missing, the error names only the commit text, because it is checked first.
    missingId: {
      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.wv;
      // The lookup is generic, so its type comes from the variable; a view with this id but
      // another type would fail with ClassCastException on this line.
      WheelView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new CommonOnePickerBinding((ConstraintLayout) rootView, clTitle, timepicker, tvCancel,
          tvCommit, wv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

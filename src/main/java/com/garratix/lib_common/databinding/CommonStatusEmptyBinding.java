/*
 * Binds the common_status_empty layout, keeping an ImageView and a TextView from under a
 * LinearLayout root. inflate delegates to bind, which resolves both by id and throws with the
 * missing id's resource name if either is absent.
 */
package com.garratix.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.lib_common.R;

public final class CommonStatusEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by img_no_data, the only id here whose name differs from its field name.
   */
  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final TextView tvTip;

  private CommonStatusEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNoData,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.imgNoData = imgNoData;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonStatusEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonStatusEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; attachment, if requested, happens on the next lines
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_status_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonStatusEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before tvTip, so a layout missing both reports img_no_data.
      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Both views were found at this point; the root itself must be a LinearLayout for this cast.
      return new CommonStatusEmptyBinding((LinearLayout) rootView, imgNoData, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the common_pop_pic_select_bottom layout. inflate creates the LinearLayout tree, bind finds
 * the camera, album and cancel text views by id, and the private constructor stores them with the
 * root so callers use the fields directly. bind also works on a view inflated elsewhere, as long
 * as it contains all three ids.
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

public final class CommonPopPicSelectBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPicAlbum;

  private CommonPopPicSelectBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCamera, @NonNull TextView tvCancel, @NonNull TextView tvPicAlbum) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPicAlbum = tvPicAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopPicSelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopPicSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; the view joins it below if
    // attachToParent is set.
    View root = inflater.inflate(R.layout.common_pop_pic_select_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopPicSelectBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to the shared variable before its lookup, so breaking out leaves the
    // failing id there for the message below.
    missingId: {
      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPicAlbum;
      TextView tvPicAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvPicAlbum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new CommonPopPicSelectBottomBinding((LinearLayout) rootView, tvCamera, tvCancel,
          tvPicAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

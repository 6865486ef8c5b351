/*
 * Binds the common_pop_pic_select_bottom layout, a LinearLayout holding three TextViews for
 * camera, album and cancel choices. Callers inflate through either overload, which defers to bind.
 * bind resolves the three ids in turn and builds the holder, or throws, naming the first id that
 * has no matching view below the root.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class CommonPopPicSelectBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three TextViews are public, final and non-null after construction, so callers attach
   * listeners directly without lookups.
   */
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
    // Returns a detached root; the caller adds getRoot() to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopPicSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root itself, which the cast in
    // bind relies on.
    View root = inflater.inflate(R.layout.common_pop_pic_select_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopPicSelectBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches below rootView, so an id placed on the root itself would not be
      // found and would be reported as missing.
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

      // The arguments follow the constructor's order. All three are TextViews, so a swap here
      // compiles silently and wires the wrong view.
      return new CommonPopPicSelectBottomBinding((LinearLayout) rootView, tvCamera, tvCancel,
          tvPicAlbum);
    }
    // The message takes the form "Missing required view with ID: package:id/tvCancel" when
    // tvCancel is the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_face_camera_x_login layout: a CircleCameraXLayout, an included navigation
 * sub-layout held as its own binding, and a title TextView under a LinearLayout root. inflate
 * builds the tree and passes its root to bind, which requires all three children and otherwise
 * throws a NullPointerException naming the first missing one.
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
import cn.melleria.app.pkb.pages.face.view.CircleCameraXLayout;

public final class ActivityFaceCameraXLoginBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout, and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleCameraXLayout circleCaremaFaceLogin;

  @NonNull
  public final BgNavigationBinding navFaceLogin;

  @NonNull
  public final TextView textViewFaceLoginTitle;

  private ActivityFaceCameraXLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CircleCameraXLayout circleCaremaFaceLogin,
      @NonNull BgNavigationBinding navFaceLogin, @NonNull TextView textViewFaceLoginTitle) {
    this.rootView = rootView;
    this.circleCaremaFaceLogin = circleCaremaFaceLogin;
    this.navFaceLogin = navFaceLogin;
    this.textViewFaceLoginTitle = textViewFaceLoginTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceCameraXLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceCameraXLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so root is this layout's top view; parent, if given, only provides
    // layout params.
    View root = inflater.inflate(R.layout.activity_face_camera_x_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceCameraXLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.circleCarema_faceLogin;
      // The generic lookup is assigned straight to CircleCameraXLayout, so a view of another type
      // under this id fails with a ClassCastException.
      CircleCameraXLayout circleCaremaFaceLogin = ViewBindings.findChildViewById(rootView, id);
      if (circleCaremaFaceLogin == null) {
        break missingId;
      }

      id = R.id.nav_faceLogin;
      View navFaceLogin = ViewBindings.findChildViewById(rootView, id);
      if (navFaceLogin == null) {
        break missingId;
      }
      BgNavigationBinding binding_navFaceLogin = BgNavigationBinding.bind(navFaceLogin);

      id = R.id.textView_faceLogin_title;
      TextView textViewFaceLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaceLoginTitle == null) {
        break missingId;
      }

      return new ActivityFaceCameraXLoginBinding((LinearLayout) rootView,
          circleCaremaFaceLogin, binding_navFaceLogin, textViewFaceLoginTitle);
    }
    // id holds the lookup that failed, for example nav_faceLogin when only the navigation view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_facelogin to three required children: a CircleCameraLayout, the navigation
 * include and a title TextView. inflate produces the root and forwards it to bind. bind checks
 * each id in turn and either constructs the binding or throws, naming the first id it could not
 * find.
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
import cn.melleria.app.pkb.pages.face.view.CircleCameraLayout;

public final class ActivityFaceloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleCameraLayout circleCaremaFaceLogin;

  @NonNull
  public final BgNavigationBinding navFaceLogin;

  @NonNull
  public final TextView textViewFaceLoginTitle;

  private ActivityFaceloginBinding(@NonNull LinearLayout rootView,
      @NonNull CircleCameraLayout circleCaremaFaceLogin,
      @NonNull BgNavigationBinding navFaceLogin,
      @NonNull TextView textViewFaceLoginTitle) {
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
  public static ActivityFaceloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_facelogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceloginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // break missingId skips the return below and lands on the throw, so one reporting path serves
    // all three lookups.
    missingId: {
      id = R.id.circleCarema_faceLogin;
      CircleCameraLayout circleCaremaFaceLogin = ViewBindings.findChildViewById(rootView, id);
      if (circleCaremaFaceLogin == null) {
        break missingId;
      }

      id = R.id.nav_faceLogin;
      View navFaceLogin = ViewBindings.findChildViewById(rootView, id);
      if (navFaceLogin == null) {
        break missingId;
      }
      // Only the wrapped binding is kept; the raw navigation View is not stored in a field.
      BgNavigationBinding binding_navFaceLogin = BgNavigationBinding.bind(navFaceLogin);

      id = R.id.textView_faceLogin_title;
      TextView textViewFaceLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaceLoginTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, which can happen when bind is
      // called directly on some other view.
      return new ActivityFaceloginBinding((LinearLayout) rootView, circleCaremaFaceLogin,
          binding_navFaceLogin, textViewFaceLoginTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

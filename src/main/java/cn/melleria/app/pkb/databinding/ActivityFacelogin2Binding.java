/*
 * Binds the activity_facelogin2 layout: inflate builds it, and bind resolves seven required
 * children by id in a fixed order into public final fields that the private constructor sets once.
 * The navigation include is stored as a BgNavigationBinding rather than a View, scan is kept as a
 * plain View, and the root is exposed as the LinearLayout it is cast to.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.face.view.CircleCameraLayout;

public final class ActivityFacelogin2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleCameraLayout circleCaremaFaceLogin;

  @NonNull
  public final BgNavigationBinding navFaceLogin;

  @NonNull
  public final ProgressBar pbFace;

  /**
   * Typed only as View, so callers get no subclass API without a cast.
   */
  @NonNull
  public final View scan;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView textViewFaceLoginTitle;

  @NonNull
  public final TextView tvFaceRegister;

  private ActivityFacelogin2Binding(@NonNull LinearLayout rootView,
      @NonNull CircleCameraLayout circleCaremaFaceLogin,
      @NonNull BgNavigationBinding navFaceLogin, @NonNull ProgressBar pbFace, @NonNull View scan,
      @NonNull SurfaceView surfaceView, @NonNull TextView textViewFaceLoginTitle,
      @NonNull TextView tvFaceRegister) {
    this.rootView = rootView;
    this.circleCaremaFaceLogin = circleCaremaFaceLogin;
    this.navFaceLogin = navFaceLogin;
    this.pbFace = pbFace;
    this.scan = scan;
    this.surfaceView = surfaceView;
    this.textViewFaceLoginTitle = textViewFaceLoginTitle;
    this.tvFaceRegister = tvFaceRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacelogin2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent. Nothing is attached, and the caller places getRoot()
    // itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacelogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_facelogin2, parent, false);
    // Attaching happens before bind, so if a view is missing, the exception is thrown with root
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacelogin2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null, so only the first missing view in
    // this order is reported. For example, a layout lacking both pb_face and scan names pb_face.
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
      // Wrapped here, between its own null check and the pb_face lookup, so it runs only once the
      // include is known to exist.
      BgNavigationBinding binding_navFaceLogin = BgNavigationBinding.bind(navFaceLogin);

      id = R.id.pb_face;
      ProgressBar pbFace = ViewBindings.findChildViewById(rootView, id);
      if (pbFace == null) {
        break missingId;
      }

      id = R.id.scan;
      View scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.textView_faceLogin_title;
      TextView textViewFaceLoginTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaceLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_face_register;
      TextView tvFaceRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceRegister == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which is what lets every field
      // carry @NonNull.
      return new ActivityFacelogin2Binding((LinearLayout) rootView, circleCaremaFaceLogin,
          binding_navFaceLogin, pbFace, scan, surfaceView, textViewFaceLoginTitle, tvFaceRegister);
    }
    // getResourceName turns the recorded int back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

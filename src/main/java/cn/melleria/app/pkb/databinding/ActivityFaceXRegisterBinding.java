/*
 * Turns the activity_face_x_register layout into an object with one typed, non-null field per
 * required view. inflate builds the view tree and passes its root to bind. bind finds each view by
 * id, wraps the navigation include in a BgNavigationBinding, and calls the private constructor
 * only after every lookup succeeds. A missing view ends in an exception, so no instance is ever
 * partly filled.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.face.view.CircleCameraXLayout;

import com.prisatro.basefoundation.view.CircleImageView;

public final class ActivityFaceXRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFaceRegisterTakePhoto;

  @NonNull
  public final CircleCameraXLayout circleCaremaFaceRegister;

  @NonNull
  public final CircleImageView imageViewFaceRegisterCircleImg;

  @NonNull
  public final BgNavigationBinding navFaceRegister;

  @NonNull
  public final TextView textViewFaceRegisterTitle;

  private ActivityFaceXRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonFaceRegisterTakePhoto,
      @NonNull CircleCameraXLayout circleCaremaFaceRegister,
      @NonNull CircleImageView imageViewFaceRegisterCircleImg,
      @NonNull BgNavigationBinding navFaceRegister,
      @NonNull TextView textViewFaceRegisterTitle) {
    this.rootView = rootView;
    this.buttonFaceRegisterTakePhoto = buttonFaceRegisterTakePhoto;
    this.circleCaremaFaceRegister = circleCaremaFaceRegister;
    this.imageViewFaceRegisterCircleImg = imageViewFaceRegisterCircleImg;
    this.navFaceRegister = navFaceRegister;
    this.textViewFaceRegisterTitle = textViewFaceRegisterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceXRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceXRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the inflater's attach flag false lets parent supply layout
    // params for the root, and addView below does the attaching. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_face_x_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceXRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A full pass ends in the return, so control reaches the reporting code after the block only
    // through one of the breaks.
    missingId: {
      id = R.id.button_faceRegister_takePhoto;
      Button buttonFaceRegisterTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceRegisterTakePhoto == null) {
        break missingId;
      }

      id = R.id.circleCarema_faceRegister;
      CircleCameraXLayout circleCaremaFaceRegister = ViewBindings.findChildViewById(rootView, id);
      if (circleCaremaFaceRegister == null) {
        break missingId;
      }

      id = R.id.imageView_faceRegister_circleImg;
      CircleImageView imageViewFaceRegisterCircleImg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFaceRegisterCircleImg == null) {
        break missingId;
      }

      id = R.id.nav_faceRegister;
      // The include is fetched as a plain View but stored as the nested binding that
      // BgNavigationBinding.bind builds from it.
      View navFaceRegister = ViewBindings.findChildViewById(rootView, id);
      if (navFaceRegister == null) {
        break missingId;
      }
      BgNavigationBinding binding_navFaceRegister = BgNavigationBinding.bind(navFaceRegister);

      id = R.id.textView_faceRegister_title;
      TextView textViewFaceRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaceRegisterTitle == null) {
        break missingId;
      }

      return new ActivityFaceXRegisterBinding((LinearLayout) rootView, buttonFaceRegisterTakePhoto,
          circleCaremaFaceRegister, imageViewFaceRegisterCircleImg, binding_navFaceRegister,
          textViewFaceRegisterTitle);
    }
    // id holds the id whose lookup failed. For example, if the button and camera are found but the
    // circle image is not, it is R.id.imageView_faceRegister_circleImg, and the message names it
    // in package:type/entry form ending in id/imageView_faceRegister_circleImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

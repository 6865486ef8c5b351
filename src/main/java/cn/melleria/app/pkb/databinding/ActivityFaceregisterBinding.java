/*
 * Maps the activity_faceregister layout onto five typed fields plus its LinearLayout root. The two
 * inflate overloads only create the view tree and attach it if asked. All lookup and validation
 * happens in bind, which fills the private constructor once every id is found and otherwise throws
 * a NullPointerException naming the missing id.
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
import cn.melleria.app.pkb.pages.face.view.CircleCameraLayout;

import com.prisatro.basefoundation.view.CircleImageView;

public final class ActivityFaceregisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFaceRegisterTakePhoto;

  /**
   * The generic lookup below assigns to this type, so a view with this id but of another class
   * throws ClassCastException at that assignment rather than being reported as missing.
   */
  @NonNull
  public final CircleCameraLayout circleCaremaFaceRegister;

  @NonNull
  public final CircleImageView imageViewFaceRegisterCircleImg;

  /**
   * A nested binding over the included navigation layout, not a View.
   */
  @NonNull
  public final BgNavigationBinding navFaceRegister;

  @NonNull
  public final TextView textViewFaceRegisterTitle;

  private ActivityFaceregisterBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonFaceRegisterTakePhoto,
      @NonNull CircleCameraLayout circleCaremaFaceRegister,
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
  public static ActivityFaceregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout params, while attaching is left to the check
    // below, so a null parent works when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_faceregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaceregisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // id is declared outside the block so its last value is still in scope for the name lookup
    // after a break.
    missingId: {
      id = R.id.button_faceRegister_takePhoto;
      Button buttonFaceRegisterTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaceRegisterTakePhoto == null) {
        break missingId;
      }

      id = R.id.circleCarema_faceRegister;
      CircleCameraLayout circleCaremaFaceRegister = ViewBindings.findChildViewById(rootView, id);
      if (circleCaremaFaceRegister == null) {
        break missingId;
      }

      id = R.id.imageView_faceRegister_circleImg;
      CircleImageView imageViewFaceRegisterCircleImg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFaceRegisterCircleImg == null) {
        break missingId;
      }

      id = R.id.nav_faceRegister;
      View navFaceRegister = ViewBindings.findChildViewById(rootView, id);
      if (navFaceRegister == null) {
        break missingId;
      }
      // Built before the title lookup, so if BgNavigationBinding.bind throws, that exception comes
      // out before the title is ever checked.
      BgNavigationBinding binding_navFaceRegister = BgNavigationBinding.bind(navFaceRegister);

      id = R.id.textView_faceRegister_title;
      TextView textViewFaceRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaceRegisterTitle == null) {
        break missingId;
      }

      return new ActivityFaceregisterBinding((LinearLayout) rootView, buttonFaceRegisterTakePhoto,
          circleCaremaFaceRegister, imageViewFaceRegisterCircleImg, binding_navFaceRegister,
          textViewFaceRegisterTitle);
    }
    // Example: a layout missing only the take-photo button stops at the first check, leaving id as
    // R.id.button_faceRegister_takePhoto, so the message ends in id/button_faceRegister_takePhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

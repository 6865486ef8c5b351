/*
 * Gives typed access to the activity_registerface layout, whose root must be a LinearLayout: its
 * circular camera view and the binding of its included navigation bar are exposed as final fields.
 * Both inflate overloads build the view tree and pass it to bind, which finds each required child
 * by id and only then calls the private constructor. A caller can also call bind directly on a
 * root that is already inflated, and any missing child stops construction with a
 * NullPointerException that names its id.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.prisatro.customcamera.CircleCameraLayout;

public final class ActivityRegisterfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleCameraLayout circleCameraRegisterFace;

  @NonNull
  public final BgNavigationBinding navigationRegisterFace;

  private ActivityRegisterfaceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleCameraLayout circleCameraRegisterFace,
      @NonNull BgNavigationBinding navigationRegisterFace) {
    this.rootView = rootView;
    this.circleCameraRegisterFace = circleCameraRegisterFace;
    this.navigationRegisterFace = navigationRegisterFace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must add getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so parent only supplies layout params; the addView
    // below does the attaching, and that requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_registerface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterfaceBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the shared error path, and id always
    // holds the last id tried, so the message names the first child that was not found.
    missingId: {
      id = R.id.circleCamera_registerFace;
      CircleCameraLayout circleCameraRegisterFace = ViewBindings.findChildViewById(rootView, id);
      if (circleCameraRegisterFace == null) {
        break missingId;
      }

      id = R.id.navigation_registerFace;
      View navigationRegisterFace = ViewBindings.findChildViewById(rootView, id);
      if (navigationRegisterFace == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationRegisterFace = BgNavigationBinding.bind(navigationRegisterFace);

      return new ActivityRegisterfaceBinding((LinearLayout) rootView, circleCameraRegisterFace,
          binding_navigationRegisterFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

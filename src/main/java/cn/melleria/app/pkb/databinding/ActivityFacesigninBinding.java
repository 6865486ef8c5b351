/*
 * Binds activity_facesignin, whose two required children are a CustomCameraLayout and a navigation
 * include. inflate creates the tree and hands the root to bind. bind either returns a binding
 * holding both children plus the LinearLayout root, or throws a NullPointerException naming the
 * first id not found.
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

import com.prisatro.customcamera.CustomCameraLayout;

/**
 * Binds activity_facesignin. The camera view is the com.prisatro.customcamera CustomCameraLayout class.
 */
public final class ActivityFacesigninBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomCameraLayout customCameraFaceSignIn;

  /**
   * Holds the BgNavigationBinding produced from the include rather than the include's View.
   */
  @NonNull
  public final BgNavigationBinding navigationFaceSignIn;

  private ActivityFacesigninBinding(@NonNull LinearLayout rootView,
      @NonNull CustomCameraLayout customCameraFaceSignIn,
      @NonNull BgNavigationBinding navigationFaceSignIn) {
    this.rootView = rootView;
    this.customCameraFaceSignIn = customCameraFaceSignIn;
    this.navigationFaceSignIn = navigationFaceSignIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFacesigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFacesigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is. Here parent only informs the
    // layout params, and attachment happens through addView.
    View root = inflater.inflate(R.layout.activity_facesignin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFacesigninBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // With only two lookups, id ends as R.id.customCamera_faceSignIn or R.id.navigation_faceSignIn
    // when the block is left early.
    missingId: {
      id = R.id.customCamera_faceSignIn;
      CustomCameraLayout customCameraFaceSignIn = ViewBindings.findChildViewById(rootView, id);
      if (customCameraFaceSignIn == null) {
        break missingId;
      }

      id = R.id.navigation_faceSignIn;
      View navigationFaceSignIn = ViewBindings.findChildViewById(rootView, id);
      if (navigationFaceSignIn == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationFaceSignIn = BgNavigationBinding.bind(navigationFaceSignIn);

      return new ActivityFacesigninBinding((LinearLayout) rootView, customCameraFaceSignIn,
          binding_navigationFaceSignIn);
    }
    // Reached only by a break, since a full pass returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_devicemonitor layout, which has an included navigation sub-layout and a
 * WebView under a LinearLayout root. inflate builds the tree and calls bind, which requires both
 * children and throws a NullPointerException naming the first one missing.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityDevicemonitorBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgNavigationBinding navigationDeviceMonitor;

  @NonNull
  public final WebView webViewDeviceMonitor;

  private ActivityDevicemonitorBinding(@NonNull LinearLayout rootView,
      @NonNull BgNavigationBinding navigationDeviceMonitor,
      @NonNull WebView webViewDeviceMonitor) {
    this.rootView = rootView;
    this.navigationDeviceMonitor = navigationDeviceMonitor;
    this.webViewDeviceMonitor = webViewDeviceMonitor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevicemonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevicemonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so root is this layout's top view; parent only supplies layout params,
    // and the root is added to it by hand below.
    View root = inflater.inflate(R.layout.activity_devicemonitor, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevicemonitorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation_deviceMonitor;
      View navigationDeviceMonitor = ViewBindings.findChildViewById(rootView, id);
      if (navigationDeviceMonitor == null) {
        break missingId;
      }
      // The navigation view is wrapped in its own binding, which checks its own children before
      // the WebView lookup runs.
      BgNavigationBinding binding_navigationDeviceMonitor = BgNavigationBinding.bind(navigationDeviceMonitor);

      id = R.id.webView_deviceMonitor;
      WebView webViewDeviceMonitor = ViewBindings.findChildViewById(rootView, id);
      if (webViewDeviceMonitor == null) {
        break missingId;
      }

      return new ActivityDevicemonitorBinding((LinearLayout) rootView,
          binding_navigationDeviceMonitor, webViewDeviceMonitor);
    }
    // id still holds whichever lookup failed, for example webView_deviceMonitor if only the
    // WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

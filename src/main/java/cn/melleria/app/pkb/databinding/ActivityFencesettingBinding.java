/*
 * Binds activity_fencesetting to a navigation include and a WebView under a LinearLayout root.
 * inflate only creates and optionally attaches the tree. bind does the id lookups in order and
 * builds the instance, throwing a NullPointerException with the resource name of the first missing
 * id.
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

public final class ActivityFencesettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgNavigationBinding navigationFenceSetting;

  @NonNull
  public final WebView webViewFenceSetting;

  private ActivityFencesettingBinding(@NonNull LinearLayout rootView,
      @NonNull BgNavigationBinding navigationFenceSetting,
      @NonNull WebView webViewFenceSetting) {
    this.rootView = rootView;
    this.navigationFenceSetting = navigationFenceSetting;
    this.webViewFenceSetting = webViewFenceSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFencesettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root with no parent and no attachment, so the caller adds getRoot() to the
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFencesettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fencesetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFencesettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.navigation_fenceSetting;
      View navigationFenceSetting = ViewBindings.findChildViewById(rootView, id);
      if (navigationFenceSetting == null) {
        break missingId;
      }
      // The navigation check comes first, so a layout missing both views reports
      // navigation_fenceSetting.
      BgNavigationBinding binding_navigationFenceSetting = BgNavigationBinding.bind(navigationFenceSetting);

      id = R.id.webView_fenceSetting;
      WebView webViewFenceSetting = ViewBindings.findChildViewById(rootView, id);
      if (webViewFenceSetting == null) {
        break missingId;
      }

      // Only reached with both views present. The LinearLayout cast requires that bind be given
      // this layout's root.
      return new ActivityFencesettingBinding((LinearLayout) rootView,
          binding_navigationFenceSetting, webViewFenceSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

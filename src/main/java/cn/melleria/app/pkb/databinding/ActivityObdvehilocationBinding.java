/*
 * Holds the views of the activity_obdvehilocation layout: a navigation include wrapped in a
 * BgNavigationBinding, and a WebView. Callers get an instance from inflate, which inflates the
 * layout and hands its root to bind, or from bind called directly on an existing root. bind finds
 * both children in order and throws if either one is absent.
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

public final class ActivityObdvehilocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgNavigationBinding navigationObdVehiLocation;

  /**
   * A reference to the WebView found at bind time; this class does no WebView setup of its own.
   */
  @NonNull
  public final WebView webViewObdVehiLocation;

  private ActivityObdvehilocationBinding(@NonNull LinearLayout rootView,
      @NonNull BgNavigationBinding navigationObdVehiLocation,
      @NonNull WebView webViewObdVehiLocation) {
    this.rootView = rootView;
    this.navigationObdVehiLocation = navigationObdVehiLocation;
    this.webViewObdVehiLocation = webViewObdVehiLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdvehilocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdvehilocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false attachToRoot keeps the inflater from adding the root itself, while parent still
    // supplies layout params; a null parent supplies none.
    View root = inflater.inflate(R.layout.activity_obdvehilocation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdvehilocationBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.navigation_obdVehiLocation;
      View navigationObdVehiLocation = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdVehiLocation == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationObdVehiLocation = BgNavigationBinding.bind(navigationObdVehiLocation);

      id = R.id.webView_obdVehiLocation;
      // The navigation view is bound before this lookup, so if the WebView is missing, the nested
      // binding has already been built and is dropped when the method throws.
      WebView webViewObdVehiLocation = ViewBindings.findChildViewById(rootView, id);
      if (webViewObdVehiLocation == null) {
        break missingId;
      }

      return new ActivityObdvehilocationBinding((LinearLayout) rootView,
          binding_navigationObdVehiLocation, webViewObdVehiLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

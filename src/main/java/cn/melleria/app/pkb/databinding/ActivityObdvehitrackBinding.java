/*
 * Holds the views of the activity_obdvehitrack layout: a navigation include wrapped in a
 * BgNavigationBinding, and a WebView. This is the same shape as ActivityObdvehilocationBinding,
 * but tied to its own layout and ids. Each instance comes from bind, either directly or after
 * inflate, and its three fields are set once there.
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

public final class ActivityObdvehitrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgNavigationBinding navigationObdVehiTrack;

  @NonNull
  public final WebView webViewObdVehiTrack;

  private ActivityObdvehitrackBinding(@NonNull LinearLayout rootView,
      @NonNull BgNavigationBinding navigationObdVehiTrack, @NonNull WebView webViewObdVehiTrack) {
    this.rootView = rootView;
    this.navigationObdVehiTrack = navigationObdVehiTrack;
    this.webViewObdVehiTrack = webViewObdVehiTrack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdvehitrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdvehitrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_obdvehitrack, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdvehitrackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.navigation_obdVehiTrack;
      View navigationObdVehiTrack = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdVehiTrack == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationObdVehiTrack = BgNavigationBinding.bind(navigationObdVehiTrack);

      id = R.id.webView_obdVehiTrack;
      WebView webViewObdVehiTrack = ViewBindings.findChildViewById(rootView, id);
      if (webViewObdVehiTrack == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout fails this cast with ClassCastException, and
      // only after both children were already found.
      return new ActivityObdvehitrackBinding((LinearLayout) rootView,
          binding_navigationObdVehiTrack, webViewObdVehiTrack);
    }
    // If the WebView is missing, id is webView_obdVehiTrack, and getResourceName turns it into the
    // full package:id/name string shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout activity_second to typed fields: bind resolves the included navigation view
 * into a BgNavigationBinding and finds two TextViews, and both inflate overloads end in bind. An
 * instance exists only when all three lookups succeed.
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

public final class ActivitySecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included navigation layout in its own binding rather than exposing the bare View.
   */
  @NonNull
  public final BgNavigationBinding navigationSecond;

  @NonNull
  public final TextView textSecondDetailTitle;

  @NonNull
  public final TextView textSecondTitle;

  private ActivitySecondBinding(@NonNull LinearLayout rootView,
      @NonNull BgNavigationBinding navigationSecond, @NonNull TextView textSecondDetailTitle,
      @NonNull TextView textSecondTitle) {
    this.rootView = rootView;
    this.navigationSecond = navigationSecond;
    this.textSecondDetailTitle = textSecondDetailTitle;
    this.textSecondTitle = textSecondTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the layout's own root; a true attachToParent then
    // adds it to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run navigation, then detail title, then title. If several views are missing, the
    // exception names the first in that order, because id is overwritten only just before each
    // check.
    missingId: {
      id = R.id.navigation_second;
      View navigationSecond = ViewBindings.findChildViewById(rootView, id);
      if (navigationSecond == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationSecond = BgNavigationBinding.bind(navigationSecond);

      id = R.id.text_secondDetailTitle;
      TextView textSecondDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSecondDetailTitle == null) {
        break missingId;
      }

      id = R.id.text_secondTitle;
      TextView textSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (textSecondTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be that type.
      return new ActivitySecondBinding((LinearLayout) rootView, binding_navigationSecond,
          textSecondDetailTitle, textSecondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

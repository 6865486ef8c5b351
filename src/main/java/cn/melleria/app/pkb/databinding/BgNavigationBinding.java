/*
 * Binds the bg_navigation bar, whose root is a RelativeLayout, exposing a back LinearLayout, a
 * right-side TextView and a title TextView. The inflate overloads create the tree and hand its
 * root to bind, which fetches the three children in a fixed order. bind returns the holder only if
 * all three exist; otherwise it throws, naming the first id that failed.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class BgNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnNavBack;

  @NonNull
  public final TextView btnNavRight;

  @NonNull
  public final TextView textNavTitle;

  /**
   * The arguments arrive in the same order bind resolves them. Two of them are TextViews, so
   * swapping btnNavRight and textNavTitle would still compile but bind the wrong views.
   */
  private BgNavigationBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnNavBack,
      @NonNull TextView btnNavRight, @NonNull TextView textNavTitle) {
    this.rootView = rootView;
    this.btnNavBack = btnNavBack;
    this.btnNavRight = btnNavRight;
    this.textNavTitle = textNavTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the bar's RelativeLayout rather
    // than the parent. Attaching manually just after that requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bg_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order is back, right, title. With only text_navTitle missing, the first two
      // succeed, id ends as R.id.text_navTitle, and the message names that id.
      id = R.id.btn_navBack;
      LinearLayout btnNavBack = ViewBindings.findChildViewById(rootView, id);
      if (btnNavBack == null) {
        break missingId;
      }

      id = R.id.btn_navRight;
      TextView btnNavRight = ViewBindings.findChildViewById(rootView, id);
      if (btnNavRight == null) {
        break missingId;
      }

      id = R.id.text_navTitle;
      TextView textNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNavTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new BgNavigationBinding((RelativeLayout) rootView, btnNavBack, btnNavRight,
          textNavTitle);
    }
    // id still holds the failed lookup's value here, since each step writes id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

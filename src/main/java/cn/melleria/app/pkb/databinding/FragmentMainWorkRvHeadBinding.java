/*
 * Binds fragment_main_work_rv_head, a ConstraintLayout holding one ImageView with the ID
 * ivWorkBanner. inflate feeds the inflated tree to bind, which returns the binding or throws if
 * the image is absent.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class FragmentMainWorkRvHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWorkBanner;

  private FragmentMainWorkRvHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWorkBanner) {
    this.rootView = rootView;
    this.ivWorkBanner = ivWorkBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainWorkRvHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainWorkRvHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_work_rv_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainWorkRvHeadBinding bind(@NonNull View rootView) {
    // A String variable may share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId;
    missingId: {
      ImageView ivWorkBanner = ViewBindings.findChildViewById(rootView, R.id.ivWorkBanner);
      if (ivWorkBanner == null) {
        // With a single lookup, the name is resolved inside the block just before the break, so
        // Java sees missingId as definitely assigned on the only path to the throw.
        missingId = rootView.getResources().getResourceName(R.id.ivWorkBanner);
        break missingId;
      }
      return new FragmentMainWorkRvHeadBinding((ConstraintLayout) rootView, ivWorkBanner);
    }
    // Reachable only after the break, since the block otherwise returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

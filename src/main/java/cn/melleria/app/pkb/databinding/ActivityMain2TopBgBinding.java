/*
 * Wraps the activity_main2_top_bg layout, whose root is itself an ImageView with no child ids to
 * resolve, so bind only checks the given view for null and casts it.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.melleria.app.pkb.R;

public final class ActivityMain2TopBgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ActivityMain2TopBgBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2TopBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2TopBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_main2_top_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2TopBgBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation before the cast below,
    // which fails if the root is not an ImageView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMain2TopBgBinding((ImageView) rootView);
  }
}

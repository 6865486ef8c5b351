/*
 * Binds the activity_main2 layout, rooted in a ConstraintLayout, to a MagicIndicator and a
 * ViewPager2, so callers reach them as fields rather than through id lookups. inflate builds the
 * tree and hands it to bind. bind looks up the indicator first and the pager second, so when both
 * are absent the error names magical, not vp2.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.melleria.app.pkb.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magical;

  @NonNull
  public final ViewPager2 vp2;

  private ActivityMain2Binding(@NonNull ConstraintLayout rootView, @NonNull MagicIndicator magical,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.magical = magical;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached, so attaching stays under the attachToParent flag. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.magical;
      MagicIndicator magical = ViewBindings.findChildViewById(rootView, id);
      if (magical == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view. The cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityMain2Binding((ConstraintLayout) rootView, magical, vp2);
    }
    // Gives the full resource name, for example cn.melleria.app.pkb:id/vp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

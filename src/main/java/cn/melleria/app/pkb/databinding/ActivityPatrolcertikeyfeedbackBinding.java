/*
 * Binds the activity_patrolcertikeyfeedback layout, which combines a ScrollView with three
 * included sections. The header is held as ItemPatrolcertikeyBinding, the bottom part as
 * ItemPatrolcertikeyfeedbackBinding and the navigation part as BgNavigationBinding. inflate
 * produces the tree and hands its root to bind. bind finds each section's root by id, binds it
 * with the matching binding class and finally checks the ScrollView. A binding is returned only
 * once all four are found; otherwise a NullPointerException names the first missing id.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityPatrolcertikeyfeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for an included layout; its own fields give access to the views inside that
   * include.
   */
  @NonNull
  public final ItemPatrolcertikeyfeedbackBinding bottomViewPatrolCertiKeyFeedback;

  @NonNull
  public final ItemPatrolcertikeyBinding headerViewPatrolCertiKeyFeedback;

  @NonNull
  public final BgNavigationBinding navigationPatrolCertiKeyFeedback;

  @NonNull
  public final ScrollView scrollviewPatrolCertiKeyFeedback;

  private ActivityPatrolcertikeyfeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPatrolcertikeyfeedbackBinding bottomViewPatrolCertiKeyFeedback,
      @NonNull ItemPatrolcertikeyBinding headerViewPatrolCertiKeyFeedback,
      @NonNull BgNavigationBinding navigationPatrolCertiKeyFeedback,
      @NonNull ScrollView scrollviewPatrolCertiKeyFeedback) {
    this.rootView = rootView;
    this.bottomViewPatrolCertiKeyFeedback = bottomViewPatrolCertiKeyFeedback;
    this.headerViewPatrolCertiKeyFeedback = headerViewPatrolCertiKeyFeedback;
    this.navigationPatrolCertiKeyFeedback = navigationPatrolCertiKeyFeedback;
    this.scrollviewPatrolCertiKeyFeedback = scrollviewPatrolCertiKeyFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatrolcertikeyfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatrolcertikeyfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's top view even when parent is
    // non-null; parent.addView then attaches that same view, so getRoot and the attached view are
    // one object.
    View root = inflater.inflate(R.layout.activity_patrolcertikeyfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatrolcertikeyfeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order, bottom include first, so when several views are missing
      // the bottom one is the id reported.
      id = R.id.bottomView_patrolCertiKeyFeedback;
      View bottomViewPatrolCertiKeyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewPatrolCertiKeyFeedback == null) {
        break missingId;
      }
      // Binding happens right after the null check, so anything thrown for this include is raised
      // before the header or navigation are looked up.
      ItemPatrolcertikeyfeedbackBinding binding_bottomViewPatrolCertiKeyFeedback = ItemPatrolcertikeyfeedbackBinding.bind(bottomViewPatrolCertiKeyFeedback);

      id = R.id.headerView_patrolCertiKeyFeedback;
      View headerViewPatrolCertiKeyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (headerViewPatrolCertiKeyFeedback == null) {
        break missingId;
      }
      ItemPatrolcertikeyBinding binding_headerViewPatrolCertiKeyFeedback = ItemPatrolcertikeyBinding.bind(headerViewPatrolCertiKeyFeedback);

      id = R.id.navigation_patrolCertiKeyFeedback;
      View navigationPatrolCertiKeyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (navigationPatrolCertiKeyFeedback == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationPatrolCertiKeyFeedback = BgNavigationBinding.bind(navigationPatrolCertiKeyFeedback);

      id = R.id.scrollview_patrolCertiKeyFeedback;
      ScrollView scrollviewPatrolCertiKeyFeedback = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewPatrolCertiKeyFeedback == null) {
        break missingId;
      }

      return new ActivityPatrolcertikeyfeedbackBinding((LinearLayout) rootView,
          binding_bottomViewPatrolCertiKeyFeedback, binding_headerViewPatrolCertiKeyFeedback,
          binding_navigationPatrolCertiKeyFeedback, scrollviewPatrolCertiKeyFeedback);
    }
    // Only reached after a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_main_my, a ConstraintLayout screen with three YLFuncItemView entries, an
 * ImageView and three TextViews. bind looks up each ID in the order the fields are declared and
 * stops at the first one that is absent. It then either builds the instance with all seven views
 * or throws, naming that ID. The fields are final and public, so the binding is a fixed snapshot
 * of the views found at bind time.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.garratix.lib_common.widget.group.YLFuncItemView;

public final class FragmentMainMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * YLFuncItemView comes from the imported common widget library; this class only stores the
   * reference.
   */
  @NonNull
  public final YLFuncItemView fiClear;

  @NonNull
  public final YLFuncItemView fiFeedBack;

  @NonNull
  public final YLFuncItemView fiSetting;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRegion;

  @NonNull
  public final TextView tvUserType;

  /**
   * Arguments arrive in the same order bind resolves them. Adding a view means changing this
   * signature, the fields and bind together.
   */
  private FragmentMainMyBinding(@NonNull ConstraintLayout rootView, @NonNull YLFuncItemView fiClear,
      @NonNull YLFuncItemView fiFeedBack, @NonNull YLFuncItemView fiSetting,
      @NonNull ImageView ivUser, @NonNull TextView tvUserName, @NonNull TextView tvUserRegion,
      @NonNull TextView tvUserType) {
    this.rootView = rootView;
    this.fiClear = fiClear;
    this.fiFeedBack = fiFeedBack;
    this.fiSetting = fiSetting;
    this.ivUser = ivUser;
    this.tvUserName = tvUserName;
    this.tvUserRegion = tvUserRegion;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root is added to parent after inflation, so parent must then be
   * non-null or addView fails.
   */
  @NonNull
  public static FragmentMainMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the block completes, it has already returned; the statements after it run only through a
    // break.
    missingId: {
      // Example: if a layout has every view except tvUserRegion, the first five lookups pass and
      // the sixth breaks with id equal to R.id.tvUserRegion. The message names that view, and
      // tvUserType is never searched.
      id = R.id.fiClear;
      YLFuncItemView fiClear = ViewBindings.findChildViewById(rootView, id);
      if (fiClear == null) {
        break missingId;
      }

      id = R.id.fiFeedBack;
      YLFuncItemView fiFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (fiFeedBack == null) {
        break missingId;
      }

      id = R.id.fiSetting;
      YLFuncItemView fiSetting = ViewBindings.findChildViewById(rootView, id);
      if (fiSetting == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserRegion;
      TextView tvUserRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRegion == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      TextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of fragment_main_my is changed to another
      // type.
      return new FragmentMainMyBinding((ConstraintLayout) rootView, fiClear, fiFeedBack, fiSetting,
          ivUser, tvUserName, tvUserRegion, tvUserType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

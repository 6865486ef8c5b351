/*
 * Binds the activity_setting_2 layout, whose root is a ConstraintLayout, to typed fields: four
 * YLFuncItemView rows and a TextView. inflate inflates the layout and passes its root to bind.
 * bind finds the five ids in order and passes them to the private constructor, or throws a
 * NullPointerException naming the first id not found.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.garratix.lib_common.widget.group.YLFuncItemView;

public final class ActivitySetting2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YLFuncItemView fiPDA;

  @NonNull
  public final YLFuncItemView fiPrivacy;

  @NonNull
  public final YLFuncItemView fiService;

  @NonNull
  public final YLFuncItemView fiVersion;

  @NonNull
  public final TextView tvLoginOut;

  private ActivitySetting2Binding(@NonNull ConstraintLayout rootView, @NonNull YLFuncItemView fiPDA,
      @NonNull YLFuncItemView fiPrivacy, @NonNull YLFuncItemView fiService,
      @NonNull YLFuncItemView fiVersion, @NonNull TextView tvLoginOut) {
    this.rootView = rootView;
    this.fiPDA = fiPDA;
    this.fiPrivacy = fiPrivacy;
    this.fiService = fiService;
    this.fiVersion = fiVersion;
    this.tvLoginOut = tvLoginOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With attachToParent true, the addView
    // below joins it to the parent, so that parent must be non-null.
    View root = inflater.inflate(R.layout.activity_setting_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetting2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Checked in field order. If fiPDA and fiPrivacy exist but fiService does not, id still
      // holds R.id.fiService at the break, and the message names fiService even when fiVersion is
      // also missing.
      id = R.id.fiPDA;
      YLFuncItemView fiPDA = ViewBindings.findChildViewById(rootView, id);
      if (fiPDA == null) {
        break missingId;
      }

      id = R.id.fiPrivacy;
      YLFuncItemView fiPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (fiPrivacy == null) {
        break missingId;
      }

      id = R.id.fiService;
      YLFuncItemView fiService = ViewBindings.findChildViewById(rootView, id);
      if (fiService == null) {
        break missingId;
      }

      id = R.id.fiVersion;
      YLFuncItemView fiVersion = ViewBindings.findChildViewById(rootView, id);
      if (fiVersion == null) {
        break missingId;
      }

      id = R.id.tvLoginOut;
      TextView tvLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOut == null) {
        break missingId;
      }

      // The four YLFuncItemView arguments share one type, so their order here must match the
      // constructor's parameter order or the fields are silently swapped.
      return new ActivitySetting2Binding((ConstraintLayout) rootView, fiPDA, fiPrivacy, fiService,
          fiVersion, tvLoginOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_privatepolicy layout, resolving two Buttons and two TextViews under a
 * LinearLayout root and passing them to the private constructor. Both inflate overloads end in
 * bind, so a layout that lacks any of the four IDs fails as soon as it is inflated rather than
 * when a field is first used. A caller holds the returned binding and works through its public
 * fields.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class DialogPrivatepolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPrivatePolicyAgree;

  /**
   * Held as a TextView rather than a Button, and the lookup in bind uses the same type, so only
   * TextView members are available on it.
   */
  @NonNull
  public final TextView buttonPrivatePolicyCheck;

  @NonNull
  public final Button buttonPrivatePolicyNotAgree;

  @NonNull
  public final TextView buttonPrivatePolicyService;

  private DialogPrivatepolicyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPrivatePolicyAgree, @NonNull TextView buttonPrivatePolicyCheck,
      @NonNull Button buttonPrivatePolicyNotAgree, @NonNull TextView buttonPrivatePolicyService) {
    this.rootView = rootView;
    this.buttonPrivatePolicyAgree = buttonPrivatePolicyAgree;
    this.buttonPrivatePolicyCheck = buttonPrivatePolicyCheck;
    this.buttonPrivatePolicyNotAgree = buttonPrivatePolicyNotAgree;
    this.buttonPrivatePolicyService = buttonPrivatePolicyService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivatepolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until
    // something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivatepolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privatepolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivatepolicyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if both
    // button_privatePolicy_check and button_privatePolicy_service are absent, only the check ID is
    // reported, because id still holds it at the break.
    missingId: {
      id = R.id.button_privatePolicy_agree;
      Button buttonPrivatePolicyAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivatePolicyAgree == null) {
        break missingId;
      }

      id = R.id.button_privatePolicy_check;
      TextView buttonPrivatePolicyCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivatePolicyCheck == null) {
        break missingId;
      }

      id = R.id.button_privatePolicy_notAgree;
      Button buttonPrivatePolicyNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivatePolicyNotAgree == null) {
        break missingId;
      }

      id = R.id.button_privatePolicy_service;
      TextView buttonPrivatePolicyService = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivatePolicyService == null) {
        break missingId;
      }

      return new DialogPrivatepolicyBinding((LinearLayout) rootView, buttonPrivatePolicyAgree,
          buttonPrivatePolicyCheck, buttonPrivatePolicyNotAgree, buttonPrivatePolicyService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view of any kind is reported as a NullPointerException whose message ends with the
    // resource name of that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

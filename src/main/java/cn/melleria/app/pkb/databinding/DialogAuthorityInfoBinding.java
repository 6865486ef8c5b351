/*
 * Binds dialog_authority_info, a LinearLayout with agree and not-agree Buttons and an info
 * TextView. The inflate overloads build the tree and call bind, which resolves the three children
 * by id in a fixed order. bind returns a holder whose fields are all non-null, or throws with the
 * resource name of the first missing id.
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

public final class DialogAuthorityInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The agree and not-agree controls are typed Button, so the layout must supply Button (or
   * subclass) views under those ids.
   */
  @NonNull
  public final Button buttonPrivatePolicyAgree;

  @NonNull
  public final Button buttonPrivatePolicyNotAgree;

  @NonNull
  public final TextView tvDialogInfo;

  /**
   * The two Button arguments are adjacent and share a type, so passing them in the wrong order
   * would compile and swap the agree and not-agree views.
   */
  private DialogAuthorityInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPrivatePolicyAgree, @NonNull Button buttonPrivatePolicyNotAgree,
      @NonNull TextView tvDialogInfo) {
    this.rootView = rootView;
    this.buttonPrivatePolicyAgree = buttonPrivatePolicyAgree;
    this.buttonPrivatePolicyNotAgree = buttonPrivatePolicyNotAgree;
    this.tvDialogInfo = tvDialogInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the dialog's LinearLayout. When a parent is
    // given, it still supplies layout params before the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_authority_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorityInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Agree is checked first, then not-agree, then the info text. If only tv_dialog_info is
      // absent, id ends as R.id.tv_dialog_info and that is the reported name.
      id = R.id.button_privatePolicy_agree;
      Button buttonPrivatePolicyAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivatePolicyAgree == null) {
        break missingId;
      }

      id = R.id.button_privatePolicy_notAgree;
      // The assignment casts to Button. A view with this id of another type throws
      // ClassCastException here instead of reaching the missing-id message.
      Button buttonPrivatePolicyNotAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivatePolicyNotAgree == null) {
        break missingId;
      }

      id = R.id.tv_dialog_info;
      TextView tvDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogInfo == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout for this cast to succeed.
      return new DialogAuthorityInfoBinding((LinearLayout) rootView, buttonPrivatePolicyAgree,
          buttonPrivatePolicyNotAgree, tvDialogInfo);
    }
    // The name comes from the saved id, in the form package:id/button_privatePolicy_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

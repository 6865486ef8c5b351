/*
 * Binds layout item_vehiclefeedback_1087007, whose LinearLayout root holds two required EditTexts
 * exposed as public final fields. inflate builds the tree from the layout and passes it to bind.
 * bind finds both EditTexts and calls the private constructor, or throws naming the first one it
 * could not find.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ItemVehiclefeedback1087007Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextVehicleFeedbackRiskMoveAddr;

  @NonNull
  public final EditText editTextVehicleFeedbackRiskMoveReason;

  private ItemVehiclefeedback1087007Binding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextVehicleFeedbackRiskMoveAddr,
      @NonNull EditText editTextVehicleFeedbackRiskMoveReason) {
    this.rootView = rootView;
    this.editTextVehicleFeedbackRiskMoveAddr = editTextVehicleFeedbackRiskMoveAddr;
    this.editTextVehicleFeedbackRiskMoveReason = editTextVehicleFeedbackRiskMoveReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehiclefeedback1087007Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, returning a detached root with no parent-supplied layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehiclefeedback1087007Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The flag is honoured by the addView below, which
    // requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_vehiclefeedback_1087007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehiclefeedback1087007Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id keeps the most recently tried ID across the break. If riskMoveAddr is missing, the
    // message names it even when riskMoveReason is missing too.
    missingId: {
      id = R.id.editText_vehicleFeedback_riskMoveAddr;
      EditText editTextVehicleFeedbackRiskMoveAddr = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleFeedbackRiskMoveAddr == null) {
        break missingId;
      }

      id = R.id.editText_vehicleFeedback_riskMoveReason;
      EditText editTextVehicleFeedbackRiskMoveReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleFeedbackRiskMoveReason == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new ItemVehiclefeedback1087007Binding((LinearLayout) rootView,
          editTextVehicleFeedbackRiskMoveAddr, editTextVehicleFeedbackRiskMoveReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the two TextViews of layout item_vehiclefeedback_1087001 and to its
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind. bind is the
 * only caller of the private constructor, so an instance exists only when both children were found
 * and the root is a LinearLayout.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ItemVehiclefeedback1087001Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonVehicleFeedbackPrivateMoveAddr;

  @NonNull
  public final TextView buttonVehicleFeedbackPrivateMoveWareh;

  private ItemVehiclefeedback1087001Binding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonVehicleFeedbackPrivateMoveAddr,
      @NonNull TextView buttonVehicleFeedbackPrivateMoveWareh) {
    this.rootView = rootView;
    this.buttonVehicleFeedbackPrivateMoveAddr = buttonVehicleFeedbackPrivateMoveAddr;
    this.buttonVehicleFeedbackPrivateMoveWareh = buttonVehicleFeedbackPrivateMoveWareh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehiclefeedback1087001Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehiclefeedback1087001Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and passes parent only so the root gets layout
    // params from it. The addView below does any attaching, so a true flag with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_vehiclefeedback_1087001, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehiclefeedback1087001Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id holding the lookup that failed. For example, with the first TextView
    // present and the second absent, id equals button_vehicleFeedback_privateMoveWareh when the
    // message is built.
    missingId: {
      id = R.id.button_vehicleFeedback_privateMoveAddr;
      TextView buttonVehicleFeedbackPrivateMoveAddr = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackPrivateMoveAddr == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback_privateMoveWareh;
      TextView buttonVehicleFeedbackPrivateMoveWareh = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackPrivateMoveWareh == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; any other root type throws
      // ClassCastException here.
      return new ItemVehiclefeedback1087001Binding((LinearLayout) rootView,
          buttonVehicleFeedbackPrivateMoveAddr, buttonVehicleFeedbackPrivateMoveWareh);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

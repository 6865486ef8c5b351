/*
 * Wraps an inflated item_vehiclefeedback_1087009 layout, whose root is a LinearLayout, and holds
 * typed references to its two TextView children. Both inflate overloads funnel into bind, which
 * looks up each child by ID and either builds the instance through the private constructor or
 * throws naming the first absent ID, so every returned object has all its fields set.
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

public final class ItemVehiclefeedback1087009Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonVehicleFeedbackDirectSendAddr;

  @NonNull
  public final TextView buttonVehicleFeedbackDirectSendWareh;

  /**
   * Private so that instances only come from bind, after each child has been found non-null.
   */
  private ItemVehiclefeedback1087009Binding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonVehicleFeedbackDirectSendAddr,
      @NonNull TextView buttonVehicleFeedbackDirectSendWareh) {
    this.rootView = rootView;
    this.buttonVehicleFeedbackDirectSendAddr = buttonVehicleFeedbackDirectSendAddr;
    this.buttonVehicleFeedbackDirectSendWareh = buttonVehicleFeedbackDirectSendWareh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehiclefeedback1087009Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehiclefeedback1087009Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // next step; with attachToParent true the view is added there exactly once.
    View root = inflater.inflate(R.layout.item_vehiclefeedback_1087009, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehiclefeedback1087009Binding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.button_vehicleFeedback_directSendAddr;
      TextView buttonVehicleFeedbackDirectSendAddr = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackDirectSendAddr == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback_directSendWareh;
      TextView buttonVehicleFeedbackDirectSendWareh = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackDirectSendWareh == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException instead of the missing-view message.
      return new ItemVehiclefeedback1087009Binding((LinearLayout) rootView,
          buttonVehicleFeedbackDirectSendAddr, buttonVehicleFeedbackDirectSendWareh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

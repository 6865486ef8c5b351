/*
 * Binds layout item_vehiclefeedback_1087008 and exposes its single required EditText next to the
 * LinearLayout root. Both inflate overloads inflate that layout and delegate to bind. bind is the
 * only caller of the private constructor and throws if the EditText is not found.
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

public final class ItemVehiclefeedback1087008Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextVehicleFeedbackStealReason;

  private ItemVehiclefeedback1087008Binding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextVehicleFeedbackStealReason) {
    this.rootView = rootView;
    this.editTextVehicleFeedbackStealReason = editTextVehicleFeedbackStealReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehiclefeedback1087008Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehiclefeedback1087008Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehiclefeedback_1087008, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehiclefeedback1087008Binding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    // With one lookup, a break here always means editText_vehicleFeedback_stealReason is absent,
    // and id still holds that ID for the message.
    missingId: {
      id = R.id.editText_vehicleFeedback_stealReason;
      EditText editTextVehicleFeedbackStealReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleFeedbackStealReason == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for a root of another type.
      return new ItemVehiclefeedback1087008Binding((LinearLayout) rootView,
          editTextVehicleFeedbackStealReason);
    }
    // getResourceName renders the int ID as its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

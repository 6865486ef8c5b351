/*
 * Binds layout item_vehiclefeedback_1087003 and exposes a TextView and an EditText alongside its
 * LinearLayout root. The inflate overloads build the tree from that layout and delegate to bind.
 * bind is the sole caller of the private constructor and throws if either child is absent.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ItemVehiclefeedback1087003Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonVehicleFeedbackPrivateSellReason;

  @NonNull
  public final EditText editTextVehicleFeedbackPrivateSellExplain;

  private ItemVehiclefeedback1087003Binding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonVehicleFeedbackPrivateSellReason,
      @NonNull EditText editTextVehicleFeedbackPrivateSellExplain) {
    this.rootView = rootView;
    this.buttonVehicleFeedbackPrivateSellReason = buttonVehicleFeedbackPrivateSellReason;
    this.editTextVehicleFeedbackPrivateSellExplain = editTextVehicleFeedbackPrivateSellExplain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehiclefeedback1087003Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached and without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehiclefeedback1087003Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached regardless of the flag and attaches with addView afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_vehiclefeedback_1087003, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehiclefeedback1087003Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still set to the ID it tried. If only the EditText is
    // missing, the message names editText_vehicleFeedback_privateSellExplain.
    missingId: {
      id = R.id.button_vehicleFeedback_privateSellReason;
      TextView buttonVehicleFeedbackPrivateSellReason = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackPrivateSellReason == null) {
        break missingId;
      }

      id = R.id.editText_vehicleFeedback_privateSellExplain;
      EditText editTextVehicleFeedbackPrivateSellExplain = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleFeedbackPrivateSellExplain == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root and throws ClassCastException otherwise.
      return new ItemVehiclefeedback1087003Binding((LinearLayout) rootView,
          buttonVehicleFeedbackPrivateSellReason, editTextVehicleFeedbackPrivateSellExplain);
    }
    // getResourceName gives the readable package:type/entry form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

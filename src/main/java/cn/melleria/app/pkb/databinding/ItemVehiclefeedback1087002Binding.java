/*
 * Binds layout item_vehiclefeedback_1087002 and exposes its eight required child views as public
 * final fields next to the LinearLayout root: two Buttons, a RelativeLayout, an EditText, an
 * ImageView, two TextViews and a LinearLayout. inflate builds the view tree from the layout
 * resource and passes it to bind. bind looks up the children one after another and either calls
 * the private constructor with all of them or throws naming the first ID it could not find. The
 * fields never change after construction.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ItemVehiclefeedback1087002Binding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts it to LinearLayout before storing
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonVehicleFeedback1087002GetVinMode;

  @NonNull
  public final Button buttonVehicleFeedback1087002InputVinPic;

  @NonNull
  public final RelativeLayout buttonVehicleFeedback1087002SelScanVin;

  @NonNull
  public final EditText editTextVehicleFeedback1087002InputVin;

  @NonNull
  public final ImageView imageViewVehicleFeedback1087002ScanVinRight;

  @NonNull
  public final TextView textViewVehicleFeedback1087002ScanVin;

  @NonNull
  public final TextView textViewVehicleFeedback1087002ScanVinLeft;

  @NonNull
  public final LinearLayout viewVehicleFeedback1087002BgInputVin;

  /**
   * Private, so every instance comes from bind with views it has already checked to be non-null.
   */
  private ItemVehiclefeedback1087002Binding(@NonNull LinearLayout rootView,
      @NonNull Button buttonVehicleFeedback1087002GetVinMode,
      @NonNull Button buttonVehicleFeedback1087002InputVinPic,
      @NonNull RelativeLayout buttonVehicleFeedback1087002SelScanVin,
      @NonNull EditText editTextVehicleFeedback1087002InputVin,
      @NonNull ImageView imageViewVehicleFeedback1087002ScanVinRight,
      @NonNull TextView textViewVehicleFeedback1087002ScanVin,
      @NonNull TextView textViewVehicleFeedback1087002ScanVinLeft,
      @NonNull LinearLayout viewVehicleFeedback1087002BgInputVin) {
    this.rootView = rootView;
    this.buttonVehicleFeedback1087002GetVinMode = buttonVehicleFeedback1087002GetVinMode;
    this.buttonVehicleFeedback1087002InputVinPic = buttonVehicleFeedback1087002InputVinPic;
    this.buttonVehicleFeedback1087002SelScanVin = buttonVehicleFeedback1087002SelScanVin;
    this.editTextVehicleFeedback1087002InputVin = editTextVehicleFeedback1087002InputVin;
    this.imageViewVehicleFeedback1087002ScanVinRight = imageViewVehicleFeedback1087002ScanVinRight;
    this.textViewVehicleFeedback1087002ScanVin = textViewVehicleFeedback1087002ScanVin;
    this.textViewVehicleFeedback1087002ScanVinLeft = textViewVehicleFeedback1087002ScanVinLeft;
    this.viewVehicleFeedback1087002BgInputVin = viewVehicleFeedback1087002BgInputVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehiclefeedback1087002Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent supplies layout params for the root and it
    // stays detached; callers add it to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehiclefeedback1087002Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the same root can go to bind either
    // way. parent still lends its layout params, and attaching happens in the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vehiclefeedback_1087002, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehiclefeedback1087002Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups follow this fixed order, so when several views are missing only the first in this
      // sequence is reported. For example, if both getVinMode and bgInputVin are absent, the
      // message names getVinMode.
      id = R.id.button_vehicleFeedback1087002_getVinMode;
      Button buttonVehicleFeedback1087002GetVinMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedback1087002GetVinMode == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback1087002_inputVinPic;
      Button buttonVehicleFeedback1087002InputVinPic = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedback1087002InputVinPic == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback1087002_selScanVin;
      // The result type comes from the variable, so a view with this ID that is not a
      // RelativeLayout fails with ClassCastException at this assignment rather than being reported
      // as missing.
      RelativeLayout buttonVehicleFeedback1087002SelScanVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedback1087002SelScanVin == null) {
        break missingId;
      }

      id = R.id.editText_vehicleFeedback1087002_inputVin;
      EditText editTextVehicleFeedback1087002InputVin = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleFeedback1087002InputVin == null) {
        break missingId;
      }

      id = R.id.imageView_vehicleFeedback1087002_scanVinRight;
      ImageView imageViewVehicleFeedback1087002ScanVinRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicleFeedback1087002ScanVinRight == null) {
        break missingId;
      }

      id = R.id.textView_vehicleFeedback1087002_scanVin;
      TextView textViewVehicleFeedback1087002ScanVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleFeedback1087002ScanVin == null) {
        break missingId;
      }

      id = R.id.textView_vehicleFeedback1087002_scanVinLeft;
      TextView textViewVehicleFeedback1087002ScanVinLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleFeedback1087002ScanVinLeft == null) {
        break missingId;
      }

      id = R.id.view_vehicleFeedback1087002_bgInputVin;
      LinearLayout viewVehicleFeedback1087002BgInputVin = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleFeedback1087002BgInputVin == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ItemVehiclefeedback1087002Binding((LinearLayout) rootView,
          buttonVehicleFeedback1087002GetVinMode, buttonVehicleFeedback1087002InputVinPic,
          buttonVehicleFeedback1087002SelScanVin, editTextVehicleFeedback1087002InputVin,
          imageViewVehicleFeedback1087002ScanVinRight, textViewVehicleFeedback1087002ScanVin,
          textViewVehicleFeedback1087002ScanVinLeft, viewVehicleFeedback1087002BgInputVin);
    }
    // Reached only through a break; getResourceName converts the int ID held in id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout item_vehiclefeedback_1087005, which has thirteen required child views under a
 * LinearLayout root. They are three Buttons, an EditText, a LinearLayout and two parallel rows,
 * Sticker and ConfirmSticker, each made of a RelativeLayout, an ImageView and two TextViews. The
 * inflate overloads turn the layout resource into a view tree and pass it to bind. bind checks the
 * children one at a time and hands them to the private constructor only if all are present;
 * otherwise it throws naming the first missing ID.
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

public final class ItemVehiclefeedback1087005Binding implements ViewBinding {
  /**
   * Root of the tree given to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonVehicleFeedbackGetVinNumberType;

  @NonNull
  public final Button buttonVehicleFeedbackPdaStatus;

  @NonNull
  public final Button buttonVehicleFeedbackScanVin;

  /**
   * This RelativeLayout forms one row with the ConfirmSticker ImageView and two TextViews below;
   * the Sticker fields repeat the same four-view shape.
   */
  @NonNull
  public final RelativeLayout buttonVehicleFeedbackSelConfirmSticker;

  @NonNull
  public final RelativeLayout buttonVehicleFeedbackSelSticker;

  /**
   * The only editable child in this binding; the other children are Buttons, layouts, ImageViews
   * and TextViews.
   */
  @NonNull
  public final EditText editTextVehicleFeedbackVinNumber;

  @NonNull
  public final ImageView imageViewVehicleFeedbackConfirmStickerRight;

  @NonNull
  public final ImageView imageViewVehicleFeedbackStickerRight;

  @NonNull
  public final TextView textViewVehicleFeedbackConfirmSticker;

  @NonNull
  public final TextView textViewVehicleFeedbackConfirmStickerLeft;

  @NonNull
  public final TextView textViewVehicleFeedbackSticker;

  @NonNull
  public final TextView textViewVehicleFeedbackStickerLeft;

  @NonNull
  public final LinearLayout viewVehicleFeedbackBgScanVin;

  /**
   * Private; bind is the only caller and passes views it has already checked, in the same order as
   * the fields.
   */
  private ItemVehiclefeedback1087005Binding(@NonNull LinearLayout rootView,
      @NonNull Button buttonVehicleFeedbackGetVinNumberType,
      @NonNull Button buttonVehicleFeedbackPdaStatus, @NonNull Button buttonVehicleFeedbackScanVin,
      @NonNull RelativeLayout buttonVehicleFeedbackSelConfirmSticker,
      @NonNull RelativeLayout buttonVehicleFeedbackSelSticker,
      @NonNull EditText editTextVehicleFeedbackVinNumber,
      @NonNull ImageView imageViewVehicleFeedbackConfirmStickerRight,
      @NonNull ImageView imageViewVehicleFeedbackStickerRight,
      @NonNull TextView textViewVehicleFeedbackConfirmSticker,
      @NonNull TextView textViewVehicleFeedbackConfirmStickerLeft,
      @NonNull TextView textViewVehicleFeedbackSticker,
      @NonNull TextView textViewVehicleFeedbackStickerLeft,
      @NonNull LinearLayout viewVehicleFeedbackBgScanVin) {
    this.rootView = rootView;
    this.buttonVehicleFeedbackGetVinNumberType = buttonVehicleFeedbackGetVinNumberType;
    this.buttonVehicleFeedbackPdaStatus = buttonVehicleFeedbackPdaStatus;
    this.buttonVehicleFeedbackScanVin = buttonVehicleFeedbackScanVin;
    this.buttonVehicleFeedbackSelConfirmSticker = buttonVehicleFeedbackSelConfirmSticker;
    this.buttonVehicleFeedbackSelSticker = buttonVehicleFeedbackSelSticker;
    this.editTextVehicleFeedbackVinNumber = editTextVehicleFeedbackVinNumber;
    this.imageViewVehicleFeedbackConfirmStickerRight = imageViewVehicleFeedbackConfirmStickerRight;
    this.imageViewVehicleFeedbackStickerRight = imageViewVehicleFeedbackStickerRight;
    this.textViewVehicleFeedbackConfirmSticker = textViewVehicleFeedbackConfirmSticker;
    this.textViewVehicleFeedbackConfirmStickerLeft = textViewVehicleFeedbackConfirmStickerLeft;
    this.textViewVehicleFeedbackSticker = textViewVehicleFeedbackSticker;
    this.textViewVehicleFeedbackStickerLeft = textViewVehicleFeedbackStickerLeft;
    this.viewVehicleFeedbackBgScanVin = viewVehicleFeedbackBgScanVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehiclefeedback1087005Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached and no parent supplies its
    // layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehiclefeedback1087005Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflation never attaches and parent only supplies
    // layout params. The addView below attaches when asked, which requires a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.item_vehiclefeedback_1087005, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehiclefeedback1087005Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before every lookup, so after any break it names the view that failed. For
    // example, with the first five present and the EditText absent, id is
    // editText_vehicleFeedback_vinNumber when the exception is built.
    missingId: {
      // The thirteen lookups stop at the first miss. A layout missing several views reports only
      // the earliest in this order, and the rest go unmentioned until that one is corrected.
      id = R.id.button_vehicleFeedback_getVinNumberType;
      Button buttonVehicleFeedbackGetVinNumberType = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackGetVinNumberType == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback_pdaStatus;
      Button buttonVehicleFeedbackPdaStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackPdaStatus == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback_scanVin;
      Button buttonVehicleFeedbackScanVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackScanVin == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback_selConfirmSticker;
      // The variable's type decides the cast, so a view with this ID that is not a RelativeLayout
      // throws ClassCastException here instead of taking the missing-view path.
      RelativeLayout buttonVehicleFeedbackSelConfirmSticker = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackSelConfirmSticker == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback_selSticker;
      RelativeLayout buttonVehicleFeedbackSelSticker = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackSelSticker == null) {
        break missingId;
      }

      id = R.id.editText_vehicleFeedback_vinNumber;
      EditText editTextVehicleFeedbackVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleFeedbackVinNumber == null) {
        break missingId;
      }

      id = R.id.imageView_vehicleFeedback_confirmStickerRight;
      ImageView imageViewVehicleFeedbackConfirmStickerRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicleFeedbackConfirmStickerRight == null) {
        break missingId;
      }

      id = R.id.imageView_vehicleFeedback_stickerRight;
      ImageView imageViewVehicleFeedbackStickerRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicleFeedbackStickerRight == null) {
        break missingId;
      }

      id = R.id.textView_vehicleFeedback_confirmSticker;
      TextView textViewVehicleFeedbackConfirmSticker = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleFeedbackConfirmSticker == null) {
        break missingId;
      }

      id = R.id.textView_vehicleFeedback_confirmStickerLeft;
      TextView textViewVehicleFeedbackConfirmStickerLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleFeedbackConfirmStickerLeft == null) {
        break missingId;
      }

      id = R.id.textView_vehicleFeedback_sticker;
      TextView textViewVehicleFeedbackSticker = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleFeedbackSticker == null) {
        break missingId;
      }

      id = R.id.textView_vehicleFeedback_stickerLeft;
      TextView textViewVehicleFeedbackStickerLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleFeedbackStickerLeft == null) {
        break missingId;
      }

      id = R.id.view_vehicleFeedback_bgScanVin;
      // Last lookup; once it passes, all thirteen views are non-null.
      LinearLayout viewVehicleFeedbackBgScanVin = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleFeedbackBgScanVin == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, so a mismatched root is detected after the
      // child lookups and fails with ClassCastException rather than the missing-view message.
      return new ItemVehiclefeedback1087005Binding((LinearLayout) rootView,
          buttonVehicleFeedbackGetVinNumberType, buttonVehicleFeedbackPdaStatus,
          buttonVehicleFeedbackScanVin, buttonVehicleFeedbackSelConfirmSticker,
          buttonVehicleFeedbackSelSticker, editTextVehicleFeedbackVinNumber,
          imageViewVehicleFeedbackConfirmStickerRight, imageViewVehicleFeedbackStickerRight,
          textViewVehicleFeedbackConfirmSticker, textViewVehicleFeedbackConfirmStickerLeft,
          textViewVehicleFeedbackSticker, textViewVehicleFeedbackStickerLeft,
          viewVehicleFeedbackBgScanVin);
    }
    // getResourceName converts the failing int ID into its package:type/entry name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

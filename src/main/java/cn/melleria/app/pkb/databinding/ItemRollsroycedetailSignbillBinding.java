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

/**
 * Binds R.layout.item_rollsroycedetail_signbill, the contract-signing (签单) section of the brand
 * inspection detail: purchaser type, purchasing unit, contract amount and date, deposit amount,
 * whether there is a remittance voucher, and the expected delivery date.
 */
public final class ItemRollsroycedetailSignbillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonRollsRoyceDetailContractDate;

  @NonNull
  public final TextView buttonRollsRoyceDetailInCarDate;

  @NonNull
  public final TextView buttonRollsRoyceDetailPurchaser;

  @NonNull
  public final TextView buttonRollsRoyceDetailRemitVoucher;

  @NonNull
  public final EditText editTextRollsRoyceDetailContractAmount;

  @NonNull
  public final EditText editTextRollsRoyceDetailContractDepositAmount;

  @NonNull
  public final EditText editTextRollsRoyceDetailPurchaseUnit;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ItemRollsroycedetailSignbillBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonRollsRoyceDetailContractDate,
      @NonNull TextView buttonRollsRoyceDetailInCarDate,
      @NonNull TextView buttonRollsRoyceDetailPurchaser,
      @NonNull TextView buttonRollsRoyceDetailRemitVoucher,
      @NonNull EditText editTextRollsRoyceDetailContractAmount,
      @NonNull EditText editTextRollsRoyceDetailContractDepositAmount,
      @NonNull EditText editTextRollsRoyceDetailPurchaseUnit) {
    this.rootView = rootView;
    this.buttonRollsRoyceDetailContractDate = buttonRollsRoyceDetailContractDate;
    this.buttonRollsRoyceDetailInCarDate = buttonRollsRoyceDetailInCarDate;
    this.buttonRollsRoyceDetailPurchaser = buttonRollsRoyceDetailPurchaser;
    this.buttonRollsRoyceDetailRemitVoucher = buttonRollsRoyceDetailRemitVoucher;
    this.editTextRollsRoyceDetailContractAmount = editTextRollsRoyceDetailContractAmount;
    this.editTextRollsRoyceDetailContractDepositAmount = editTextRollsRoyceDetailContractDepositAmount;
    this.editTextRollsRoyceDetailPurchaseUnit = editTextRollsRoyceDetailPurchaseUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollsroycedetailSignbillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollsroycedetailSignbillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is the separate step below.
    View root = inflater.inflate(R.layout.item_rollsroycedetail_signbill, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollsroycedetailSignbillBinding bind(@NonNull View rootView) {
    // Every lookup sets id before searching, so breaking out leaves the failing id for the message.
    int id;
    missingId: {
      id = R.id.button_rollsRoyceDetail_contractDate;
      // The four button ids here are TextViews that show the picked value or date.
      TextView buttonRollsRoyceDetailContractDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailContractDate == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_inCarDate;
      // Despite its inCar name, the expected delivery date belongs to this section: it is shown and
      // checked for a signing on its own as well as with a delivery.
      TextView buttonRollsRoyceDetailInCarDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailInCarDate == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_purchaser;
      TextView buttonRollsRoyceDetailPurchaser = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailPurchaser == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_remitVoucher;
      TextView buttonRollsRoyceDetailRemitVoucher = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailRemitVoucher == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_contractAmount;
      EditText editTextRollsRoyceDetailContractAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailContractAmount == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_contractDepositAmount;
      EditText editTextRollsRoyceDetailContractDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailContractDepositAmount == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_purchaseUnit;
      EditText editTextRollsRoyceDetailPurchaseUnit = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailPurchaseUnit == null) {
        break missingId;
      }

      // Several arguments share a type (three EditTexts, four TextViews), so this order must match
      // the constructor's parameter list exactly.
      return new ItemRollsroycedetailSignbillBinding((LinearLayout) rootView,
          buttonRollsRoyceDetailContractDate, buttonRollsRoyceDetailInCarDate,
          buttonRollsRoyceDetailPurchaser, buttonRollsRoyceDetailRemitVoucher,
          editTextRollsRoyceDetailContractAmount, editTextRollsRoyceDetailContractDepositAmount,
          editTextRollsRoyceDetailPurchaseUnit);
    }
    // Reached only through a break, so id holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

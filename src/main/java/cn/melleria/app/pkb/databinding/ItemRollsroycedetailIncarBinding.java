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
 * Holds the views of item_rollsroycedetail_incar, the delivery (交车) section of the brand inspection
 * detail: invoice code, number and amount, invoice date, whether there is a VAT invoice and a
 * three-guarantees voucher, the voucher date and the purchase invoice date.
 */
public final class ItemRollsroycedetailIncarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonRollsRoyceDetailBuyCarInvoiceDate;

  @NonNull
  public final TextView buttonRollsRoyceDetailInvoiceDate;

  @NonNull
  public final TextView buttonRollsRoyceDetailThreeVouchers;

  @NonNull
  public final TextView buttonRollsRoyceDetailThreeVouchersDate;

  @NonNull
  public final TextView buttonRollsRoyceDetailVatInvoice;

  @NonNull
  public final EditText editTextRollsRoyceDetailInvoiceCode;

  @NonNull
  public final EditText editTextRollsRoyceDetailInvoiceMoney;

  @NonNull
  public final EditText editTextRollsRoyceDetailInvoiceNumber;

  private ItemRollsroycedetailIncarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonRollsRoyceDetailBuyCarInvoiceDate,
      @NonNull TextView buttonRollsRoyceDetailInvoiceDate,
      @NonNull TextView buttonRollsRoyceDetailThreeVouchers,
      @NonNull TextView buttonRollsRoyceDetailThreeVouchersDate,
      @NonNull TextView buttonRollsRoyceDetailVatInvoice,
      @NonNull EditText editTextRollsRoyceDetailInvoiceCode,
      @NonNull EditText editTextRollsRoyceDetailInvoiceMoney,
      @NonNull EditText editTextRollsRoyceDetailInvoiceNumber) {
    this.rootView = rootView;
    this.buttonRollsRoyceDetailBuyCarInvoiceDate = buttonRollsRoyceDetailBuyCarInvoiceDate;
    this.buttonRollsRoyceDetailInvoiceDate = buttonRollsRoyceDetailInvoiceDate;
    this.buttonRollsRoyceDetailThreeVouchers = buttonRollsRoyceDetailThreeVouchers;
    this.buttonRollsRoyceDetailThreeVouchersDate = buttonRollsRoyceDetailThreeVouchersDate;
    this.buttonRollsRoyceDetailVatInvoice = buttonRollsRoyceDetailVatInvoice;
    this.editTextRollsRoyceDetailInvoiceCode = editTextRollsRoyceDetailInvoiceCode;
    this.editTextRollsRoyceDetailInvoiceMoney = editTextRollsRoyceDetailInvoiceMoney;
    this.editTextRollsRoyceDetailInvoiceNumber = editTextRollsRoyceDetailInvoiceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollsroycedetailIncarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollsroycedetailIncarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so bind receives this layout's root
    // LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.item_rollsroycedetail_incar, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollsroycedetailIncarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.button_rollsRoyceDetail_buyCarInvoiceDate;
      // The five button ids in this section are TextViews: the screen sets their text to the picked
      // value or date. The button prefix does not fix the widget type.
      TextView buttonRollsRoyceDetailBuyCarInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailBuyCarInvoiceDate == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_invoiceDate;
      TextView buttonRollsRoyceDetailInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailInvoiceDate == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_threeVouchers;
      // Not the same view as imageBtn_rollsRoyceDetail_threeVouchers, the voucher photo in the
      // activity layout.
      TextView buttonRollsRoyceDetailThreeVouchers = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailThreeVouchers == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_threeVouchersDate;
      TextView buttonRollsRoyceDetailThreeVouchersDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailThreeVouchersDate == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_vatInvoice;
      TextView buttonRollsRoyceDetailVatInvoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailVatInvoice == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_invoiceCode;
      EditText editTextRollsRoyceDetailInvoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailInvoiceCode == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_invoiceMoney;
      EditText editTextRollsRoyceDetailInvoiceMoney = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailInvoiceMoney == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_invoiceNumber;
      EditText editTextRollsRoyceDetailInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailInvoiceNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemRollsroycedetailIncarBinding((LinearLayout) rootView,
          buttonRollsRoyceDetailBuyCarInvoiceDate, buttonRollsRoyceDetailInvoiceDate,
          buttonRollsRoyceDetailThreeVouchers, buttonRollsRoyceDetailThreeVouchersDate,
          buttonRollsRoyceDetailVatInvoice, editTextRollsRoyceDetailInvoiceCode,
          editTextRollsRoyceDetailInvoiceMoney, editTextRollsRoyceDetailInvoiceNumber);
    }
    // Only the first missing id is named, in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

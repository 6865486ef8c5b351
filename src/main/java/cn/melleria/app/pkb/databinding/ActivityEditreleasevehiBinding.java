/*
 * Gives typed access to the activity_editreleasevehi layout: four EditText fields, two TextView
 * fields, a ScrollView and an included navigation sub-layout held as its own binding. inflate
 * builds the tree from that layout and calls bind, which finds each child by id in a fixed order
 * before running the private constructor. The constructor runs only after every lookup succeeds,
 * so all eight fields of a returned instance are set. A missing child makes bind throw a
 * NullPointerException naming its resource, and nothing is returned.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityEditreleasevehiBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot hands it back for the caller to display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextEditReleaseVehiInvoicePrice;

  @NonNull
  public final EditText editTextEditReleaseVehiMarketPrice;

  @NonNull
  public final EditText editTextEditReleaseVehiRemark;

  @NonNull
  public final EditText editTextEditReleaseVehiTerminalPrice;

  /**
   * A binding of the included navigation layout rather than a View; its own children are reached
   * through it.
   */
  @NonNull
  public final BgNavigationBinding navigationEditReleaseVehi;

  @NonNull
  public final ScrollView scrollviewEditReleaseVehi;

  @NonNull
  public final TextView textViewEditReleaseVehiDetailVehicleTitle;

  @NonNull
  public final TextView textViewEditReleaseVehiVehicleTitle;

  private ActivityEditreleasevehiBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextEditReleaseVehiInvoicePrice,
      @NonNull EditText editTextEditReleaseVehiMarketPrice,
      @NonNull EditText editTextEditReleaseVehiRemark,
      @NonNull EditText editTextEditReleaseVehiTerminalPrice,
      @NonNull BgNavigationBinding navigationEditReleaseVehi,
      @NonNull ScrollView scrollviewEditReleaseVehi,
      @NonNull TextView textViewEditReleaseVehiDetailVehicleTitle,
      @NonNull TextView textViewEditReleaseVehiVehicleTitle) {
    this.rootView = rootView;
    this.editTextEditReleaseVehiInvoicePrice = editTextEditReleaseVehiInvoicePrice;
    this.editTextEditReleaseVehiMarketPrice = editTextEditReleaseVehiMarketPrice;
    this.editTextEditReleaseVehiRemark = editTextEditReleaseVehiRemark;
    this.editTextEditReleaseVehiTerminalPrice = editTextEditReleaseVehiTerminalPrice;
    this.navigationEditReleaseVehi = navigationEditReleaseVehi;
    this.scrollviewEditReleaseVehi = scrollviewEditReleaseVehi;
    this.textViewEditReleaseVehiDetailVehicleTitle = textViewEditReleaseVehiDetailVehicleTitle;
    this.textViewEditReleaseVehiVehicleTitle = textViewEditReleaseVehiVehicleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditreleasevehiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and no attach, so XML layout params on the root element are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditreleasevehiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params here; attaching is deferred to the lines below so root
    // stays this layout's top view.
    View root = inflater.inflate(R.layout.activity_editreleasevehi, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditreleasevehiBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup and left unchanged on a break, so the error path reports
    // the first missing child in this order; with both price fields absent, for example,
    // invoicePrice is named because it is looked up first.
    missingId: {
      id = R.id.editText_editReleaseVehi_invoicePrice;
      EditText editTextEditReleaseVehiInvoicePrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextEditReleaseVehiInvoicePrice == null) {
        break missingId;
      }

      id = R.id.editText_editReleaseVehi_marketPrice;
      EditText editTextEditReleaseVehiMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextEditReleaseVehiMarketPrice == null) {
        break missingId;
      }

      id = R.id.editText_editReleaseVehi_remark;
      EditText editTextEditReleaseVehiRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextEditReleaseVehiRemark == null) {
        break missingId;
      }

      id = R.id.editText_editReleaseVehi_terminalPrice;
      EditText editTextEditReleaseVehiTerminalPrice = ViewBindings.findChildViewById(rootView, id);
      if (editTextEditReleaseVehiTerminalPrice == null) {
        break missingId;
      }

      id = R.id.navigation_editReleaseVehi;
      View navigationEditReleaseVehi = ViewBindings.findChildViewById(rootView, id);
      if (navigationEditReleaseVehi == null) {
        break missingId;
      }
      // Binding the included navigation layout here can throw for its own missing children before
      // the ScrollView and TextView lookups are reached.
      BgNavigationBinding binding_navigationEditReleaseVehi = BgNavigationBinding.bind(navigationEditReleaseVehi);

      id = R.id.scrollview_editReleaseVehi;
      ScrollView scrollviewEditReleaseVehi = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewEditReleaseVehi == null) {
        break missingId;
      }

      id = R.id.textView_editReleaseVehi_detailVehicleTitle;
      TextView textViewEditReleaseVehiDetailVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditReleaseVehiDetailVehicleTitle == null) {
        break missingId;
      }

      id = R.id.textView_editReleaseVehi_vehicleTitle;
      TextView textViewEditReleaseVehiVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEditReleaseVehiVehicleTitle == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; four share the type EditText and
      // two share TextView, so a swap would still compile but attach fields to the wrong views.
      return new ActivityEditreleasevehiBinding((LinearLayout) rootView,
          editTextEditReleaseVehiInvoicePrice, editTextEditReleaseVehiMarketPrice,
          editTextEditReleaseVehiRemark, editTextEditReleaseVehiTerminalPrice,
          binding_navigationEditReleaseVehi, scrollviewEditReleaseVehi,
          textViewEditReleaseVehiDetailVehicleTitle, textViewEditReleaseVehiVehicleTitle);
    }
    // Resolves the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

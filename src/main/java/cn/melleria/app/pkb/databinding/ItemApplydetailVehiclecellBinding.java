/*
 * Binds item_applydetail_vehiclecell, a LinearLayout holding one Button and seven TextViews. bind
 * resolves all eight views by ID in field order and passes them, with the root, to the private
 * constructor; any absent ID aborts with an exception naming it. The three-argument inflate lets a
 * caller supply a parent for layout parameters while passing false for attaching, which keeps the
 * view out of the parent until the caller adds it.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ItemApplydetailVehiclecellBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApplyDetailVehiDelete;

  @NonNull
  public final TextView textViewApplyDetailVehiBrand;

  @NonNull
  public final TextView textViewApplyDetailVehiKeyNumber;

  @NonNull
  public final TextView textViewApplyDetailVehiLoanCode;

  @NonNull
  public final TextView textViewApplyDetailVehiPledgeStatus;

  @NonNull
  public final TextView textViewApplyDetailVehiVehiColor;

  @NonNull
  public final TextView textViewApplyDetailVehiVehiPrice;

  @NonNull
  public final TextView textViewApplyDetailVehiVin;

  /**
   * Private: only bind calls it, after all eight lookups have succeeded, so none of the fields
   * below is null.
   */
  private ItemApplydetailVehiclecellBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApplyDetailVehiDelete,
      @NonNull TextView textViewApplyDetailVehiBrand,
      @NonNull TextView textViewApplyDetailVehiKeyNumber,
      @NonNull TextView textViewApplyDetailVehiLoanCode,
      @NonNull TextView textViewApplyDetailVehiPledgeStatus,
      @NonNull TextView textViewApplyDetailVehiVehiColor,
      @NonNull TextView textViewApplyDetailVehiVehiPrice,
      @NonNull TextView textViewApplyDetailVehiVin) {
    this.rootView = rootView;
    this.buttonApplyDetailVehiDelete = buttonApplyDetailVehiDelete;
    this.textViewApplyDetailVehiBrand = textViewApplyDetailVehiBrand;
    this.textViewApplyDetailVehiKeyNumber = textViewApplyDetailVehiKeyNumber;
    this.textViewApplyDetailVehiLoanCode = textViewApplyDetailVehiLoanCode;
    this.textViewApplyDetailVehiPledgeStatus = textViewApplyDetailVehiPledgeStatus;
    this.textViewApplyDetailVehiVehiColor = textViewApplyDetailVehiVehiColor;
    this.textViewApplyDetailVehiVehiPrice = textViewApplyDetailVehiVehiPrice;
    this.textViewApplyDetailVehiVin = textViewApplyDetailVehiVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplydetailVehiclecellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplydetailVehiclecellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the root's layout attributes for that
    // parent while leaving the attach to the next step.
    View root = inflater.inflate(R.layout.item_applydetail_vehiclecell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplydetailVehiclecellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so the shared id variable identifies the
      // failure. For example, a view missing textView_applyDetailVehi_pledgeStatus passes the
      // button and three TextViews, breaks with id set to that ID, and the last three views are
      // never searched.
      id = R.id.button_applyDetailVehi_delete;
      Button buttonApplyDetailVehiDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonApplyDetailVehiDelete == null) {
        break missingId;
      }

      id = R.id.textView_applyDetailVehi_brand;
      TextView textViewApplyDetailVehiBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyDetailVehiBrand == null) {
        break missingId;
      }

      id = R.id.textView_applyDetailVehi_keyNumber;
      TextView textViewApplyDetailVehiKeyNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyDetailVehiKeyNumber == null) {
        break missingId;
      }

      id = R.id.textView_applyDetailVehi_loanCode;
      TextView textViewApplyDetailVehiLoanCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyDetailVehiLoanCode == null) {
        break missingId;
      }

      id = R.id.textView_applyDetailVehi_pledgeStatus;
      TextView textViewApplyDetailVehiPledgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyDetailVehiPledgeStatus == null) {
        break missingId;
      }

      id = R.id.textView_applyDetailVehi_vehiColor;
      TextView textViewApplyDetailVehiVehiColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyDetailVehiVehiColor == null) {
        break missingId;
      }

      id = R.id.textView_applyDetailVehi_vehiPrice;
      TextView textViewApplyDetailVehiVehiPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyDetailVehiVehiPrice == null) {
        break missingId;
      }

      id = R.id.textView_applyDetailVehi_vin;
      TextView textViewApplyDetailVehiVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewApplyDetailVehiVin == null) {
        break missingId;
      }

      // Arguments must match the constructor's order. Swapping two TextViews would still compile
      // but would bind each field to the wrong view.
      return new ItemApplydetailVehiclecellBinding((LinearLayout) rootView,
          buttonApplyDetailVehiDelete, textViewApplyDetailVehiBrand,
          textViewApplyDetailVehiKeyNumber, textViewApplyDetailVehiLoanCode,
          textViewApplyDetailVehiPledgeStatus, textViewApplyDetailVehiVehiColor,
          textViewApplyDetailVehiVehiPrice, textViewApplyDetailVehiVin);
    }
    // getResourceName gives the full resource name for the message, and it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, the message ends in id/textView_applyDetailVehi_vin when that is the view that
    // could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_obdwarning layout, a LinearLayout root with seven TextViews. Either inflate
 * overload inflates that layout and passes its root to bind. bind finds each TextView by id in a
 * fixed order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first missing id. Fields are final and non-null once built, and
 * getRoot returns the root view given to bind.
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

public final class ItemObdwarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven TextViews appear here, in the constructor and in bind in the same order; since they
   * share one type, a mismatch in any of the three orders still compiles but binds the wrong view.
   */
  @NonNull
  public final TextView textViewObdWarningBrandOrBank;

  @NonNull
  public final TextView textViewObdWarningDeviceCode;

  @NonNull
  public final TextView textViewObdWarningDeviceWarningStatus;

  @NonNull
  public final TextView textViewObdWarningPtlShopName;

  @NonNull
  public final TextView textViewObdWarningVinNumber;

  @NonNull
  public final TextView textViewObdWarningWarningTime;

  @NonNull
  public final TextView textViewObdWarningWarningType;

  /**
   * Stores the references unchecked; bind has already rejected every null before calling it.
   */
  private ItemObdwarningBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewObdWarningBrandOrBank,
      @NonNull TextView textViewObdWarningDeviceCode,
      @NonNull TextView textViewObdWarningDeviceWarningStatus,
      @NonNull TextView textViewObdWarningPtlShopName,
      @NonNull TextView textViewObdWarningVinNumber,
      @NonNull TextView textViewObdWarningWarningTime,
      @NonNull TextView textViewObdWarningWarningType) {
    this.rootView = rootView;
    this.textViewObdWarningBrandOrBank = textViewObdWarningBrandOrBank;
    this.textViewObdWarningDeviceCode = textViewObdWarningDeviceCode;
    this.textViewObdWarningDeviceWarningStatus = textViewObdWarningDeviceWarningStatus;
    this.textViewObdWarningPtlShopName = textViewObdWarningPtlShopName;
    this.textViewObdWarningVinNumber = textViewObdWarningVinNumber;
    this.textViewObdWarningWarningTime = textViewObdWarningWarningTime;
    this.textViewObdWarningWarningType = textViewObdWarningWarningType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemObdwarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemObdwarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; the addView below attaches, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_obdwarning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemObdwarningBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.textView_obdWarning_brandOrBank;
      TextView textViewObdWarningBrandOrBank = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdWarningBrandOrBank == null) {
        break missingId;
      }

      id = R.id.textView_obdWarning_deviceCode;
      TextView textViewObdWarningDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdWarningDeviceCode == null) {
        break missingId;
      }

      id = R.id.textView_obdWarning_deviceWarningStatus;
      // The generic result is cast to TextView on assignment, so a view with this id of another
      // type throws ClassCastException before the null check.
      TextView textViewObdWarningDeviceWarningStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdWarningDeviceWarningStatus == null) {
        break missingId;
      }

      id = R.id.textView_obdWarning_ptlShopName;
      TextView textViewObdWarningPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdWarningPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_obdWarning_vinNumber;
      TextView textViewObdWarningVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdWarningVinNumber == null) {
        break missingId;
      }

      id = R.id.textView_obdWarning_warningTime;
      TextView textViewObdWarningWarningTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdWarningWarningTime == null) {
        break missingId;
      }

      id = R.id.textView_obdWarning_warningType;
      TextView textViewObdWarningWarningType = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdWarningWarningType == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a wrong root
      // type fails with ClassCastException rather than the missing-view exception.
      return new ItemObdwarningBinding((LinearLayout) rootView, textViewObdWarningBrandOrBank,
          textViewObdWarningDeviceCode, textViewObdWarningDeviceWarningStatus,
          textViewObdWarningPtlShopName, textViewObdWarningVinNumber, textViewObdWarningWarningTime,
          textViewObdWarningWarningType);
    }
    // For example, "cn.melleria.app.pkb:id/textView_obdWarning_brandOrBank" when the first lookup
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle a missing view must catch NullPointerException; only the first missing
    // id in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

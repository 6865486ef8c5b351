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
 * Holds the test-drive (试乘试驾) section of the brand inspection detail,
 * R.layout.item_rollsroycedetail_trydriving: licence plate and mileage inputs, and choosers for
 * whether the car is on site, whether it has a green book, and the registration date.
 */
public final class ItemRollsroycedetailTrydrivingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonRollsRoyceDetailHaveGeenBook;

  @NonNull
  public final TextView buttonRollsRoyceDetailLicensePlateDate;

  @NonNull
  public final TextView buttonRollsRoyceDetailOnScene;

  @NonNull
  public final EditText editTextRollsRoyceDetailLicensePlate;

  @NonNull
  public final EditText editTextRollsRoyceDetailMileage;

  private ItemRollsroycedetailTrydrivingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonRollsRoyceDetailHaveGeenBook,
      @NonNull TextView buttonRollsRoyceDetailLicensePlateDate,
      @NonNull TextView buttonRollsRoyceDetailOnScene,
      @NonNull EditText editTextRollsRoyceDetailLicensePlate,
      @NonNull EditText editTextRollsRoyceDetailMileage) {
    this.rootView = rootView;
    this.buttonRollsRoyceDetailHaveGeenBook = buttonRollsRoyceDetailHaveGeenBook;
    this.buttonRollsRoyceDetailLicensePlateDate = buttonRollsRoyceDetailLicensePlateDate;
    this.buttonRollsRoyceDetailOnScene = buttonRollsRoyceDetailOnScene;
    this.editTextRollsRoyceDetailLicensePlate = editTextRollsRoyceDetailLicensePlate;
    this.editTextRollsRoyceDetailMileage = editTextRollsRoyceDetailMileage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollsroycedetailTrydrivingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollsroycedetailTrydrivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's own root.
    View root = inflater.inflate(R.layout.item_rollsroycedetail_trydriving, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollsroycedetailTrydrivingBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id in id.
    int id;
    missingId: {
      id = R.id.button_rollsRoyceDetail_haveGeenBook;
      // The id keeps the layout's own spelling (GeenBook); the field name follows it.
      TextView buttonRollsRoyceDetailHaveGeenBook = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailHaveGeenBook == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_licensePlateDate;
      TextView buttonRollsRoyceDetailLicensePlateDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailLicensePlateDate == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_onScene;
      TextView buttonRollsRoyceDetailOnScene = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailOnScene == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_licensePlate;
      EditText editTextRollsRoyceDetailLicensePlate = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailLicensePlate == null) {
        break missingId;
      }

      id = R.id.editText_rollsRoyceDetail_mileage;
      EditText editTextRollsRoyceDetailMileage = ViewBindings.findChildViewById(rootView, id);
      if (editTextRollsRoyceDetailMileage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemRollsroycedetailTrydrivingBinding((LinearLayout) rootView,
          buttonRollsRoyceDetailHaveGeenBook, buttonRollsRoyceDetailLicensePlateDate,
          buttonRollsRoyceDetailOnScene, editTextRollsRoyceDetailLicensePlate,
          editTextRollsRoyceDetailMileage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

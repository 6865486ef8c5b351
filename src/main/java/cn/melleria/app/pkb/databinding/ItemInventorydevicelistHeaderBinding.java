/*
 * Holds direct references to the ten child views of the item_inventorydevicelist_header layout, so
 * callers reach them as typed fields instead of repeating lookups. A caller either inflates the
 * layout through one of the inflate overloads, both of which end in bind, or passes an already
 * inflated root straight to bind. bind looks up every required id in turn and builds the object
 * only once all ten are found. The first absent id aborts with a NullPointerException naming that
 * id, and the root must be a LinearLayout because bind casts it.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Instances never change: every field is final and set once by the private constructor, so the
 * only way to get one is through inflate or bind.
 */
public final class ItemInventorydevicelistHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Buttons for the all, failure and success device entries; each one has a text view with the
   * same name plus Line further down.
   */
  @NonNull
  public final Button buttonInventoryDeviceHeaderAllDevice;

  @NonNull
  public final Button buttonInventoryDeviceHeaderFailureDevice;

  @NonNull
  public final Button buttonInventoryDeviceHeaderSuccessDevice;

  @NonNull
  public final EditText editTextInventoryDeviceHeaderDeviceCode;

  @NonNull
  public final ImageButton imageBtnInventoryDeviceHeaderScan;

  @NonNull
  public final ImageButton imageBtnInventoryDeviceHeaderSearchDeviceCode;

  @NonNull
  public final TextView textViewInventoryDeviceHeaderDeviceType;

  @NonNull
  public final TextView textviewInventoryDeviceHeaderAllDeviceLine;

  @NonNull
  public final TextView textviewInventoryDeviceHeaderFailureDeviceLine;

  @NonNull
  public final TextView textviewInventoryDeviceHeaderSuccessDeviceLine;

  /**
   * Private so that a binding can only come from bind, which has already checked that every
   * argument is non-null.
   */
  private ItemInventorydevicelistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonInventoryDeviceHeaderAllDevice,
      @NonNull Button buttonInventoryDeviceHeaderFailureDevice,
      @NonNull Button buttonInventoryDeviceHeaderSuccessDevice,
      @NonNull EditText editTextInventoryDeviceHeaderDeviceCode,
      @NonNull ImageButton imageBtnInventoryDeviceHeaderScan,
      @NonNull ImageButton imageBtnInventoryDeviceHeaderSearchDeviceCode,
      @NonNull TextView textViewInventoryDeviceHeaderDeviceType,
      @NonNull TextView textviewInventoryDeviceHeaderAllDeviceLine,
      @NonNull TextView textviewInventoryDeviceHeaderFailureDeviceLine,
      @NonNull TextView textviewInventoryDeviceHeaderSuccessDeviceLine) {
    this.rootView = rootView;
    this.buttonInventoryDeviceHeaderAllDevice = buttonInventoryDeviceHeaderAllDevice;
    this.buttonInventoryDeviceHeaderFailureDevice = buttonInventoryDeviceHeaderFailureDevice;
    this.buttonInventoryDeviceHeaderSuccessDevice = buttonInventoryDeviceHeaderSuccessDevice;
    this.editTextInventoryDeviceHeaderDeviceCode = editTextInventoryDeviceHeaderDeviceCode;
    this.imageBtnInventoryDeviceHeaderScan = imageBtnInventoryDeviceHeaderScan;
    this.imageBtnInventoryDeviceHeaderSearchDeviceCode = imageBtnInventoryDeviceHeaderSearchDeviceCode;
    this.textViewInventoryDeviceHeaderDeviceType = textViewInventoryDeviceHeaderDeviceType;
    this.textviewInventoryDeviceHeaderAllDeviceLine = textviewInventoryDeviceHeaderAllDeviceLine;
    this.textviewInventoryDeviceHeaderFailureDeviceLine = textviewInventoryDeviceHeaderFailureDeviceLine;
    this.textviewInventoryDeviceHeaderSuccessDeviceLine = textviewInventoryDeviceHeaderSuccessDeviceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventorydevicelistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself; use the
    // three-argument form when a parent is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventorydevicelistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below. The inflater therefore returns the
    // inflated layout itself rather than the parent, and bind needs that view to cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_inventorydevicelist_header, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable annotation,
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventorydevicelistHeaderBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it names the view that was
    // absent.
    int id;
    // Labeled block: any failed lookup breaks out to the error path after it, while full success
    // returns from inside it.
    missingId: {
      id = R.id.button_inventoryDeviceHeader_allDevice;
      // findChildViewById searches the root's descendants, and its result type is taken from the
      // variable. A view of another class under this id would therefore fail with a
      // ClassCastException rather than the missing-id error.
      Button buttonInventoryDeviceHeaderAllDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonInventoryDeviceHeaderAllDevice == null) {
        break missingId;
      }

      id = R.id.button_inventoryDeviceHeader_failureDevice;
      Button buttonInventoryDeviceHeaderFailureDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonInventoryDeviceHeaderFailureDevice == null) {
        break missingId;
      }

      id = R.id.button_inventoryDeviceHeader_successDevice;
      Button buttonInventoryDeviceHeaderSuccessDevice = ViewBindings.findChildViewById(rootView, id);
      if (buttonInventoryDeviceHeaderSuccessDevice == null) {
        break missingId;
      }

      id = R.id.editText_inventoryDeviceHeader_deviceCode;
      EditText editTextInventoryDeviceHeaderDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextInventoryDeviceHeaderDeviceCode == null) {
        break missingId;
      }

      id = R.id.imageBtn_inventoryDeviceHeader_scan;
      ImageButton imageBtnInventoryDeviceHeaderScan = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnInventoryDeviceHeaderScan == null) {
        break missingId;
      }

      id = R.id.imageBtn_inventoryDeviceHeader_searchDeviceCode;
      ImageButton imageBtnInventoryDeviceHeaderSearchDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnInventoryDeviceHeaderSearchDeviceCode == null) {
        break missingId;
      }

      id = R.id.textView_inventoryDeviceHeader_deviceType;
      TextView textViewInventoryDeviceHeaderDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (textViewInventoryDeviceHeaderDeviceType == null) {
        break missingId;
      }

      id = R.id.textview_inventoryDeviceHeader_allDeviceLine;
      TextView textviewInventoryDeviceHeaderAllDeviceLine = ViewBindings.findChildViewById(rootView, id);
      if (textviewInventoryDeviceHeaderAllDeviceLine == null) {
        break missingId;
      }

      id = R.id.textview_inventoryDeviceHeader_failureDeviceLine;
      TextView textviewInventoryDeviceHeaderFailureDeviceLine = ViewBindings.findChildViewById(rootView, id);
      if (textviewInventoryDeviceHeaderFailureDeviceLine == null) {
        break missingId;
      }

      id = R.id.textview_inventoryDeviceHeader_successDeviceLine;
      TextView textviewInventoryDeviceHeaderSuccessDeviceLine = ViewBindings.findChildViewById(rootView, id);
      if (textviewInventoryDeviceHeaderSuccessDeviceLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ItemInventorydevicelistHeaderBinding((LinearLayout) rootView,
          buttonInventoryDeviceHeaderAllDevice, buttonInventoryDeviceHeaderFailureDevice,
          buttonInventoryDeviceHeaderSuccessDevice, editTextInventoryDeviceHeaderDeviceCode,
          imageBtnInventoryDeviceHeaderScan, imageBtnInventoryDeviceHeaderSearchDeviceCode,
          textViewInventoryDeviceHeaderDeviceType, textviewInventoryDeviceHeaderAllDeviceLine,
          textviewInventoryDeviceHeaderFailureDeviceLine,
          textviewInventoryDeviceHeaderSuccessDeviceLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing device code field is reported as
    // ...:id/editText_inventoryDeviceHeader_deviceCode.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so the failure surfaces at binding time instead of as a
    // null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

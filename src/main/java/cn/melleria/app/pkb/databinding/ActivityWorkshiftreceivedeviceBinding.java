/*
 * Wraps the activity_workshiftreceivedevice layout, giving typed access to five required children,
 * one of them held as a BgNavigationBinding. Both inflate overloads end in bind, which checks each
 * child in a fixed order and builds the instance only when all were found. Otherwise bind throws
 * NullPointerException naming the first missing id.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityWorkshiftreceivedeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonWorkShiftReceiveDeviceSubmit;

  @NonNull
  public final ListView listViewWorkShiftReceiveDevice;

  /**
   * Stored as the BgNavigationBinding wrapping the navigation child rather than the raw View.
   */
  @NonNull
  public final BgNavigationBinding navigationWorkShiftReceiveDevice;

  @NonNull
  public final TextView textViewWorkShiftReceiveDeviceSubmitNum;

  @NonNull
  public final RelativeLayout viewWorkShiftReceiveDeviceBottom;

  /**
   * Private; bind is the only caller and reaches it only after every lookup returned a view.
   */
  private ActivityWorkshiftreceivedeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonWorkShiftReceiveDeviceSubmit,
      @NonNull ListView listViewWorkShiftReceiveDevice,
      @NonNull BgNavigationBinding navigationWorkShiftReceiveDevice,
      @NonNull TextView textViewWorkShiftReceiveDeviceSubmitNum,
      @NonNull RelativeLayout viewWorkShiftReceiveDeviceBottom) {
    this.rootView = rootView;
    this.buttonWorkShiftReceiveDeviceSubmit = buttonWorkShiftReceiveDeviceSubmit;
    this.listViewWorkShiftReceiveDevice = listViewWorkShiftReceiveDevice;
    this.navigationWorkShiftReceiveDevice = navigationWorkShiftReceiveDevice;
    this.textViewWorkShiftReceiveDeviceSubmitNum = textViewWorkShiftReceiveDeviceSubmitNum;
    this.viewWorkShiftReceiveDeviceBottom = viewWorkShiftReceiveDeviceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkshiftreceivedeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkshiftreceivedeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching to the branch below, so the root is added to parent at most once.
    View root = inflater.inflate(R.layout.activity_workshiftreceivedevice, parent, false);
    // Needs a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkshiftreceivedeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block to the error path below, with id still naming the
    // failed lookup.
    missingId: {
      // Order matters for reporting: if the submit button and the list are both absent, the
      // message names only the submit button's id.
      id = R.id.button_workShiftReceiveDeviceSubmit;
      RelativeLayout buttonWorkShiftReceiveDeviceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkShiftReceiveDeviceSubmit == null) {
        break missingId;
      }

      id = R.id.listView_workShiftReceiveDevice;
      ListView listViewWorkShiftReceiveDevice = ViewBindings.findChildViewById(rootView, id);
      if (listViewWorkShiftReceiveDevice == null) {
        break missingId;
      }

      id = R.id.navigation_workShiftReceiveDevice;
      View navigationWorkShiftReceiveDevice = ViewBindings.findChildViewById(rootView, id);
      if (navigationWorkShiftReceiveDevice == null) {
        break missingId;
      }
      // Built before the remaining lookups, so an exception from BgNavigationBinding.bind appears
      // before either later child is checked.
      BgNavigationBinding binding_navigationWorkShiftReceiveDevice = BgNavigationBinding.bind(navigationWorkShiftReceiveDevice);

      id = R.id.textView_workShiftReceiveDeviceSubmitNum;
      TextView textViewWorkShiftReceiveDeviceSubmitNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkShiftReceiveDeviceSubmitNum == null) {
        break missingId;
      }

      id = R.id.view_workShiftReceiveDeviceBottom;
      RelativeLayout viewWorkShiftReceiveDeviceBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkShiftReceiveDeviceBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityWorkshiftreceivedeviceBinding((LinearLayout) rootView,
          buttonWorkShiftReceiveDeviceSubmit, listViewWorkShiftReceiveDevice,
          binding_navigationWorkShiftReceiveDevice, textViewWorkShiftReceiveDeviceSubmitNum,
          viewWorkShiftReceiveDeviceBottom);
    }
    // getResourceName converts the failed id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds dialog_blueobddevice, a LinearLayout whose only required child is a ListView. Inflating
 * passes the root to bind, which resolves that one id and either wraps it or throws, naming it.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class DialogBlueobddeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The single child reference; callers set its adapter and item listeners through this field.
   */
  @NonNull
  public final ListView listviewDialogBlueObdDevice;

  private DialogBlueobddeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewDialogBlueObdDevice) {
    this.rootView = rootView;
    this.listviewDialogBlueObdDevice = listviewDialogBlueObdDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBlueobddeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must add getRoot() to a dialog or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlueobddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout itself rather than the parent,
    // which the later cast depends on.
    View root = inflater.inflate(R.layout.dialog_blueobddevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBlueobddeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // With only one lookup, the exception can only ever name listview_dialog_blueObdDevice.
      id = R.id.listview_dialog_blueObdDevice;
      ListView listviewDialogBlueObdDevice = ViewBindings.findChildViewById(rootView, id);
      if (listviewDialogBlueObdDevice == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new DialogBlueobddeviceBinding((LinearLayout) rootView, listviewDialogBlueObdDevice);
    }
    // Builds the exception text from the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

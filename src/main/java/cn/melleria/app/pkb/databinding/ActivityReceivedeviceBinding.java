/*
 * Gives typed access to the views of the activity_receivedevice layout, covering a list, a text
 * view, two RelativeLayouts and an included navigation layout. inflate builds the tree and passes
 * its root to bind. bind finds each view by id and wraps the include in BgNavigationBinding, then
 * either builds the binding or throws, naming the first id not found.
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

public final class ActivityReceivedeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as RelativeLayout, so bind's lookup under this id casts to that class, and any other
   * view type there fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout buttonReceiveDeviceSubmit;

  @NonNull
  public final ListView listViewReceiveDevice;

  @NonNull
  public final BgNavigationBinding navigationReceiveDevice;

  @NonNull
  public final TextView textViewReceiveDeviceSubmitNum;

  @NonNull
  public final RelativeLayout viewReceiveDeviceBottom;

  /**
   * Only bind calls this, once all five views and the nested binding are non-null. Arguments are
   * matched by position, so they must follow the same order as the call in bind.
   */
  private ActivityReceivedeviceBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonReceiveDeviceSubmit,
      @NonNull ListView listViewReceiveDevice,
      @NonNull BgNavigationBinding navigationReceiveDevice,
      @NonNull TextView textViewReceiveDeviceSubmitNum,
      @NonNull RelativeLayout viewReceiveDeviceBottom) {
    this.rootView = rootView;
    this.buttonReceiveDeviceSubmit = buttonReceiveDeviceSubmit;
    this.listViewReceiveDevice = listViewReceiveDevice;
    this.navigationReceiveDevice = navigationReceiveDevice;
    this.textViewReceiveDeviceSubmitNum = textViewReceiveDeviceSubmitNum;
    this.viewReceiveDeviceBottom = viewReceiveDeviceBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceivedeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivedeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the layout's own root comes back. When attaching is
    // requested it is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_receivedevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceivedeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_receiveDeviceSubmit;
      RelativeLayout buttonReceiveDeviceSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonReceiveDeviceSubmit == null) {
        break missingId;
      }

      id = R.id.listView_receiveDevice;
      ListView listViewReceiveDevice = ViewBindings.findChildViewById(rootView, id);
      if (listViewReceiveDevice == null) {
        break missingId;
      }

      id = R.id.navigation_receiveDevice;
      View navigationReceiveDevice = ViewBindings.findChildViewById(rootView, id);
      if (navigationReceiveDevice == null) {
        break missingId;
      }
      // Runs before the submit-count and bottom lookups, so the included layout is bound even when
      // one of those later views is missing.
      BgNavigationBinding binding_navigationReceiveDevice = BgNavigationBinding.bind(navigationReceiveDevice);

      id = R.id.textView_receiveDeviceSubmitNum;
      TextView textViewReceiveDeviceSubmitNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewReceiveDeviceSubmitNum == null) {
        break missingId;
      }

      id = R.id.view_receiveDeviceBottom;
      RelativeLayout viewReceiveDeviceBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewReceiveDeviceBottom == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, matching the rootView
      // field and the type getRoot returns.
      return new ActivityReceivedeviceBinding((LinearLayout) rootView, buttonReceiveDeviceSubmit,
          listViewReceiveDevice, binding_navigationReceiveDevice, textViewReceiveDeviceSubmitNum,
          viewReceiveDeviceBottom);
    }
    // id holds the last lookup attempted, which is the missing one, and getResourceName turns it
    // into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

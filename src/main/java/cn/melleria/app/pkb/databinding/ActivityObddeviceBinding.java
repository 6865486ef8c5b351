/*
 * Exposes the activity_obddevice layout as typed final references under a LinearLayout root: an
 * included empty-view layout wrapped in BgEmptyviewBinding, a ListView, and an included navigation
 * layout wrapped in BgNavigationBinding. Both inflate overloads end in bind, which resolves the
 * three IDs in order and builds the object, or throws when one is missing.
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

public final class ActivityObddeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewObdDeviceList;

  @NonNull
  public final ListView listviewObdDeviceList;

  @NonNull
  public final BgNavigationBinding navigationObdDevice;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * was found.
   */
  private ActivityObddeviceBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewObdDeviceList,
      @NonNull ListView listviewObdDeviceList,
      @NonNull BgNavigationBinding navigationObdDevice) {
    this.rootView = rootView;
    this.emptyViewObdDeviceList = emptyViewObdDeviceList;
    this.listviewObdDeviceList = listviewObdDeviceList;
    this.navigationObdDevice = navigationObdDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObddeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObddeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added below only when asked. parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_obddevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObddeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break reports the first missing view. If the list is
    // absent, the message carries the name of listview_obdDeviceList and the navigation lookup
    // never runs.
    missingId: {
      id = R.id.emptyView_obdDeviceList;
      View emptyViewObdDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewObdDeviceList == null) {
        break missingId;
      }
      // Any exception from BgEmptyviewBinding.bind propagates unchanged, outside this block's
      // error path.
      BgEmptyviewBinding binding_emptyViewObdDeviceList = BgEmptyviewBinding.bind(emptyViewObdDeviceList);

      id = R.id.listview_obdDeviceList;
      ListView listviewObdDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (listviewObdDeviceList == null) {
        break missingId;
      }

      id = R.id.navigation_obdDevice;
      View navigationObdDevice = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdDevice == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationObdDevice = BgNavigationBinding.bind(navigationObdDevice);

      // The cast requires a LinearLayout at the layout's root.
      return new ActivityObddeviceBinding((LinearLayout) rootView, binding_emptyViewObdDeviceList,
          listviewObdDeviceList, binding_navigationObdDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

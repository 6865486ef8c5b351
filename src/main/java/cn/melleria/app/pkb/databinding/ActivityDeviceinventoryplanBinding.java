/*
 * Exposes the activity_deviceinventoryplan layout through three typed fields: a ListView plus two
 * included sub-layouts held as their own bindings. inflate builds the view tree and passes its
 * root to bind. bind looks up the children by id and calls the private constructor only when all
 * three exist; otherwise it throws a NullPointerException with the missing id's name.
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

public final class ActivityDeviceinventoryplanBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; a root of any other type fails that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewDeviceInventoryPlan;

  @NonNull
  public final ListView listViewDeviceInventoryPlan;

  @NonNull
  public final BgNavigationBinding navigationDeviceInventoryPlan;

  private ActivityDeviceinventoryplanBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewDeviceInventoryPlan,
      @NonNull ListView listViewDeviceInventoryPlan,
      @NonNull BgNavigationBinding navigationDeviceInventoryPlan) {
    this.rootView = rootView;
    this.emptyViewDeviceInventoryPlan = emptyViewDeviceInventoryPlan;
    this.listViewDeviceInventoryPlan = listViewDeviceInventoryPlan;
    this.navigationDeviceInventoryPlan = navigationDeviceInventoryPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceinventoryplanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceinventoryplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there, so root is always this
    // layout's top view.
    View root = inflater.inflate(R.layout.activity_deviceinventoryplan, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceinventoryplanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptyView, listView, navigation; id is updated before each, so a break reports
    // the first of these not found.
    missingId: {
      id = R.id.emptyView_deviceInventoryPlan;
      View emptyViewDeviceInventoryPlan = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDeviceInventoryPlan == null) {
        break missingId;
      }
      // The included empty layout is bound through its own class, which may itself throw for
      // children it requires.
      BgEmptyviewBinding binding_emptyViewDeviceInventoryPlan = BgEmptyviewBinding.bind(emptyViewDeviceInventoryPlan);

      id = R.id.listView_deviceInventoryPlan;
      ListView listViewDeviceInventoryPlan = ViewBindings.findChildViewById(rootView, id);
      if (listViewDeviceInventoryPlan == null) {
        break missingId;
      }

      id = R.id.navigation_deviceInventoryPlan;
      View navigationDeviceInventoryPlan = ViewBindings.findChildViewById(rootView, id);
      if (navigationDeviceInventoryPlan == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationDeviceInventoryPlan = BgNavigationBinding.bind(navigationDeviceInventoryPlan);

      return new ActivityDeviceinventoryplanBinding((LinearLayout) rootView,
          binding_emptyViewDeviceInventoryPlan, listViewDeviceInventoryPlan,
          binding_navigationDeviceInventoryPlan);
    }
    // Converts id to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

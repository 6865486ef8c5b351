/*
 * Binds activity_inventorydevicetype to an empty-state include, a ListView and a navigation
 * include under a LinearLayout root. bind stores each of the two includes as its own nested
 * binding, BgEmptyviewBinding and BgNavigationBinding, and keeps the list as a plain ListView. A
 * missing id stops bind with a NullPointerException instead of a result.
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

public final class ActivityInventorydevicetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the included empty-view layout, not the View itself.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewInventoryDeviceType;

  @NonNull
  public final ListView listViewInventoryDeviceType;

  @NonNull
  public final BgNavigationBinding navigationInventoryDeviceType;

  private ActivityInventorydevicetypeBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewInventoryDeviceType,
      @NonNull ListView listViewInventoryDeviceType,
      @NonNull BgNavigationBinding navigationInventoryDeviceType) {
    this.rootView = rootView;
    this.emptyViewInventoryDeviceType = emptyViewInventoryDeviceType;
    this.listViewInventoryDeviceType = listViewInventoryDeviceType;
    this.navigationInventoryDeviceType = navigationInventoryDeviceType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventorydevicetypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventorydevicetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inventorydevicetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventorydevicetypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The empty-view include is checked and wrapped before the list, so if both are missing the
    // error names emptyView_inventoryDeviceType.
    missingId: {
      id = R.id.emptyView_inventoryDeviceType;
      View emptyViewInventoryDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewInventoryDeviceType == null) {
        break missingId;
      }
      // Wrapping happens straight after the null check, before the next lookup. An exception from
      // BgEmptyviewBinding.bind passes out of this method unchanged.
      BgEmptyviewBinding binding_emptyViewInventoryDeviceType = BgEmptyviewBinding.bind(emptyViewInventoryDeviceType);

      id = R.id.listView_inventoryDeviceType;
      ListView listViewInventoryDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (listViewInventoryDeviceType == null) {
        break missingId;
      }

      id = R.id.navigation_inventoryDeviceType;
      View navigationInventoryDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (navigationInventoryDeviceType == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationInventoryDeviceType = BgNavigationBinding.bind(navigationInventoryDeviceType);

      // Reached only when all three children were found, with both nested bindings already built
      // above.
      return new ActivityInventorydevicetypeBinding((LinearLayout) rootView,
          binding_emptyViewInventoryDeviceType, listViewInventoryDeviceType,
          binding_navigationInventoryDeviceType);
    }
    // id is definitely assigned here because each break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

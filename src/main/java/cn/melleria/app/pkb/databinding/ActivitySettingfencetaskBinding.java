/*
 * Binds the activity_settingfencetask layout, a LinearLayout holding a ListView and two included
 * layouts, to typed fields. bind finds the three ids in order and turns each include into its own
 * binding with BgEmptyviewBinding.bind or BgNavigationBinding.bind. If an id is missing, it throws
 * a NullPointerException naming the first one.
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

public final class ActivitySettingfencetaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding of the included empty view, not a View, so that view's children are
   * reached through this object.
   */
  @NonNull
  public final BgEmptyviewBinding emptySettingFenceTask;

  @NonNull
  public final ListView listViewSettingFenceTask;

  @NonNull
  public final BgNavigationBinding navigationSettingFenceTask;

  private ActivitySettingfencetaskBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptySettingFenceTask,
      @NonNull ListView listViewSettingFenceTask,
      @NonNull BgNavigationBinding navigationSettingFenceTask) {
    this.rootView = rootView;
    this.emptySettingFenceTask = emptySettingFenceTask;
    this.listViewSettingFenceTask = listViewSettingFenceTask;
    this.navigationSettingFenceTask = navigationSettingFenceTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingfencetaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingfencetaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settingfencetask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingfencetaskBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.empty_settingFenceTask;
      // Each include is fetched as a plain View and checked for null before its binding's bind is
      // called, so the nested binds only ever receive a view that was found.
      View emptySettingFenceTask = ViewBindings.findChildViewById(rootView, id);
      if (emptySettingFenceTask == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptySettingFenceTask = BgEmptyviewBinding.bind(emptySettingFenceTask);

      id = R.id.listView_settingFenceTask;
      ListView listViewSettingFenceTask = ViewBindings.findChildViewById(rootView, id);
      if (listViewSettingFenceTask == null) {
        break missingId;
      }

      id = R.id.navigation_settingFenceTask;
      View navigationSettingFenceTask = ViewBindings.findChildViewById(rootView, id);
      if (navigationSettingFenceTask == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationSettingFenceTask = BgNavigationBinding.bind(navigationSettingFenceTask);

      // Reached only when all three ids resolved. The cast needs the given root to be a
      // LinearLayout.
      return new ActivitySettingfencetaskBinding((LinearLayout) rootView,
          binding_emptySettingFenceTask, listViewSettingFenceTask, binding_navigationSettingFenceTask
          );
    }
    // If the empty view is missing, id is still R.id.empty_settingFenceTask, and the message names
    // it even when the list and navigation are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the activity_obdmanage layout: a list view and an included navigation bar,
 * which is wrapped in a BgNavigationBinding. Both inflate overloads inflate the layout and pass
 * the new root to bind. bind looks up each child by id and only then calls the private
 * constructor, so the public fields are set once and are never null.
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

public final class ActivityObdmanageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewObdManage;

  @NonNull
  public final BgNavigationBinding navigationObdManage;

  private ActivityObdmanageBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewObdManage, @NonNull BgNavigationBinding navigationObdManage) {
    this.rootView = rootView;
    this.listViewObdManage = listViewObdManage;
    this.navigationObdManage = navigationObdManage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdmanageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdmanageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's layout params apply to the root
    // without adding it; the add happens below only when asked for.
    View root = inflater.inflate(R.layout.activity_obdmanage, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdmanageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.listView_obdManage;
      ListView listViewObdManage = ViewBindings.findChildViewById(rootView, id);
      if (listViewObdManage == null) {
        break missingId;
      }

      id = R.id.navigation_obdManage;
      View navigationObdManage = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdManage == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationObdManage = BgNavigationBinding.bind(navigationObdManage);

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityObdmanageBinding((LinearLayout) rootView, listViewObdManage,
          binding_navigationObdManage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

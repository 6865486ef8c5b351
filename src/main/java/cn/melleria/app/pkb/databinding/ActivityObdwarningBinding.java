/*
 * Holds the views of the activity_obdwarning layout: an empty-state include and a navigation
 * include, each wrapped in its own binding, plus a list view. Both inflate overloads end in bind.
 * bind finds the three children in declaration order, binds each include as it meets it, and only
 * then calls the private constructor.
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

public final class ActivityObdwarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewObdWarningList;

  @NonNull
  public final ListView listviewObdWarningList;

  @NonNull
  public final BgNavigationBinding navigationObdWarning;

  /**
   * Private, so every instance comes from bind after every child has been found.
   */
  private ActivityObdwarningBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewObdWarningList,
      @NonNull ListView listviewObdWarningList, @NonNull BgNavigationBinding navigationObdWarning) {
    this.rootView = rootView;
    this.emptyViewObdWarningList = emptyViewObdWarningList;
    this.listviewObdWarningList = listviewObdWarningList;
    this.navigationObdWarning = navigationObdWarning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdwarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdwarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params, while
    // leaving the add to the step below.
    View root = inflater.inflate(R.layout.activity_obdwarning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdwarningBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.emptyView_obdWarningList;
      View emptyViewObdWarningList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewObdWarningList == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewObdWarningList = BgEmptyviewBinding.bind(emptyViewObdWarningList);

      id = R.id.listview_obdWarningList;
      // As with every lookup here, assigning the result to a ListView casts it, so a view with
      // this id of another type throws ClassCastException.
      ListView listviewObdWarningList = ViewBindings.findChildViewById(rootView, id);
      if (listviewObdWarningList == null) {
        break missingId;
      }

      id = R.id.navigation_obdWarning;
      View navigationObdWarning = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdWarning == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationObdWarning = BgNavigationBinding.bind(navigationObdWarning);

      return new ActivityObdwarningBinding((LinearLayout) rootView,
          binding_emptyViewObdWarningList, listviewObdWarningList, binding_navigationObdWarning);
    }
    // For example, with all three children absent, the first check breaks out, so id is
    // emptyView_obdWarningList and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_returncertapplylist layout, which holds a list and two included layouts: an
 * empty view and a navigation bar, each wrapped in its own binding. inflate builds the view tree
 * and passes the root to bind. bind looks up the three children in order and constructs the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first id
 * that was missing.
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

public final class ActivityReturncertapplylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included empty-view layout, not the view itself; the views inside it are
   * reached through this object's fields.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewReturnCertApplyList;

  @NonNull
  public final ListView listviewReturnCertApplyList;

  @NonNull
  public final BgNavigationBinding navigationReturnCertApplyList;

  private ActivityReturncertapplylistBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewReturnCertApplyList,
      @NonNull ListView listviewReturnCertApplyList,
      @NonNull BgNavigationBinding navigationReturnCertApplyList) {
    this.rootView = rootView;
    this.emptyViewReturnCertApplyList = emptyViewReturnCertApplyList;
    this.listviewReturnCertApplyList = listviewReturnCertApplyList;
    this.navigationReturnCertApplyList = navigationReturnCertApplyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturncertapplylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturncertapplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; addView below runs
    // only on request. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_returncertapplylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturncertapplylistBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so if both this include and the list are absent, the error names this id.
      id = R.id.emptyView_returnCertApplyList;
      View emptyViewReturnCertApplyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewReturnCertApplyList == null) {
        break missingId;
      }
      // Wrapped immediately after its null check and before the list lookup, by passing the
      // include's root to BgEmptyviewBinding.bind.
      BgEmptyviewBinding binding_emptyViewReturnCertApplyList = BgEmptyviewBinding.bind(emptyViewReturnCertApplyList);

      id = R.id.listview_returnCertApplyList;
      ListView listviewReturnCertApplyList = ViewBindings.findChildViewById(rootView, id);
      if (listviewReturnCertApplyList == null) {
        break missingId;
      }

      id = R.id.navigation_returnCertApplyList;
      View navigationReturnCertApplyList = ViewBindings.findChildViewById(rootView, id);
      if (navigationReturnCertApplyList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationReturnCertApplyList = BgNavigationBinding.bind(navigationReturnCertApplyList);

      // The root must be a LinearLayout for this cast to succeed. Both nested bindings are stored
      // rather than their raw root views.
      return new ActivityReturncertapplylistBinding((LinearLayout) rootView,
          binding_emptyViewReturnCertApplyList, listviewReturnCertApplyList,
          binding_navigationReturnCertApplyList);
    }
    // id holds whichever of the three ids failed last, because each lookup overwrites it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

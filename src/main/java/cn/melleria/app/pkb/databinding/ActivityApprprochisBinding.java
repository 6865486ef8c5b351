/*
 * Holds typed references to the views of layout activity_apprprochis. inflate builds the view tree
 * and hands its root to bind, which looks up an empty-view include, a ListView and a navigation
 * include by id, wraps both includes in their own binding objects and passes everything to the
 * private constructor. That constructor is reached only from bind, after every lookup has
 * succeeded, so an instance never holds a partial set of views.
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

public final class ActivityApprprochisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewApprProHis;

  @NonNull
  public final ListView listviewApprProHis;

  @NonNull
  public final BgNavigationBinding navigationApprProHis;

  private ActivityApprprochisBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewApprProHis, @NonNull ListView listviewApprProHis,
      @NonNull BgNavigationBinding navigationApprProHis) {
    this.rootView = rootView;
    this.emptyViewApprProHis = emptyViewApprProHis;
    this.listviewApprProHis = listviewApprProHis;
    this.navigationApprProHis = navigationApprProHis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprprochisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprprochisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view to it. Attaching happens afterwards through addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_apprprochis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprprochisBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.emptyView_apprProHis;
      View emptyViewApprProHis = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewApprProHis == null) {
        break missingId;
      }
      // The include is bound as soon as it is found; if a later lookup fails, this nested binding
      // is dropped along with the rest.
      BgEmptyviewBinding binding_emptyViewApprProHis = BgEmptyviewBinding.bind(emptyViewApprProHis);

      id = R.id.listview_apprProHis;
      ListView listviewApprProHis = ViewBindings.findChildViewById(rootView, id);
      if (listviewApprProHis == null) {
        break missingId;
      }

      id = R.id.navigation_apprProHis;
      View navigationApprProHis = ViewBindings.findChildViewById(rootView, id);
      if (navigationApprProHis == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationApprProHis = BgNavigationBinding.bind(navigationApprProHis);

      // The cast requires the root of the bound tree to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityApprprochisBinding((LinearLayout) rootView, binding_emptyViewApprProHis,
          listviewApprProHis, binding_navigationApprProHis);
    }
    // The id left by the break is the first one not found. For example, a layout without the list
    // view yields a message ending in :id/listview_apprProHis, since getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

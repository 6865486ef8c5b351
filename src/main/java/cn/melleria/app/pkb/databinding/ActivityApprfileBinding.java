/*
 * Binds the activity_apprfile layout. The inflate overloads inflate it and pass the root to bind,
 * which looks up the included empty view, the list view and the included navigation view by ID,
 * wrapping both included views in their own binding classes. The result exposes them as final
 * fields set once, and any absent view makes bind throw rather than return.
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

public final class ActivityApprfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding created from the included empty view, not the view itself.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewApprFile;

  @NonNull
  public final ListView listviewApprFile;

  @NonNull
  public final BgNavigationBinding navigationApprFile;

  private ActivityApprfileBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewApprFile, @NonNull ListView listviewApprFile,
      @NonNull BgNavigationBinding navigationApprFile) {
    this.rootView = rootView;
    this.emptyViewApprFile = emptyViewApprFile;
    this.listviewApprFile = listviewApprFile;
    this.navigationApprFile = navigationApprFile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root instead of the parent;
    // attaching is done below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_apprfile, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookup order is empty view, list view, navigation view, and the first null breaks out with
    // id still set. For example, a layout lacking only listview_apprFile yields a message naming
    // that ID even though the empty view was already wrapped.
    missingId: {
      id = R.id.emptyView_apprFile;
      View emptyViewApprFile = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewApprFile == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewApprFile = BgEmptyviewBinding.bind(emptyViewApprFile);

      id = R.id.listview_apprFile;
      ListView listviewApprFile = ViewBindings.findChildViewById(rootView, id);
      if (listviewApprFile == null) {
        break missingId;
      }

      id = R.id.navigation_apprFile;
      View navigationApprFile = ViewBindings.findChildViewById(rootView, id);
      if (navigationApprFile == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationApprFile = BgNavigationBinding.bind(navigationApprFile);

      // Reached only after all three lookups succeed; the cast assumes the layout's root is a
      // LinearLayout.
      return new ActivityApprfileBinding((LinearLayout) rootView, binding_emptyViewApprFile,
          listviewApprFile, binding_navigationApprFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

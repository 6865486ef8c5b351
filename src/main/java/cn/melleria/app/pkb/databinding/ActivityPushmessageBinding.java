/*
 * Binds the activity_pushmessage layout, which holds a ListView, an XRefreshView from the andview
 * library and two included layouts for the empty state and navigation. Both inflate overloads end
 * in bind, which finds each child by id in a fixed order, wraps the includes in their own bindings
 * and returns a fully populated instance or throws naming the first missing id.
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

import com.andview.refreshview.XRefreshView;

public final class ActivityPushmessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewPushMsg;

  @NonNull
  public final ListView listViewPushMsg;

  @NonNull
  public final BgNavigationBinding navigationPushMMsg;

  /**
   * Typed as XRefreshView, so the view with id refreshView_pushMsg must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XRefreshView refreshViewPushMsg;

  private ActivityPushmessageBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewPushMsg, @NonNull ListView listViewPushMsg,
      @NonNull BgNavigationBinding navigationPushMMsg,
      @NonNull XRefreshView refreshViewPushMsg) {
    this.rootView = rootView;
    this.emptyViewPushMsg = emptyViewPushMsg;
    this.listViewPushMsg = listViewPushMsg;
    this.navigationPushMMsg = navigationPushMMsg;
    this.refreshViewPushMsg = refreshViewPushMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushmessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; attachToParent false keeps the null from ever reaching
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushmessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params for root are built against parent, but attaching waits for the explicit
    // addView.
    View root = inflater.inflate(R.layout.activity_pushmessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushmessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run emptyView, listView, navigation, refreshView; id keeps the last one tried, which
    // is the one a break reports.
    missingId: {
      id = R.id.emptyView_pushMsg;
      View emptyViewPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPushMsg == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewPushMsg = BgEmptyviewBinding.bind(emptyViewPushMsg);

      id = R.id.listView_pushMsg;
      ListView listViewPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (listViewPushMsg == null) {
        break missingId;
      }

      id = R.id.navigation_pushMMsg;
      View navigationPushMMsg = ViewBindings.findChildViewById(rootView, id);
      if (navigationPushMMsg == null) {
        break missingId;
      }
      // The navigation include is bound before the refresh view is checked, so a layout lacking
      // only refreshView_pushMsg still runs BgNavigationBinding.bind before failing.
      BgNavigationBinding binding_navigationPushMMsg = BgNavigationBinding.bind(navigationPushMMsg);

      id = R.id.refreshView_pushMsg;
      XRefreshView refreshViewPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (refreshViewPushMsg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast requires a
      // LinearLayout root.
      return new ActivityPushmessageBinding((LinearLayout) rootView, binding_emptyViewPushMsg,
          listViewPushMsg, binding_navigationPushMMsg, refreshViewPushMsg);
    }
    // getResourceName gives the "package:id/name" form, for example
    // "cn.melleria.app.pkb:id/refreshView_pushMsg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

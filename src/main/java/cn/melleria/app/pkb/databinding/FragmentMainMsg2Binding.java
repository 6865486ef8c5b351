/*
 * Binds fragment_main_msg2: a LinearLayout root holding an included empty-view layout, a ListView
 * and an XRefreshView. bind resolves each by ID in that order and wraps the included view in its
 * own BgEmptyviewMsgBinding. It builds the instance only when all three views exist; otherwise it
 * throws with the first missing ID.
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

public final class FragmentMainMsg2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object for the included layout rather than a plain View, so its inner
   * views are reached through it.
   */
  @NonNull
  public final BgEmptyviewMsgBinding emptyViewPushMsg;

  @NonNull
  public final ListView listViewPushMsg;

  @NonNull
  public final XRefreshView refreshViewPushMsg;

  private FragmentMainMsg2Binding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewMsgBinding emptyViewPushMsg, @NonNull ListView listViewPushMsg,
      @NonNull XRefreshView refreshViewPushMsg) {
    this.rootView = rootView;
    this.emptyViewPushMsg = emptyViewPushMsg;
    this.listViewPushMsg = listViewPushMsg;
    this.refreshViewPushMsg = refreshViewPushMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMsg2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMsg2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_msg2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMsg2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emptyView_pushMsg;
      // Found as a plain View because it is the root of an included layout; the nested binding
      // created next gives typed access to its contents.
      View emptyViewPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPushMsg == null) {
        break missingId;
      }
      // Created before the remaining lookups, so anything BgEmptyviewMsgBinding.bind throws
      // surfaces before listView_pushMsg is checked.
      BgEmptyviewMsgBinding binding_emptyViewPushMsg = BgEmptyviewMsgBinding.bind(emptyViewPushMsg);

      id = R.id.listView_pushMsg;
      ListView listViewPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (listViewPushMsg == null) {
        break missingId;
      }

      id = R.id.refreshView_pushMsg;
      // Typed as XRefreshView from the imported library; only its presence is checked here.
      XRefreshView refreshViewPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (refreshViewPushMsg == null) {
        break missingId;
      }

      return new FragmentMainMsg2Binding((LinearLayout) rootView, binding_emptyViewPushMsg,
          listViewPushMsg, refreshViewPushMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_main layout, a LinearLayout root that holds a NoSwipeListView and a
 * ScrollView, to typed fields. Either inflate overload builds the tree and passes it to bind. bind
 * resolves the list first and the scroll view second. It builds the binding only when both are
 * present, and otherwise throws with the name of the first missing id.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.view.NoSwipeListView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under listview_main must be a NoSwipeListView from the basefoundation library,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NoSwipeListView listviewMain;

  @NonNull
  public final ScrollView scrollviewPatrolReport;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull NoSwipeListView listviewMain, @NonNull ScrollView scrollviewPatrolReport) {
    this.rootView = rootView;
    this.listviewMain = listviewMain;
    this.scrollviewPatrolReport = scrollviewPatrolReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.listview_main;
      NoSwipeListView listviewMain = ViewBindings.findChildViewById(rootView, id);
      if (listviewMain == null) {
        break missingId;
      }

      id = R.id.scrollview_patrolReport;
      ScrollView scrollviewPatrolReport = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewPatrolReport == null) {
        break missingId;
      }

      // Built only when neither lookup returned null. The cast needs the layout root to be a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, listviewMain, scrollviewPatrolReport);
    }
    // The message carries the full name of the first missing id, such as
    // cn.melleria.app.pkb:id/listview_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

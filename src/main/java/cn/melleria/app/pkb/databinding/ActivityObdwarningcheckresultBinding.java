/*
 * Holds typed references to the views of the activity_obdwarningcheckresult layout: a ListView and
 * an included navigation section held as its own BgNavigationBinding. Callers either use inflate,
 * which builds the view tree and passes its root to bind, or call bind directly on an existing
 * root. bind looks up each required child by id in a fixed order and throws NullPointerException
 * naming the first one it cannot find. The only state is the final view references, set once in
 * the private constructor.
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

public final class ActivityObdwarningcheckresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewObdWarningCheckResultList;

  @NonNull
  public final BgNavigationBinding navigationObdWarningCheckResult;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found.
   */
  private ActivityObdwarningcheckresultBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewObdWarningCheckResultList,
      @NonNull BgNavigationBinding navigationObdWarningCheckResult) {
    this.rootView = rootView;
    this.listviewObdWarningCheckResultList = listviewObdWarningCheckResultList;
    this.navigationObdWarningCheckResult = navigationObdWarningCheckResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdwarningcheckresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdwarningcheckresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout's own top view as the return value while
    // parent, if given, still supplies its layout params; the view is then added by hand, so bind
    // always receives that top view.
    View root = inflater.inflate(R.layout.activity_obdwarningcheckresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdwarningcheckresultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listview_obdWarningCheckResultList;
      ListView listviewObdWarningCheckResultList = ViewBindings.findChildViewById(rootView, id);
      if (listviewObdWarningCheckResultList == null) {
        break missingId;
      }

      id = R.id.navigation_obdWarningCheckResult;
      View navigationObdWarningCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdWarningCheckResult == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationObdWarningCheckResult = BgNavigationBinding.bind(navigationObdWarningCheckResult);

      return new ActivityObdwarningcheckresultBinding((LinearLayout) rootView,
          listviewObdWarningCheckResultList, binding_navigationObdWarningCheckResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

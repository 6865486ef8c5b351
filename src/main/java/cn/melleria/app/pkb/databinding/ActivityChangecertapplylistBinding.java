/*
 * Binds the activity_changecertapplylist layout. inflate builds the view tree and passes its root
 * to bind, which finds an included empty-view layout, a ListView and an included navigation layout
 * by id. Each included view is wrapped in its own nested binding as soon as it is found. The first
 * missing id stops bind with a NullPointerException naming that id.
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

public final class ActivityChangecertapplylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds the nested binding for the included empty-view layout, not the View itself.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewChangeCertApplyList;

  /**
   * The field name keeps the id's spelling, listview_changeCertApplyeList, so references to it
   * must match.
   */
  @NonNull
  public final ListView listviewChangeCertApplyeList;

  @NonNull
  public final BgNavigationBinding navigationChangeCertApplyList;

  private ActivityChangecertapplylistBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewChangeCertApplyList,
      @NonNull ListView listviewChangeCertApplyeList,
      @NonNull BgNavigationBinding navigationChangeCertApplyList) {
    this.rootView = rootView;
    this.emptyViewChangeCertApplyList = emptyViewChangeCertApplyList;
    this.listviewChangeCertApplyeList = listviewChangeCertApplyeList;
    this.navigationChangeCertApplyList = navigationChangeCertApplyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangecertapplylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangecertapplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachToRoot is forced to false. Attaching
    // happens below when requested, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_changecertapplylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangecertapplylistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.emptyView_changeCertApplyList;
      View emptyViewChangeCertApplyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewChangeCertApplyList == null) {
        break missingId;
      }
      // This nested bind runs before the ListView lookup, so an exception from inside it surfaces
      // first.
      BgEmptyviewBinding binding_emptyViewChangeCertApplyList = BgEmptyviewBinding.bind(emptyViewChangeCertApplyList);

      id = R.id.listview_changeCertApplyeList;
      ListView listviewChangeCertApplyeList = ViewBindings.findChildViewById(rootView, id);
      if (listviewChangeCertApplyeList == null) {
        break missingId;
      }

      id = R.id.navigation_changeCertApplyList;
      View navigationChangeCertApplyList = ViewBindings.findChildViewById(rootView, id);
      if (navigationChangeCertApplyList == null) {
        break missingId;
      }
      // This is the last step before construction, so reaching the return means all three ids
      // resolved.
      BgNavigationBinding binding_navigationChangeCertApplyList = BgNavigationBinding.bind(navigationChangeCertApplyList);

      // The cast requires the given root to be a LinearLayout, even after every lookup has
      // succeeded.
      return new ActivityChangecertapplylistBinding((LinearLayout) rootView,
          binding_emptyViewChangeCertApplyList, listviewChangeCertApplyeList,
          binding_navigationChangeCertApplyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

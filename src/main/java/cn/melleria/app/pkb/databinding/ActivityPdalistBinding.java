/*
 * Binds the activity_pdalist layout's ListView, navigation view and TextView to non-null fields
 * under a LinearLayout root. inflate hands the inflated root to bind, which checks the three ids
 * in order, wraps the navigation view in BgNavigationBinding and throws naming the first id that
 * is absent.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityPdalistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewPdaList;

  @NonNull
  public final BgNavigationBinding navigationPdaList;

  @NonNull
  public final TextView textViewPdaLableNumber;

  private ActivityPdalistBinding(@NonNull LinearLayout rootView, @NonNull ListView listviewPdaList,
      @NonNull BgNavigationBinding navigationPdaList,
      @NonNull TextView textViewPdaLableNumber) {
    this.rootView = rootView;
    this.listviewPdaList = listviewPdaList;
    this.navigationPdaList = navigationPdaList;
    this.textViewPdaLableNumber = textViewPdaLableNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdalistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdalistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdalist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdalistBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.listview_pdaList;
      ListView listviewPdaList = ViewBindings.findChildViewById(rootView, id);
      if (listviewPdaList == null) {
        break missingId;
      }

      id = R.id.navigation_pdaList;
      View navigationPdaList = ViewBindings.findChildViewById(rootView, id);
      if (navigationPdaList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationPdaList = BgNavigationBinding.bind(navigationPdaList);

      // Checked after the nested navigation bind has already run, so that bind happens even when
      // this TextView turns out to be missing.
      id = R.id.textView_pdaLableNumber;
      TextView textViewPdaLableNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdaLableNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout assumes the layout's root type; any other root class throws
      // ClassCastException here, after all three checks have passed.
      return new ActivityPdalistBinding((LinearLayout) rootView, listviewPdaList,
          binding_navigationPdaList, textViewPdaLableNumber);
    }
    // If, say, listview_pdaList is absent, the first check breaks at once, the navigation view is
    // never bound, and the message ends in id/listview_pdaList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

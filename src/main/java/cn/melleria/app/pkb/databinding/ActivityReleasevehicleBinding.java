/*
 * Gives typed access to the activity_releasevehicle layout: an edit text, an image button, a
 * button and a ListView, plus included empty-state and navigation layouts that are exposed as
 * their own bindings, all under a LinearLayout root. inflate builds the tree and calls bind, which
 * resolves the six children in field order, wraps the two included views in their bindings, and
 * only then calls the private constructor. If any child is absent, bind throws a
 * NullPointerException that names the first missing id, so a caller holding an instance can use
 * every field without null checks.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityReleasevehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReleaseVehicleListAllVin;

  @NonNull
  public final EditText editTextReleaseVehicleListVinNumber;

  /**
   * A binding over the included empty-state layout rather than the view itself; bind creates it
   * from the view found under emptyView_releaseVehicleList.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewReleaseVehicleList;

  @NonNull
  public final ImageButton imageBtnReleaseVehicleListVinSearch;

  @NonNull
  public final ListView listviewReleaseVehicleList;

  @NonNull
  public final BgNavigationBinding navigationReleaseVehicleList;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private ActivityReleasevehicleBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReleaseVehicleListAllVin,
      @NonNull EditText editTextReleaseVehicleListVinNumber,
      @NonNull BgEmptyviewBinding emptyViewReleaseVehicleList,
      @NonNull ImageButton imageBtnReleaseVehicleListVinSearch,
      @NonNull ListView listviewReleaseVehicleList,
      @NonNull BgNavigationBinding navigationReleaseVehicleList) {
    this.rootView = rootView;
    this.buttonReleaseVehicleListAllVin = buttonReleaseVehicleListAllVin;
    this.editTextReleaseVehicleListVinNumber = editTextReleaseVehicleListVinNumber;
    this.emptyViewReleaseVehicleList = emptyViewReleaseVehicleList;
    this.imageBtnReleaseVehicleListVinSearch = imageBtnReleaseVehicleListVinSearch;
    this.listviewReleaseVehicleList = listviewReleaseVehicleList;
    this.navigationReleaseVehicleList = navigationReleaseVehicleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleasevehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached with no container layout params; the caller adds
    // getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleasevehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the addView below
    // attaches the root, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_releasevehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleasevehicleBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block to the error path, and id keeps the last
    // id assigned, which is the one that failed.
    missingId: {
      id = R.id.button_releaseVehicleList_allVin;
      Button buttonReleaseVehicleListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonReleaseVehicleListAllVin == null) {
        break missingId;
      }

      id = R.id.editText_releaseVehicleList_vinNumber;
      EditText editTextReleaseVehicleListVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextReleaseVehicleListVinNumber == null) {
        break missingId;
      }

      id = R.id.emptyView_releaseVehicleList;
      // Looked up as a plain View because it is stored wrapped in a BgEmptyviewBinding; the
      // wrapper is made only after the null check, so a missing include is reported under this id.
      View emptyViewReleaseVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewReleaseVehicleList == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewReleaseVehicleList = BgEmptyviewBinding.bind(emptyViewReleaseVehicleList);

      id = R.id.imageBtn_releaseVehicleList_vinSearch;
      ImageButton imageBtnReleaseVehicleListVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnReleaseVehicleListVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_releaseVehicleList;
      ListView listviewReleaseVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (listviewReleaseVehicleList == null) {
        break missingId;
      }

      id = R.id.navigation_releaseVehicleList;
      // Same pattern as the empty-state view: a missing navigation include is reported by this id
      // before any wrapping is attempted.
      View navigationReleaseVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (navigationReleaseVehicleList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationReleaseVehicleList = BgNavigationBinding.bind(navigationReleaseVehicleList);

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityReleasevehicleBinding((LinearLayout) rootView,
          buttonReleaseVehicleListAllVin, editTextReleaseVehicleListVinNumber,
          binding_emptyViewReleaseVehicleList, imageBtnReleaseVehicleListVinSearch,
          listviewReleaseVehicleList, binding_navigationReleaseVehicleList);
    }
    // Resolves the int id to its package:type/entry name, e.g.
    // cn.melleria.app.pkb:id/imageBtn_releaseVehicleList_vinSearch, so the exception text says
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout activity_secondvehimanager to typed fields: a Button, an EditText, an
 * ImageButton, a ListView, and the included empty and navigation layouts, each held as its own
 * binding object. A caller gets an instance from inflate, which creates the tree and calls bind,
 * or from bind directly on an existing root. bind checks each required id in turn. It either
 * builds the instance or throws NullPointerException with the resource name of the first missing
 * id, so a returned instance means every lookup found its view.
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

public final class ActivitySecondvehimanagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSecondVehiManagerAllVin;

  @NonNull
  public final EditText editTextSecondVehiManagerVinNumber;

  /**
   * Holds the result of BgEmptyviewBinding.bind for the included view rather than the view itself.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewSecondVehiManager;

  @NonNull
  public final ImageButton imageBtnSecondVehiManagerVinSearch;

  @NonNull
  public final ListView listViewSecondVehiManager;

  @NonNull
  public final BgNavigationBinding navigationSecondVehiManager;

  /**
   * Private; every looked-up view has passed the null checks in bind before arriving here.
   */
  private ActivitySecondvehimanagerBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSecondVehiManagerAllVin,
      @NonNull EditText editTextSecondVehiManagerVinNumber,
      @NonNull BgEmptyviewBinding emptyViewSecondVehiManager,
      @NonNull ImageButton imageBtnSecondVehiManagerVinSearch,
      @NonNull ListView listViewSecondVehiManager,
      @NonNull BgNavigationBinding navigationSecondVehiManager) {
    this.rootView = rootView;
    this.buttonSecondVehiManagerAllVin = buttonSecondVehiManagerAllVin;
    this.editTextSecondVehiManagerVinNumber = editTextSecondVehiManagerVinNumber;
    this.emptyViewSecondVehiManager = emptyViewSecondVehiManager;
    this.imageBtnSecondVehiManagerVinSearch = imageBtnSecondVehiManagerVinSearch;
    this.listViewSecondVehiManager = listViewSecondVehiManager;
    this.navigationSecondVehiManager = navigationSecondVehiManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondvehimanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondvehimanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the optional parent only shapes layout
    // parameters. The addView below does the attaching when requested, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_secondvehimanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondvehimanagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned just before each lookup, so at any break it identifies the view that failed.
    // If only the navigation view were absent, the first five checks would pass and id would end
    // as R.id.navigation_secondVehiManager.
    missingId: {
      id = R.id.button_secondVehiManager_allVin;
      Button buttonSecondVehiManagerAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiManagerAllVin == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiManager_vinNumber;
      EditText editTextSecondVehiManagerVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiManagerVinNumber == null) {
        break missingId;
      }

      id = R.id.emptyView_secondVehiManager;
      View emptyViewSecondVehiManager = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSecondVehiManager == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewSecondVehiManager = BgEmptyviewBinding.bind(emptyViewSecondVehiManager);

      id = R.id.imageBtn_secondVehiManager_vinSearch;
      ImageButton imageBtnSecondVehiManagerVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiManagerVinSearch == null) {
        break missingId;
      }

      id = R.id.listView_secondVehiManager;
      ListView listViewSecondVehiManager = ViewBindings.findChildViewById(rootView, id);
      if (listViewSecondVehiManager == null) {
        break missingId;
      }

      id = R.id.navigation_secondVehiManager;
      View navigationSecondVehiManager = ViewBindings.findChildViewById(rootView, id);
      if (navigationSecondVehiManager == null) {
        break missingId;
      }
      // Bound last and only after its null check, so the included navigation view handed over is
      // never null.
      BgNavigationBinding binding_navigationSecondVehiManager = BgNavigationBinding.bind(navigationSecondVehiManager);

      // Requires the layout root to be a LinearLayout, or the cast throws.
      return new ActivitySecondvehimanagerBinding((LinearLayout) rootView,
          buttonSecondVehiManagerAllVin, editTextSecondVehiManagerVinNumber,
          binding_emptyViewSecondVehiManager, imageBtnSecondVehiManagerVinSearch,
          listViewSecondVehiManager, binding_navigationSecondVehiManager);
    }
    // Reached only through a break; the resource name makes the thrown message identify the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed final references to the activity_obddevice_bindvin layout under a LinearLayout root:
 * a Button, an EditText, an ImageButton and a ListView, plus nested bindings for an included
 * empty-view layout and an included navigation layout. Either inflate overload builds the tree and
 * passes it to bind. bind resolves each ID in a fixed order, binds the two includes and calls the
 * private constructor. A missing view stops bind with an exception that names it, so a returned
 * instance never has a null field.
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

public final class ActivityObddeviceBindvinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonObdDeviceBindVinListAllVin;

  @NonNull
  public final EditText editTextObdDeviceBindVinListVinNumber;

  /**
   * Holds the nested binding from BgEmptyviewBinding.bind, not the included View itself.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewObdDeviceBindVinList;

  @NonNull
  public final ImageButton imageBtnObdDeviceBindVinListVinSearch;

  @NonNull
  public final ListView listviewObdDeviceBindVinList;

  @NonNull
  public final BgNavigationBinding navigationObdDeviceBindVin;

  /**
   * Every parameter has a distinct type and none is a subtype of another, so passing them in the
   * wrong order from bind would fail to compile.
   */
  private ActivityObddeviceBindvinBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonObdDeviceBindVinListAllVin,
      @NonNull EditText editTextObdDeviceBindVinListVinNumber,
      @NonNull BgEmptyviewBinding emptyViewObdDeviceBindVinList,
      @NonNull ImageButton imageBtnObdDeviceBindVinListVinSearch,
      @NonNull ListView listviewObdDeviceBindVinList,
      @NonNull BgNavigationBinding navigationObdDeviceBindVin) {
    this.rootView = rootView;
    this.buttonObdDeviceBindVinListAllVin = buttonObdDeviceBindVinListAllVin;
    this.editTextObdDeviceBindVinListVinNumber = editTextObdDeviceBindVinListVinNumber;
    this.emptyViewObdDeviceBindVinList = emptyViewObdDeviceBindVinList;
    this.imageBtnObdDeviceBindVinListVinSearch = imageBtnObdDeviceBindVinListVinSearch;
    this.listviewObdDeviceBindVinList = listviewObdDeviceBindVinList;
    this.navigationObdDeviceBindVin = navigationObdDeviceBindVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObddeviceBindvinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObddeviceBindvinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The root is added below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_obddevice_bindvin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObddeviceBindvinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the ID whose lookup just failed, because each assignment comes
    // before its search. Example: with the Button and EditText present but the empty-view include
    // missing, lookups stop at emptyView_obdDeviceBindVinList and the remaining three are never
    // searched.
    missingId: {
      id = R.id.button_obdDeviceBindVinList_allVin;
      // The assigned type fixes the generic result, so a view with this ID that is not a Button
      // throws ClassCastException rather than yielding null.
      Button buttonObdDeviceBindVinListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdDeviceBindVinListAllVin == null) {
        break missingId;
      }

      id = R.id.editText_obdDeviceBindVinList_vinNumber;
      EditText editTextObdDeviceBindVinListVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextObdDeviceBindVinListVinNumber == null) {
        break missingId;
      }

      id = R.id.emptyView_obdDeviceBindVinList;
      View emptyViewObdDeviceBindVinList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewObdDeviceBindVinList == null) {
        break missingId;
      }
      // The include is bound only after its root View is found. An exception from
      // BgEmptyviewBinding.bind propagates unchanged, outside this block's message.
      BgEmptyviewBinding binding_emptyViewObdDeviceBindVinList = BgEmptyviewBinding.bind(emptyViewObdDeviceBindVinList);

      id = R.id.imageBtn_obdDeviceBindVinList_vinSearch;
      ImageButton imageBtnObdDeviceBindVinListVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnObdDeviceBindVinListVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_obdDeviceBindVinList;
      ListView listviewObdDeviceBindVinList = ViewBindings.findChildViewById(rootView, id);
      if (listviewObdDeviceBindVinList == null) {
        break missingId;
      }

      id = R.id.navigation_obdDeviceBindVin;
      View navigationObdDeviceBindVin = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdDeviceBindVin == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationObdDeviceBindVin = BgNavigationBinding.bind(navigationObdDeviceBindVin);

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityObddeviceBindvinBinding((LinearLayout) rootView,
          buttonObdDeviceBindVinListAllVin, editTextObdDeviceBindVinListVinNumber,
          binding_emptyViewObdDeviceBindVinList, imageBtnObdDeviceBindVinListVinSearch,
          listviewObdDeviceBindVinList, binding_navigationObdDeviceBindVin);
    }
    // The message uses the package:type/entry form of the failing ID from getResourceName, not the
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

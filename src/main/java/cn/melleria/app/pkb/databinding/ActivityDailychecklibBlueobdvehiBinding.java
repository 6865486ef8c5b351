/*
 * Binds the views of the activity_dailychecklib_blueobdvehi layout to typed public fields, so
 * callers reach each widget without findViewById or casts. Both inflate overloads end in bind, and
 * a caller that already has an inflated root can call bind directly. bind looks up seventeen ids
 * in a fixed order, one of them an included navigation layout that it wraps in a
 * BgNavigationBinding. It builds the instance only when every lookup succeeds, and otherwise
 * throws an exception that names the first missing id. The fields hold the live views found in the
 * hierarchy, so anything set through them shows on screen.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Immutable holder of the looked-up views; every field is final and set once by the private
 * constructor.
 */
public final class ActivityDailychecklibBlueobdvehiBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts the given root to that type;
   * getRoot hands it out so the caller can place the whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonBlueObdCheckLibVehiListAllVin;

  @NonNull
  public final TextView buttonBlueObdCheckLibVehiListFinishCheck;

  @NonNull
  public final TextView buttonBlueObdCheckLibVehiListNoFinsishCheck;

  @NonNull
  public final TextView buttonBlueObdCheckLibVehiListObd;

  @NonNull
  public final TextView buttonBlueObdCheckLibVehiListPdaStatus;

  @NonNull
  public final TextView buttonBlueObdCheckLibVehiListSearchVin;

  @NonNull
  public final EditText editTextBlueObdCheckLibVehiListSearchVin;

  @NonNull
  public final ImageButton imageBtnBlueObdCheckLibVehiListOcr;

  @NonNull
  public final ImageView imageViewBlueObdCheckLibVehiListWarehType;

  @NonNull
  public final ListView listviewBlueObdCheckLibVehiList;

  /**
   * Holds the binding of the included navigation layout rather than a raw view; bind builds it
   * from the view found under the navigation id.
   */
  @NonNull
  public final BgNavigationBinding navigationBlueObdCheckLibVehiList;

  @NonNull
  public final TextView textViewBlueObdCheckLibVehiListAgencyName;

  @NonNull
  public final TextView textViewBlueObdCheckLibVehiListScanDesc;

  @NonNull
  public final TextView textViewBlueObdCheckLibVehiListScanNumber;

  @NonNull
  public final TextView textViewBlueObdCheckLibVehiListSuccessSubmit;

  @NonNull
  public final TextView textViewBlueObdCheckLibVehiListWarehAddr;

  @NonNull
  public final LinearLayout viewBlueObdCheckLibVehiListSearchRight;

  /**
   * Private so instances come only from bind, which has already found every argument; the
   * constructor stores the references without checking them again.
   */
  private ActivityDailychecklibBlueobdvehiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonBlueObdCheckLibVehiListAllVin,
      @NonNull TextView buttonBlueObdCheckLibVehiListFinishCheck,
      @NonNull TextView buttonBlueObdCheckLibVehiListNoFinsishCheck,
      @NonNull TextView buttonBlueObdCheckLibVehiListObd,
      @NonNull TextView buttonBlueObdCheckLibVehiListPdaStatus,
      @NonNull TextView buttonBlueObdCheckLibVehiListSearchVin,
      @NonNull EditText editTextBlueObdCheckLibVehiListSearchVin,
      @NonNull ImageButton imageBtnBlueObdCheckLibVehiListOcr,
      @NonNull ImageView imageViewBlueObdCheckLibVehiListWarehType,
      @NonNull ListView listviewBlueObdCheckLibVehiList,
      @NonNull BgNavigationBinding navigationBlueObdCheckLibVehiList,
      @NonNull TextView textViewBlueObdCheckLibVehiListAgencyName,
      @NonNull TextView textViewBlueObdCheckLibVehiListScanDesc,
      @NonNull TextView textViewBlueObdCheckLibVehiListScanNumber,
      @NonNull TextView textViewBlueObdCheckLibVehiListSuccessSubmit,
      @NonNull TextView textViewBlueObdCheckLibVehiListWarehAddr,
      @NonNull LinearLayout viewBlueObdCheckLibVehiListSearchRight) {
    this.rootView = rootView;
    this.buttonBlueObdCheckLibVehiListAllVin = buttonBlueObdCheckLibVehiListAllVin;
    this.buttonBlueObdCheckLibVehiListFinishCheck = buttonBlueObdCheckLibVehiListFinishCheck;
    this.buttonBlueObdCheckLibVehiListNoFinsishCheck = buttonBlueObdCheckLibVehiListNoFinsishCheck;
    this.buttonBlueObdCheckLibVehiListObd = buttonBlueObdCheckLibVehiListObd;
    this.buttonBlueObdCheckLibVehiListPdaStatus = buttonBlueObdCheckLibVehiListPdaStatus;
    this.buttonBlueObdCheckLibVehiListSearchVin = buttonBlueObdCheckLibVehiListSearchVin;
    this.editTextBlueObdCheckLibVehiListSearchVin = editTextBlueObdCheckLibVehiListSearchVin;
    this.imageBtnBlueObdCheckLibVehiListOcr = imageBtnBlueObdCheckLibVehiListOcr;
    this.imageViewBlueObdCheckLibVehiListWarehType = imageViewBlueObdCheckLibVehiListWarehType;
    this.listviewBlueObdCheckLibVehiList = listviewBlueObdCheckLibVehiList;
    this.navigationBlueObdCheckLibVehiList = navigationBlueObdCheckLibVehiList;
    this.textViewBlueObdCheckLibVehiListAgencyName = textViewBlueObdCheckLibVehiListAgencyName;
    this.textViewBlueObdCheckLibVehiListScanDesc = textViewBlueObdCheckLibVehiListScanDesc;
    this.textViewBlueObdCheckLibVehiListScanNumber = textViewBlueObdCheckLibVehiListScanNumber;
    this.textViewBlueObdCheckLibVehiListSuccessSubmit = textViewBlueObdCheckLibVehiListSuccessSubmit;
    this.textViewBlueObdCheckLibVehiListWarehAddr = textViewBlueObdCheckLibVehiListWarehAddr;
    this.viewBlueObdCheckLibVehiListSearchRight = viewBlueObdCheckLibVehiListSearchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that was passed to bind, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityDailychecklibBlueobdvehiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add it or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailychecklibBlueobdvehiBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the call returns the layout's own root
    // instead of the parent; a non-null parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.activity_dailychecklib_blueobdvehi, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailychecklibBlueobdvehiBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Lookups run in the order below, so when several ids are missing only the earliest one in
      // this order is reported.
      id = R.id.button_blueObdCheckLibVehiList_allVin;
      TextView buttonBlueObdCheckLibVehiListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlueObdCheckLibVehiListAllVin == null) {
        break missingId;
      }

      id = R.id.button_blueObdCheckLibVehiList_finishCheck;
      TextView buttonBlueObdCheckLibVehiListFinishCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlueObdCheckLibVehiListFinishCheck == null) {
        break missingId;
      }

      id = R.id.button_blueObdCheckLibVehiList_noFinsishCheck;
      TextView buttonBlueObdCheckLibVehiListNoFinsishCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlueObdCheckLibVehiListNoFinsishCheck == null) {
        break missingId;
      }

      id = R.id.button_blueObdCheckLibVehiList_obd;
      TextView buttonBlueObdCheckLibVehiListObd = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlueObdCheckLibVehiListObd == null) {
        break missingId;
      }

      id = R.id.button_blueObdCheckLibVehiList_pdaStatus;
      TextView buttonBlueObdCheckLibVehiListPdaStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlueObdCheckLibVehiListPdaStatus == null) {
        break missingId;
      }

      id = R.id.button_blueObdCheckLibVehiList_searchVin;
      TextView buttonBlueObdCheckLibVehiListSearchVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonBlueObdCheckLibVehiListSearchVin == null) {
        break missingId;
      }

      id = R.id.editText_blueObdCheckLibVehiList_searchVin;
      // findChildViewById returns a generic type, so an id declared on a widget of another type
      // fails here with ClassCastException rather than through the missing-id path.
      EditText editTextBlueObdCheckLibVehiListSearchVin = ViewBindings.findChildViewById(rootView, id);
      if (editTextBlueObdCheckLibVehiListSearchVin == null) {
        break missingId;
      }

      id = R.id.imageBtn_blueObdCheckLibVehiList_ocr;
      ImageButton imageBtnBlueObdCheckLibVehiListOcr = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnBlueObdCheckLibVehiListOcr == null) {
        break missingId;
      }

      id = R.id.imageView_blueObdCheckLibVehiList_warehType;
      ImageView imageViewBlueObdCheckLibVehiListWarehType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBlueObdCheckLibVehiListWarehType == null) {
        break missingId;
      }

      id = R.id.listview_blueObdCheckLibVehiList;
      ListView listviewBlueObdCheckLibVehiList = ViewBindings.findChildViewById(rootView, id);
      if (listviewBlueObdCheckLibVehiList == null) {
        break missingId;
      }

      id = R.id.navigation_blueObdCheckLibVehiList;
      // The include is found as a plain View and handed to BgNavigationBinding.bind right away, so
      // its nested lookups run before the remaining ids here are checked.
      View navigationBlueObdCheckLibVehiList = ViewBindings.findChildViewById(rootView, id);
      if (navigationBlueObdCheckLibVehiList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationBlueObdCheckLibVehiList = BgNavigationBinding.bind(navigationBlueObdCheckLibVehiList);

      id = R.id.textView_blueObdCheckLibVehiList_agencyName;
      TextView textViewBlueObdCheckLibVehiListAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdCheckLibVehiListAgencyName == null) {
        break missingId;
      }

      id = R.id.textView_blueObdCheckLibVehiList_scanDesc;
      TextView textViewBlueObdCheckLibVehiListScanDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdCheckLibVehiListScanDesc == null) {
        break missingId;
      }

      id = R.id.textView_blueObdCheckLibVehiList_scanNumber;
      TextView textViewBlueObdCheckLibVehiListScanNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdCheckLibVehiListScanNumber == null) {
        break missingId;
      }

      id = R.id.textView_blueObdCheckLibVehiList_successSubmit;
      TextView textViewBlueObdCheckLibVehiListSuccessSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdCheckLibVehiListSuccessSubmit == null) {
        break missingId;
      }

      id = R.id.textView_blueObdCheckLibVehiList_warehAddr;
      TextView textViewBlueObdCheckLibVehiListWarehAddr = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueObdCheckLibVehiListWarehAddr == null) {
        break missingId;
      }

      id = R.id.view_blueObdCheckLibVehiList_searchRight;
      LinearLayout viewBlueObdCheckLibVehiListSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (viewBlueObdCheckLibVehiListSearchRight == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast throws ClassCastException if
      // the root passed in is not a LinearLayout.
      return new ActivityDailychecklibBlueobdvehiBinding((LinearLayout) rootView,
          buttonBlueObdCheckLibVehiListAllVin, buttonBlueObdCheckLibVehiListFinishCheck,
          buttonBlueObdCheckLibVehiListNoFinsishCheck, buttonBlueObdCheckLibVehiListObd,
          buttonBlueObdCheckLibVehiListPdaStatus, buttonBlueObdCheckLibVehiListSearchVin,
          editTextBlueObdCheckLibVehiListSearchVin, imageBtnBlueObdCheckLibVehiListOcr,
          imageViewBlueObdCheckLibVehiListWarehType, listviewBlueObdCheckLibVehiList,
          binding_navigationBlueObdCheckLibVehiList, textViewBlueObdCheckLibVehiListAgencyName,
          textViewBlueObdCheckLibVehiListScanDesc, textViewBlueObdCheckLibVehiListScanNumber,
          textViewBlueObdCheckLibVehiListSuccessSubmit, textViewBlueObdCheckLibVehiListWarehAddr,
          viewBlueObdCheckLibVehiListSearchRight);
    }
    // Example: if only the list view is absent, id still holds
    // R.id.listview_blueObdCheckLibVehiList here, and getResourceName turns it into its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with its name, instead of leaving a null in a field
    // declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

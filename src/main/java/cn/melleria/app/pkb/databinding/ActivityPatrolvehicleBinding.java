/*
 * Gives typed access to the views of the activity_patrolvehicle layout: twenty child views below a
 * LinearLayout top view, one of them wrapped in a nested BgNavigationBinding. Callers get an
 * instance only through inflate or bind. inflate loads the layout and, if asked, attaches it to a
 * parent before handing the top view to bind. bind looks up the children one by one in field
 * order, builds the nested binding, and passes everything to the private constructor, which stores
 * each in a public final field. A missing child stops binding with a NullPointerException naming
 * its id, so no partly filled binding is ever returned.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityPatrolvehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView although its name starts with button; the finishCheck, noFinsishCheck
   * and searchVin fields below are typed the same way.
   */
  @NonNull
  public final TextView buttonPatrolVehicleListAllVin;

  @NonNull
  public final TextView buttonPatrolVehicleListFinishCheck;

  @NonNull
  public final TextView buttonPatrolVehicleListNoFinsishCheck;

  /**
   * Typed as LinearLayout, so only layout and general View methods are available on it without a
   * cast.
   */
  @NonNull
  public final LinearLayout buttonPatrolVehicleListPda;

  @NonNull
  public final TextView buttonPatrolVehicleListSearchVin;

  /**
   * The only Button in this binding; the other fields whose names start with button are TextViews
   * or a LinearLayout.
   */
  @NonNull
  public final Button buttonPatrolVehicleListSelCheckType;

  @NonNull
  public final EditText editTextPatrolVehicleListSearchVin;

  @NonNull
  public final ImageButton imageBtnPatrolVehicleListOcr;

  @NonNull
  public final ImageView imageViewPatrolVehicleListPdaTag;

  @NonNull
  public final ImageView imageViewPatrolVehicleListWarehType;

  @NonNull
  public final ListView listviewPatrolVehicleList;

  /**
   * Wraps the included child with id navigation_patrolVehicleList in its own binding; this layout
   * has no other nested binding.
   */
  @NonNull
  public final BgNavigationBinding navigationPatrolVehicleList;

  @NonNull
  public final TextView textViewPatrolVehicleListAgencyName;

  @NonNull
  public final TextView textViewPatrolVehicleListPdaStatus;

  @NonNull
  public final TextView textViewPatrolVehicleListScanDesc;

  @NonNull
  public final TextView textViewPatrolVehicleListScanNumber;

  @NonNull
  public final TextView textViewPatrolVehicleListSuccessSubmit;

  @NonNull
  public final TextView textViewPatrolVehicleListWarehAddr;

  @NonNull
  public final LinearLayout viewPatrolVehicleListHeadeRight;

  @NonNull
  public final LinearLayout viewPatrolVehicleListSearchRight;

  /**
   * Many parameters share the TextView, ImageView or LinearLayout type. Swapping two arguments
   * here or in bind still compiles but wires fields to the wrong views, so keep the order in step
   * with the field list.
   */
  private ActivityPatrolvehicleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonPatrolVehicleListAllVin,
      @NonNull TextView buttonPatrolVehicleListFinishCheck,
      @NonNull TextView buttonPatrolVehicleListNoFinsishCheck,
      @NonNull LinearLayout buttonPatrolVehicleListPda,
      @NonNull TextView buttonPatrolVehicleListSearchVin,
      @NonNull Button buttonPatrolVehicleListSelCheckType,
      @NonNull EditText editTextPatrolVehicleListSearchVin,
      @NonNull ImageButton imageBtnPatrolVehicleListOcr,
      @NonNull ImageView imageViewPatrolVehicleListPdaTag,
      @NonNull ImageView imageViewPatrolVehicleListWarehType,
      @NonNull ListView listviewPatrolVehicleList,
      @NonNull BgNavigationBinding navigationPatrolVehicleList,
      @NonNull TextView textViewPatrolVehicleListAgencyName,
      @NonNull TextView textViewPatrolVehicleListPdaStatus,
      @NonNull TextView textViewPatrolVehicleListScanDesc,
      @NonNull TextView textViewPatrolVehicleListScanNumber,
      @NonNull TextView textViewPatrolVehicleListSuccessSubmit,
      @NonNull TextView textViewPatrolVehicleListWarehAddr,
      @NonNull LinearLayout viewPatrolVehicleListHeadeRight,
      @NonNull LinearLayout viewPatrolVehicleListSearchRight) {
    this.rootView = rootView;
    this.buttonPatrolVehicleListAllVin = buttonPatrolVehicleListAllVin;
    this.buttonPatrolVehicleListFinishCheck = buttonPatrolVehicleListFinishCheck;
    this.buttonPatrolVehicleListNoFinsishCheck = buttonPatrolVehicleListNoFinsishCheck;
    this.buttonPatrolVehicleListPda = buttonPatrolVehicleListPda;
    this.buttonPatrolVehicleListSearchVin = buttonPatrolVehicleListSearchVin;
    this.buttonPatrolVehicleListSelCheckType = buttonPatrolVehicleListSelCheckType;
    this.editTextPatrolVehicleListSearchVin = editTextPatrolVehicleListSearchVin;
    this.imageBtnPatrolVehicleListOcr = imageBtnPatrolVehicleListOcr;
    this.imageViewPatrolVehicleListPdaTag = imageViewPatrolVehicleListPdaTag;
    this.imageViewPatrolVehicleListWarehType = imageViewPatrolVehicleListWarehType;
    this.listviewPatrolVehicleList = listviewPatrolVehicleList;
    this.navigationPatrolVehicleList = navigationPatrolVehicleList;
    this.textViewPatrolVehicleListAgencyName = textViewPatrolVehicleListAgencyName;
    this.textViewPatrolVehicleListPdaStatus = textViewPatrolVehicleListPdaStatus;
    this.textViewPatrolVehicleListScanDesc = textViewPatrolVehicleListScanDesc;
    this.textViewPatrolVehicleListScanNumber = textViewPatrolVehicleListScanNumber;
    this.textViewPatrolVehicleListSuccessSubmit = textViewPatrolVehicleListSuccessSubmit;
    this.textViewPatrolVehicleListWarehAddr = textViewPatrolVehicleListWarehAddr;
    this.viewPatrolVehicleListHeadeRight = viewPatrolVehicleListHeadeRight;
    this.viewPatrolVehicleListSearchRight = viewPatrolVehicleListSearchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, so callers get the concrete type without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityPatrolvehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatrolvehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the inflated view itself rather than parent.
    // parent, when given, still supplies layout parameters, and attaching happens explicitly
    // afterwards.
    View root = inflater.inflate(R.layout.activity_patrolvehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a failed lookup in bind throws with the view already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPatrolvehicleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, its id is reported.
    int id;
    // Lookups follow the field order. If the sixth child, button_patrolVehicleList_selCheckType,
    // is missing, the first five were found, id holds that sixth id at the break, and the
    // remaining fourteen lookups are skipped.
    missingId: {
      id = R.id.button_patrolVehicleList_allVin;
      // findChildViewById returns a generic type, so the cast to TextView happens on this
      // assignment; a null result passes the cast and is caught by the check below.
      TextView buttonPatrolVehicleListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolVehicleListAllVin == null) {
        break missingId;
      }

      id = R.id.button_patrolVehicleList_finishCheck;
      TextView buttonPatrolVehicleListFinishCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolVehicleListFinishCheck == null) {
        break missingId;
      }

      id = R.id.button_patrolVehicleList_noFinsishCheck;
      TextView buttonPatrolVehicleListNoFinsishCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolVehicleListNoFinsishCheck == null) {
        break missingId;
      }

      id = R.id.button_patrolVehicleList_pda;
      // The view under this id must be a LinearLayout, or this assignment throws
      // ClassCastException before the null check is reached.
      LinearLayout buttonPatrolVehicleListPda = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolVehicleListPda == null) {
        break missingId;
      }

      id = R.id.button_patrolVehicleList_searchVin;
      TextView buttonPatrolVehicleListSearchVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolVehicleListSearchVin == null) {
        break missingId;
      }

      id = R.id.button_patrolVehicleList_selCheckType;
      Button buttonPatrolVehicleListSelCheckType = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolVehicleListSelCheckType == null) {
        break missingId;
      }

      id = R.id.editText_patrolVehicleList_searchVin;
      EditText editTextPatrolVehicleListSearchVin = ViewBindings.findChildViewById(rootView, id);
      if (editTextPatrolVehicleListSearchVin == null) {
        break missingId;
      }

      id = R.id.imageBtn_patrolVehicleList_ocr;
      ImageButton imageBtnPatrolVehicleListOcr = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnPatrolVehicleListOcr == null) {
        break missingId;
      }

      id = R.id.imageView_patrolVehicleList_pdaTag;
      ImageView imageViewPatrolVehicleListPdaTag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPatrolVehicleListPdaTag == null) {
        break missingId;
      }

      id = R.id.imageView_patrolVehicleList_warehType;
      ImageView imageViewPatrolVehicleListWarehType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPatrolVehicleListWarehType == null) {
        break missingId;
      }

      id = R.id.listview_patrolVehicleList;
      ListView listviewPatrolVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (listviewPatrolVehicleList == null) {
        break missingId;
      }

      id = R.id.navigation_patrolVehicleList;
      View navigationPatrolVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (navigationPatrolVehicleList == null) {
        break missingId;
      }
      // Created only after the null check, so BgNavigationBinding.bind never receives a null view.
      // It runs before the eight lookups that follow, so it happens even when one of them later
      // fails.
      BgNavigationBinding binding_navigationPatrolVehicleList = BgNavigationBinding.bind(navigationPatrolVehicleList);

      id = R.id.textView_patrolVehicleList_agencyName;
      TextView textViewPatrolVehicleListAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolVehicleListAgencyName == null) {
        break missingId;
      }

      id = R.id.textView_patrolVehicleList_pdaStatus;
      TextView textViewPatrolVehicleListPdaStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolVehicleListPdaStatus == null) {
        break missingId;
      }

      id = R.id.textView_patrolVehicleList_scanDesc;
      TextView textViewPatrolVehicleListScanDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolVehicleListScanDesc == null) {
        break missingId;
      }

      id = R.id.textView_patrolVehicleList_scanNumber;
      TextView textViewPatrolVehicleListScanNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolVehicleListScanNumber == null) {
        break missingId;
      }

      id = R.id.textView_patrolVehicleList_successSubmit;
      TextView textViewPatrolVehicleListSuccessSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolVehicleListSuccessSubmit == null) {
        break missingId;
      }

      id = R.id.textView_patrolVehicleList_warehAddr;
      TextView textViewPatrolVehicleListWarehAddr = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolVehicleListWarehAddr == null) {
        break missingId;
      }

      id = R.id.view_patrolVehicleList_headeRight;
      LinearLayout viewPatrolVehicleListHeadeRight = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolVehicleListHeadeRight == null) {
        break missingId;
      }

      // Last required child; reaching the return below means all twenty lookups succeeded.
      id = R.id.view_patrolVehicleList_searchRight;
      LinearLayout viewPatrolVehicleListSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolVehicleListSearchRight == null) {
        break missingId;
      }

      // The cast needs the top view to be a LinearLayout, and the arguments follow the
      // constructor's parameter order exactly.
      return new ActivityPatrolvehicleBinding((LinearLayout) rootView,
          buttonPatrolVehicleListAllVin, buttonPatrolVehicleListFinishCheck,
          buttonPatrolVehicleListNoFinsishCheck, buttonPatrolVehicleListPda,
          buttonPatrolVehicleListSearchVin, buttonPatrolVehicleListSelCheckType,
          editTextPatrolVehicleListSearchVin, imageBtnPatrolVehicleListOcr,
          imageViewPatrolVehicleListPdaTag, imageViewPatrolVehicleListWarehType,
          listviewPatrolVehicleList, binding_navigationPatrolVehicleList,
          textViewPatrolVehicleListAgencyName, textViewPatrolVehicleListPdaStatus,
          textViewPatrolVehicleListScanDesc, textViewPatrolVehicleListScanNumber,
          textViewPatrolVehicleListSuccessSubmit, textViewPatrolVehicleListWarehAddr,
          viewPatrolVehicleListHeadeRight, viewPatrolVehicleListSearchRight);
    }
    // Reached only through a break. id still holds the lookup that failed, and getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failure surfaces as this exception, not as a null return, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the twenty child views of the activity_dailychecklib_vehiclelist layout,
 * whose root is a LinearLayout. Nineteen of the children are stored as their own widget types:
 * TextViews, a Button, an EditText, an ImageButton, ImageViews, LinearLayouts and a ListView. Only
 * the navigation child is wrapped, in BgNavigationBinding. Callers get an instance from inflate,
 * which builds the tree from the layout resource, or from bind on an existing tree. bind looks up
 * every child by id in alphabetical order and throws a NullPointerException naming the first id
 * with no view, so a returned instance never has a null field.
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

public final class ActivityDailychecklibVehiclelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonDailyCheckLibVehicleListAllVin;

  @NonNull
  public final TextView buttonDailyCheckLibVehicleListFinishCheck;

  @NonNull
  public final TextView buttonDailyCheckLibVehicleListNoFinsishCheck;

  /**
   * A LinearLayout rather than a button widget, so anything set on this id acts on the whole
   * container and its children.
   */
  @NonNull
  public final LinearLayout buttonDailyCheckLibVehicleListPda;

  @NonNull
  public final TextView buttonDailyCheckLibVehicleListSearchVin;

  /**
   * Unlike the other button-named fields, this one is a real Button, and changing the widget type
   * in the layout without changing it here makes bind throw ClassCastException.
   */
  @NonNull
  public final Button buttonDailyCheckLibVehicleListVehicleMoveBack;

  /**
   * An EditText, so its text is editable and read through getText(); the neighbouring search field
   * at button_dailyCheckLibVehicleList_searchVin is only a TextView.
   */
  @NonNull
  public final EditText editTextDailyCheckLibVehicleListSearchVin;

  @NonNull
  public final ImageButton imageBtnDailyCheckLibVehicleListOcr;

  @NonNull
  public final ImageView imageViewDailyCheckLibVehicleListPdaTag;

  @NonNull
  public final ImageView imageViewDailyCheckLibVehicleListWarehType;

  @NonNull
  public final ListView listviewDailyCheckLibVehicleList;

  /**
   * The only nested binding in this class; views inside the navigation child are reached through
   * it, not through fields here.
   */
  @NonNull
  public final BgNavigationBinding navigationDailyCheckLibVehicleList;

  @NonNull
  public final TextView textViewDailyCheckLibVehicleListAgencyName;

  @NonNull
  public final TextView textViewDailyCheckLibVehicleListPdaStatus;

  @NonNull
  public final TextView textViewDailyCheckLibVehicleListScanDesc;

  @NonNull
  public final TextView textViewDailyCheckLibVehicleListScanNumber;

  @NonNull
  public final TextView textViewDailyCheckLibVehicleListSuccessSubmit;

  @NonNull
  public final TextView textViewDailyCheckLibVehicleListWarehAddr;

  /**
   * This field and the next are plain LinearLayout containers, stored as found, with no nested
   * binding over their children.
   */
  @NonNull
  public final LinearLayout viewDailyCheckLibVehicleListHeadeRight;

  @NonNull
  public final LinearLayout viewDailyCheckLibVehicleListSearchRight;

  /**
   * Private, so only bind creates instances, passing twenty non-null views in alphabetical order
   * of their field names. The fields are final and keep pointing at the views found at bind time.
   */
  private ActivityDailychecklibVehiclelistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDailyCheckLibVehicleListAllVin,
      @NonNull TextView buttonDailyCheckLibVehicleListFinishCheck,
      @NonNull TextView buttonDailyCheckLibVehicleListNoFinsishCheck,
      @NonNull LinearLayout buttonDailyCheckLibVehicleListPda,
      @NonNull TextView buttonDailyCheckLibVehicleListSearchVin,
      @NonNull Button buttonDailyCheckLibVehicleListVehicleMoveBack,
      @NonNull EditText editTextDailyCheckLibVehicleListSearchVin,
      @NonNull ImageButton imageBtnDailyCheckLibVehicleListOcr,
      @NonNull ImageView imageViewDailyCheckLibVehicleListPdaTag,
      @NonNull ImageView imageViewDailyCheckLibVehicleListWarehType,
      @NonNull ListView listviewDailyCheckLibVehicleList,
      @NonNull BgNavigationBinding navigationDailyCheckLibVehicleList,
      @NonNull TextView textViewDailyCheckLibVehicleListAgencyName,
      @NonNull TextView textViewDailyCheckLibVehicleListPdaStatus,
      @NonNull TextView textViewDailyCheckLibVehicleListScanDesc,
      @NonNull TextView textViewDailyCheckLibVehicleListScanNumber,
      @NonNull TextView textViewDailyCheckLibVehicleListSuccessSubmit,
      @NonNull TextView textViewDailyCheckLibVehicleListWarehAddr,
      @NonNull LinearLayout viewDailyCheckLibVehicleListHeadeRight,
      @NonNull LinearLayout viewDailyCheckLibVehicleListSearchRight) {
    this.rootView = rootView;
    this.buttonDailyCheckLibVehicleListAllVin = buttonDailyCheckLibVehicleListAllVin;
    this.buttonDailyCheckLibVehicleListFinishCheck = buttonDailyCheckLibVehicleListFinishCheck;
    this.buttonDailyCheckLibVehicleListNoFinsishCheck = buttonDailyCheckLibVehicleListNoFinsishCheck;
    this.buttonDailyCheckLibVehicleListPda = buttonDailyCheckLibVehicleListPda;
    this.buttonDailyCheckLibVehicleListSearchVin = buttonDailyCheckLibVehicleListSearchVin;
    this.buttonDailyCheckLibVehicleListVehicleMoveBack = buttonDailyCheckLibVehicleListVehicleMoveBack;
    this.editTextDailyCheckLibVehicleListSearchVin = editTextDailyCheckLibVehicleListSearchVin;
    this.imageBtnDailyCheckLibVehicleListOcr = imageBtnDailyCheckLibVehicleListOcr;
    this.imageViewDailyCheckLibVehicleListPdaTag = imageViewDailyCheckLibVehicleListPdaTag;
    this.imageViewDailyCheckLibVehicleListWarehType = imageViewDailyCheckLibVehicleListWarehType;
    this.listviewDailyCheckLibVehicleList = listviewDailyCheckLibVehicleList;
    this.navigationDailyCheckLibVehicleList = navigationDailyCheckLibVehicleList;
    this.textViewDailyCheckLibVehicleListAgencyName = textViewDailyCheckLibVehicleListAgencyName;
    this.textViewDailyCheckLibVehicleListPdaStatus = textViewDailyCheckLibVehicleListPdaStatus;
    this.textViewDailyCheckLibVehicleListScanDesc = textViewDailyCheckLibVehicleListScanDesc;
    this.textViewDailyCheckLibVehicleListScanNumber = textViewDailyCheckLibVehicleListScanNumber;
    this.textViewDailyCheckLibVehicleListSuccessSubmit = textViewDailyCheckLibVehicleListSuccessSubmit;
    this.textViewDailyCheckLibVehicleListWarehAddr = textViewDailyCheckLibVehicleListWarehAddr;
    this.viewDailyCheckLibVehicleListHeadeRight = viewDailyCheckLibVehicleListHeadeRight;
    this.viewDailyCheckLibVehicleListSearchRight = viewDailyCheckLibVehicleListSearchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailychecklibVehiclelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailychecklibVehiclelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the caller asks, so parent only supplies layout
    // params. Attachment is done by the addView below, which keeps root as this layout's
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.activity_dailychecklib_vehiclelist, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailychecklibVehiclelistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below breaks to the end of this labeled block on a null result. id is assigned
    // before each lookup, so after a break it names the view that failed.
    missingId: {
      // Lookups run in alphabetical order of the ids. If both scanDesc and warehAddr are absent,
      // the break happens at scanDesc and warehAddr is never searched.
      id = R.id.button_dailyCheckLibVehicleList_allVin;
      // findChildViewById searches the views under rootView and returns its result cast to the
      // declared type, so a view of the wrong class fails with ClassCastException rather than a
      // null.
      TextView buttonDailyCheckLibVehicleListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonDailyCheckLibVehicleListAllVin == null) {
        break missingId;
      }

      id = R.id.button_dailyCheckLibVehicleList_finishCheck;
      TextView buttonDailyCheckLibVehicleListFinishCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonDailyCheckLibVehicleListFinishCheck == null) {
        break missingId;
      }

      id = R.id.button_dailyCheckLibVehicleList_noFinsishCheck;
      TextView buttonDailyCheckLibVehicleListNoFinsishCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonDailyCheckLibVehicleListNoFinsishCheck == null) {
        break missingId;
      }

      id = R.id.button_dailyCheckLibVehicleList_pda;
      LinearLayout buttonDailyCheckLibVehicleListPda = ViewBindings.findChildViewById(rootView, id);
      if (buttonDailyCheckLibVehicleListPda == null) {
        break missingId;
      }

      id = R.id.button_dailyCheckLibVehicleList_searchVin;
      TextView buttonDailyCheckLibVehicleListSearchVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonDailyCheckLibVehicleListSearchVin == null) {
        break missingId;
      }

      id = R.id.button_dailyCheckLibVehicleList_vehicleMoveBack;
      Button buttonDailyCheckLibVehicleListVehicleMoveBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonDailyCheckLibVehicleListVehicleMoveBack == null) {
        break missingId;
      }

      id = R.id.editText_dailyCheckLibVehicleList_searchVin;
      EditText editTextDailyCheckLibVehicleListSearchVin = ViewBindings.findChildViewById(rootView, id);
      if (editTextDailyCheckLibVehicleListSearchVin == null) {
        break missingId;
      }

      id = R.id.imageBtn_dailyCheckLibVehicleList_ocr;
      ImageButton imageBtnDailyCheckLibVehicleListOcr = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnDailyCheckLibVehicleListOcr == null) {
        break missingId;
      }

      id = R.id.imageView_dailyCheckLibVehicleList_pdaTag;
      ImageView imageViewDailyCheckLibVehicleListPdaTag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDailyCheckLibVehicleListPdaTag == null) {
        break missingId;
      }

      id = R.id.imageView_dailyCheckLibVehicleList_warehType;
      ImageView imageViewDailyCheckLibVehicleListWarehType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDailyCheckLibVehicleListWarehType == null) {
        break missingId;
      }

      id = R.id.listview_dailyCheckLibVehicleList;
      ListView listviewDailyCheckLibVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (listviewDailyCheckLibVehicleList == null) {
        break missingId;
      }

      // The navigation child is first checked as a generic View and only then wrapped; a missing
      // navigation view leaves id at R.id.navigation_dailyCheckLibVehicleList.
      id = R.id.navigation_dailyCheckLibVehicleList;
      View navigationDailyCheckLibVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (navigationDailyCheckLibVehicleList == null) {
        break missingId;
      }
      // Wrapping happens before the textView lookups. Whatever BgNavigationBinding.bind does with
      // the navigation view's own children runs before those later ids are checked.
      BgNavigationBinding binding_navigationDailyCheckLibVehicleList = BgNavigationBinding.bind(navigationDailyCheckLibVehicleList);

      id = R.id.textView_dailyCheckLibVehicleList_agencyName;
      TextView textViewDailyCheckLibVehicleListAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibVehicleListAgencyName == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibVehicleList_pdaStatus;
      TextView textViewDailyCheckLibVehicleListPdaStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibVehicleListPdaStatus == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibVehicleList_scanDesc;
      TextView textViewDailyCheckLibVehicleListScanDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibVehicleListScanDesc == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibVehicleList_scanNumber;
      TextView textViewDailyCheckLibVehicleListScanNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibVehicleListScanNumber == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibVehicleList_successSubmit;
      TextView textViewDailyCheckLibVehicleListSuccessSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibVehicleListSuccessSubmit == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibVehicleList_warehAddr;
      TextView textViewDailyCheckLibVehicleListWarehAddr = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibVehicleListWarehAddr == null) {
        break missingId;
      }

      id = R.id.view_dailyCheckLibVehicleList_headeRight;
      LinearLayout viewDailyCheckLibVehicleListHeadeRight = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyCheckLibVehicleListHeadeRight == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all twenty ids resolved to views
      // of the expected types.
      id = R.id.view_dailyCheckLibVehicleList_searchRight;
      LinearLayout viewDailyCheckLibVehicleListSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyCheckLibVehicleListSearchRight == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, and the argument order must match
      // the constructor's, which lists the same alphabetical sequence as the lookups.
      return new ActivityDailychecklibVehiclelistBinding((LinearLayout) rootView,
          buttonDailyCheckLibVehicleListAllVin, buttonDailyCheckLibVehicleListFinishCheck,
          buttonDailyCheckLibVehicleListNoFinsishCheck, buttonDailyCheckLibVehicleListPda,
          buttonDailyCheckLibVehicleListSearchVin, buttonDailyCheckLibVehicleListVehicleMoveBack,
          editTextDailyCheckLibVehicleListSearchVin, imageBtnDailyCheckLibVehicleListOcr,
          imageViewDailyCheckLibVehicleListPdaTag, imageViewDailyCheckLibVehicleListWarehType,
          listviewDailyCheckLibVehicleList, binding_navigationDailyCheckLibVehicleList,
          textViewDailyCheckLibVehicleListAgencyName, textViewDailyCheckLibVehicleListPdaStatus,
          textViewDailyCheckLibVehicleListScanDesc, textViewDailyCheckLibVehicleListScanNumber,
          textViewDailyCheckLibVehicleListSuccessSubmit, textViewDailyCheckLibVehicleListWarehAddr,
          viewDailyCheckLibVehicleListHeadeRight, viewDailyCheckLibVehicleListSearchRight);
    }
    // Reached only after a break, with id holding the first id in lookup order that had no view.
    // getResourceName converts it to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

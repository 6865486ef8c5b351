/*
 * Holds typed references to every view the activity_site_inspection_vehiclelist layout must
 * contain, so a screen can reach them without its own id lookups. Either inflate overload inflates
 * the layout and hands the root to bind. bind looks up each required child by id in a fixed order
 * and stops at the first one it cannot find, throwing an exception that names that id. When every
 * lookup succeeds, bind passes all results to the private constructor, which stores them in final
 * fields; the included navigation view is wrapped in a BgNavigationBinding before it is stored.
 * getRoot returns the same root view that bind received.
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
 * 场地日检车辆列表界面
 * @Package cn.melleria.app.pkb.databinding
 */
public final class ActivitySiteInspectionVehiclelistBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout only after all lookups succeed; the layout's
   * top-level element must therefore be a LinearLayout, or bind ends with a ClassCastException
   * instead of returning.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor, and bind reaches the constructor
   * only after each lookup returned non-null, so none of these fields is null on a binding that
   * was returned.
   */
  @NonNull
  public final TextView buttonDailyCheckLibVehicleListAllVin;

  @NonNull
  public final TextView buttonDailyCheckLibVehicleListFinishCheck;

  @NonNull
  public final TextView buttonDailyCheckLibVehicleListNoFinsishCheck;

  /**
   * Typed LinearLayout rather than TextView like the other button fields; findChildViewById is
   * generic, so if the element with this id is not a LinearLayout, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout buttonDailyCheckLibVehicleListPda;

  @NonNull
  public final TextView buttonDailyCheckLibVehicleListSearchVin;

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
   * Holds a BgNavigationBinding rather than a View: bind finds the included navigation element by
   * id and passes it to BgNavigationBinding.bind, and this field keeps the nested binding that
   * call returns.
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

  @NonNull
  public final LinearLayout viewDailyCheckLibVehicleListHeadeRight;

  @NonNull
  public final LinearLayout viewDailyCheckLibVehicleListSearchRight;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores the values and performs no checks.
   */
  private ActivitySiteInspectionVehiclelistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDailyCheckLibVehicleListAllVin,
      @NonNull TextView buttonDailyCheckLibVehicleListFinishCheck,
      @NonNull TextView buttonDailyCheckLibVehicleListNoFinsishCheck,
      @NonNull LinearLayout buttonDailyCheckLibVehicleListPda,
      @NonNull TextView buttonDailyCheckLibVehicleListSearchVin,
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

  /**
   * Returns the exact object bind received, so comparing it by identity with the inflated root
   * view holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root is returned detached and without layout parameters derived
   * from a parent, and placing getRoot() into a view hierarchy is left to the caller.
   */
  @NonNull
  public static ActivitySiteInspectionVehiclelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToParent false so the parent can supply layout
   * parameters, then adds the root itself only when asked. bind runs after addView, so a missing
   * required view throws with the root already attached. A true flag requires a non-null parent.
   */
  @NonNull
  public static ActivitySiteInspectionVehiclelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_site_inspection_vehiclelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteInspectionVehiclelistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with break; the
    // return at the end of the block is the only normal exit, so leaving the block always means
    // some view was missing.
    missingId: {
      // id is reassigned before each lookup, so when a break happens it still holds the id of the
      // view that was not found; the error path after the block depends on this, and any lookup
      // added here must set id first.
      id = R.id.button_dailyCheckLibVehicleList_allVin;
      // findChildViewById returns null when no view with this id is found below the root, and the
      // null check sends that case to the missing-view path instead of storing null.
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

      // Fetched as a plain View because it is wrapped afterwards; the null check has to come
      // before the BgNavigationBinding.bind call so that bind is never given null.
      id = R.id.navigation_dailyCheckLibVehicleList;
      View navigationDailyCheckLibVehicleList = ViewBindings.findChildViewById(rootView, id);
      if (navigationDailyCheckLibVehicleList == null) {
        break missingId;
      }
      // An exception thrown inside BgNavigationBinding.bind is not caught here and leaves this
      // method directly, bypassing the missingId message.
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

      id = R.id.view_dailyCheckLibVehicleList_searchRight;
      LinearLayout viewDailyCheckLibVehicleListSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (viewDailyCheckLibVehicleListSearchRight == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. Arguments are matched to the constructor
      // by position, and many share the type TextView, so swapping two of them would still compile
      // but fill the wrong fields.
      return new ActivitySiteInspectionVehiclelistBinding((LinearLayout) rootView,
          buttonDailyCheckLibVehicleListAllVin, buttonDailyCheckLibVehicleListFinishCheck,
          buttonDailyCheckLibVehicleListNoFinsishCheck, buttonDailyCheckLibVehicleListPda,
          buttonDailyCheckLibVehicleListSearchVin, editTextDailyCheckLibVehicleListSearchVin,
          imageBtnDailyCheckLibVehicleListOcr, imageViewDailyCheckLibVehicleListPdaTag,
          imageViewDailyCheckLibVehicleListWarehType, listviewDailyCheckLibVehicleList,
          binding_navigationDailyCheckLibVehicleList, textViewDailyCheckLibVehicleListAgencyName,
          textViewDailyCheckLibVehicleListPdaStatus, textViewDailyCheckLibVehicleListScanDesc,
          textViewDailyCheckLibVehicleListScanNumber, textViewDailyCheckLibVehicleListSuccessSubmit,
          textViewDailyCheckLibVehicleListWarehAddr, viewDailyCheckLibVehicleListHeadeRight,
          viewDailyCheckLibVehicleListSearchRight);
    }
    // Converts the id of the first missing view into its resource name, of the form
    // package:id/entry; for example, a layout without the list view would report the entry
    // listview_dailyCheckLibVehicleList. Lookups after the failing one are never attempted, so
    // each call reports only one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the missing view, so a caller that wants to handle a layout
    // mismatch has to catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

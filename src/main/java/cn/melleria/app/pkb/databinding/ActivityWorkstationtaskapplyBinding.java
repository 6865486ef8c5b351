/*
 * Binds the views of the activity_workstationtaskapply layout to typed final fields, so calling
 * code can reach each one without its own id lookups. Either inflate overload builds the view tree
 * from that layout and passes its root to bind. bind finds every required child by id, wraps two
 * included sub-layouts in their own binding types, and hands the results to the private
 * constructor. getRoot then returns the top LinearLayout for the caller to display. Every field is
 * final and set only in that constructor, so one instance stays tied to the single view tree it
 * was built from, and a missing view makes bind throw instead of returning a partly filled
 * binding.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Final and with a private constructor, so instances come only from inflate or bind; implementing
 * ViewBinding obliges it to supply getRoot.
 */
public final class ActivityWorkstationtaskapplyBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to LinearLayout in bind; getRoot returns it, and every other
   * field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields whose names start with button are declared as TextView rather than Button, so only
   * TextView methods are reachable through them without a cast; the location field further down is
   * the one exception.
   */
  @NonNull
  public final TextView buttonWorkStationTaskApplyListAllotHistory;

  @NonNull
  public final TextView buttonWorkStationTaskApplyListAllotTask;

  @NonNull
  public final TextView buttonWorkStationTaskApplyListApplyTask;

  @NonNull
  public final TextView buttonWorkStationTaskApplyListApproveHistory;

  @NonNull
  public final TextView buttonWorkStationTaskApplyListCheckConfirmation;

  @NonNull
  public final TextView buttonWorkStationTaskApplyListCheckFile;

  @NonNull
  public final TextView buttonWorkStationTaskApplyListFinishTask;

  /**
   * Declared as a LinearLayout even though its name starts with button, matching the type bind
   * requests for R.id.button_workStationTaskApplyList_location, so TextView calls such as setText
   * are not available on it.
   */
  @NonNull
  public final LinearLayout buttonWorkStationTaskApplyListLocation;

  @NonNull
  public final TextView buttonWorkStationTaskApplyListReturnTask;

  @NonNull
  public final TextView buttonWorkStationTaskApplyListTakePledge;

  @NonNull
  public final TextView buttonWorkStationTaskApplyListUploadConfirmation;

  /**
   * The only EditText in the binding; the binding keeps no copy of its text, so any input has to
   * be read from the view itself.
   */
  @NonNull
  public final EditText editTextWorkStationTaskApplyListVehicleVin;

  /**
   * Holds a nested binding rather than a View: bind found the included view under
   * R.id.emptyView_workStationTaskApplyList and passed it to BgEmptyviewBinding.bind, so its inner
   * views are reached through that object's own fields.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewWorkStationTaskApplyList;

  @NonNull
  public final ImageButton imageBtnWorkStationTaskApplyListVehicleVinSearch;

  /**
   * The binding only holds this reference; nothing here sets an adapter or any other list state,
   * so the list starts as the layout defines it.
   */
  @NonNull
  public final ListView listviewWorkStationTaskApplyList;

  /**
   * Nested binding for the view found under R.id.navigation_workStationTaskApplyList, built the
   * same way as the empty-view binding above.
   */
  @NonNull
  public final BgNavigationBinding navigationWorkStationTaskApplyList;

  @NonNull
  public final ScrollView scrollviewWorkStationTaskApplyList;

  /**
   * The fields whose names start with textView are plain TextView references that the binding
   * never writes to, so they show what the layout defines until other code changes them.
   */
  @NonNull
  public final TextView textViewWorkStationTaskApplyListConfirmFinishTime;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListDistance;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListGainTaskWay;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListPtlShopAddr;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListPtlShopDetail;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListPtlShopName;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListReturnTime;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListTaskArriveTime;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListTaskRecCode;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListTaskStatus;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListTaskType;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListVehiMoney;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListVehiMoneyLeft;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListVehiNumber;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListVehiNumberLeft;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListWarehType;

  /**
   * The fields whose names start with view are LinearLayout containers looked up like the rest;
   * holding them as separate fields lets calling code act on a whole group, such as changing its
   * visibility, without touching each child.
   */
  @NonNull
  public final LinearLayout viewWorkStationTaskApplyListBgButton;

  @NonNull
  public final LinearLayout viewWorkStationTaskApplyListBgConfirmFinishTime;

  @NonNull
  public final LinearLayout viewWorkStationTaskApplyListBgReturnTime;

  @NonNull
  public final LinearLayout viewWorkStationTaskApplyListBgTaskRecCode;

  @NonNull
  public final LinearLayout viewWorkStationTaskApplyListTitleRight;

  private ActivityWorkstationtaskapplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonWorkStationTaskApplyListAllotHistory,
      @NonNull TextView buttonWorkStationTaskApplyListAllotTask,
      @NonNull TextView buttonWorkStationTaskApplyListApplyTask,
      @NonNull TextView buttonWorkStationTaskApplyListApproveHistory,
      @NonNull TextView buttonWorkStationTaskApplyListCheckConfirmation,
      @NonNull TextView buttonWorkStationTaskApplyListCheckFile,
      @NonNull TextView buttonWorkStationTaskApplyListFinishTask,
      @NonNull LinearLayout buttonWorkStationTaskApplyListLocation,
      @NonNull TextView buttonWorkStationTaskApplyListReturnTask,
      @NonNull TextView buttonWorkStationTaskApplyListTakePledge,
      @NonNull TextView buttonWorkStationTaskApplyListUploadConfirmation,
      @NonNull EditText editTextWorkStationTaskApplyListVehicleVin,
      @NonNull BgEmptyviewBinding emptyViewWorkStationTaskApplyList,
      @NonNull ImageButton imageBtnWorkStationTaskApplyListVehicleVinSearch,
      @NonNull ListView listviewWorkStationTaskApplyList,
      @NonNull BgNavigationBinding navigationWorkStationTaskApplyList,
      @NonNull ScrollView scrollviewWorkStationTaskApplyList,
      @NonNull TextView textViewWorkStationTaskApplyListConfirmFinishTime,
      @NonNull TextView textViewWorkStationTaskApplyListDistance,
      @NonNull TextView textViewWorkStationTaskApplyListGainTaskWay,
      @NonNull TextView textViewWorkStationTaskApplyListPtlShopAddr,
      @NonNull TextView textViewWorkStationTaskApplyListPtlShopDetail,
      @NonNull TextView textViewWorkStationTaskApplyListPtlShopName,
      @NonNull TextView textViewWorkStationTaskApplyListReturnTime,
      @NonNull TextView textViewWorkStationTaskApplyListTaskArriveTime,
      @NonNull TextView textViewWorkStationTaskApplyListTaskRecCode,
      @NonNull TextView textViewWorkStationTaskApplyListTaskStatus,
      @NonNull TextView textViewWorkStationTaskApplyListTaskType,
      @NonNull TextView textViewWorkStationTaskApplyListVehiMoney,
      @NonNull TextView textViewWorkStationTaskApplyListVehiMoneyLeft,
      @NonNull TextView textViewWorkStationTaskApplyListVehiNumber,
      @NonNull TextView textViewWorkStationTaskApplyListVehiNumberLeft,
      @NonNull TextView textViewWorkStationTaskApplyListWarehType,
      @NonNull LinearLayout viewWorkStationTaskApplyListBgButton,
      @NonNull LinearLayout viewWorkStationTaskApplyListBgConfirmFinishTime,
      @NonNull LinearLayout viewWorkStationTaskApplyListBgReturnTime,
      @NonNull LinearLayout viewWorkStationTaskApplyListBgTaskRecCode,
      @NonNull LinearLayout viewWorkStationTaskApplyListTitleRight) {
    // Plain reference assignments with no checks: each field points at the same view object that
    // lives in the tree, so changes made through a field appear on that view.
    this.rootView = rootView;
    this.buttonWorkStationTaskApplyListAllotHistory = buttonWorkStationTaskApplyListAllotHistory;
    this.buttonWorkStationTaskApplyListAllotTask = buttonWorkStationTaskApplyListAllotTask;
    this.buttonWorkStationTaskApplyListApplyTask = buttonWorkStationTaskApplyListApplyTask;
    this.buttonWorkStationTaskApplyListApproveHistory = buttonWorkStationTaskApplyListApproveHistory;
    this.buttonWorkStationTaskApplyListCheckConfirmation = buttonWorkStationTaskApplyListCheckConfirmation;
    this.buttonWorkStationTaskApplyListCheckFile = buttonWorkStationTaskApplyListCheckFile;
    this.buttonWorkStationTaskApplyListFinishTask = buttonWorkStationTaskApplyListFinishTask;
    this.buttonWorkStationTaskApplyListLocation = buttonWorkStationTaskApplyListLocation;
    this.buttonWorkStationTaskApplyListReturnTask = buttonWorkStationTaskApplyListReturnTask;
    this.buttonWorkStationTaskApplyListTakePledge = buttonWorkStationTaskApplyListTakePledge;
    this.buttonWorkStationTaskApplyListUploadConfirmation = buttonWorkStationTaskApplyListUploadConfirmation;
    this.editTextWorkStationTaskApplyListVehicleVin = editTextWorkStationTaskApplyListVehicleVin;
    this.emptyViewWorkStationTaskApplyList = emptyViewWorkStationTaskApplyList;
    this.imageBtnWorkStationTaskApplyListVehicleVinSearch = imageBtnWorkStationTaskApplyListVehicleVinSearch;
    this.listviewWorkStationTaskApplyList = listviewWorkStationTaskApplyList;
    this.navigationWorkStationTaskApplyList = navigationWorkStationTaskApplyList;
    this.scrollviewWorkStationTaskApplyList = scrollviewWorkStationTaskApplyList;
    this.textViewWorkStationTaskApplyListConfirmFinishTime = textViewWorkStationTaskApplyListConfirmFinishTime;
    this.textViewWorkStationTaskApplyListDistance = textViewWorkStationTaskApplyListDistance;
    this.textViewWorkStationTaskApplyListGainTaskWay = textViewWorkStationTaskApplyListGainTaskWay;
    this.textViewWorkStationTaskApplyListPtlShopAddr = textViewWorkStationTaskApplyListPtlShopAddr;
    this.textViewWorkStationTaskApplyListPtlShopDetail = textViewWorkStationTaskApplyListPtlShopDetail;
    this.textViewWorkStationTaskApplyListPtlShopName = textViewWorkStationTaskApplyListPtlShopName;
    this.textViewWorkStationTaskApplyListReturnTime = textViewWorkStationTaskApplyListReturnTime;
    this.textViewWorkStationTaskApplyListTaskArriveTime = textViewWorkStationTaskApplyListTaskArriveTime;
    this.textViewWorkStationTaskApplyListTaskRecCode = textViewWorkStationTaskApplyListTaskRecCode;
    this.textViewWorkStationTaskApplyListTaskStatus = textViewWorkStationTaskApplyListTaskStatus;
    this.textViewWorkStationTaskApplyListTaskType = textViewWorkStationTaskApplyListTaskType;
    this.textViewWorkStationTaskApplyListVehiMoney = textViewWorkStationTaskApplyListVehiMoney;
    this.textViewWorkStationTaskApplyListVehiMoneyLeft = textViewWorkStationTaskApplyListVehiMoneyLeft;
    this.textViewWorkStationTaskApplyListVehiNumber = textViewWorkStationTaskApplyListVehiNumber;
    this.textViewWorkStationTaskApplyListVehiNumberLeft = textViewWorkStationTaskApplyListVehiNumberLeft;
    this.textViewWorkStationTaskApplyListWarehType = textViewWorkStationTaskApplyListWarehType;
    this.viewWorkStationTaskApplyListBgButton = viewWorkStationTaskApplyListBgButton;
    this.viewWorkStationTaskApplyListBgConfirmFinishTime = viewWorkStationTaskApplyListBgConfirmFinishTime;
    this.viewWorkStationTaskApplyListBgReturnTime = viewWorkStationTaskApplyListBgReturnTime;
    this.viewWorkStationTaskApplyListBgTaskRecCode = viewWorkStationTaskApplyListBgTaskRecCode;
    this.viewWorkStationTaskApplyListTitleRight = viewWorkStationTaskApplyListTitleRight;
  }

  /**
   * Returns the same LinearLayout instance on every call, the one that was passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, giving a standalone tree. With no parent,
   * LayoutInflater builds no layout params for the root, so the root element's layout_ attributes
   * go unused here.
   */
  @NonNull
  public static ActivityWorkstationtaskapplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityWorkstationtaskapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater in every case, so it returns the layout's own root rather
    // than parent, and that root is what bind needs. parent, when given, still supplies layout
    // params for that root, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.activity_workstationtaskapply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built whether or not the root was attached; with attachToParent true, the
    // view is already inside parent's hierarchy when bind searches it.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree. rootView must be the LinearLayout root of this
   * layout: the lookups search its descendants by id, and the final cast throws ClassCastException
   * for any other root class. Each call searches again and returns a new binding instance.
   */
  @NonNull
  public static ActivityWorkstationtaskapplyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives one exit for every missing view: a break skips the return and lands
    // on the exception below, with id still holding the id that failed. Control cannot fall off
    // the end of the block because the block ends in return.
    missingId: {
      // id is set before each lookup, not after, so at a break it names the view that was not
      // found. If the layout lacked R.id.button_workStationTaskApplyList_checkFile, the first five
      // lookups would succeed, id would then hold checkFile's id, and its lookup would return
      // null. The exception would name that id, and no later id would be checked.
      id = R.id.button_workStationTaskApplyList_allotHistory;
      // findChildViewById returns a generic type fixed by the assignment, so a view that exists
      // under this id but is not a TextView fails here with ClassCastException rather than through
      // the missing-view path.
      TextView buttonWorkStationTaskApplyListAllotHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListAllotHistory == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskApplyList_allotTask;
      TextView buttonWorkStationTaskApplyListAllotTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListAllotTask == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskApplyList_applyTask;
      TextView buttonWorkStationTaskApplyListApplyTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListApplyTask == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskApplyList_approveHistory;
      TextView buttonWorkStationTaskApplyListApproveHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListApproveHistory == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskApplyList_checkConfirmation;
      TextView buttonWorkStationTaskApplyListCheckConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListCheckConfirmation == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskApplyList_checkFile;
      TextView buttonWorkStationTaskApplyListCheckFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListCheckFile == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskApplyList_finishTask;
      TextView buttonWorkStationTaskApplyListFinishTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListFinishTask == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskApplyList_location;
      LinearLayout buttonWorkStationTaskApplyListLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListLocation == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskApplyList_returnTask;
      TextView buttonWorkStationTaskApplyListReturnTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListReturnTask == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskApplyList_takePledge;
      TextView buttonWorkStationTaskApplyListTakePledge = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListTakePledge == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskApplyList_uploadConfirmation;
      TextView buttonWorkStationTaskApplyListUploadConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyListUploadConfirmation == null) {
        break missingId;
      }

      id = R.id.editText_workStationTaskApplyList_vehicleVin;
      EditText editTextWorkStationTaskApplyListVehicleVin = ViewBindings.findChildViewById(rootView, id);
      if (editTextWorkStationTaskApplyListVehicleVin == null) {
        break missingId;
      }

      id = R.id.emptyView_workStationTaskApplyList;
      // Fetched as a plain View because only the included layout's root is needed here; its own
      // binding is created from it on the next step.
      View emptyViewWorkStationTaskApplyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewWorkStationTaskApplyList == null) {
        break missingId;
      }
      // Runs only after the null check, so BgEmptyviewBinding.bind always receives a non-null
      // view; whatever that call checks inside the included layout happens at this point, before
      // the remaining lookups.
      BgEmptyviewBinding bindingEmptyViewWorkStationTaskApplyList = BgEmptyviewBinding.bind(emptyViewWorkStationTaskApplyList);

      id = R.id.imageBtn_workStationTaskApplyList_vehicleVinSearch;
      ImageButton imageBtnWorkStationTaskApplyListVehicleVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnWorkStationTaskApplyListVehicleVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_workStationTaskApplyList;
      ListView listviewWorkStationTaskApplyList = ViewBindings.findChildViewById(rootView, id);
      if (listviewWorkStationTaskApplyList == null) {
        break missingId;
      }

      id = R.id.navigation_workStationTaskApplyList;
      View navigationWorkStationTaskApplyList = ViewBindings.findChildViewById(rootView, id);
      if (navigationWorkStationTaskApplyList == null) {
        break missingId;
      }
      // Same two-step pattern as the empty view: the included root is null-checked first, then
      // wrapped by BgNavigationBinding.bind, and the constructor receives the nested binding, not
      // this View.
      BgNavigationBinding bindingNavigationWorkStationTaskApplyList = BgNavigationBinding.bind(navigationWorkStationTaskApplyList);

      id = R.id.scrollview_workStationTaskApplyList;
      ScrollView scrollviewWorkStationTaskApplyList = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewWorkStationTaskApplyList == null) {
        break missingId;
      }

      // The text views are looked up in the same order as their fields are declared, so when
      // several are absent, the first missing one in that order is the one reported.
      id = R.id.textView_workStationTaskApplyList_confirmFinishTime;
      TextView textViewWorkStationTaskApplyListConfirmFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListConfirmFinishTime == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_distance;
      TextView textViewWorkStationTaskApplyListDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListDistance == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_gainTaskWay;
      TextView textViewWorkStationTaskApplyListGainTaskWay = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListGainTaskWay == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_ptlShopAddr;
      TextView textViewWorkStationTaskApplyListPtlShopAddr = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListPtlShopAddr == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_ptlShopDetail;
      TextView textViewWorkStationTaskApplyListPtlShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListPtlShopDetail == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_ptlShopName;
      TextView textViewWorkStationTaskApplyListPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_returnTime;
      TextView textViewWorkStationTaskApplyListReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListReturnTime == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_taskArriveTime;
      TextView textViewWorkStationTaskApplyListTaskArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListTaskArriveTime == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_taskRecCode;
      TextView textViewWorkStationTaskApplyListTaskRecCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListTaskRecCode == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_taskStatus;
      TextView textViewWorkStationTaskApplyListTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListTaskStatus == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_taskType;
      TextView textViewWorkStationTaskApplyListTaskType = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListTaskType == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_vehiMoney;
      TextView textViewWorkStationTaskApplyListVehiMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListVehiMoney == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_vehiMoneyLeft;
      TextView textViewWorkStationTaskApplyListVehiMoneyLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListVehiMoneyLeft == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_vehiNumber;
      TextView textViewWorkStationTaskApplyListVehiNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListVehiNumber == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_vehiNumberLeft;
      TextView textViewWorkStationTaskApplyListVehiNumberLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListVehiNumberLeft == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_warehType;
      TextView textViewWorkStationTaskApplyListWarehType = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListWarehType == null) {
        break missingId;
      }

      // The LinearLayout groups are required like every other entry, so a layout without any one
      // of them fails in bind rather than leaving that field null.
      id = R.id.view_workStationTaskApplyList_bgButton;
      LinearLayout viewWorkStationTaskApplyListBgButton = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskApplyListBgButton == null) {
        break missingId;
      }

      id = R.id.view_workStationTaskApplyList_bgConfirmFinishTime;
      LinearLayout viewWorkStationTaskApplyListBgConfirmFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskApplyListBgConfirmFinishTime == null) {
        break missingId;
      }

      id = R.id.view_workStationTaskApplyList_bgReturnTime;
      LinearLayout viewWorkStationTaskApplyListBgReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskApplyListBgReturnTime == null) {
        break missingId;
      }

      id = R.id.view_workStationTaskApplyList_bgTaskRecCode;
      LinearLayout viewWorkStationTaskApplyListBgTaskRecCode = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskApplyListBgTaskRecCode == null) {
        break missingId;
      }

      // Last lookup; only when it succeeds does control reach the constructor call, so a binding
      // is never created with a null field.
      id = R.id.view_workStationTaskApplyList_titleRight;
      LinearLayout viewWorkStationTaskApplyListTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskApplyListTitleRight == null) {
        break missingId;
      }

      // The cast is checked only at run time, and this is where a root that is not a LinearLayout
      // fails. In the slots for the empty view and navigation fields, the nested bindings are
      // passed rather than the raw included views, and every argument follows the constructor's
      // parameter order exactly.
      return new ActivityWorkstationtaskapplyBinding((LinearLayout) rootView,
          buttonWorkStationTaskApplyListAllotHistory, buttonWorkStationTaskApplyListAllotTask,
          buttonWorkStationTaskApplyListApplyTask, buttonWorkStationTaskApplyListApproveHistory,
          buttonWorkStationTaskApplyListCheckConfirmation, buttonWorkStationTaskApplyListCheckFile,
          buttonWorkStationTaskApplyListFinishTask, buttonWorkStationTaskApplyListLocation,
          buttonWorkStationTaskApplyListReturnTask, buttonWorkStationTaskApplyListTakePledge,
          buttonWorkStationTaskApplyListUploadConfirmation,
          editTextWorkStationTaskApplyListVehicleVin, bindingEmptyViewWorkStationTaskApplyList,
          imageBtnWorkStationTaskApplyListVehicleVinSearch, listviewWorkStationTaskApplyList,
          bindingNavigationWorkStationTaskApplyList, scrollviewWorkStationTaskApplyList,
          textViewWorkStationTaskApplyListConfirmFinishTime, textViewWorkStationTaskApplyListDistance,
          textViewWorkStationTaskApplyListGainTaskWay, textViewWorkStationTaskApplyListPtlShopAddr,
          textViewWorkStationTaskApplyListPtlShopDetail, textViewWorkStationTaskApplyListPtlShopName,
          textViewWorkStationTaskApplyListReturnTime, textViewWorkStationTaskApplyListTaskArriveTime,
          textViewWorkStationTaskApplyListTaskRecCode, textViewWorkStationTaskApplyListTaskStatus,
          textViewWorkStationTaskApplyListTaskType, textViewWorkStationTaskApplyListVehiMoney,
          textViewWorkStationTaskApplyListVehiMoneyLeft, textViewWorkStationTaskApplyListVehiNumber,
          textViewWorkStationTaskApplyListVehiNumberLeft, textViewWorkStationTaskApplyListWarehType,
          viewWorkStationTaskApplyListBgButton, viewWorkStationTaskApplyListBgConfirmFinishTime,
          viewWorkStationTaskApplyListBgReturnTime, viewWorkStationTaskApplyListBgTaskRecCode,
          viewWorkStationTaskApplyListTitleRight);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable; if the id has no name in rootView's
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised at binding time, so a missing view surfaces here with its resource
    // name rather than later as a null dereference through one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

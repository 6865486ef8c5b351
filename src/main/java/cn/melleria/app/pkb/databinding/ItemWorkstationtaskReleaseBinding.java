/*
 * Gives typed, non-null access to the views of the item_workstationtask_release layout, whose root
 * is a LinearLayout. Both inflate methods inflate that layout and hand its root to bind, and bind
 * can also be called directly on a view inflated elsewhere. bind finds each required child by id
 * and passes them all to the private constructor. Every field is final and is filled only from
 * lookups that succeeded, so a finished instance never holds a null view and callers can read
 * fields instead of calling findViewById again. If any child id is absent, bind throws instead of
 * returning a partial binding.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Holds nothing but view references fixed at construction, so an instance stays tied to one
 * inflated hierarchy; inflating again yields a new instance that points at new views.
 */
public final class ItemWorkstationtaskReleaseBinding implements ViewBinding {
  /**
   * The top view of the inflated hierarchy, kept private and returned by getRoot; it is the same
   * object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The button-prefixed fields are plain TextViews, except buttonWorkStationTaskLocation below;
   * nothing here sets listeners, so callers attach any click handling themselves.
   */
  @NonNull
  public final TextView buttonWorkStationTaskAllotHistory;

  @NonNull
  public final TextView buttonWorkStationTaskAllotTask;

  @NonNull
  public final TextView buttonWorkStationTaskApplyTask;

  @NonNull
  public final TextView buttonWorkStationTaskCarryTask;

  /**
   * Typed LinearLayout although its name starts with button; bind assigns its lookup to a
   * LinearLayout variable, so if the element with this id is not a LinearLayout or subclass, bind
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LinearLayout buttonWorkStationTaskLocation;

  @NonNull
  public final TextView buttonWorkStationTaskReturnTask;

  @NonNull
  public final TextView buttonWorkStationTaskTakePledge;

  @NonNull
  public final TextView buttonWorkStationTaskTaskDetail;

  @NonNull
  public final TextView buttonWorkStationTaskUploadConfirmation;

  /**
   * The textView-prefixed fields are all TextViews that this class never writes to; they show
   * whatever the layout gives them until a caller sets their text.
   */
  @NonNull
  public final TextView textViewWorkStationTaskCheckLibType;

  @NonNull
  public final TextView textViewWorkStationTaskDistance;

  @NonNull
  public final TextView textViewWorkStationTaskEmpName;

  @NonNull
  public final TextView textViewWorkStationTaskEmpPhone;

  @NonNull
  public final TextView textViewWorkStationTaskGainTaskWay;

  @NonNull
  public final TextView textViewWorkStationTaskPtlShopAddr;

  @NonNull
  public final TextView textViewWorkStationTaskPtlShopDetail;

  @NonNull
  public final TextView textViewWorkStationTaskPtlShopName;

  @NonNull
  public final TextView textViewWorkStationTaskTaskApplyTime;

  @NonNull
  public final TextView textViewWorkStationTaskTaskBackTime;

  @NonNull
  public final TextView textViewWorkStationTaskTaskCompleteTime;

  @NonNull
  public final TextView textViewWorkStationTaskTaskLatestTime;

  @NonNull
  public final TextView textViewWorkStationTaskTaskRecCode;

  @NonNull
  public final TextView textViewWorkStationTaskTaskStartTime;

  @NonNull
  public final TextView textViewWorkStationTaskTaskStatus;

  @NonNull
  public final TextView textViewWorkStationTaskTaskType;

  @NonNull
  public final TextView textViewWorkStationTaskVehiMoney;

  @NonNull
  public final TextView textViewWorkStationTaskVehiNumber;

  @NonNull
  public final TextView textViewWorkStationTaskWarehType;

  /**
   * The view-prefixed fields are LinearLayouts, not TextViews, so callers can use only View and
   * ViewGroup methods on them, such as setVisibility or addView.
   */
  @NonNull
  public final LinearLayout viewWorkStationTaskBgEmp;

  @NonNull
  public final LinearLayout viewWorkStationTaskBgMoney;

  @NonNull
  public final LinearLayout viewWorkStationTaskBgTaskApplyTime;

  @NonNull
  public final LinearLayout viewWorkStationTaskBgTaskBackTime;

  @NonNull
  public final LinearLayout viewWorkStationTaskBgTaskCompleteTime;

  @NonNull
  public final LinearLayout viewWorkStationTaskBgTaskLatestTime;

  @NonNull
  public final LinearLayout viewWorkStationTaskBgTaskRecCode;

  @NonNull
  public final LinearLayout viewWorkStationTaskBgTaskStartTime;

  @NonNull
  public final LinearLayout viewWorkStationTaskTitleRight;

  /**
   * Private so that only bind can build an instance, which guarantees that every argument came
   * from a non-null lookup. Most parameters share the type TextView, so the positional order here
   * and in the call at the end of bind must match exactly: swapping two would still compile but
   * point the fields at the wrong views.
   */
  private ItemWorkstationtaskReleaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonWorkStationTaskAllotHistory,
      @NonNull TextView buttonWorkStationTaskAllotTask,
      @NonNull TextView buttonWorkStationTaskApplyTask,
      @NonNull TextView buttonWorkStationTaskCarryTask,
      @NonNull LinearLayout buttonWorkStationTaskLocation,
      @NonNull TextView buttonWorkStationTaskReturnTask,
      @NonNull TextView buttonWorkStationTaskTakePledge,
      @NonNull TextView buttonWorkStationTaskTaskDetail,
      @NonNull TextView buttonWorkStationTaskUploadConfirmation,
      @NonNull TextView textViewWorkStationTaskCheckLibType,
      @NonNull TextView textViewWorkStationTaskDistance,
      @NonNull TextView textViewWorkStationTaskEmpName,
      @NonNull TextView textViewWorkStationTaskEmpPhone,
      @NonNull TextView textViewWorkStationTaskGainTaskWay,
      @NonNull TextView textViewWorkStationTaskPtlShopAddr,
      @NonNull TextView textViewWorkStationTaskPtlShopDetail,
      @NonNull TextView textViewWorkStationTaskPtlShopName,
      @NonNull TextView textViewWorkStationTaskTaskApplyTime,
      @NonNull TextView textViewWorkStationTaskTaskBackTime,
      @NonNull TextView textViewWorkStationTaskTaskCompleteTime,
      @NonNull TextView textViewWorkStationTaskTaskLatestTime,
      @NonNull TextView textViewWorkStationTaskTaskRecCode,
      @NonNull TextView textViewWorkStationTaskTaskStartTime,
      @NonNull TextView textViewWorkStationTaskTaskStatus,
      @NonNull TextView textViewWorkStationTaskTaskType,
      @NonNull TextView textViewWorkStationTaskVehiMoney,
      @NonNull TextView textViewWorkStationTaskVehiNumber,
      @NonNull TextView textViewWorkStationTaskWarehType,
      @NonNull LinearLayout viewWorkStationTaskBgEmp,
      @NonNull LinearLayout viewWorkStationTaskBgMoney,
      @NonNull LinearLayout viewWorkStationTaskBgTaskApplyTime,
      @NonNull LinearLayout viewWorkStationTaskBgTaskBackTime,
      @NonNull LinearLayout viewWorkStationTaskBgTaskCompleteTime,
      @NonNull LinearLayout viewWorkStationTaskBgTaskLatestTime,
      @NonNull LinearLayout viewWorkStationTaskBgTaskRecCode,
      @NonNull LinearLayout viewWorkStationTaskBgTaskStartTime,
      @NonNull LinearLayout viewWorkStationTaskTitleRight) {
    // Each field takes its argument unchanged; no view is wrapped or modified.
    this.rootView = rootView;
    this.buttonWorkStationTaskAllotHistory = buttonWorkStationTaskAllotHistory;
    this.buttonWorkStationTaskAllotTask = buttonWorkStationTaskAllotTask;
    this.buttonWorkStationTaskApplyTask = buttonWorkStationTaskApplyTask;
    this.buttonWorkStationTaskCarryTask = buttonWorkStationTaskCarryTask;
    this.buttonWorkStationTaskLocation = buttonWorkStationTaskLocation;
    this.buttonWorkStationTaskReturnTask = buttonWorkStationTaskReturnTask;
    this.buttonWorkStationTaskTakePledge = buttonWorkStationTaskTakePledge;
    this.buttonWorkStationTaskTaskDetail = buttonWorkStationTaskTaskDetail;
    this.buttonWorkStationTaskUploadConfirmation = buttonWorkStationTaskUploadConfirmation;
    this.textViewWorkStationTaskCheckLibType = textViewWorkStationTaskCheckLibType;
    this.textViewWorkStationTaskDistance = textViewWorkStationTaskDistance;
    this.textViewWorkStationTaskEmpName = textViewWorkStationTaskEmpName;
    this.textViewWorkStationTaskEmpPhone = textViewWorkStationTaskEmpPhone;
    this.textViewWorkStationTaskGainTaskWay = textViewWorkStationTaskGainTaskWay;
    this.textViewWorkStationTaskPtlShopAddr = textViewWorkStationTaskPtlShopAddr;
    this.textViewWorkStationTaskPtlShopDetail = textViewWorkStationTaskPtlShopDetail;
    this.textViewWorkStationTaskPtlShopName = textViewWorkStationTaskPtlShopName;
    this.textViewWorkStationTaskTaskApplyTime = textViewWorkStationTaskTaskApplyTime;
    this.textViewWorkStationTaskTaskBackTime = textViewWorkStationTaskTaskBackTime;
    this.textViewWorkStationTaskTaskCompleteTime = textViewWorkStationTaskTaskCompleteTime;
    this.textViewWorkStationTaskTaskLatestTime = textViewWorkStationTaskTaskLatestTime;
    this.textViewWorkStationTaskTaskRecCode = textViewWorkStationTaskTaskRecCode;
    this.textViewWorkStationTaskTaskStartTime = textViewWorkStationTaskTaskStartTime;
    this.textViewWorkStationTaskTaskStatus = textViewWorkStationTaskTaskStatus;
    this.textViewWorkStationTaskTaskType = textViewWorkStationTaskTaskType;
    this.textViewWorkStationTaskVehiMoney = textViewWorkStationTaskVehiMoney;
    this.textViewWorkStationTaskVehiNumber = textViewWorkStationTaskVehiNumber;
    this.textViewWorkStationTaskWarehType = textViewWorkStationTaskWarehType;
    this.viewWorkStationTaskBgEmp = viewWorkStationTaskBgEmp;
    this.viewWorkStationTaskBgMoney = viewWorkStationTaskBgMoney;
    this.viewWorkStationTaskBgTaskApplyTime = viewWorkStationTaskBgTaskApplyTime;
    this.viewWorkStationTaskBgTaskBackTime = viewWorkStationTaskBgTaskBackTime;
    this.viewWorkStationTaskBgTaskCompleteTime = viewWorkStationTaskBgTaskCompleteTime;
    this.viewWorkStationTaskBgTaskLatestTime = viewWorkStationTaskBgTaskLatestTime;
    this.viewWorkStationTaskBgTaskRecCode = viewWorkStationTaskBgTaskRecCode;
    this.viewWorkStationTaskBgTaskStartTime = viewWorkStationTaskBgTaskStartTime;
    this.viewWorkStationTaskTitleRight = viewWorkStationTaskTitleRight;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls return the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams and the view stays detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemWorkstationtaskReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent as the source of layout parameters for the root, and attaches the result to parent
   * afterwards only when attachToParent is true.
   */
  @NonNull
  public static ItemWorkstationtaskReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the layout's root, and bind would then search the parent and try to cast it to LinearLayout.
    // Passing parent still lets the root's layout_ attributes become LayoutParams suited to that
    // parent.
    View root = inflater.inflate(R.layout.item_workstationtask_release, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; a null parent then fails with NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // If attaching was requested, the root is already in parent at this point, so a missing child
    // makes bind throw after the view has been added.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains the required ids, not only one made by inflate
   * above. The root itself must be a LinearLayout, or the cast in the final constructor call
   * throws ClassCastException; that cast runs only after all lookups succeed, so a missing child
   * is reported first.
   */
  @NonNull
  public static ItemWorkstationtaskReleaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The labeled block can be left only by break, because its last statement returns; reaching
    // the code after the block therefore always means that the lookup for the id currently in id
    // returned null. The label and the later local variable share a name without clashing, since
    // Java keeps labels in their own namespace.
    missingId: {
      // Lookups run in the constructor's parameter order and stop at the first null; for example,
      // if both allotTask and taskStatus were missing, only allotTask would be named in the error.
      id = R.id.button_workStationTask_allotHistory;
      // findChildViewById searches the root's children and their descendants but not the root
      // itself, so an id placed on the root element would not be found here.
      TextView buttonWorkStationTaskAllotHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskAllotHistory == null) {
        break missingId;
      }

      id = R.id.button_workStationTask_allotTask;
      TextView buttonWorkStationTaskAllotTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskAllotTask == null) {
        break missingId;
      }

      id = R.id.button_workStationTask_applyTask;
      TextView buttonWorkStationTaskApplyTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskApplyTask == null) {
        break missingId;
      }

      id = R.id.button_workStationTask_carryTask;
      TextView buttonWorkStationTaskCarryTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskCarryTask == null) {
        break missingId;
      }

      // findChildViewById returns whatever type the receiving variable asks for, so this
      // assignment is where a wrong element type in the layout would surface as
      // ClassCastException.
      id = R.id.button_workStationTask_location;
      LinearLayout buttonWorkStationTaskLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskLocation == null) {
        break missingId;
      }

      id = R.id.button_workStationTask_returnTask;
      TextView buttonWorkStationTaskReturnTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskReturnTask == null) {
        break missingId;
      }

      id = R.id.button_workStationTask_takePledge;
      TextView buttonWorkStationTaskTakePledge = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskTakePledge == null) {
        break missingId;
      }

      id = R.id.button_workStationTask_taskDetail;
      TextView buttonWorkStationTaskTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskTaskDetail == null) {
        break missingId;
      }

      id = R.id.button_workStationTask_uploadConfirmation;
      TextView buttonWorkStationTaskUploadConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskUploadConfirmation == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_checkLibType;
      TextView textViewWorkStationTaskCheckLibType = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskCheckLibType == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_distance;
      TextView textViewWorkStationTaskDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskDistance == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_empName;
      TextView textViewWorkStationTaskEmpName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskEmpName == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_empPhone;
      TextView textViewWorkStationTaskEmpPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskEmpPhone == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_gainTaskWay;
      TextView textViewWorkStationTaskGainTaskWay = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskGainTaskWay == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_ptlShopAddr;
      TextView textViewWorkStationTaskPtlShopAddr = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskPtlShopAddr == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_ptlShopDetail;
      TextView textViewWorkStationTaskPtlShopDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskPtlShopDetail == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_ptlShopName;
      TextView textViewWorkStationTaskPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_taskApplyTime;
      TextView textViewWorkStationTaskTaskApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskTaskApplyTime == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_taskBackTime;
      TextView textViewWorkStationTaskTaskBackTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskTaskBackTime == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_taskCompleteTime;
      TextView textViewWorkStationTaskTaskCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskTaskCompleteTime == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_taskLatestTime;
      TextView textViewWorkStationTaskTaskLatestTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskTaskLatestTime == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_taskRecCode;
      TextView textViewWorkStationTaskTaskRecCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskTaskRecCode == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_taskStartTime;
      TextView textViewWorkStationTaskTaskStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskTaskStartTime == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_taskStatus;
      TextView textViewWorkStationTaskTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskTaskStatus == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_taskType;
      TextView textViewWorkStationTaskTaskType = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskTaskType == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_vehiMoney;
      TextView textViewWorkStationTaskVehiMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskVehiMoney == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_vehiNumber;
      TextView textViewWorkStationTaskVehiNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskVehiNumber == null) {
        break missingId;
      }

      id = R.id.textView_workStationTask_warehType;
      TextView textViewWorkStationTaskWarehType = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskWarehType == null) {
        break missingId;
      }

      // From here on every lookup expects a LinearLayout, matching the view-prefixed fields.
      id = R.id.view_workStationTask_bgEmp;
      LinearLayout viewWorkStationTaskBgEmp = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskBgEmp == null) {
        break missingId;
      }

      id = R.id.view_workStationTask_bgMoney;
      LinearLayout viewWorkStationTaskBgMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskBgMoney == null) {
        break missingId;
      }

      id = R.id.view_workStationTask_bgTaskApplyTime;
      LinearLayout viewWorkStationTaskBgTaskApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskBgTaskApplyTime == null) {
        break missingId;
      }

      id = R.id.view_workStationTask_bgTaskBackTime;
      LinearLayout viewWorkStationTaskBgTaskBackTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskBgTaskBackTime == null) {
        break missingId;
      }

      id = R.id.view_workStationTask_bgTaskCompleteTime;
      LinearLayout viewWorkStationTaskBgTaskCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskBgTaskCompleteTime == null) {
        break missingId;
      }

      id = R.id.view_workStationTask_bgTaskLatestTime;
      LinearLayout viewWorkStationTaskBgTaskLatestTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskBgTaskLatestTime == null) {
        break missingId;
      }

      id = R.id.view_workStationTask_bgTaskRecCode;
      LinearLayout viewWorkStationTaskBgTaskRecCode = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskBgTaskRecCode == null) {
        break missingId;
      }

      id = R.id.view_workStationTask_bgTaskStartTime;
      LinearLayout viewWorkStationTaskBgTaskStartTime = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskBgTaskStartTime == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, no required view is missing and the block ends in the
      // return below.
      id = R.id.view_workStationTask_titleRight;
      LinearLayout viewWorkStationTaskTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskTitleRight == null) {
        break missingId;
      }

      // The root is cast only now, after every child was found; the arguments follow the
      // constructor's order exactly.
      return new ItemWorkstationtaskReleaseBinding((LinearLayout) rootView,
          buttonWorkStationTaskAllotHistory, buttonWorkStationTaskAllotTask,
          buttonWorkStationTaskApplyTask, buttonWorkStationTaskCarryTask,
          buttonWorkStationTaskLocation, buttonWorkStationTaskReturnTask,
          buttonWorkStationTaskTakePledge, buttonWorkStationTaskTaskDetail,
          buttonWorkStationTaskUploadConfirmation, textViewWorkStationTaskCheckLibType,
          textViewWorkStationTaskDistance, textViewWorkStationTaskEmpName,
          textViewWorkStationTaskEmpPhone, textViewWorkStationTaskGainTaskWay,
          textViewWorkStationTaskPtlShopAddr, textViewWorkStationTaskPtlShopDetail,
          textViewWorkStationTaskPtlShopName, textViewWorkStationTaskTaskApplyTime,
          textViewWorkStationTaskTaskBackTime, textViewWorkStationTaskTaskCompleteTime,
          textViewWorkStationTaskTaskLatestTime, textViewWorkStationTaskTaskRecCode,
          textViewWorkStationTaskTaskStartTime, textViewWorkStationTaskTaskStatus,
          textViewWorkStationTaskTaskType, textViewWorkStationTaskVehiMoney,
          textViewWorkStationTaskVehiNumber, textViewWorkStationTaskWarehType,
          viewWorkStationTaskBgEmp, viewWorkStationTaskBgMoney, viewWorkStationTaskBgTaskApplyTime,
          viewWorkStationTaskBgTaskBackTime, viewWorkStationTaskBgTaskCompleteTime,
          viewWorkStationTaskBgTaskLatestTime, viewWorkStationTaskBgTaskRecCode,
          viewWorkStationTaskBgTaskStartTime, viewWorkStationTaskTitleRight);
    }
    // Turns the numeric id back into its resource name in the form package:id/entry, so the
    // message names the layout element, such as textView_workStationTask_distance, rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive a NullPointerException, not a resource exception; both inflate methods pass
    // it on unchanged, so they fail the same way bind does.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

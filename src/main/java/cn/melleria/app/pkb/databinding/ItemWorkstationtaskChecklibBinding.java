/*
 * Maps one inflated item_workstationtask_checklib view tree to typed final fields, so callers
 * reach its child views without repeated id lookups. Callers get an instance either from inflate,
 * which builds the tree from the layout resource and passes it to bind, or from bind directly with
 * a tree they already hold. bind looks up thirty-one required child views in a fixed order, and
 * only when every one is found does it pass them with the root to the private constructor. The
 * first lookup that returns null ends binding with a NullPointerException naming that view's
 * resource, so an instance never holds a null view.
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
 * Holds view references and nothing else; every field is final, so the references are fixed once
 * bind returns.
 */
public final class ItemWorkstationtaskChecklibBinding implements ViewBinding {
  /**
   * The layout's top-level view, handed back by getRoot; bind casts whatever root it receives to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields expose the child views directly, and each is non-null because bind only
   * constructs an instance after finding all of them.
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
   * Typed LinearLayout rather than TextView despite its button prefix, matching the type bind
   * looks up for this id, so code treating it as a TextView will not compile.
   */
  @NonNull
  public final LinearLayout buttonWorkStationTaskLocation;

  @NonNull
  public final TextView buttonWorkStationTaskReturnTask;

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
  public final TextView textViewWorkStationTaskWarehType;

  /**
   * The view_ fields hold LinearLayout containers, unlike the TextView fields declared before
   * them.
   */
  @NonNull
  public final LinearLayout viewWorkStationTaskBgEmp;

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
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameters follow the same order as the field declarations and the lookups in bind.
   */
  private ItemWorkstationtaskChecklibBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonWorkStationTaskAllotHistory,
      @NonNull TextView buttonWorkStationTaskAllotTask,
      @NonNull TextView buttonWorkStationTaskApplyTask,
      @NonNull TextView buttonWorkStationTaskCarryTask,
      @NonNull LinearLayout buttonWorkStationTaskLocation,
      @NonNull TextView buttonWorkStationTaskReturnTask,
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
      @NonNull TextView textViewWorkStationTaskWarehType, @NonNull LinearLayout viewWorkStationTaskBgEmp,
      @NonNull LinearLayout viewWorkStationTaskBgTaskApplyTime,
      @NonNull LinearLayout viewWorkStationTaskBgTaskBackTime,
      @NonNull LinearLayout viewWorkStationTaskBgTaskCompleteTime,
      @NonNull LinearLayout viewWorkStationTaskBgTaskLatestTime,
      @NonNull LinearLayout viewWorkStationTaskBgTaskRecCode,
      @NonNull LinearLayout viewWorkStationTaskBgTaskStartTime,
      @NonNull LinearLayout viewWorkStationTaskTitleRight) {
    this.rootView = rootView;
    this.buttonWorkStationTaskAllotHistory = buttonWorkStationTaskAllotHistory;
    this.buttonWorkStationTaskAllotTask = buttonWorkStationTaskAllotTask;
    this.buttonWorkStationTaskApplyTask = buttonWorkStationTaskApplyTask;
    this.buttonWorkStationTaskCarryTask = buttonWorkStationTaskCarryTask;
    this.buttonWorkStationTaskLocation = buttonWorkStationTaskLocation;
    this.buttonWorkStationTaskReturnTask = buttonWorkStationTaskReturnTask;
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
    this.textViewWorkStationTaskWarehType = textViewWorkStationTaskWarehType;
    this.viewWorkStationTaskBgEmp = viewWorkStationTaskBgEmp;
    this.viewWorkStationTaskBgTaskApplyTime = viewWorkStationTaskBgTaskApplyTime;
    this.viewWorkStationTaskBgTaskBackTime = viewWorkStationTaskBgTaskBackTime;
    this.viewWorkStationTaskBgTaskCompleteTime = viewWorkStationTaskBgTaskCompleteTime;
    this.viewWorkStationTaskBgTaskLatestTime = viewWorkStationTaskBgTaskLatestTime;
    this.viewWorkStationTaskBgTaskRecCode = viewWorkStationTaskBgTaskRecCode;
    this.viewWorkStationTaskBgTaskStartTime = viewWorkStationTaskBgTaskStartTime;
    this.viewWorkStationTaskTitleRight = viewWorkStationTaskTitleRight;
  }

  /**
   * Fulfils ViewBinding by returning the stored root, narrowed to LinearLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML are not turned into
   * layout params until some container adds the view.
   */
  @NonNull
  public static ItemWorkstationtaskChecklibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, otherwise the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ItemWorkstationtaskChecklibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the item's own root
    // rather than the parent; passing parent still lets the inflater build layout params for that
    // root from its XML attributes.
    View root = inflater.inflate(R.layout.item_workstationtask_checklib, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation leaves the view in parent as attaching during inflation
      // would, while root still refers to the item view that bind needs.
      parent.addView(root);
    }
    // bind runs only after addView, so if bind throws for a missing child, the inflated view stays
    // attached to parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree: it inflates nothing and does not check which layout produced
   * the tree, only that rootView is a LinearLayout and that each required id resolves beneath it.
   */
  @NonNull
  public static ItemWorkstationtaskChecklibBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // A labeled block lets any failed lookup jump straight past the return to the exception code
    // while id keeps the value it had at the failure; for example, if
    // button_workStationTask_allotTask is absent, the second lookup breaks out with id still
    // holding that resource id, and the exception names that view.
    missingId: {
      // id is set before each lookup, not after, so on a break it identifies exactly the view that
      // was not found.
      id = R.id.button_workStationTask_allotHistory;
      // findChildViewById searches the root's children and their descendants and returns null when
      // nothing matches; its generic result is cast to the declared type, so a view of another
      // type with this id throws ClassCastException rather than breaking out.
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

      // Looked up as a LinearLayout; the button-named TextViews above and this container share the
      // same null check and report path.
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

      // The textView_ lookups begin here; when several views are missing, only the first in this
      // order is reported, because the break skips every later lookup.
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

      // The time fields each have a matching view_ container looked up further down, and both must
      // exist for binding to succeed.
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

      id = R.id.textView_workStationTask_warehType;
      TextView textViewWorkStationTaskWarehType = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskWarehType == null) {
        break missingId;
      }

      // Container lookups follow the text lookups, so a tree missing both a TextView and a
      // container reports the TextView.
      id = R.id.view_workStationTask_bgEmp;
      LinearLayout viewWorkStationTaskBgEmp = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskBgEmp == null) {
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

      // Last lookup; getting past its check means all thirty-one children were found.
      id = R.id.view_workStationTask_titleRight;
      LinearLayout viewWorkStationTaskTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskTitleRight == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the cast of rootView throws ClassCastException if the
      // tree's root is not a LinearLayout, which is separate from the missing-id path.
      return new ItemWorkstationtaskChecklibBinding((LinearLayout) rootView,
          buttonWorkStationTaskAllotHistory, buttonWorkStationTaskAllotTask,
          buttonWorkStationTaskApplyTask, buttonWorkStationTaskCarryTask,
          buttonWorkStationTaskLocation, buttonWorkStationTaskReturnTask,
          textViewWorkStationTaskCheckLibType, textViewWorkStationTaskDistance,
          textViewWorkStationTaskEmpName, textViewWorkStationTaskEmpPhone,
          textViewWorkStationTaskGainTaskWay, textViewWorkStationTaskPtlShopAddr,
          textViewWorkStationTaskPtlShopDetail, textViewWorkStationTaskPtlShopName,
          textViewWorkStationTaskTaskApplyTime, textViewWorkStationTaskTaskBackTime,
          textViewWorkStationTaskTaskCompleteTime, textViewWorkStationTaskTaskLatestTime,
          textViewWorkStationTaskTaskRecCode, textViewWorkStationTaskTaskStartTime,
          textViewWorkStationTaskTaskStatus, textViewWorkStationTaskTaskType,
          textViewWorkStationTaskWarehType, viewWorkStationTaskBgEmp,
          viewWorkStationTaskBgTaskApplyTime, viewWorkStationTaskBgTaskBackTime,
          viewWorkStationTaskBgTaskCompleteTime, viewWorkStationTaskBgTaskLatestTime,
          viewWorkStationTaskBgTaskRecCode, viewWorkStationTaskBgTaskStartTime,
          viewWorkStationTaskTitleRight);
    }
    // Runs only after a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into the package:type/entry form of that resource, and an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing child as a NullPointerException whose message ends with that resource
    // name, so a broken or mismatched layout fails at binding time instead of leaving a null field
    // for later code to hit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the fourteen TextViews of the item_moveapplylist layout, whose root
 * is a LinearLayout. Both inflate overloads inflate that layout and hand its root to bind. bind
 * looks up each child by id in a fixed order, then either builds the binding through the private
 * constructor or throws a NullPointerException naming the first id it could not find. Once built,
 * an instance does not change: every field is final and was checked non-null by bind, and getRoot
 * returns the same root view that bind received.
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
 * Instances come only from bind, since the constructor is private, so each public field holds a
 * view that bind found under the matching id.
 */
public final class ItemMoveapplylistBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type before constructing, and
   * getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields below follow the order of bind's lookups and of the constructor's parameters; all
   * fourteen share the TextView type, so a view added out of step in one of those orders still
   * compiles but lands in the wrong field.
   */
  @NonNull
  public final TextView textViewMoveApplyApplyCode;

  @NonNull
  public final TextView textViewMoveApplyApplyRemark;

  @NonNull
  public final TextView textViewMoveApplyApplyStatus;

  @NonNull
  public final TextView textViewMoveApplyApplyType;

  @NonNull
  public final TextView textViewMoveApplyBillMoney;

  @NonNull
  public final TextView textViewMoveApplyBillNum;

  @NonNull
  public final TextView textViewMoveApplyCreateTime;

  @NonNull
  public final TextView textViewMoveApplyCurrentWareh;

  @NonNull
  public final TextView textViewMoveApplyLimitDes;

  @NonNull
  public final TextView textViewMoveApplyObjectiveWareh;

  @NonNull
  public final TextView textViewMoveApplyPurpose;

  @NonNull
  public final TextView textViewMoveApplyUnitDetail;

  @NonNull
  public final TextView textViewMoveApplyUnitName;

  @NonNull
  public final TextView textViewMoveApplyUpdateTime;

  /**
   * Stores the references without checking them; it relies on bind having rejected every null
   * first.
   */
  private ItemMoveapplylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewMoveApplyApplyCode, @NonNull TextView textViewMoveApplyApplyRemark,
      @NonNull TextView textViewMoveApplyApplyStatus, @NonNull TextView textViewMoveApplyApplyType,
      @NonNull TextView textViewMoveApplyBillMoney, @NonNull TextView textViewMoveApplyBillNum,
      @NonNull TextView textViewMoveApplyCreateTime, @NonNull TextView textViewMoveApplyCurrentWareh,
      @NonNull TextView textViewMoveApplyLimitDes, @NonNull TextView textViewMoveApplyObjectiveWareh,
      @NonNull TextView textViewMoveApplyPurpose, @NonNull TextView textViewMoveApplyUnitDetail,
      @NonNull TextView textViewMoveApplyUnitName, @NonNull TextView textViewMoveApplyUpdateTime) {
    this.rootView = rootView;
    this.textViewMoveApplyApplyCode = textViewMoveApplyApplyCode;
    this.textViewMoveApplyApplyRemark = textViewMoveApplyApplyRemark;
    this.textViewMoveApplyApplyStatus = textViewMoveApplyApplyStatus;
    this.textViewMoveApplyApplyType = textViewMoveApplyApplyType;
    this.textViewMoveApplyBillMoney = textViewMoveApplyBillMoney;
    this.textViewMoveApplyBillNum = textViewMoveApplyBillNum;
    this.textViewMoveApplyCreateTime = textViewMoveApplyCreateTime;
    this.textViewMoveApplyCurrentWareh = textViewMoveApplyCurrentWareh;
    this.textViewMoveApplyLimitDes = textViewMoveApplyLimitDes;
    this.textViewMoveApplyObjectiveWareh = textViewMoveApplyObjectiveWareh;
    this.textViewMoveApplyPurpose = textViewMoveApplyPurpose;
    this.textViewMoveApplyUnitDetail = textViewMoveApplyUnitDetail;
    this.textViewMoveApplyUnitName = textViewMoveApplyUnitName;
    this.textViewMoveApplyUpdateTime = textViewMoveApplyUpdateTime;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters for the root from,
   * and nothing is attached; suited to cases where the caller places the root itself.
   */
  @NonNull
  public static ItemMoveapplylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoveapplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters from
    // parent, and the explicit addView below does the attaching instead; attachToParent true needs
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_moveapplylist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a child throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree that holds the fourteen ids, not only one produced by inflate; because
   * lookups run in a fixed order, only the first missing id in that order is reported even when
   * several are absent.
   */
  @NonNull
  public static ItemMoveapplylistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.textView_moveApply_applyCode;
      // findChildViewById is generic, so its result is cast to TextView on assignment; a view with
      // this id but of another type throws ClassCastException here rather than reaching the null
      // check.
      TextView textViewMoveApplyApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_applyRemark;
      TextView textViewMoveApplyApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_applyStatus;
      TextView textViewMoveApplyApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_applyType;
      TextView textViewMoveApplyApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyApplyType == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_billMoney;
      TextView textViewMoveApplyBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_billNum;
      TextView textViewMoveApplyBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyBillNum == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_createTime;
      TextView textViewMoveApplyCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyCreateTime == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_currentWareh;
      TextView textViewMoveApplyCurrentWareh = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyCurrentWareh == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_limitDes;
      TextView textViewMoveApplyLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyLimitDes == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_objectiveWareh;
      TextView textViewMoveApplyObjectiveWareh = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyObjectiveWareh == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_purpose;
      TextView textViewMoveApplyPurpose = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyPurpose == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_unitDetail;
      TextView textViewMoveApplyUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_unitName;
      TextView textViewMoveApplyUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyUnitName == null) {
        break missingId;
      }

      id = R.id.textView_moveApply_updateTime;
      TextView textViewMoveApplyUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyUpdateTime == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all fourteen lookups succeed, so a root of another
      // type fails with ClassCastException instead of the missing-view exception.
      return new ItemMoveapplylistBinding((LinearLayout) rootView, textViewMoveApplyApplyCode,
          textViewMoveApplyApplyRemark, textViewMoveApplyApplyStatus, textViewMoveApplyApplyType,
          textViewMoveApplyBillMoney, textViewMoveApplyBillNum, textViewMoveApplyCreateTime,
          textViewMoveApplyCurrentWareh, textViewMoveApplyLimitDes, textViewMoveApplyObjectiveWareh,
          textViewMoveApplyPurpose, textViewMoveApplyUnitDetail, textViewMoveApplyUnitName,
          textViewMoveApplyUpdateTime);
    }
    // getResourceName gives the full name, e.g.
    // "cn.melleria.app.pkb:id/textView_moveApply_applyCode" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle a missing view must catch NullPointerException; its message is the fixed
    // prefix followed by the full resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

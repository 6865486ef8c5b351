/*
 * Binds the item_returncertapplylist layout: it inflates the layout or accepts an existing view,
 * then resolves its LinearLayout root and eleven TextViews into final public fields. Inflation
 * always flows into bind. bind checks each child id in a fixed sequence and constructs the object
 * only when none is absent. On the first absent child, it resolves that id's resource name and
 * throws a NullPointerException carrying it. An instance is immutable after construction, and the
 * private constructor leaves bind as the single way to obtain one.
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

public final class ItemReturncertapplylistBinding implements ViewBinding {
  /**
   * The view bind received, typed as LinearLayout and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public TextView here is non-null on any instance bind returns, since a missing child
   * aborts bind before construction.
   */
  @NonNull
  public final TextView textViewReturnCertApplyApplyCode;

  @NonNull
  public final TextView textViewReturnCertApplyApplyRemark;

  @NonNull
  public final TextView textViewReturnCertApplyApplyStatus;

  @NonNull
  public final TextView textViewReturnCertApplyApplyType;

  @NonNull
  public final TextView textViewReturnCertApplyBillMoney;

  @NonNull
  public final TextView textViewReturnCertApplyBillNum;

  @NonNull
  public final TextView textViewReturnCertApplyCreateTime;

  /**
   * Looked up between createTime and unitDetail in bind. Its place in that sequence decides which
   * name is reported when several children are absent at once.
   */
  @NonNull
  public final TextView textViewReturnCertApplyLimitDes;

  @NonNull
  public final TextView textViewReturnCertApplyUnitDetail;

  @NonNull
  public final TextView textViewReturnCertApplyUnitName;

  @NonNull
  public final TextView textViewReturnCertApplyUpdateTime;

  private ItemReturncertapplylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewReturnCertApplyApplyCode,
      @NonNull TextView textViewReturnCertApplyApplyRemark,
      @NonNull TextView textViewReturnCertApplyApplyStatus,
      @NonNull TextView textViewReturnCertApplyApplyType,
      @NonNull TextView textViewReturnCertApplyBillMoney,
      @NonNull TextView textViewReturnCertApplyBillNum,
      @NonNull TextView textViewReturnCertApplyCreateTime,
      @NonNull TextView textViewReturnCertApplyLimitDes,
      @NonNull TextView textViewReturnCertApplyUnitDetail,
      @NonNull TextView textViewReturnCertApplyUnitName,
      @NonNull TextView textViewReturnCertApplyUpdateTime) {
    this.rootView = rootView;
    this.textViewReturnCertApplyApplyCode = textViewReturnCertApplyApplyCode;
    this.textViewReturnCertApplyApplyRemark = textViewReturnCertApplyApplyRemark;
    this.textViewReturnCertApplyApplyStatus = textViewReturnCertApplyApplyStatus;
    this.textViewReturnCertApplyApplyType = textViewReturnCertApplyApplyType;
    this.textViewReturnCertApplyBillMoney = textViewReturnCertApplyBillMoney;
    this.textViewReturnCertApplyBillNum = textViewReturnCertApplyBillNum;
    this.textViewReturnCertApplyCreateTime = textViewReturnCertApplyCreateTime;
    this.textViewReturnCertApplyLimitDes = textViewReturnCertApplyLimitDes;
    this.textViewReturnCertApplyUnitDetail = textViewReturnCertApplyUnitDetail;
    this.textViewReturnCertApplyUnitName = textViewReturnCertApplyUnitName;
    this.textViewReturnCertApplyUpdateTime = textViewReturnCertApplyUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Callers attach or measure this root; it is the exact view object given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ItemReturncertapplylistBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut that inflates with no parent and no attaching, which suits a root the caller will
    // add elsewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturncertapplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false third argument makes inflate return the layout root itself. Passing parent still
    // lets the root's layout parameters be built for that container type.
    View root = inflater.inflate(R.layout.item_returncertapplylist, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturncertapplylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // id is reassigned before every search. When a break leaves the block, it therefore holds
    // exactly the constant whose lookup returned null.
    missingId: {
      id = R.id.textView_returnCertApply_applyCode;
      // findChildViewById looks through rootView's descendants and yields null if no view carries
      // this id.
      TextView textViewReturnCertApplyApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApply_applyRemark;
      TextView textViewReturnCertApplyApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApply_applyStatus;
      TextView textViewReturnCertApplyApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApply_applyType;
      TextView textViewReturnCertApplyApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyApplyType == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApply_billMoney;
      TextView textViewReturnCertApplyBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApply_billNum;
      TextView textViewReturnCertApplyBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyBillNum == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApply_createTime;
      TextView textViewReturnCertApplyCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyCreateTime == null) {
        break missingId;
      }

      // If the earlier seven children are present but this one is not, id is
      // textView_returnCertApply_limitDes at the break, and the thrown message names that
      // resource.
      id = R.id.textView_returnCertApply_limitDes;
      TextView textViewReturnCertApplyLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyLimitDes == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApply_unitDetail;
      TextView textViewReturnCertApplyUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApply_unitName;
      TextView textViewReturnCertApplyUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyUnitName == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApply_updateTime;
      TextView textViewReturnCertApplyUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyUpdateTime == null) {
        break missingId;
      }

      // All eleven lookups passed. Casting to LinearLayout throws ClassCastException if a root of
      // another type was passed to bind.
      return new ItemReturncertapplylistBinding((LinearLayout) rootView,
          textViewReturnCertApplyApplyCode, textViewReturnCertApplyApplyRemark,
          textViewReturnCertApplyApplyStatus, textViewReturnCertApplyApplyType,
          textViewReturnCertApplyBillMoney, textViewReturnCertApplyBillNum,
          textViewReturnCertApplyCreateTime, textViewReturnCertApplyLimitDes,
          textViewReturnCertApplyUnitDetail, textViewReturnCertApplyUnitName,
          textViewReturnCertApplyUpdateTime);
    }
    // id is always one of the R.id constants assigned in the block above, so getResourceName can
    // resolve it to the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time surfaces an incomplete layout immediately, instead of handing back an
    // instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

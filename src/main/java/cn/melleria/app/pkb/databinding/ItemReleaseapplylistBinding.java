/*
 * Inflates or wraps the item_releaseapplylist layout and gives typed access to its LinearLayout
 * root and ten TextViews. Both inflate overloads end in bind. bind looks up each child by its R.id
 * constant in a fixed order and builds an instance only when all ten are found. Otherwise it
 * throws a NullPointerException naming the first id that failed. The constructor is private, so
 * bind is the only path to an instance, and each field is final and set once.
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

public final class ItemReleaseapplylistBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, held as a LinearLayout; getRoot returns it so the
   * caller can place the row in a container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public so callers can set text directly. It is never null on a returned instance, because bind
   * refuses to construct one while any lookup is missing.
   */
  @NonNull
  public final TextView textViewReleaseApplyApplyCode;

  @NonNull
  public final TextView textViewReleaseApplyApplyRemark;

  @NonNull
  public final TextView textViewReleaseApplyApplyStatus;

  @NonNull
  public final TextView textViewReleaseApplyApplyType;

  @NonNull
  public final TextView textViewReleaseApplyBillMoney;

  @NonNull
  public final TextView textViewReleaseApplyBillNum;

  @NonNull
  public final TextView textViewReleaseApplyCreateTime;

  @NonNull
  public final TextView textViewReleaseApplyUnitDetail;

  @NonNull
  public final TextView textViewReleaseApplyUnitName;

  @NonNull
  public final TextView textViewReleaseApplyUpdateTime;

  private ItemReleaseapplylistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewReleaseApplyApplyCode,
      @NonNull TextView textViewReleaseApplyApplyRemark,
      @NonNull TextView textViewReleaseApplyApplyStatus,
      @NonNull TextView textViewReleaseApplyApplyType,
      @NonNull TextView textViewReleaseApplyBillMoney, @NonNull TextView textViewReleaseApplyBillNum,
      @NonNull TextView textViewReleaseApplyCreateTime,
      @NonNull TextView textViewReleaseApplyUnitDetail,
      @NonNull TextView textViewReleaseApplyUnitName,
      @NonNull TextView textViewReleaseApplyUpdateTime) {
    this.rootView = rootView;
    this.textViewReleaseApplyApplyCode = textViewReleaseApplyApplyCode;
    this.textViewReleaseApplyApplyRemark = textViewReleaseApplyApplyRemark;
    this.textViewReleaseApplyApplyStatus = textViewReleaseApplyApplyStatus;
    this.textViewReleaseApplyApplyType = textViewReleaseApplyApplyType;
    this.textViewReleaseApplyBillMoney = textViewReleaseApplyBillMoney;
    this.textViewReleaseApplyBillNum = textViewReleaseApplyBillNum;
    this.textViewReleaseApplyCreateTime = textViewReleaseApplyCreateTime;
    this.textViewReleaseApplyUnitDetail = textViewReleaseApplyUnitDetail;
    this.textViewReleaseApplyUnitName = textViewReleaseApplyUnitName;
    this.textViewReleaseApplyUpdateTime = textViewReleaseApplyUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers need no cast to use layout-specific
    // methods.
    return rootView;
  }

  @NonNull
  public static ItemReleaseapplylistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseapplylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so inflate returns the
    // layout's own root rather than the parent. The parent is still used to build matching layout
    // params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_releaseapplylist, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseapplylistBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Each step sets id before searching, so after a break id still holds the constant that
    // failed. For example, if applyCode is found but applyRemark is not, the second break leaves
    // id at textView_releaseApply_applyRemark, and that name reaches the message.
    missingId: {
      id = R.id.textView_releaseApply_applyCode;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id.
      TextView textViewReleaseApplyApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_releaseApply_applyRemark;
      TextView textViewReleaseApplyApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_releaseApply_applyStatus;
      TextView textViewReleaseApplyApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_releaseApply_applyType;
      TextView textViewReleaseApplyApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyApplyType == null) {
        break missingId;
      }

      id = R.id.textView_releaseApply_billMoney;
      TextView textViewReleaseApplyBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_releaseApply_billNum;
      TextView textViewReleaseApplyBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyBillNum == null) {
        break missingId;
      }

      id = R.id.textView_releaseApply_createTime;
      TextView textViewReleaseApplyCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyCreateTime == null) {
        break missingId;
      }

      id = R.id.textView_releaseApply_unitDetail;
      TextView textViewReleaseApplyUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_releaseApply_unitName;
      TextView textViewReleaseApplyUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyUnitName == null) {
        break missingId;
      }

      id = R.id.textView_releaseApply_updateTime;
      TextView textViewReleaseApplyUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyUpdateTime == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout, so bind suits only a view inflated from this layout.
      return new ItemReleaseapplylistBinding((LinearLayout) rootView,
          textViewReleaseApplyApplyCode, textViewReleaseApplyApplyRemark,
          textViewReleaseApplyApplyStatus, textViewReleaseApplyApplyType,
          textViewReleaseApplyBillMoney, textViewReleaseApplyBillNum, textViewReleaseApplyCreateTime,
          textViewReleaseApplyUnitDetail, textViewReleaseApplyUnitName,
          textViewReleaseApplyUpdateTime);
    }
    // The id is always one of the R constants above, so the name resolves, for example to
    // "cn.melleria.app.pkb:id/textView_releaseApply_applyCode".
    String missingId = rootView.getResources().getResourceName(id);
    // The layout's missing view is reported here when it is bound, instead of leaving a null field
    // for a later caller to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

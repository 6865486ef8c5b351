/*
 * Keeps typed references to the views of the activity_lendkeyapplydetail layout, so callers reach
 * them without their own ID lookups. A caller gets an instance in one of two ways: through
 * inflate, which builds the layout and hands its root to bind, or by calling bind directly on a
 * view already inflated from that layout. bind looks up each child by ID in a fixed order and
 * checks it against null. It wraps the navigation child in a BgNavigationBinding and then passes
 * everything to the private constructor. If a lookup fails, no binding is built, and the exception
 * names the first ID that was not found.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.view.NoSwipeListView;

/**
 * Its fields are final and are set only by the constructor, so a binding always points at the one
 * view tree it was made from. A new tree needs a new bind call.
 */
public final class ActivityLendkeyapplydetailBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so the layout's root element must be a
   * LinearLayout or bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLendKeyApplyDetailAddVehi;

  @NonNull
  public final Button buttonLendKeyApplyDetailApproveHis;

  @NonNull
  public final Button buttonLendKeyApplyDetailCheckFile;

  @NonNull
  public final NoSwipeListView listviewLendKeyApplyDetail;

  /**
   * Holds the binding of the navigation child rather than the view itself, so the views inside
   * that child are reached through this nested object.
   */
  @NonNull
  public final BgNavigationBinding navigationLendKeyApplyDetail;

  @NonNull
  public final ScrollView scrollviewLendKeyApplyDetail;

  @NonNull
  public final TextView textViewLendKeyApplyDetailApplyCode;

  @NonNull
  public final TextView textViewLendKeyApplyDetailApplyRemark;

  @NonNull
  public final TextView textViewLendKeyApplyDetailApplyStatus;

  @NonNull
  public final TextView textViewLendKeyApplyDetailApplyType;

  @NonNull
  public final TextView textViewLendKeyApplyDetailBillMoney;

  @NonNull
  public final TextView textViewLendKeyApplyDetailBillNum;

  @NonNull
  public final TextView textViewLendKeyApplyDetailCreateTime;

  @NonNull
  public final TextView textViewLendKeyApplyDetailLimitDes;

  @NonNull
  public final TextView textViewLendKeyApplyDetailUnitDetail;

  @NonNull
  public final TextView textViewLendKeyApplyDetailUnitName;

  @NonNull
  public final TextView textViewLendKeyApplyDetailUpdateTime;

  @NonNull
  public final TextView textViewLendKeyApplyDetailVehiNumber;

  /**
   * Private, so the only way in is through bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private ActivityLendkeyapplydetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonLendKeyApplyDetailAddVehi,
      @NonNull Button buttonLendKeyApplyDetailApproveHis,
      @NonNull Button buttonLendKeyApplyDetailCheckFile,
      @NonNull NoSwipeListView listviewLendKeyApplyDetail,
      @NonNull BgNavigationBinding navigationLendKeyApplyDetail,
      @NonNull ScrollView scrollviewLendKeyApplyDetail,
      @NonNull TextView textViewLendKeyApplyDetailApplyCode,
      @NonNull TextView textViewLendKeyApplyDetailApplyRemark,
      @NonNull TextView textViewLendKeyApplyDetailApplyStatus,
      @NonNull TextView textViewLendKeyApplyDetailApplyType,
      @NonNull TextView textViewLendKeyApplyDetailBillMoney,
      @NonNull TextView textViewLendKeyApplyDetailBillNum,
      @NonNull TextView textViewLendKeyApplyDetailCreateTime,
      @NonNull TextView textViewLendKeyApplyDetailLimitDes,
      @NonNull TextView textViewLendKeyApplyDetailUnitDetail,
      @NonNull TextView textViewLendKeyApplyDetailUnitName,
      @NonNull TextView textViewLendKeyApplyDetailUpdateTime,
      @NonNull TextView textViewLendKeyApplyDetailVehiNumber) {
    this.rootView = rootView;
    this.buttonLendKeyApplyDetailAddVehi = buttonLendKeyApplyDetailAddVehi;
    this.buttonLendKeyApplyDetailApproveHis = buttonLendKeyApplyDetailApproveHis;
    this.buttonLendKeyApplyDetailCheckFile = buttonLendKeyApplyDetailCheckFile;
    this.listviewLendKeyApplyDetail = listviewLendKeyApplyDetail;
    this.navigationLendKeyApplyDetail = navigationLendKeyApplyDetail;
    this.scrollviewLendKeyApplyDetail = scrollviewLendKeyApplyDetail;
    this.textViewLendKeyApplyDetailApplyCode = textViewLendKeyApplyDetailApplyCode;
    this.textViewLendKeyApplyDetailApplyRemark = textViewLendKeyApplyDetailApplyRemark;
    this.textViewLendKeyApplyDetailApplyStatus = textViewLendKeyApplyDetailApplyStatus;
    this.textViewLendKeyApplyDetailApplyType = textViewLendKeyApplyDetailApplyType;
    this.textViewLendKeyApplyDetailBillMoney = textViewLendKeyApplyDetailBillMoney;
    this.textViewLendKeyApplyDetailBillNum = textViewLendKeyApplyDetailBillNum;
    this.textViewLendKeyApplyDetailCreateTime = textViewLendKeyApplyDetailCreateTime;
    this.textViewLendKeyApplyDetailLimitDes = textViewLendKeyApplyDetailLimitDes;
    this.textViewLendKeyApplyDetailUnitDetail = textViewLendKeyApplyDetailUnitDetail;
    this.textViewLendKeyApplyDetailUnitName = textViewLendKeyApplyDetailUnitName;
    this.textViewLendKeyApplyDetailUpdateTime = textViewLendKeyApplyDetailUpdateTime;
    this.textViewLendKeyApplyDetailVehiNumber = textViewLendKeyApplyDetailVehiNumber;
  }

  /**
   * Returns the LinearLayout root, which is the view a caller hands to setContentView or adds to a
   * container itself.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attach. With no parent, the
   * inflater has no parent to build layout parameters from the root's layout_ attributes.
   */
  @NonNull
  public static ActivityLendkeyapplydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLendkeyapplydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent build LayoutParams
    // for the root. Attaching is left to the branch below, so it happens only when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.activity_lendkeyapplydetail, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached. If a view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The lookups run in the order written, so the
   * first absent ID is the one reported. For example, if both the add-vehicle button and the
   * vehicle-number text view are missing, the message names button_lendKeyApplyDetail_addVehi.
   */
  @NonNull
  public static ActivityLendkeyapplydetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.button_lendKeyApplyDetail_addVehi;
      Button buttonLendKeyApplyDetailAddVehi = ViewBindings.findChildViewById(rootView, id);
      if (buttonLendKeyApplyDetailAddVehi == null) {
        break missingId;
      }

      id = R.id.button_lendKeyApplyDetail_approveHis;
      Button buttonLendKeyApplyDetailApproveHis = ViewBindings.findChildViewById(rootView, id);
      if (buttonLendKeyApplyDetailApproveHis == null) {
        break missingId;
      }

      id = R.id.button_lendKeyApplyDetail_checkFile;
      Button buttonLendKeyApplyDetailCheckFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonLendKeyApplyDetailCheckFile == null) {
        break missingId;
      }

      id = R.id.listview_lendKeyApplyDetail;
      NoSwipeListView listviewLendKeyApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (listviewLendKeyApplyDetail == null) {
        break missingId;
      }

      // The navigation child is first fetched as a plain View. It must pass the null check before
      // it is handed to BgNavigationBinding.bind on the next line.
      id = R.id.navigation_lendKeyApplyDetail;
      View navigationLendKeyApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationLendKeyApplyDetail == null) {
        break missingId;
      }
      // Only the nested binding is kept and passed to the constructor. The raw navigation view is
      // not stored in any field.
      BgNavigationBinding binding_navigationLendKeyApplyDetail = BgNavigationBinding.bind(navigationLendKeyApplyDetail);

      id = R.id.scrollview_lendKeyApplyDetail;
      ScrollView scrollviewLendKeyApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewLendKeyApplyDetail == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_applyCode;
      TextView textViewLendKeyApplyDetailApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_applyRemark;
      TextView textViewLendKeyApplyDetailApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_applyStatus;
      TextView textViewLendKeyApplyDetailApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_applyType;
      TextView textViewLendKeyApplyDetailApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailApplyType == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_billMoney;
      TextView textViewLendKeyApplyDetailBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_billNum;
      TextView textViewLendKeyApplyDetailBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailBillNum == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_createTime;
      TextView textViewLendKeyApplyDetailCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailCreateTime == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_limitDes;
      TextView textViewLendKeyApplyDetailLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailLimitDes == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_unitDetail;
      TextView textViewLendKeyApplyDetailUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_unitName;
      TextView textViewLendKeyApplyDetailUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailUnitName == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_updateTime;
      TextView textViewLendKeyApplyDetailUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailUpdateTime == null) {
        break missingId;
      }

      id = R.id.textView_lendKeyApplyDetail_vehiNumber;
      TextView textViewLendKeyApplyDetailVehiNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewLendKeyApplyDetailVehiNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, for example when
      // bind is called on the root of some other layout that happens to contain these IDs.
      return new ActivityLendkeyapplydetailBinding((LinearLayout) rootView,
          buttonLendKeyApplyDetailAddVehi, buttonLendKeyApplyDetailApproveHis,
          buttonLendKeyApplyDetailCheckFile, listviewLendKeyApplyDetail,
          binding_navigationLendKeyApplyDetail, scrollviewLendKeyApplyDetail,
          textViewLendKeyApplyDetailApplyCode, textViewLendKeyApplyDetailApplyRemark,
          textViewLendKeyApplyDetailApplyStatus, textViewLendKeyApplyDetailApplyType,
          textViewLendKeyApplyDetailBillMoney, textViewLendKeyApplyDetailBillNum,
          textViewLendKeyApplyDetailCreateTime, textViewLendKeyApplyDetailLimitDes,
          textViewLendKeyApplyDetailUnitDetail, textViewLendKeyApplyDetailUnitName,
          textViewLendKeyApplyDetailUpdateTime, textViewLendKeyApplyDetailVehiNumber);
    }
    // Reached only through a break, so id still holds the ID that failed its lookup.
    // getResourceName returns a package:type/entry name, so a missing approve-history button gives
    // a message ending in id/button_lendKeyApplyDetail_approveHis.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

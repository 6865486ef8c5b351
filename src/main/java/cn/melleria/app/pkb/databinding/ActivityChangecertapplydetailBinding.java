/*
 * Binds the activity_changecertapplydetail layout to typed fields. inflate turns the layout
 * resource into a view tree and passes its root to bind. bind looks up twenty-five views by id,
 * wraps the included navigation view in its own BgNavigationBinding, and passes everything to the
 * private constructor. Every field is final and set once, so all of them point into the single
 * tree that bind was given for as long as the binding lives. A missing id stops bind with a
 * NullPointerException naming that resource, so an instance is never built with only some of its
 * views.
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
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. The class keeps no state beyond the view references it was built with.
 */
public final class ActivityChangecertapplydetailBinding implements ViewBinding {
  /**
   * This is the root of the bound tree. It is typed as LinearLayout because bind casts the root it
   * receives to that type. getRoot hands back this same object, so a caller that displays it shows
   * the tree all the other fields point into.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChangeCertApplyDetailAddInVehi;

  @NonNull
  public final Button buttonChangeCertApplyDetailAddVehi;

  @NonNull
  public final Button buttonChangeCertApplyDetailApproveHis;

  @NonNull
  public final Button buttonChangeCertApplyDetailCheckFile;

  @NonNull
  public final Button buttonChangeCertApplyDetailReceiveCert;

  @NonNull
  public final Button buttonChangeCertApplyDetailReceiveKey;

  @NonNull
  public final Button buttonChangeCertApplyDetailReceiveVehi;

  @NonNull
  public final Button buttonChangeCertApplyDetailSaveGroup;

  /**
   * The generic lookup in bind casts the found view to this declared type. If the layout puts a
   * view of another class under this id, bind fails with ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  public final NoSwipeListView listviewChangeCertApplyDetailInVehicle;

  @NonNull
  public final NoSwipeListView listviewChangeCertApplyDetailOutVehicle;

  /**
   * This holds the nested binding for the included navigation layout, not the View itself. bind
   * builds it from the view it finds under the navigation id.
   */
  @NonNull
  public final BgNavigationBinding navigationChangeCertApplyDetail;

  @NonNull
  public final ScrollView scrollviewChangeCertApplyDetail;

  @NonNull
  public final TextView textViewChangeCertApplyDetailInVehi;

  @NonNull
  public final TextView textViewChangeCertApplyDetailOutVehi;

  /**
   * This field and the ten after it map ids spelled with the changeCerti prefix, unlike the two
   * fields above. Code that refers to these ids or fields must use that spelling.
   */
  @NonNull
  public final TextView textViewChangeCertiApplyDetailApplyCode;

  @NonNull
  public final TextView textViewChangeCertiApplyDetailApplyRemark;

  @NonNull
  public final TextView textViewChangeCertiApplyDetailApplyStatus;

  @NonNull
  public final TextView textViewChangeCertiApplyDetailApplyType;

  @NonNull
  public final TextView textViewChangeCertiApplyDetailBillMoney;

  @NonNull
  public final TextView textViewChangeCertiApplyDetailBillNum;

  @NonNull
  public final TextView textViewChangeCertiApplyDetailCreateTime;

  @NonNull
  public final TextView textViewChangeCertiApplyDetailLimitDes;

  @NonNull
  public final TextView textViewChangeCertiApplyDetailUnitDetail;

  @NonNull
  public final TextView textViewChangeCertiApplyDetailUnitName;

  @NonNull
  public final TextView textViewChangeCertiApplyDetailUpdateTime;

  /**
   * The constructor only stores references and does no lookup or checking. It relies on bind
   * having found every argument, which is why it stays private.
   */
  private ActivityChangecertapplydetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChangeCertApplyDetailAddInVehi,
      @NonNull Button buttonChangeCertApplyDetailAddVehi,
      @NonNull Button buttonChangeCertApplyDetailApproveHis,
      @NonNull Button buttonChangeCertApplyDetailCheckFile,
      @NonNull Button buttonChangeCertApplyDetailReceiveCert,
      @NonNull Button buttonChangeCertApplyDetailReceiveKey,
      @NonNull Button buttonChangeCertApplyDetailReceiveVehi,
      @NonNull Button buttonChangeCertApplyDetailSaveGroup,
      @NonNull NoSwipeListView listviewChangeCertApplyDetailInVehicle,
      @NonNull NoSwipeListView listviewChangeCertApplyDetailOutVehicle,
      @NonNull BgNavigationBinding navigationChangeCertApplyDetail,
      @NonNull ScrollView scrollviewChangeCertApplyDetail,
      @NonNull TextView textViewChangeCertApplyDetailInVehi,
      @NonNull TextView textViewChangeCertApplyDetailOutVehi,
      @NonNull TextView textViewChangeCertiApplyDetailApplyCode,
      @NonNull TextView textViewChangeCertiApplyDetailApplyRemark,
      @NonNull TextView textViewChangeCertiApplyDetailApplyStatus,
      @NonNull TextView textViewChangeCertiApplyDetailApplyType,
      @NonNull TextView textViewChangeCertiApplyDetailBillMoney,
      @NonNull TextView textViewChangeCertiApplyDetailBillNum,
      @NonNull TextView textViewChangeCertiApplyDetailCreateTime,
      @NonNull TextView textViewChangeCertiApplyDetailLimitDes,
      @NonNull TextView textViewChangeCertiApplyDetailUnitDetail,
      @NonNull TextView textViewChangeCertiApplyDetailUnitName,
      @NonNull TextView textViewChangeCertiApplyDetailUpdateTime) {
    this.rootView = rootView;
    this.buttonChangeCertApplyDetailAddInVehi = buttonChangeCertApplyDetailAddInVehi;
    this.buttonChangeCertApplyDetailAddVehi = buttonChangeCertApplyDetailAddVehi;
    this.buttonChangeCertApplyDetailApproveHis = buttonChangeCertApplyDetailApproveHis;
    this.buttonChangeCertApplyDetailCheckFile = buttonChangeCertApplyDetailCheckFile;
    this.buttonChangeCertApplyDetailReceiveCert = buttonChangeCertApplyDetailReceiveCert;
    this.buttonChangeCertApplyDetailReceiveKey = buttonChangeCertApplyDetailReceiveKey;
    this.buttonChangeCertApplyDetailReceiveVehi = buttonChangeCertApplyDetailReceiveVehi;
    this.buttonChangeCertApplyDetailSaveGroup = buttonChangeCertApplyDetailSaveGroup;
    this.listviewChangeCertApplyDetailInVehicle = listviewChangeCertApplyDetailInVehicle;
    this.listviewChangeCertApplyDetailOutVehicle = listviewChangeCertApplyDetailOutVehicle;
    this.navigationChangeCertApplyDetail = navigationChangeCertApplyDetail;
    this.scrollviewChangeCertApplyDetail = scrollviewChangeCertApplyDetail;
    this.textViewChangeCertApplyDetailInVehi = textViewChangeCertApplyDetailInVehi;
    this.textViewChangeCertApplyDetailOutVehi = textViewChangeCertApplyDetailOutVehi;
    this.textViewChangeCertiApplyDetailApplyCode = textViewChangeCertiApplyDetailApplyCode;
    this.textViewChangeCertiApplyDetailApplyRemark = textViewChangeCertiApplyDetailApplyRemark;
    this.textViewChangeCertiApplyDetailApplyStatus = textViewChangeCertiApplyDetailApplyStatus;
    this.textViewChangeCertiApplyDetailApplyType = textViewChangeCertiApplyDetailApplyType;
    this.textViewChangeCertiApplyDetailBillMoney = textViewChangeCertiApplyDetailBillMoney;
    this.textViewChangeCertiApplyDetailBillNum = textViewChangeCertiApplyDetailBillNum;
    this.textViewChangeCertiApplyDetailCreateTime = textViewChangeCertiApplyDetailCreateTime;
    this.textViewChangeCertiApplyDetailLimitDes = textViewChangeCertiApplyDetailLimitDes;
    this.textViewChangeCertiApplyDetailUnitDetail = textViewChangeCertiApplyDetailUnitDetail;
    this.textViewChangeCertiApplyDetailUnitName = textViewChangeCertiApplyDetailUnitName;
    this.textViewChangeCertiApplyDetailUpdateTime = textViewChangeCertiApplyDetailUpdateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Each call returns the same stored object, and no new inflation happens.
    return rootView;
  }

  @NonNull
  public static ActivityChangecertapplydetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangecertapplydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater build layout params
    // from the parent without adding the view. The add below therefore happens at most once, and
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_changecertapplydetail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException. The view is added before bind runs, so if bind then fails, the view
      // stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout's tree. It must be a LinearLayout because of the cast
   * at the end, and every lookup searches below it.
   */
  @NonNull
  public static ActivityChangecertapplydetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The first null lookup exits this labeled block with break. A successful run returns from
    // inside the block, so the code after it runs only for a missing view, with id still holding
    // the id that failed. For example, if the third button is absent, the first two lookups
    // succeed, id is set to R.id.button_changeCertApplyDetail_approveHis, and the exception names
    // that id.
    missingId: {
      id = R.id.button_changeCertApplyDetail_addInVehi;
      // findChildViewById returns null instead of throwing when no view below rootView has this
      // id. The null check below turns that into the labeled break.
      Button buttonChangeCertApplyDetailAddInVehi = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCertApplyDetailAddInVehi == null) {
        break missingId;
      }

      id = R.id.button_changeCertApplyDetail_addVehi;
      Button buttonChangeCertApplyDetailAddVehi = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCertApplyDetailAddVehi == null) {
        break missingId;
      }

      id = R.id.button_changeCertApplyDetail_approveHis;
      Button buttonChangeCertApplyDetailApproveHis = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCertApplyDetailApproveHis == null) {
        break missingId;
      }

      id = R.id.button_changeCertApplyDetail_checkFile;
      Button buttonChangeCertApplyDetailCheckFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCertApplyDetailCheckFile == null) {
        break missingId;
      }

      id = R.id.button_changeCertApplyDetail_receiveCert;
      Button buttonChangeCertApplyDetailReceiveCert = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCertApplyDetailReceiveCert == null) {
        break missingId;
      }

      id = R.id.button_changeCertApplyDetail_receiveKey;
      Button buttonChangeCertApplyDetailReceiveKey = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCertApplyDetailReceiveKey == null) {
        break missingId;
      }

      id = R.id.button_changeCertApplyDetail_receiveVehi;
      Button buttonChangeCertApplyDetailReceiveVehi = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCertApplyDetailReceiveVehi == null) {
        break missingId;
      }

      id = R.id.button_changeCertApplyDetail_saveGroup;
      Button buttonChangeCertApplyDetailSaveGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeCertApplyDetailSaveGroup == null) {
        break missingId;
      }

      id = R.id.listview_changeCertApplyDetail_inVehicle;
      // The same lookup-then-check pattern holds for both list views. They are assigned as
      // NoSwipeListView, so the layout must declare that class for these ids.
      NoSwipeListView listviewChangeCertApplyDetailInVehicle = ViewBindings.findChildViewById(rootView, id);
      if (listviewChangeCertApplyDetailInVehicle == null) {
        break missingId;
      }

      id = R.id.listview_changeCertApplyDetail_outVehicle;
      NoSwipeListView listviewChangeCertApplyDetailOutVehicle = ViewBindings.findChildViewById(rootView, id);
      if (listviewChangeCertApplyDetailOutVehicle == null) {
        break missingId;
      }

      id = R.id.navigation_changeCertApplyDetail;
      // This view is looked up as a plain View because only the nested binding built from it is
      // kept in a field.
      View navigationChangeCertApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationChangeCertApplyDetail == null) {
        break missingId;
      }
      // The nested bind runs right after its lookup. Any exception thrown inside it propagates
      // before any of the later lookups happen, so it surfaces ahead of a missing scroll view or
      // text view.
      BgNavigationBinding binding_navigationChangeCertApplyDetail = BgNavigationBinding.bind(navigationChangeCertApplyDetail);

      id = R.id.scrollview_changeCertApplyDetail;
      // The scroll view is stored only as a reference. Nothing here links it to the list views or
      // text views that appear in the same layout.
      ScrollView scrollviewChangeCertApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewChangeCertApplyDetail == null) {
        break missingId;
      }

      id = R.id.textView_changeCertApplyDetail_inVehi;
      TextView textViewChangeCertApplyDetailInVehi = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertApplyDetailInVehi == null) {
        break missingId;
      }

      id = R.id.textView_changeCertApplyDetail_outVehi;
      TextView textViewChangeCertApplyDetailOutVehi = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertApplyDetailOutVehi == null) {
        break missingId;
      }

      id = R.id.textView_changeCertiApplyDetail_applyCode;
      TextView textViewChangeCertiApplyDetailApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_changeCertiApplyDetail_applyRemark;
      TextView textViewChangeCertiApplyDetailApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_changeCertiApplyDetail_applyStatus;
      TextView textViewChangeCertiApplyDetailApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_changeCertiApplyDetail_applyType;
      TextView textViewChangeCertiApplyDetailApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailApplyType == null) {
        break missingId;
      }

      id = R.id.textView_changeCertiApplyDetail_billMoney;
      TextView textViewChangeCertiApplyDetailBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_changeCertiApplyDetail_billNum;
      TextView textViewChangeCertiApplyDetailBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailBillNum == null) {
        break missingId;
      }

      id = R.id.textView_changeCertiApplyDetail_createTime;
      TextView textViewChangeCertiApplyDetailCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailCreateTime == null) {
        break missingId;
      }

      id = R.id.textView_changeCertiApplyDetail_limitDes;
      TextView textViewChangeCertiApplyDetailLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailLimitDes == null) {
        break missingId;
      }

      id = R.id.textView_changeCertiApplyDetail_unitDetail;
      TextView textViewChangeCertiApplyDetailUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_changeCertiApplyDetail_unitName;
      TextView textViewChangeCertiApplyDetailUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailUnitName == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-five ids resolved.
      id = R.id.textView_changeCertiApplyDetail_updateTime;
      TextView textViewChangeCertiApplyDetailUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeCertiApplyDetailUpdateTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even after
      // every child lookup has succeeded.
      return new ActivityChangecertapplydetailBinding((LinearLayout) rootView,
          buttonChangeCertApplyDetailAddInVehi, buttonChangeCertApplyDetailAddVehi,
          buttonChangeCertApplyDetailApproveHis, buttonChangeCertApplyDetailCheckFile,
          buttonChangeCertApplyDetailReceiveCert, buttonChangeCertApplyDetailReceiveKey,
          buttonChangeCertApplyDetailReceiveVehi, buttonChangeCertApplyDetailSaveGroup,
          listviewChangeCertApplyDetailInVehicle, listviewChangeCertApplyDetailOutVehicle,
          binding_navigationChangeCertApplyDetail, scrollviewChangeCertApplyDetail,
          textViewChangeCertApplyDetailInVehi, textViewChangeCertApplyDetailOutVehi,
          textViewChangeCertiApplyDetailApplyCode, textViewChangeCertiApplyDetailApplyRemark,
          textViewChangeCertiApplyDetailApplyStatus, textViewChangeCertiApplyDetailApplyType,
          textViewChangeCertiApplyDetailBillMoney, textViewChangeCertiApplyDetailBillNum,
          textViewChangeCertiApplyDetailCreateTime, textViewChangeCertiApplyDetailLimitDes,
          textViewChangeCertiApplyDetailUnitDetail, textViewChangeCertiApplyDetailUnitName,
          textViewChangeCertiApplyDetailUpdateTime);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message reads
    // as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as NullPointerException, so a caller that guards against a layout with a
    // missing element must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

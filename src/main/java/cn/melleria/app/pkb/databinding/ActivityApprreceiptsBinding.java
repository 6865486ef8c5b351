/*
 * Binds the views of layout activity_apprreceipts to typed final fields. inflate creates the view
 * tree and passes its root to bind. bind looks up two buttons, a NoSwipeListView, a ScrollView,
 * nine TextViews and a navigation include, and wraps the include in a BgNavigationBinding. The
 * lookups run in a fixed order and stop at the first id that is not found, which is then reported
 * through a NullPointerException naming that id. getRoot returns the LinearLayout root that bind
 * received. Callers read the views from the public fields.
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

public final class ActivityApprreceiptsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApprReceiptsApproveHistory;

  @NonNull
  public final Button buttonApprReceiptsFile;

  @NonNull
  public final NoSwipeListView listviewApprReceipts;

  @NonNull
  public final BgNavigationBinding navigationApprReceipts;

  @NonNull
  public final ScrollView scrollviewApprReceipts;

  @NonNull
  public final TextView textViewApprReceiptsApplyCode;

  @NonNull
  public final TextView textViewApprReceiptsApplyRemark;

  @NonNull
  public final TextView textViewApprReceiptsApplyStatus;

  @NonNull
  public final TextView textViewApprReceiptsApplyType;

  @NonNull
  public final TextView textViewApprReceiptsBillMoney;

  @NonNull
  public final TextView textViewApprReceiptsBillNum;

  @NonNull
  public final TextView textViewApprReceiptsUnitDetail;

  @NonNull
  public final TextView textViewApprReceiptsUnitName;

  @NonNull
  public final TextView textViewApprReceiptsVehiNum;

  /**
   * Only bind calls this constructor, after all fourteen lookups have succeeded. Each field is
   * therefore assigned exactly once, with a view from the same tree.
   */
  private ActivityApprreceiptsBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApprReceiptsApproveHistory, @NonNull Button buttonApprReceiptsFile,
      @NonNull NoSwipeListView listviewApprReceipts, @NonNull BgNavigationBinding navigationApprReceipts,
      @NonNull ScrollView scrollviewApprReceipts,
      @NonNull TextView textViewApprReceiptsApplyCode,
      @NonNull TextView textViewApprReceiptsApplyRemark,
      @NonNull TextView textViewApprReceiptsApplyStatus,
      @NonNull TextView textViewApprReceiptsApplyType,
      @NonNull TextView textViewApprReceiptsBillMoney,
      @NonNull TextView textViewApprReceiptsBillNum,
      @NonNull TextView textViewApprReceiptsUnitDetail,
      @NonNull TextView textViewApprReceiptsUnitName,
      @NonNull TextView textViewApprReceiptsVehiNum) {
    this.rootView = rootView;
    this.buttonApprReceiptsApproveHistory = buttonApprReceiptsApproveHistory;
    this.buttonApprReceiptsFile = buttonApprReceiptsFile;
    this.listviewApprReceipts = listviewApprReceipts;
    this.navigationApprReceipts = navigationApprReceipts;
    this.scrollviewApprReceipts = scrollviewApprReceipts;
    this.textViewApprReceiptsApplyCode = textViewApprReceiptsApplyCode;
    this.textViewApprReceiptsApplyRemark = textViewApprReceiptsApplyRemark;
    this.textViewApprReceiptsApplyStatus = textViewApprReceiptsApplyStatus;
    this.textViewApprReceiptsApplyType = textViewApprReceiptsApplyType;
    this.textViewApprReceiptsBillMoney = textViewApprReceiptsBillMoney;
    this.textViewApprReceiptsBillNum = textViewApprReceiptsBillNum;
    this.textViewApprReceiptsUnitDetail = textViewApprReceiptsUnitDetail;
    this.textViewApprReceiptsUnitName = textViewApprReceiptsUnitName;
    this.textViewApprReceiptsVehiNum = textViewApprReceiptsVehiNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprreceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached. The
    // caller must place getRoot() into a window or a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprreceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater. The inflater's own attach path
    // would return the parent instead of the layout root, and bind needs the layout root.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_apprreceipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprreceiptsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.button_apprReceipts_approveHistory;
      // findChildViewById is generic, so its result is cast to Button on assignment. A view with
      // this id but of another type throws ClassCastException here rather than taking the break
      // path.
      Button buttonApprReceiptsApproveHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprReceiptsApproveHistory == null) {
        break missingId;
      }

      id = R.id.button_apprReceipts_file;
      Button buttonApprReceiptsFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprReceiptsFile == null) {
        break missingId;
      }

      id = R.id.listview_apprReceipts;
      // The same generic cast applies here. The layout must declare this id as a NoSwipeListView
      // or a subclass of it.
      NoSwipeListView listviewApprReceipts = ViewBindings.findChildViewById(rootView, id);
      if (listviewApprReceipts == null) {
        break missingId;
      }

      id = R.id.navigation_apprReceipts;
      View navigationApprReceipts = ViewBindings.findChildViewById(rootView, id);
      if (navigationApprReceipts == null) {
        break missingId;
      }
      // The navigation include is bound before the remaining lookups run. Any exception from
      // BgNavigationBinding.bind propagates out of this method unchanged. If a later view is
      // missing, this nested binding is simply discarded.
      BgNavigationBinding binding_navigationApprReceipts = BgNavigationBinding.bind(navigationApprReceipts);

      id = R.id.scrollview_apprReceipts;
      ScrollView scrollviewApprReceipts = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewApprReceipts == null) {
        break missingId;
      }

      // The nine TextView lookups from here on follow one pattern. Their order decides which id is
      // reported when several are absent: the earliest one in this sequence wins.
      id = R.id.textView_apprReceipts_applyCode;
      TextView textViewApprReceiptsApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_apprReceipts_applyRemark;
      TextView textViewApprReceiptsApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_apprReceipts_applyStatus;
      TextView textViewApprReceiptsApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_apprReceipts_applyType;
      TextView textViewApprReceiptsApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsApplyType == null) {
        break missingId;
      }

      id = R.id.textView_apprReceipts_billMoney;
      TextView textViewApprReceiptsBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_apprReceipts_billNum;
      TextView textViewApprReceiptsBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsBillNum == null) {
        break missingId;
      }

      id = R.id.textView_apprReceipts_unitDetail;
      TextView textViewApprReceiptsUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_apprReceipts_unitName;
      TextView textViewApprReceiptsUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsUnitName == null) {
        break missingId;
      }

      id = R.id.textView_apprReceipts_vehiNum;
      TextView textViewApprReceiptsVehiNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsVehiNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The argument
      // order must match the constructor's parameter list; several of the arguments share the
      // TextView type, so a swap would still compile.
      return new ActivityApprreceiptsBinding((LinearLayout) rootView,
          buttonApprReceiptsApproveHistory, buttonApprReceiptsFile, listviewApprReceipts,
          binding_navigationApprReceipts, scrollviewApprReceipts, textViewApprReceiptsApplyCode,
          textViewApprReceiptsApplyRemark, textViewApprReceiptsApplyStatus,
          textViewApprReceiptsApplyType, textViewApprReceiptsBillMoney, textViewApprReceiptsBillNum,
          textViewApprReceiptsUnitDetail, textViewApprReceiptsUnitName, textViewApprReceiptsVehiNum);
    }
    // id still holds the value assigned just before the failed lookup. For example, if only the
    // vehiNum text view is missing, every earlier view is found and discarded, and the message
    // ends in :id/textView_apprReceipts_vehiNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

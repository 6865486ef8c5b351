/*
 * Binds the views of layout activity_apprreceiptsother to typed final fields. inflate produces the
 * view tree, and bind walks a fixed list of ids beneath its root: two buttons, a NoSwipeListView,
 * a navigation include wrapped in a BgNavigationBinding, a ScrollView and nine TextViews. When all
 * are present, bind hands them to the private constructor. The first id that is not found ends the
 * walk with a NullPointerException naming it. The finished object exposes the views through public
 * fields, and getRoot returns the LinearLayout root.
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
 * Has the same shape as ActivityApprreceiptsBinding but reads a different layout. Its fields and
 * ids all carry the apprReceiptsOther segment, so code that uses the receipts binding cannot be
 * reused here without renaming every field reference.
 */
public final class ActivityApprreceiptsotherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApprReceiptsOtherApproveHistory;

  @NonNull
  public final Button buttonApprReceiptsOtherFile;

  @NonNull
  public final NoSwipeListView listviewApprReceiptsOther;

  @NonNull
  public final BgNavigationBinding navigationApprReceiptsOther;

  @NonNull
  public final ScrollView scrollviewApprReceiptsOther;

  @NonNull
  public final TextView textViewApprReceiptsOtherApplyCode;

  @NonNull
  public final TextView textViewApprReceiptsOtherApplyRemark;

  @NonNull
  public final TextView textViewApprReceiptsOtherApplyStatus;

  @NonNull
  public final TextView textViewApprReceiptsOtherApplyType;

  @NonNull
  public final TextView textViewApprReceiptsOtherBillMoney;

  @NonNull
  public final TextView textViewApprReceiptsOtherBillNum;

  @NonNull
  public final TextView textViewApprReceiptsOtherUnitDetail;

  @NonNull
  public final TextView textViewApprReceiptsOtherUnitName;

  @NonNull
  public final TextView textViewApprReceiptsOtherVehiNum;

  /**
   * Reached only from bind, once every lookup has returned a view. Each final field is therefore
   * set once and points into the tree rooted at rootView.
   */
  private ActivityApprreceiptsotherBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApprReceiptsOtherApproveHistory,
      @NonNull Button buttonApprReceiptsOtherFile,
      @NonNull NoSwipeListView listviewApprReceiptsOther,
      @NonNull BgNavigationBinding navigationApprReceiptsOther,
      @NonNull ScrollView scrollviewApprReceiptsOther,
      @NonNull TextView textViewApprReceiptsOtherApplyCode,
      @NonNull TextView textViewApprReceiptsOtherApplyRemark,
      @NonNull TextView textViewApprReceiptsOtherApplyStatus,
      @NonNull TextView textViewApprReceiptsOtherApplyType,
      @NonNull TextView textViewApprReceiptsOtherBillMoney,
      @NonNull TextView textViewApprReceiptsOtherBillNum,
      @NonNull TextView textViewApprReceiptsOtherUnitDetail,
      @NonNull TextView textViewApprReceiptsOtherUnitName,
      @NonNull TextView textViewApprReceiptsOtherVehiNum) {
    this.rootView = rootView;
    this.buttonApprReceiptsOtherApproveHistory = buttonApprReceiptsOtherApproveHistory;
    this.buttonApprReceiptsOtherFile = buttonApprReceiptsOtherFile;
    this.listviewApprReceiptsOther = listviewApprReceiptsOther;
    this.navigationApprReceiptsOther = navigationApprReceiptsOther;
    this.scrollviewApprReceiptsOther = scrollviewApprReceiptsOther;
    this.textViewApprReceiptsOtherApplyCode = textViewApprReceiptsOtherApplyCode;
    this.textViewApprReceiptsOtherApplyRemark = textViewApprReceiptsOtherApplyRemark;
    this.textViewApprReceiptsOtherApplyStatus = textViewApprReceiptsOtherApplyStatus;
    this.textViewApprReceiptsOtherApplyType = textViewApprReceiptsOtherApplyType;
    this.textViewApprReceiptsOtherBillMoney = textViewApprReceiptsOtherBillMoney;
    this.textViewApprReceiptsOtherBillNum = textViewApprReceiptsOtherBillNum;
    this.textViewApprReceiptsOtherUnitDetail = textViewApprReceiptsOtherUnitDetail;
    this.textViewApprReceiptsOtherUnitName = textViewApprReceiptsOtherUnitName;
    this.textViewApprReceiptsOtherVehiNum = textViewApprReceiptsOtherVehiNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprreceiptsotherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The root keeps only the layout parameters declared in
    // the layout itself, and the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprreceiptsotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the call returns the inflated root rather than the
    // parent. When a parent is given, it only supplies layout parameters at this step.
    View root = inflater.inflate(R.layout.activity_apprreceiptsother, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent would make the
    // addView call below fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprreceiptsotherBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.button_apprReceiptsOther_approveHistory;
      // The generic lookup casts its result to Button on assignment. A view with this id but of
      // another type throws ClassCastException instead of breaking out.
      Button buttonApprReceiptsOtherApproveHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprReceiptsOtherApproveHistory == null) {
        break missingId;
      }

      id = R.id.button_apprReceiptsOther_file;
      Button buttonApprReceiptsOtherFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprReceiptsOtherFile == null) {
        break missingId;
      }

      id = R.id.listview_apprReceiptsOther;
      // The layout must declare this id with NoSwipeListView or a subclass of it, for the same
      // casting reason.
      NoSwipeListView listviewApprReceiptsOther = ViewBindings.findChildViewById(rootView, id);
      if (listviewApprReceiptsOther == null) {
        break missingId;
      }

      id = R.id.navigation_apprReceiptsOther;
      View navigationApprReceiptsOther = ViewBindings.findChildViewById(rootView, id);
      if (navigationApprReceiptsOther == null) {
        break missingId;
      }
      // The include is turned into its own binding immediately, before the scroll view is looked
      // up. An exception thrown by that nested bind leaves this method uncaught. A later missing
      // view just discards the nested binding.
      BgNavigationBinding binding_navigationApprReceiptsOther = BgNavigationBinding.bind(navigationApprReceiptsOther);

      id = R.id.scrollview_apprReceiptsOther;
      ScrollView scrollviewApprReceiptsOther = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewApprReceiptsOther == null) {
        break missingId;
      }

      // From here on, nine TextView lookups follow the same pattern. When several views are
      // absent, the one earliest in this order is the one reported.
      id = R.id.textView_apprReceiptsOther_applyCode;
      TextView textViewApprReceiptsOtherApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsOtherApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_apprReceiptsOther_applyRemark;
      TextView textViewApprReceiptsOtherApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsOtherApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_apprReceiptsOther_applyStatus;
      TextView textViewApprReceiptsOtherApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsOtherApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_apprReceiptsOther_applyType;
      TextView textViewApprReceiptsOtherApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsOtherApplyType == null) {
        break missingId;
      }

      id = R.id.textView_apprReceiptsOther_billMoney;
      TextView textViewApprReceiptsOtherBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsOtherBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_apprReceiptsOther_billNum;
      TextView textViewApprReceiptsOtherBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsOtherBillNum == null) {
        break missingId;
      }

      id = R.id.textView_apprReceiptsOther_unitDetail;
      TextView textViewApprReceiptsOtherUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsOtherUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_apprReceiptsOther_unitName;
      TextView textViewApprReceiptsOtherUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsOtherUnitName == null) {
        break missingId;
      }

      // This is the final lookup. Only after it succeeds does control reach the constructor call;
      // any earlier failure skips past the return.
      id = R.id.textView_apprReceiptsOther_vehiNum;
      TextView textViewApprReceiptsOtherVehiNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprReceiptsOtherVehiNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. The arguments
      // follow the constructor's parameter order, and many of them share the TextView type, so a
      // misordering would not be caught at compile time.
      return new ActivityApprreceiptsotherBinding((LinearLayout) rootView,
          buttonApprReceiptsOtherApproveHistory, buttonApprReceiptsOtherFile,
          listviewApprReceiptsOther, binding_navigationApprReceiptsOther,
          scrollviewApprReceiptsOther, textViewApprReceiptsOtherApplyCode,
          textViewApprReceiptsOtherApplyRemark, textViewApprReceiptsOtherApplyStatus,
          textViewApprReceiptsOtherApplyType, textViewApprReceiptsOtherBillMoney,
          textViewApprReceiptsOtherBillNum, textViewApprReceiptsOtherUnitDetail,
          textViewApprReceiptsOtherUnitName, textViewApprReceiptsOtherVehiNum);
    }
    // id holds the last value assigned before the break. For example, if only the billNum text
    // view is absent, the lookups before it succeed and are discarded, and the message ends in
    // :id/textView_apprReceiptsOther_billNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

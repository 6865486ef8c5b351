/*
 * Gives typed access to the views of the activity_apprkey layout: two buttons, a NoSwipeListView,
 * a scroll view, eleven text views and an included navigation view. inflate builds the layout and
 * passes its root to bind. bind finds all sixteen views by ID in declaration order, wraps the
 * navigation view in a BgNavigationBinding, then calls the private constructor, which copies each
 * into a final field. Because construction only follows a full successful lookup, every public
 * field of an instance is non-null. A missing ID makes bind throw with that ID's resource name.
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

public final class ActivityApprkeyBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind's cast to LinearLayout means the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApprKeyApproveHistory;

  @NonNull
  public final Button buttonApprKeyFile;

  /**
   * Typed as NoSwipeListView, so a view of another class at listview_apprKey fails with
   * ClassCastException at the assignment in bind rather than with the missing-view message.
   */
  @NonNull
  public final NoSwipeListView listviewApprKey;

  /**
   * The binding wrapping the included navigation view, made during bind before the scroll view is
   * checked.
   */
  @NonNull
  public final BgNavigationBinding navigationApprKey;

  @NonNull
  public final ScrollView scrollviewApprKey;

  /**
   * The eleven TextView fields that follow each map to one textView_apprKey_* ID, and bind checks
   * them in the same order they are declared here.
   */
  @NonNull
  public final TextView textViewApprKeyApplyCode;

  @NonNull
  public final TextView textViewApprKeyApplyRemark;

  @NonNull
  public final TextView textViewApprKeyApplyStatus;

  @NonNull
  public final TextView textViewApprKeyApplyType;

  @NonNull
  public final TextView textViewApprKeyBillMoney;

  @NonNull
  public final TextView textViewApprKeyBillNum;

  @NonNull
  public final TextView textViewApprKeyLimitDes;

  @NonNull
  public final TextView textViewApprKeyReturnTime;

  @NonNull
  public final TextView textViewApprKeyUnitDetail;

  @NonNull
  public final TextView textViewApprKeyUnitName;

  @NonNull
  public final TextView textViewApprKeyVehiNum;

  /**
   * Private so instances come only from bind. The arguments are positional and many share the
   * TextView type, so swapping two of them would still compile but bind fields to the wrong views;
   * keep this order matched to the call in bind.
   */
  private ActivityApprkeyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApprKeyApproveHistory, @NonNull Button buttonApprKeyFile,
      @NonNull NoSwipeListView listviewApprKey, @NonNull BgNavigationBinding navigationApprKey,
      @NonNull ScrollView scrollviewApprKey, @NonNull TextView textViewApprKeyApplyCode,
      @NonNull TextView textViewApprKeyApplyRemark, @NonNull TextView textViewApprKeyApplyStatus,
      @NonNull TextView textViewApprKeyApplyType, @NonNull TextView textViewApprKeyBillMoney,
      @NonNull TextView textViewApprKeyBillNum, @NonNull TextView textViewApprKeyLimitDes,
      @NonNull TextView textViewApprKeyReturnTime, @NonNull TextView textViewApprKeyUnitDetail,
      @NonNull TextView textViewApprKeyUnitName, @NonNull TextView textViewApprKeyVehiNum) {
    this.rootView = rootView;
    this.buttonApprKeyApproveHistory = buttonApprKeyApproveHistory;
    this.buttonApprKeyFile = buttonApprKeyFile;
    this.listviewApprKey = listviewApprKey;
    this.navigationApprKey = navigationApprKey;
    this.scrollviewApprKey = scrollviewApprKey;
    this.textViewApprKeyApplyCode = textViewApprKeyApplyCode;
    this.textViewApprKeyApplyRemark = textViewApprKeyApplyRemark;
    this.textViewApprKeyApplyStatus = textViewApprKeyApplyStatus;
    this.textViewApprKeyApplyType = textViewApprKeyApplyType;
    this.textViewApprKeyBillMoney = textViewApprKeyBillMoney;
    this.textViewApprKeyBillNum = textViewApprKeyBillNum;
    this.textViewApprKeyLimitDes = textViewApprKeyLimitDes;
    this.textViewApprKeyReturnTime = textViewApprKeyReturnTime;
    this.textViewApprKeyUnitDetail = textViewApprKeyUnitDetail;
    this.textViewApprKeyUnitName = textViewApprKeyUnitName;
    this.textViewApprKeyVehiNum = textViewApprKeyVehiNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprkeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so inflate returns the layout's root rather than parent;
   * when attachToParent is true, parent must be non-null for the addView below.
   */
  @NonNull
  public static ActivityApprkeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_apprkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprkeyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each of the sixteen lookups sets id before searching, and the first null breaks out with id
    // unchanged. If textView_apprKey_billNum and textView_apprKey_vehiNum were both missing, the
    // eleventh lookup stops the block and only billNum is reported. Views found before the break
    // are dropped.
    missingId: {
      id = R.id.button_apprKey_approveHistory;
      Button buttonApprKeyApproveHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprKeyApproveHistory == null) {
        break missingId;
      }

      id = R.id.button_apprKey_file;
      Button buttonApprKeyFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprKeyFile == null) {
        break missingId;
      }

      id = R.id.listview_apprKey;
      NoSwipeListView listviewApprKey = ViewBindings.findChildViewById(rootView, id);
      if (listviewApprKey == null) {
        break missingId;
      }

      id = R.id.navigation_apprKey;
      View navigationApprKey = ViewBindings.findChildViewById(rootView, id);
      if (navigationApprKey == null) {
        break missingId;
      }
      // The nested bind runs as soon as the navigation view is found, before any of the later
      // twelve lookups.
      BgNavigationBinding binding_navigationApprKey = BgNavigationBinding.bind(navigationApprKey);

      id = R.id.scrollview_apprKey;
      ScrollView scrollviewApprKey = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewApprKey == null) {
        break missingId;
      }

      // From here on, every lookup is a TextView with the same find-then-break pattern, in
      // alphabetical order of its ID suffix.
      id = R.id.textView_apprKey_applyCode;
      TextView textViewApprKeyApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_apprKey_applyRemark;
      TextView textViewApprKeyApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_apprKey_applyStatus;
      TextView textViewApprKeyApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_apprKey_applyType;
      TextView textViewApprKeyApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyApplyType == null) {
        break missingId;
      }

      id = R.id.textView_apprKey_billMoney;
      TextView textViewApprKeyBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_apprKey_billNum;
      TextView textViewApprKeyBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyBillNum == null) {
        break missingId;
      }

      id = R.id.textView_apprKey_limitDes;
      TextView textViewApprKeyLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyLimitDes == null) {
        break missingId;
      }

      id = R.id.textView_apprKey_returnTime;
      TextView textViewApprKeyReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyReturnTime == null) {
        break missingId;
      }

      id = R.id.textView_apprKey_unitDetail;
      TextView textViewApprKeyUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_apprKey_unitName;
      TextView textViewApprKeyUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyUnitName == null) {
        break missingId;
      }

      id = R.id.textView_apprKey_vehiNum;
      TextView textViewApprKeyVehiNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprKeyVehiNum == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the navigation argument is the wrapped
      // binding, not the raw view.
      return new ActivityApprkeyBinding((LinearLayout) rootView, buttonApprKeyApproveHistory,
          buttonApprKeyFile, listviewApprKey, binding_navigationApprKey, scrollviewApprKey,
          textViewApprKeyApplyCode, textViewApprKeyApplyRemark, textViewApprKeyApplyStatus,
          textViewApprKeyApplyType, textViewApprKeyBillMoney, textViewApprKeyBillNum,
          textViewApprKeyLimitDes, textViewApprKeyReturnTime, textViewApprKeyUnitDetail,
          textViewApprKeyUnitName, textViewApprKeyVehiNum);
    }
    // getResourceName turns the numeric id left from the failed lookup into a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

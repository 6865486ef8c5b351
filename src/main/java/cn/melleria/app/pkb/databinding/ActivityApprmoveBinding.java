/*
 * Gives typed access to the views of the activity_apprmove layout: two buttons, a NoSwipeListView,
 * a scroll view, fourteen text views and an included navigation view. inflate builds the layout
 * and hands its root to bind. bind looks up all nineteen views by ID in declaration order, wraps
 * the navigation view in a BgNavigationBinding, and only after every lookup succeeds calls the
 * private constructor, which fills the final fields. So every public field of an instance is
 * non-null, and a missing view makes bind throw with the resource name of the first absent ID
 * rather than return.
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

public final class ActivityApprmoveBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the passed view to LinearLayout, so any other root
   * type fails with ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApprMoveApproveHistory;

  @NonNull
  public final Button buttonApprMoveFile;

  /**
   * Declared as NoSwipeListView, so a view of another class at listview_apprMove fails with
   * ClassCastException at the assignment in bind instead of with the missing-view message.
   */
  @NonNull
  public final NoSwipeListView listviewApprMove;

  /**
   * Holds the binding made from the included navigation view during bind, not the raw View found
   * by ID.
   */
  @NonNull
  public final BgNavigationBinding navigationApprMove;

  @NonNull
  public final ScrollView scrollviewApprMove;

  /**
   * The fourteen TextView fields that follow each map to one textView_apprMove_* ID, and bind
   * checks them in this same declaration order.
   */
  @NonNull
  public final TextView textViewApprMoveApplyCode;

  @NonNull
  public final TextView textViewApprMoveApplyRemark;

  @NonNull
  public final TextView textViewApprMoveApplyStatus;

  @NonNull
  public final TextView textViewApprMoveApplyType;

  @NonNull
  public final TextView textViewApprMoveBillMoney;

  @NonNull
  public final TextView textViewApprMoveBillNum;

  @NonNull
  public final TextView textViewApprMoveCurrentWareh;

  @NonNull
  public final TextView textViewApprMoveLimitDes;

  @NonNull
  public final TextView textViewApprMoveMoveBackTime;

  @NonNull
  public final TextView textViewApprMoveObjectiveWareh;

  @NonNull
  public final TextView textViewApprMovePurpose;

  @NonNull
  public final TextView textViewApprMoveUnitDetail;

  @NonNull
  public final TextView textViewApprMoveUnitName;

  @NonNull
  public final TextView textViewApprMoveVehiNum;

  /**
   * Private so the only way to get an instance is bind, after every view is found. The nineteen
   * arguments are positional and fourteen share the TextView type, so a swap between two of them
   * would compile yet point fields at the wrong views; the order must match the call in bind.
   */
  private ActivityApprmoveBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApprMoveApproveHistory, @NonNull Button buttonApprMoveFile,
      @NonNull NoSwipeListView listviewApprMove, @NonNull BgNavigationBinding navigationApprMove,
      @NonNull ScrollView scrollviewApprMove, @NonNull TextView textViewApprMoveApplyCode,
      @NonNull TextView textViewApprMoveApplyRemark, @NonNull TextView textViewApprMoveApplyStatus,
      @NonNull TextView textViewApprMoveApplyType, @NonNull TextView textViewApprMoveBillMoney,
      @NonNull TextView textViewApprMoveBillNum, @NonNull TextView textViewApprMoveCurrentWareh,
      @NonNull TextView textViewApprMoveLimitDes, @NonNull TextView textViewApprMoveMoveBackTime,
      @NonNull TextView textViewApprMoveObjectiveWareh, @NonNull TextView textViewApprMovePurpose,
      @NonNull TextView textViewApprMoveUnitDetail, @NonNull TextView textViewApprMoveUnitName,
      @NonNull TextView textViewApprMoveVehiNum) {
    this.rootView = rootView;
    this.buttonApprMoveApproveHistory = buttonApprMoveApproveHistory;
    this.buttonApprMoveFile = buttonApprMoveFile;
    this.listviewApprMove = listviewApprMove;
    this.navigationApprMove = navigationApprMove;
    this.scrollviewApprMove = scrollviewApprMove;
    this.textViewApprMoveApplyCode = textViewApprMoveApplyCode;
    this.textViewApprMoveApplyRemark = textViewApprMoveApplyRemark;
    this.textViewApprMoveApplyStatus = textViewApprMoveApplyStatus;
    this.textViewApprMoveApplyType = textViewApprMoveApplyType;
    this.textViewApprMoveBillMoney = textViewApprMoveBillMoney;
    this.textViewApprMoveBillNum = textViewApprMoveBillNum;
    this.textViewApprMoveCurrentWareh = textViewApprMoveCurrentWareh;
    this.textViewApprMoveLimitDes = textViewApprMoveLimitDes;
    this.textViewApprMoveMoveBackTime = textViewApprMoveMoveBackTime;
    this.textViewApprMoveObjectiveWareh = textViewApprMoveObjectiveWareh;
    this.textViewApprMovePurpose = textViewApprMovePurpose;
    this.textViewApprMoveUnitDetail = textViewApprMoveUnitDetail;
    this.textViewApprMoveUnitName = textViewApprMoveUnitName;
    this.textViewApprMoveVehiNum = textViewApprMoveVehiNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprmoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprmoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true returns the parent instead of the
    // layout root, and bind must receive the root; parent is still passed so layout params can be
    // derived from it.
    View root = inflater.inflate(R.layout.activity_apprmove, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprmoveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Every lookup sets id first, and the first null breaks out with id unchanged, so the
    // exception names the earliest missing view in this order. For example, if
    // textView_apprMove_currentWareh and textView_apprMove_purpose are both absent, the twelfth
    // lookup breaks and only currentWareh is reported. Views found before the break are discarded.
    missingId: {
      id = R.id.button_apprMove_approveHistory;
      Button buttonApprMoveApproveHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprMoveApproveHistory == null) {
        break missingId;
      }

      id = R.id.button_apprMove_file;
      Button buttonApprMoveFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprMoveFile == null) {
        break missingId;
      }

      id = R.id.listview_apprMove;
      NoSwipeListView listviewApprMove = ViewBindings.findChildViewById(rootView, id);
      if (listviewApprMove == null) {
        break missingId;
      }

      id = R.id.navigation_apprMove;
      View navigationApprMove = ViewBindings.findChildViewById(rootView, id);
      if (navigationApprMove == null) {
        break missingId;
      }
      // This nested bind runs right after the navigation view is found, before the scroll view and
      // the fourteen text view lookups.
      BgNavigationBinding binding_navigationApprMove = BgNavigationBinding.bind(navigationApprMove);

      id = R.id.scrollview_apprMove;
      ScrollView scrollviewApprMove = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewApprMove == null) {
        break missingId;
      }

      // From here every lookup is a TextView with the same find-then-break pattern, in
      // alphabetical order of the ID suffix, matching the field order.
      id = R.id.textView_apprMove_applyCode;
      TextView textViewApprMoveApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_applyRemark;
      TextView textViewApprMoveApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_applyStatus;
      TextView textViewApprMoveApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_applyType;
      TextView textViewApprMoveApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveApplyType == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_billMoney;
      TextView textViewApprMoveBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_billNum;
      TextView textViewApprMoveBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveBillNum == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_currentWareh;
      TextView textViewApprMoveCurrentWareh = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveCurrentWareh == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_limitDes;
      TextView textViewApprMoveLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveLimitDes == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_moveBackTime;
      TextView textViewApprMoveMoveBackTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveMoveBackTime == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_objectiveWareh;
      TextView textViewApprMoveObjectiveWareh = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveObjectiveWareh == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_purpose;
      TextView textViewApprMovePurpose = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMovePurpose == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_unitDetail;
      TextView textViewApprMoveUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_unitName;
      TextView textViewApprMoveUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveUnitName == null) {
        break missingId;
      }

      id = R.id.textView_apprMove_vehiNum;
      TextView textViewApprMoveVehiNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprMoveVehiNum == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the navigation argument is the wrapped
      // binding, and the arguments follow the constructor's order.
      return new ActivityApprmoveBinding((LinearLayout) rootView, buttonApprMoveApproveHistory,
          buttonApprMoveFile, listviewApprMove, binding_navigationApprMove, scrollviewApprMove,
          textViewApprMoveApplyCode, textViewApprMoveApplyRemark, textViewApprMoveApplyStatus,
          textViewApprMoveApplyType, textViewApprMoveBillMoney, textViewApprMoveBillNum,
          textViewApprMoveCurrentWareh, textViewApprMoveLimitDes, textViewApprMoveMoveBackTime,
          textViewApprMoveObjectiveWareh, textViewApprMovePurpose, textViewApprMoveUnitDetail,
          textViewApprMoveUnitName, textViewApprMoveVehiNum);
    }
    // getResourceName converts the numeric id left from the failed lookup into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

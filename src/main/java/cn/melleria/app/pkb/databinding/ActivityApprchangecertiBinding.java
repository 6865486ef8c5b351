/*
 * Gives typed access to the views of the activity_apprchangecerti layout, whose root is cast to
 * LinearLayout. inflate creates the view tree from the layout resource and passes it to bind. bind
 * resolves fifteen child views by id, turns the navigation child into a BgNavigationBinding, and
 * keeps every result in a final field. A required view that cannot be found makes bind throw a
 * NullPointerException naming the first id it failed on, so no binding is ever returned with empty
 * slots.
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

public final class ActivityApprchangecertiBinding implements ViewBinding {
  /**
   * The view bind was given, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApprChangeCertiApproveHistory;

  @NonNull
  public final Button buttonApprChangeCertiFile;

  @NonNull
  public final NoSwipeListView listviewApprChangeCerti;

  /**
   * Stored as a binding of its own, so views inside the navigation layout are reached through this
   * field, not looked up here.
   */
  @NonNull
  public final BgNavigationBinding navigationApprChangeCerti;

  @NonNull
  public final ScrollView scrollviewApprChangeCerti;

  @NonNull
  public final TextView textViewApprChangeCertiApplyCode;

  @NonNull
  public final TextView textViewApprChangeCertiApplyRemark;

  @NonNull
  public final TextView textViewApprChangeCertiApplyStatus;

  @NonNull
  public final TextView textViewApprChangeCertiApplyType;

  @NonNull
  public final TextView textViewApprChangeCertiBillMoney;

  @NonNull
  public final TextView textViewApprChangeCertiBillNum;

  @NonNull
  public final TextView textViewApprChangeCertiLimitDes;

  @NonNull
  public final TextView textViewApprChangeCertiUnitDetail;

  @NonNull
  public final TextView textViewApprChangeCertiUnitName;

  @NonNull
  public final TextView textViewApprChangeCertiVehiNum;

  /**
   * Private, so a binding can only be made by bind after all fifteen lookups have succeeded;
   * nothing checks the arguments again here.
   */
  private ActivityApprchangecertiBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApprChangeCertiApproveHistory,
      @NonNull Button buttonApprChangeCertiFile,
      @NonNull NoSwipeListView listviewApprChangeCerti,
      @NonNull BgNavigationBinding navigationApprChangeCerti,
      @NonNull ScrollView scrollviewApprChangeCerti,
      @NonNull TextView textViewApprChangeCertiApplyCode,
      @NonNull TextView textViewApprChangeCertiApplyRemark,
      @NonNull TextView textViewApprChangeCertiApplyStatus,
      @NonNull TextView textViewApprChangeCertiApplyType,
      @NonNull TextView textViewApprChangeCertiBillMoney,
      @NonNull TextView textViewApprChangeCertiBillNum,
      @NonNull TextView textViewApprChangeCertiLimitDes,
      @NonNull TextView textViewApprChangeCertiUnitDetail,
      @NonNull TextView textViewApprChangeCertiUnitName,
      @NonNull TextView textViewApprChangeCertiVehiNum) {
    this.rootView = rootView;
    this.buttonApprChangeCertiApproveHistory = buttonApprChangeCertiApproveHistory;
    this.buttonApprChangeCertiFile = buttonApprChangeCertiFile;
    this.listviewApprChangeCerti = listviewApprChangeCerti;
    this.navigationApprChangeCerti = navigationApprChangeCerti;
    this.scrollviewApprChangeCerti = scrollviewApprChangeCerti;
    this.textViewApprChangeCertiApplyCode = textViewApprChangeCertiApplyCode;
    this.textViewApprChangeCertiApplyRemark = textViewApprChangeCertiApplyRemark;
    this.textViewApprChangeCertiApplyStatus = textViewApprChangeCertiApplyStatus;
    this.textViewApprChangeCertiApplyType = textViewApprChangeCertiApplyType;
    this.textViewApprChangeCertiBillMoney = textViewApprChangeCertiBillMoney;
    this.textViewApprChangeCertiBillNum = textViewApprChangeCertiBillNum;
    this.textViewApprChangeCertiLimitDes = textViewApprChangeCertiLimitDes;
    this.textViewApprChangeCertiUnitDetail = textViewApprChangeCertiUnitDetail;
    this.textViewApprChangeCertiUnitName = textViewApprChangeCertiUnitName;
    this.textViewApprChangeCertiVehiNum = textViewApprChangeCertiVehiNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprchangecertiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, giving a tree with no container to resolve the root's layout
    // attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprchangecertiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so parent is used only for layout parameters;
    // whether to attach is decided below.
    View root = inflater.inflate(R.layout.activity_apprchangecerti, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, so callers
    // asking to attach must pass a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a failing bind leaves the inflated
    // tree inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApprchangecertiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block straight away; the remaining lookups are
    // skipped, and id keeps the value of the one that failed. Example: if
    // textView_apprChangeCerti_applyStatus is missing, the two buttons, the list, the navigation,
    // the scroll view and two text views are found first. id then holds
    // R.id.textView_apprChangeCerti_applyStatus, and the exception message names that view.
    missingId: {
      id = R.id.button_apprChangeCerti_approveHistory;
      // findChildViewById looks through the children of rootView and everything below them, and
      // returns null when no view has this id rather than throwing.
      Button buttonApprChangeCertiApproveHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprChangeCertiApproveHistory == null) {
        break missingId;
      }

      id = R.id.button_apprChangeCerti_file;
      Button buttonApprChangeCertiFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprChangeCertiFile == null) {
        break missingId;
      }

      id = R.id.listview_apprChangeCerti;
      NoSwipeListView listviewApprChangeCerti = ViewBindings.findChildViewById(rootView, id);
      if (listviewApprChangeCerti == null) {
        break missingId;
      }

      id = R.id.navigation_apprChangeCerti;
      // Read as a plain View since it is passed to BgNavigationBinding.bind rather than kept; the
      // null check guards that call from a null argument.
      View navigationApprChangeCerti = ViewBindings.findChildViewById(rootView, id);
      if (navigationApprChangeCerti == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught and leave this method as they are.
      BgNavigationBinding binding_navigationApprChangeCerti = BgNavigationBinding.bind(navigationApprChangeCerti);

      id = R.id.scrollview_apprChangeCerti;
      ScrollView scrollviewApprChangeCerti = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewApprChangeCerti == null) {
        break missingId;
      }

      id = R.id.textView_apprChangeCerti_applyCode;
      TextView textViewApprChangeCertiApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprChangeCertiApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_apprChangeCerti_applyRemark;
      TextView textViewApprChangeCertiApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprChangeCertiApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_apprChangeCerti_applyStatus;
      TextView textViewApprChangeCertiApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprChangeCertiApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_apprChangeCerti_applyType;
      TextView textViewApprChangeCertiApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprChangeCertiApplyType == null) {
        break missingId;
      }

      id = R.id.textView_apprChangeCerti_billMoney;
      TextView textViewApprChangeCertiBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprChangeCertiBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_apprChangeCerti_billNum;
      TextView textViewApprChangeCertiBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprChangeCertiBillNum == null) {
        break missingId;
      }

      id = R.id.textView_apprChangeCerti_limitDes;
      TextView textViewApprChangeCertiLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprChangeCertiLimitDes == null) {
        break missingId;
      }

      id = R.id.textView_apprChangeCerti_unitDetail;
      TextView textViewApprChangeCertiUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprChangeCertiUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_apprChangeCerti_unitName;
      TextView textViewApprChangeCertiUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprChangeCertiUnitName == null) {
        break missingId;
      }

      id = R.id.textView_apprChangeCerti_vehiNum;
      TextView textViewApprChangeCertiVehiNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprChangeCertiVehiNum == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view message.
      return new ActivityApprchangecertiBinding((LinearLayout) rootView,
          buttonApprChangeCertiApproveHistory, buttonApprChangeCertiFile, listviewApprChangeCerti,
          binding_navigationApprChangeCerti, scrollviewApprChangeCerti, textViewApprChangeCertiApplyCode,
          textViewApprChangeCertiApplyRemark, textViewApprChangeCertiApplyStatus,
          textViewApprChangeCertiApplyType, textViewApprChangeCertiBillMoney,
          textViewApprChangeCertiBillNum, textViewApprChangeCertiLimitDes,
          textViewApprChangeCertiUnitDetail, textViewApprChangeCertiUnitName,
          textViewApprChangeCertiVehiNum);
    }
    // Resolves the id to its full resource name, e.g.
    // "cn.melleria.app.pkb:id/listview_apprChangeCerti", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break can reach this point, because the block ends in a return; bind and inflate then
    // end without a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the activity_apprcerti layout, whose root has to be a
 * LinearLayout. inflate turns the layout resource into a view tree and hands it to bind. bind
 * looks up sixteen child views by id, wraps the navigation child in its own BgNavigationBinding,
 * and stores the results in final fields. If any required view is absent, bind throws a
 * NullPointerException that names the first missing id instead of returning a partly filled
 * binding.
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

public final class ActivityApprcertiBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonApprCertiApproveHistory;

  @NonNull
  public final Button buttonApprCertiFile;

  @NonNull
  public final NoSwipeListView listviewApprCerti;

  /**
   * A nested binding rather than a raw view, so the navigation layout's own children are reached
   * through this object.
   */
  @NonNull
  public final BgNavigationBinding navigationApprCerti;

  @NonNull
  public final ScrollView scrollviewApprCerti;

  @NonNull
  public final TextView textViewApprCertiApplyCode;

  @NonNull
  public final TextView textViewApprCertiApplyRemark;

  @NonNull
  public final TextView textViewApprCertiApplyStatus;

  @NonNull
  public final TextView textViewApprCertiApplyType;

  @NonNull
  public final TextView textViewApprCertiBillMoney;

  @NonNull
  public final TextView textViewApprCertiBillNum;

  @NonNull
  public final TextView textViewApprCertiLimitDes;

  @NonNull
  public final TextView textViewApprCertiReturnTime;

  @NonNull
  public final TextView textViewApprCertiUnitDetail;

  @NonNull
  public final TextView textViewApprCertiUnitName;

  @NonNull
  public final TextView textViewApprCertiVehiNum;

  /**
   * Private: instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityApprcertiBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonApprCertiApproveHistory, @NonNull Button buttonApprCertiFile,
      @NonNull NoSwipeListView listviewApprCerti, @NonNull BgNavigationBinding navigationApprCerti,
      @NonNull ScrollView scrollviewApprCerti, @NonNull TextView textViewApprCertiApplyCode,
      @NonNull TextView textViewApprCertiApplyRemark,
      @NonNull TextView textViewApprCertiApplyStatus, @NonNull TextView textViewApprCertiApplyType,
      @NonNull TextView textViewApprCertiBillMoney, @NonNull TextView textViewApprCertiBillNum,
      @NonNull TextView textViewApprCertiLimitDes, @NonNull TextView textViewApprCertiReturnTime,
      @NonNull TextView textViewApprCertiUnitDetail, @NonNull TextView textViewApprCertiUnitName,
      @NonNull TextView textViewApprCertiVehiNum) {
    this.rootView = rootView;
    this.buttonApprCertiApproveHistory = buttonApprCertiApproveHistory;
    this.buttonApprCertiFile = buttonApprCertiFile;
    this.listviewApprCerti = listviewApprCerti;
    this.navigationApprCerti = navigationApprCerti;
    this.scrollviewApprCerti = scrollviewApprCerti;
    this.textViewApprCertiApplyCode = textViewApprCertiApplyCode;
    this.textViewApprCertiApplyRemark = textViewApprCertiApplyRemark;
    this.textViewApprCertiApplyStatus = textViewApprCertiApplyStatus;
    this.textViewApprCertiApplyType = textViewApprCertiApplyType;
    this.textViewApprCertiBillMoney = textViewApprCertiBillMoney;
    this.textViewApprCertiBillNum = textViewApprCertiBillNum;
    this.textViewApprCertiLimitDes = textViewApprCertiLimitDes;
    this.textViewApprCertiReturnTime = textViewApprCertiReturnTime;
    this.textViewApprCertiUnitDetail = textViewApprCertiUnitDetail;
    this.textViewApprCertiUnitName = textViewApprCertiUnitName;
    this.textViewApprCertiVehiNum = textViewApprCertiVehiNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprcertiBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree: with no parent, the root element's layout attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprcertiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_apprcerti, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly and a null parent throws NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing the exception is thrown while
    // the inflated root stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityApprcertiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block at once and skips every later lookup. id still holds
    // the id just searched, so the code after the block reports exactly that view. Example: if
    // listview_apprCerti is absent, both buttons are found, id becomes R.id.listview_apprCerti,
    // and the lookup yields null. The message then names listview_apprCerti, and the navigation
    // and text views are never searched.
    missingId: {
      id = R.id.button_apprCerti_approveHistory;
      // findChildViewById searches the children of rootView and their subtrees, and returns null
      // instead of throwing when no view carries this id.
      Button buttonApprCertiApproveHistory = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprCertiApproveHistory == null) {
        break missingId;
      }

      id = R.id.button_apprCerti_file;
      Button buttonApprCertiFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprCertiFile == null) {
        break missingId;
      }

      id = R.id.listview_apprCerti;
      NoSwipeListView listviewApprCerti = ViewBindings.findChildViewById(rootView, id);
      if (listviewApprCerti == null) {
        break missingId;
      }

      id = R.id.navigation_apprCerti;
      // Kept as a plain View because it is handed on to BgNavigationBinding.bind rather than
      // stored; the null check has to come first so that bind never receives null.
      View navigationApprCerti = ViewBindings.findChildViewById(rootView, id);
      if (navigationApprCerti == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind is not caught here and leaves this method
      // unchanged.
      BgNavigationBinding binding_navigationApprCerti = BgNavigationBinding.bind(navigationApprCerti);

      id = R.id.scrollview_apprCerti;
      ScrollView scrollviewApprCerti = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewApprCerti == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_applyCode;
      TextView textViewApprCertiApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_applyRemark;
      TextView textViewApprCertiApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_applyStatus;
      TextView textViewApprCertiApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_applyType;
      TextView textViewApprCertiApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiApplyType == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_billMoney;
      TextView textViewApprCertiBillMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiBillMoney == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_billNum;
      TextView textViewApprCertiBillNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiBillNum == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_limitDes;
      TextView textViewApprCertiLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiLimitDes == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_returnTime;
      TextView textViewApprCertiReturnTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiReturnTime == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_unitDetail;
      TextView textViewApprCertiUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_unitName;
      TextView textViewApprCertiUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiUnitName == null) {
        break missingId;
      }

      id = R.id.textView_apprCerti_vehiNum;
      TextView textViewApprCertiVehiNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewApprCertiVehiNum == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup succeeds, so a root of another
      // type fails with ClassCastException rather than with the missing-view message.
      return new ActivityApprcertiBinding((LinearLayout) rootView, buttonApprCertiApproveHistory,
          buttonApprCertiFile, listviewApprCerti, binding_navigationApprCerti, scrollviewApprCerti,
          textViewApprCertiApplyCode, textViewApprCertiApplyRemark, textViewApprCertiApplyStatus,
          textViewApprCertiApplyType, textViewApprCertiBillMoney, textViewApprCertiBillNum,
          textViewApprCertiLimitDes, textViewApprCertiReturnTime, textViewApprCertiUnitDetail,
          textViewApprCertiUnitName, textViewApprCertiVehiNum);
    }
    // Turns the numeric id into the "package:type/entry" form, e.g.
    // "cn.melleria.app.pkb:id/listview_apprCerti", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, since the block ends in a return; neither bind nor inflate
    // then yields a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

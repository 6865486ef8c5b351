/*
 * Binds the activity_moveapplydetail layout, a LinearLayout root, to sixteen child views: three
 * buttons, a NoSwipeListView, a ScrollView, ten text views, and an included navigation bar held as
 * a nested BgNavigationBinding. inflate builds the tree and passes it to bind. bind looks up each
 * id in the order the fields are declared and binds the included bar as soon as its root is found.
 * It then either builds the binding with all sixteen or throws, naming the first id that was
 * missing. Callers reach the bar's own views through the nested binding rather than through a
 * plain View.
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

public final class ActivityMoveapplydetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMoveApplyDetailAddVehi;

  @NonNull
  public final Button buttonMoveApplyDetailApproveHis;

  @NonNull
  public final Button buttonMoveApplyDetailCheckFile;

  /**
   * The view found under listview_moveApplyDetail must be a NoSwipeListView, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final NoSwipeListView listviewMoveApplyDetail;

  /**
   * Holds a binding, not a view. bind looks up the include's root by navigation_moveApplyDetail
   * and hands it to BgNavigationBinding.bind, so the bar's children are reached through this
   * field.
   */
  @NonNull
  public final BgNavigationBinding navigationMoveApplyDetail;

  @NonNull
  public final ScrollView scrollviewMoveApplyDetail;

  @NonNull
  public final TextView textViewMoveApplyDetailApplyCode;

  @NonNull
  public final TextView textViewMoveApplyDetailApplyStatus;

  @NonNull
  public final TextView textViewMoveApplyDetailApplyType;

  @NonNull
  public final TextView textViewMoveApplyDetailCurrentWareh;

  @NonNull
  public final TextView textViewMoveApplyDetailLimitDes;

  @NonNull
  public final TextView textViewMoveApplyDetailObjectiveWareh;

  @NonNull
  public final TextView textViewMoveApplyDetailPurpose;

  @NonNull
  public final TextView textViewMoveApplyDetailUnitDetail;

  @NonNull
  public final TextView textViewMoveApplyDetailUnitName;

  @NonNull
  public final TextView textViewMoveApplyDetailVehiNumber;

  /**
   * The constructor is private, so instances come only from bind, which supplies every argument
   * non-null after its lookups. The parameter order must match the argument order in the return
   * statement of bind, because several parameters share a type and a swap would still compile.
   */
  private ActivityMoveapplydetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonMoveApplyDetailAddVehi,
      @NonNull Button buttonMoveApplyDetailApproveHis,
      @NonNull Button buttonMoveApplyDetailCheckFile, @NonNull NoSwipeListView listviewMoveApplyDetail,
      @NonNull BgNavigationBinding navigationMoveApplyDetail,
      @NonNull ScrollView scrollviewMoveApplyDetail,
      @NonNull TextView textViewMoveApplyDetailApplyCode,
      @NonNull TextView textViewMoveApplyDetailApplyStatus,
      @NonNull TextView textViewMoveApplyDetailApplyType,
      @NonNull TextView textViewMoveApplyDetailCurrentWareh,
      @NonNull TextView textViewMoveApplyDetailLimitDes,
      @NonNull TextView textViewMoveApplyDetailObjectiveWareh,
      @NonNull TextView textViewMoveApplyDetailPurpose,
      @NonNull TextView textViewMoveApplyDetailUnitDetail,
      @NonNull TextView textViewMoveApplyDetailUnitName,
      @NonNull TextView textViewMoveApplyDetailVehiNumber) {
    this.rootView = rootView;
    this.buttonMoveApplyDetailAddVehi = buttonMoveApplyDetailAddVehi;
    this.buttonMoveApplyDetailApproveHis = buttonMoveApplyDetailApproveHis;
    this.buttonMoveApplyDetailCheckFile = buttonMoveApplyDetailCheckFile;
    this.listviewMoveApplyDetail = listviewMoveApplyDetail;
    this.navigationMoveApplyDetail = navigationMoveApplyDetail;
    this.scrollviewMoveApplyDetail = scrollviewMoveApplyDetail;
    this.textViewMoveApplyDetailApplyCode = textViewMoveApplyDetailApplyCode;
    this.textViewMoveApplyDetailApplyStatus = textViewMoveApplyDetailApplyStatus;
    this.textViewMoveApplyDetailApplyType = textViewMoveApplyDetailApplyType;
    this.textViewMoveApplyDetailCurrentWareh = textViewMoveApplyDetailCurrentWareh;
    this.textViewMoveApplyDetailLimitDes = textViewMoveApplyDetailLimitDes;
    this.textViewMoveApplyDetailObjectiveWareh = textViewMoveApplyDetailObjectiveWareh;
    this.textViewMoveApplyDetailPurpose = textViewMoveApplyDetailPurpose;
    this.textViewMoveApplyDetailUnitDetail = textViewMoveApplyDetailUnitDetail;
    this.textViewMoveApplyDetailUnitName = textViewMoveApplyDetailUnitName;
    this.textViewMoveApplyDetailVehiNumber = textViewMoveApplyDetailVehiNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoveapplydetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoveapplydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is handled below. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_moveapplydetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoveapplydetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field declaration order, and the first one that returns null stops the
      // rest. For example, if both the add button and the list are missing, the error names
      // button_moveApplyDetail_addVehi.
      id = R.id.button_moveApplyDetail_addVehi;
      Button buttonMoveApplyDetailAddVehi = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoveApplyDetailAddVehi == null) {
        break missingId;
      }

      id = R.id.button_moveApplyDetail_approveHis;
      Button buttonMoveApplyDetailApproveHis = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoveApplyDetailApproveHis == null) {
        break missingId;
      }

      id = R.id.button_moveApplyDetail_checkFile;
      Button buttonMoveApplyDetailCheckFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoveApplyDetailCheckFile == null) {
        break missingId;
      }

      id = R.id.listview_moveApplyDetail;
      NoSwipeListView listviewMoveApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (listviewMoveApplyDetail == null) {
        break missingId;
      }

      id = R.id.navigation_moveApplyDetail;
      // Fetched as a plain View because this id marks the root of an included layout, which is
      // bound separately just below.
      View navigationMoveApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationMoveApplyDetail == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure raised by the nested bind surfaces
      // before a later missing id in this layout could be reported.
      BgNavigationBinding binding_navigationMoveApplyDetail =
          BgNavigationBinding.bind(navigationMoveApplyDetail);

      // Each assignment to id comes before its lookup, so a break at any point leaves id holding
      // the view that was absent.
      id = R.id.scrollview_moveApplyDetail;
      ScrollView scrollviewMoveApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewMoveApplyDetail == null) {
        break missingId;
      }

      id = R.id.textView_moveApplyDetail_applyCode;
      TextView textViewMoveApplyDetailApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyDetailApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_moveApplyDetail_applyStatus;
      TextView textViewMoveApplyDetailApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyDetailApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_moveApplyDetail_applyType;
      TextView textViewMoveApplyDetailApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyDetailApplyType == null) {
        break missingId;
      }

      id = R.id.textView_moveApplyDetail_currentWareh;
      TextView textViewMoveApplyDetailCurrentWareh = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyDetailCurrentWareh == null) {
        break missingId;
      }

      id = R.id.textView_moveApplyDetail_limitDes;
      TextView textViewMoveApplyDetailLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyDetailLimitDes == null) {
        break missingId;
      }

      id = R.id.textView_moveApplyDetail_objectiveWareh;
      TextView textViewMoveApplyDetailObjectiveWareh = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyDetailObjectiveWareh == null) {
        break missingId;
      }

      id = R.id.textView_moveApplyDetail_purpose;
      TextView textViewMoveApplyDetailPurpose = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyDetailPurpose == null) {
        break missingId;
      }

      id = R.id.textView_moveApplyDetail_unitDetail;
      TextView textViewMoveApplyDetailUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyDetailUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_moveApplyDetail_unitName;
      TextView textViewMoveApplyDetailUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyDetailUnitName == null) {
        break missingId;
      }

      id = R.id.textView_moveApplyDetail_vehiNumber;
      TextView textViewMoveApplyDetailVehiNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewMoveApplyDetailVehiNumber == null) {
        break missingId;
      }

      // Reached only once all sixteen lookups succeeded and the include was bound. The cast needs
      // the layout root to be a LinearLayout.
      return new ActivityMoveapplydetailBinding((LinearLayout) rootView,
          buttonMoveApplyDetailAddVehi, buttonMoveApplyDetailApproveHis,
          buttonMoveApplyDetailCheckFile, listviewMoveApplyDetail, binding_navigationMoveApplyDetail,
          scrollviewMoveApplyDetail, textViewMoveApplyDetailApplyCode,
          textViewMoveApplyDetailApplyStatus, textViewMoveApplyDetailApplyType,
          textViewMoveApplyDetailCurrentWareh, textViewMoveApplyDetailLimitDes,
          textViewMoveApplyDetailObjectiveWareh, textViewMoveApplyDetailPurpose,
          textViewMoveApplyDetailUnitDetail, textViewMoveApplyDetailUnitName,
          textViewMoveApplyDetailVehiNumber);
    }
    // The message gives the full name, for example
    // cn.melleria.app.pkb:id/textView_moveApplyDetail_purpose.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, with the resource name appended to a fixed
    // prefix. getResourceName gets the id of the lookup that failed, because id is reassigned just
    // before each lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

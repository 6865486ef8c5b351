/*
 * Binds the views of the activity_returncertapplydetail layout to typed fields, so callers reach
 * them without doing their own lookups. Either inflate overload inflates the layout and hands its
 * root to bind. bind finds each required child by id in a fixed order and wraps the included
 * navigation layout in a BgNavigationBinding. It then passes every result to the private
 * constructor. A binding exists only after all fourteen lookups succeed; the first lookup that
 * fails ends bind with a NullPointerException naming that id. Every field is final and set once,
 * so a binding keeps pointing at the same view instances for its whole life.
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
 * Holds the root LinearLayout and fourteen child references. Instances come only from bind, which
 * returns only after every lookup has given a non-null view, so no field of a returned binding is
 * null.
 */
public final class ActivityReturncertapplydetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as the plain View that the interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReturnCertApplyDetailAddVehi;

  @NonNull
  public final Button buttonReturnCertApplyDetailApproveHis;

  @NonNull
  public final Button buttonReturnCertApplyDetailCheckFile;

  /**
   * Typed as NoSwipeListView rather than a plain ListView. If the view with this id is of another
   * class, bind fails with a ClassCastException at the assignment, not with the missing-view
   * error.
   */
  @NonNull
  public final NoSwipeListView listviewReturnCertApplyDetail;

  /**
   * Not a view but the binding of the included navigation layout; the views inside that include
   * are reached through this object's own fields.
   */
  @NonNull
  public final BgNavigationBinding navigationReturnCertApplyDetail;

  @NonNull
  public final ScrollView scrollviewReturnCertApplyDetail;

  @NonNull
  public final TextView textViewReturnCertApplyDetailApplyCode;

  @NonNull
  public final TextView textViewReturnCertApplyDetailApplyRemark;

  @NonNull
  public final TextView textViewReturnCertApplyDetailApplyStatus;

  @NonNull
  public final TextView textViewReturnCertApplyDetailApplyType;

  @NonNull
  public final TextView textViewReturnCertApplyDetailLimitDes;

  @NonNull
  public final TextView textViewReturnCertApplyDetailUnitDetail;

  @NonNull
  public final TextView textViewReturnCertApplyDetailUnitName;

  @NonNull
  public final TextView textViewReturnCertApplyDetailVehiNumber;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ActivityReturncertapplydetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReturnCertApplyDetailAddVehi,
      @NonNull Button buttonReturnCertApplyDetailApproveHis,
      @NonNull Button buttonReturnCertApplyDetailCheckFile,
      @NonNull NoSwipeListView listviewReturnCertApplyDetail,
      @NonNull BgNavigationBinding navigationReturnCertApplyDetail,
      @NonNull ScrollView scrollviewReturnCertApplyDetail,
      @NonNull TextView textViewReturnCertApplyDetailApplyCode,
      @NonNull TextView textViewReturnCertApplyDetailApplyRemark,
      @NonNull TextView textViewReturnCertApplyDetailApplyStatus,
      @NonNull TextView textViewReturnCertApplyDetailApplyType,
      @NonNull TextView textViewReturnCertApplyDetailLimitDes,
      @NonNull TextView textViewReturnCertApplyDetailUnitDetail,
      @NonNull TextView textViewReturnCertApplyDetailUnitName,
      @NonNull TextView textViewReturnCertApplyDetailVehiNumber) {
    this.rootView = rootView;
    this.buttonReturnCertApplyDetailAddVehi = buttonReturnCertApplyDetailAddVehi;
    this.buttonReturnCertApplyDetailApproveHis = buttonReturnCertApplyDetailApproveHis;
    this.buttonReturnCertApplyDetailCheckFile = buttonReturnCertApplyDetailCheckFile;
    this.listviewReturnCertApplyDetail = listviewReturnCertApplyDetail;
    this.navigationReturnCertApplyDetail = navigationReturnCertApplyDetail;
    this.scrollviewReturnCertApplyDetail = scrollviewReturnCertApplyDetail;
    this.textViewReturnCertApplyDetailApplyCode = textViewReturnCertApplyDetailApplyCode;
    this.textViewReturnCertApplyDetailApplyRemark = textViewReturnCertApplyDetailApplyRemark;
    this.textViewReturnCertApplyDetailApplyStatus = textViewReturnCertApplyDetailApplyStatus;
    this.textViewReturnCertApplyDetailApplyType = textViewReturnCertApplyDetailApplyType;
    this.textViewReturnCertApplyDetailLimitDes = textViewReturnCertApplyDetailLimitDes;
    this.textViewReturnCertApplyDetailUnitDetail = textViewReturnCertApplyDetailUnitDetail;
    this.textViewReturnCertApplyDetailUnitName = textViewReturnCertApplyDetailUnitName;
    this.textViewReturnCertApplyDetailVehiNumber = textViewReturnCertApplyDetailVehiNumber;
  }

  /**
   * Returns the root that bind received, the same instance on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout params are not
   * resolved against any container and the view is attached nowhere.
   */
  @NonNull
  public static ActivityReturncertapplydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturncertapplydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. The parent still
    // supplies layout params during inflation, while the add itself is done by hand just below.
    View root = inflater.inflate(R.layout.activity_returncertapplydetail, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout. Each id is looked up beneath it, and it is
   * cast to LinearLayout once all lookups pass.
   */
  @NonNull
  public static ActivityReturncertapplydetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one. For example, if both the add-vehicle button and the list are missing, the add-vehicle
      // button id is reported.
      id = R.id.button_returnCertApplyDetail_addVehi;
      Button buttonReturnCertApplyDetailAddVehi = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnCertApplyDetailAddVehi == null) {
        break missingId;
      }

      id = R.id.button_returnCertApplyDetail_approveHis;
      Button buttonReturnCertApplyDetailApproveHis = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnCertApplyDetailApproveHis == null) {
        break missingId;
      }

      id = R.id.button_returnCertApplyDetail_checkFile;
      Button buttonReturnCertApplyDetailCheckFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonReturnCertApplyDetailCheckFile == null) {
        break missingId;
      }

      id = R.id.listview_returnCertApplyDetail;
      NoSwipeListView listviewReturnCertApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (listviewReturnCertApplyDetail == null) {
        break missingId;
      }

      id = R.id.navigation_returnCertApplyDetail;
      View navigationReturnCertApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationReturnCertApplyDetail == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to BgNavigationBinding.bind to reach the
      // views inside it. This happens before the scroll view lookup.
      BgNavigationBinding binding_navigationReturnCertApplyDetail = BgNavigationBinding.bind(navigationReturnCertApplyDetail);

      id = R.id.scrollview_returnCertApplyDetail;
      ScrollView scrollviewReturnCertApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewReturnCertApplyDetail == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApplyDetail_applyCode;
      TextView textViewReturnCertApplyDetailApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyDetailApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApplyDetail_applyRemark;
      TextView textViewReturnCertApplyDetailApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyDetailApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApplyDetail_applyStatus;
      TextView textViewReturnCertApplyDetailApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyDetailApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApplyDetail_applyType;
      TextView textViewReturnCertApplyDetailApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyDetailApplyType == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApplyDetail_limitDes;
      TextView textViewReturnCertApplyDetailLimitDes = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyDetailLimitDes == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApplyDetail_unitDetail;
      TextView textViewReturnCertApplyDetailUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyDetailUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApplyDetail_unitName;
      TextView textViewReturnCertApplyDetailUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyDetailUnitName == null) {
        break missingId;
      }

      id = R.id.textView_returnCertApplyDetail_vehiNumber;
      TextView textViewReturnCertApplyDetailVehiNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewReturnCertApplyDetailVehiNumber == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast assumes the layout's
      // root is a LinearLayout; any other root type fails here with a ClassCastException.
      return new ActivityReturncertapplydetailBinding((LinearLayout) rootView,
          buttonReturnCertApplyDetailAddVehi, buttonReturnCertApplyDetailApproveHis,
          buttonReturnCertApplyDetailCheckFile, listviewReturnCertApplyDetail,
          binding_navigationReturnCertApplyDetail, scrollviewReturnCertApplyDetail,
          textViewReturnCertApplyDetailApplyCode, textViewReturnCertApplyDetailApplyRemark,
          textViewReturnCertApplyDetailApplyStatus, textViewReturnCertApplyDetailApplyType,
          textViewReturnCertApplyDetailLimitDes, textViewReturnCertApplyDetailUnitDetail,
          textViewReturnCertApplyDetailUnitName, textViewReturnCertApplyDetailVehiNumber);
    }
    // Reached only through a break, so id still holds the value set just before the failed lookup.
    // getResourceName turns it into a readable "package:id/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

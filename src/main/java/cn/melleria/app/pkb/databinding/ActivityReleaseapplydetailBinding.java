/*
 * Gives typed access to the activity_releaseapplydetail layout: three buttons, a NoSwipeListView,
 * a scroll view, six text views and an included navigation bar, held as final public fields over a
 * LinearLayout root. inflate creates the tree from the layout resource, can add it to a parent,
 * and then hands it to bind. bind looks up the twelve children one by one in a fixed order and
 * builds the instance only when every lookup succeeds. The first absent child ends the walk and is
 * reported by resource name in a NullPointerException, so callers either get every field non-null
 * or get no binding at all.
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

public final class ActivityReleaseapplydetailBinding implements ViewBinding {
  /**
   * Kept private and apart from the public fields so that getRoot can return the concrete
   * LinearLayout type; bind casts the root it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonReleaseApplyDetailAddVehi;

  @NonNull
  public final Button buttonReleaseApplyDetailApproveHis;

  @NonNull
  public final Button buttonReleaseApplyDetailCheckFile;

  @NonNull
  public final NoSwipeListView listviewReleaseApplyDetail;

  /**
   * Holds a binding for the included navigation layout rather than the raw view; bind builds it
   * from the view found under navigation_releaseApplyDetail.
   */
  @NonNull
  public final BgNavigationBinding navigationReleaseApplyDetail;

  @NonNull
  public final ScrollView scrollviewReleaseApplyDetail;

  @NonNull
  public final TextView textViewReleaseApplyDetailApplyCode;

  @NonNull
  public final TextView textViewReleaseApplyDetailApplyStatus;

  @NonNull
  public final TextView textViewReleaseApplyDetailApplyType;

  @NonNull
  public final TextView textViewReleaseApplyDetailUnitDetail;

  @NonNull
  public final TextView textViewReleaseApplyDetailUnitName;

  @NonNull
  public final TextView textViewReleaseApplyDetailVehiNumber;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ActivityReleaseapplydetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonReleaseApplyDetailAddVehi,
      @NonNull Button buttonReleaseApplyDetailApproveHis,
      @NonNull Button buttonReleaseApplyDetailCheckFile,
      @NonNull NoSwipeListView listviewReleaseApplyDetail,
      @NonNull BgNavigationBinding navigationReleaseApplyDetail,
      @NonNull ScrollView scrollviewReleaseApplyDetail,
      @NonNull TextView textViewReleaseApplyDetailApplyCode,
      @NonNull TextView textViewReleaseApplyDetailApplyStatus,
      @NonNull TextView textViewReleaseApplyDetailApplyType,
      @NonNull TextView textViewReleaseApplyDetailUnitDetail,
      @NonNull TextView textViewReleaseApplyDetailUnitName,
      @NonNull TextView textViewReleaseApplyDetailVehiNumber) {
    this.rootView = rootView;
    this.buttonReleaseApplyDetailAddVehi = buttonReleaseApplyDetailAddVehi;
    this.buttonReleaseApplyDetailApproveHis = buttonReleaseApplyDetailApproveHis;
    this.buttonReleaseApplyDetailCheckFile = buttonReleaseApplyDetailCheckFile;
    this.listviewReleaseApplyDetail = listviewReleaseApplyDetail;
    this.navigationReleaseApplyDetail = navigationReleaseApplyDetail;
    this.scrollviewReleaseApplyDetail = scrollviewReleaseApplyDetail;
    this.textViewReleaseApplyDetailApplyCode = textViewReleaseApplyDetailApplyCode;
    this.textViewReleaseApplyDetailApplyStatus = textViewReleaseApplyDetailApplyStatus;
    this.textViewReleaseApplyDetailApplyType = textViewReleaseApplyDetailApplyType;
    this.textViewReleaseApplyDetailUnitDetail = textViewReleaseApplyDetailUnitDetail;
    this.textViewReleaseApplyDetailUnitName = textViewReleaseApplyDetailUnitName;
    this.textViewReleaseApplyDetailVehiNumber = textViewReleaseApplyDetailVehiNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseapplydetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no layout params from a parent and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseapplydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so parent here only supplies layout
    // params; the addView below attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_releaseapplydetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseapplydetailBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump past the return to the shared error path,
    // and id is set before each lookup so it always names the child being searched for.
    missingId: {
      // Lookups run in field declaration order, so if both the addVehi and checkFile buttons are
      // absent, the error reports addVehi.
      id = R.id.button_releaseApplyDetail_addVehi;
      Button buttonReleaseApplyDetailAddVehi = ViewBindings.findChildViewById(rootView, id);
      if (buttonReleaseApplyDetailAddVehi == null) {
        break missingId;
      }

      id = R.id.button_releaseApplyDetail_approveHis;
      Button buttonReleaseApplyDetailApproveHis = ViewBindings.findChildViewById(rootView, id);
      if (buttonReleaseApplyDetailApproveHis == null) {
        break missingId;
      }

      id = R.id.button_releaseApplyDetail_checkFile;
      Button buttonReleaseApplyDetailCheckFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonReleaseApplyDetailCheckFile == null) {
        break missingId;
      }

      id = R.id.listview_releaseApplyDetail;
      NoSwipeListView listviewReleaseApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (listviewReleaseApplyDetail == null) {
        break missingId;
      }

      id = R.id.navigation_releaseApplyDetail;
      // Found as a plain View because it is stored wrapped in a BgNavigationBinding rather than as
      // a widget; the wrapper is built only after the null check, so a missing include is reported
      // under this id.
      View navigationReleaseApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationReleaseApplyDetail == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationReleaseApplyDetail = BgNavigationBinding.bind(navigationReleaseApplyDetail);

      id = R.id.scrollview_releaseApplyDetail;
      ScrollView scrollviewReleaseApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewReleaseApplyDetail == null) {
        break missingId;
      }

      id = R.id.textView_releaseApplyDetail_applyCode;
      TextView textViewReleaseApplyDetailApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyDetailApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_releaseApplyDetail_applyStatus;
      TextView textViewReleaseApplyDetailApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyDetailApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_releaseApplyDetail_applyType;
      TextView textViewReleaseApplyDetailApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyDetailApplyType == null) {
        break missingId;
      }

      id = R.id.textView_releaseApplyDetail_unitDetail;
      TextView textViewReleaseApplyDetailUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyDetailUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_releaseApplyDetail_unitName;
      TextView textViewReleaseApplyDetailUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyDetailUnitName == null) {
        break missingId;
      }

      id = R.id.textView_releaseApplyDetail_vehiNumber;
      TextView textViewReleaseApplyDetailVehiNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewReleaseApplyDetailVehiNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException here, even after all twelve lookups have succeeded.
      return new ActivityReleaseapplydetailBinding((LinearLayout) rootView,
          buttonReleaseApplyDetailAddVehi, buttonReleaseApplyDetailApproveHis,
          buttonReleaseApplyDetailCheckFile, listviewReleaseApplyDetail,
          binding_navigationReleaseApplyDetail, scrollviewReleaseApplyDetail,
          textViewReleaseApplyDetailApplyCode, textViewReleaseApplyDetailApplyStatus,
          textViewReleaseApplyDetailApplyType, textViewReleaseApplyDetailUnitDetail,
          textViewReleaseApplyDetailUnitName, textViewReleaseApplyDetailVehiNumber);
    }
    // Reached only through a break; getResourceName turns the int id into the package:type/entry
    // form, e.g. cn.melleria.app.pkb:id/textView_releaseApplyDetail_unitName when that view was
    // the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

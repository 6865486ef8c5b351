/*
 * Holds typed references to the views of the activity_certiapplydetail layout, so callers avoid
 * repeated ID lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * looks up thirteen child views by ID in a fixed order, wraps the navigation include in its own
 * BgNavigationBinding, and passes everything to the private constructor. Every field is final and
 * set once, so an instance always reflects one view tree. A layout missing any required ID makes
 * bind throw instead of returning a partial binding.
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
 * Instances come only from bind, since the constructor is private; keep one per inflated tree and
 * read the public fields rather than calling findViewById again.
 */
public final class ActivityCertiapplydetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same LinearLayout that bind
   * received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCertiApplyDetailAddVehi;

  @NonNull
  public final Button buttonCertiApplyDetailApproveHis;

  @NonNull
  public final Button buttonCertiApplyDetailCheckFile;

  @NonNull
  public final NoSwipeListView listviewCertiApplyDetail;

  /**
   * Nested binding for the navigation include; its own fields reach the views inside that included
   * layout.
   */
  @NonNull
  public final BgNavigationBinding navigationCertiApplyDetail;

  @NonNull
  public final ScrollView scrollviewCertiApplyDetail;

  @NonNull
  public final TextView textViewCertiApplyDetailApplyCode;

  @NonNull
  public final TextView textViewCertiApplyDetailApplyRemark;

  @NonNull
  public final TextView textViewCertiApplyDetailApplyStatus;

  @NonNull
  public final TextView textViewCertiApplyDetailApplyType;

  @NonNull
  public final TextView textViewCertiApplyDetailUnitDetail;

  @NonNull
  public final TextView textViewCertiApplyDetailUnitName;

  @NonNull
  public final TextView textViewCertiApplyDetailVehiNumber;

  private ActivityCertiapplydetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonCertiApplyDetailAddVehi,
      @NonNull Button buttonCertiApplyDetailApproveHis,
      @NonNull Button buttonCertiApplyDetailCheckFile,
      @NonNull NoSwipeListView listviewCertiApplyDetail,
      @NonNull BgNavigationBinding navigationCertiApplyDetail,
      @NonNull ScrollView scrollviewCertiApplyDetail,
      @NonNull TextView textViewCertiApplyDetailApplyCode,
      @NonNull TextView textViewCertiApplyDetailApplyRemark,
      @NonNull TextView textViewCertiApplyDetailApplyStatus,
      @NonNull TextView textViewCertiApplyDetailApplyType,
      @NonNull TextView textViewCertiApplyDetailUnitDetail,
      @NonNull TextView textViewCertiApplyDetailUnitName,
      @NonNull TextView textViewCertiApplyDetailVehiNumber) {
    this.rootView = rootView;
    this.buttonCertiApplyDetailAddVehi = buttonCertiApplyDetailAddVehi;
    this.buttonCertiApplyDetailApproveHis = buttonCertiApplyDetailApproveHis;
    this.buttonCertiApplyDetailCheckFile = buttonCertiApplyDetailCheckFile;
    this.listviewCertiApplyDetail = listviewCertiApplyDetail;
    this.navigationCertiApplyDetail = navigationCertiApplyDetail;
    this.scrollviewCertiApplyDetail = scrollviewCertiApplyDetail;
    this.textViewCertiApplyDetailApplyCode = textViewCertiApplyDetailApplyCode;
    this.textViewCertiApplyDetailApplyRemark = textViewCertiApplyDetailApplyRemark;
    this.textViewCertiApplyDetailApplyStatus = textViewCertiApplyDetailApplyStatus;
    this.textViewCertiApplyDetailApplyType = textViewCertiApplyDetailApplyType;
    this.textViewCertiApplyDetailUnitDetail = textViewCertiApplyDetailUnitDetail;
    this.textViewCertiApplyDetailUnitName = textViewCertiApplyDetailUnitName;
    this.textViewCertiApplyDetailVehiNumber = textViewCertiApplyDetailVehiNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attach, so the returned root
   * has no parent and the caller must place it, for instance with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityCertiapplydetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertiapplydetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is left false here, so the inflater can build
    // layout params for the root from the parent; attaching is done explicitly below instead.
    View root = inflater.inflate(R.layout.activity_certiapplydetail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's IDs, for example a root inflated elsewhere;
   * a root that is not a LinearLayout fails with ClassCastException at the constructor call even
   * if every child is found.
   */
  @NonNull
  public static ActivityCertiapplydetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.button_certiApplyDetail_addVehi;
      // id is assigned before each lookup so that, when a lookup returns null, the break leaves
      // the ID of exactly that view for the error message; later views are not checked, so only
      // the first missing one is reported.
      Button buttonCertiApplyDetailAddVehi = ViewBindings.findChildViewById(rootView, id);
      if (buttonCertiApplyDetailAddVehi == null) {
        break missingId;
      }

      id = R.id.button_certiApplyDetail_approveHis;
      Button buttonCertiApplyDetailApproveHis = ViewBindings.findChildViewById(rootView, id);
      if (buttonCertiApplyDetailApproveHis == null) {
        break missingId;
      }

      id = R.id.button_certiApplyDetail_checkFile;
      Button buttonCertiApplyDetailCheckFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonCertiApplyDetailCheckFile == null) {
        break missingId;
      }

      id = R.id.listview_certiApplyDetail;
      NoSwipeListView listviewCertiApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (listviewCertiApplyDetail == null) {
        break missingId;
      }

      id = R.id.navigation_certiApplyDetail;
      // Found as a plain View because it is the root of an included layout; the next step wraps
      // it.
      View navigationCertiApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationCertiApplyDetail == null) {
        break missingId;
      }
      // The include is bound only after the null check, so BgNavigationBinding.bind never receives
      // null.
      BgNavigationBinding binding_navigationCertiApplyDetail = BgNavigationBinding.bind(navigationCertiApplyDetail);

      id = R.id.scrollview_certiApplyDetail;
      ScrollView scrollviewCertiApplyDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewCertiApplyDetail == null) {
        break missingId;
      }

      id = R.id.textView_certiApplyDetail_applyCode;
      TextView textViewCertiApplyDetailApplyCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertiApplyDetailApplyCode == null) {
        break missingId;
      }

      id = R.id.textView_certiApplyDetail_applyRemark;
      TextView textViewCertiApplyDetailApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertiApplyDetailApplyRemark == null) {
        break missingId;
      }

      id = R.id.textView_certiApplyDetail_applyStatus;
      TextView textViewCertiApplyDetailApplyStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertiApplyDetailApplyStatus == null) {
        break missingId;
      }

      id = R.id.textView_certiApplyDetail_applyType;
      TextView textViewCertiApplyDetailApplyType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertiApplyDetailApplyType == null) {
        break missingId;
      }

      id = R.id.textView_certiApplyDetail_unitDetail;
      TextView textViewCertiApplyDetailUnitDetail = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertiApplyDetailUnitDetail == null) {
        break missingId;
      }

      id = R.id.textView_certiApplyDetail_unitName;
      TextView textViewCertiApplyDetailUnitName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertiApplyDetailUnitName == null) {
        break missingId;
      }

      id = R.id.textView_certiApplyDetail_vehiNumber;
      TextView textViewCertiApplyDetailVehiNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertiApplyDetailVehiNumber == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ActivityCertiapplydetailBinding((LinearLayout) rootView,
          buttonCertiApplyDetailAddVehi, buttonCertiApplyDetailApproveHis,
          buttonCertiApplyDetailCheckFile, listviewCertiApplyDetail,
          binding_navigationCertiApplyDetail, scrollviewCertiApplyDetail,
          textViewCertiApplyDetailApplyCode, textViewCertiApplyDetailApplyRemark,
          textViewCertiApplyDetailApplyStatus, textViewCertiApplyDetailApplyType,
          textViewCertiApplyDetailUnitDetail, textViewCertiApplyDetailUnitName,
          textViewCertiApplyDetailVehiNumber);
    }
    // getResourceName turns the numeric ID into its readable "package:type/entry" name, so a
    // layout lacking textView_certiApplyDetail_unitName yields a message ending in
    // "id/textView_certiApplyDetail_unitName"; an ID with no name makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

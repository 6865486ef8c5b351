/*
 * Gathers the views of one inflated screen layout into typed final fields, so callers reach them
 * without repeated id lookups. A caller either calls inflate, which builds the view tree and
 * passes it to bind, or hands an existing tree straight to bind. bind looks up each required child
 * by id and wraps each included sub-layout in that layout's own binding object. It then either
 * returns a fully populated instance or throws with the name of the first id it could not find.
 * All fields are set once in the private constructor, so an instance keeps pointing at the tree it
 * was built from.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * A view binding to represent the file
 * R.layout#activity_site_inspection_vehiclefeedback
 */
@SuppressWarnings("all")
public final class ActivitySiteInspectionVehiclefeedbackBinding implements ViewBinding {
  /**
   * Outermost view of the bound tree, reachable only through getRoot; bind casts the view it
   * receives to LinearLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootVehicleFeedback;

  @NonNull
  public final RelativeLayout buttonVehicleFeedbackAbnormal;

  @NonNull
  public final TextView buttonVehicleFeedbackAbnormalStatus;

  @NonNull
  public final RelativeLayout buttonVehicleFeedbackNormal;

  @NonNull
  public final EditText editTextVehicleFeedbackRemark;

  /**
   * Holds a nested binding, not a view; the header's child views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ItemDailychecklibVehiclelistBinding headerViewVehicleFeedback;

  @NonNull
  public final ImageButton ibCertificate;

  @NonNull
  public final ImageButton ibKey;

  @NonNull
  public final ImageView imageViewVehicleFeedbackAbnormal;

  @NonNull
  public final ImageView imageViewVehicleFeedbackNormal;

  @NonNull
  public final ImageButton ivVin;

  /**
   * llCertificate, llKey and llVin are each looked up on their own, apart from the ImageButtons
   * with matching suffixes; bind does not check that any layout contains its button.
   */
  @NonNull
  public final LinearLayout llCertificate;

  @NonNull
  public final LinearLayout llKey;

  @NonNull
  public final LinearLayout llVin;

  /**
   * Nested binding for an included navigation layout, built in bind from the view found under its
   * id.
   */
  @NonNull
  public final BgNavigationBinding navigationVehicleFeedback;

  @NonNull
  public final LinearLayout rootVehicleFeedbackImgs;

  @NonNull
  public final ScrollView scrollviewVehicleFeedback;

  @NonNull
  public final TextView textViewVehicleFeedbackWarehAddr;

  /**
   * This and the next six fields each hold a nested binding of a distinct type, each built from
   * one included view that bind finds by id.
   */
  @NonNull
  public final ItemVehiclefeedback1087009Binding viewVehiclefeedbackBgDirectSendTwoNet;

  @NonNull
  public final ItemVehiclefeedback1087002Binding viewVehiclefeedbackBgInLibGallery;

  @NonNull
  public final ItemVehiclefeedback1087005Binding viewVehiclefeedbackBgMarkBreak;

  @NonNull
  public final ItemVehiclefeedback1087001Binding viewVehiclefeedbackBgPrivateMove;

  @NonNull
  public final ItemVehiclefeedback1087003Binding viewVehiclefeedbackBgPrivateSell;

  @NonNull
  public final ItemVehiclefeedback1087007Binding viewVehiclefeedbackBgRiskMove;

  @NonNull
  public final ItemVehiclefeedback1087008Binding viewVehiclefeedbackBgSteal;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null before calling here; each argument is stored as given.
   */
  private ActivitySiteInspectionVehiclefeedbackBinding(@NonNull LinearLayout rootVehicleFeedback,
      @NonNull RelativeLayout buttonVehicleFeedbackAbnormal,
      @NonNull TextView buttonVehicleFeedbackAbnormalStatus,
      @NonNull RelativeLayout buttonVehicleFeedbackNormal,
      @NonNull EditText editTextVehicleFeedbackRemark,
      @NonNull ItemDailychecklibVehiclelistBinding headerViewVehicleFeedback,
      @NonNull ImageButton ibCertificate, @NonNull ImageButton ibKey,
      @NonNull ImageView imageViewVehicleFeedbackAbnormal,
      @NonNull ImageView imageViewVehicleFeedbackNormal, @NonNull ImageButton ivVin,
      @NonNull LinearLayout llCertificate, @NonNull LinearLayout llKey, @NonNull LinearLayout llVin,
      @NonNull BgNavigationBinding navigationVehicleFeedback,
      @NonNull LinearLayout rootVehicleFeedbackImgs, @NonNull ScrollView scrollviewVehicleFeedback,
      @NonNull TextView textViewVehicleFeedbackWarehAddr,
      @NonNull ItemVehiclefeedback1087009Binding viewVehiclefeedbackBgDirectSendTwoNet,
      @NonNull ItemVehiclefeedback1087002Binding viewVehiclefeedbackBgInLibGallery,
      @NonNull ItemVehiclefeedback1087005Binding viewVehiclefeedbackBgMarkBreak,
      @NonNull ItemVehiclefeedback1087001Binding viewVehiclefeedbackBgPrivateMove,
      @NonNull ItemVehiclefeedback1087003Binding viewVehiclefeedbackBgPrivateSell,
      @NonNull ItemVehiclefeedback1087007Binding viewVehiclefeedbackBgRiskMove,
      @NonNull ItemVehiclefeedback1087008Binding viewVehiclefeedbackBgSteal) {
    this.rootVehicleFeedback = rootVehicleFeedback;
    this.buttonVehicleFeedbackAbnormal = buttonVehicleFeedbackAbnormal;
    this.buttonVehicleFeedbackAbnormalStatus = buttonVehicleFeedbackAbnormalStatus;
    this.buttonVehicleFeedbackNormal = buttonVehicleFeedbackNormal;
    this.editTextVehicleFeedbackRemark = editTextVehicleFeedbackRemark;
    this.headerViewVehicleFeedback = headerViewVehicleFeedback;
    this.ibCertificate = ibCertificate;
    this.ibKey = ibKey;
    this.imageViewVehicleFeedbackAbnormal = imageViewVehicleFeedbackAbnormal;
    this.imageViewVehicleFeedbackNormal = imageViewVehicleFeedbackNormal;
    this.ivVin = ivVin;
    this.llCertificate = llCertificate;
    this.llKey = llKey;
    this.llVin = llVin;
    this.navigationVehicleFeedback = navigationVehicleFeedback;
    this.rootVehicleFeedbackImgs = rootVehicleFeedbackImgs;
    this.scrollviewVehicleFeedback = scrollviewVehicleFeedback;
    this.textViewVehicleFeedbackWarehAddr = textViewVehicleFeedbackWarehAddr;
    this.viewVehiclefeedbackBgDirectSendTwoNet = viewVehiclefeedbackBgDirectSendTwoNet;
    this.viewVehiclefeedbackBgInLibGallery = viewVehiclefeedbackBgInLibGallery;
    this.viewVehiclefeedbackBgMarkBreak = viewVehiclefeedbackBgMarkBreak;
    this.viewVehiclefeedbackBgPrivateMove = viewVehiclefeedbackBgPrivateMove;
    this.viewVehiclefeedbackBgPrivateSell = viewVehiclefeedbackBgPrivateSell;
    this.viewVehiclefeedbackBgRiskMove = viewVehiclefeedbackBgRiskMove;
    this.viewVehiclefeedbackBgSteal = viewVehiclefeedbackBgSteal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that was passed to bind, not a copy; through inflate it is the
    // outermost view of the inflated layout.
    return rootVehicleFeedback;
  }

  @NonNull
  public static ActivitySiteInspectionVehiclefeedbackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no container to resolve the root's
    // layout attributes against; the caller must add the root to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteInspectionVehiclefeedbackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and attaching happens below as a separate step, so the parent
    // only supplies layout parameters; this keeps the returned view the inflated layout rather
    // than the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_site_inspection_vehiclefeedback, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySiteInspectionVehiclefeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block, which turns the
    // current id into an error message; the only normal exit from the block is the final return.
    // For example, if ib_key is absent, id still holds R.id.ib_key at the break, so that name ends
    // up in the message.
    missingId: {
      id = R.id.button_vehicleFeedback_abnormal;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when none has the id; the result is cast to the declared type, so a view with this id
      // but a different class throws ClassCastException instead of breaking out.
      RelativeLayout buttonVehicleFeedbackAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackAbnormal == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback_abnormalStatus;
      TextView buttonVehicleFeedbackAbnormalStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackAbnormalStatus == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback_normal;
      RelativeLayout buttonVehicleFeedbackNormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonVehicleFeedbackNormal == null) {
        break missingId;
      }

      id = R.id.editText_vehicleFeedback_remark;
      EditText editTextVehicleFeedbackRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextVehicleFeedbackRemark == null) {
        break missingId;
      }

      id = R.id.headerView_vehicleFeedback;
      // An included layout is looked up as a plain View and then handed to that layout's own bind,
      // which does its own lookups of the included children.
      View headerViewVehicleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (headerViewVehicleFeedback == null) {
        break missingId;
      }
      // The nested binding is built right after the null check, so the lookups that follow run
      // only once this bind call has returned.
      ItemDailychecklibVehiclelistBinding binding_headerViewVehicleFeedback = ItemDailychecklibVehiclelistBinding.bind(headerViewVehicleFeedback);

      id = R.id.ib_certificate;
      ImageButton ibCertificate = ViewBindings.findChildViewById(rootView, id);
      if (ibCertificate == null) {
        break missingId;
      }

      id = R.id.ib_key;
      ImageButton ibKey = ViewBindings.findChildViewById(rootView, id);
      if (ibKey == null) {
        break missingId;
      }

      id = R.id.imageView_vehicleFeedback_abnormal;
      ImageView imageViewVehicleFeedbackAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicleFeedbackAbnormal == null) {
        break missingId;
      }

      id = R.id.imageView_vehicleFeedback_normal;
      ImageView imageViewVehicleFeedbackNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewVehicleFeedbackNormal == null) {
        break missingId;
      }

      id = R.id.iv_vin;
      ImageButton ivVin = ViewBindings.findChildViewById(rootView, id);
      if (ivVin == null) {
        break missingId;
      }

      id = R.id.ll_certificate;
      LinearLayout llCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCertificate == null) {
        break missingId;
      }

      id = R.id.ll_key;
      LinearLayout llKey = ViewBindings.findChildViewById(rootView, id);
      if (llKey == null) {
        break missingId;
      }

      id = R.id.ll_vin;
      LinearLayout llVin = ViewBindings.findChildViewById(rootView, id);
      if (llVin == null) {
        break missingId;
      }

      id = R.id.navigation_vehicleFeedback;
      View navigationVehicleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (navigationVehicleFeedback == null) {
        break missingId;
      }
      // Same find-then-bind pattern as the header: a null here breaks out, otherwise the included
      // navigation view gets its own binding.
      BgNavigationBinding binding_navigationVehicleFeedback = BgNavigationBinding.bind(navigationVehicleFeedback);

      id = R.id.root_vehicleFeedback_imgs;
      LinearLayout rootVehicleFeedbackImgs = ViewBindings.findChildViewById(rootView, id);
      if (rootVehicleFeedbackImgs == null) {
        break missingId;
      }

      id = R.id.scrollview_vehicleFeedback;
      ScrollView scrollviewVehicleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewVehicleFeedback == null) {
        break missingId;
      }

      id = R.id.textView_vehicleFeedback_warehAddr;
      TextView textViewVehicleFeedbackWarehAddr = ViewBindings.findChildViewById(rootView, id);
      if (textViewVehicleFeedbackWarehAddr == null) {
        break missingId;
      }

      // The seven included views from here on follow the same find-then-bind pattern; when several
      // ids are missing at once, only the first in this order is reported.
      id = R.id.view_vehiclefeedback_bgDirectSendTwoNet;
      View viewVehiclefeedbackBgDirectSendTwoNet = ViewBindings.findChildViewById(rootView, id);
      if (viewVehiclefeedbackBgDirectSendTwoNet == null) {
        break missingId;
      }
      ItemVehiclefeedback1087009Binding binding_viewVehiclefeedbackBgDirectSendTwoNet = ItemVehiclefeedback1087009Binding.bind(viewVehiclefeedbackBgDirectSendTwoNet);

      id = R.id.view_vehiclefeedback_bgInLibGallery;
      View viewVehiclefeedbackBgInLibGallery = ViewBindings.findChildViewById(rootView, id);
      if (viewVehiclefeedbackBgInLibGallery == null) {
        break missingId;
      }
      ItemVehiclefeedback1087002Binding binding_viewVehiclefeedbackBgInLibGallery = ItemVehiclefeedback1087002Binding.bind(viewVehiclefeedbackBgInLibGallery);

      id = R.id.view_vehiclefeedback_bgMarkBreak;
      View viewVehiclefeedbackBgMarkBreak = ViewBindings.findChildViewById(rootView, id);
      if (viewVehiclefeedbackBgMarkBreak == null) {
        break missingId;
      }
      ItemVehiclefeedback1087005Binding binding_viewVehiclefeedbackBgMarkBreak = ItemVehiclefeedback1087005Binding.bind(viewVehiclefeedbackBgMarkBreak);

      id = R.id.view_vehiclefeedback_bgPrivateMove;
      View viewVehiclefeedbackBgPrivateMove = ViewBindings.findChildViewById(rootView, id);
      if (viewVehiclefeedbackBgPrivateMove == null) {
        break missingId;
      }
      ItemVehiclefeedback1087001Binding binding_viewVehiclefeedbackBgPrivateMove = ItemVehiclefeedback1087001Binding.bind(viewVehiclefeedbackBgPrivateMove);

      id = R.id.view_vehiclefeedback_bgPrivateSell;
      View viewVehiclefeedbackBgPrivateSell = ViewBindings.findChildViewById(rootView, id);
      if (viewVehiclefeedbackBgPrivateSell == null) {
        break missingId;
      }
      ItemVehiclefeedback1087003Binding binding_viewVehiclefeedbackBgPrivateSell = ItemVehiclefeedback1087003Binding.bind(viewVehiclefeedbackBgPrivateSell);

      id = R.id.view_vehiclefeedback_bgRiskMove;
      View viewVehiclefeedbackBgRiskMove = ViewBindings.findChildViewById(rootView, id);
      if (viewVehiclefeedbackBgRiskMove == null) {
        break missingId;
      }
      ItemVehiclefeedback1087007Binding binding_viewVehiclefeedbackBgRiskMove = ItemVehiclefeedback1087007Binding.bind(viewVehiclefeedbackBgRiskMove);

      id = R.id.view_vehiclefeedback_bgSteal;
      View viewVehiclefeedbackBgSteal = ViewBindings.findChildViewById(rootView, id);
      if (viewVehiclefeedbackBgSteal == null) {
        break missingId;
      }
      ItemVehiclefeedback1087008Binding binding_viewVehiclefeedbackBgSteal = ItemVehiclefeedback1087008Binding.bind(viewVehiclefeedbackBgSteal);

      // Reached only when every lookup above found its view; the root cast happens here, so a root
      // of the wrong class is caught only after all children were found.
      return new ActivitySiteInspectionVehiclefeedbackBinding((LinearLayout) rootView,
          buttonVehicleFeedbackAbnormal, buttonVehicleFeedbackAbnormalStatus,
          buttonVehicleFeedbackNormal, editTextVehicleFeedbackRemark,
          binding_headerViewVehicleFeedback, ibCertificate, ibKey, imageViewVehicleFeedbackAbnormal,
          imageViewVehicleFeedbackNormal, ivVin, llCertificate, llKey, llVin,
          binding_navigationVehicleFeedback, rootVehicleFeedbackImgs, scrollviewVehicleFeedback,
          textViewVehicleFeedbackWarehAddr, binding_viewVehiclefeedbackBgDirectSendTwoNet,
          binding_viewVehiclefeedbackBgInLibGallery, binding_viewVehiclefeedbackBgMarkBreak,
          binding_viewVehiclefeedbackBgPrivateMove, binding_viewVehiclefeedbackBgPrivateSell,
          binding_viewVehiclefeedbackBgRiskMove, binding_viewVehiclefeedbackBgSteal);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // cn.melleria.app.pkb:id/ib_key, so the message names the id unambiguously; an id unknown to
    // the resources would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The mismatch surfaces as an unchecked NullPointerException, so handlers for other exception
    // types do not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

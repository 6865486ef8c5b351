/*
 * Gives typed access to the views of the activity_vehiclefeedback layout, so callers never look
 * them up by id themselves. The inflate methods create the hierarchy with LayoutInflater and pass
 * its root to bind. bind finds each child by its R.id and wraps some sub-views in their own
 * binding classes (header, navigation and seven ItemVehiclefeedback bindings). It then hands
 * everything to the private constructor, which stores them in final fields. If any child is
 * missing, no binding is returned; a NullPointerException names the absent resource.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * 操作整车反馈的界面布局类
 */
public final class ActivityVehiclefeedbackBinding implements ViewBinding {
  /**
   * Root of the hierarchy, cast from the View given to bind; every public field refers to a view
   * found beneath it. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btReload;

  @NonNull
  public final RelativeLayout buttonVehicleFeedbackAbnormal;

  @NonNull
  public final TextView buttonVehicleFeedbackAbnormalStatus;

  @NonNull
  public final RelativeLayout buttonVehicleFeedbackNormal;

  @NonNull
  public final EditText editTextVehicleFeedbackRemark;

  /**
   * Not a plain view: the child under headerView_vehicleFeedback is wrapped by
   * ItemDailychecklibVehiclelistBinding.bind, so its own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ItemDailychecklibVehiclelistBinding headerViewVehicleFeedback;

  @NonNull
  public final ImageButton imageBtnVehicleFeedbackCarema;

  @NonNull
  public final ImageButton imageBtnVehicleFeedbackVideo;

  @NonNull
  public final ImageView imageViewVehicleFeedbackAbnormal;

  @NonNull
  public final ImageView imageViewVehicleFeedbackNormal;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llUploadFail;

  /**
   * Wraps the child under navigation_vehicleFeedback with BgNavigationBinding.bind, so its inner
   * views come from that binding rather than from this class.
   */
  @NonNull
  public final BgNavigationBinding navigationVehicleFeedback;

  @NonNull
  public final ScrollView scrollviewVehicleFeedback;

  @NonNull
  public final TextView textViewVehicleFeedbackWarehAddr;

  @NonNull
  public final LinearLayout viewVehicleFeedbackBgCarema;

  @NonNull
  public final LinearLayout viewVehicleFeedbackBgVideo;

  /**
   * This field and the six after it each hold a separate binding object built from one sub-view,
   * not the sub-view itself; use getRoot on them to reach the container.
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
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null;
   * references are stored as given, without further checks.
   */
  private ActivityVehiclefeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btReload,
      @NonNull RelativeLayout buttonVehicleFeedbackAbnormal,
      @NonNull TextView buttonVehicleFeedbackAbnormalStatus,
      @NonNull RelativeLayout buttonVehicleFeedbackNormal,
      @NonNull EditText editTextVehicleFeedbackRemark,
      @NonNull ItemDailychecklibVehiclelistBinding headerViewVehicleFeedback,
      @NonNull ImageButton imageBtnVehicleFeedbackCarema,
      @NonNull ImageButton imageBtnVehicleFeedbackVideo,
      @NonNull ImageView imageViewVehicleFeedbackAbnormal,
      @NonNull ImageView imageViewVehicleFeedbackNormal, @NonNull ImageView ivPlay,
      @NonNull LinearLayout llUploadFail, @NonNull BgNavigationBinding navigationVehicleFeedback,
      @NonNull ScrollView scrollviewVehicleFeedback,
      @NonNull TextView textViewVehicleFeedbackWarehAddr,
      @NonNull LinearLayout viewVehicleFeedbackBgCarema,
      @NonNull LinearLayout viewVehicleFeedbackBgVideo,
      @NonNull ItemVehiclefeedback1087009Binding viewVehiclefeedbackBgDirectSendTwoNet,
      @NonNull ItemVehiclefeedback1087002Binding viewVehiclefeedbackBgInLibGallery,
      @NonNull ItemVehiclefeedback1087005Binding viewVehiclefeedbackBgMarkBreak,
      @NonNull ItemVehiclefeedback1087001Binding viewVehiclefeedbackBgPrivateMove,
      @NonNull ItemVehiclefeedback1087003Binding viewVehiclefeedbackBgPrivateSell,
      @NonNull ItemVehiclefeedback1087007Binding viewVehiclefeedbackBgRiskMove,
      @NonNull ItemVehiclefeedback1087008Binding viewVehiclefeedbackBgSteal) {
    this.rootView = rootView;
    this.btReload = btReload;
    this.buttonVehicleFeedbackAbnormal = buttonVehicleFeedbackAbnormal;
    this.buttonVehicleFeedbackAbnormalStatus = buttonVehicleFeedbackAbnormalStatus;
    this.buttonVehicleFeedbackNormal = buttonVehicleFeedbackNormal;
    this.editTextVehicleFeedbackRemark = editTextVehicleFeedbackRemark;
    this.headerViewVehicleFeedback = headerViewVehicleFeedback;
    this.imageBtnVehicleFeedbackCarema = imageBtnVehicleFeedbackCarema;
    this.imageBtnVehicleFeedbackVideo = imageBtnVehicleFeedbackVideo;
    this.imageViewVehicleFeedbackAbnormal = imageViewVehicleFeedbackAbnormal;
    this.imageViewVehicleFeedbackNormal = imageViewVehicleFeedbackNormal;
    this.ivPlay = ivPlay;
    this.llUploadFail = llUploadFail;
    this.navigationVehicleFeedback = navigationVehicleFeedback;
    this.scrollviewVehicleFeedback = scrollviewVehicleFeedback;
    this.textViewVehicleFeedbackWarehAddr = textViewVehicleFeedbackWarehAddr;
    this.viewVehicleFeedbackBgCarema = viewVehicleFeedbackBgCarema;
    this.viewVehicleFeedbackBgVideo = viewVehicleFeedbackBgVideo;
    this.viewVehiclefeedbackBgDirectSendTwoNet = viewVehiclefeedbackBgDirectSendTwoNet;
    this.viewVehiclefeedbackBgInLibGallery = viewVehiclefeedbackBgInLibGallery;
    this.viewVehiclefeedbackBgMarkBreak = viewVehiclefeedbackBgMarkBreak;
    this.viewVehiclefeedbackBgPrivateMove = viewVehiclefeedbackBgPrivateMove;
    this.viewVehiclefeedbackBgPrivateSell = viewVehiclefeedbackBgPrivateSell;
    this.viewVehiclefeedbackBgRiskMove = viewVehiclefeedbackBgRiskMove;
    this.viewVehiclefeedbackBgSteal = viewVehiclefeedbackBgSteal;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. When the binding was made with
   * attachToParent false, callers place this root into a window or container themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the root's layout_* attributes against a
   * container, and the returned root is left detached.
   */
  @NonNull
  public static ActivityVehiclefeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehiclefeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params for the root. False
    // keeps inflate returning the new root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_vehiclefeedback, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates; if attachToParent was true, the root has already been
    // added to parent at that point.
    return bind(root);
  }

  /**
   * Also usable on a hierarchy inflated elsewhere, such as by setContentView. rootView must be a
   * LinearLayout: the cast at the end throws ClassCastException, but only after every lookup has
   * passed.
   */
  @NonNull
  public static ActivityVehiclefeedbackBinding bind(@NonNull View rootView) {
    // Look up every required child; the first one missing breaks out and its id is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      // Lookups follow the alphabetical order of the field names. If both bt_reload and iv_play
      // are missing, only bt_reload is reported.
      id = R.id.bt_reload;
      Button btReload = ViewBindings.findChildViewById(rootView, id);
      if (btReload == null) {
        break missingId;
      }

      id = R.id.button_vehicleFeedback_abnormal;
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
      View headerViewVehicleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (headerViewVehicleFeedback == null) {
        break missingId;
      }
      // The nested bind runs at once. If the header's own children are missing, it throws its own
      // exception before the remaining ids here are checked.
      ItemDailychecklibVehiclelistBinding binding_headerViewVehicleFeedback = ItemDailychecklibVehiclelistBinding.bind(headerViewVehicleFeedback);

      id = R.id.imageBtn_vehicleFeedback_carema;
      ImageButton imageBtnVehicleFeedbackCarema = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnVehicleFeedbackCarema == null) {
        break missingId;
      }

      id = R.id.imageBtn_vehicleFeedback_video;
      ImageButton imageBtnVehicleFeedbackVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnVehicleFeedbackVideo == null) {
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

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_upload_fail;
      LinearLayout llUploadFail = ViewBindings.findChildViewById(rootView, id);
      if (llUploadFail == null) {
        break missingId;
      }

      id = R.id.navigation_vehicleFeedback;
      View navigationVehicleFeedback = ViewBindings.findChildViewById(rootView, id);
      if (navigationVehicleFeedback == null) {
        break missingId;
      }
      // Same early nesting as the header: a defect inside the navigation sub-view is reported
      // before scrollview_vehicleFeedback and later ids are looked up.
      BgNavigationBinding binding_navigationVehicleFeedback = BgNavigationBinding.bind(navigationVehicleFeedback);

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

      id = R.id.view_vehicleFeedback_bgCarema;
      LinearLayout viewVehicleFeedbackBgCarema = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleFeedbackBgCarema == null) {
        break missingId;
      }

      id = R.id.view_vehicleFeedback_bg_video;
      LinearLayout viewVehicleFeedbackBgVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVehicleFeedbackBgVideo == null) {
        break missingId;
      }

      // Each of the seven sub-views from here down is found as a plain View and then passed to its
      // binding class's bind. Changing the layout type of one of these children affects only that
      // nested binding, not this lookup.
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

      // Reached only when every required child was found; the nested bindings are passed instead
      // of the raw sub-views.
      return new ActivityVehiclefeedbackBinding((LinearLayout) rootView, btReload,
          buttonVehicleFeedbackAbnormal, buttonVehicleFeedbackAbnormalStatus,
          buttonVehicleFeedbackNormal, editTextVehicleFeedbackRemark,
          binding_headerViewVehicleFeedback, imageBtnVehicleFeedbackCarema,
          imageBtnVehicleFeedbackVideo, imageViewVehicleFeedbackAbnormal,
          imageViewVehicleFeedbackNormal, ivPlay, llUploadFail, binding_navigationVehicleFeedback,
          scrollviewVehicleFeedback, textViewVehicleFeedbackWarehAddr, viewVehicleFeedbackBgCarema,
          viewVehicleFeedbackBgVideo, binding_viewVehiclefeedbackBgDirectSendTwoNet,
          binding_viewVehiclefeedbackBgInLibGallery, binding_viewVehiclefeedbackBgMarkBreak,
          binding_viewVehiclefeedbackBgPrivateMove, binding_viewVehiclefeedbackBgPrivateSell,
          binding_viewVehiclefeedbackBgRiskMove, binding_viewVehiclefeedbackBgSteal);
    }
    // Converts the int id to its full resource name, for example one ending in id/iv_play, so the
    // message names the view in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is treated as a fatal mismatch between this class and the layout; callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_patrolvehifeedback layout to typed, non-null fields so that callers reach its
 * views without doing their own id lookups. An instance comes from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a root the caller already has. bind resolves
 * seventeen required views in a fixed order and wraps eight of them in nested binding classes. It
 * then either builds the object or throws naming the first id it could not find, and the finished
 * object holds only these references.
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
 * Every field is final and assigned once in the private constructor, so a returned binding always
 * has the root and all seventeen view references filled.
 */
public final class ActivityPatrolvehifeedbackBinding implements ViewBinding {
  /**
   * The layout's root; bind casts its argument to LinearLayout, so a root of any other view class
   * fails with ClassCastException before an instance exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonPatrolVehiFeedbackAbnormal;

  @NonNull
  public final TextView buttonPatrolVehiFeedbackAbnormalStatus;

  @NonNull
  public final RelativeLayout buttonPatrolVehiFeedbackNormal;

  @NonNull
  public final EditText editTextPatrolVehiFeedbackRemark;

  /**
   * Holds the ItemDailychecklibVehiclelistBinding that bind builds from the view with id
   * headerView_patrolVehiFeedback, not that view itself.
   */
  @NonNull
  public final ItemDailychecklibVehiclelistBinding headerViewPatrolVehiFeedback;

  @NonNull
  public final ImageButton imageBtnPatrolVehiFeedbackCarema;

  @NonNull
  public final ImageView imageViewPatrolVehiFeedbackAbnormal;

  @NonNull
  public final ImageView imageViewPatrolVehiFeedbackNormal;

  /**
   * Like the header, this is a nested binding, here a BgNavigationBinding built from the view with
   * id navigation_patrolVehiFeedback.
   */
  @NonNull
  public final BgNavigationBinding navigationPatrolVehiFeedback;

  @NonNull
  public final ScrollView scrollviewPatrolVehiFeedback;

  @NonNull
  public final LinearLayout viewPatrolVehiFeedbackBgCarema;

  /**
   * This field and the next five hold nested bindings of six different item binding types, each
   * built from the view under its matching view_patrolVehiFeedback_bg id.
   */
  @NonNull
  public final ItemVehiclefeedback1087009Binding viewPatrolVehiFeedbackBgDirectSendTwoNet;

  @NonNull
  public final ItemVehiclefeedback1087005Binding viewPatrolVehiFeedbackBgMarkBreak;

  @NonNull
  public final ItemVehiclefeedback1087001Binding viewPatrolVehiFeedbackBgPrivateMove;

  @NonNull
  public final ItemVehiclefeedback1087003Binding viewPatrolVehiFeedbackBgPrivateSell;

  @NonNull
  public final ItemVehiclefeedback1087007Binding viewPatrolVehiFeedbackBgRiskMove;

  @NonNull
  public final ItemVehiclefeedback1087008Binding viewPatrolVehiFeedbackBgSteal;

  /**
   * Private, so instances come only from bind; it stores each argument as given without checking
   * it, relying on bind to have rejected every missing view first.
   */
  private ActivityPatrolvehifeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonPatrolVehiFeedbackAbnormal,
      @NonNull TextView buttonPatrolVehiFeedbackAbnormalStatus,
      @NonNull RelativeLayout buttonPatrolVehiFeedbackNormal,
      @NonNull EditText editTextPatrolVehiFeedbackRemark,
      @NonNull ItemDailychecklibVehiclelistBinding headerViewPatrolVehiFeedback,
      @NonNull ImageButton imageBtnPatrolVehiFeedbackCarema,
      @NonNull ImageView imageViewPatrolVehiFeedbackAbnormal,
      @NonNull ImageView imageViewPatrolVehiFeedbackNormal,
      @NonNull BgNavigationBinding navigationPatrolVehiFeedback,
      @NonNull ScrollView scrollviewPatrolVehiFeedback,
      @NonNull LinearLayout viewPatrolVehiFeedbackBgCarema,
      @NonNull ItemVehiclefeedback1087009Binding viewPatrolVehiFeedbackBgDirectSendTwoNet,
      @NonNull ItemVehiclefeedback1087005Binding viewPatrolVehiFeedbackBgMarkBreak,
      @NonNull ItemVehiclefeedback1087001Binding viewPatrolVehiFeedbackBgPrivateMove,
      @NonNull ItemVehiclefeedback1087003Binding viewPatrolVehiFeedbackBgPrivateSell,
      @NonNull ItemVehiclefeedback1087007Binding viewPatrolVehiFeedbackBgRiskMove,
      @NonNull ItemVehiclefeedback1087008Binding viewPatrolVehiFeedbackBgSteal) {
    this.rootView = rootView;
    this.buttonPatrolVehiFeedbackAbnormal = buttonPatrolVehiFeedbackAbnormal;
    this.buttonPatrolVehiFeedbackAbnormalStatus = buttonPatrolVehiFeedbackAbnormalStatus;
    this.buttonPatrolVehiFeedbackNormal = buttonPatrolVehiFeedbackNormal;
    this.editTextPatrolVehiFeedbackRemark = editTextPatrolVehiFeedbackRemark;
    this.headerViewPatrolVehiFeedback = headerViewPatrolVehiFeedback;
    this.imageBtnPatrolVehiFeedbackCarema = imageBtnPatrolVehiFeedbackCarema;
    this.imageViewPatrolVehiFeedbackAbnormal = imageViewPatrolVehiFeedbackAbnormal;
    this.imageViewPatrolVehiFeedbackNormal = imageViewPatrolVehiFeedbackNormal;
    this.navigationPatrolVehiFeedback = navigationPatrolVehiFeedback;
    this.scrollviewPatrolVehiFeedback = scrollviewPatrolVehiFeedback;
    this.viewPatrolVehiFeedbackBgCarema = viewPatrolVehiFeedbackBgCarema;
    this.viewPatrolVehiFeedbackBgDirectSendTwoNet = viewPatrolVehiFeedbackBgDirectSendTwoNet;
    this.viewPatrolVehiFeedbackBgMarkBreak = viewPatrolVehiFeedbackBgMarkBreak;
    this.viewPatrolVehiFeedbackBgPrivateMove = viewPatrolVehiFeedbackBgPrivateMove;
    this.viewPatrolVehiFeedbackBgPrivateSell = viewPatrolVehiFeedbackBgPrivateSell;
    this.viewPatrolVehiFeedbackBgRiskMove = viewPatrolVehiFeedbackBgRiskMove;
    this.viewPatrolVehiFeedbackBgSteal = viewPatrolVehiFeedbackBgSteal;
  }

  /**
   * Returns the exact object bind received, already typed as LinearLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so layout_ attributes on the root are not
   * turned into layout parameters and the caller places the returned root itself.
   */
  @NonNull
  public static ActivityPatrolvehifeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatrolvehifeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a non-null parent only supplies layout
    // parameters for the root. Attaching, when asked, happens next through addView, so
    // attachToParent true needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_patrolvehifeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so a layout lacking a required id fails during inflate
    // rather than on the first use of a field.
    return bind(root);
  }

  /**
   * Accepts any root that contains these ids, not only one made by inflate. Lookups run in field
   * order and stop at the first miss, so when several views are absent only the earliest is
   * reported.
   */
  @NonNull
  public static ActivityPatrolvehifeedbackBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id still names the view that
      // failed; assigning it afterwards would report the previous view.
      id = R.id.button_patrolVehiFeedback_abnormal;
      // findChildViewById looks among the descendants of rootView and returns null when none has
      // this id. Its generic result is cast at this assignment, so a view of another class under
      // this id throws ClassCastException.
      RelativeLayout buttonPatrolVehiFeedbackAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolVehiFeedbackAbnormal == null) {
        break missingId;
      }

      id = R.id.button_patrolVehiFeedback_abnormalStatus;
      TextView buttonPatrolVehiFeedbackAbnormalStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolVehiFeedbackAbnormalStatus == null) {
        break missingId;
      }

      id = R.id.button_patrolVehiFeedback_normal;
      RelativeLayout buttonPatrolVehiFeedbackNormal = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolVehiFeedbackNormal == null) {
        break missingId;
      }

      id = R.id.editText_patrolVehiFeedback_remark;
      EditText editTextPatrolVehiFeedbackRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextPatrolVehiFeedbackRemark == null) {
        break missingId;
      }

      id = R.id.headerView_patrolVehiFeedback;
      // Found as a plain View and then passed to the nested binding's bind before the next lookup,
      // so whatever that nested bind does with its own children happens before the outer views
      // below are checked.
      View headerViewPatrolVehiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (headerViewPatrolVehiFeedback == null) {
        break missingId;
      }
      ItemDailychecklibVehiclelistBinding binding_headerViewPatrolVehiFeedback = ItemDailychecklibVehiclelistBinding.bind(headerViewPatrolVehiFeedback);

      id = R.id.imageBtn_patrolVehiFeedback_carema;
      ImageButton imageBtnPatrolVehiFeedbackCarema = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnPatrolVehiFeedbackCarema == null) {
        break missingId;
      }

      id = R.id.imageView_patrolVehiFeedback_abnormal;
      ImageView imageViewPatrolVehiFeedbackAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPatrolVehiFeedbackAbnormal == null) {
        break missingId;
      }

      id = R.id.imageView_patrolVehiFeedback_normal;
      ImageView imageViewPatrolVehiFeedbackNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPatrolVehiFeedbackNormal == null) {
        break missingId;
      }

      id = R.id.navigation_patrolVehiFeedback;
      View navigationPatrolVehiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (navigationPatrolVehiFeedback == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationPatrolVehiFeedback = BgNavigationBinding.bind(navigationPatrolVehiFeedback);

      id = R.id.scrollview_patrolVehiFeedback;
      ScrollView scrollviewPatrolVehiFeedback = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewPatrolVehiFeedback == null) {
        break missingId;
      }

      id = R.id.view_patrolVehiFeedback_bgCarema;
      LinearLayout viewPatrolVehiFeedbackBgCarema = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolVehiFeedbackBgCarema == null) {
        break missingId;
      }

      id = R.id.view_patrolVehiFeedback_bgDirectSendTwoNet;
      View viewPatrolVehiFeedbackBgDirectSendTwoNet = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolVehiFeedbackBgDirectSendTwoNet == null) {
        break missingId;
      }
      ItemVehiclefeedback1087009Binding binding_viewPatrolVehiFeedbackBgDirectSendTwoNet = ItemVehiclefeedback1087009Binding.bind(viewPatrolVehiFeedbackBgDirectSendTwoNet);

      id = R.id.view_patrolVehiFeedback_bgMarkBreak;
      View viewPatrolVehiFeedbackBgMarkBreak = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolVehiFeedbackBgMarkBreak == null) {
        break missingId;
      }
      ItemVehiclefeedback1087005Binding binding_viewPatrolVehiFeedbackBgMarkBreak = ItemVehiclefeedback1087005Binding.bind(viewPatrolVehiFeedbackBgMarkBreak);

      id = R.id.view_patrolVehiFeedback_bgPrivateMove;
      View viewPatrolVehiFeedbackBgPrivateMove = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolVehiFeedbackBgPrivateMove == null) {
        break missingId;
      }
      ItemVehiclefeedback1087001Binding binding_viewPatrolVehiFeedbackBgPrivateMove = ItemVehiclefeedback1087001Binding.bind(viewPatrolVehiFeedbackBgPrivateMove);

      id = R.id.view_patrolVehiFeedback_bgPrivateSell;
      View viewPatrolVehiFeedbackBgPrivateSell = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolVehiFeedbackBgPrivateSell == null) {
        break missingId;
      }
      ItemVehiclefeedback1087003Binding binding_viewPatrolVehiFeedbackBgPrivateSell = ItemVehiclefeedback1087003Binding.bind(viewPatrolVehiFeedbackBgPrivateSell);

      id = R.id.view_patrolVehiFeedback_bgRiskMove;
      View viewPatrolVehiFeedbackBgRiskMove = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolVehiFeedbackBgRiskMove == null) {
        break missingId;
      }
      ItemVehiclefeedback1087007Binding binding_viewPatrolVehiFeedbackBgRiskMove = ItemVehiclefeedback1087007Binding.bind(viewPatrolVehiFeedbackBgRiskMove);

      id = R.id.view_patrolVehiFeedback_bgSteal;
      View viewPatrolVehiFeedbackBgSteal = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolVehiFeedbackBgSteal == null) {
        break missingId;
      }
      ItemVehiclefeedback1087008Binding binding_viewPatrolVehiFeedbackBgSteal = ItemVehiclefeedback1087008Binding.bind(viewPatrolVehiFeedbackBgSteal);

      // Reached only when all seventeen lookups succeeded; the arguments must follow the
      // constructor's order, which mixes plain views with the eight nested bindings rather than
      // their raw views.
      return new ActivityPatrolvehifeedbackBinding((LinearLayout) rootView,
          buttonPatrolVehiFeedbackAbnormal, buttonPatrolVehiFeedbackAbnormalStatus,
          buttonPatrolVehiFeedbackNormal, editTextPatrolVehiFeedbackRemark,
          binding_headerViewPatrolVehiFeedback, imageBtnPatrolVehiFeedbackCarema,
          imageViewPatrolVehiFeedbackAbnormal, imageViewPatrolVehiFeedbackNormal,
          binding_navigationPatrolVehiFeedback, scrollviewPatrolVehiFeedback,
          viewPatrolVehiFeedbackBgCarema, binding_viewPatrolVehiFeedbackBgDirectSendTwoNet,
          binding_viewPatrolVehiFeedbackBgMarkBreak, binding_viewPatrolVehiFeedbackBgPrivateMove,
          binding_viewPatrolVehiFeedbackBgPrivateSell, binding_viewPatrolVehiFeedbackBgRiskMove,
          binding_viewPatrolVehiFeedbackBgSteal);
    }
    // Runs only after a break; getResourceName turns the int into a package:type/entry name. For
    // example, if the first three views exist but editText_patrolVehiFeedback_remark does not, the
    // fourth check breaks with id still set to it, and the message ends in
    // id/editText_patrolVehiFeedback_remark.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a resource exception, so code
    // that catches binding failures has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

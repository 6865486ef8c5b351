/*
 * Holds typed references to the views of the activity_secondvehimanager_detail layout, so callers
 * avoid repeated findViewById calls. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up each required child by ID, wraps the included navigation view in a
 * BgNavigationBinding, and passes everything to the private constructor. All references are final
 * and set once, so a binding reflects the view tree as it was when bind ran. If any required view
 * is absent, bind throws a NullPointerException naming that view's resource, and no binding is
 * returned.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivitySecondvehimanagerDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as LinearLayout because bind casts the view it is given to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSecondVehiManagerDetailRelease;

  @NonNull
  public final ImageButton imageBtnSecondVehiManagerDetailConfirmation;

  @NonNull
  public final ImageButton imageBtnSecondVehiManagerDetailDrivingLicense;

  @NonNull
  public final ImageButton imageBtnSecondVehiManagerDetailEnvPhoto;

  @NonNull
  public final ImageButton imageBtnSecondVehiManagerDetailFrontWindowPhoto;

  @NonNull
  public final ImageButton imageBtnSecondVehiManagerDetailLeftFrontPhoto;

  @NonNull
  public final ImageButton imageBtnSecondVehiManagerDetailRegistrationCard;

  @NonNull
  public final ImageButton imageBtnSecondVehiManagerDetailRegistrationCardLast;

  /**
   * Stored as a nested binding rather than a View; the raw included View that bind found is not
   * kept in a field of its own.
   */
  @NonNull
  public final BgNavigationBinding navigationSecondVehiManagerDetail;

  /**
   * Held like the other children, so the scroll container can be reached directly without walking
   * down from the root.
   */
  @NonNull
  public final ScrollView scrollviewSecondVehiManagerDetail;

  @NonNull
  public final TextView textViewSecondVehiManagerDetailCarOwner;

  @NonNull
  public final TextView textViewSecondVehiManagerDetailCarOwnerIdCard;

  @NonNull
  public final TextView textViewSecondVehiManagerDetailDrivingLicenseNo;

  @NonNull
  public final TextView textViewSecondVehiManagerDetailKeyNum;

  @NonNull
  public final TextView textViewSecondVehiManagerDetailRegistrationCardNo;

  @NonNull
  public final TextView textViewSecondVehiManagerDetailTransferType;

  @NonNull
  public final TextView textViewSecondVehiManagerDetailVehiBrand;

  @NonNull
  public final TextView textViewSecondVehiManagerDetailVehiModel;

  @NonNull
  public final TextView textViewSecondVehiManagerDetailVin;

  /**
   * Private, so instances come only from bind, which passes an argument here only after every
   * lookup has returned a non-null view.
   */
  private ActivitySecondvehimanagerDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSecondVehiManagerDetailRelease,
      @NonNull ImageButton imageBtnSecondVehiManagerDetailConfirmation,
      @NonNull ImageButton imageBtnSecondVehiManagerDetailDrivingLicense,
      @NonNull ImageButton imageBtnSecondVehiManagerDetailEnvPhoto,
      @NonNull ImageButton imageBtnSecondVehiManagerDetailFrontWindowPhoto,
      @NonNull ImageButton imageBtnSecondVehiManagerDetailLeftFrontPhoto,
      @NonNull ImageButton imageBtnSecondVehiManagerDetailRegistrationCard,
      @NonNull ImageButton imageBtnSecondVehiManagerDetailRegistrationCardLast,
      @NonNull BgNavigationBinding navigationSecondVehiManagerDetail,
      @NonNull ScrollView scrollviewSecondVehiManagerDetail,
      @NonNull TextView textViewSecondVehiManagerDetailCarOwner,
      @NonNull TextView textViewSecondVehiManagerDetailCarOwnerIdCard,
      @NonNull TextView textViewSecondVehiManagerDetailDrivingLicenseNo,
      @NonNull TextView textViewSecondVehiManagerDetailKeyNum,
      @NonNull TextView textViewSecondVehiManagerDetailRegistrationCardNo,
      @NonNull TextView textViewSecondVehiManagerDetailTransferType,
      @NonNull TextView textViewSecondVehiManagerDetailVehiBrand,
      @NonNull TextView textViewSecondVehiManagerDetailVehiModel,
      @NonNull TextView textViewSecondVehiManagerDetailVin) {
    this.rootView = rootView;
    this.buttonSecondVehiManagerDetailRelease = buttonSecondVehiManagerDetailRelease;
    this.imageBtnSecondVehiManagerDetailConfirmation = imageBtnSecondVehiManagerDetailConfirmation;
    this.imageBtnSecondVehiManagerDetailDrivingLicense = imageBtnSecondVehiManagerDetailDrivingLicense;
    this.imageBtnSecondVehiManagerDetailEnvPhoto = imageBtnSecondVehiManagerDetailEnvPhoto;
    this.imageBtnSecondVehiManagerDetailFrontWindowPhoto = imageBtnSecondVehiManagerDetailFrontWindowPhoto;
    this.imageBtnSecondVehiManagerDetailLeftFrontPhoto = imageBtnSecondVehiManagerDetailLeftFrontPhoto;
    this.imageBtnSecondVehiManagerDetailRegistrationCard = imageBtnSecondVehiManagerDetailRegistrationCard;
    this.imageBtnSecondVehiManagerDetailRegistrationCardLast = imageBtnSecondVehiManagerDetailRegistrationCardLast;
    this.navigationSecondVehiManagerDetail = navigationSecondVehiManagerDetail;
    this.scrollviewSecondVehiManagerDetail = scrollviewSecondVehiManagerDetail;
    this.textViewSecondVehiManagerDetailCarOwner = textViewSecondVehiManagerDetailCarOwner;
    this.textViewSecondVehiManagerDetailCarOwnerIdCard = textViewSecondVehiManagerDetailCarOwnerIdCard;
    this.textViewSecondVehiManagerDetailDrivingLicenseNo = textViewSecondVehiManagerDetailDrivingLicenseNo;
    this.textViewSecondVehiManagerDetailKeyNum = textViewSecondVehiManagerDetailKeyNum;
    this.textViewSecondVehiManagerDetailRegistrationCardNo = textViewSecondVehiManagerDetailRegistrationCardNo;
    this.textViewSecondVehiManagerDetailTransferType = textViewSecondVehiManagerDetailTransferType;
    this.textViewSecondVehiManagerDetailVehiBrand = textViewSecondVehiManagerDetailVehiBrand;
    this.textViewSecondVehiManagerDetailVehiModel = textViewSecondVehiManagerDetailVehiModel;
    this.textViewSecondVehiManagerDetailVin = textViewSecondVehiManagerDetailVin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The child fields all lie beneath this view, so whatever displays the root also displays
    // every bound view.
    return rootView;
  }

  @NonNull
  public static ActivitySecondvehimanagerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout parameters that depend on a parent are
    // not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondvehimanagerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the inflated root rather than
    // parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_secondvehimanager_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySecondvehimanagerDetailBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its ID.
    int id;
    // Each break missingId leaves this block with id still holding the ID that just failed, which
    // skips the return and reaches the throw below. Lookups run in the listed order, so if both
    // the release button and the VIN text view were missing, only the release button's ID would be
    // reported.
    missingId: {
      id = R.id.button_secondVehiManagerDetail_release;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // view has this ID. The result is cast to the variable's type, so a view with this ID but of
      // another class fails with ClassCastException instead of being reported as missing.
      Button buttonSecondVehiManagerDetailRelease = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiManagerDetailRelease == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiManagerDetail_confirmation;
      ImageButton imageBtnSecondVehiManagerDetailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiManagerDetailConfirmation == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiManagerDetail_drivingLicense;
      ImageButton imageBtnSecondVehiManagerDetailDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiManagerDetailDrivingLicense == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiManagerDetail_envPhoto;
      ImageButton imageBtnSecondVehiManagerDetailEnvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiManagerDetailEnvPhoto == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiManagerDetail_frontWindowPhoto;
      ImageButton imageBtnSecondVehiManagerDetailFrontWindowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiManagerDetailFrontWindowPhoto == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiManagerDetail_leftFrontPhoto;
      ImageButton imageBtnSecondVehiManagerDetailLeftFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiManagerDetailLeftFrontPhoto == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiManagerDetail_registrationCard;
      ImageButton imageBtnSecondVehiManagerDetailRegistrationCard = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiManagerDetailRegistrationCard == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiManagerDetail_registrationCardLast;
      ImageButton imageBtnSecondVehiManagerDetailRegistrationCardLast = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiManagerDetailRegistrationCardLast == null) {
        break missingId;
      }

      id = R.id.navigation_secondVehiManager_detail;
      // Kept as a plain View because only its wrapping binding is stored; the null check still
      // comes first so a missing include is reported like any other view.
      View navigationSecondVehiManagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationSecondVehiManagerDetail == null) {
        break missingId;
      }
      // The nested bind runs at once on the include's root, and any exception it raises propagates
      // out of this method before the remaining IDs are checked.
      BgNavigationBinding binding_navigationSecondVehiManagerDetail = BgNavigationBinding.bind(navigationSecondVehiManagerDetail);

      id = R.id.scrollview_secondVehiManager_detail;
      ScrollView scrollviewSecondVehiManagerDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewSecondVehiManagerDetail == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiManagerDetail_carOwner;
      TextView textViewSecondVehiManagerDetailCarOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiManagerDetailCarOwner == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiManagerDetail_carOwnerIdCard;
      TextView textViewSecondVehiManagerDetailCarOwnerIdCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiManagerDetailCarOwnerIdCard == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiManagerDetail_drivingLicenseNo;
      TextView textViewSecondVehiManagerDetailDrivingLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiManagerDetailDrivingLicenseNo == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiManagerDetail_keyNum;
      TextView textViewSecondVehiManagerDetailKeyNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiManagerDetailKeyNum == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiManagerDetail_registrationCardNo;
      TextView textViewSecondVehiManagerDetailRegistrationCardNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiManagerDetailRegistrationCardNo == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiManagerDetail_transferType;
      TextView textViewSecondVehiManagerDetailTransferType = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiManagerDetailTransferType == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiManagerDetail_vehiBrand;
      TextView textViewSecondVehiManagerDetailVehiBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiManagerDetailVehiBrand == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiManagerDetail_vehiModel;
      TextView textViewSecondVehiManagerDetailVehiModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiManagerDetailVehiModel == null) {
        break missingId;
      }

      // Last of the nineteen required lookups; passing this check means every field of the binding
      // has a view.
      id = R.id.textView_secondVehiManagerDetail_vin;
      TextView textViewSecondVehiManagerDetailVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiManagerDetailVin == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root class throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivitySecondvehimanagerDetailBinding((LinearLayout) rootView,
          buttonSecondVehiManagerDetailRelease, imageBtnSecondVehiManagerDetailConfirmation,
          imageBtnSecondVehiManagerDetailDrivingLicense, imageBtnSecondVehiManagerDetailEnvPhoto,
          imageBtnSecondVehiManagerDetailFrontWindowPhoto,
          imageBtnSecondVehiManagerDetailLeftFrontPhoto,
          imageBtnSecondVehiManagerDetailRegistrationCard,
          imageBtnSecondVehiManagerDetailRegistrationCardLast,
          binding_navigationSecondVehiManagerDetail, scrollviewSecondVehiManagerDetail,
          textViewSecondVehiManagerDetailCarOwner, textViewSecondVehiManagerDetailCarOwnerIdCard,
          textViewSecondVehiManagerDetailDrivingLicenseNo, textViewSecondVehiManagerDetailKeyNum,
          textViewSecondVehiManagerDetailRegistrationCardNo,
          textViewSecondVehiManagerDetailTransferType, textViewSecondVehiManagerDetailVehiBrand,
          textViewSecondVehiManagerDetailVehiModel, textViewSecondVehiManagerDetailVin);
    }
    // getResourceName turns the numeric id into "package:type/name" form, e.g.
    // "cn.melleria.app.pkb:id/textView_secondVehiManagerDetail_vin". If the id has no name, it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the resource name, e.g. "Missing required view with ID:
    // cn.melleria.app.pkb:id/button_secondVehiManagerDetail_release".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the layout activity_secondvehireceive_detail to typed fields, so callers
 * reach each widget without repeated findViewById calls. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up every required id in a fixed order and either builds an
 * instance holding all of them or throws a NullPointerException naming the first id it could not
 * find. The navigation view is wrapped in its own BgNavigationBinding rather than stored as a raw
 * view. Every field is final and set once by the private constructor, so bind is the only way to
 * obtain an instance.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Holds the root plus twenty-three child references, and all of them are non-null once
 * construction succeeds, because bind only calls the constructor after every lookup has returned a
 * view.
 */
public final class ActivitySecondvehireceiveDetailBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot, which satisfies the ViewBinding
   * contract while returning the concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSecondVehiReceiveDetailConfirm;

  /**
   * Declared as a TextView although its id carries a button prefix. bind looks it up with the
   * TextView type, so the layout must place a TextView or subclass at that id, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView buttonSecondVehiReceiveDetailRegistrationCardDate;

  /**
   * This field and the next are LinearLayout containers despite their button prefix, so any click
   * listener goes on the whole container and bind needs LinearLayout views at both ids.
   */
  @NonNull
  public final LinearLayout buttonSecondVehiReceiveDetailScanDrivingLicense;

  @NonNull
  public final LinearLayout buttonSecondVehiReceiveDetailScanRegistrationCard;

  @NonNull
  public final TextView buttonSecondVehiReceiveDetailTransferType;

  @NonNull
  public final TextView buttonSecondVehiReceiveDetailVehiBrand;

  @NonNull
  public final EditText editTextSecondVehiReceiveDetailCarOwner;

  @NonNull
  public final EditText editTextSecondVehiReceiveDetailCarOwnerIdCard;

  @NonNull
  public final EditText editTextSecondVehiReceiveDetailDrivingLicenseNo;

  @NonNull
  public final EditText editTextSecondVehiReceiveDetailKeyNum;

  @NonNull
  public final EditText editTextSecondVehiReceiveDetailRegistrationCardNo;

  @NonNull
  public final EditText editTextSecondVehiReceiveDetailVehiColor;

  @NonNull
  public final EditText editTextSecondVehiReceiveDetailVehiEngineNo;

  @NonNull
  public final EditText editTextSecondVehiReceiveDetailVehiModel;

  @NonNull
  public final ImageButton imageBtnSecondVehiReceiveDetailConfirmation;

  @NonNull
  public final ImageButton imageBtnSecondVehiReceiveDetailDrivingLicense;

  @NonNull
  public final ImageButton imageBtnSecondVehiReceiveDetailRegistrationCard;

  @NonNull
  public final ImageButton imageBtnSecondVehiReceiveDetailRegistrationCardLast;

  /**
   * Not a raw view: bind wraps the navigation view in a BgNavigationBinding, and its children are
   * reached through that object.
   */
  @NonNull
  public final BgNavigationBinding navigationSecondVehiReceiveDetail;

  @NonNull
  public final ScrollView scrollviewSecondVehiReceiveDetail;

  @NonNull
  public final TextView textViewSecondVehiReceiveDetailDrivingLicenseNoLeft;

  @NonNull
  public final TextView textViewSecondVehiReceiveDetailRegistrationCardNoLeft;

  @NonNull
  public final TextView textViewSecondVehiReceiveDetailVin;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments are
   * stored as given, with no checks of their own.
   */
  private ActivitySecondvehireceiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSecondVehiReceiveDetailConfirm,
      @NonNull TextView buttonSecondVehiReceiveDetailRegistrationCardDate,
      @NonNull LinearLayout buttonSecondVehiReceiveDetailScanDrivingLicense,
      @NonNull LinearLayout buttonSecondVehiReceiveDetailScanRegistrationCard,
      @NonNull TextView buttonSecondVehiReceiveDetailTransferType,
      @NonNull TextView buttonSecondVehiReceiveDetailVehiBrand,
      @NonNull EditText editTextSecondVehiReceiveDetailCarOwner,
      @NonNull EditText editTextSecondVehiReceiveDetailCarOwnerIdCard,
      @NonNull EditText editTextSecondVehiReceiveDetailDrivingLicenseNo,
      @NonNull EditText editTextSecondVehiReceiveDetailKeyNum,
      @NonNull EditText editTextSecondVehiReceiveDetailRegistrationCardNo,
      @NonNull EditText editTextSecondVehiReceiveDetailVehiColor,
      @NonNull EditText editTextSecondVehiReceiveDetailVehiEngineNo,
      @NonNull EditText editTextSecondVehiReceiveDetailVehiModel,
      @NonNull ImageButton imageBtnSecondVehiReceiveDetailConfirmation,
      @NonNull ImageButton imageBtnSecondVehiReceiveDetailDrivingLicense,
      @NonNull ImageButton imageBtnSecondVehiReceiveDetailRegistrationCard,
      @NonNull ImageButton imageBtnSecondVehiReceiveDetailRegistrationCardLast,
      @NonNull BgNavigationBinding navigationSecondVehiReceiveDetail,
      @NonNull ScrollView scrollviewSecondVehiReceiveDetail,
      @NonNull TextView textViewSecondVehiReceiveDetailDrivingLicenseNoLeft,
      @NonNull TextView textViewSecondVehiReceiveDetailRegistrationCardNoLeft,
      @NonNull TextView textViewSecondVehiReceiveDetailVin) {
    this.rootView = rootView;
    this.buttonSecondVehiReceiveDetailConfirm = buttonSecondVehiReceiveDetailConfirm;
    this.buttonSecondVehiReceiveDetailRegistrationCardDate = buttonSecondVehiReceiveDetailRegistrationCardDate;
    this.buttonSecondVehiReceiveDetailScanDrivingLicense = buttonSecondVehiReceiveDetailScanDrivingLicense;
    this.buttonSecondVehiReceiveDetailScanRegistrationCard = buttonSecondVehiReceiveDetailScanRegistrationCard;
    this.buttonSecondVehiReceiveDetailTransferType = buttonSecondVehiReceiveDetailTransferType;
    this.buttonSecondVehiReceiveDetailVehiBrand = buttonSecondVehiReceiveDetailVehiBrand;
    this.editTextSecondVehiReceiveDetailCarOwner = editTextSecondVehiReceiveDetailCarOwner;
    this.editTextSecondVehiReceiveDetailCarOwnerIdCard = editTextSecondVehiReceiveDetailCarOwnerIdCard;
    this.editTextSecondVehiReceiveDetailDrivingLicenseNo = editTextSecondVehiReceiveDetailDrivingLicenseNo;
    this.editTextSecondVehiReceiveDetailKeyNum = editTextSecondVehiReceiveDetailKeyNum;
    this.editTextSecondVehiReceiveDetailRegistrationCardNo = editTextSecondVehiReceiveDetailRegistrationCardNo;
    this.editTextSecondVehiReceiveDetailVehiColor = editTextSecondVehiReceiveDetailVehiColor;
    this.editTextSecondVehiReceiveDetailVehiEngineNo = editTextSecondVehiReceiveDetailVehiEngineNo;
    this.editTextSecondVehiReceiveDetailVehiModel = editTextSecondVehiReceiveDetailVehiModel;
    this.imageBtnSecondVehiReceiveDetailConfirmation = imageBtnSecondVehiReceiveDetailConfirmation;
    this.imageBtnSecondVehiReceiveDetailDrivingLicense = imageBtnSecondVehiReceiveDetailDrivingLicense;
    this.imageBtnSecondVehiReceiveDetailRegistrationCard = imageBtnSecondVehiReceiveDetailRegistrationCard;
    this.imageBtnSecondVehiReceiveDetailRegistrationCardLast = imageBtnSecondVehiReceiveDetailRegistrationCardLast;
    this.navigationSecondVehiReceiveDetail = navigationSecondVehiReceiveDetail;
    this.scrollviewSecondVehiReceiveDetail = scrollviewSecondVehiReceiveDetail;
    this.textViewSecondVehiReceiveDetailDrivingLicenseNoLeft = textViewSecondVehiReceiveDetailDrivingLicenseNoLeft;
    this.textViewSecondVehiReceiveDetailRegistrationCardNoLeft = textViewSecondVehiReceiveDetailRegistrationCardNoLeft;
    this.textViewSecondVehiReceiveDetailVin = textViewSecondVehiReceiveDetailVin;
  }

  /**
   * Returns the same object that bind received, narrowed from View to LinearLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. Without a parent, the inflater does not
   * turn the root's layout_ attributes into LayoutParams.
   */
  @NonNull
  public static ActivitySecondvehireceiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivitySecondvehireceiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout params, and it
    // keeps the returned view the layout root. With true, the inflater would return parent
    // instead, and bind would be handed the wrong view.
    View root = inflater.inflate(R.layout.activity_secondvehireceive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. The root must be a LinearLayout, and each
   * required id must be present beneath it with a compatible type; otherwise a ClassCastException
   * or the NullPointerException at the end is thrown.
   */
  @NonNull
  public static ActivitySecondvehireceiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, and success
    // returns from inside it, so the code after the block runs only on a miss.
    missingId: {
      // Lookups run in this fixed order, so only the earliest missing id is named. For example, if
      // the confirm button is found but the registrationCardDate view is not, id holds the
      // registrationCardDate id when the break happens and no later lookup is attempted.
      id = R.id.button_secondVehiReceiveDetail_confirm;
      // findChildViewById searches the subtree under each child of rootView in child order and
      // returns the first match, not rootView itself. It returns null when no descendant carries
      // the id or when rootView is not a ViewGroup.
      Button buttonSecondVehiReceiveDetailConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiReceiveDetailConfirm == null) {
        break missingId;
      }

      id = R.id.button_secondVehiReceiveDetail_registrationCardDate;
      TextView buttonSecondVehiReceiveDetailRegistrationCardDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiReceiveDetailRegistrationCardDate == null) {
        break missingId;
      }

      id = R.id.button_secondVehiReceiveDetail_scanDrivingLicense;
      LinearLayout buttonSecondVehiReceiveDetailScanDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiReceiveDetailScanDrivingLicense == null) {
        break missingId;
      }

      id = R.id.button_secondVehiReceiveDetail_scanRegistrationCard;
      LinearLayout buttonSecondVehiReceiveDetailScanRegistrationCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiReceiveDetailScanRegistrationCard == null) {
        break missingId;
      }

      id = R.id.button_secondVehiReceiveDetail_transferType;
      TextView buttonSecondVehiReceiveDetailTransferType = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiReceiveDetailTransferType == null) {
        break missingId;
      }

      id = R.id.button_secondVehiReceiveDetail_vehiBrand;
      TextView buttonSecondVehiReceiveDetailVehiBrand = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiReceiveDetailVehiBrand == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiReceiveDetail_carOwner;
      EditText editTextSecondVehiReceiveDetailCarOwner = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiReceiveDetailCarOwner == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiReceiveDetail_carOwnerIdCard;
      EditText editTextSecondVehiReceiveDetailCarOwnerIdCard = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiReceiveDetailCarOwnerIdCard == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiReceiveDetail_drivingLicenseNo;
      EditText editTextSecondVehiReceiveDetailDrivingLicenseNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiReceiveDetailDrivingLicenseNo == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiReceiveDetail_keyNum;
      EditText editTextSecondVehiReceiveDetailKeyNum = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiReceiveDetailKeyNum == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiReceiveDetail_registrationCardNo;
      EditText editTextSecondVehiReceiveDetailRegistrationCardNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiReceiveDetailRegistrationCardNo == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiReceiveDetail_vehiColor;
      EditText editTextSecondVehiReceiveDetailVehiColor = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiReceiveDetailVehiColor == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiReceiveDetail_vehiEngineNo;
      EditText editTextSecondVehiReceiveDetailVehiEngineNo = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiReceiveDetailVehiEngineNo == null) {
        break missingId;
      }

      id = R.id.editText_secondVehiReceiveDetail_vehiModel;
      EditText editTextSecondVehiReceiveDetailVehiModel = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiReceiveDetailVehiModel == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiReceiveDetail_confirmation;
      ImageButton imageBtnSecondVehiReceiveDetailConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiReceiveDetailConfirmation == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiReceiveDetail_drivingLicense;
      ImageButton imageBtnSecondVehiReceiveDetailDrivingLicense = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiReceiveDetailDrivingLicense == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiReceiveDetail_registrationCard;
      ImageButton imageBtnSecondVehiReceiveDetailRegistrationCard = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiReceiveDetailRegistrationCard == null) {
        break missingId;
      }

      id = R.id.imageBtn_secondVehiReceiveDetail_registrationCardLast;
      ImageButton imageBtnSecondVehiReceiveDetailRegistrationCardLast = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiReceiveDetailRegistrationCardLast == null) {
        break missingId;
      }

      id = R.id.navigation_secondVehiReceive_detail;
      // Fetched as a plain View because only the wrapping binding is stored.
      View navigationSecondVehiReceiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationSecondVehiReceiveDetail == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything thrown by BgNavigationBinding.bind leaves
      // this method before the scroll view and the later ids are checked.
      BgNavigationBinding binding_navigationSecondVehiReceiveDetail = BgNavigationBinding.bind(navigationSecondVehiReceiveDetail);

      id = R.id.scrollview_secondVehiReceive_detail;
      ScrollView scrollviewSecondVehiReceiveDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewSecondVehiReceiveDetail == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiReceiveDetail_drivingLicenseNoLeft;
      TextView textViewSecondVehiReceiveDetailDrivingLicenseNoLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiReceiveDetailDrivingLicenseNoLeft == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiReceiveDetail_registrationCardNoLeft;
      TextView textViewSecondVehiReceiveDetailRegistrationCardNoLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiReceiveDetailRegistrationCardNoLeft == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiReceiveDetail_vin;
      TextView textViewSecondVehiReceiveDetailVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiReceiveDetailVin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Arguments follow the constructor's
      // parameter order, and that order matters: many neighbours share a type, so a swap would
      // still compile and silently bind the wrong views.
      return new ActivitySecondvehireceiveDetailBinding((LinearLayout) rootView,
          buttonSecondVehiReceiveDetailConfirm, buttonSecondVehiReceiveDetailRegistrationCardDate,
          buttonSecondVehiReceiveDetailScanDrivingLicense, buttonSecondVehiReceiveDetailScanRegistrationCard,
          buttonSecondVehiReceiveDetailTransferType, buttonSecondVehiReceiveDetailVehiBrand,
          editTextSecondVehiReceiveDetailCarOwner, editTextSecondVehiReceiveDetailCarOwnerIdCard,
          editTextSecondVehiReceiveDetailDrivingLicenseNo, editTextSecondVehiReceiveDetailKeyNum,
          editTextSecondVehiReceiveDetailRegistrationCardNo, editTextSecondVehiReceiveDetailVehiColor,
          editTextSecondVehiReceiveDetailVehiEngineNo, editTextSecondVehiReceiveDetailVehiModel,
          imageBtnSecondVehiReceiveDetailConfirmation, imageBtnSecondVehiReceiveDetailDrivingLicense,
          imageBtnSecondVehiReceiveDetailRegistrationCard, imageBtnSecondVehiReceiveDetailRegistrationCardLast,
          binding_navigationSecondVehiReceiveDetail, scrollviewSecondVehiReceiveDetail,
          textViewSecondVehiReceiveDetailDrivingLicenseNoLeft,
          textViewSecondVehiReceiveDetailRegistrationCardNoLeft, textViewSecondVehiReceiveDetailVin);
    }
    // Reached only after a break, with id still holding the id of the lookup that returned null.
    // getResourceName turns that id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure happens before the constructor runs, so no instance ever exists with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

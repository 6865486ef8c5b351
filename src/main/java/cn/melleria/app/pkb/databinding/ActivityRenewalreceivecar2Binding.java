/*
 * Holds direct references to the views of one screen layout so callers avoid repeated id lookups.
 * A caller gets an instance either from inflate, which inflates the layout and hands its root to
 * bind, or from bind on a root that is already inflated. bind looks up every required child by id,
 * wraps the navigation include in its own binding, and passes all of them to the private
 * constructor. Every field is final, so the binding keeps the views found at bind time and does
 * not follow later changes to the tree. If any child is missing, bind fails with an exception that
 * names that id.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * View binding of R.layout.activity_renewalreceivecar2, the renewal (换证) receive-car screen
 * (pages.newui.businesscenter.CJ_RenewalReceiveCarActivity): shop and replaced-vehicle rows, key
 * count, the PDA part (status, stickers) and the OCR part (delivery detail, scan/manual VIN, VIN
 * photo), and the navigation include.
 */
public final class ActivityRenewalreceivecar2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to LinearLayout, so the layout's
   * root element must stay a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final Button buttonRenewalReceiveCarGetVinMode;

  @NonNull
  public final Button buttonRenewalReceiveCarPdaStatus;

  /**
   * This and the other selection rows below are typed LinearLayout even though their names start
   * with button. Only LinearLayout and View methods apply to them, not Button ones.
   */
  @NonNull
  public final LinearLayout buttonRenewalReceiveCarSelChangeCertVehi;

  @NonNull
  public final LinearLayout buttonRenewalReceiveCarSelConfirmSticker;

  @NonNull
  public final LinearLayout buttonRenewalReceiveCarSelPtlShop;

  @NonNull
  public final LinearLayout buttonRenewalReceiveCarSelScanVin;

  @NonNull
  public final LinearLayout buttonRenewalReceiveCarSelSendCar;

  @NonNull
  public final LinearLayout buttonRenewalReceiveCarSelSticker;

  @NonNull
  public final EditText editTextRenewalReceiveCarInputVin;

  @NonNull
  public final EditText editTextRenewalReceiveCarKeyNumber;

  @NonNull
  public final ImageView imageViewRenewalReceiveCarConfirmStickerRight;

  @NonNull
  public final ImageView imageViewRenewalReceiveCarStickerRight;

  @NonNull
  public final ImageView ivDelInputVinPic;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivInputVinPic;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llHand;

  @NonNull
  public final LinearLayout llPdaReceiveCarPdaStatus;

  @NonNull
  public final LinearLayout llScan;

  /**
   * Unlike the other fields, this is a nested binding built from the included view rather than a
   * View. The include's own children are reached through it, not through this class.
   */
  @NonNull
  public final BgNavigationBinding navigationRenewalReceiveCar;

  @NonNull
  public final ScrollView scrollviewRenewalReceiveCar;

  @NonNull
  public final TextView textViewRenewalReceiveCarChangeCertVehi;

  @NonNull
  public final TextView textViewRenewalReceiveCarConfirmSticker;

  @NonNull
  public final TextView textViewRenewalReceiveCarPtlShopName;

  @NonNull
  public final TextView textViewRenewalReceiveCarScanVin;

  @NonNull
  public final TextView textViewRenewalReceiveCarSendCar;

  @NonNull
  public final TextView textViewRenewalReceiveCarSticker;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final LinearLayout viewRenewalReceiveCarBgInputVin;

  @NonNull
  public final LinearLayout viewRenewalReceiveCarBgOcr;

  @NonNull
  public final LinearLayout viewRenewalReceiveCarBgPda;

  private ActivityRenewalreceivecar2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btOk,
      @NonNull Button buttonRenewalReceiveCarGetVinMode,
      @NonNull Button buttonRenewalReceiveCarPdaStatus,
      @NonNull LinearLayout buttonRenewalReceiveCarSelChangeCertVehi,
      @NonNull LinearLayout buttonRenewalReceiveCarSelConfirmSticker,
      @NonNull LinearLayout buttonRenewalReceiveCarSelPtlShop,
      @NonNull LinearLayout buttonRenewalReceiveCarSelScanVin,
      @NonNull LinearLayout buttonRenewalReceiveCarSelSendCar,
      @NonNull LinearLayout buttonRenewalReceiveCarSelSticker,
      @NonNull EditText editTextRenewalReceiveCarInputVin,
      @NonNull EditText editTextRenewalReceiveCarKeyNumber,
      @NonNull ImageView imageViewRenewalReceiveCarConfirmStickerRight,
      @NonNull ImageView imageViewRenewalReceiveCarStickerRight,
      @NonNull ImageView ivDelInputVinPic,
      @NonNull ImageView ivHand,
      @NonNull ImageView ivInputVinPic,
      @NonNull ImageView ivScan,
      @NonNull LinearLayout llHand,
      @NonNull LinearLayout llPdaReceiveCarPdaStatus,
      @NonNull LinearLayout llScan,
      @NonNull BgNavigationBinding navigationRenewalReceiveCar,
      @NonNull ScrollView scrollviewRenewalReceiveCar,
      @NonNull TextView textViewRenewalReceiveCarChangeCertVehi,
      @NonNull TextView textViewRenewalReceiveCarConfirmSticker,
      @NonNull TextView textViewRenewalReceiveCarPtlShopName,
      @NonNull TextView textViewRenewalReceiveCarScanVin,
      @NonNull TextView textViewRenewalReceiveCarSendCar,
      @NonNull TextView textViewRenewalReceiveCarSticker,
      @NonNull TextView tvHand,
      @NonNull TextView tvScan,
      @NonNull TextView tvStatusHint,
      @NonNull LinearLayout viewRenewalReceiveCarBgInputVin,
      @NonNull LinearLayout viewRenewalReceiveCarBgOcr,
      @NonNull LinearLayout viewRenewalReceiveCarBgPda) {
    // Plain assignments with no checks of their own. They rely on bind having rejected every null
    // before this point.
    this.rootView = rootView;
    this.btOk = btOk;
    this.buttonRenewalReceiveCarGetVinMode = buttonRenewalReceiveCarGetVinMode;
    this.buttonRenewalReceiveCarPdaStatus = buttonRenewalReceiveCarPdaStatus;
    this.buttonRenewalReceiveCarSelChangeCertVehi = buttonRenewalReceiveCarSelChangeCertVehi;
    this.buttonRenewalReceiveCarSelConfirmSticker = buttonRenewalReceiveCarSelConfirmSticker;
    this.buttonRenewalReceiveCarSelPtlShop = buttonRenewalReceiveCarSelPtlShop;
    this.buttonRenewalReceiveCarSelScanVin = buttonRenewalReceiveCarSelScanVin;
    this.buttonRenewalReceiveCarSelSendCar = buttonRenewalReceiveCarSelSendCar;
    this.buttonRenewalReceiveCarSelSticker = buttonRenewalReceiveCarSelSticker;
    this.editTextRenewalReceiveCarInputVin = editTextRenewalReceiveCarInputVin;
    this.editTextRenewalReceiveCarKeyNumber = editTextRenewalReceiveCarKeyNumber;
    this.imageViewRenewalReceiveCarConfirmStickerRight = imageViewRenewalReceiveCarConfirmStickerRight;
    this.imageViewRenewalReceiveCarStickerRight = imageViewRenewalReceiveCarStickerRight;
    this.ivDelInputVinPic = ivDelInputVinPic;
    this.ivHand = ivHand;
    this.ivInputVinPic = ivInputVinPic;
    this.ivScan = ivScan;
    this.llHand = llHand;
    this.llPdaReceiveCarPdaStatus = llPdaReceiveCarPdaStatus;
    this.llScan = llScan;
    this.navigationRenewalReceiveCar = navigationRenewalReceiveCar;
    this.scrollviewRenewalReceiveCar = scrollviewRenewalReceiveCar;
    this.textViewRenewalReceiveCarChangeCertVehi = textViewRenewalReceiveCarChangeCertVehi;
    this.textViewRenewalReceiveCarConfirmSticker = textViewRenewalReceiveCarConfirmSticker;
    this.textViewRenewalReceiveCarPtlShopName = textViewRenewalReceiveCarPtlShopName;
    this.textViewRenewalReceiveCarScanVin = textViewRenewalReceiveCarScanVin;
    this.textViewRenewalReceiveCarSendCar = textViewRenewalReceiveCarSendCar;
    this.textViewRenewalReceiveCarSticker = textViewRenewalReceiveCarSticker;
    this.tvHand = tvHand;
    this.tvScan = tvScan;
    this.tvStatusHint = tvStatusHint;
    this.viewRenewalReceiveCarBgInputVin = viewRenewalReceiveCarBgInputVin;
    this.viewRenewalReceiveCarBgOcr = viewRenewalReceiveCarBgOcr;
    this.viewRenewalReceiveCarBgPda = viewRenewalReceiveCarBgPda;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root object that bind received, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static ActivityRenewalreceivecar2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container. Its own layout_ attributes
    // therefore have no effect until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewalreceivecar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root itself instead of the
    // parent, and bind needs the layout root. The parent, when given, is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_renewalreceivecar2, parent, false);
    // Attaching happens after inflation, as a separate step. A null parent with attachToParent
    // true fails on the addView call with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so a missing view throws even after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * The argument must be the root of this layout. Passing some other view makes the first lookup
   * fail, and the exception names bt_ok.
   */
  @NonNull
  public static ActivityRenewalreceivecar2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves the failing id in id. Example:
    // if bt_ok is found but button_renewalReceiveCar_getVinMode is not, the break leaves that
    // second id in id, and the message names it. Checks run in field order, so only the first
    // missing view is ever reported.
    missingId: {
      id = R.id.bt_ok;
      // findChildViewById is generic, and its result is cast to the declared type when assigned. A
      // view with this id but of another class fails with a ClassCastException here, not with the
      // missing-id exception.
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.button_renewalReceiveCar_getVinMode;
      Button buttonRenewalReceiveCarGetVinMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenewalReceiveCarGetVinMode == null) {
        break missingId;
      }

      id = R.id.button_renewalReceiveCar_pdaStatus;
      Button buttonRenewalReceiveCarPdaStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenewalReceiveCarPdaStatus == null) {
        break missingId;
      }

      // The lookup type matches the field's LinearLayout type. Changing the element in the layout
      // to a Button would break this assignment with a cast error.
      id = R.id.button_renewalReceiveCar_selChangeCertVehi;
      LinearLayout buttonRenewalReceiveCarSelChangeCertVehi = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenewalReceiveCarSelChangeCertVehi == null) {
        break missingId;
      }

      id = R.id.button_renewalReceiveCar_selConfirmSticker;
      LinearLayout buttonRenewalReceiveCarSelConfirmSticker = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenewalReceiveCarSelConfirmSticker == null) {
        break missingId;
      }

      id = R.id.button_renewalReceiveCar_selPtlShop;
      LinearLayout buttonRenewalReceiveCarSelPtlShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenewalReceiveCarSelPtlShop == null) {
        break missingId;
      }

      id = R.id.button_renewalReceiveCar_selScanVin;
      LinearLayout buttonRenewalReceiveCarSelScanVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenewalReceiveCarSelScanVin == null) {
        break missingId;
      }

      id = R.id.button_renewalReceiveCar_selSendCar;
      LinearLayout buttonRenewalReceiveCarSelSendCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenewalReceiveCarSelSendCar == null) {
        break missingId;
      }

      id = R.id.button_renewalReceiveCar_selSticker;
      LinearLayout buttonRenewalReceiveCarSelSticker = ViewBindings.findChildViewById(rootView, id);
      if (buttonRenewalReceiveCarSelSticker == null) {
        break missingId;
      }

      // The two EditText lookups follow the same rule: the element with this id must be an
      // EditText or a subclass of it.
      id = R.id.editText_renewalReceiveCar_inputVin;
      EditText editTextRenewalReceiveCarInputVin = ViewBindings.findChildViewById(rootView, id);
      if (editTextRenewalReceiveCarInputVin == null) {
        break missingId;
      }

      id = R.id.editText_renewalReceiveCar_keyNumber;
      EditText editTextRenewalReceiveCarKeyNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextRenewalReceiveCarKeyNumber == null) {
        break missingId;
      }

      id = R.id.imageView_renewalReceiveCar_confirmStickerRight;
      ImageView imageViewRenewalReceiveCarConfirmStickerRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRenewalReceiveCarConfirmStickerRight == null) {
        break missingId;
      }

      id = R.id.imageView_renewalReceiveCar_stickerRight;
      ImageView imageViewRenewalReceiveCarStickerRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRenewalReceiveCarStickerRight == null) {
        break missingId;
      }

      id = R.id.iv_del_inputVinPic;
      ImageView ivDelInputVinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDelInputVinPic == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_inputVinPic;
      ImageView ivInputVinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivInputVinPic == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_hand;
      LinearLayout llHand = ViewBindings.findChildViewById(rootView, id);
      if (llHand == null) {
        break missingId;
      }

      // Found by id anywhere below the root. Nesting it deeper in the layout does not change this
      // lookup, as long as the id stays unique.
      id = R.id.ll_pdaReceiveCar_pdaStatus;
      LinearLayout llPdaReceiveCarPdaStatus = ViewBindings.findChildViewById(rootView, id);
      if (llPdaReceiveCarPdaStatus == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.navigation_renewalReceiveCar;
      // Fetched as a plain View because it is the root of an included layout. The null check here
      // only proves the include is present, not that its contents are.
      View navigationRenewalReceiveCar = ViewBindings.findChildViewById(rootView, id);
      if (navigationRenewalReceiveCar == null) {
        break missingId;
      }
      // Binds the include before the remaining views of this layout are looked up. Whatever that
      // nested bind does with a malformed include therefore happens before any later check here
      // runs.
      BgNavigationBinding binding_navigationRenewalReceiveCar = BgNavigationBinding.bind(navigationRenewalReceiveCar);

      id = R.id.scrollview_renewalReceiveCar;
      // The scroll container is checked like any other view. The views inside it are still found
      // directly from the root, not through this reference.
      ScrollView scrollviewRenewalReceiveCar = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewRenewalReceiveCar == null) {
        break missingId;
      }

      id = R.id.textView_renewalReceiveCar_changeCertVehi;
      TextView textViewRenewalReceiveCarChangeCertVehi = ViewBindings.findChildViewById(rootView, id);
      if (textViewRenewalReceiveCarChangeCertVehi == null) {
        break missingId;
      }

      id = R.id.textView_renewalReceiveCar_confirmSticker;
      TextView textViewRenewalReceiveCarConfirmSticker = ViewBindings.findChildViewById(rootView, id);
      if (textViewRenewalReceiveCarConfirmSticker == null) {
        break missingId;
      }

      id = R.id.textView_renewalReceiveCar_ptlShopName;
      TextView textViewRenewalReceiveCarPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRenewalReceiveCarPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_renewalReceiveCar_scanVin;
      TextView textViewRenewalReceiveCarScanVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewRenewalReceiveCarScanVin == null) {
        break missingId;
      }

      id = R.id.textView_renewalReceiveCar_sendCar;
      TextView textViewRenewalReceiveCarSendCar = ViewBindings.findChildViewById(rootView, id);
      if (textViewRenewalReceiveCarSendCar == null) {
        break missingId;
      }

      id = R.id.textView_renewalReceiveCar_sticker;
      TextView textViewRenewalReceiveCarSticker = ViewBindings.findChildViewById(rootView, id);
      if (textViewRenewalReceiveCarSticker == null) {
        break missingId;
      }

      id = R.id.tv_hand;
      TextView tvHand = ViewBindings.findChildViewById(rootView, id);
      if (tvHand == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      // A hint label that the PDA part needs. Removing it from the layout makes every bind of this
      // screen throw, even though the PDA and OCR parts are both present.
      id = R.id.tv_status_hint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.view_renewalReceiveCar_bgInputVin;
      LinearLayout viewRenewalReceiveCarBgInputVin = ViewBindings.findChildViewById(rootView, id);
      if (viewRenewalReceiveCarBgInputVin == null) {
        break missingId;
      }

      id = R.id.view_renewalReceiveCar_bgOcr;
      LinearLayout viewRenewalReceiveCarBgOcr = ViewBindings.findChildViewById(rootView, id);
      if (viewRenewalReceiveCarBgOcr == null) {
        break missingId;
      }

      // The last lookup in field order. The constructor is reached only if every one of the views
      // before it was found.
      id = R.id.view_renewalReceiveCar_bgPda;
      LinearLayout viewRenewalReceiveCarBgPda = ViewBindings.findChildViewById(rootView, id);
      if (viewRenewalReceiveCarBgPda == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed. So a layout with every id present but a
      // different root type fails here with a ClassCastException rather than a missing-id message.
      return new ActivityRenewalreceivecar2Binding((LinearLayout) rootView, btOk,
          buttonRenewalReceiveCarGetVinMode, buttonRenewalReceiveCarPdaStatus,
          buttonRenewalReceiveCarSelChangeCertVehi, buttonRenewalReceiveCarSelConfirmSticker,
          buttonRenewalReceiveCarSelPtlShop, buttonRenewalReceiveCarSelScanVin,
          buttonRenewalReceiveCarSelSendCar, buttonRenewalReceiveCarSelSticker,
          editTextRenewalReceiveCarInputVin, editTextRenewalReceiveCarKeyNumber,
          imageViewRenewalReceiveCarConfirmStickerRight, imageViewRenewalReceiveCarStickerRight,
          ivDelInputVinPic, ivHand, ivInputVinPic, ivScan, llHand, llPdaReceiveCarPdaStatus, llScan,
          binding_navigationRenewalReceiveCar, scrollviewRenewalReceiveCar,
          textViewRenewalReceiveCarChangeCertVehi, textViewRenewalReceiveCarConfirmSticker,
          textViewRenewalReceiveCarPtlShopName, textViewRenewalReceiveCarScanVin,
          textViewRenewalReceiveCarSendCar, textViewRenewalReceiveCarSticker, tvHand, tvScan,
          tvStatusHint, viewRenewalReceiveCarBgInputVin, viewRenewalReceiveCarBgOcr,
          viewRenewalReceiveCarBgPda);
    }
    // Reached only through a break, with id holding the first missing view's id. getResourceName
    // turns the number into its full resource name for the message, and it throws its own
    // exception if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null or a partly filled binding, is what lets every field
    // stay non-null. Callers never see a binding with gaps.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

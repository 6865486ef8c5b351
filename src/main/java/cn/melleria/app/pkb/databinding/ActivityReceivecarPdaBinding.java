/*
 * Typed handle onto the views of the PDA receive-car layout. A caller gets an instance from
 * inflate or bind; bind finds each required id below the given root and fails fast with the name
 * of the first missing one. The private constructor only copies the found views into public final
 * fields, so code using the binding never has to check them for null. The navigation include is
 * resolved into a nested BgNavigationBinding before the lookups that follow it.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * View binding of R.layout.activity_receivecar_pda, the PDA receive-car screen of new cars
 * (pages.newui.businesscenter.CJ_PdaReceiveCarActivity): shop, brand, sticker and delivery-detail rows,
 * the PDA status row, the scan/manual VIN switch, the VIN photo and three vehicle photos with their
 * delete icons, and the navigation include.
 */
public final class ActivityReceivecarPdaBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot and cast to LinearLayout in bind; a layout with
   * another root type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btOk and buttonPdaReceiveCarPdaStatus are the only Button widgets here; the other tappable
   * rows are typed as LinearLayout.
   */
  @NonNull
  public final Button btOk;

  @NonNull
  public final Button buttonPdaReceiveCarPdaStatus;

  /**
   * The six buttonPdaReceiveCarSel fields are LinearLayouts, so click handling is set on the
   * layout itself; compared with the OCR layout, this one adds the sticker and confirm-sticker
   * rows.
   */
  @NonNull
  public final LinearLayout buttonPdaReceiveCarSelBrand;

  @NonNull
  public final LinearLayout buttonPdaReceiveCarSelConfirmSticker;

  @NonNull
  public final LinearLayout buttonPdaReceiveCarSelPtlShop;

  @NonNull
  public final LinearLayout buttonPdaReceiveCarSelScanVin;

  @NonNull
  public final LinearLayout buttonPdaReceiveCarSelSendCar;

  @NonNull
  public final LinearLayout buttonPdaReceiveCarSelSticker;

  /**
   * The manual VIN entry; the binding only exposes the widget and does no validation of the text.
   */
  @NonNull
  public final EditText editTextPdaReceiveCarInputVin;

  /**
   * The three photo ImageButtons sit next to the ivDelPdaReceiveCar icons, but each is a separate
   * field with no link set between them here.
   */
  @NonNull
  public final ImageButton imageBtnPdaReceiveCarEnvPhoto;

  @NonNull
  public final ImageButton imageBtnPdaReceiveCarFrontWindowPhoto;

  @NonNull
  public final ImageButton imageBtnPdaReceiveCarLeftFrontPhoto;

  /**
   * The two arrow images belong to the sticker and confirm-sticker rows; they are plain ImageViews
   * with no behaviour in this class.
   */
  @NonNull
  public final ImageView imageViewPdaReceiveCarConfirmStickerRight;

  @NonNull
  public final ImageView imageViewPdaReceiveCarStickerRight;

  /**
   * The id name iv_del_inputVinPic is shared with the OCR receive-car binding; because R.id values
   * are app-wide, both bindings resolve the same constant.
   */
  @NonNull
  public final ImageView ivDelInputVinPic;

  @NonNull
  public final ImageView ivDelPdaReceiveCarEnvPhoto;

  @NonNull
  public final ImageView ivDelPdaReceiveCarFrontWindowPhoto;

  @NonNull
  public final ImageView ivDelPdaReceiveCarLeftFrontPhoto;

  /**
   * ivHand, ivScan, llHand, llScan, tvHand and tvScan use ids that the OCR receive-car layout also
   * uses, so the same lookups appear in both bind methods.
   */
  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivPdaReceiveCarInputVinPic;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llHand;

  /**
   * The PDA status container, separate from the Button inside it, so the code using the binding
   * can show or hide the whole row.
   */
  @NonNull
  public final LinearLayout llPdaReceiveCarPdaStatus;

  @NonNull
  public final LinearLayout llScan;

  /**
   * The include's own binding object; its views are reached through it, and its root through its
   * getRoot.
   */
  @NonNull
  public final BgNavigationBinding navigationPdaReceiveCar;

  @NonNull
  public final ScrollView scrollviewPdaReceiveCar;

  @NonNull
  public final TextView textViewPdaReceiveCarBrandName;

  @NonNull
  public final TextView textViewPdaReceiveCarConfirmSticker;

  @NonNull
  public final TextView textViewPdaReceiveCarPtlShopName;

  @NonNull
  public final TextView textViewPdaReceiveCarScanVin;

  @NonNull
  public final TextView textViewPdaReceiveCarSendCar;

  @NonNull
  public final TextView textViewPdaReceiveCarSticker;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvScan;

  /**
   * tvStatusHint and tvUploadCarImgLabel have no counterpart in the OCR receive-car layout.
   */
  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvUploadCarImgLabel;

  @NonNull
  public final LinearLayout viewPdaReceiveCarBgInputVin;

  @NonNull
  public final LinearLayout viewPdaReceiveCarBgUploadPic;

  /**
   * Private: only bind calls it, and only after every lookup has succeeded, so no argument is
   * null. Several arguments share a type (Button, LinearLayout, ImageView, TextView), so their
   * order must match the call in bind exactly; a swap would still compile and store the wrong view
   * in a field.
   */
  private ActivityReceivecarPdaBinding(@NonNull LinearLayout rootView,
      @NonNull Button btOk,
      @NonNull Button buttonPdaReceiveCarPdaStatus,
      @NonNull LinearLayout buttonPdaReceiveCarSelBrand,
      @NonNull LinearLayout buttonPdaReceiveCarSelConfirmSticker,
      @NonNull LinearLayout buttonPdaReceiveCarSelPtlShop,
      @NonNull LinearLayout buttonPdaReceiveCarSelScanVin,
      @NonNull LinearLayout buttonPdaReceiveCarSelSendCar,
      @NonNull LinearLayout buttonPdaReceiveCarSelSticker,
      @NonNull EditText editTextPdaReceiveCarInputVin,
      @NonNull ImageButton imageBtnPdaReceiveCarEnvPhoto,
      @NonNull ImageButton imageBtnPdaReceiveCarFrontWindowPhoto,
      @NonNull ImageButton imageBtnPdaReceiveCarLeftFrontPhoto,
      @NonNull ImageView imageViewPdaReceiveCarConfirmStickerRight,
      @NonNull ImageView imageViewPdaReceiveCarStickerRight,
      @NonNull ImageView ivDelInputVinPic,
      @NonNull ImageView ivDelPdaReceiveCarEnvPhoto,
      @NonNull ImageView ivDelPdaReceiveCarFrontWindowPhoto,
      @NonNull ImageView ivDelPdaReceiveCarLeftFrontPhoto,
      @NonNull ImageView ivHand,
      @NonNull ImageView ivPdaReceiveCarInputVinPic,
      @NonNull ImageView ivScan,
      @NonNull LinearLayout llHand,
      @NonNull LinearLayout llPdaReceiveCarPdaStatus,
      @NonNull LinearLayout llScan,
      @NonNull BgNavigationBinding navigationPdaReceiveCar,
      @NonNull ScrollView scrollviewPdaReceiveCar,
      @NonNull TextView textViewPdaReceiveCarBrandName,
      @NonNull TextView textViewPdaReceiveCarConfirmSticker,
      @NonNull TextView textViewPdaReceiveCarPtlShopName,
      @NonNull TextView textViewPdaReceiveCarScanVin,
      @NonNull TextView textViewPdaReceiveCarSendCar,
      @NonNull TextView textViewPdaReceiveCarSticker,
      @NonNull TextView tvHand,
      @NonNull TextView tvScan,
      @NonNull TextView tvStatusHint,
      @NonNull TextView tvUploadCarImgLabel,
      @NonNull LinearLayout viewPdaReceiveCarBgInputVin,
      @NonNull LinearLayout viewPdaReceiveCarBgUploadPic) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.buttonPdaReceiveCarPdaStatus = buttonPdaReceiveCarPdaStatus;
    this.buttonPdaReceiveCarSelBrand = buttonPdaReceiveCarSelBrand;
    this.buttonPdaReceiveCarSelConfirmSticker = buttonPdaReceiveCarSelConfirmSticker;
    this.buttonPdaReceiveCarSelPtlShop = buttonPdaReceiveCarSelPtlShop;
    this.buttonPdaReceiveCarSelScanVin = buttonPdaReceiveCarSelScanVin;
    this.buttonPdaReceiveCarSelSendCar = buttonPdaReceiveCarSelSendCar;
    this.buttonPdaReceiveCarSelSticker = buttonPdaReceiveCarSelSticker;
    this.editTextPdaReceiveCarInputVin = editTextPdaReceiveCarInputVin;
    this.imageBtnPdaReceiveCarEnvPhoto = imageBtnPdaReceiveCarEnvPhoto;
    this.imageBtnPdaReceiveCarFrontWindowPhoto = imageBtnPdaReceiveCarFrontWindowPhoto;
    this.imageBtnPdaReceiveCarLeftFrontPhoto = imageBtnPdaReceiveCarLeftFrontPhoto;
    this.imageViewPdaReceiveCarConfirmStickerRight = imageViewPdaReceiveCarConfirmStickerRight;
    this.imageViewPdaReceiveCarStickerRight = imageViewPdaReceiveCarStickerRight;
    this.ivDelInputVinPic = ivDelInputVinPic;
    this.ivDelPdaReceiveCarEnvPhoto = ivDelPdaReceiveCarEnvPhoto;
    this.ivDelPdaReceiveCarFrontWindowPhoto = ivDelPdaReceiveCarFrontWindowPhoto;
    this.ivDelPdaReceiveCarLeftFrontPhoto = ivDelPdaReceiveCarLeftFrontPhoto;
    this.ivHand = ivHand;
    this.ivPdaReceiveCarInputVinPic = ivPdaReceiveCarInputVinPic;
    this.ivScan = ivScan;
    this.llHand = llHand;
    this.llPdaReceiveCarPdaStatus = llPdaReceiveCarPdaStatus;
    this.llScan = llScan;
    this.navigationPdaReceiveCar = navigationPdaReceiveCar;
    this.scrollviewPdaReceiveCar = scrollviewPdaReceiveCar;
    this.textViewPdaReceiveCarBrandName = textViewPdaReceiveCarBrandName;
    this.textViewPdaReceiveCarConfirmSticker = textViewPdaReceiveCarConfirmSticker;
    this.textViewPdaReceiveCarPtlShopName = textViewPdaReceiveCarPtlShopName;
    this.textViewPdaReceiveCarScanVin = textViewPdaReceiveCarScanVin;
    this.textViewPdaReceiveCarSendCar = textViewPdaReceiveCarSendCar;
    this.textViewPdaReceiveCarSticker = textViewPdaReceiveCarSticker;
    this.tvHand = tvHand;
    this.tvScan = tvScan;
    this.tvStatusHint = tvStatusHint;
    this.tvUploadCarImgLabel = tvUploadCarImgLabel;
    this.viewPdaReceiveCarBgInputVin = viewPdaReceiveCarBgInputVin;
    this.viewPdaReceiveCarBgUploadPic = viewPdaReceiveCarBgUploadPic;
  }

  /**
   * Returns the root view bind was given, never a parent that the layout was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes produce
   * no LayoutParams until some caller adds the view to a container.
   */
  @NonNull
  public static ActivityReceivecarPdaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; false leaves adding the view to the caller.
   */
  @NonNull
  public static ActivityReceivecarPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root while parent still
    // supplies its LayoutParams; with true it would return parent, and bind would look for the ids
    // under the wrong view.
    View root = inflater.inflate(R.layout.activity_receivecar_pda, parent, false);
    // Attaching happens after inflation, so the view is added to parent before bind runs; a
    // failing bind then leaves the view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout. Each lookup walks the children of rootView in
   * order and searches below each of them, returning the first match; rootView itself never
   * matches, and a rootView that is not a ViewGroup fails on the first id.
   */
  @NonNull
  public static ActivityReceivecarPdaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block gives one exit for all failures: each null result breaks out with id set
    // to the failing constant, and success returns from inside, so the lines after the block run
    // only for a missing view.
    missingId: {
      // Lookups go in field order and stop at the first failure, so when bt_ok and a later id are
      // both absent, only bt_ok is reported.
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      // Typed as Button: if this id refers to a view of another class, the assignment from the
      // generic lookup fails with ClassCastException, not with the missing-view error.
      id = R.id.button_pdaReceiveCar_pdaStatus;
      Button buttonPdaReceiveCarPdaStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonPdaReceiveCarPdaStatus == null) {
        break missingId;
      }

      id = R.id.button_pdaReceiveCar_selBrand;
      LinearLayout buttonPdaReceiveCarSelBrand = ViewBindings.findChildViewById(rootView, id);
      if (buttonPdaReceiveCarSelBrand == null) {
        break missingId;
      }

      id = R.id.button_pdaReceiveCar_selConfirmSticker;
      LinearLayout buttonPdaReceiveCarSelConfirmSticker = ViewBindings.findChildViewById(rootView, id);
      if (buttonPdaReceiveCarSelConfirmSticker == null) {
        break missingId;
      }

      id = R.id.button_pdaReceiveCar_selPtlShop;
      LinearLayout buttonPdaReceiveCarSelPtlShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonPdaReceiveCarSelPtlShop == null) {
        break missingId;
      }

      id = R.id.button_pdaReceiveCar_selScanVin;
      LinearLayout buttonPdaReceiveCarSelScanVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPdaReceiveCarSelScanVin == null) {
        break missingId;
      }

      id = R.id.button_pdaReceiveCar_selSendCar;
      LinearLayout buttonPdaReceiveCarSelSendCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonPdaReceiveCarSelSendCar == null) {
        break missingId;
      }

      id = R.id.button_pdaReceiveCar_selSticker;
      LinearLayout buttonPdaReceiveCarSelSticker = ViewBindings.findChildViewById(rootView, id);
      if (buttonPdaReceiveCarSelSticker == null) {
        break missingId;
      }

      id = R.id.editText_pdaReceiveCar_inputVin;
      EditText editTextPdaReceiveCarInputVin = ViewBindings.findChildViewById(rootView, id);
      if (editTextPdaReceiveCarInputVin == null) {
        break missingId;
      }

      id = R.id.imageBtn_pdaReceiveCar_envPhoto;
      ImageButton imageBtnPdaReceiveCarEnvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnPdaReceiveCarEnvPhoto == null) {
        break missingId;
      }

      id = R.id.imageBtn_pdaReceiveCar_frontWindowPhoto;
      ImageButton imageBtnPdaReceiveCarFrontWindowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnPdaReceiveCarFrontWindowPhoto == null) {
        break missingId;
      }

      id = R.id.imageBtn_pdaReceiveCar_leftFrontPhoto;
      ImageButton imageBtnPdaReceiveCarLeftFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnPdaReceiveCarLeftFrontPhoto == null) {
        break missingId;
      }

      id = R.id.imageView_pdaReceiveCar_confirmStickerRight;
      ImageView imageViewPdaReceiveCarConfirmStickerRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPdaReceiveCarConfirmStickerRight == null) {
        break missingId;
      }

      id = R.id.imageView_pdaReceiveCar_stickerRight;
      ImageView imageViewPdaReceiveCarStickerRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPdaReceiveCarStickerRight == null) {
        break missingId;
      }

      id = R.id.iv_del_inputVinPic;
      ImageView ivDelInputVinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDelInputVinPic == null) {
        break missingId;
      }

      id = R.id.iv_del_pdaReceiveCar_envPhoto;
      ImageView ivDelPdaReceiveCarEnvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPdaReceiveCarEnvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_del_pdaReceiveCar_frontWindowPhoto;
      ImageView ivDelPdaReceiveCarFrontWindowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPdaReceiveCarFrontWindowPhoto == null) {
        break missingId;
      }

      id = R.id.iv_del_pdaReceiveCar_leftFrontPhoto;
      ImageView ivDelPdaReceiveCarLeftFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDelPdaReceiveCarLeftFrontPhoto == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = ViewBindings.findChildViewById(rootView, id);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_pdaReceiveCar_inputVinPic;
      ImageView ivPdaReceiveCarInputVinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPdaReceiveCarInputVinPic == null) {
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

      // The include is first found as a plain View under the outer root; its inner views are then
      // checked by the nested binding.
      id = R.id.navigation_pdaReceiveCar;
      View navigationPdaReceiveCar = ViewBindings.findChildViewById(rootView, id);
      if (navigationPdaReceiveCar == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception, naming an id inside the include,
      // before any of the lookups below are tried.
      BgNavigationBinding binding_navigationPdaReceiveCar = BgNavigationBinding.bind(navigationPdaReceiveCar);

      id = R.id.scrollview_pdaReceiveCar;
      ScrollView scrollviewPdaReceiveCar = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewPdaReceiveCar == null) {
        break missingId;
      }

      id = R.id.textView_pdaReceiveCar_brandName;
      TextView textViewPdaReceiveCarBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdaReceiveCarBrandName == null) {
        break missingId;
      }

      id = R.id.textView_pdaReceiveCar_confirmSticker;
      TextView textViewPdaReceiveCarConfirmSticker = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdaReceiveCarConfirmSticker == null) {
        break missingId;
      }

      id = R.id.textView_pdaReceiveCar_ptlShopName;
      TextView textViewPdaReceiveCarPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdaReceiveCarPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_pdaReceiveCar_scanVin;
      TextView textViewPdaReceiveCarScanVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdaReceiveCarScanVin == null) {
        break missingId;
      }

      id = R.id.textView_pdaReceiveCar_sendCar;
      TextView textViewPdaReceiveCarSendCar = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdaReceiveCarSendCar == null) {
        break missingId;
      }

      id = R.id.textView_pdaReceiveCar_sticker;
      TextView textViewPdaReceiveCarSticker = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdaReceiveCarSticker == null) {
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

      id = R.id.tv_status_hint;
      TextView tvStatusHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.tv_uploadCarImgLabel;
      TextView tvUploadCarImgLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadCarImgLabel == null) {
        break missingId;
      }

      id = R.id.view_pdaReceiveCar_bgInputVin;
      LinearLayout viewPdaReceiveCarBgInputVin = ViewBindings.findChildViewById(rootView, id);
      if (viewPdaReceiveCarBgInputVin == null) {
        break missingId;
      }

      id = R.id.view_pdaReceiveCar_bgUploadPic;
      LinearLayout viewPdaReceiveCarBgUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (viewPdaReceiveCarBgUploadPic == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup has passed; a root of another type
      // throws ClassCastException here, not the missing-view error.
      return new ActivityReceivecarPdaBinding((LinearLayout) rootView, btOk,
          buttonPdaReceiveCarPdaStatus, buttonPdaReceiveCarSelBrand,
          buttonPdaReceiveCarSelConfirmSticker, buttonPdaReceiveCarSelPtlShop,
          buttonPdaReceiveCarSelScanVin, buttonPdaReceiveCarSelSendCar,
          buttonPdaReceiveCarSelSticker, editTextPdaReceiveCarInputVin,
          imageBtnPdaReceiveCarEnvPhoto, imageBtnPdaReceiveCarFrontWindowPhoto,
          imageBtnPdaReceiveCarLeftFrontPhoto, imageViewPdaReceiveCarConfirmStickerRight,
          imageViewPdaReceiveCarStickerRight, ivDelInputVinPic, ivDelPdaReceiveCarEnvPhoto,
          ivDelPdaReceiveCarFrontWindowPhoto, ivDelPdaReceiveCarLeftFrontPhoto, ivHand,
          ivPdaReceiveCarInputVinPic, ivScan, llHand, llPdaReceiveCarPdaStatus, llScan,
          binding_navigationPdaReceiveCar, scrollviewPdaReceiveCar, textViewPdaReceiveCarBrandName,
          textViewPdaReceiveCarConfirmSticker, textViewPdaReceiveCarPtlShopName,
          textViewPdaReceiveCarScanVin, textViewPdaReceiveCarSendCar, textViewPdaReceiveCarSticker,
          tvHand, tvScan, tvStatusHint, tvUploadCarImgLabel, viewPdaReceiveCarBgInputVin,
          viewPdaReceiveCarBgUploadPic);
    }
    // Reached only through a break. getResourceName returns package:type/entry, so when
    // tv_status_hint is missing the name ends in id/tv_status_hint; an id these resources do not
    // know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message carries the full
    // resource name, which is enough to find the id in the layout file.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed handle onto the views of the OCR receive-car layout. bind looks up each required id under
 * a root view, stops at the first one that is absent and throws an exception that names it.
 * Otherwise it hands every view to the private constructor, which only stores them in final
 * fields. Both inflate overloads build the root from the layout and pass it to bind, so every way
 * of getting an instance goes through the same checks. The navigation include is kept as its own
 * BgNavigationBinding, not as a plain view.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding of R.layout.activity_receivecar_ocr2, the OCR receive-car screen of new cars
 * (pages.newui.businesscenter.CJ_OcrReceiveCarActivity): shop, brand and delivery-detail rows, the
 * scan/manual VIN switch, the VIN photo and three vehicle photos with their delete icons, and the
 * navigation include.
 */
public final class ActivityReceivecarOcr2Binding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts it to LinearLayout, so a layout
   * whose root is of another type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four buttonOcrReceiveCarSel fields are LinearLayouts, not Button widgets, so any click
   * listener is set on the LinearLayout itself.
   */
  @NonNull
  public final LinearLayout buttonOcrReceiveCarSelBrand;

  @NonNull
  public final LinearLayout buttonOcrReceiveCarSelPtlShop;

  @NonNull
  public final LinearLayout buttonOcrReceiveCarSelScanVin;

  @NonNull
  public final LinearLayout buttonOcrReceiveCarSelSendCar;

  /**
   * The only text input of this layout; this class neither reads nor checks its content.
   */
  @NonNull
  public final EditText editTextOcrReceiveCarInputVin;

  /**
   * The three ImageButtons and the ivDel views below are independent fields; this class sets no
   * link between a photo button and its delete icon.
   */
  @NonNull
  public final ImageButton imageBtnOcrReceiveCarEnvPhoto;

  @NonNull
  public final ImageButton imageBtnOcrReceiveCarFrontWindowPhoto;

  @NonNull
  public final ImageButton imageBtnOcrReceiveCarLeftFrontPhoto;

  @NonNull
  public final ImageView ivDelEnvPhoto;

  @NonNull
  public final ImageView ivDelFrontWindowPhoto;

  /**
   * The id name iv_del_inputVinPic is also used by the PDA receive-car binding; R.id constants are
   * app-wide, so both layouts look up the same number.
   */
  @NonNull
  public final ImageView ivDelInputVinPic;

  @NonNull
  public final ImageView ivDelLeftFrontPhoto;

  /**
   * ivHand, ivScan, llHand, llScan, tvHand and tvScan use ids that the PDA receive-car layout
   * shares; ivOcr and llOcr appear only here.
   */
  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivInputVinPic;

  @NonNull
  public final ImageView ivOcr;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llHand;

  @NonNull
  public final LinearLayout llOcr;

  @NonNull
  public final LinearLayout llScan;

  /**
   * Holds the include's binding, not the included view; the include's views are reached through
   * this object, and its getRoot returns the included root.
   */
  @NonNull
  public final BgNavigationBinding navigationOcrReceiveCar;

  @NonNull
  public final ScrollView scrollviewOcrReceiveCar;

  @NonNull
  public final TextView textViewOcrReceiveCarBrandName;

  @NonNull
  public final TextView textViewOcrReceiveCarPtlShopName;

  @NonNull
  public final TextView textViewOcrReceiveCarScanVin;

  @NonNull
  public final TextView textViewOcrReceiveCarSendCar;

  /**
   * A TextView, not a Button; any click handling on it is set by the code using this binding.
   */
  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final LinearLayout viewOcrReceiveCarBgInputVin;

  @NonNull
  public final LinearLayout viewOcrReceiveCarBgUploadPic;

  /**
   * Private, so instances come only from bind, which ensures that every argument is a view it
   * found and not null. The arguments follow the field order, and several of them share a type
   * (LinearLayout, ImageView, TextView), so a swapped pair would still compile but wire the wrong
   * view.
   */
  private ActivityReceivecarOcr2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonOcrReceiveCarSelBrand,
      @NonNull LinearLayout buttonOcrReceiveCarSelPtlShop,
      @NonNull LinearLayout buttonOcrReceiveCarSelScanVin,
      @NonNull LinearLayout buttonOcrReceiveCarSelSendCar,
      @NonNull EditText editTextOcrReceiveCarInputVin,
      @NonNull ImageButton imageBtnOcrReceiveCarEnvPhoto,
      @NonNull ImageButton imageBtnOcrReceiveCarFrontWindowPhoto,
      @NonNull ImageButton imageBtnOcrReceiveCarLeftFrontPhoto,
      @NonNull ImageView ivDelEnvPhoto,
      @NonNull ImageView ivDelFrontWindowPhoto,
      @NonNull ImageView ivDelInputVinPic,
      @NonNull ImageView ivDelLeftFrontPhoto,
      @NonNull ImageView ivHand,
      @NonNull ImageView ivInputVinPic,
      @NonNull ImageView ivOcr,
      @NonNull ImageView ivScan,
      @NonNull LinearLayout llHand,
      @NonNull LinearLayout llOcr,
      @NonNull LinearLayout llScan,
      @NonNull BgNavigationBinding navigationOcrReceiveCar,
      @NonNull ScrollView scrollviewOcrReceiveCar,
      @NonNull TextView textViewOcrReceiveCarBrandName,
      @NonNull TextView textViewOcrReceiveCarPtlShopName,
      @NonNull TextView textViewOcrReceiveCarScanVin,
      @NonNull TextView textViewOcrReceiveCarSendCar,
      @NonNull TextView tvCommit,
      @NonNull TextView tvHand,
      @NonNull TextView tvScan,
      @NonNull LinearLayout viewOcrReceiveCarBgInputVin,
      @NonNull LinearLayout viewOcrReceiveCarBgUploadPic) {
    this.rootView = rootView;
    this.buttonOcrReceiveCarSelBrand = buttonOcrReceiveCarSelBrand;
    this.buttonOcrReceiveCarSelPtlShop = buttonOcrReceiveCarSelPtlShop;
    this.buttonOcrReceiveCarSelScanVin = buttonOcrReceiveCarSelScanVin;
    this.buttonOcrReceiveCarSelSendCar = buttonOcrReceiveCarSelSendCar;
    this.editTextOcrReceiveCarInputVin = editTextOcrReceiveCarInputVin;
    this.imageBtnOcrReceiveCarEnvPhoto = imageBtnOcrReceiveCarEnvPhoto;
    this.imageBtnOcrReceiveCarFrontWindowPhoto = imageBtnOcrReceiveCarFrontWindowPhoto;
    this.imageBtnOcrReceiveCarLeftFrontPhoto = imageBtnOcrReceiveCarLeftFrontPhoto;
    this.ivDelEnvPhoto = ivDelEnvPhoto;
    this.ivDelFrontWindowPhoto = ivDelFrontWindowPhoto;
    this.ivDelInputVinPic = ivDelInputVinPic;
    this.ivDelLeftFrontPhoto = ivDelLeftFrontPhoto;
    this.ivHand = ivHand;
    this.ivInputVinPic = ivInputVinPic;
    this.ivOcr = ivOcr;
    this.ivScan = ivScan;
    this.llHand = llHand;
    this.llOcr = llOcr;
    this.llScan = llScan;
    this.navigationOcrReceiveCar = navigationOcrReceiveCar;
    this.scrollviewOcrReceiveCar = scrollviewOcrReceiveCar;
    this.textViewOcrReceiveCarBrandName = textViewOcrReceiveCarBrandName;
    this.textViewOcrReceiveCarPtlShopName = textViewOcrReceiveCarPtlShopName;
    this.textViewOcrReceiveCarScanVin = textViewOcrReceiveCarScanVin;
    this.textViewOcrReceiveCarSendCar = textViewOcrReceiveCarSendCar;
    this.tvCommit = tvCommit;
    this.tvHand = tvHand;
    this.tvScan = tvScan;
    this.viewOcrReceiveCarBgInputVin = viewOcrReceiveCarBgInputVin;
    this.viewOcrReceiveCarBgUploadPic = viewOcrReceiveCarBgUploadPic;
  }

  /**
   * Returns the root that bind received; through the inflate overloads that is the freshly
   * inflated layout, never the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams;
   * the caller that adds the view, for example setContentView, supplies them.
   */
  @NonNull
  public static ActivityReceivecarOcr2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceivecarOcr2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the result is the layout's own root while LayoutParams
    // still come from parent; attaching is then done by addView, and only if asked. Passing true
    // to inflate would return the parent instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_receivecar_ocr2, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view of this layout that is already inflated. Each lookup searches the
   * views below rootView in child order and returns the first match; rootView itself is never
   * matched, and a rootView that is not a ViewGroup finds nothing, so it fails on the first id.
   */
  @NonNull
  public static ActivityReceivecarOcr2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that returns null breaks out of this block with id still holding the failing
    // constant; only a complete run reaches the return inside, so the code after the block runs
    // only when a view is missing.
    missingId: {
      // The lookups run in field order, so when several ids are missing, the error names only the
      // first of them in this order.
      id = R.id.button_ocrReceiveCar_selBrand;
      LinearLayout buttonOcrReceiveCarSelBrand = ViewBindings.findChildViewById(rootView, id);
      if (buttonOcrReceiveCarSelBrand == null) {
        break missingId;
      }

      id = R.id.button_ocrReceiveCar_selPtlShop;
      LinearLayout buttonOcrReceiveCarSelPtlShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonOcrReceiveCarSelPtlShop == null) {
        break missingId;
      }

      id = R.id.button_ocrReceiveCar_selScanVin;
      LinearLayout buttonOcrReceiveCarSelScanVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonOcrReceiveCarSelScanVin == null) {
        break missingId;
      }

      id = R.id.button_ocrReceiveCar_selSendCar;
      LinearLayout buttonOcrReceiveCarSelSendCar = ViewBindings.findChildViewById(rootView, id);
      if (buttonOcrReceiveCarSelSendCar == null) {
        break missingId;
      }

      id = R.id.editText_ocrReceiveCar_inputVin;
      EditText editTextOcrReceiveCarInputVin = ViewBindings.findChildViewById(rootView, id);
      if (editTextOcrReceiveCarInputVin == null) {
        break missingId;
      }

      id = R.id.imageBtn_ocrReceiveCar_envPhoto;
      ImageButton imageBtnOcrReceiveCarEnvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnOcrReceiveCarEnvPhoto == null) {
        break missingId;
      }

      id = R.id.imageBtn_ocrReceiveCar_frontWindowPhoto;
      ImageButton imageBtnOcrReceiveCarFrontWindowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnOcrReceiveCarFrontWindowPhoto == null) {
        break missingId;
      }

      id = R.id.imageBtn_ocrReceiveCar_leftFrontPhoto;
      ImageButton imageBtnOcrReceiveCarLeftFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnOcrReceiveCarLeftFrontPhoto == null) {
        break missingId;
      }

      id = R.id.iv_del_envPhoto;
      ImageView ivDelEnvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDelEnvPhoto == null) {
        break missingId;
      }

      id = R.id.iv_del_frontWindowPhoto;
      ImageView ivDelFrontWindowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDelFrontWindowPhoto == null) {
        break missingId;
      }

      id = R.id.iv_del_inputVinPic;
      ImageView ivDelInputVinPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDelInputVinPic == null) {
        break missingId;
      }

      id = R.id.iv_del_leftFrontPhoto;
      ImageView ivDelLeftFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDelLeftFrontPhoto == null) {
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

      id = R.id.iv_ocr;
      ImageView ivOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivOcr == null) {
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

      id = R.id.ll_ocr;
      LinearLayout llOcr = ViewBindings.findChildViewById(rootView, id);
      if (llOcr == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.navigation_ocrReceiveCar;
      // The include is looked up as a plain View because only its id is known at this level; its
      // children are checked next by BgNavigationBinding.bind.
      View navigationOcrReceiveCar = ViewBindings.findChildViewById(rootView, id);
      if (navigationOcrReceiveCar == null) {
        break missingId;
      }
      // This nested bind throws its own exception, naming an id inside the include, when one of
      // its views is absent; that happens before the remaining lookups below run.
      BgNavigationBinding binding_navigationOcrReceiveCar = BgNavigationBinding.bind(navigationOcrReceiveCar);

      id = R.id.scrollview_ocrReceiveCar;
      ScrollView scrollviewOcrReceiveCar = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewOcrReceiveCar == null) {
        break missingId;
      }

      id = R.id.textView_ocrReceiveCar_brandName;
      TextView textViewOcrReceiveCarBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarBrandName == null) {
        break missingId;
      }

      id = R.id.textView_ocrReceiveCar_ptlShopName;
      TextView textViewOcrReceiveCarPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_ocrReceiveCar_scanVin;
      TextView textViewOcrReceiveCarScanVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarScanVin == null) {
        break missingId;
      }

      id = R.id.textView_ocrReceiveCar_sendCar;
      TextView textViewOcrReceiveCarSendCar = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarSendCar == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      id = R.id.view_ocrReceiveCar_bgInputVin;
      LinearLayout viewOcrReceiveCarBgInputVin = ViewBindings.findChildViewById(rootView, id);
      if (viewOcrReceiveCarBgInputVin == null) {
        break missingId;
      }

      id = R.id.view_ocrReceiveCar_bgUploadPic;
      LinearLayout viewOcrReceiveCarBgUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (viewOcrReceiveCarBgUploadPic == null) {
        break missingId;
      }

      // The cast succeeds only when rootView is a LinearLayout; any other root throws
      // ClassCastException here, after every lookup has already passed.
      return new ActivityReceivecarOcr2Binding((LinearLayout) rootView, buttonOcrReceiveCarSelBrand,
          buttonOcrReceiveCarSelPtlShop, buttonOcrReceiveCarSelScanVin,
          buttonOcrReceiveCarSelSendCar, editTextOcrReceiveCarInputVin,
          imageBtnOcrReceiveCarEnvPhoto, imageBtnOcrReceiveCarFrontWindowPhoto,
          imageBtnOcrReceiveCarLeftFrontPhoto, ivDelEnvPhoto, ivDelFrontWindowPhoto,
          ivDelInputVinPic, ivDelLeftFrontPhoto, ivHand, ivInputVinPic, ivOcr, ivScan, llHand,
          llOcr, llScan, binding_navigationOcrReceiveCar, scrollviewOcrReceiveCar,
          textViewOcrReceiveCarBrandName, textViewOcrReceiveCarPtlShopName,
          textViewOcrReceiveCarScanVin, textViewOcrReceiveCarSendCar, tvCommit, tvHand, tvScan,
          viewOcrReceiveCarBgInputVin, viewOcrReceiveCarBgUploadPic);
    }
    // Reached only through a break. getResourceName returns the full name in the form
    // package:type/entry, ending in id/ll_ocr when ll_ocr is the missing view, and throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException; a caller that catches it finds the
    // full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

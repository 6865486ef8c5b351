/*
 * Gives typed, checked access to the views of the activity_receivecar_ocr layout. Either inflate
 * overload builds the view tree from that layout and passes its root to bind, and bind can also be
 * called on a tree that is already inflated. bind looks up each required child by id in a fixed
 * order, wraps the included navigation layout in its own binding, and only then calls the private
 * constructor, which stores each view in a final field. If any id is absent, bind throws instead
 * of returning a binding, so a caller holding one can use every field without null checks.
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
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the same view objects for its whole life, even if those
 * views are later removed from the tree.
 */
public final class ActivityReceivecarOcrBinding implements ViewBinding {
  /**
   * Outermost view of the layout, the one getRoot returns. bind casts the view it is given to
   * LinearLayout, so a layout whose top element is another type fails there with a
   * ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOcrReceiveCarGetVinMode;

  @NonNull
  public final Button buttonOcrReceiveCarInputVinPic;

  @NonNull
  public final LinearLayout buttonOcrReceiveCarSelBrand;

  @NonNull
  public final LinearLayout buttonOcrReceiveCarSelPtlShop;

  @NonNull
  public final LinearLayout buttonOcrReceiveCarSelScanVin;

  @NonNull
  public final LinearLayout buttonOcrReceiveCarSelSendCar;

  @NonNull
  public final EditText editTextOcrReceiveCarInputVin;

  @NonNull
  public final ImageButton imageBtnOcrReceiveCarEnvPhoto;

  @NonNull
  public final ImageButton imageBtnOcrReceiveCarFrontWindowPhoto;

  @NonNull
  public final ImageButton imageBtnOcrReceiveCarLeftFrontPhoto;

  @NonNull
  public final ImageView imageViewOcrReceiveCarBrandNameRight;

  @NonNull
  public final ImageView imageViewOcrReceiveCarPtlShopNameRight;

  @NonNull
  public final ImageView imageViewOcrReceiveCarScanVinRight;

  @NonNull
  public final ImageView imageViewOcrReceiveCarSendCarRight;

  @NonNull
  public final ImageView ivOcr;

  @NonNull
  public final LinearLayout llOcr;

  /**
   * Holds a nested binding for an included layout, not a plain view. bind finds the include's root
   * by id and wraps it with BgNavigationBinding.bind, so the views inside the include are reached
   * through this field.
   */
  @NonNull
  public final BgNavigationBinding navigationOcrReceiveCar;

  @NonNull
  public final ScrollView scrollviewOcrReceiveCar;

  @NonNull
  public final TextView textViewOcrReceiveCarBrandName;

  @NonNull
  public final TextView textViewOcrReceiveCarBrandNameLeft;

  @NonNull
  public final TextView textViewOcrReceiveCarPtlShopName;

  @NonNull
  public final TextView textViewOcrReceiveCarPtlShopNameLeft;

  @NonNull
  public final TextView textViewOcrReceiveCarScanVin;

  @NonNull
  public final TextView textViewOcrReceiveCarScanVinLeft;

  @NonNull
  public final TextView textViewOcrReceiveCarSendCar;

  @NonNull
  public final TextView textViewOcrReceiveCarSendCarLeft;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final LinearLayout viewOcrReceiveCarBgInputVin;

  @NonNull
  public final LinearLayout viewOcrReceiveCarBgUploadPic;

  /**
   * Only bind calls this, with every argument already checked for null. Arguments are matched by
   * position, so adding, removing or reordering a view means changing the field list, this
   * signature and the call in bind together. Otherwise two values of the same type, for example
   * two TextViews, could silently land in each other's fields without any compile error.
   */
  private ActivityReceivecarOcrBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonOcrReceiveCarGetVinMode, @NonNull Button buttonOcrReceiveCarInputVinPic,
      @NonNull LinearLayout buttonOcrReceiveCarSelBrand,
      @NonNull LinearLayout buttonOcrReceiveCarSelPtlShop,
      @NonNull LinearLayout buttonOcrReceiveCarSelScanVin,
      @NonNull LinearLayout buttonOcrReceiveCarSelSendCar,
      @NonNull EditText editTextOcrReceiveCarInputVin,
      @NonNull ImageButton imageBtnOcrReceiveCarEnvPhoto,
      @NonNull ImageButton imageBtnOcrReceiveCarFrontWindowPhoto,
      @NonNull ImageButton imageBtnOcrReceiveCarLeftFrontPhoto,
      @NonNull ImageView imageViewOcrReceiveCarBrandNameRight,
      @NonNull ImageView imageViewOcrReceiveCarPtlShopNameRight,
      @NonNull ImageView imageViewOcrReceiveCarScanVinRight,
      @NonNull ImageView imageViewOcrReceiveCarSendCarRight, @NonNull ImageView ivOcr,
      @NonNull LinearLayout llOcr, @NonNull BgNavigationBinding navigationOcrReceiveCar,
      @NonNull ScrollView scrollviewOcrReceiveCar, @NonNull TextView textViewOcrReceiveCarBrandName,
      @NonNull TextView textViewOcrReceiveCarBrandNameLeft,
      @NonNull TextView textViewOcrReceiveCarPtlShopName,
      @NonNull TextView textViewOcrReceiveCarPtlShopNameLeft,
      @NonNull TextView textViewOcrReceiveCarScanVin,
      @NonNull TextView textViewOcrReceiveCarScanVinLeft,
      @NonNull TextView textViewOcrReceiveCarSendCar,
      @NonNull TextView textViewOcrReceiveCarSendCarLeft, @NonNull TextView tvCommit,
      @NonNull LinearLayout viewOcrReceiveCarBgInputVin,
      @NonNull LinearLayout viewOcrReceiveCarBgUploadPic) {
    this.rootView = rootView;
    this.buttonOcrReceiveCarGetVinMode = buttonOcrReceiveCarGetVinMode;
    this.buttonOcrReceiveCarInputVinPic = buttonOcrReceiveCarInputVinPic;
    this.buttonOcrReceiveCarSelBrand = buttonOcrReceiveCarSelBrand;
    this.buttonOcrReceiveCarSelPtlShop = buttonOcrReceiveCarSelPtlShop;
    this.buttonOcrReceiveCarSelScanVin = buttonOcrReceiveCarSelScanVin;
    this.buttonOcrReceiveCarSelSendCar = buttonOcrReceiveCarSelSendCar;
    this.editTextOcrReceiveCarInputVin = editTextOcrReceiveCarInputVin;
    this.imageBtnOcrReceiveCarEnvPhoto = imageBtnOcrReceiveCarEnvPhoto;
    this.imageBtnOcrReceiveCarFrontWindowPhoto = imageBtnOcrReceiveCarFrontWindowPhoto;
    this.imageBtnOcrReceiveCarLeftFrontPhoto = imageBtnOcrReceiveCarLeftFrontPhoto;
    this.imageViewOcrReceiveCarBrandNameRight = imageViewOcrReceiveCarBrandNameRight;
    this.imageViewOcrReceiveCarPtlShopNameRight = imageViewOcrReceiveCarPtlShopNameRight;
    this.imageViewOcrReceiveCarScanVinRight = imageViewOcrReceiveCarScanVinRight;
    this.imageViewOcrReceiveCarSendCarRight = imageViewOcrReceiveCarSendCarRight;
    this.ivOcr = ivOcr;
    this.llOcr = llOcr;
    this.navigationOcrReceiveCar = navigationOcrReceiveCar;
    this.scrollviewOcrReceiveCar = scrollviewOcrReceiveCar;
    this.textViewOcrReceiveCarBrandName = textViewOcrReceiveCarBrandName;
    this.textViewOcrReceiveCarBrandNameLeft = textViewOcrReceiveCarBrandNameLeft;
    this.textViewOcrReceiveCarPtlShopName = textViewOcrReceiveCarPtlShopName;
    this.textViewOcrReceiveCarPtlShopNameLeft = textViewOcrReceiveCarPtlShopNameLeft;
    this.textViewOcrReceiveCarScanVin = textViewOcrReceiveCarScanVin;
    this.textViewOcrReceiveCarScanVinLeft = textViewOcrReceiveCarScanVinLeft;
    this.textViewOcrReceiveCarSendCar = textViewOcrReceiveCarSendCar;
    this.textViewOcrReceiveCarSendCarLeft = textViewOcrReceiveCarSendCarLeft;
    this.tvCommit = tvCommit;
    this.viewOcrReceiveCarBgInputVin = viewOcrReceiveCarBgInputVin;
    this.viewOcrReceiveCarBgUploadPic = viewOcrReceiveCarBgUploadPic;
  }

  /**
   * Returns exactly the view bind received, typed as LinearLayout rather than View, so it can be
   * handed to setContentView or added to a parent without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root is inflated
   * without any parent to derive its layout params from.
   */
  @NonNull
  public static ActivityReceivecarOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to LayoutInflater only so that the root gets layout params suited to that
   * parent. Attaching is done separately below. Passing attachToParent as true with a null parent
   * makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityReceivecarOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that LayoutInflater returns the layout's own root. With true it
    // would return parent instead, and bind would then search, and try to cast, the wrong view.
    View root = inflater.inflate(R.layout.activity_receivecar_ocr, parent, false);
    // Attaching happens before bind runs, so if bind throws, root has already been added to parent
    // and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any view tree built from this layout, not only one made by inflate. The lookups run
   * in a fixed order and stop at the first absent view, so later views are never searched once one
   * is missing.
   */
  @NonNull
  public static ActivityReceivecarOcrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup writes its id to id before searching, so when a break leaves this block, id
    // still holds the one view that was not found. The only normal way out of the block is the
    // return at its end.
    missingId: {
      id = R.id.button_ocrReceiveCar_getVinMode;
      // findChildViewById searches the descendants of rootView and returns null if none carries
      // the id. Its result is cast to the type of the variable it is assigned to, so a view of a
      // different class under this id fails with a ClassCastException rather than a null.
      Button buttonOcrReceiveCarGetVinMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonOcrReceiveCarGetVinMode == null) {
        break missingId;
      }

      id = R.id.button_ocrReceiveCar_inputVinPic;
      Button buttonOcrReceiveCarInputVinPic = ViewBindings.findChildViewById(rootView, id);
      if (buttonOcrReceiveCarInputVinPic == null) {
        break missingId;
      }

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

      id = R.id.imageView_ocrReceiveCar_brandNameRight;
      ImageView imageViewOcrReceiveCarBrandNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOcrReceiveCarBrandNameRight == null) {
        break missingId;
      }

      id = R.id.imageView_ocrReceiveCar_ptlShopNameRight;
      ImageView imageViewOcrReceiveCarPtlShopNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOcrReceiveCarPtlShopNameRight == null) {
        break missingId;
      }

      id = R.id.imageView_ocrReceiveCar_scanVinRight;
      ImageView imageViewOcrReceiveCarScanVinRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOcrReceiveCarScanVinRight == null) {
        break missingId;
      }

      id = R.id.imageView_ocrReceiveCar_sendCarRight;
      ImageView imageViewOcrReceiveCarSendCarRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOcrReceiveCarSendCarRight == null) {
        break missingId;
      }

      id = R.id.iv_ocr;
      ImageView ivOcr = ViewBindings.findChildViewById(rootView, id);
      if (ivOcr == null) {
        break missingId;
      }

      id = R.id.ll_ocr;
      LinearLayout llOcr = ViewBindings.findChildViewById(rootView, id);
      if (llOcr == null) {
        break missingId;
      }

      id = R.id.navigation_ocrReceiveCar;
      // Only the include's root is checked here, fetched as a plain View. The include's root type
      // is not relied on; the nested binding reads inside it.
      View navigationOcrReceiveCar = ViewBindings.findChildViewById(rootView, id);
      if (navigationOcrReceiveCar == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so whatever BgNavigationBinding.bind does with the
      // included views happens before scrollview_ocrReceiveCar and the later ids are checked.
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

      id = R.id.textView_ocrReceiveCar_brandNameLeft;
      TextView textViewOcrReceiveCarBrandNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarBrandNameLeft == null) {
        break missingId;
      }

      id = R.id.textView_ocrReceiveCar_ptlShopName;
      TextView textViewOcrReceiveCarPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_ocrReceiveCar_ptlShopNameLeft;
      TextView textViewOcrReceiveCarPtlShopNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarPtlShopNameLeft == null) {
        break missingId;
      }

      id = R.id.textView_ocrReceiveCar_scanVin;
      TextView textViewOcrReceiveCarScanVin = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarScanVin == null) {
        break missingId;
      }

      id = R.id.textView_ocrReceiveCar_scanVinLeft;
      TextView textViewOcrReceiveCarScanVinLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarScanVinLeft == null) {
        break missingId;
      }

      id = R.id.textView_ocrReceiveCar_sendCar;
      TextView textViewOcrReceiveCarSendCar = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarSendCar == null) {
        break missingId;
      }

      id = R.id.textView_ocrReceiveCar_sendCarLeft;
      TextView textViewOcrReceiveCarSendCarLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewOcrReceiveCarSendCarLeft == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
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

      // Every local passed here has already passed its null check, which is what lets the
      // constructor's parameters be @NonNull. The cast matches the type of the rootView field.
      return new ActivityReceivecarOcrBinding((LinearLayout) rootView, buttonOcrReceiveCarGetVinMode,
          buttonOcrReceiveCarInputVinPic, buttonOcrReceiveCarSelBrand,
          buttonOcrReceiveCarSelPtlShop, buttonOcrReceiveCarSelScanVin,
          buttonOcrReceiveCarSelSendCar, editTextOcrReceiveCarInputVin,
          imageBtnOcrReceiveCarEnvPhoto, imageBtnOcrReceiveCarFrontWindowPhoto,
          imageBtnOcrReceiveCarLeftFrontPhoto, imageViewOcrReceiveCarBrandNameRight,
          imageViewOcrReceiveCarPtlShopNameRight, imageViewOcrReceiveCarScanVinRight,
          imageViewOcrReceiveCarSendCarRight, ivOcr, llOcr, binding_navigationOcrReceiveCar,
          scrollviewOcrReceiveCar, textViewOcrReceiveCarBrandName, textViewOcrReceiveCarBrandNameLeft,
          textViewOcrReceiveCarPtlShopName, textViewOcrReceiveCarPtlShopNameLeft,
          textViewOcrReceiveCarScanVin, textViewOcrReceiveCarScanVinLeft,
          textViewOcrReceiveCarSendCar, textViewOcrReceiveCarSendCarLeft, tvCommit,
          viewOcrReceiveCarBgInputVin, viewOcrReceiveCarBgUploadPic);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding. A layout edit that drops or renames any of these ids therefore fails on the
    // first bind, not later at the place where the view is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

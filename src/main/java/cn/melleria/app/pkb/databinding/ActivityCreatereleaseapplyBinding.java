/*
 * Binds the views of the activity_createreleaseapply layout to typed fields so callers reach them
 * without repeated id lookups. The two inflate methods build the view tree and hand its root to
 * bind; callers holding an already inflated root call bind directly. bind looks up every required
 * child by id in a fixed order and passes them all to the private constructor, or aborts with a
 * NullPointerException naming the first id it could not find. The navigation child is exposed
 * through its own nested BgNavigationBinding rather than as a plain view.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Implements ViewBinding, so getRoot exposes the top LinearLayout of the layout, and every public
 * field refers to a view inside that same tree.
 */
public final class ActivityCreatereleaseapplyBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of four LinearLayout rows found by id in bind; the brand, shop and release type rows below
   * are bound the same way.
   */
  @NonNull
  public final LinearLayout buttonCreateReleaseApplySelBank;

  @NonNull
  public final LinearLayout buttonCreateReleaseApplySelBrand;

  @NonNull
  public final LinearLayout buttonCreateReleaseApplySelPtlShop;

  @NonNull
  public final LinearLayout buttonCreateReleaseApplySelReleaseType;

  /**
   * The only editable input bound here; its text is not read or set by this class.
   */
  @NonNull
  public final EditText editTextCreateReleaseApplyRemark;

  /**
   * Four ImageViews, each with a name ending in Right, one for each of the four rows; all of them
   * are required by bind.
   */
  @NonNull
  public final ImageView imageViewCreateReleaseApplyBankNameRight;

  @NonNull
  public final ImageView imageViewCreateReleaseApplyBrandNameRight;

  @NonNull
  public final ImageView imageViewCreateReleaseApplyPtlShopNameRight;

  @NonNull
  public final ImageView imageViewCreateReleaseApplyReleaseTypeRight;

  /**
   * A nested binding, not a view; reach the navigation layout's own children through its fields
   * rather than through lookups on this root.
   */
  @NonNull
  public final BgNavigationBinding navigationCreateReleaseApply;

  @NonNull
  public final ScrollView scrollviewCreateReleaseApply;

  /**
   * TextViews come in pairs per row, a value view and a view whose name ends in Left, and bind
   * requires both.
   */
  @NonNull
  public final TextView textViewCreateReleaseApplyBankName;

  @NonNull
  public final TextView textViewCreateReleaseApplyBankNameLeft;

  @NonNull
  public final TextView textViewCreateReleaseApplyBrandName;

  @NonNull
  public final TextView textViewCreateReleaseApplyBrandNameLeft;

  @NonNull
  public final TextView textViewCreateReleaseApplyPtlShopName;

  @NonNull
  public final TextView textViewCreateReleaseApplyPtlShopNameLeft;

  @NonNull
  public final TextView textViewCreateReleaseApplyReleaseType;

  @NonNull
  public final TextView textViewCreateReleaseApplyReleaseTypeLeft;

  /**
   * Private, so bind is the only place instances are made, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private ActivityCreatereleaseapplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonCreateReleaseApplySelBank,
      @NonNull LinearLayout buttonCreateReleaseApplySelBrand,
      @NonNull LinearLayout buttonCreateReleaseApplySelPtlShop,
      @NonNull LinearLayout buttonCreateReleaseApplySelReleaseType,
      @NonNull EditText editTextCreateReleaseApplyRemark,
      @NonNull ImageView imageViewCreateReleaseApplyBankNameRight,
      @NonNull ImageView imageViewCreateReleaseApplyBrandNameRight,
      @NonNull ImageView imageViewCreateReleaseApplyPtlShopNameRight,
      @NonNull ImageView imageViewCreateReleaseApplyReleaseTypeRight,
      @NonNull BgNavigationBinding navigationCreateReleaseApply,
      @NonNull ScrollView scrollviewCreateReleaseApply,
      @NonNull TextView textViewCreateReleaseApplyBankName,
      @NonNull TextView textViewCreateReleaseApplyBankNameLeft,
      @NonNull TextView textViewCreateReleaseApplyBrandName,
      @NonNull TextView textViewCreateReleaseApplyBrandNameLeft,
      @NonNull TextView textViewCreateReleaseApplyPtlShopName,
      @NonNull TextView textViewCreateReleaseApplyPtlShopNameLeft,
      @NonNull TextView textViewCreateReleaseApplyReleaseType,
      @NonNull TextView textViewCreateReleaseApplyReleaseTypeLeft) {
    // Each field is assigned exactly once; because they are final, a binding stays tied to the one
    // view tree it was built from.
    this.rootView = rootView;
    this.buttonCreateReleaseApplySelBank = buttonCreateReleaseApplySelBank;
    this.buttonCreateReleaseApplySelBrand = buttonCreateReleaseApplySelBrand;
    this.buttonCreateReleaseApplySelPtlShop = buttonCreateReleaseApplySelPtlShop;
    this.buttonCreateReleaseApplySelReleaseType = buttonCreateReleaseApplySelReleaseType;
    this.editTextCreateReleaseApplyRemark = editTextCreateReleaseApplyRemark;
    this.imageViewCreateReleaseApplyBankNameRight = imageViewCreateReleaseApplyBankNameRight;
    this.imageViewCreateReleaseApplyBrandNameRight = imageViewCreateReleaseApplyBrandNameRight;
    this.imageViewCreateReleaseApplyPtlShopNameRight = imageViewCreateReleaseApplyPtlShopNameRight;
    this.imageViewCreateReleaseApplyReleaseTypeRight = imageViewCreateReleaseApplyReleaseTypeRight;
    this.navigationCreateReleaseApply = navigationCreateReleaseApply;
    this.scrollviewCreateReleaseApply = scrollviewCreateReleaseApply;
    this.textViewCreateReleaseApplyBankName = textViewCreateReleaseApplyBankName;
    this.textViewCreateReleaseApplyBankNameLeft = textViewCreateReleaseApplyBankNameLeft;
    this.textViewCreateReleaseApplyBrandName = textViewCreateReleaseApplyBrandName;
    this.textViewCreateReleaseApplyBrandNameLeft = textViewCreateReleaseApplyBrandNameLeft;
    this.textViewCreateReleaseApplyPtlShopName = textViewCreateReleaseApplyPtlShopName;
    this.textViewCreateReleaseApplyPtlShopNameLeft = textViewCreateReleaseApplyPtlShopNameLeft;
    this.textViewCreateReleaseApplyReleaseType = textViewCreateReleaseApplyReleaseType;
    this.textViewCreateReleaseApplyReleaseTypeLeft = textViewCreateReleaseApplyReleaseTypeLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, so it is the inflated layout root or the
    // caller's own view.
    return rootView;
  }

  @NonNull
  public static ActivityCreatereleaseapplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params generated from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatereleaseapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater uses parent only to build layout params for the root;
    // attaching, when asked for, is done by the next step instead.
    View root = inflater.inflate(R.layout.activity_createreleaseapply, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Builds the binding from the fresh root, so any required id absent from the layout fails here
    // with the exception thrown at the end of bind.
    return bind(root);
  }

  @NonNull
  public static ActivityCreatereleaseapplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after any break the value still names the view that
    // failed. For example, if the remark EditText is absent, the four rows are found, id is set to
    // the EditText's id, and the break carries that id to the error message.
    missingId: {
      id = R.id.button_createReleaseApply_selBank;
      // findChildViewById is generic and the result is cast to the declared type, so a view with
      // this id but of another class throws ClassCastException here instead of returning null.
      LinearLayout buttonCreateReleaseApplySelBank = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateReleaseApplySelBank == null) {
        break missingId;
      }

      id = R.id.button_createReleaseApply_selBrand;
      LinearLayout buttonCreateReleaseApplySelBrand = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateReleaseApplySelBrand == null) {
        break missingId;
      }

      id = R.id.button_createReleaseApply_selPtlShop;
      LinearLayout buttonCreateReleaseApplySelPtlShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateReleaseApplySelPtlShop == null) {
        break missingId;
      }

      id = R.id.button_createReleaseApply_selReleaseType;
      LinearLayout buttonCreateReleaseApplySelReleaseType = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateReleaseApplySelReleaseType == null) {
        break missingId;
      }

      id = R.id.editText_createReleaseApply_remark;
      EditText editTextCreateReleaseApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextCreateReleaseApplyRemark == null) {
        break missingId;
      }

      id = R.id.imageView_createReleaseApply_bankNameRight;
      ImageView imageViewCreateReleaseApplyBankNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateReleaseApplyBankNameRight == null) {
        break missingId;
      }

      id = R.id.imageView_createReleaseApply_brandNameRight;
      ImageView imageViewCreateReleaseApplyBrandNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateReleaseApplyBrandNameRight == null) {
        break missingId;
      }

      id = R.id.imageView_createReleaseApply_ptlShopNameRight;
      ImageView imageViewCreateReleaseApplyPtlShopNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateReleaseApplyPtlShopNameRight == null) {
        break missingId;
      }

      id = R.id.imageView_createReleaseApply_releaseTypeRight;
      ImageView imageViewCreateReleaseApplyReleaseTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateReleaseApplyReleaseTypeRight == null) {
        break missingId;
      }

      id = R.id.navigation_createReleaseApply;
      // Looked up as a plain View and then handed to the nested binding's bind on the next line.
      View navigationCreateReleaseApply = ViewBindings.findChildViewById(rootView, id);
      if (navigationCreateReleaseApply == null) {
        break missingId;
      }
      // Created before the remaining lookups, so if a later view is missing this nested binding is
      // built and then dropped when the exception is thrown.
      BgNavigationBinding binding_navigationCreateReleaseApply = BgNavigationBinding.bind(navigationCreateReleaseApply);

      id = R.id.scrollview_createReleaseApply;
      ScrollView scrollviewCreateReleaseApply = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewCreateReleaseApply == null) {
        break missingId;
      }

      id = R.id.textView_createReleaseApply_bankName;
      TextView textViewCreateReleaseApplyBankName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateReleaseApplyBankName == null) {
        break missingId;
      }

      id = R.id.textView_createReleaseApply_bankNameLeft;
      TextView textViewCreateReleaseApplyBankNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateReleaseApplyBankNameLeft == null) {
        break missingId;
      }

      id = R.id.textView_createReleaseApply_brandName;
      TextView textViewCreateReleaseApplyBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateReleaseApplyBrandName == null) {
        break missingId;
      }

      id = R.id.textView_createReleaseApply_brandNameLeft;
      TextView textViewCreateReleaseApplyBrandNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateReleaseApplyBrandNameLeft == null) {
        break missingId;
      }

      id = R.id.textView_createReleaseApply_ptlShopName;
      TextView textViewCreateReleaseApplyPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateReleaseApplyPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_createReleaseApply_ptlShopNameLeft;
      TextView textViewCreateReleaseApplyPtlShopNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateReleaseApplyPtlShopNameLeft == null) {
        break missingId;
      }

      id = R.id.textView_createReleaseApply_releaseType;
      TextView textViewCreateReleaseApplyReleaseType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateReleaseApplyReleaseType == null) {
        break missingId;
      }

      id = R.id.textView_createReleaseApply_releaseTypeLeft;
      TextView textViewCreateReleaseApplyReleaseTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateReleaseApplyReleaseTypeLeft == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Arguments must follow the constructor's
      // parameter order exactly; many share a type, so swapping two TextViews would still compile
      // but would bind each field to the wrong view.
      return new ActivityCreatereleaseapplyBinding((LinearLayout) rootView,
          buttonCreateReleaseApplySelBank, buttonCreateReleaseApplySelBrand,
          buttonCreateReleaseApplySelPtlShop, buttonCreateReleaseApplySelReleaseType,
          editTextCreateReleaseApplyRemark, imageViewCreateReleaseApplyBankNameRight,
          imageViewCreateReleaseApplyBrandNameRight, imageViewCreateReleaseApplyPtlShopNameRight,
          imageViewCreateReleaseApplyReleaseTypeRight, binding_navigationCreateReleaseApply,
          scrollviewCreateReleaseApply, textViewCreateReleaseApplyBankName,
          textViewCreateReleaseApplyBankNameLeft, textViewCreateReleaseApplyBrandName,
          textViewCreateReleaseApplyBrandNameLeft, textViewCreateReleaseApplyPtlShopName,
          textViewCreateReleaseApplyPtlShopNameLeft, textViewCreateReleaseApplyReleaseType,
          textViewCreateReleaseApplyReleaseTypeLeft);
    }
    // Reached only through a break, so id holds the id of the first missing view; getResourceName
    // turns it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind raises a NullPointerException naming the missing resource rather than
    // returning null, so callers receive either a fully populated binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

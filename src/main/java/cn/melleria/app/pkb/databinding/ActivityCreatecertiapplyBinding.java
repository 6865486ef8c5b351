/*
 * Binds the activity_createcertiapply layout to typed references for twenty-three child views plus
 * the LinearLayout root. Both inflate overloads create the tree without letting the inflater
 * attach it, optionally add it to a parent, and then call bind. bind resolves every child by id in
 * a fixed order, wraps the navigation child in a BgNavigationBinding, and only then calls the
 * private constructor. A caller therefore either gets a binding whose public fields are all
 * non-null, or a NullPointerException naming the first id that was not found. The views group by
 * name into five entries (bank, brand, certi date, certi type, ptl shop), each with a
 * LinearLayout, a value TextView, a Left TextView and a Right ImageView. Alongside these are a
 * remark EditText, a scroll view and the navigation binding.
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
 * Instances are immutable holders. Every field is final and assigned once in the constructor, so a
 * binding keeps the views found at bind time even if the tree changes later.
 */
public final class ActivityCreatecertiapplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed LinearLayout rather than Button. findChildViewById returns whatever type the receiving
   * variable declares, so this must match the view class the layout uses for the id, or bind fails
   * with ClassCastException at the assignment.
   */
  @NonNull
  public final LinearLayout buttonCreateCertiApplySelBank;

  @NonNull
  public final LinearLayout buttonCreateCertiApplySelBrand;

  @NonNull
  public final LinearLayout buttonCreateCertiApplySelCertiDate;

  @NonNull
  public final LinearLayout buttonCreateCertiApplySelCertiType;

  @NonNull
  public final LinearLayout buttonCreateCertiApplySelPtlShop;

  /**
   * The only editable input among the fields; every other field is a container, label or image.
   */
  @NonNull
  public final EditText editTextCreateCertiApplyRemark;

  /**
   * The five Right image views are required like every other field: removing any one of them from
   * the layout makes bind throw, even though nothing in this class reads them.
   */
  @NonNull
  public final ImageView imageViewCreateCertiApplyBankNameRight;

  @NonNull
  public final ImageView imageViewCreateCertiApplyBrandNameRight;

  @NonNull
  public final ImageView imageViewCreateCertiApplyCertiDateRight;

  @NonNull
  public final ImageView imageViewCreateCertiApplyCertiTypeRight;

  @NonNull
  public final ImageView imageViewCreateCertiApplyPtlShopNameRight;

  /**
   * Stored as the nested binding produced in bind, not as the raw navigation View.
   */
  @NonNull
  public final BgNavigationBinding navigationCreateCertiApply;

  /**
   * The field name follows the id's own lowercase spelling, scrollview_createCertiApply, so
   * renaming the id in the layout renames this field and breaks callers that use it.
   */
  @NonNull
  public final ScrollView scrollviewCreateCertiApply;

  /**
   * Each entry has a value TextView and a Left TextView; the two are looked up and checked
   * separately, so both must exist.
   */
  @NonNull
  public final TextView textViewCreateCertiApplyBankName;

  @NonNull
  public final TextView textViewCreateCertiApplyBankNameLeft;

  @NonNull
  public final TextView textViewCreateCertiApplyBrandName;

  @NonNull
  public final TextView textViewCreateCertiApplyBrandNameLeft;

  @NonNull
  public final TextView textViewCreateCertiApplyCertiDate;

  @NonNull
  public final TextView textViewCreateCertiApplyCertiDateLeft;

  @NonNull
  public final TextView textViewCreateCertiApplyCertiType;

  @NonNull
  public final TextView textViewCreateCertiApplyCertiTypeLeft;

  @NonNull
  public final TextView textViewCreateCertiApplyPtlShopName;

  @NonNull
  public final TextView textViewCreateCertiApplyPtlShopNameLeft;

  /**
   * Private, so only bind can call it, and only after all checks pass. Argument order must match
   * the call in bind exactly. Many parameters share a type, so swapping two TextView or
   * LinearLayout arguments would still compile but store the wrong view in each field.
   */
  private ActivityCreatecertiapplyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonCreateCertiApplySelBank,
      @NonNull LinearLayout buttonCreateCertiApplySelBrand,
      @NonNull LinearLayout buttonCreateCertiApplySelCertiDate,
      @NonNull LinearLayout buttonCreateCertiApplySelCertiType,
      @NonNull LinearLayout buttonCreateCertiApplySelPtlShop,
      @NonNull EditText editTextCreateCertiApplyRemark,
      @NonNull ImageView imageViewCreateCertiApplyBankNameRight,
      @NonNull ImageView imageViewCreateCertiApplyBrandNameRight,
      @NonNull ImageView imageViewCreateCertiApplyCertiDateRight,
      @NonNull ImageView imageViewCreateCertiApplyCertiTypeRight,
      @NonNull ImageView imageViewCreateCertiApplyPtlShopNameRight,
      @NonNull BgNavigationBinding navigationCreateCertiApply,
      @NonNull ScrollView scrollviewCreateCertiApply,
      @NonNull TextView textViewCreateCertiApplyBankName,
      @NonNull TextView textViewCreateCertiApplyBankNameLeft,
      @NonNull TextView textViewCreateCertiApplyBrandName,
      @NonNull TextView textViewCreateCertiApplyBrandNameLeft,
      @NonNull TextView textViewCreateCertiApplyCertiDate,
      @NonNull TextView textViewCreateCertiApplyCertiDateLeft,
      @NonNull TextView textViewCreateCertiApplyCertiType,
      @NonNull TextView textViewCreateCertiApplyCertiTypeLeft,
      @NonNull TextView textViewCreateCertiApplyPtlShopName,
      @NonNull TextView textViewCreateCertiApplyPtlShopNameLeft) {
    this.rootView = rootView;
    this.buttonCreateCertiApplySelBank = buttonCreateCertiApplySelBank;
    this.buttonCreateCertiApplySelBrand = buttonCreateCertiApplySelBrand;
    this.buttonCreateCertiApplySelCertiDate = buttonCreateCertiApplySelCertiDate;
    this.buttonCreateCertiApplySelCertiType = buttonCreateCertiApplySelCertiType;
    this.buttonCreateCertiApplySelPtlShop = buttonCreateCertiApplySelPtlShop;
    this.editTextCreateCertiApplyRemark = editTextCreateCertiApplyRemark;
    this.imageViewCreateCertiApplyBankNameRight = imageViewCreateCertiApplyBankNameRight;
    this.imageViewCreateCertiApplyBrandNameRight = imageViewCreateCertiApplyBrandNameRight;
    this.imageViewCreateCertiApplyCertiDateRight = imageViewCreateCertiApplyCertiDateRight;
    this.imageViewCreateCertiApplyCertiTypeRight = imageViewCreateCertiApplyCertiTypeRight;
    this.imageViewCreateCertiApplyPtlShopNameRight = imageViewCreateCertiApplyPtlShopNameRight;
    this.navigationCreateCertiApply = navigationCreateCertiApply;
    this.scrollviewCreateCertiApply = scrollviewCreateCertiApply;
    this.textViewCreateCertiApplyBankName = textViewCreateCertiApplyBankName;
    this.textViewCreateCertiApplyBankNameLeft = textViewCreateCertiApplyBankNameLeft;
    this.textViewCreateCertiApplyBrandName = textViewCreateCertiApplyBrandName;
    this.textViewCreateCertiApplyBrandNameLeft = textViewCreateCertiApplyBrandNameLeft;
    this.textViewCreateCertiApplyCertiDate = textViewCreateCertiApplyCertiDate;
    this.textViewCreateCertiApplyCertiDateLeft = textViewCreateCertiApplyCertiDateLeft;
    this.textViewCreateCertiApplyCertiType = textViewCreateCertiApplyCertiType;
    this.textViewCreateCertiApplyCertiTypeLeft = textViewCreateCertiApplyCertiTypeLeft;
    this.textViewCreateCertiApplyPtlShopName = textViewCreateCertiApplyPtlShopName;
    this.textViewCreateCertiApplyPtlShopNameLeft = textViewCreateCertiApplyPtlShopNameLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatecertiapplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatecertiapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, when given, only supplies layout params. Attaching
    // by hand below keeps root as the inflated view rather than the parent, which an attaching
    // inflate would return, so bind sees the expected root.
    View root = inflater.inflate(R.layout.activity_createcertiapply, parent, false);
    // attachToParent true needs a non-null parent; with null, this addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatecertiapplyBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one ends the block.
    int id;
    // The existing lookup sequence relies on id being written before each search. A break
    // therefore leaves it holding the failed id for the code after the block, and the return is
    // the block's only normal exit.
    missingId: {
      // Lookups run in the order written below, and that order decides which id is reported. If
      // both selBank and the remark field are missing, the message names
      // button_createCertiApply_selBank, because that check breaks first.
      id = R.id.button_createCertiApply_selBank;
      LinearLayout buttonCreateCertiApplySelBank = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateCertiApplySelBank == null) {
        break missingId;
      }

      id = R.id.button_createCertiApply_selBrand;
      LinearLayout buttonCreateCertiApplySelBrand = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateCertiApplySelBrand == null) {
        break missingId;
      }

      id = R.id.button_createCertiApply_selCertiDate;
      LinearLayout buttonCreateCertiApplySelCertiDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateCertiApplySelCertiDate == null) {
        break missingId;
      }

      id = R.id.button_createCertiApply_selCertiType;
      LinearLayout buttonCreateCertiApplySelCertiType = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateCertiApplySelCertiType == null) {
        break missingId;
      }

      id = R.id.button_createCertiApply_selPtlShop;
      LinearLayout buttonCreateCertiApplySelPtlShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateCertiApplySelPtlShop == null) {
        break missingId;
      }

      id = R.id.editText_createCertiApply_remark;
      EditText editTextCreateCertiApplyRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextCreateCertiApplyRemark == null) {
        break missingId;
      }

      id = R.id.imageView_createCertiApply_bankNameRight;
      ImageView imageViewCreateCertiApplyBankNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateCertiApplyBankNameRight == null) {
        break missingId;
      }

      id = R.id.imageView_createCertiApply_brandNameRight;
      ImageView imageViewCreateCertiApplyBrandNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateCertiApplyBrandNameRight == null) {
        break missingId;
      }

      id = R.id.imageView_createCertiApply_certiDateRight;
      ImageView imageViewCreateCertiApplyCertiDateRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateCertiApplyCertiDateRight == null) {
        break missingId;
      }

      id = R.id.imageView_createCertiApply_certiTypeRight;
      ImageView imageViewCreateCertiApplyCertiTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateCertiApplyCertiTypeRight == null) {
        break missingId;
      }

      id = R.id.imageView_createCertiApply_ptlShopNameRight;
      ImageView imageViewCreateCertiApplyPtlShopNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCreateCertiApplyPtlShopNameRight == null) {
        break missingId;
      }

      // Resolved as a plain View, since only its presence is checked before it is wrapped.
      id = R.id.navigation_createCertiApply;
      View navigationCreateCertiApply = ViewBindings.findChildViewById(rootView, id);
      if (navigationCreateCertiApply == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so BgNavigationBinding.bind never receives a null
      // view from this code.
      BgNavigationBinding binding_navigationCreateCertiApply = BgNavigationBinding.bind(navigationCreateCertiApply);

      id = R.id.scrollview_createCertiApply;
      ScrollView scrollviewCreateCertiApply = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewCreateCertiApply == null) {
        break missingId;
      }

      id = R.id.textView_createCertiApply_bankName;
      TextView textViewCreateCertiApplyBankName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCertiApplyBankName == null) {
        break missingId;
      }

      id = R.id.textView_createCertiApply_bankNameLeft;
      TextView textViewCreateCertiApplyBankNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCertiApplyBankNameLeft == null) {
        break missingId;
      }

      id = R.id.textView_createCertiApply_brandName;
      TextView textViewCreateCertiApplyBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCertiApplyBrandName == null) {
        break missingId;
      }

      id = R.id.textView_createCertiApply_brandNameLeft;
      TextView textViewCreateCertiApplyBrandNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCertiApplyBrandNameLeft == null) {
        break missingId;
      }

      id = R.id.textView_createCertiApply_certiDate;
      TextView textViewCreateCertiApplyCertiDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCertiApplyCertiDate == null) {
        break missingId;
      }

      id = R.id.textView_createCertiApply_certiDateLeft;
      TextView textViewCreateCertiApplyCertiDateLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCertiApplyCertiDateLeft == null) {
        break missingId;
      }

      id = R.id.textView_createCertiApply_certiType;
      TextView textViewCreateCertiApplyCertiType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCertiApplyCertiType == null) {
        break missingId;
      }

      id = R.id.textView_createCertiApply_certiTypeLeft;
      TextView textViewCreateCertiApplyCertiTypeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCertiApplyCertiTypeLeft == null) {
        break missingId;
      }

      id = R.id.textView_createCertiApply_ptlShopName;
      TextView textViewCreateCertiApplyPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCertiApplyPtlShopName == null) {
        break missingId;
      }

      id = R.id.textView_createCertiApply_ptlShopNameLeft;
      TextView textViewCreateCertiApplyPtlShopNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreateCertiApplyPtlShopNameLeft == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // throws ClassCastException here, after all twenty-three lookups have succeeded.
      return new ActivityCreatecertiapplyBinding((LinearLayout) rootView,
          buttonCreateCertiApplySelBank, buttonCreateCertiApplySelBrand,
          buttonCreateCertiApplySelCertiDate, buttonCreateCertiApplySelCertiType,
          buttonCreateCertiApplySelPtlShop, editTextCreateCertiApplyRemark,
          imageViewCreateCertiApplyBankNameRight, imageViewCreateCertiApplyBrandNameRight,
          imageViewCreateCertiApplyCertiDateRight, imageViewCreateCertiApplyCertiTypeRight,
          imageViewCreateCertiApplyPtlShopNameRight, binding_navigationCreateCertiApply,
          scrollviewCreateCertiApply, textViewCreateCertiApplyBankName,
          textViewCreateCertiApplyBankNameLeft, textViewCreateCertiApplyBrandName,
          textViewCreateCertiApplyBrandNameLeft, textViewCreateCertiApplyCertiDate,
          textViewCreateCertiApplyCertiDateLeft, textViewCreateCertiApplyCertiType,
          textViewCreateCertiApplyCertiTypeLeft, textViewCreateCertiApplyPtlShopName,
          textViewCreateCertiApplyPtlShopNameLeft);
    }
    // Example: the five LinearLayouts, the remark field and the five Right images are found, but
    // the navigation child is not. The break happens with id equal to
    // R.id.navigation_createCertiApply, and getResourceName turns it into its package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to catch a missing-view failure from bind or inflate must catch
    // NullPointerException, which is the exception type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

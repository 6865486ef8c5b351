/*
 * Binds the views of the activity_riskdisposal layout to typed fields so callers can reach them
 * without their own id lookups. The inflate methods build the view tree and pass its root to bind,
 * which looks up each required child by id and wraps the included navigation layout in its own
 * BgNavigationBinding. All fields are filled once in the private constructor and never reassigned,
 * so a binding always refers to one inflated tree. If any required view is absent, bind throws
 * instead of returning a partly filled binding.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.widget.NinePicGroup;

public final class ActivityRiskdisposalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView imageViewPdaReceiveCarBrandNameRight;

  @NonNull
  public final ImageView imageViewPdaReceiveCarPtlShopNameRight;

  @NonNull
  public final LinearLayout llBrand;

  @NonNull
  public final LinearLayout llPtlShopName;

  /**
   * Holds the nested binding for the included layout, not a plain view; its own root is the view
   * found under R.id.navigation_login.
   */
  @NonNull
  public final BgNavigationBinding navigationLogin;

  @NonNull
  public final NinePicGroup ninePicGroup;

  @NonNull
  public final TextView tvBrandBank;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvPtlShopName;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActivityRiskdisposalBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull ImageView imageViewPdaReceiveCarBrandNameRight,
      @NonNull ImageView imageViewPdaReceiveCarPtlShopNameRight, @NonNull LinearLayout llBrand,
      @NonNull LinearLayout llPtlShopName, @NonNull BgNavigationBinding navigationLogin,
      @NonNull NinePicGroup ninePicGroup, @NonNull TextView tvBrandBank, @NonNull TextView tvBrandName,
      @NonNull TextView tvCommit, @NonNull TextView tvContentNum, @NonNull TextView tvPtlShopName) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.imageViewPdaReceiveCarBrandNameRight = imageViewPdaReceiveCarBrandNameRight;
    this.imageViewPdaReceiveCarPtlShopNameRight = imageViewPdaReceiveCarPtlShopNameRight;
    this.llBrand = llBrand;
    this.llPtlShopName = llPtlShopName;
    this.navigationLogin = navigationLogin;
    this.ninePicGroup = ninePicGroup;
    this.tvBrandBank = tvBrandBank;
    this.tvBrandName = tvBrandName;
    this.tvCommit = tvCommit;
    this.tvContentNum = tvContentNum;
    this.tvPtlShopName = tvPtlShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind cast to LinearLayout, so it is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityRiskdisposalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskdisposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the view by hand. The parent still lets
    // LayoutInflater build fitting layout params. When attachToParent is true, parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_riskdisposal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the id checks, so a layout missing a required view fails here during inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityRiskdisposalBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the error path below. The constructor call
    // at its end is reached only when every view was found, and the first missing id in lookup
    // order is the one reported.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.imageView_pdaReceiveCar_brandNameRight;
      ImageView imageViewPdaReceiveCarBrandNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPdaReceiveCarBrandNameRight == null) {
        break missingId;
      }

      id = R.id.imageView_pdaReceiveCar_ptlShopNameRight;
      ImageView imageViewPdaReceiveCarPtlShopNameRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPdaReceiveCarPtlShopNameRight == null) {
        break missingId;
      }

      id = R.id.ll_brand;
      LinearLayout llBrand = ViewBindings.findChildViewById(rootView, id);
      if (llBrand == null) {
        break missingId;
      }

      id = R.id.ll_ptlShopName;
      LinearLayout llPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (llPtlShopName == null) {
        break missingId;
      }

      id = R.id.navigation_login;
      // Fetched as a plain View because it is the root of an included layout; the typed wrapper
      // comes from the nested bind call.
      View navigationLogin = ViewBindings.findChildViewById(rootView, id);
      if (navigationLogin == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and can throw for views missing inside the included
      // layout.
      BgNavigationBinding binding_navigationLogin = BgNavigationBinding.bind(navigationLogin);

      id = R.id.ninePicGroup;
      NinePicGroup ninePicGroup = ViewBindings.findChildViewById(rootView, id);
      if (ninePicGroup == null) {
        break missingId;
      }

      id = R.id.tv_brand_bank;
      TextView tvBrandBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandBank == null) {
        break missingId;
      }

      id = R.id.tv_brandName;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvContentNum;
      TextView tvContentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_ptlShopName;
      TextView tvPtlShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvPtlShopName == null) {
        break missingId;
      }

      // Casts the given root, so a root that is not a LinearLayout raises ClassCastException
      // rather than the missing-view error.
      return new ActivityRiskdisposalBinding((LinearLayout) rootView, etContent,
          imageViewPdaReceiveCarBrandNameRight, imageViewPdaReceiveCarPtlShopNameRight, llBrand,
          llPtlShopName, binding_navigationLogin, ninePicGroup, tvBrandBank, tvBrandName, tvCommit,
          tvContentNum, tvPtlShopName);
    }
    // getResourceName yields the package:type/entry form; if tvCommit were missing, the message
    // would end with cn.melleria.app.pkb:id/tvCommit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

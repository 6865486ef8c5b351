/*
 * Holds typed references to the views of the activity_apprdoproc layout, so callers reach them
 * without repeated lookups. Both inflate overloads inflate the layout and hand its root to bind.
 * bind finds each required child by ID, wraps the included navigation view in a
 * BgNavigationBinding, and only then calls the private constructor. All fields are final and set
 * once, so an instance always refers to a single view tree. If any required view is absent, bind
 * throws rather than returning a partial binding.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityApprdoprocBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to LinearLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonApprDoProcAgree;

  @NonNull
  public final LinearLayout buttonApprDoProcReject;

  @NonNull
  public final EditText editTextApprDoProcApprOpinion;

  @NonNull
  public final ImageView imageViewApprDoProcAgree;

  @NonNull
  public final ImageView imageViewApprDoProcReject;

  /**
   * Holds the binding built by BgNavigationBinding.bind from the included view, not the raw View
   * found by ID.
   */
  @NonNull
  public final BgNavigationBinding navigationApprDoProc;

  @NonNull
  public final ScrollView scrollviewApprDoProc;

  private ActivityApprdoprocBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonApprDoProcAgree, @NonNull LinearLayout buttonApprDoProcReject,
      @NonNull EditText editTextApprDoProcApprOpinion, @NonNull ImageView imageViewApprDoProcAgree,
      @NonNull ImageView imageViewApprDoProcReject,
      @NonNull BgNavigationBinding navigationApprDoProc, @NonNull ScrollView scrollviewApprDoProc) {
    this.rootView = rootView;
    this.buttonApprDoProcAgree = buttonApprDoProcAgree;
    this.buttonApprDoProcReject = buttonApprDoProcReject;
    this.editTextApprDoProcApprOpinion = editTextApprDoProcApprOpinion;
    this.imageViewApprDoProcAgree = imageViewApprDoProcAgree;
    this.imageViewApprDoProcReject = imageViewApprDoProcReject;
    this.navigationApprDoProc = navigationApprDoProc;
    this.scrollviewApprDoProc = scrollviewApprDoProc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApprdoprocBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApprdoprocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind must receive; passing parent still lets the inflater derive
    // layout params.
    View root = inflater.inflate(R.layout.activity_apprdoproc, parent, false);
    // When attachToParent is true, parent must be non-null or this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApprdoprocBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in a fixed order and id always holds the ID being checked, so the error names
    // the first missing view: if both the reject button and the scroll view are absent, the
    // message names button_apprDoProc_reject.
    missingId: {
      id = R.id.button_apprDoProc_agree;
      LinearLayout buttonApprDoProcAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprDoProcAgree == null) {
        break missingId;
      }

      id = R.id.button_apprDoProc_reject;
      LinearLayout buttonApprDoProcReject = ViewBindings.findChildViewById(rootView, id);
      if (buttonApprDoProcReject == null) {
        break missingId;
      }

      id = R.id.editText_apprDoProc_apprOpinion;
      EditText editTextApprDoProcApprOpinion = ViewBindings.findChildViewById(rootView, id);
      if (editTextApprDoProcApprOpinion == null) {
        break missingId;
      }

      id = R.id.imageView_apprDoProc_agree;
      ImageView imageViewApprDoProcAgree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewApprDoProcAgree == null) {
        break missingId;
      }

      id = R.id.imageView_apprDoProc_reject;
      ImageView imageViewApprDoProcReject = ViewBindings.findChildViewById(rootView, id);
      if (imageViewApprDoProcReject == null) {
        break missingId;
      }

      id = R.id.navigation_apprDoProc;
      View navigationApprDoProc = ViewBindings.findChildViewById(rootView, id);
      if (navigationApprDoProc == null) {
        break missingId;
      }
      // The nested bind runs before the scroll view lookup, so it happens even when the scroll
      // view later turns out to be missing.
      BgNavigationBinding binding_navigationApprDoProc = BgNavigationBinding.bind(navigationApprDoProc);

      id = R.id.scrollview_apprDoProc;
      ScrollView scrollviewApprDoProc = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewApprDoProc == null) {
        break missingId;
      }

      return new ActivityApprdoprocBinding((LinearLayout) rootView, buttonApprDoProcAgree,
          buttonApprDoProcReject, editTextApprDoProcApprOpinion, imageViewApprDoProcAgree,
          imageViewApprDoProcReject, binding_navigationApprDoProc, scrollviewApprDoProc);
    }
    // id still holds the ID that failed, and getResourceName turns it into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the eight required children of the activity_spotcheckfeedback layout. An
 * inflate overload inflates the layout and calls bind, which finds each child by id and wraps the
 * included navigation view in a BgNavigationBinding. bind throws as soon as one id is missing; on
 * success, the private constructor stores everything in final fields. getRoot returns the
 * LinearLayout that bind started from.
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
 * 抽查反馈界面
 * @Package cn.melleria.app.pkb.databinding
 */
public final class ActivitySpotcheckfeedbackBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only after all eight lookups pass, so a root that is not a
   * LinearLayout fails with ClassCastException rather than with the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSpotCheckFeedbackSubmit;

  @NonNull
  public final EditText editTextSpotCheckFeedbackRemark;

  @NonNull
  public final ImageButton imageBtnSpotCheckFeedbackIcon01;

  @NonNull
  public final ImageButton imageBtnSpotCheckFeedbackIcon02;

  /**
   * Stored as the nested binding produced by BgNavigationBinding.bind, not as the raw included
   * view.
   */
  @NonNull
  public final BgNavigationBinding navigationSpotCheckFeedback;

  @NonNull
  public final ScrollView scrollviewSpotCheckFeedback;

  @NonNull
  public final TextView textViewSpotCheckFeedbackTitle01;

  @NonNull
  public final TextView textViewSpotCheckFeedbackTitle02;

  /**
   * Only bind calls this, after it has checked every argument for null; no further checks happen
   * here.
   */
  private ActivitySpotcheckfeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSpotCheckFeedbackSubmit,
      @NonNull EditText editTextSpotCheckFeedbackRemark,
      @NonNull ImageButton imageBtnSpotCheckFeedbackIcon01,
      @NonNull ImageButton imageBtnSpotCheckFeedbackIcon02,
      @NonNull BgNavigationBinding navigationSpotCheckFeedback,
      @NonNull ScrollView scrollviewSpotCheckFeedback,
      @NonNull TextView textViewSpotCheckFeedbackTitle01,
      @NonNull TextView textViewSpotCheckFeedbackTitle02) {
    this.rootView = rootView;
    this.buttonSpotCheckFeedbackSubmit = buttonSpotCheckFeedbackSubmit;
    this.editTextSpotCheckFeedbackRemark = editTextSpotCheckFeedbackRemark;
    this.imageBtnSpotCheckFeedbackIcon01 = imageBtnSpotCheckFeedbackIcon01;
    this.imageBtnSpotCheckFeedbackIcon02 = imageBtnSpotCheckFeedbackIcon02;
    this.navigationSpotCheckFeedback = navigationSpotCheckFeedback;
    this.scrollviewSpotCheckFeedback = scrollviewSpotCheckFeedback;
    this.textViewSpotCheckFeedbackTitle01 = textViewSpotCheckFeedbackTitle01;
    this.textViewSpotCheckFeedbackTitle02 = textViewSpotCheckFeedbackTitle02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotcheckfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; attaching getRoot() to a hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. When attachToParent is true, the root
   * is added to parent before bind checks the children, so that flag needs a non-null parent.
   */
  @NonNull
  public static ActivitySpotcheckfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spotcheckfeedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotcheckfeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each missing view exits this block with break while id still holds the id just tried; the
    // return inside the block is the only normal exit.
    missingId: {
      // Every lookup sets id before calling findChildViewById, which keeps the error path after
      // the block pointing at the failing view.
      id = R.id.button_spotCheckFeedback_submit;
      Button buttonSpotCheckFeedbackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpotCheckFeedbackSubmit == null) {
        break missingId;
      }

      id = R.id.editText_spotCheckFeedback_remark;
      EditText editTextSpotCheckFeedbackRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpotCheckFeedbackRemark == null) {
        break missingId;
      }

      id = R.id.imageBtn_spotCheckFeedback_icon01;
      ImageButton imageBtnSpotCheckFeedbackIcon01 = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSpotCheckFeedbackIcon01 == null) {
        break missingId;
      }

      id = R.id.imageBtn_spotCheckFeedback_icon02;
      ImageButton imageBtnSpotCheckFeedbackIcon02 = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSpotCheckFeedbackIcon02 == null) {
        break missingId;
      }

      // Looked up as a plain View and checked for null before BgNavigationBinding.bind runs, so
      // that bind never receives null.
      id = R.id.navigation_spotCheckFeedback;
      View navigationSpotCheckFeedback = ViewBindings.findChildViewById(rootView, id);
      if (navigationSpotCheckFeedback == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationSpotCheckFeedback = BgNavigationBinding.bind(navigationSpotCheckFeedback);

      id = R.id.scrollview_spotCheckFeedback;
      ScrollView scrollviewSpotCheckFeedback = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewSpotCheckFeedback == null) {
        break missingId;
      }

      id = R.id.textView_spotCheckFeedback_title01;
      TextView textViewSpotCheckFeedbackTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpotCheckFeedbackTitle01 == null) {
        break missingId;
      }

      id = R.id.textView_spotCheckFeedback_title02;
      TextView textViewSpotCheckFeedbackTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpotCheckFeedbackTitle02 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast here, and the nested navigation
      // binding is passed in place of the raw view.
      return new ActivitySpotcheckfeedbackBinding((LinearLayout) rootView,
          buttonSpotCheckFeedbackSubmit, editTextSpotCheckFeedbackRemark,
          imageBtnSpotCheckFeedbackIcon01, imageBtnSpotCheckFeedbackIcon02,
          binding_navigationSpotCheckFeedback, scrollviewSpotCheckFeedback,
          textViewSpotCheckFeedbackTitle01, textViewSpotCheckFeedbackTitle02);
    }
    // Turns the failing id into a package:id/entry name; for example, without the remark field the
    // message would end in editText_spotCheckFeedback_remark. Only the first missing view in
    // lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

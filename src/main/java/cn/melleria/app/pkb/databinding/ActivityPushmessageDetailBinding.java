/*
 * Binds the activity_pushmessage_detail layout: a navigation include and two TextViews. inflate
 * produces the tree and bind resolves the three children in the order navigation, subtitle, title,
 * returning a binding only when all three exist and throwing a NullPointerException that names the
 * first absent id otherwise.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityPushmessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included navigation layout, not the included View itself.
   */
  @NonNull
  public final BgNavigationBinding navigationPushMessageDetail;

  /**
   * The subtitle is looked up before the title, so a layout missing both reports the subtitle's
   * id.
   */
  @NonNull
  public final TextView textViewPushMessageDetailSubTitle;

  @NonNull
  public final TextView textViewPushMessageDetailTitle;

  private ActivityPushmessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BgNavigationBinding navigationPushMessageDetail,
      @NonNull TextView textViewPushMessageDetailSubTitle,
      @NonNull TextView textViewPushMessageDetailTitle) {
    this.rootView = rootView;
    this.navigationPushMessageDetail = navigationPushMessageDetail;
    this.textViewPushMessageDetailSubTitle = textViewPushMessageDetailSubTitle;
    this.textViewPushMessageDetailTitle = textViewPushMessageDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushmessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushmessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_pushmessage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushmessageDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the single throw below,
    // with id still set to that lookup's id.
    missingId: {
      id = R.id.navigation_pushMessageDetail;
      View navigationPushMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (navigationPushMessageDetail == null) {
        break missingId;
      }
      // The included view is passed to BgNavigationBinding.bind as soon as it is found, before the
      // TextViews are checked.
      BgNavigationBinding binding_navigationPushMessageDetail = BgNavigationBinding.bind(navigationPushMessageDetail);

      id = R.id.textView_pushMessageDetailSubTitle;
      TextView textViewPushMessageDetailSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPushMessageDetailSubTitle == null) {
        break missingId;
      }

      id = R.id.textView_pushMessageDetailTitle;
      TextView textViewPushMessageDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPushMessageDetailTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout matches the declared type of rootView and getRoot; another root type
      // throws ClassCastException.
      return new ActivityPushmessageDetailBinding((LinearLayout) rootView,
          binding_navigationPushMessageDetail, textViewPushMessageDetailSubTitle, textViewPushMessageDetailTitle);
    }
    // For example a missing title gives "Missing required view with ID:
    // cn.melleria.app.pkb:id/textView_pushMessageDetailTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

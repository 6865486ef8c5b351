/*
 * Binds the activity_certrecordold layout, which bind reads as an image button, a navigation
 * include, a scroll view and a text view. inflate produces the tree and passes it to bind. bind
 * checks four IDs in a fixed order, wraps the navigation include in a BgNavigationBinding, and
 * builds the instance only if all are present; otherwise it throws, naming the first missing ID.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityCertrecordoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageBtnCertRecordOldScanCert;

  @NonNull
  public final BgNavigationBinding navigationCertRecordOld;

  @NonNull
  public final ScrollView scrollviewScanCert;

  @NonNull
  public final TextView textViewCertRecordOldScanResult;

  private ActivityCertrecordoldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageBtnCertRecordOldScanCert,
      @NonNull BgNavigationBinding navigationCertRecordOld,
      @NonNull ScrollView scrollviewScanCert,
      @NonNull TextView textViewCertRecordOldScanResult) {
    this.rootView = rootView;
    this.imageBtnCertRecordOldScanCert = imageBtnCertRecordOldScanCert;
    this.navigationCertRecordOld = navigationCertRecordOld;
    this.scrollviewScanCert = scrollviewScanCert;
    this.textViewCertRecordOldScanResult = textViewCertRecordOldScanResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertrecordoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertrecordoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certrecordold, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException and the
      // binding is never built.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that is already inflated, as long as its root is a LinearLayout holding
   * the four IDs.
   */
  @NonNull
  public static ActivityCertrecordoldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.imageBtn_certRecordOld_scanCert;
      ImageButton imageBtnCertRecordOldScanCert = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnCertRecordOldScanCert == null) {
        break missingId;
      }

      // The include's root is looked up as a plain View and turned into a nested binding only
      // after the null check.
      id = R.id.navigation_certRecordOld;
      View navigationCertRecordOld = ViewBindings.findChildViewById(rootView, id);
      if (navigationCertRecordOld == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationCertRecordOld = BgNavigationBinding.bind(navigationCertRecordOld);

      id = R.id.scrollview_scanCert;
      ScrollView scrollviewScanCert = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewScanCert == null) {
        break missingId;
      }

      id = R.id.textView_certRecordOld_scanResult;
      TextView textViewCertRecordOldScanResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertRecordOldScanResult == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the layout's root is another
      // ViewGroup type.
      return new ActivityCertrecordoldBinding((LinearLayout) rootView,
          imageBtnCertRecordOldScanCert, binding_navigationCertRecordOld, scrollviewScanCert,
          textViewCertRecordOldScanResult);
    }
    // id still holds the ID that broke out of the block, for example R.id.scrollview_scanCert,
    // whose resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

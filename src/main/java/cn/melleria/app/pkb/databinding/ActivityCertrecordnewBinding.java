/*
 * Collects the views of the activity_certrecordnew layout into one object: two image buttons, a
 * list, a text view, an XRefreshView, and the empty-view and navigation includes as nested
 * bindings. Control runs from either inflate overload into bind, which resolves seven IDs one by
 * one. bind calls the private constructor only when none is missing. A missing ID ends bind with a
 * NullPointerException that names that ID, so no partly filled instance can exist.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.andview.refreshview.XRefreshView;

public final class ActivityCertrecordnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BgEmptyviewBinding emptyViewCertRecordNewList;

  @NonNull
  public final ImageButton imageBtnCertRecordNewHandCert;

  @NonNull
  public final ImageButton imageBtnCertRecordNewScanCert;

  @NonNull
  public final ListView listviewCertRecordNewList;

  @NonNull
  public final BgNavigationBinding navigationCertRecordNew;

  @NonNull
  public final XRefreshView refreshViewCertRecordNewList;

  @NonNull
  public final TextView textViewCertRecordNewScanResult;

  private ActivityCertrecordnewBinding(@NonNull LinearLayout rootView,
      @NonNull BgEmptyviewBinding emptyViewCertRecordNewList,
      @NonNull ImageButton imageBtnCertRecordNewHandCert,
      @NonNull ImageButton imageBtnCertRecordNewScanCert,
      @NonNull ListView listviewCertRecordNewList,
      @NonNull BgNavigationBinding navigationCertRecordNew,
      @NonNull XRefreshView refreshViewCertRecordNewList,
      @NonNull TextView textViewCertRecordNewScanResult) {
    this.rootView = rootView;
    this.emptyViewCertRecordNewList = emptyViewCertRecordNewList;
    this.imageBtnCertRecordNewHandCert = imageBtnCertRecordNewHandCert;
    this.imageBtnCertRecordNewScanCert = imageBtnCertRecordNewScanCert;
    this.listviewCertRecordNewList = listviewCertRecordNewList;
    this.navigationCertRecordNew = navigationCertRecordNew;
    this.refreshViewCertRecordNewList = refreshViewCertRecordNewList;
    this.textViewCertRecordNewScanResult = textViewCertRecordNewScanResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertrecordnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root it returns is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertrecordnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by addView below, which
    // adds the root as the parent's last child.
    View root = inflater.inflate(R.layout.activity_certrecordnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves seven IDs; the shared id variable always names the lookup in progress, which lets the
   * code after the block report the failing view.
   */
  @NonNull
  public static ActivityCertrecordnewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.emptyView_certRecordNewList;
      View emptyViewCertRecordNewList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewCertRecordNewList == null) {
        break missingId;
      }
      // The nested binding is created before the later lookups, so it exists only if this include
      // was found.
      BgEmptyviewBinding binding_emptyViewCertRecordNewList = BgEmptyviewBinding.bind(emptyViewCertRecordNewList);

      id = R.id.imageBtn_certRecordNew_handCert;
      ImageButton imageBtnCertRecordNewHandCert = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnCertRecordNewHandCert == null) {
        break missingId;
      }

      id = R.id.imageBtn_certRecordNew_scanCert;
      ImageButton imageBtnCertRecordNewScanCert = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnCertRecordNewScanCert == null) {
        break missingId;
      }

      id = R.id.listview_certRecordNewList;
      ListView listviewCertRecordNewList = ViewBindings.findChildViewById(rootView, id);
      if (listviewCertRecordNewList == null) {
        break missingId;
      }

      id = R.id.navigation_certRecordNew;
      View navigationCertRecordNew = ViewBindings.findChildViewById(rootView, id);
      if (navigationCertRecordNew == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationCertRecordNew = BgNavigationBinding.bind(navigationCertRecordNew);

      id = R.id.refreshView_certRecordNewList;
      // findChildViewById is generic, so the result takes its type from this assignment; a view of
      // another class under this ID causes ClassCastException here.
      XRefreshView refreshViewCertRecordNewList = ViewBindings.findChildViewById(rootView, id);
      if (refreshViewCertRecordNewList == null) {
        break missingId;
      }

      id = R.id.textView_certRecordNew_scanResult;
      TextView textViewCertRecordNewScanResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewCertRecordNewScanResult == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, in which the two nested
      // bindings take the place of the raw include views.
      return new ActivityCertrecordnewBinding((LinearLayout) rootView,
          binding_emptyViewCertRecordNewList, imageBtnCertRecordNewHandCert,
          imageBtnCertRecordNewScanCert, listviewCertRecordNewList,
          binding_navigationCertRecordNew, refreshViewCertRecordNewList,
          textViewCertRecordNewScanResult);
    }
    // For example, with textView_certRecordNew_scanResult absent, every earlier lookup passes and
    // the message ends in "id/textView_certRecordNew_scanResult".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_opinion layout: an EditText, a NinePicGroup, two TextViews and an included
 * navigation section exposed through BgNavigationBinding. inflate builds the view tree and hands
 * its root to bind. bind resolves the five children in declaration order and either returns a
 * fully filled binding or throws. All exposed views are public final fields, fixed for the life of
 * the binding and never null once construction succeeds.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.widget.NinePicGroup;

public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final BgNavigationBinding navigationLogin;

  @NonNull
  public final NinePicGroup ninePicGroup;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContentNum;

  private ActivityOpinionBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull BgNavigationBinding navigationLogin, @NonNull NinePicGroup ninePicGroup,
      @NonNull TextView tvCommit, @NonNull TextView tvContentNum) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.navigationLogin = navigationLogin;
    this.ninePicGroup = ninePicGroup;
    this.tvCommit = tvCommit;
    this.tvContentNum = tvContentNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returned as LinearLayout, narrower than the interface's View, which matches the cast bind
    // applies to the root.
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below, with id
    // still holding the id of the view that was missing.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.navigation_login;
      View navigationLogin = ViewBindings.findChildViewById(rootView, id);
      if (navigationLogin == null) {
        break missingId;
      }
      // The included layout is looked up as a plain View and then bound on its own; that nested
      // bind may itself throw for children missing inside the include.
      BgNavigationBinding binding_navigationLogin = BgNavigationBinding.bind(navigationLogin);

      id = R.id.ninePicGroup;
      NinePicGroup ninePicGroup = ViewBindings.findChildViewById(rootView, id);
      if (ninePicGroup == null) {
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

      return new ActivityOpinionBinding((LinearLayout) rootView, etContent, binding_navigationLogin,
          ninePicGroup, tvCommit, tvContentNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

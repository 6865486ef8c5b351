/*
 * Keeps typed references to the views of the activity_login layout: two text fields, two image
 * buttons, a button, two text views, a scroll view, and a plain view. inflate creates the layout,
 * attaches it to the parent only on request, and passes the root to bind. bind looks up each child
 * by ID in a fixed order, stops at the first one that is missing, and throws with that ID's
 * resource name. Otherwise it builds the binding from the root and all nine children.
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
 * It has no nested bindings. Each field is a direct child view, set once by the private
 * constructor.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPsEye;

  @NonNull
  public final Button buttonLogin;

  /**
   * Typed as TextView, not Button, so callers work with it through the TextView API.
   */
  @NonNull
  public final TextView buttonLoginPrivatePolicy;

  @NonNull
  public final TextView buttonLoginSeviceProtocol;

  @NonNull
  public final EditText editTextLoginAccount;

  @NonNull
  public final EditText editTextLoginPwd;

  @NonNull
  public final ImageButton imageBtnLoginSelPolicy;

  @NonNull
  public final ScrollView scrollviewLogin;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewTop;

  /**
   * Called only from bind, after each of the nine lookups has returned a view.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnPsEye,
      @NonNull Button buttonLogin, @NonNull TextView buttonLoginPrivatePolicy,
      @NonNull TextView buttonLoginSeviceProtocol, @NonNull EditText editTextLoginAccount,
      @NonNull EditText editTextLoginPwd, @NonNull ImageButton imageBtnLoginSelPolicy,
      @NonNull ScrollView scrollviewLogin, @NonNull View viewTop) {
    this.rootView = rootView;
    this.btnPsEye = btnPsEye;
    this.buttonLogin = buttonLogin;
    this.buttonLoginPrivatePolicy = buttonLoginPrivatePolicy;
    this.buttonLoginSeviceProtocol = buttonLoginSeviceProtocol;
    this.editTextLoginAccount = editTextLoginAccount;
    this.editTextLoginPwd = editTextLoginPwd;
    this.imageBtnLoginSelPolicy = imageBtnLoginSelPolicy;
    this.scrollviewLogin = scrollviewLogin;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no LayoutParams built by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the next step so it happens only on request. A true attachToParent
    // with a null parent makes that step call addView on null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which missing view is reported first. For example, if both the
   * account field and viewTop are absent, the message names editText_loginAccount, because its
   * lookup comes earlier.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID left in id.
    int id;
    missingId: {
      id = R.id.btn_ps_eye;
      ImageButton btnPsEye = ViewBindings.findChildViewById(rootView, id);
      if (btnPsEye == null) {
        break missingId;
      }

      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_login_privatePolicy;
      TextView buttonLoginPrivatePolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginPrivatePolicy == null) {
        break missingId;
      }

      id = R.id.button_login_seviceProtocol;
      TextView buttonLoginSeviceProtocol = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginSeviceProtocol == null) {
        break missingId;
      }

      id = R.id.editText_loginAccount;
      EditText editTextLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginAccount == null) {
        break missingId;
      }

      id = R.id.editText_loginPwd;
      EditText editTextLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginPwd == null) {
        break missingId;
      }

      id = R.id.imageBtn_login_selPolicy;
      ImageButton imageBtnLoginSelPolicy = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnLoginSelPolicy == null) {
        break missingId;
      }

      id = R.id.scrollview_login;
      ScrollView scrollviewLogin = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewLogin == null) {
        break missingId;
      }

      // viewTop is the last lookup, so it is checked only after all eight earlier views have been
      // found.
      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when every child lookup
      // has succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, btnPsEye, buttonLogin,
          buttonLoginPrivatePolicy, buttonLoginSeviceProtocol, editTextLoginAccount,
          editTextLoginPwd, imageBtnLoginSelPolicy, scrollviewLogin, viewTop);
    }
    // id still holds the failed lookup's ID. getResourceName gives a package:id/entry form, so a
    // missing eye button produces a message ending in id/btn_ps_eye.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

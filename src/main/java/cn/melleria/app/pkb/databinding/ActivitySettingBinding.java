/*
 * Binds the activity_setting layout, rooted in a LinearLayout, to typed fields. These are four
 * Buttons, a RelativeLayout, a ScrollView, four TextViews and the binding of an included
 * navigation view. inflate inflates the layout without attaching it, optionally adds it to a
 * parent, and passes the root to bind. bind looks up each id in turn and wraps the include with
 * BgNavigationBinding.bind. It then either builds the object through the private constructor or
 * throws a NullPointerException naming the first id it could not find.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSettingBlueObdManager;

  @NonNull
  public final Button buttonSettingClearCacheData;

  /**
   * Typed as RelativeLayout despite its button-style name. The layout's view with this id must be
   * a RelativeLayout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout buttonSettingFaceRegister;

  @NonNull
  public final Button buttonSettingLoginOut;

  @NonNull
  public final Button buttonSettingPDAManager;

  /**
   * A nested binding, not a View. Views inside the included navigation layout are reached through
   * it.
   */
  @NonNull
  public final BgNavigationBinding navigationLogin;

  @NonNull
  public final ScrollView scrollviewLogin;

  @NonNull
  public final TextView textviewCurrentUser;

  @NonNull
  public final TextView textviewSettingCurrentVersion;

  @NonNull
  public final TextView textviewSettingLoginUserName;

  @NonNull
  public final TextView textviewSettingOrgPosition;

  /**
   * Only bind calls this constructor. The five TextView-or-Button style parameters of equal type
   * mean a swapped argument in bind compiles but fills the wrong field.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSettingBlueObdManager, @NonNull Button buttonSettingClearCacheData,
      @NonNull RelativeLayout buttonSettingFaceRegister, @NonNull Button buttonSettingLoginOut,
      @NonNull Button buttonSettingPDAManager, @NonNull BgNavigationBinding navigationLogin,
      @NonNull ScrollView scrollviewLogin, @NonNull TextView textviewCurrentUser,
      @NonNull TextView textviewSettingCurrentVersion,
      @NonNull TextView textviewSettingLoginUserName,
      @NonNull TextView textviewSettingOrgPosition) {
    this.rootView = rootView;
    this.buttonSettingBlueObdManager = buttonSettingBlueObdManager;
    this.buttonSettingClearCacheData = buttonSettingClearCacheData;
    this.buttonSettingFaceRegister = buttonSettingFaceRegister;
    this.buttonSettingLoginOut = buttonSettingLoginOut;
    this.buttonSettingPDAManager = buttonSettingPDAManager;
    this.navigationLogin = navigationLogin;
    this.scrollviewLogin = scrollviewLogin;
    this.textviewCurrentUser = textviewCurrentUser;
    this.textviewSettingCurrentVersion = textviewSettingCurrentVersion;
    this.textviewSettingLoginUserName = textviewSettingLoginUserName;
    this.textviewSettingOrgPosition = textviewSettingOrgPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's declared layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind needs. With attachToParent
    // true, the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    missingId: {
      id = R.id.button_settingBlueObdManager;
      Button buttonSettingBlueObdManager = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingBlueObdManager == null) {
        break missingId;
      }

      id = R.id.button_settingClearCacheData;
      Button buttonSettingClearCacheData = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingClearCacheData == null) {
        break missingId;
      }

      id = R.id.button_settingFaceRegister;
      RelativeLayout buttonSettingFaceRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingFaceRegister == null) {
        break missingId;
      }

      id = R.id.button_settingLoginOut;
      Button buttonSettingLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingLoginOut == null) {
        break missingId;
      }

      id = R.id.button_settingPDAManager;
      Button buttonSettingPDAManager = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettingPDAManager == null) {
        break missingId;
      }

      id = R.id.navigation_login;
      View navigationLogin = ViewBindings.findChildViewById(rootView, id);
      if (navigationLogin == null) {
        break missingId;
      }
      // Runs only after the include view was found, so BgNavigationBinding.bind never receives
      // null from here.
      BgNavigationBinding binding_navigationLogin = BgNavigationBinding.bind(navigationLogin);

      id = R.id.scrollview_login;
      ScrollView scrollviewLogin = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewLogin == null) {
        break missingId;
      }

      id = R.id.textview_currentUser;
      TextView textviewCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (textviewCurrentUser == null) {
        break missingId;
      }

      id = R.id.textview_settingCurrentVersion;
      TextView textviewSettingCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingCurrentVersion == null) {
        break missingId;
      }

      id = R.id.textview_settingLoginUserName;
      TextView textviewSettingLoginUserName = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingLoginUserName == null) {
        break missingId;
      }

      id = R.id.textview_settingOrgPosition;
      TextView textviewSettingOrgPosition = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingOrgPosition == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the given root to be a
      // LinearLayout, matching the getRoot return type.
      return new ActivitySettingBinding((LinearLayout) rootView, buttonSettingBlueObdManager,
          buttonSettingClearCacheData, buttonSettingFaceRegister, buttonSettingLoginOut,
          buttonSettingPDAManager, binding_navigationLogin, scrollviewLogin, textviewCurrentUser,
          textviewSettingCurrentVersion, textviewSettingLoginUserName, textviewSettingOrgPosition);
    }
    // For example, if textview_currentUser were absent, the message would end with
    // id/textview_currentUser, and any later missing ids would go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_dailychecklib_newmoveback layout to typed public fields: a
 * vehicle-selection row, three photo buttons, a submit button, a scroll view, two text views and
 * an included navigation bar. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and then call bind, or they call bind on a root they inflated themselves.
 * bind resolves ten ids in a fixed order and wraps the navigation include in its own
 * BgNavigationBinding. It constructs the holder only after all ten are found, and otherwise throws
 * with the name of the first id it could not resolve.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityDailychecklibNewmovebackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as RelativeLayout although named as a button, so the layout must declare this id on a
   * RelativeLayout or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout buttonDailyCheckLibNewMoveBackSelVehicle;

  @NonNull
  public final Button buttonDailyCheckLibNewMoveBackSubmit;

  @NonNull
  public final ImageButton imageBtnDailyCheckLibNewMoveBackEnvPhoto;

  @NonNull
  public final ImageButton imageBtnDailyCheckLibNewMoveBackFrontWindowPhoto;

  @NonNull
  public final ImageButton imageBtnDailyCheckLibNewMoveBackLeftFrontPhoto;

  @NonNull
  public final ImageView imageViewDailyCheckLibNewMoveBackSelVehicleRight;

  /**
   * A nested binding, not a view; bind creates it from the view found under the navigation id.
   */
  @NonNull
  public final BgNavigationBinding navigationDailyCheckLibNewMoveBack;

  @NonNull
  public final ScrollView scrollviewDailyCheckLibNewMoveBack;

  @NonNull
  public final TextView textViewDailyCheckLibNewMoveBackSelVehicleLeft;

  @NonNull
  public final TextView textViewDailyCheckLibNewMoveBackVinNumber;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaching it is null.
   */
  private ActivityDailychecklibNewmovebackBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonDailyCheckLibNewMoveBackSelVehicle,
      @NonNull Button buttonDailyCheckLibNewMoveBackSubmit,
      @NonNull ImageButton imageBtnDailyCheckLibNewMoveBackEnvPhoto,
      @NonNull ImageButton imageBtnDailyCheckLibNewMoveBackFrontWindowPhoto,
      @NonNull ImageButton imageBtnDailyCheckLibNewMoveBackLeftFrontPhoto,
      @NonNull ImageView imageViewDailyCheckLibNewMoveBackSelVehicleRight,
      @NonNull BgNavigationBinding navigationDailyCheckLibNewMoveBack,
      @NonNull ScrollView scrollviewDailyCheckLibNewMoveBack,
      @NonNull TextView textViewDailyCheckLibNewMoveBackSelVehicleLeft,
      @NonNull TextView textViewDailyCheckLibNewMoveBackVinNumber) {
    this.rootView = rootView;
    this.buttonDailyCheckLibNewMoveBackSelVehicle = buttonDailyCheckLibNewMoveBackSelVehicle;
    this.buttonDailyCheckLibNewMoveBackSubmit = buttonDailyCheckLibNewMoveBackSubmit;
    this.imageBtnDailyCheckLibNewMoveBackEnvPhoto = imageBtnDailyCheckLibNewMoveBackEnvPhoto;
    this.imageBtnDailyCheckLibNewMoveBackFrontWindowPhoto = imageBtnDailyCheckLibNewMoveBackFrontWindowPhoto;
    this.imageBtnDailyCheckLibNewMoveBackLeftFrontPhoto = imageBtnDailyCheckLibNewMoveBackLeftFrontPhoto;
    this.imageViewDailyCheckLibNewMoveBackSelVehicleRight = imageViewDailyCheckLibNewMoveBackSelVehicleRight;
    this.navigationDailyCheckLibNewMoveBack = navigationDailyCheckLibNewMoveBack;
    this.scrollviewDailyCheckLibNewMoveBack = scrollviewDailyCheckLibNewMoveBack;
    this.textViewDailyCheckLibNewMoveBackSelVehicleLeft = textViewDailyCheckLibNewMoveBackSelVehicleLeft;
    this.textViewDailyCheckLibNewMoveBackVinNumber = textViewDailyCheckLibNewMoveBackVinNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailychecklibNewmovebackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add the returned root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailychecklibNewmovebackBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the inflater returns this layout's root
    // rather than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_dailychecklib_newmoveback, parent, false);
    // A true flag with a null parent fails on addView, so this combination needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view is reported only after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDailychecklibNewmovebackBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      // Each id is assigned before its lookup so that, after a break, id names exactly the view
      // that was missing.
      id = R.id.button_dailyCheckLibNewMoveBack_selVehicle;
      RelativeLayout buttonDailyCheckLibNewMoveBackSelVehicle = ViewBindings.findChildViewById(rootView, id);
      if (buttonDailyCheckLibNewMoveBackSelVehicle == null) {
        break missingId;
      }

      id = R.id.button_dailyCheckLibNewMoveBack_submit;
      Button buttonDailyCheckLibNewMoveBackSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonDailyCheckLibNewMoveBackSubmit == null) {
        break missingId;
      }

      id = R.id.imageBtn_dailyCheckLibNewMoveBack_envPhoto;
      ImageButton imageBtnDailyCheckLibNewMoveBackEnvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnDailyCheckLibNewMoveBackEnvPhoto == null) {
        break missingId;
      }

      id = R.id.imageBtn_dailyCheckLibNewMoveBack_frontWindowPhoto;
      ImageButton imageBtnDailyCheckLibNewMoveBackFrontWindowPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnDailyCheckLibNewMoveBackFrontWindowPhoto == null) {
        break missingId;
      }

      id = R.id.imageBtn_dailyCheckLibNewMoveBack_leftFrontPhoto;
      ImageButton imageBtnDailyCheckLibNewMoveBackLeftFrontPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnDailyCheckLibNewMoveBackLeftFrontPhoto == null) {
        break missingId;
      }

      id = R.id.imageView_dailyCheckLibNewMoveBack_selVehicleRight;
      ImageView imageViewDailyCheckLibNewMoveBackSelVehicleRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDailyCheckLibNewMoveBackSelVehicleRight == null) {
        break missingId;
      }

      id = R.id.navigation_dailyCheckLibNewMoveBack;
      // Looked up as a plain View and then passed to BgNavigationBinding.bind, so any problem
      // inside the include shows up before the scroll view and text views are checked.
      View navigationDailyCheckLibNewMoveBack = ViewBindings.findChildViewById(rootView, id);
      if (navigationDailyCheckLibNewMoveBack == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationDailyCheckLibNewMoveBack = BgNavigationBinding.bind(navigationDailyCheckLibNewMoveBack);

      id = R.id.scrollview_dailyCheckLibNewMoveBack;
      ScrollView scrollviewDailyCheckLibNewMoveBack = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewDailyCheckLibNewMoveBack == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibNewMoveBack_selVehicleLeft;
      TextView textViewDailyCheckLibNewMoveBackSelVehicleLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibNewMoveBackSelVehicleLeft == null) {
        break missingId;
      }

      id = R.id.textView_dailyCheckLibNewMoveBack_vinNumber;
      TextView textViewDailyCheckLibNewMoveBackVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewDailyCheckLibNewMoveBackVinNumber == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityDailychecklibNewmovebackBinding((LinearLayout) rootView,
          buttonDailyCheckLibNewMoveBackSelVehicle, buttonDailyCheckLibNewMoveBackSubmit,
          imageBtnDailyCheckLibNewMoveBackEnvPhoto, imageBtnDailyCheckLibNewMoveBackFrontWindowPhoto,
          imageBtnDailyCheckLibNewMoveBackLeftFrontPhoto, imageViewDailyCheckLibNewMoveBackSelVehicleRight,
          binding_navigationDailyCheckLibNewMoveBack, scrollviewDailyCheckLibNewMoveBack,
          textViewDailyCheckLibNewMoveBackSelVehicleLeft, textViewDailyCheckLibNewMoveBackVinNumber);
    }
    // Example: with the submit button absent, id is R.id.button_dailyCheckLibNewMoveBack_submit
    // and the message ends with that id's package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

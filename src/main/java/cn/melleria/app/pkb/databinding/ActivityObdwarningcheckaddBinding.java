/*
 * Holds the views of the activity_obdwarningcheckadd layout: five TextViews named as buttons, two
 * other TextViews, a remark EditText, a scroll view and three LinearLayout containers. It also
 * holds two includes: the navigation bar through BgNavigationBinding and the header through
 * ItemObdwarningBinding. The static inflate overloads produce a root and pass it to bind. bind
 * looks up the fourteen children one after another, bails out on the first absent one, and
 * otherwise hands them all to the private constructor in one call.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityObdwarningcheckaddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView although named as a button, so the view under this id only needs to be
   * a TextView; a Button, being a TextView subclass, would also pass.
   */
  @NonNull
  public final TextView buttonObdWarningCheckAddAccording;

  @NonNull
  public final TextView buttonObdWarningCheckAddCheckResult;

  @NonNull
  public final TextView buttonObdWarningCheckAddNoAccordingReason;

  @NonNull
  public final TextView buttonObdWarningCheckAddRail;

  @NonNull
  public final TextView buttonObdWarningCheckAddUploadPic;

  /**
   * The only EditText among the fields; the view under this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText editTextObdWarningCheckAddRemark;

  @NonNull
  public final BgNavigationBinding navigationObdWarningCheckAdd;

  @NonNull
  public final ScrollView scrollviewObdWarningCheckAdd;

  @NonNull
  public final TextView textViewObdWarningCheckAddSysDistance;

  @NonNull
  public final TextView textViewObdWarningCheckAddSysResult;

  /**
   * Each of the three LinearLayout fields must resolve to a LinearLayout or a subclass, or the
   * lookup's cast fails.
   */
  @NonNull
  public final LinearLayout viewObdWarningCheckAddAccordingFile;

  @NonNull
  public final LinearLayout viewObdWarningCheckAddAddFile;

  /**
   * Held as an ItemObdwarningBinding, the same binding type as the header in
   * ActivityObdwarningcheckBinding.
   */
  @NonNull
  public final ItemObdwarningBinding viewObdWarningCheckAddHeader;

  @NonNull
  public final LinearLayout viewObdWarningCheckAddNoAccordingReason;

  /**
   * Private, and called only from bind, with the root and all fourteen children.
   */
  private ActivityObdwarningcheckaddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonObdWarningCheckAddAccording,
      @NonNull TextView buttonObdWarningCheckAddCheckResult,
      @NonNull TextView buttonObdWarningCheckAddNoAccordingReason,
      @NonNull TextView buttonObdWarningCheckAddRail,
      @NonNull TextView buttonObdWarningCheckAddUploadPic,
      @NonNull EditText editTextObdWarningCheckAddRemark,
      @NonNull BgNavigationBinding navigationObdWarningCheckAdd,
      @NonNull ScrollView scrollviewObdWarningCheckAdd,
      @NonNull TextView textViewObdWarningCheckAddSysDistance,
      @NonNull TextView textViewObdWarningCheckAddSysResult,
      @NonNull LinearLayout viewObdWarningCheckAddAccordingFile,
      @NonNull LinearLayout viewObdWarningCheckAddAddFile,
      @NonNull ItemObdwarningBinding viewObdWarningCheckAddHeader,
      @NonNull LinearLayout viewObdWarningCheckAddNoAccordingReason) {
    this.rootView = rootView;
    this.buttonObdWarningCheckAddAccording = buttonObdWarningCheckAddAccording;
    this.buttonObdWarningCheckAddCheckResult = buttonObdWarningCheckAddCheckResult;
    this.buttonObdWarningCheckAddNoAccordingReason = buttonObdWarningCheckAddNoAccordingReason;
    this.buttonObdWarningCheckAddRail = buttonObdWarningCheckAddRail;
    this.buttonObdWarningCheckAddUploadPic = buttonObdWarningCheckAddUploadPic;
    this.editTextObdWarningCheckAddRemark = editTextObdWarningCheckAddRemark;
    this.navigationObdWarningCheckAdd = navigationObdWarningCheckAdd;
    this.scrollviewObdWarningCheckAdd = scrollviewObdWarningCheckAdd;
    this.textViewObdWarningCheckAddSysDistance = textViewObdWarningCheckAddSysDistance;
    this.textViewObdWarningCheckAddSysResult = textViewObdWarningCheckAddSysResult;
    this.viewObdWarningCheckAddAccordingFile = viewObdWarningCheckAddAccordingFile;
    this.viewObdWarningCheckAddAddFile = viewObdWarningCheckAddAddFile;
    this.viewObdWarningCheckAddHeader = viewObdWarningCheckAddHeader;
    this.viewObdWarningCheckAddNoAccordingReason = viewObdWarningCheckAddNoAccordingReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdwarningcheckaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdwarningcheckaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the root gets the parent's layout params but is not
    // added; the explicit add follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_obdwarningcheckadd, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdwarningcheckaddBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.button_obdWarningCheckAdd_according;
      // Each assignment to a typed local casts the found view, so a view with this id that is not
      // a TextView throws ClassCastException rather than breaking out.
      TextView buttonObdWarningCheckAddAccording = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdWarningCheckAddAccording == null) {
        break missingId;
      }

      id = R.id.button_obdWarningCheckAdd_checkResult;
      TextView buttonObdWarningCheckAddCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdWarningCheckAddCheckResult == null) {
        break missingId;
      }

      id = R.id.button_obdWarningCheckAdd_noAccordingReason;
      TextView buttonObdWarningCheckAddNoAccordingReason = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdWarningCheckAddNoAccordingReason == null) {
        break missingId;
      }

      id = R.id.button_obdWarningCheckAdd_rail;
      TextView buttonObdWarningCheckAddRail = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdWarningCheckAddRail == null) {
        break missingId;
      }

      id = R.id.button_obdWarningCheckAdd_uploadPic;
      TextView buttonObdWarningCheckAddUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdWarningCheckAddUploadPic == null) {
        break missingId;
      }

      id = R.id.editText_obdWarningCheckAdd_remark;
      EditText editTextObdWarningCheckAddRemark = ViewBindings.findChildViewById(rootView, id);
      if (editTextObdWarningCheckAddRemark == null) {
        break missingId;
      }

      id = R.id.navigation_obdWarningCheckAdd;
      View navigationObdWarningCheckAdd = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdWarningCheckAdd == null) {
        break missingId;
      }
      // The navigation include is bound midway through the checks, so anything
      // BgNavigationBinding.bind throws escapes before the scroll view and the later ids are
      // examined.
      BgNavigationBinding binding_navigationObdWarningCheckAdd = BgNavigationBinding.bind(navigationObdWarningCheckAdd);

      id = R.id.scrollview_obdWarningCheckAdd;
      ScrollView scrollviewObdWarningCheckAdd = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewObdWarningCheckAdd == null) {
        break missingId;
      }

      id = R.id.textView_obdWarningCheckAdd_sysDistance;
      TextView textViewObdWarningCheckAddSysDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdWarningCheckAddSysDistance == null) {
        break missingId;
      }

      id = R.id.textView_obdWarningCheckAdd_sysResult;
      TextView textViewObdWarningCheckAddSysResult = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdWarningCheckAddSysResult == null) {
        break missingId;
      }

      id = R.id.view_obdWarningCheckAdd_accordingFile;
      LinearLayout viewObdWarningCheckAddAccordingFile = ViewBindings.findChildViewById(rootView, id);
      if (viewObdWarningCheckAddAccordingFile == null) {
        break missingId;
      }

      id = R.id.view_obdWarningCheckAdd_addFile;
      LinearLayout viewObdWarningCheckAddAddFile = ViewBindings.findChildViewById(rootView, id);
      if (viewObdWarningCheckAddAddFile == null) {
        break missingId;
      }

      id = R.id.view_obdWarningCheckAdd_header;
      View viewObdWarningCheckAddHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewObdWarningCheckAddHeader == null) {
        break missingId;
      }
      // The header binding is built before the last lookup; if noAccordingReason is then missing,
      // both nested bindings made so far are dropped as the method throws.
      ItemObdwarningBinding binding_viewObdWarningCheckAddHeader = ItemObdwarningBinding.bind(viewObdWarningCheckAddHeader);

      // Checked last of all, so it is reported only when every other child is present.
      id = R.id.view_obdWarningCheckAdd_noAccordingReason;
      LinearLayout viewObdWarningCheckAddNoAccordingReason = ViewBindings.findChildViewById(rootView, id);
      if (viewObdWarningCheckAddNoAccordingReason == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; several neighbours share
      // the TextView or LinearLayout type, so a swap would still compile and bind fields to the
      // wrong views.
      return new ActivityObdwarningcheckaddBinding((LinearLayout) rootView,
          buttonObdWarningCheckAddAccording, buttonObdWarningCheckAddCheckResult,
          buttonObdWarningCheckAddNoAccordingReason, buttonObdWarningCheckAddRail,
          buttonObdWarningCheckAddUploadPic, editTextObdWarningCheckAddRemark,
          binding_navigationObdWarningCheckAdd, scrollviewObdWarningCheckAdd,
          textViewObdWarningCheckAddSysDistance, textViewObdWarningCheckAddSysResult,
          viewObdWarningCheckAddAccordingFile, viewObdWarningCheckAddAddFile,
          binding_viewObdWarningCheckAddHeader, viewObdWarningCheckAddNoAccordingReason);
    }
    // For example, if button_obdWarningCheckAdd_rail is the first absent view, id still holds it
    // when the block is left, and getResourceName expands it to its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

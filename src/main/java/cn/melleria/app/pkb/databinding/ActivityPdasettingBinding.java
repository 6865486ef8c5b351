/*
 * Binds the activity_pdasetting layout to non-null fields under a LinearLayout root: a ListView, a
 * nested BgNavigationBinding, an ImageView, an inner LinearLayout and eight TextViews. inflate
 * produces the root and passes it to bind, and bind may also be called on a root obtained
 * elsewhere. bind checks twelve ids in a fixed order and builds the nested binding as soon as its
 * view is found. It then either returns a fully filled instance or throws naming the first absent
 * id.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * All twelve view fields and the root are final and set once by the private constructor, so none
 * of them was null when bind produced the instance.
 */
public final class ActivityPdasettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBluetoothStatus;

  @NonNull
  public final ListView listviewPdaSetting;

  @NonNull
  public final BgNavigationBinding navigationPdaSetting;

  @NonNull
  public final TextView textViewBluetoothStatus;

  @NonNull
  public final TextView textViewConnectPdaAddress;

  @NonNull
  public final TextView textViewConnectPdaName;

  @NonNull
  public final TextView textViewConnectPdaStatus;

  @NonNull
  public final TextView textViewDeviceConnectTag;

  @NonNull
  public final TextView textViewPdaSettingLabelName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSearchPda;

  /**
   * An inner LinearLayout, distinct from rootView; its lookup types it, so another view class
   * under view_connectPdaDevice throws ClassCastException.
   */
  @NonNull
  public final LinearLayout viewConnectPdaDevice;

  /**
   * Parameter order matches the field order and the argument list in bind. Because eight
   * parameters share the TextView type, swapping two of them would still compile but fill the
   * wrong fields.
   */
  private ActivityPdasettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBluetoothStatus, @NonNull ListView listviewPdaSetting,
      @NonNull BgNavigationBinding navigationPdaSetting,
      @NonNull TextView textViewBluetoothStatus,
      @NonNull TextView textViewConnectPdaAddress, @NonNull TextView textViewConnectPdaName,
      @NonNull TextView textViewConnectPdaStatus, @NonNull TextView textViewDeviceConnectTag,
      @NonNull TextView textViewPdaSettingLabelName, @NonNull TextView tvHint,
      @NonNull TextView tvSearchPda, @NonNull LinearLayout viewConnectPdaDevice) {
    this.rootView = rootView;
    this.ivBluetoothStatus = ivBluetoothStatus;
    this.listviewPdaSetting = listviewPdaSetting;
    this.navigationPdaSetting = navigationPdaSetting;
    this.textViewBluetoothStatus = textViewBluetoothStatus;
    this.textViewConnectPdaAddress = textViewConnectPdaAddress;
    this.textViewConnectPdaName = textViewConnectPdaName;
    this.textViewConnectPdaStatus = textViewConnectPdaStatus;
    this.textViewDeviceConnectTag = textViewDeviceConnectTag;
    this.textViewPdaSettingLabelName = textViewPdaSettingLabelName;
    this.tvHint = tvHint;
    this.tvSearchPda = tvSearchPda;
    this.viewConnectPdaDevice = viewConnectPdaDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdasettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdasettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a given parent only shapes the root's layout parameters, and
    // addView below attaches the root when asked, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pdasetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdasettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.iv_bluetoothStatus;
      ImageView ivBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.listview_pdaSetting;
      ListView listviewPdaSetting = ViewBindings.findChildViewById(rootView, id);
      if (listviewPdaSetting == null) {
        break missingId;
      }

      id = R.id.navigation_pdaSetting;
      View navigationPdaSetting = ViewBindings.findChildViewById(rootView, id);
      if (navigationPdaSetting == null) {
        break missingId;
      }
      // The nested navigation binding is built before the eight TextView checks, so its bind runs
      // even if a later TextView is missing.
      BgNavigationBinding binding_navigationPdaSetting = BgNavigationBinding.bind(navigationPdaSetting);

      id = R.id.textView_bluetoothStatus;
      TextView textViewBluetoothStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewBluetoothStatus == null) {
        break missingId;
      }

      id = R.id.textView_connectPdaAddress;
      TextView textViewConnectPdaAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectPdaAddress == null) {
        break missingId;
      }

      id = R.id.textView_connectPdaName;
      TextView textViewConnectPdaName = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectPdaName == null) {
        break missingId;
      }

      id = R.id.textView_connectPdaStatus;
      TextView textViewConnectPdaStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewConnectPdaStatus == null) {
        break missingId;
      }

      id = R.id.textView_deviceConnectTag;
      TextView textViewDeviceConnectTag = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceConnectTag == null) {
        break missingId;
      }

      id = R.id.textView_pdaSetting_labelName;
      TextView textViewPdaSettingLabelName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPdaSettingLabelName == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_search_pda;
      TextView tvSearchPda = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchPda == null) {
        break missingId;
      }

      // Last of the twelve checks; control reaches the constructor call only if this LinearLayout
      // is found.
      id = R.id.view_connectPdaDevice;
      LinearLayout viewConnectPdaDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectPdaDevice == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here, after all lookups, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityPdasettingBinding((LinearLayout) rootView, ivBluetoothStatus,
          listviewPdaSetting, binding_navigationPdaSetting, textViewBluetoothStatus,
          textViewConnectPdaAddress, textViewConnectPdaName, textViewConnectPdaStatus,
          textViewDeviceConnectTag, textViewPdaSettingLabelName, tvHint, tvSearchPda,
          viewConnectPdaDevice);
    }
    // For example, if every view up to tv_hint exists but tv_search_pda does not, the eleventh
    // check breaks with id set to that id and the message ends in id/tv_search_pda.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

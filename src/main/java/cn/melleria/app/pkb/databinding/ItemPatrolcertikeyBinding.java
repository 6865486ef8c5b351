package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Holds the views of R.layout.item_patrolcertikey, one vehicle of a certificate and key check:
 * brand, VIN, check status and its tag image, pledge status, vehicle status, colour and key count.
 * It is a list row of the certificate/key check and the header of its feedback screen.
 */
public final class ItemPatrolcertikeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewPatrolCertiKeyCheckTag;

  @NonNull
  public final TextView textViewPatrolCertiKeyBrandName;

  @NonNull
  public final TextView textViewPatrolCertiKeyCheckStatus;

  @NonNull
  public final TextView textViewPatrolCertiKeyKeyNum;

  @NonNull
  public final TextView textViewPatrolCertiKeyPledgeStatus;

  @NonNull
  public final TextView textViewPatrolCertiKeyVehiColor;

  @NonNull
  public final TextView textViewPatrolCertiKeyVehiStatus;

  @NonNull
  public final TextView textViewPatrolCertiKeyVinNumber;

  private ItemPatrolcertikeyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewPatrolCertiKeyCheckTag,
      @NonNull TextView textViewPatrolCertiKeyBrandName,
      @NonNull TextView textViewPatrolCertiKeyCheckStatus,
      @NonNull TextView textViewPatrolCertiKeyKeyNum,
      @NonNull TextView textViewPatrolCertiKeyPledgeStatus,
      @NonNull TextView textViewPatrolCertiKeyVehiColor,
      @NonNull TextView textViewPatrolCertiKeyVehiStatus,
      @NonNull TextView textViewPatrolCertiKeyVinNumber) {
    this.rootView = rootView;
    this.imageViewPatrolCertiKeyCheckTag = imageViewPatrolCertiKeyCheckTag;
    this.textViewPatrolCertiKeyBrandName = textViewPatrolCertiKeyBrandName;
    this.textViewPatrolCertiKeyCheckStatus = textViewPatrolCertiKeyCheckStatus;
    this.textViewPatrolCertiKeyKeyNum = textViewPatrolCertiKeyKeyNum;
    this.textViewPatrolCertiKeyPledgeStatus = textViewPatrolCertiKeyPledgeStatus;
    this.textViewPatrolCertiKeyVehiColor = textViewPatrolCertiKeyVehiColor;
    this.textViewPatrolCertiKeyVehiStatus = textViewPatrolCertiKeyVehiStatus;
    this.textViewPatrolCertiKeyVinNumber = textViewPatrolCertiKeyVinNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatrolcertikeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatrolcertikeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the returned view is the layout's
    // own root LinearLayout. A non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_patrolcertikey, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a parent, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatrolcertikeyBinding bind(@NonNull View rootView) {
    // Every lookup sets id before searching, so breaking out leaves the failing id for the message.
    int id;
    missingId: {
      id = R.id.imageView_patrolCertiKey_checkTag;
      // The only image in this layout; the feedback screen hides it together with the check status
      // text.
      ImageView imageViewPatrolCertiKeyCheckTag = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPatrolCertiKeyCheckTag == null) {
        break missingId;
      }

      id = R.id.textView_patrolCertiKey_brandName;
      TextView textViewPatrolCertiKeyBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolCertiKeyBrandName == null) {
        break missingId;
      }

      id = R.id.textView_patrolCertiKey_checkStatus;
      TextView textViewPatrolCertiKeyCheckStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolCertiKeyCheckStatus == null) {
        break missingId;
      }

      id = R.id.textView_patrolCertiKey_keyNum;
      TextView textViewPatrolCertiKeyKeyNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolCertiKeyKeyNum == null) {
        break missingId;
      }

      id = R.id.textView_patrolCertiKey_pledgeStatus;
      TextView textViewPatrolCertiKeyPledgeStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolCertiKeyPledgeStatus == null) {
        break missingId;
      }

      id = R.id.textView_patrolCertiKey_vehiColor;
      TextView textViewPatrolCertiKeyVehiColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolCertiKeyVehiColor == null) {
        break missingId;
      }

      id = R.id.textView_patrolCertiKey_vehiStatus;
      TextView textViewPatrolCertiKeyVehiStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolCertiKeyVehiStatus == null) {
        break missingId;
      }

      id = R.id.textView_patrolCertiKey_vinNumber;
      TextView textViewPatrolCertiKeyVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolCertiKeyVinNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemPatrolcertikeyBinding((LinearLayout) rootView,imageViewPatrolCertiKeyCheckTag,
          textViewPatrolCertiKeyBrandName, textViewPatrolCertiKeyCheckStatus,
          textViewPatrolCertiKeyKeyNum, textViewPatrolCertiKeyPledgeStatus,
          textViewPatrolCertiKeyVehiColor, textViewPatrolCertiKeyVehiStatus,
          textViewPatrolCertiKeyVinNumber);
    }
    // Reached only through a break, so id holds the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

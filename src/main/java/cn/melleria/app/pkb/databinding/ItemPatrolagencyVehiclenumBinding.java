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

/**
 * Binds R.layout.item_patrolagency_vehiclenum, the vehicle-count panel of the store information
 * screen: seven TextViews for the in-transit, in-stock, actually-in-stock, normally moved, secretly
 * moved, secretly sold and early sold counts, under a LinearLayout root.
 */
public final class ItemPatrolagencyVehiclenumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewPatrolagencyActualInWarehNum;

  @NonNull
  public final TextView textViewPatrolagencyEarlySaleNum;

  @NonNull
  public final TextView textViewPatrolagencyInTransitNum;

  @NonNull
  public final TextView textViewPatrolagencyInWarehNum;

  @NonNull
  public final TextView textViewPatrolagencyNormalMoveNum;

  @NonNull
  public final TextView textViewPatrolagencySecretlyMoveNum;

  @NonNull
  public final TextView textViewPatrolagencySecretlySaleNum;

  /**
   * Private, so instances only come from bind, after all seven lookups succeed.
   */
  private ItemPatrolagencyVehiclenumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewPatrolagencyActualInWarehNum,
      @NonNull TextView textViewPatrolagencyEarlySaleNum,
      @NonNull TextView textViewPatrolagencyInTransitNum,
      @NonNull TextView textViewPatrolagencyInWarehNum,
      @NonNull TextView textViewPatrolagencyNormalMoveNum,
      @NonNull TextView textViewPatrolagencySecretlyMoveNum,
      @NonNull TextView textViewPatrolagencySecretlySaleNum) {
    this.rootView = rootView;
    this.textViewPatrolagencyActualInWarehNum = textViewPatrolagencyActualInWarehNum;
    this.textViewPatrolagencyEarlySaleNum = textViewPatrolagencyEarlySaleNum;
    this.textViewPatrolagencyInTransitNum = textViewPatrolagencyInTransitNum;
    this.textViewPatrolagencyInWarehNum = textViewPatrolagencyInWarehNum;
    this.textViewPatrolagencyNormalMoveNum = textViewPatrolagencyNormalMoveNum;
    this.textViewPatrolagencySecretlyMoveNum = textViewPatrolagencySecretlyMoveNum;
    this.textViewPatrolagencySecretlySaleNum = textViewPatrolagencySecretlySaleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatrolagencyVehiclenumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes give no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatrolagencyVehiclenumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets this layout's own root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_patrolagency_vehiclenum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatrolagencyVehiclenumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textView_patrolagency_actualInWarehNum;
      // Lookups run in field order, so when several ids are absent the message names
      // actualInWarehNum first.
      TextView textViewPatrolagencyActualInWarehNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolagencyActualInWarehNum == null) {
        break missingId;
      }

      id = R.id.textView_patrolagency_earlySaleNum;
      TextView textViewPatrolagencyEarlySaleNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolagencyEarlySaleNum == null) {
        break missingId;
      }

      id = R.id.textView_patrolagency_inTransitNum;
      TextView textViewPatrolagencyInTransitNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolagencyInTransitNum == null) {
        break missingId;
      }

      id = R.id.textView_patrolagency_inWarehNum;
      TextView textViewPatrolagencyInWarehNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolagencyInWarehNum == null) {
        break missingId;
      }

      id = R.id.textView_patrolagency_normalMoveNum;
      TextView textViewPatrolagencyNormalMoveNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolagencyNormalMoveNum == null) {
        break missingId;
      }

      id = R.id.textView_patrolagency_secretlyMoveNum;
      TextView textViewPatrolagencySecretlyMoveNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolagencySecretlyMoveNum == null) {
        break missingId;
      }

      id = R.id.textView_patrolagency_secretlySaleNum;
      TextView textViewPatrolagencySecretlySaleNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolagencySecretlySaleNum == null) {
        break missingId;
      }

      return new ItemPatrolagencyVehiclenumBinding((LinearLayout) rootView,
          textViewPatrolagencyActualInWarehNum, textViewPatrolagencyEarlySaleNum,
          textViewPatrolagencyInTransitNum, textViewPatrolagencyInWarehNum,
          textViewPatrolagencyNormalMoveNum, textViewPatrolagencySecretlyMoveNum,
          textViewPatrolagencySecretlySaleNum);
    }
    // For example "cn.melleria.app.pkb:id/textView_patrolagency_earlySaleNum" when that count is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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
 * Holds the in-stock (在库) section of the brand inspection detail,
 * R.layout.item_rollsroycedetail_inlib: three TextViews that act as choosers for the stock status,
 * the stock location and whether there are photos.
 */
public final class ItemRollsroycedetailInlibBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonRollsRoyceDetailHavePic;

  @NonNull
  public final TextView buttonRollsRoyceDetailInLibStatus;

  @NonNull
  public final TextView buttonRollsRoyceDetailLibAddress;

  private ItemRollsroycedetailInlibBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonRollsRoyceDetailHavePic,
      @NonNull TextView buttonRollsRoyceDetailInLibStatus,
      @NonNull TextView buttonRollsRoyceDetailLibAddress) {
    this.rootView = rootView;
    this.buttonRollsRoyceDetailHavePic = buttonRollsRoyceDetailHavePic;
    this.buttonRollsRoyceDetailInLibStatus = buttonRollsRoyceDetailInLibStatus;
    this.buttonRollsRoyceDetailLibAddress = buttonRollsRoyceDetailLibAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRollsroycedetailInlibBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes yield no layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRollsroycedetailInlibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.item_rollsroycedetail_inlib, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRollsroycedetailInlibBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_rollsRoyceDetail_havePic;
      // All three are TextViews, not Buttons: the screen shows the chosen answer as their text.
      TextView buttonRollsRoyceDetailHavePic = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailHavePic == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_inLibStatus;
      TextView buttonRollsRoyceDetailInLibStatus = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailInLibStatus == null) {
        break missingId;
      }

      id = R.id.button_rollsRoyceDetail_libAddress;
      TextView buttonRollsRoyceDetailLibAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonRollsRoyceDetailLibAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemRollsroycedetailInlibBinding((LinearLayout) rootView,
          buttonRollsRoyceDetailHavePic, buttonRollsRoyceDetailInLibStatus,
          buttonRollsRoyceDetailLibAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

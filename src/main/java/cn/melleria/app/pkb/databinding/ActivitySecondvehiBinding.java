/*
 * Binds the layout activity_secondvehi to typed fields holding a Button, an EditText, an
 * ImageButton, a ListView and two included layouts wrapped as BgEmptyviewBinding and
 * BgNavigationBinding. The inflate overloads create the view tree and delegate to bind. bind looks
 * up the six children in a fixed order and either builds the object through the private
 * constructor or throws, naming the first absent id. getRoot returns the LinearLayout that was
 * passed to bind.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivitySecondvehiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSecondVehiAllVin;

  @NonNull
  public final EditText editTextSecondVehiVinNumber;

  /**
   * Built by BgEmptyviewBinding.bind during bind; it is a binding object, not a plain View.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewSecondVehi;

  @NonNull
  public final ImageButton imageBtnSecondVehiVinSearch;

  @NonNull
  public final ListView listViewSecondVehi;

  @NonNull
  public final BgNavigationBinding navigationSecondVehi;

  private ActivitySecondvehiBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSecondVehiAllVin, @NonNull EditText editTextSecondVehiVinNumber,
      @NonNull BgEmptyviewBinding emptyViewSecondVehi,
      @NonNull ImageButton imageBtnSecondVehiVinSearch, @NonNull ListView listViewSecondVehi,
      @NonNull BgNavigationBinding navigationSecondVehi) {
    this.rootView = rootView;
    this.buttonSecondVehiAllVin = buttonSecondVehiAllVin;
    this.editTextSecondVehiVinNumber = editTextSecondVehiVinNumber;
    this.emptyViewSecondVehi = emptyViewSecondVehi;
    this.imageBtnSecondVehiVinSearch = imageBtnSecondVehiVinSearch;
    this.listViewSecondVehi = listViewSecondVehi;
    this.navigationSecondVehi = navigationSecondVehi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondvehiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondvehiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent only informs layout parameters. Because
    // of the manual addView below, a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_secondvehi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondvehiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_secondVehi_allVin;
      Button buttonSecondVehiAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiAllVin == null) {
        break missingId;
      }

      id = R.id.editText_secondVehi_vinNumber;
      EditText editTextSecondVehiVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecondVehiVinNumber == null) {
        break missingId;
      }

      id = R.id.emptyView_secondVehi;
      View emptyViewSecondVehi = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSecondVehi == null) {
        break missingId;
      }
      // The included view is bound only after its null check has passed, so
      // BgEmptyviewBinding.bind always receives a real view.
      BgEmptyviewBinding binding_emptyViewSecondVehi = BgEmptyviewBinding.bind(emptyViewSecondVehi);

      id = R.id.imageBtn_secondVehi_vinSearch;
      ImageButton imageBtnSecondVehiVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSecondVehiVinSearch == null) {
        break missingId;
      }

      id = R.id.listView_secondVehi;
      ListView listViewSecondVehi = ViewBindings.findChildViewById(rootView, id);
      if (listViewSecondVehi == null) {
        break missingId;
      }

      id = R.id.navigation_secondVehi;
      View navigationSecondVehi = ViewBindings.findChildViewById(rootView, id);
      if (navigationSecondVehi == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationSecondVehi = BgNavigationBinding.bind(navigationSecondVehi);

      return new ActivitySecondvehiBinding((LinearLayout) rootView, buttonSecondVehiAllVin,
          editTextSecondVehiVinNumber, binding_emptyViewSecondVehi, imageBtnSecondVehiVinSearch,
          listViewSecondVehi, binding_navigationSecondVehi);
    }
    // Reached only by a break. id then holds the last id assigned, for example
    // R.id.listView_secondVehi when the list view is the first lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id therefore fails here at binding time with the view named,
    // rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

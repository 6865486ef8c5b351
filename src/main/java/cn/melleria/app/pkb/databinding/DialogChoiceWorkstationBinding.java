/*
 * Binds dialog_choice_workstation, a LinearLayout filter form with confirm and reset Buttons, a
 * TextView, three EditTexts and two Spinners. The inflate overloads create the tree and pass its
 * root to bind. bind looks up all eight children in a fixed sequence, storing each id before its
 * search. The holder is returned only when all eight are found; otherwise bind throws, naming the
 * first id whose lookup returned null.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class DialogChoiceWorkstationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once by the constructor, so it always points at the view
   * resolved when bind ran.
   */
  @NonNull
  public final Button buttonWorkStationChoiceConfirm;

  /**
   * Despite the button prefix, this field is typed TextView. Only the TextView API is available on
   * it, and the layout view under that id must be a TextView or subclass.
   */
  @NonNull
  public final TextView buttonWorkStationChoiceLasterCompleteTime;

  @NonNull
  public final Button buttonWorkStationChoiceReset;

  /**
   * The three EditText fields share a type, as do the two Buttons and the two Spinners. The
   * compiler cannot catch a mix-up among them.
   */
  @NonNull
  public final EditText editTextWorkStationChoiceAgencyName;

  @NonNull
  public final EditText editTextWorkStationChoiceTaskAddr;

  @NonNull
  public final EditText editTextWorkStationChoiceTaskEmp;

  @NonNull
  public final Spinner spinnerWorkStationChoiceBusiType;

  @NonNull
  public final Spinner spinnerWorkStationChoiceTaskStatus;

  /**
   * The parameter order matches both the field order and bind's lookup order. Swapping two
   * same-typed arguments, for example taskAddr and taskEmp, compiles but binds each field to the
   * other's view.
   */
  private DialogChoiceWorkstationBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonWorkStationChoiceConfirm,
      @NonNull TextView buttonWorkStationChoiceLasterCompleteTime,
      @NonNull Button buttonWorkStationChoiceReset,
      @NonNull EditText editTextWorkStationChoiceAgencyName,
      @NonNull EditText editTextWorkStationChoiceTaskAddr,
      @NonNull EditText editTextWorkStationChoiceTaskEmp,
      @NonNull Spinner spinnerWorkStationChoiceBusiType,
      @NonNull Spinner spinnerWorkStationChoiceTaskStatus) {
    this.rootView = rootView;
    this.buttonWorkStationChoiceConfirm = buttonWorkStationChoiceConfirm;
    this.buttonWorkStationChoiceLasterCompleteTime = buttonWorkStationChoiceLasterCompleteTime;
    this.buttonWorkStationChoiceReset = buttonWorkStationChoiceReset;
    this.editTextWorkStationChoiceAgencyName = editTextWorkStationChoiceAgencyName;
    this.editTextWorkStationChoiceTaskAddr = editTextWorkStationChoiceTaskAddr;
    this.editTextWorkStationChoiceTaskEmp = editTextWorkStationChoiceTaskEmp;
    this.spinnerWorkStationChoiceBusiType = spinnerWorkStationChoiceBusiType;
    this.spinnerWorkStationChoiceTaskStatus = spinnerWorkStationChoiceTaskStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoiceWorkstationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the form's root gets no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoiceWorkstationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the form's LinearLayout rather than the parent, and
    // the explicit addView afterwards requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_choice_workstation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoiceWorkstationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run confirm, lasterCompleteTime, reset, agencyName, taskAddr, taskEmp, busiType,
      // taskStatus. If taskAddr and taskStatus are both absent, the first five checks pass, id
      // stops at R.id.editText_workStationChoice_taskAddr, and only that name appears in the
      // message.
      id = R.id.button_workStationChoice_confirm;
      Button buttonWorkStationChoiceConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationChoiceConfirm == null) {
        break missingId;
      }

      id = R.id.button_workStationChoice_lasterCompleteTime;
      // Assigning to TextView casts the found view. A view of an unrelated type under this id
      // throws ClassCastException rather than the missing-view exception.
      TextView buttonWorkStationChoiceLasterCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationChoiceLasterCompleteTime == null) {
        break missingId;
      }

      id = R.id.button_workStationChoice_reset;
      Button buttonWorkStationChoiceReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationChoiceReset == null) {
        break missingId;
      }

      id = R.id.editText_workStationChoice_agencyName;
      EditText editTextWorkStationChoiceAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (editTextWorkStationChoiceAgencyName == null) {
        break missingId;
      }

      id = R.id.editText_workStationChoice_taskAddr;
      EditText editTextWorkStationChoiceTaskAddr = ViewBindings.findChildViewById(rootView, id);
      if (editTextWorkStationChoiceTaskAddr == null) {
        break missingId;
      }

      id = R.id.editText_workStationChoice_taskEmp;
      EditText editTextWorkStationChoiceTaskEmp = ViewBindings.findChildViewById(rootView, id);
      if (editTextWorkStationChoiceTaskEmp == null) {
        break missingId;
      }

      id = R.id.spinner_workStationChoice_busiType;
      // Each Spinner lookup also casts, so the ids must belong to Spinner views in the layout.
      Spinner spinnerWorkStationChoiceBusiType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWorkStationChoiceBusiType == null) {
        break missingId;
      }

      id = R.id.spinner_workStationChoice_taskStatus;
      Spinner spinnerWorkStationChoiceTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWorkStationChoiceTaskStatus == null) {
        break missingId;
      }

      // Arguments are passed in constructor order. A cast failure on a non-LinearLayout root
      // happens here, after all eight lookups have already succeeded.
      return new DialogChoiceWorkstationBinding((LinearLayout) rootView,
          buttonWorkStationChoiceConfirm, buttonWorkStationChoiceLasterCompleteTime,
          buttonWorkStationChoiceReset, editTextWorkStationChoiceAgencyName,
          editTextWorkStationChoiceTaskAddr, editTextWorkStationChoiceTaskEmp,
          spinnerWorkStationChoiceBusiType, spinnerWorkStationChoiceTaskStatus);
    }
    // Reached only via a break, so id is always the most recently attempted lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

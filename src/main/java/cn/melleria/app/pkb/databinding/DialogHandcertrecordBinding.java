/*
 * Binds dialog_handcertrecord, whose root is a RelativeLayout holding a submit Button, an input
 * EditText and a close ImageButton. Both inflate overloads hand the new tree to bind. bind
 * resolves the three ids in turn and either wraps them in a holder or throws, naming the first
 * absent one.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class DialogHandcertrecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonHandCertRecordSubmitInfor;

  @NonNull
  public final EditText editTextHandCertRecordInfor;

  /**
   * The close control is typed ImageButton, so the layout view under this id must be an
   * ImageButton or subclass.
   */
  @NonNull
  public final ImageButton imageButtonHandCertRecordClose;

  /**
   * The three parameters have distinct types, so the compiler rejects any reordering in the call
   * from bind.
   */
  private DialogHandcertrecordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonHandCertRecordSubmitInfor,
      @NonNull EditText editTextHandCertRecordInfor,
      @NonNull ImageButton imageButtonHandCertRecordClose) {
    this.rootView = rootView;
    this.buttonHandCertRecordSubmitInfor = buttonHandCertRecordSubmitInfor;
    this.editTextHandCertRecordInfor = editTextHandCertRecordInfor;
    this.imageButtonHandCertRecordClose = imageButtonHandCertRecordClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHandcertrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; the caller is responsible for placing getRoot() into a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHandcertrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot returns the dialog's RelativeLayout rather than the parent.
    // Attaching is done separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_handcertrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHandcertrecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The order is submit, input, close. If only the close button is missing, id ends as
      // R.id.imageButton_handCertRecord_close and that name is reported.
      id = R.id.button_handCertRecord_submitInfor;
      Button buttonHandCertRecordSubmitInfor = ViewBindings.findChildViewById(rootView, id);
      if (buttonHandCertRecordSubmitInfor == null) {
        break missingId;
      }

      id = R.id.editText_handCertRecord_infor;
      EditText editTextHandCertRecordInfor = ViewBindings.findChildViewById(rootView, id);
      if (editTextHandCertRecordInfor == null) {
        break missingId;
      }

      id = R.id.imageButton_handCertRecord_close;
      // The found view is cast to ImageButton on assignment. A different view type under this id
      // throws ClassCastException instead of the missing-view message.
      ImageButton imageButtonHandCertRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonHandCertRecordClose == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout.
      return new DialogHandcertrecordBinding((RelativeLayout) rootView,
          buttonHandCertRecordSubmitInfor, editTextHandCertRecordInfor,
          imageButtonHandCertRecordClose);
    }
    // The message pairs the fixed prefix with the resource name, for example
    // package:id/editText_handCertRecord_infor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Binds R.layout.item_patrolcertikeyfeedback, the answer panel of the certificate/key check: three
 * certificate choices (real, fake, none), each a clickable view with its own selection image, and
 * the real and fake key counts. The single and the batch feedback screens include it.
 */
public final class ItemPatrolcertikeyfeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three certificate buttons are held as plain Views: the screens only set click listeners on
   * them. The selection mark is the separate imageview of the same choice.
   */
  @NonNull
  public final View buttonPatrolCertiKeyFeedbackFakeCerti;

  @NonNull
  public final View buttonPatrolCertiKeyFeedbackNoCerti;

  @NonNull
  public final View buttonPatrolCertiKeyFeedbackRealCerti;

  @NonNull
  public final EditText editTextPatrolCertiKeyFeedbackFakeKey;

  @NonNull
  public final EditText editTextPatrolCertiKeyFeedbackRealKey;

  @NonNull
  public final ImageView imageviewPatrolCertiKeyFeedbackFakeCerti;

  @NonNull
  public final ImageView imageviewPatrolCertiKeyFeedbackNoCerti;

  @NonNull
  public final ImageView imageviewPatrolCertiKeyFeedbackRealCerti;

  private ItemPatrolcertikeyfeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull View buttonPatrolCertiKeyFeedbackFakeCerti,
      @NonNull View buttonPatrolCertiKeyFeedbackNoCerti,
      @NonNull View buttonPatrolCertiKeyFeedbackRealCerti,
      @NonNull EditText editTextPatrolCertiKeyFeedbackFakeKey,
      @NonNull EditText editTextPatrolCertiKeyFeedbackRealKey,
      @NonNull ImageView imageviewPatrolCertiKeyFeedbackFakeCerti,
      @NonNull ImageView imageviewPatrolCertiKeyFeedbackNoCerti,
      @NonNull ImageView imageviewPatrolCertiKeyFeedbackRealCerti) {
    this.rootView = rootView;
    this.buttonPatrolCertiKeyFeedbackFakeCerti = buttonPatrolCertiKeyFeedbackFakeCerti;
    this.buttonPatrolCertiKeyFeedbackNoCerti = buttonPatrolCertiKeyFeedbackNoCerti;
    this.buttonPatrolCertiKeyFeedbackRealCerti = buttonPatrolCertiKeyFeedbackRealCerti;
    this.editTextPatrolCertiKeyFeedbackFakeKey = editTextPatrolCertiKeyFeedbackFakeKey;
    this.editTextPatrolCertiKeyFeedbackRealKey = editTextPatrolCertiKeyFeedbackRealKey;
    this.imageviewPatrolCertiKeyFeedbackFakeCerti = imageviewPatrolCertiKeyFeedbackFakeCerti;
    this.imageviewPatrolCertiKeyFeedbackNoCerti = imageviewPatrolCertiKeyFeedbackNoCerti;
    this.imageviewPatrolCertiKeyFeedbackRealCerti = imageviewPatrolCertiKeyFeedbackRealCerti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatrolcertikeyfeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params on the XML root are not resolved; set them if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatrolcertikeyfeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout params; attaching is the
    // separate step below.
    View root = inflater.inflate(R.layout.item_patrolcertikeyfeedback, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatrolcertikeyfeedbackBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id in id.
    int id;
    missingId: {
      id = R.id.button_patrolCertiKeyFeedback_fakeCerti;
      // Typed View, so any widget under this id binds; only a missing id fails.
      View buttonPatrolCertiKeyFeedbackFakeCerti = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolCertiKeyFeedbackFakeCerti == null) {
        break missingId;
      }

      id = R.id.button_patrolCertiKeyFeedback_noCerti;
      View buttonPatrolCertiKeyFeedbackNoCerti = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolCertiKeyFeedbackNoCerti == null) {
        break missingId;
      }

      id = R.id.button_patrolCertiKeyFeedback_realCerti;
      View buttonPatrolCertiKeyFeedbackRealCerti = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolCertiKeyFeedbackRealCerti == null) {
        break missingId;
      }

      id = R.id.editText_patrolCertiKeyFeedback_fakeKey;
      // The two key counts must be EditTexts; the screens read and set their text.
      EditText editTextPatrolCertiKeyFeedbackFakeKey = ViewBindings.findChildViewById(rootView, id);
      if (editTextPatrolCertiKeyFeedbackFakeKey == null) {
        break missingId;
      }

      id = R.id.editText_patrolCertiKeyFeedback_realKey;
      EditText editTextPatrolCertiKeyFeedbackRealKey = ViewBindings.findChildViewById(rootView, id);
      if (editTextPatrolCertiKeyFeedbackRealKey == null) {
        break missingId;
      }

      id = R.id.imageview_patrolCertiKeyFeedback_fakeCerti;
      ImageView imageviewPatrolCertiKeyFeedbackFakeCerti = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPatrolCertiKeyFeedbackFakeCerti == null) {
        break missingId;
      }

      id = R.id.imageview_patrolCertiKeyFeedback_noCerti;
      ImageView imageviewPatrolCertiKeyFeedbackNoCerti = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPatrolCertiKeyFeedbackNoCerti == null) {
        break missingId;
      }

      id = R.id.imageview_patrolCertiKeyFeedback_realCerti;
      ImageView imageviewPatrolCertiKeyFeedbackRealCerti = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPatrolCertiKeyFeedbackRealCerti == null) {
        break missingId;
      }

      // The constructor arguments are positional and several share a type (three Views, three
      // ImageViews, two EditTexts), so this order must match its parameter list exactly.
      return new ItemPatrolcertikeyfeedbackBinding((LinearLayout) rootView,
          buttonPatrolCertiKeyFeedbackFakeCerti, buttonPatrolCertiKeyFeedbackNoCerti,
          buttonPatrolCertiKeyFeedbackRealCerti, editTextPatrolCertiKeyFeedbackFakeKey,
          editTextPatrolCertiKeyFeedbackRealKey, imageviewPatrolCertiKeyFeedbackFakeCerti,
          imageviewPatrolCertiKeyFeedbackNoCerti, imageviewPatrolCertiKeyFeedbackRealCerti);
    }
    // A missing view surfaces here as a NullPointerException naming the full resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

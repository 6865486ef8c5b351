/*
 * Binds the activity_lookpic layout, whose root is a LinearLayout, to typed fields for a delete
 * text view, a close image button and an image view. Callers either inflate, which builds the view
 * tree and then calls bind, or call bind directly on a tree that is already inflated. bind
 * resolves the three child ids in turn. It either returns a binding that holds all of them or
 * throws, naming the first id it could not find.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityLookpicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonLookPicDelete;

  @NonNull
  public final ImageButton imageBtnLookPicClose;

  @NonNull
  public final ImageView imageviewLookPicCheck;

  private ActivityLookpicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonLookPicDelete, @NonNull ImageButton imageBtnLookPicClose,
      @NonNull ImageView imageviewLookPicCheck) {
    this.rootView = rootView;
    this.buttonLookPicDelete = buttonLookPicDelete;
    this.imageBtnLookPicClose = imageBtnLookPicClose;
    this.imageviewLookPicCheck = imageviewLookPicCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookpicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params, and attaching is
    // done by hand below. When attachToParent is true, parent must be non-null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.activity_lookpic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookpicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.button_lookPicDelete;
      TextView buttonLookPicDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonLookPicDelete == null) {
        break missingId;
      }

      id = R.id.imageBtn_lookPicClose;
      ImageButton imageBtnLookPicClose = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnLookPicClose == null) {
        break missingId;
      }

      id = R.id.imageview_lookPicCheck;
      ImageView imageviewLookPicCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLookPicCheck == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded, so every field is non-null. The cast needs
      // the layout root to be a LinearLayout, or it throws a ClassCastException.
      return new ActivityLookpicBinding((LinearLayout) rootView, buttonLookPicDelete,
          imageBtnLookPicClose, imageviewLookPicCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

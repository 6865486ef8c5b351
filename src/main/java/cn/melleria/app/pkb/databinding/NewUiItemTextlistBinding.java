/*
 * Binds the new_ui_item_textlist layout, a LinearLayout row with a single required label TextView.
 * inflate builds the row and passes its root to bind. bind finds the label or throws with that
 * id's name.
 */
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
 * Exposes just the row root and its label, so callers set the text through
 * textViewTextListLableName.
 */
public final class NewUiItemTextlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewTextListLableName;

  private NewUiItemTextlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewTextListLableName) {
    this.rootView = rootView;
    this.textViewTextListLableName = textViewTextListLableName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUiItemTextlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUiItemTextlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added by hand below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.new_ui_item_textlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUiItemTextlistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The only lookup, so any failure here reports textView_textList_lableName.
      id = R.id.textView_textList_lableName;
      TextView textViewTextListLableName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextListLableName == null) {
        break missingId;
      }

      return new NewUiItemTextlistBinding((LinearLayout) rootView, textViewTextListLableName);
    }
    // getResourceName needs a valid id from this app's resources, which the assignment above
    // always provides.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

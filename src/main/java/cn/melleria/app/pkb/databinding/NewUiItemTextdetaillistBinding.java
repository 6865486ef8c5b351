/*
 * Binds the new_ui_item_textdetaillist layout: a LinearLayout row with a label, a detail text and
 * a key-count text. inflate creates the row and passes its root to bind. bind finds the three
 * TextViews in a fixed order and throws, naming the id, as soon as one is absent. The instance
 * only holds these references.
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

public final class NewUiItemTextdetaillistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Detail text of the row. Its id is textView_textDetailList_lableDetailName, with the spelling
   * lable used as written.
   */
  @NonNull
  public final TextView textViewTextDetailListLableDetailName;

  /**
   * Label text of the row, found under textView_textDetailList_lableName.
   */
  @NonNull
  public final TextView textViewTextDetailListLableName;

  /**
   * Found under tv_key_count and required like the others, so bind fails for a layout variant that
   * leaves it out.
   */
  @NonNull
  public final TextView tvKeyCount;

  private NewUiItemTextdetaillistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewTextDetailListLableDetailName,
      @NonNull TextView textViewTextDetailListLableName, @NonNull TextView tvKeyCount) {
    this.rootView = rootView;
    this.textViewTextDetailListLableDetailName = textViewTextDetailListLableDetailName;
    this.textViewTextDetailListLableName = textViewTextDetailListLableName;
    this.tvKeyCount = tvKeyCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewUiItemTextdetaillistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewUiItemTextdetaillistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row itself, which is what bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.new_ui_item_textdetaillist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewUiItemTextdetaillistBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The detail view is looked up first; if it and the label were both missing, the message
      // names the detail view's id.
      id = R.id.textView_textDetailList_lableDetailName;
      TextView textViewTextDetailListLableDetailName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextDetailListLableDetailName == null) {
        break missingId;
      }

      id = R.id.textView_textDetailList_lableName;
      TextView textViewTextDetailListLableName = ViewBindings.findChildViewById(rootView, id);
      if (textViewTextDetailListLableName == null) {
        break missingId;
      }

      id = R.id.tv_key_count;
      TextView tvKeyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyCount == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new NewUiItemTextdetaillistBinding((LinearLayout) rootView,
          textViewTextDetailListLableDetailName, textViewTextDetailListLableName, tvKeyCount);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

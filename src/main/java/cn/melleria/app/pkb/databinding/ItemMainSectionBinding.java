/*
 * Wraps a section header row from item_main_section that has a single title text view. inflate
 * builds the row detached from the inflater, adds it to the parent if asked, and passes it to
 * bind. bind looks up textview_mainSectionTitle and throws a NullPointerException naming that id
 * if it is absent. The root must be a LinearLayout because bind casts it.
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

public final class ItemMainSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewMainSectionTitle;

  private ItemMainSectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewMainSectionTitle) {
    this.rootView = rootView;
    this.textviewMainSectionTitle = textviewMainSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself rather than the parent, which the
    // LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.item_main_section, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search is limited to this root's tree, so the same id used in item_main_section2 does
      // not interfere.
      id = R.id.textview_mainSectionTitle;
      TextView textviewMainSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainSectionTitle == null) {
        break missingId;
      }

      return new ItemMainSectionBinding((LinearLayout) rootView, textviewMainSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

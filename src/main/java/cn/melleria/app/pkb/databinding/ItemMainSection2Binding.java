/*
 * Wraps a section header row from item_main_section2 that has a single title text view. inflate
 * builds the row without letting the inflater attach it, adds it to the given parent if asked, and
 * passes it to bind. bind looks up textview_mainSectionTitle and throws a NullPointerException
 * with that id's name if it is absent. The root must be a LinearLayout because bind casts it.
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

public final class ItemMainSection2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewMainSectionTitle;

  private ItemMainSection2Binding(@NonNull LinearLayout rootView,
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
  public static ItemMainSection2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainSection2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself rather than the parent, which the
    // LinearLayout cast in bind relies on.
    View root = inflater.inflate(R.layout.item_main_section2, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainSection2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_mainSectionTitle;
      TextView textviewMainSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainSectionTitle == null) {
        break missingId;
      }

      // The binding for item_main_section also looks up this title id, so each binding finds it
      // only within the root it was given.
      return new ItemMainSection2Binding((LinearLayout) rootView, textviewMainSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

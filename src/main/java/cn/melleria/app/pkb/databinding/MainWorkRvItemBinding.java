/*
 * Binds the main_work_rv_item layout, whose ConstraintLayout root holds a group title TextView and
 * a YLFlowLayout, both required. inflate creates the tree and passes its root to bind. bind looks
 * up the two children by id and throws on the first one that is absent.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.garratix.lib_common.widget.YLFlowLayout;

public final class MainWorkRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * YLFlowLayout from the common library, found under id fl. bind fails if it is missing, so
   * callers may add children to it without a null check.
   */
  @NonNull
  public final YLFlowLayout fl;

  @NonNull
  public final TextView tvGroupTitle;

  private MainWorkRvItemBinding(@NonNull ConstraintLayout rootView, @NonNull YLFlowLayout fl,
      @NonNull TextView tvGroupTitle) {
    this.rootView = rootView;
    this.fl = fl;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainWorkRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWorkRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the item's own root, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.main_work_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWorkRvItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // fl is looked up before tvGroupTitle, so if both were missing the exception would name fl.
      id = R.id.fl;
      YLFlowLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.tvGroupTitle;
      TextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new MainWorkRvItemBinding((ConstraintLayout) rootView, fl, tvGroupTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

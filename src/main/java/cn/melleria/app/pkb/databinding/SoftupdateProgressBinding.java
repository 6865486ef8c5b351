/*
 * Binds the softupdate_progress layout: a LinearLayout holding a title TextView and a ProgressBar.
 * inflate builds the layout and passes its root to bind. bind looks up the title and then the bar,
 * throws with the id's name if either is missing, and otherwise returns the references for callers
 * to update.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class SoftupdateProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewUpdateTitle;

  /**
   * Found under update_progress. bind fails if it is absent, so callers can set progress without a
   * null check.
   */
  @NonNull
  public final ProgressBar updateProgress;

  private SoftupdateProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewUpdateTitle, @NonNull ProgressBar updateProgress) {
    this.rootView = rootView;
    this.textViewUpdateTitle = textViewUpdateTitle;
    this.updateProgress = updateProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftupdateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the layout's own LinearLayout, which bind
    // casts.
    View root = inflater.inflate(R.layout.softupdate_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftupdateProgressBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // The title is looked up before the bar, so if both were missing the message names
      // textView_updateTitle.
      id = R.id.textView_updateTitle;
      TextView textViewUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateTitle == null) {
        break missingId;
      }

      id = R.id.update_progress;
      ProgressBar updateProgress = ViewBindings.findChildViewById(rootView, id);
      if (updateProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new SoftupdateProgressBinding((LinearLayout) rootView, textViewUpdateTitle,
          updateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

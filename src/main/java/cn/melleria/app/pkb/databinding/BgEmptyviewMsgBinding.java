/*
 * Holds typed references to the root, button and title of bg_emptyview_msg, with the same field
 * names and ids as BgEmptyviewBinding but a different layout. Inflating delegates to bind, which
 * looks the two children up in order and either builds the holder or throws for the first missing
 * one.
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

public final class BgEmptyviewMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyviewButton;

  @NonNull
  public final TextView emptyviewTitleName;

  /**
   * The constructor is private, so bind is the only way an instance gets made, and every field is
   * set once and never null afterwards.
   */
  private BgEmptyviewMsgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyviewButton, @NonNull TextView emptyviewTitleName) {
    this.rootView = rootView;
    this.emptyviewButton = emptyviewButton;
    this.emptyviewTitleName = emptyviewTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BgEmptyviewMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgEmptyviewMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the parent is given, it only supplies layout params here; adding to it happens on the
    // next lines, so the returned root is always the layout's own view.
    View root = inflater.inflate(R.layout.bg_emptyview_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgEmptyviewMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyviewButton;
      // The button is checked before the title. If both are absent, the exception names
      // emptyviewButton, because the break happens before id moves on.
      LinearLayout emptyviewButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyviewButton == null) {
        break missingId;
      }

      id = R.id.emptyviewTitleName;
      TextView emptyviewTitleName = ViewBindings.findChildViewById(rootView, id);
      if (emptyviewTitleName == null) {
        break missingId;
      }

      return new BgEmptyviewMsgBinding((LinearLayout) rootView, emptyviewButton, emptyviewTitleName
          );
    }
    // getResourceName turns the saved id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the bg_emptyview layout so callers reach its LinearLayout button and title TextView
 * through typed fields instead of repeated id lookups. Both inflate overloads build the view tree
 * and pass its root to bind, which resolves each child by id. bind then either returns the filled
 * holder or throws, naming the first id it could not find.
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

public final class BgEmptyviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyviewButton;

  @NonNull
  public final TextView emptyviewTitleName;

  private BgEmptyviewBinding(@NonNull LinearLayout rootView,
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
  public static BgEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params, and the root stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BgEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true inflate would return the parent rather than the
    // layout's own root, which bind needs. Attaching afterwards with addView keeps that root, and
    // passing a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.bg_emptyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BgEmptyviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyviewButton;
      LinearLayout emptyviewButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyviewButton == null) {
        break missingId;
      }

      id = R.id.emptyviewTitleName;
      TextView emptyviewTitleName = ViewBindings.findChildViewById(rootView, id);
      if (emptyviewTitleName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so any other root type throws
      // ClassCastException.
      return new BgEmptyviewBinding((LinearLayout) rootView, emptyviewButton, emptyviewTitleName);
    }
    // Only reached after a null lookup. The message then reads "Missing required view with ID:
    // package:id/emptyviewTitleName" when the title alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the common_pop_default_dialog layout. The static inflate methods create the view tree and
 * hand it to bind. bind looks up five required child views by id and stores them, together with
 * the ConstraintLayout root, in final fields. If any required view is absent, bind throws at once,
 * so a constructed instance never holds a null view.
 */
package com.garratix.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.lib_common.R;

public final class CommonPopDefaultDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewLineH;

  @NonNull
  public final View viewLineV;

  private CommonPopDefaultDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvContent,
      @NonNull View viewLineH, @NonNull View viewLineV) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.viewLineH = viewLineH;
    this.viewLineV = viewLineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopDefaultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopDefaultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params for the root.
    // Attaching happens separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.common_pop_default_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopDefaultDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so when the labeled block is left early, id names the first
    // view not found. For example, if tvCancel and tvCommit exist but tvContent does not, the
    // message names tvContent.
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.viewLineH;
      View viewLineH = ViewBindings.findChildViewById(rootView, id);
      if (viewLineH == null) {
        break missingId;
      }

      id = R.id.viewLineV;
      View viewLineV = ViewBindings.findChildViewById(rootView, id);
      if (viewLineV == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the bound root to be a
      // ConstraintLayout.
      return new CommonPopDefaultDialogBinding((ConstraintLayout) rootView, tvCancel, tvCommit,
          tvContent, viewLineH, viewLineV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the common_base_bar layout, a FrameLayout root with a back icon, a search icon, a
 * right-side text, a title and a line view, all required. Inflating and wrapping both go through
 * bind, which looks up the five children, fails fast if any is absent and otherwise builds the
 * binding through the private constructor. Callers then reach each child through its public final
 * field.
 */
package com.garratix.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.lib_common.R;

public final class CommonBaseBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBaseBarBack;

  @NonNull
  public final ImageView ivBaseBarSearch;

  @NonNull
  public final TextView tvBaseBarRight;

  @NonNull
  public final TextView tvBaseBarTitle;

  @NonNull
  public final View viewLine;

  private CommonBaseBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBaseBarBack,
      @NonNull ImageView ivBaseBarSearch, @NonNull TextView tvBaseBarRight,
      @NonNull TextView tvBaseBarTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBaseBarBack = ivBaseBarBack;
    this.ivBaseBarSearch = ivBaseBarSearch;
    this.tvBaseBarRight = tvBaseBarRight;
    this.tvBaseBarTitle = tvBaseBarTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBaseBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBaseBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent set layout params without attaching the root. Attachment,
    // if asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_base_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBaseBarBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be named in the error.
    int id;
    // Lookups run in the order below, and the first null breaks out with id holding that child's
    // id. For example, if both the title and the line are missing, only the title is reported,
    // because it is checked first.
    missingId: {
      id = R.id.iv_base_bar_back;
      ImageView ivBaseBarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseBarBack == null) {
        break missingId;
      }

      id = R.id.ivBaseBarSearch;
      ImageView ivBaseBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivBaseBarSearch == null) {
        break missingId;
      }

      id = R.id.tvBaseBarRight;
      TextView tvBaseBarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseBarRight == null) {
        break missingId;
      }

      id = R.id.tv_base_bar_title;
      TextView tvBaseBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseBarTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or ClassCastException is thrown.
      return new CommonBaseBarBinding((FrameLayout) rootView, ivBaseBarBack, ivBaseBarSearch,
          tvBaseBarRight, tvBaseBarTitle, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

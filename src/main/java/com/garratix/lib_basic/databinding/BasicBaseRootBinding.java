/*
 * Binds the basic_base_root layout, either by inflating it or by wrapping an existing view, and
 * holds four required children found under a FrameLayout root in final fields. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so every instance
 * has all four children non-null. Two of the children are ViewStubs, held as stubs; nothing here
 * inflates them.
 */
package com.garratix.lib_basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.lib_basic.R;

public final class BasicBaseRootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flFloorGroup;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewStub vsBar;

  @NonNull
  public final ViewStub vsContent;

  private BasicBaseRootBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flFloorGroup,
      @NonNull View viewTop, @NonNull ViewStub vsBar, @NonNull ViewStub vsContent) {
    this.rootView = rootView;
    this.flFloorGroup = flFloorGroup;
    this.viewTop = viewTop;
    this.vsBar = vsBar;
    this.vsContent = vsContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicBaseRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicBaseRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. Attaching happens separately
    // below, so with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.basic_base_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicBaseRootBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be named in the error.
    int id;
    // Children are checked in field order, and the first missing one stops the search. Its id,
    // still held in id, names it in the thrown exception.
    missingId: {
      id = R.id.flFloorGroup;
      FrameLayout flFloorGroup = ViewBindings.findChildViewById(rootView, id);
      if (flFloorGroup == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.vs_bar;
      ViewStub vsBar = ViewBindings.findChildViewById(rootView, id);
      if (vsBar == null) {
        break missingId;
      }

      id = R.id.vs_content;
      ViewStub vsContent = ViewBindings.findChildViewById(rootView, id);
      if (vsContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new BasicBaseRootBinding((FrameLayout) rootView, flFloorGroup, viewTop, vsBar,
          vsContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

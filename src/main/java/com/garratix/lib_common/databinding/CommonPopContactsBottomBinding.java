/*
 * Binds the common_pop_contacts_bottom layout, a LinearLayout root with three required TextViews:
 * tvAddContacts, tvCancel and tvNewContacts. Inflating and wrapping both end in bind, which
 * resolves the three in that order and hands them to the private constructor, so no binding exists
 * with a child missing.
 */
package com.garratix.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garratix.lib_common.R;

public final class CommonPopContactsBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddContacts;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNewContacts;

  private CommonPopContactsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddContacts, @NonNull TextView tvCancel,
      @NonNull TextView tvNewContacts) {
    this.rootView = rootView;
    this.tvAddContacts = tvAddContacts;
    this.tvCancel = tvCancel;
    this.tvNewContacts = tvNewContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPopContactsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPopContactsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the parent only shapes layout params.
    // addView below attaches on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.common_pop_contacts_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPopContactsBottomBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up child so a missing one can be named in the error.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that came
    // back null. For example, a layout lacking only tvNewContacts reports that one after the first
    // two lookups succeed.
    missingId: {
      id = R.id.tvAddContacts;
      TextView tvAddContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContacts == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNewContacts;
      TextView tvNewContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContacts == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new CommonPopContactsBottomBinding((LinearLayout) rootView, tvAddContacts, tvCancel,
          tvNewContacts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nine_up_pic_def layout, which is inflated straight into a parent the caller supplies
 * rather than into a root of its own, so the binding's root is that parent. inflate attaches the
 * content to parent and then has bind look up ivUpPicDef and tvPicRemain among parent's
 * descendants.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class NineUpPicDefBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent was passed in, not an element of this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivUpPicDef;

  @NonNull
  public final TextView tvPicRemain;

  private NineUpPicDefBinding(@NonNull View rootView, @NonNull ImageView ivUpPicDef,
      @NonNull TextView tvPicRemain) {
    this.rootView = rootView;
    this.ivUpPicDef = ivUpPicDef;
    this.tvPicRemain = tvPicRemain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NineUpPicDefBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected first because the content has nowhere to be placed without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated children become part of parent.
    // Calling this twice on one parent adds a second copy, and bind then finds the first match.
    inflater.inflate(R.layout.nine_up_pic_def, parent);
    return bind(parent);
  }

  @NonNull
  public static NineUpPicDefBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.ivUpPicDef;
      ImageView ivUpPicDef = ViewBindings.findChildViewById(rootView, id);
      if (ivUpPicDef == null) {
        break missingId;
      }

      id = R.id.tvPicRemain;
      TextView tvPicRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvPicRemain == null) {
        break missingId;
      }

      // No cast is needed, since the root is kept as a View.
      return new NineUpPicDefBinding(rootView, ivUpPicDef, tvPicRemain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

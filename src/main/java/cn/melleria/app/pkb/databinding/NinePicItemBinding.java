/*
 * Binds the nine_pic_item layout: a CardView holding a picture and a close icon, both ImageViews.
 * inflate builds the card and passes it to bind. bind finds ivClose, then ivNinePicItem, and
 * throws on the first one missing.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Root is a CardView, so getRoot returns it typed as CardView and callers can reach card
 * properties without a cast.
 */
public final class NinePicItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNinePicItem;

  private NinePicItemBinding(@NonNull CardView rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivNinePicItem) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNinePicItem = ivNinePicItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NinePicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NinePicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the card itself comes back, and it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nine_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NinePicItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // ivClose is required, so a layout variant without the close icon fails in bind rather than
      // later at a click listener.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNinePicItem;
      ImageView ivNinePicItem = ViewBindings.findChildViewById(rootView, id);
      if (ivNinePicItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a CardView.
      return new NinePicItemBinding((CardView) rootView, ivClose, ivNinePicItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

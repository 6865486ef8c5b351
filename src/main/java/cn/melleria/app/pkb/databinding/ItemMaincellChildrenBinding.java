/*
 * Binds a child item from item_maincell_children, made of an image, a title and two LinearLayout
 * containers, one left and one right. Creation flows from inflate to bind, or straight into bind
 * for an already inflated root. bind looks up the four ids in the order image, title, left, right
 * and returns a binding only when all of them exist. The first absent id is named in a
 * NullPointerException.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ItemMaincellChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMaincellChildrenImage;

  @NonNull
  public final TextView itemMaincellChildrenTitle;

  /**
   * The two side containers are typed LinearLayout; a view of another class under these ids fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout viewMaincellChildrenLeft;

  @NonNull
  public final LinearLayout viewMaincellChildrenRight;

  private ItemMaincellChildrenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemMaincellChildrenImage, @NonNull TextView itemMaincellChildrenTitle,
      @NonNull LinearLayout viewMaincellChildrenLeft,
      @NonNull LinearLayout viewMaincellChildrenRight) {
    this.rootView = rootView;
    this.itemMaincellChildrenImage = itemMaincellChildrenImage;
    this.itemMaincellChildrenTitle = itemMaincellChildrenTitle;
    this.viewMaincellChildrenLeft = viewMaincellChildrenLeft;
    this.viewMaincellChildrenRight = viewMaincellChildrenRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaincellChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of getRoot() to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaincellChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater, so the returned root is this item's own
    // LinearLayout, which bind casts.
    View root = inflater.inflate(R.layout.item_maincell_children, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaincellChildrenBinding bind(@NonNull View rootView) {
    int id;
    // If several ids are absent, only the first in lookup order is reported; for example, with
    // both side containers absent, the message names view_maincell_childrenLeft.
    missingId: {
      id = R.id.item_maincell_childrenImage;
      ImageView itemMaincellChildrenImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMaincellChildrenImage == null) {
        break missingId;
      }

      id = R.id.item_maincell_childrenTitle;
      TextView itemMaincellChildrenTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMaincellChildrenTitle == null) {
        break missingId;
      }

      id = R.id.view_maincell_childrenLeft;
      LinearLayout viewMaincellChildrenLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewMaincellChildrenLeft == null) {
        break missingId;
      }

      id = R.id.view_maincell_childrenRight;
      LinearLayout viewMaincellChildrenRight = ViewBindings.findChildViewById(rootView, id);
      if (viewMaincellChildrenRight == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast still requires the root to be a
      // LinearLayout.
      return new ItemMaincellChildrenBinding((LinearLayout) rootView, itemMaincellChildrenImage,
          itemMaincellChildrenTitle, viewMaincellChildrenLeft, viewMaincellChildrenRight);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the name shown in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

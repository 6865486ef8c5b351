/*
 * Gives typed access to a row built from the item_main_cell layout, which holds three parallel
 * slots numbered 1 to 3. Each slot is made of a container, an icon, a number text and a title
 * text. Callers create the binding through inflate, which forwards to bind, or call bind on an
 * existing root. bind checks the twelve child ids in a fixed order (icons, then containers,
 * numbers and titles) and builds the object only if all are present; otherwise it throws a
 * NullPointerException naming the first absent id.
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

/**
 * Each slot n is spread over four fields sharing the suffix n: imageviewMainCellIconn,
 * maingridViewn, textViewMainCellNumbern and textviewMainCellTitlen. Code that fills the row has
 * to keep these groups aligned by suffix.
 */
public final class ItemMainCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewMainCellIcon1;

  @NonNull
  public final ImageView imageviewMainCellIcon2;

  @NonNull
  public final ImageView imageviewMainCellIcon3;

  /**
   * The containers for the three slots are typed LinearLayout, so a layout that turns them into
   * another view class fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout maingridView1;

  @NonNull
  public final LinearLayout maingridView2;

  @NonNull
  public final LinearLayout maingridView3;

  @NonNull
  public final TextView textViewMainCellNumber1;

  @NonNull
  public final TextView textViewMainCellNumber2;

  @NonNull
  public final TextView textViewMainCellNumber3;

  @NonNull
  public final TextView textviewMainCellTitle1;

  @NonNull
  public final TextView textviewMainCellTitle2;

  @NonNull
  public final TextView textviewMainCellTitle3;

  /**
   * Private. The argument order mirrors the field order and must match the call in bind, because
   * swapping two parameters of the same view type would still compile.
   */
  private ItemMainCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewMainCellIcon1, @NonNull ImageView imageviewMainCellIcon2,
      @NonNull ImageView imageviewMainCellIcon3, @NonNull LinearLayout maingridView1,
      @NonNull LinearLayout maingridView2, @NonNull LinearLayout maingridView3,
      @NonNull TextView textViewMainCellNumber1, @NonNull TextView textViewMainCellNumber2,
      @NonNull TextView textViewMainCellNumber3, @NonNull TextView textviewMainCellTitle1,
      @NonNull TextView textviewMainCellTitle2, @NonNull TextView textviewMainCellTitle3) {
    this.rootView = rootView;
    this.imageviewMainCellIcon1 = imageviewMainCellIcon1;
    this.imageviewMainCellIcon2 = imageviewMainCellIcon2;
    this.imageviewMainCellIcon3 = imageviewMainCellIcon3;
    this.maingridView1 = maingridView1;
    this.maingridView2 = maingridView2;
    this.maingridView3 = maingridView3;
    this.textViewMainCellNumber1 = textViewMainCellNumber1;
    this.textViewMainCellNumber2 = textViewMainCellNumber2;
    this.textViewMainCellNumber3 = textViewMainCellNumber3;
    this.textviewMainCellTitle1 = textviewMainCellTitle1;
    this.textviewMainCellTitle2 = textviewMainCellTitle2;
    this.textviewMainCellTitle3 = textviewMainCellTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the row root, not the parent,
    // and bind casts that view to LinearLayout.
    View root = inflater.inflate(R.layout.item_main_cell, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainCellBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If icon 2 and title 3 are both absent,
    // the error names imageview_mainCellIcon2, because the first failed lookup breaks out while id
    // still holds it.
    missingId: {
      id = R.id.imageview_mainCellIcon1;
      ImageView imageviewMainCellIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMainCellIcon1 == null) {
        break missingId;
      }

      id = R.id.imageview_mainCellIcon2;
      ImageView imageviewMainCellIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMainCellIcon2 == null) {
        break missingId;
      }

      id = R.id.imageview_mainCellIcon3;
      ImageView imageviewMainCellIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMainCellIcon3 == null) {
        break missingId;
      }

      id = R.id.maingrid_view1;
      LinearLayout maingridView1 = ViewBindings.findChildViewById(rootView, id);
      if (maingridView1 == null) {
        break missingId;
      }

      id = R.id.maingrid_view2;
      LinearLayout maingridView2 = ViewBindings.findChildViewById(rootView, id);
      if (maingridView2 == null) {
        break missingId;
      }

      id = R.id.maingrid_view3;
      LinearLayout maingridView3 = ViewBindings.findChildViewById(rootView, id);
      if (maingridView3 == null) {
        break missingId;
      }

      id = R.id.textView_mainCell_number1;
      TextView textViewMainCellNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainCellNumber1 == null) {
        break missingId;
      }

      id = R.id.textView_mainCell_number2;
      TextView textViewMainCellNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainCellNumber2 == null) {
        break missingId;
      }

      id = R.id.textView_mainCell_number3;
      TextView textViewMainCellNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMainCellNumber3 == null) {
        break missingId;
      }

      id = R.id.textview_mainCellTitle1;
      TextView textviewMainCellTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainCellTitle1 == null) {
        break missingId;
      }

      id = R.id.textview_mainCellTitle2;
      TextView textviewMainCellTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainCellTitle2 == null) {
        break missingId;
      }

      id = R.id.textview_mainCellTitle3;
      TextView textviewMainCellTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textviewMainCellTitle3 == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned non-null, and requires the root to be a
      // LinearLayout.
      return new ItemMainCellBinding((LinearLayout) rootView, imageviewMainCellIcon1,
          imageviewMainCellIcon2, imageviewMainCellIcon3, maingridView1, maingridView2, maingridView3,
          textViewMainCellNumber1, textViewMainCellNumber2, textViewMainCellNumber3,
          textviewMainCellTitle1, textviewMainCellTitle2, textviewMainCellTitle3);
    }
    // id holds the last id tried, which is the absent one; getResourceName turns it into the
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

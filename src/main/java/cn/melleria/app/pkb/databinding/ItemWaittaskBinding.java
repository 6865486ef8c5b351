/*
 * Binds the item_waittask layout, a LinearLayout root with one ImageView and two TextView
 * children, to final fields. Callers either inflate a fresh view, optionally adding it to a
 * parent, or pass an existing view to bind. Both paths end in bind, which resolves the three
 * children in a fixed order and throws on the first one it cannot find.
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

public final class ItemWaittaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so the view under this ID in the layout must be an ImageView for the
   * lookup in bind to assign it.
   */
  @NonNull
  public final ImageView textViewWaitTaskListRight;

  @NonNull
  public final TextView textViewWaitTaskListTaskName;

  @NonNull
  public final TextView textViewWaitTaskListTaskNum;

  private ItemWaittaskBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView textViewWaitTaskListRight, @NonNull TextView textViewWaitTaskListTaskName,
      @NonNull TextView textViewWaitTaskListTaskNum) {
    this.rootView = rootView;
    this.textViewWaitTaskListRight = textViewWaitTaskListRight;
    this.textViewWaitTaskListTaskName = textViewWaitTaskListTaskName;
    this.textViewWaitTaskListTaskNum = textViewWaitTaskListTaskNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaittaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaittaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_waittask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaittaskBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its ID in "id".
    int id;
    missingId: {
      id = R.id.textView_waitTaskList_right;
      ImageView textViewWaitTaskListRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitTaskListRight == null) {
        break missingId;
      }

      id = R.id.textView_waitTaskList_taskName;
      TextView textViewWaitTaskListTaskName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitTaskListTaskName == null) {
        break missingId;
      }

      // Checked last: if the first two views exist but this one does not, id still holds this ID
      // at the break, and the exception text ends with its full resource name in package:id/name
      // form.
      id = R.id.textView_waitTaskList_taskNum;
      TextView textViewWaitTaskListTaskNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitTaskListTaskNum == null) {
        break missingId;
      }

      return new ItemWaittaskBinding((LinearLayout) rootView, textViewWaitTaskListRight,
          textViewWaitTaskListTaskName, textViewWaitTaskListTaskNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

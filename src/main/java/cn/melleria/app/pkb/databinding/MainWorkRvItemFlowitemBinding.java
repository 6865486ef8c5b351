/*
 * Gives typed access to the main_work_rv_item_flowitem layout: one image and two text views under
 * a ConstraintLayout root. inflate builds the tree, attaching it only when asked, and passes the
 * root to bind. bind resolves ivItem, tvItem and tv_node in that order and throws on the first id
 * that is missing.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class MainWorkRvItemFlowitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItem;

  /**
   * Maps the resource id tv_node. The field name drops the underscore, but the lookup in bind uses
   * the id as written in the layout.
   */
  @NonNull
  public final TextView tvNode;

  private MainWorkRvItemFlowitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItem, @NonNull TextView tvItem, @NonNull TextView tvNode) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvItem = tvItem;
    this.tvNode = tvNode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainWorkRvItemFlowitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainWorkRvItemFlowitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root returned here is the item's ConstraintLayout, not
    // parent.
    View root = inflater.inflate(R.layout.main_work_rv_item_flowitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainWorkRvItemFlowitemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.ivItem;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tvItem;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The only id in this layout written with an underscore, so renaming it in the layout means
      // this reference must change too.
      id = R.id.tv_node;
      TextView tvNode = ViewBindings.findChildViewById(rootView, id);
      if (tvNode == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-id error.
      return new MainWorkRvItemFlowitemBinding((ConstraintLayout) rootView, ivItem, tvItem, tvNode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the six TextView children of the item_waittaskdetail layout, under a
 * LinearLayout root, so callers can fill or wire them without repeated lookups. inflate builds the
 * view tree from the layout resource and hands it to bind, and bind can also be called on a view
 * already inflated elsewhere. bind checks the six IDs one after another and calls the private
 * constructor only when all are present, so a returned binding never has a null child field.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ItemWaittaskdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under this ID must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView buttonWaitTaskDetailListGetCheckData;

  @NonNull
  public final TextView textViewWaitTaskDetailListApplyPeople;

  @NonNull
  public final TextView textViewWaitTaskDetailListApplyTime;

  @NonNull
  public final TextView textViewWaitTaskDetailListApprTaskName;

  @NonNull
  public final TextView textViewWaitTaskDetailListApprTaskType;

  @NonNull
  public final TextView textViewWaitTaskDetailListCurrentNode;

  /**
   * Arguments are taken by position in the order bind passes them; since all six share the type
   * TextView, swapping two would compile and bind the wrong views without any error.
   */
  private ItemWaittaskdetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonWaitTaskDetailListGetCheckData,
      @NonNull TextView textViewWaitTaskDetailListApplyPeople,
      @NonNull TextView textViewWaitTaskDetailListApplyTime,
      @NonNull TextView textViewWaitTaskDetailListApprTaskName,
      @NonNull TextView textViewWaitTaskDetailListApprTaskType,
      @NonNull TextView textViewWaitTaskDetailListCurrentNode) {
    this.rootView = rootView;
    this.buttonWaitTaskDetailListGetCheckData = buttonWaitTaskDetailListGetCheckData;
    this.textViewWaitTaskDetailListApplyPeople = textViewWaitTaskDetailListApplyPeople;
    this.textViewWaitTaskDetailListApplyTime = textViewWaitTaskDetailListApplyTime;
    this.textViewWaitTaskDetailListApprTaskName = textViewWaitTaskDetailListApprTaskName;
    this.textViewWaitTaskDetailListApprTaskType = textViewWaitTaskDetailListApprTaskType;
    this.textViewWaitTaskDetailListCurrentNode = textViewWaitTaskDetailListCurrentNode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaittaskdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaittaskdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater size the root from the parent's
    // layout params without adding it; adding happens below only on request.
    View root = inflater.inflate(R.layout.item_waittaskdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaittaskdetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its ID in "id".
    int id;
    // Lookups run in the order of the fields, so when several views are absent, only the earliest
    // in this order is reported, for example applyPeople rather than currentNode.
    missingId: {
      id = R.id.button_waitTaskDetailList_getCheckData;
      TextView buttonWaitTaskDetailListGetCheckData = ViewBindings.findChildViewById(rootView, id);
      if (buttonWaitTaskDetailListGetCheckData == null) {
        break missingId;
      }

      id = R.id.textView_waitTaskDetailList_applyPeople;
      TextView textViewWaitTaskDetailListApplyPeople = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitTaskDetailListApplyPeople == null) {
        break missingId;
      }

      id = R.id.textView_waitTaskDetailList_applyTime;
      TextView textViewWaitTaskDetailListApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitTaskDetailListApplyTime == null) {
        break missingId;
      }

      id = R.id.textView_waitTaskDetailList_apprTaskName;
      TextView textViewWaitTaskDetailListApprTaskName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitTaskDetailListApprTaskName == null) {
        break missingId;
      }

      id = R.id.textView_waitTaskDetailList_apprTaskType;
      TextView textViewWaitTaskDetailListApprTaskType = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitTaskDetailListApprTaskType == null) {
        break missingId;
      }

      id = R.id.textView_waitTaskDetailList_currentNode;
      TextView textViewWaitTaskDetailListCurrentNode = ViewBindings.findChildViewById(rootView, id);
      if (textViewWaitTaskDetailListCurrentNode == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the root is cast to LinearLayout to
      // match the type that getRoot returns.
      return new ItemWaittaskdetailBinding((LinearLayout) rootView,
          buttonWaitTaskDetailListGetCheckData, textViewWaitTaskDetailListApplyPeople,
          textViewWaitTaskDetailListApplyTime, textViewWaitTaskDetailListApprTaskName,
          textViewWaitTaskDetailListApprTaskType, textViewWaitTaskDetailListCurrentNode);
    }
    // getResourceName turns the int ID back into its package:id/name string for the message; the
    // exception thrown is a NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

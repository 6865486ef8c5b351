/*
 * Ties the item_workstation_allothis layout to a binding object with three TextView fields and its
 * LinearLayout root. The one-argument inflate delegates to the three-argument one with no parent,
 * which inflates the resource and calls bind. bind fetches the three children by ID in declaration
 * order and returns a new binding, or throws once an ID is not found.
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

public final class ItemWorkstationAllothisBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the child fields below are descendants of it
   * found by findChildViewById.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewWorkStationAllothisAssignorName;

  @NonNull
  public final TextView textViewWorkStationAllothisEmpName;

  @NonNull
  public final TextView textViewWorkStationAllothisOptTime;

  private ItemWorkstationAllothisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewWorkStationAllothisAssignorName,
      @NonNull TextView textViewWorkStationAllothisEmpName,
      @NonNull TextView textViewWorkStationAllothisOptTime) {
    this.rootView = rootView;
    this.textViewWorkStationAllothisAssignorName = textViewWorkStationAllothisAssignorName;
    this.textViewWorkStationAllothisEmpName = textViewWorkStationAllothisEmpName;
    this.textViewWorkStationAllothisOptTime = textViewWorkStationAllothisOptTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkstationAllothisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkstationAllothisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; if attachToParent is true, the root is then
    // added to parent as its last child through addView.
    View root = inflater.inflate(R.layout.item_workstation_allothis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkstationAllothisBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its ID in "id".
    int id;
    // For a view holding the first two children but not optTime, the block breaks at the third
    // check with id set to the optTime ID, and control falls through to the resource-name lookup
    // below.
    missingId: {
      id = R.id.textView_workStationAllothis_assignorName;
      TextView textViewWorkStationAllothisAssignorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationAllothisAssignorName == null) {
        break missingId;
      }

      id = R.id.textView_workStationAllothis_empName;
      TextView textViewWorkStationAllothisEmpName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationAllothisEmpName == null) {
        break missingId;
      }

      id = R.id.textView_workStationAllothis_optTime;
      TextView textViewWorkStationAllothisOptTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationAllothisOptTime == null) {
        break missingId;
      }

      // All three children were found, so every field is assigned from a non-null value.
      return new ItemWorkstationAllothisBinding((LinearLayout) rootView,
          textViewWorkStationAllothisAssignorName, textViewWorkStationAllothisEmpName,
          textViewWorkStationAllothisOptTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

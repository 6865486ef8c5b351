/*
 * Wraps the activity_patrolagency layout in an object whose public final fields reach its four
 * Buttons, its ListView and three included sections. Each included section is held as its own
 * binding type (BgEmptyviewBinding, BgNavigationBinding, ItemPatrolagencyVehiclenumBinding) rather
 * than as a raw View. Construction runs through inflate or bind. bind checks eight ids one after
 * another and either returns a complete binding or throws NullPointerException for the first id
 * not found. No field can be reassigned, so a binding stays tied to the view tree it was built
 * from.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityPatrolagencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPatrolAgencyAgencyProblem;

  @NonNull
  public final Button buttonPatrolAgencySupervisorAnomaly;

  @NonNull
  public final Button buttonPatrolAgencyVehicleNum;

  @NonNull
  public final Button buttonPatrolAgencyWarningInfor;

  /**
   * Held as a binding of the included layout, so its inner views are reached through that object's
   * fields instead of by id.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewPatrolAgency;

  @NonNull
  public final ListView listviewPatrolAgency;

  @NonNull
  public final BgNavigationBinding navigationPatrolAgency;

  @NonNull
  public final ItemPatrolagencyVehiclenumBinding viewPatrolagencyBgVehicleNum;

  /**
   * Argument order follows the field order, which is alphabetical by field name; bind must pass
   * values in exactly this order, since four parameters share the type Button and a swap would
   * still compile.
   */
  private ActivityPatrolagencyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonPatrolAgencyAgencyProblem,
      @NonNull Button buttonPatrolAgencySupervisorAnomaly,
      @NonNull Button buttonPatrolAgencyVehicleNum, @NonNull Button buttonPatrolAgencyWarningInfor,
      @NonNull BgEmptyviewBinding emptyViewPatrolAgency, @NonNull ListView listviewPatrolAgency,
      @NonNull BgNavigationBinding navigationPatrolAgency,
      @NonNull ItemPatrolagencyVehiclenumBinding viewPatrolagencyBgVehicleNum) {
    this.rootView = rootView;
    this.buttonPatrolAgencyAgencyProblem = buttonPatrolAgencyAgencyProblem;
    this.buttonPatrolAgencySupervisorAnomaly = buttonPatrolAgencySupervisorAnomaly;
    this.buttonPatrolAgencyVehicleNum = buttonPatrolAgencyVehicleNum;
    this.buttonPatrolAgencyWarningInfor = buttonPatrolAgencyWarningInfor;
    this.emptyViewPatrolAgency = emptyViewPatrolAgency;
    this.listviewPatrolAgency = listviewPatrolAgency;
    this.navigationPatrolAgency = navigationPatrolAgency;
    this.viewPatrolagencyBgVehicleNum = viewPatrolagencyBgVehicleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatrolagencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatrolagencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says; attaching happens on the next
    // lines, so the view returned is the layout's root, not parent.
    View root = inflater.inflate(R.layout.activity_patrolagency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatrolagencyBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it names the exact view that could not
    // be found.
    int id;
    missingId: {
      id = R.id.button_patrolAgency_agencyProblem;
      Button buttonPatrolAgencyAgencyProblem = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolAgencyAgencyProblem == null) {
        break missingId;
      }

      id = R.id.button_patrolAgency_supervisorAnomaly;
      Button buttonPatrolAgencySupervisorAnomaly = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolAgencySupervisorAnomaly == null) {
        break missingId;
      }

      id = R.id.button_patrolAgency_vehicleNum;
      Button buttonPatrolAgencyVehicleNum = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolAgencyVehicleNum == null) {
        break missingId;
      }

      id = R.id.button_patrolAgency_warningInfor;
      Button buttonPatrolAgencyWarningInfor = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolAgencyWarningInfor == null) {
        break missingId;
      }

      // An included layout is found through its include id, so a missing include and a missing
      // plain view fail the same way.
      id = R.id.emptyView_patrolAgency;
      View emptyViewPatrolAgency = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewPatrolAgency == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewPatrolAgency = BgEmptyviewBinding.bind(emptyViewPatrolAgency);

      id = R.id.listview_patrolAgency;
      ListView listviewPatrolAgency = ViewBindings.findChildViewById(rootView, id);
      if (listviewPatrolAgency == null) {
        break missingId;
      }

      id = R.id.navigation_patrolAgency;
      View navigationPatrolAgency = ViewBindings.findChildViewById(rootView, id);
      if (navigationPatrolAgency == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationPatrolAgency = BgNavigationBinding.bind(navigationPatrolAgency);

      id = R.id.view_patrolagency_bgVehicleNum;
      View viewPatrolagencyBgVehicleNum = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolagencyBgVehicleNum == null) {
        break missingId;
      }
      ItemPatrolagencyVehiclenumBinding binding_viewPatrolagencyBgVehicleNum = ItemPatrolagencyVehiclenumBinding.bind(viewPatrolagencyBgVehicleNum);

      // Reached only when all eight lookups succeeded; the cast assumes the layout's root element
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityPatrolagencyBinding((LinearLayout) rootView,
          buttonPatrolAgencyAgencyProblem, buttonPatrolAgencySupervisorAnomaly,
          buttonPatrolAgencyVehicleNum, buttonPatrolAgencyWarningInfor,
          binding_emptyViewPatrolAgency, listviewPatrolAgency, binding_navigationPatrolAgency,
          binding_viewPatrolagencyBgVehicleNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message reads as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_workstationtaskapply layout, so a caller can
 * fill one row without looking up ids itself. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds each of the thirteen required children by id, stops at the
 * first one that is absent, and otherwise hands them all to the private constructor. bind can also
 * wrap a view tree inflated elsewhere. An instance keeps only these final references, so it
 * belongs to exactly one inflated tree.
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

/**
 * Implements ViewBinding so shared code can reach the row through getRoot without knowing this
 * concrete type.
 */
public final class ItemWorkstationtaskapplyBinding implements ViewBinding {
  /**
   * The outermost element of the row. bind casts the view it receives to LinearLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewWorkStationTaskApplyBrandName;

  @NonNull
  public final TextView textViewWorkStationTaskApplyCertiNo;

  @NonNull
  public final TextView textViewWorkStationTaskApplyFinanceNo;

  @NonNull
  public final TextView textViewWorkStationTaskApplyKeyNum;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListInLib;

  @NonNull
  public final TextView textViewWorkStationTaskApplyListVehiColor;

  @NonNull
  public final TextView textViewWorkStationTaskApplyReturnFactory;

  @NonNull
  public final TextView textViewWorkStationTaskApplyReturnFactoryBack;

  @NonNull
  public final TextView textViewWorkStationTaskApplyVehiMoney;

  @NonNull
  public final TextView textViewWorkStationTaskApplyVehicleKeyNum;

  @NonNull
  public final TextView textViewWorkStationTaskApplyVinNumber;

  /**
   * Typed as LinearLayout rather than TextView because the lookup for this id in bind is assigned
   * to a LinearLayout variable.
   */
  @NonNull
  public final LinearLayout viewWorkStationTaskApplyBgKeyNumView;

  @NonNull
  public final LinearLayout viewWorkStationTaskApplyReturnFactory;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null. It stores references and does no lookup of its own.
   */
  private ItemWorkstationtaskapplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewWorkStationTaskApplyBrandName,
      @NonNull TextView textViewWorkStationTaskApplyCertiNo,
      @NonNull TextView textViewWorkStationTaskApplyFinanceNo,
      @NonNull TextView textViewWorkStationTaskApplyKeyNum,
      @NonNull TextView textViewWorkStationTaskApplyListInLib,
      @NonNull TextView textViewWorkStationTaskApplyListVehiColor,
      @NonNull TextView textViewWorkStationTaskApplyReturnFactory,
      @NonNull TextView textViewWorkStationTaskApplyReturnFactoryBack,
      @NonNull TextView textViewWorkStationTaskApplyVehiMoney,
      @NonNull TextView textViewWorkStationTaskApplyVehicleKeyNum,
      @NonNull TextView textViewWorkStationTaskApplyVinNumber,
      @NonNull LinearLayout viewWorkStationTaskApplyBgKeyNumView,
      @NonNull LinearLayout viewWorkStationTaskApplyReturnFactory) {
    this.rootView = rootView;
    this.textViewWorkStationTaskApplyBrandName = textViewWorkStationTaskApplyBrandName;
    this.textViewWorkStationTaskApplyCertiNo = textViewWorkStationTaskApplyCertiNo;
    this.textViewWorkStationTaskApplyFinanceNo = textViewWorkStationTaskApplyFinanceNo;
    this.textViewWorkStationTaskApplyKeyNum = textViewWorkStationTaskApplyKeyNum;
    this.textViewWorkStationTaskApplyListInLib = textViewWorkStationTaskApplyListInLib;
    this.textViewWorkStationTaskApplyListVehiColor = textViewWorkStationTaskApplyListVehiColor;
    this.textViewWorkStationTaskApplyReturnFactory = textViewWorkStationTaskApplyReturnFactory;
    this.textViewWorkStationTaskApplyReturnFactoryBack = textViewWorkStationTaskApplyReturnFactoryBack;
    this.textViewWorkStationTaskApplyVehiMoney = textViewWorkStationTaskApplyVehiMoney;
    this.textViewWorkStationTaskApplyVehicleKeyNum = textViewWorkStationTaskApplyVehicleKeyNum;
    this.textViewWorkStationTaskApplyVinNumber = textViewWorkStationTaskApplyVinNumber;
    this.viewWorkStationTaskApplyBgKeyNumView = viewWorkStationTaskApplyBgKeyNumView;
    this.viewWorkStationTaskApplyReturnFactory = viewWorkStationTaskApplyReturnFactory;
  }

  /**
   * Returns the same root on every call. This is the view to add to a parent or hand to a list
   * holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_* attributes on the row's root element are not turned into
   * layout parameters until the row is added somewhere.
   */
  @NonNull
  public static ItemWorkstationtaskapplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent only to resolve layout parameters and always inflates with attach set to false,
   * then adds the root itself when attachToParent is true.
   */
  @NonNull
  public static ItemWorkstationtaskapplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the row's own root rather than
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_workstationtaskapply, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one missing, so the error names
   * only that id. For example, if certiNo were absent, brandName is found, id then holds certiNo's
   * id, and the exception reports that name.
   */
  @NonNull
  public static ItemWorkstationtaskapplyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id to the exception below.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so these ids may sit at
      // any depth under the root.
      id = R.id.textView_workStationTaskApply_brandName;
      TextView textViewWorkStationTaskApplyBrandName = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyBrandName == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApply_certiNo;
      TextView textViewWorkStationTaskApplyCertiNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyCertiNo == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApply_financeNo;
      TextView textViewWorkStationTaskApplyFinanceNo = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyFinanceNo == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApply_keyNum;
      TextView textViewWorkStationTaskApplyKeyNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyKeyNum == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_inLib;
      TextView textViewWorkStationTaskApplyListInLib = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListInLib == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApplyList_vehiColor;
      TextView textViewWorkStationTaskApplyListVehiColor = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyListVehiColor == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApply_returnFactory;
      TextView textViewWorkStationTaskApplyReturnFactory = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyReturnFactory == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApply_returnFactoryBack;
      TextView textViewWorkStationTaskApplyReturnFactoryBack = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyReturnFactoryBack == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApply_vehiMoney;
      TextView textViewWorkStationTaskApplyVehiMoney = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyVehiMoney == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApply_vehicleKeyNum;
      TextView textViewWorkStationTaskApplyVehicleKeyNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyVehicleKeyNum == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskApply_vinNumber;
      TextView textViewWorkStationTaskApplyVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskApplyVinNumber == null) {
        break missingId;
      }

      // The helper's return type is inferred from the variable, so a view of another class under
      // this id fails with ClassCastException instead of reaching the missing-id branch.
      id = R.id.view_workStationTaskApply_bgKeyNumView;
      LinearLayout viewWorkStationTaskApplyBgKeyNumView = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskApplyBgKeyNumView == null) {
        break missingId;
      }

      id = R.id.view_workStationTaskApply_returnFactory;
      LinearLayout viewWorkStationTaskApplyReturnFactory = ViewBindings.findChildViewById(rootView, id);
      if (viewWorkStationTaskApplyReturnFactory == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the root itself to be
      // a LinearLayout.
      return new ItemWorkstationtaskapplyBinding((LinearLayout) rootView,
          textViewWorkStationTaskApplyBrandName, textViewWorkStationTaskApplyCertiNo,
          textViewWorkStationTaskApplyFinanceNo, textViewWorkStationTaskApplyKeyNum,
          textViewWorkStationTaskApplyListInLib, textViewWorkStationTaskApplyListVehiColor,
          textViewWorkStationTaskApplyReturnFactory, textViewWorkStationTaskApplyReturnFactoryBack,
          textViewWorkStationTaskApplyVehiMoney, textViewWorkStationTaskApplyVehicleKeyNum,
          textViewWorkStationTaskApplyVinNumber, viewWorkStationTaskApplyBgKeyNumView,
          viewWorkStationTaskApplyReturnFactory);
    }
    // Runs only after a break, with id holding the id whose lookup failed. getResourceName turns
    // it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException with that resource name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

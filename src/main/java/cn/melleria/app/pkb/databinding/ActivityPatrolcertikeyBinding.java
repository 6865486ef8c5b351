/*
 * Gives typed access to the activity_patrolcertikey layout. The layout holds a search EditText, a
 * ListView, one Button, four TextViews whose field names begin with button, three further
 * TextViews, a LinearLayout and an included navigation section. inflate creates the view tree and
 * passes its root to bind. bind resolves twelve ids in the same order the fields are declared and
 * stops at the first one missing by throwing NullPointerException. A successful bind returns an
 * object whose public final fields all point into that one tree and never change.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityPatrolcertikeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView despite the button prefix, so only TextView members are available on it.
   */
  @NonNull
  public final TextView buttonPatrolCertiKeyListAllVin;

  @NonNull
  public final Button buttonPatrolCertiKeyListBatchCheck;

  @NonNull
  public final TextView buttonPatrolCertiKeyListFinishCheck;

  @NonNull
  public final TextView buttonPatrolCertiKeyListNoFinsishCheck;

  @NonNull
  public final TextView buttonPatrolCertiKeyListSearchVin;

  @NonNull
  public final EditText editTextPatrolCertiKeyListSearchVin;

  @NonNull
  public final ListView listviewPatrolCertiKeyList;

  @NonNull
  public final BgNavigationBinding navigationPatrolCertiKeyList;

  @NonNull
  public final TextView textViewPatrolCertiKeyListAgencyName;

  @NonNull
  public final TextView textViewPatrolCertiKeyListSuccessSubmit;

  @NonNull
  public final TextView textViewPatrolCertiKeyListWarehAddr;

  @NonNull
  public final LinearLayout viewPatrolCertiKeyListSearchRight;

  /**
   * Twelve view parameters plus the root; each is stored unchanged, and private access means only
   * bind, after its null checks, can call this.
   */
  private ActivityPatrolcertikeyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonPatrolCertiKeyListAllVin,
      @NonNull Button buttonPatrolCertiKeyListBatchCheck,
      @NonNull TextView buttonPatrolCertiKeyListFinishCheck,
      @NonNull TextView buttonPatrolCertiKeyListNoFinsishCheck,
      @NonNull TextView buttonPatrolCertiKeyListSearchVin,
      @NonNull EditText editTextPatrolCertiKeyListSearchVin,
      @NonNull ListView listviewPatrolCertiKeyList,
      @NonNull BgNavigationBinding navigationPatrolCertiKeyList,
      @NonNull TextView textViewPatrolCertiKeyListAgencyName,
      @NonNull TextView textViewPatrolCertiKeyListSuccessSubmit,
      @NonNull TextView textViewPatrolCertiKeyListWarehAddr,
      @NonNull LinearLayout viewPatrolCertiKeyListSearchRight) {
    this.rootView = rootView;
    this.buttonPatrolCertiKeyListAllVin = buttonPatrolCertiKeyListAllVin;
    this.buttonPatrolCertiKeyListBatchCheck = buttonPatrolCertiKeyListBatchCheck;
    this.buttonPatrolCertiKeyListFinishCheck = buttonPatrolCertiKeyListFinishCheck;
    this.buttonPatrolCertiKeyListNoFinsishCheck = buttonPatrolCertiKeyListNoFinsishCheck;
    this.buttonPatrolCertiKeyListSearchVin = buttonPatrolCertiKeyListSearchVin;
    this.editTextPatrolCertiKeyListSearchVin = editTextPatrolCertiKeyListSearchVin;
    this.listviewPatrolCertiKeyList = listviewPatrolCertiKeyList;
    this.navigationPatrolCertiKeyList = navigationPatrolCertiKeyList;
    this.textViewPatrolCertiKeyListAgencyName = textViewPatrolCertiKeyListAgencyName;
    this.textViewPatrolCertiKeyListSuccessSubmit = textViewPatrolCertiKeyListSuccessSubmit;
    this.textViewPatrolCertiKeyListWarehAddr = textViewPatrolCertiKeyListWarehAddr;
    this.viewPatrolCertiKeyListSearchRight = viewPatrolCertiKeyListSearchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatrolcertikeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers without a container: no layout params come from a parent and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatrolcertikeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below means root is always the layout's top view, which
    // bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_patrolcertikey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatrolcertikeyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; its value when the block is left by break is what
    // the error message reports.
    int id;
    missingId: {
      // Lookups run in field order, so if several views are absent only the first in this sequence
      // is reported, starting with button_patrolCertiKeyList_allVin; removing several views from
      // the layout therefore surfaces one id per run.
      id = R.id.button_patrolCertiKeyList_allVin;
      TextView buttonPatrolCertiKeyListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolCertiKeyListAllVin == null) {
        break missingId;
      }

      id = R.id.button_patrolCertiKeyList_batchCheck;
      Button buttonPatrolCertiKeyListBatchCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolCertiKeyListBatchCheck == null) {
        break missingId;
      }

      id = R.id.button_patrolCertiKeyList_finishCheck;
      TextView buttonPatrolCertiKeyListFinishCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolCertiKeyListFinishCheck == null) {
        break missingId;
      }

      id = R.id.button_patrolCertiKeyList_noFinsishCheck;
      TextView buttonPatrolCertiKeyListNoFinsishCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolCertiKeyListNoFinsishCheck == null) {
        break missingId;
      }

      id = R.id.button_patrolCertiKeyList_searchVin;
      TextView buttonPatrolCertiKeyListSearchVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatrolCertiKeyListSearchVin == null) {
        break missingId;
      }

      id = R.id.editText_patrolCertiKeyList_searchVin;
      EditText editTextPatrolCertiKeyListSearchVin = ViewBindings.findChildViewById(rootView, id);
      if (editTextPatrolCertiKeyListSearchVin == null) {
        break missingId;
      }

      id = R.id.listview_patrolCertiKeyList;
      ListView listviewPatrolCertiKeyList = ViewBindings.findChildViewById(rootView, id);
      if (listviewPatrolCertiKeyList == null) {
        break missingId;
      }

      // Only the include's own root is checked here; the views inside it are handled by
      // BgNavigationBinding.bind, and anything that call throws propagates directly rather than
      // through the missingId block.
      id = R.id.navigation_patrolCertiKeyList;
      View navigationPatrolCertiKeyList = ViewBindings.findChildViewById(rootView, id);
      if (navigationPatrolCertiKeyList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationPatrolCertiKeyList = BgNavigationBinding.bind(navigationPatrolCertiKeyList);

      id = R.id.textView_patrolCertiKeyList_agencyName;
      TextView textViewPatrolCertiKeyListAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolCertiKeyListAgencyName == null) {
        break missingId;
      }

      id = R.id.textView_patrolCertiKeyList_successSubmit;
      TextView textViewPatrolCertiKeyListSuccessSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolCertiKeyListSuccessSubmit == null) {
        break missingId;
      }

      id = R.id.textView_patrolCertiKeyList_warehAddr;
      TextView textViewPatrolCertiKeyListWarehAddr = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatrolCertiKeyListWarehAddr == null) {
        break missingId;
      }

      // The last lookup is a LinearLayout rather than a TextView; the assignment casts whatever
      // view carries this id to LinearLayout.
      id = R.id.view_patrolCertiKeyList_searchRight;
      LinearLayout viewPatrolCertiKeyListSearchRight = ViewBindings.findChildViewById(rootView, id);
      if (viewPatrolCertiKeyListSearchRight == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, which is what makes the @NonNull
      // annotations on the fields hold.
      return new ActivityPatrolcertikeyBinding((LinearLayout) rootView,
          buttonPatrolCertiKeyListAllVin, buttonPatrolCertiKeyListBatchCheck,
          buttonPatrolCertiKeyListFinishCheck, buttonPatrolCertiKeyListNoFinsishCheck,
          buttonPatrolCertiKeyListSearchVin, editTextPatrolCertiKeyListSearchVin,
          listviewPatrolCertiKeyList, binding_navigationPatrolCertiKeyList,
          textViewPatrolCertiKeyListAgencyName, textViewPatrolCertiKeyListSuccessSubmit,
          textViewPatrolCertiKeyListWarehAddr, viewPatrolCertiKeyListSearchRight);
    }
    // The message is built with concat; for example, if the list were absent it would read
    // "Missing required view with ID: " followed by the package name and
    // ":id/listview_patrolCertiKeyList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

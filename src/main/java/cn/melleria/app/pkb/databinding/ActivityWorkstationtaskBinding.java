/*
 * Binds the activity_workstationtask layout to typed view references. The inflate methods load the
 * layout without attaching it, optionally add it to a parent, and then hand the root to bind. Bind
 * looks up each required child by id and wraps two included sub-layouts in their own binding
 * objects. It passes everything to the private constructor, so a finished instance holds final,
 * non-null references for the life of that view tree. Any required id that is absent stops binding
 * with an exception that names the resource.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.andview.refreshview.XRefreshView;

/**
 * Holds no behaviour beyond lookup and storage, and instances come only from bind because the
 * constructor is private.
 */
public final class ActivityWorkstationtaskBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the view it is given to this type; a layout whose
   * root is another class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonWorkStationTaskListAlreadyAllot;

  @NonNull
  public final RelativeLayout buttonWorkStationTaskListApplyTime;

  @NonNull
  public final RelativeLayout buttonWorkStationTaskListBusiNumber;

  @NonNull
  public final RelativeLayout buttonWorkStationTaskListBusiType;

  @NonNull
  public final RelativeLayout buttonWorkStationTaskListDistance;

  @NonNull
  public final TextView buttonWorkStationTaskListScreen;

  @NonNull
  public final TextView buttonWorkStationTaskListWaitAllot;

  /**
   * Typed as BgEmptyviewBinding rather than View, because bind found the included root by id and
   * wrapped it, so that layout's own children are reached through this object.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewWorkStationTask;

  @NonNull
  public final ImageView imageViewWorkStationTaskListApplyTimeRight;

  @NonNull
  public final ImageView imageViewWorkStationTaskListBusiNumberRight;

  @NonNull
  public final ImageView imageViewWorkStationTaskListBusiTypeRight;

  @NonNull
  public final ImageView imageViewWorkStationTaskListDistanceRight;

  @NonNull
  public final ListView listviewWorkStationTaskList;

  /**
   * Like the empty view, this wraps an included layout found by id, so its inner views are reached
   * through BgNavigationBinding rather than directly from the root.
   */
  @NonNull
  public final BgNavigationBinding navigationWorkStationTaskList;

  /**
   * XRefreshView comes from the com.andview.refreshview library, so its refresh callbacks and
   * settings are configured on this reference by whoever uses the binding.
   */
  @NonNull
  public final XRefreshView refreshViewWorkStationTaskList;

  @NonNull
  public final TextView textViewWorkStationTaskListApplyTime;

  @NonNull
  public final TextView textViewWorkStationTaskListBusiNumber;

  @NonNull
  public final TextView textViewWorkStationTaskListBusiType;

  @NonNull
  public final TextView textViewWorkStationTaskListDistance;

  /**
   * Only bind calls this, and only after every lookup succeeded, which is why every field can be
   * declared non-null; the parameter order must match the call in bind exactly.
   */
  private ActivityWorkstationtaskBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonWorkStationTaskListAlreadyAllot,
      @NonNull RelativeLayout buttonWorkStationTaskListApplyTime,
      @NonNull RelativeLayout buttonWorkStationTaskListBusiNumber,
      @NonNull RelativeLayout buttonWorkStationTaskListBusiType,
      @NonNull RelativeLayout buttonWorkStationTaskListDistance,
      @NonNull TextView buttonWorkStationTaskListScreen,
      @NonNull TextView buttonWorkStationTaskListWaitAllot,
      @NonNull BgEmptyviewBinding emptyViewWorkStationTask,
      @NonNull ImageView imageViewWorkStationTaskListApplyTimeRight,
      @NonNull ImageView imageViewWorkStationTaskListBusiNumberRight,
      @NonNull ImageView imageViewWorkStationTaskListBusiTypeRight,
      @NonNull ImageView imageViewWorkStationTaskListDistanceRight,
      @NonNull ListView listviewWorkStationTaskList,
      @NonNull BgNavigationBinding navigationWorkStationTaskList,
      @NonNull XRefreshView refreshViewWorkStationTaskList,
      @NonNull TextView textViewWorkStationTaskListApplyTime,
      @NonNull TextView textViewWorkStationTaskListBusiNumber,
      @NonNull TextView textViewWorkStationTaskListBusiType,
      @NonNull TextView textViewWorkStationTaskListDistance) {
    this.rootView = rootView;
    this.buttonWorkStationTaskListAlreadyAllot = buttonWorkStationTaskListAlreadyAllot;
    this.buttonWorkStationTaskListApplyTime = buttonWorkStationTaskListApplyTime;
    this.buttonWorkStationTaskListBusiNumber = buttonWorkStationTaskListBusiNumber;
    this.buttonWorkStationTaskListBusiType = buttonWorkStationTaskListBusiType;
    this.buttonWorkStationTaskListDistance = buttonWorkStationTaskListDistance;
    this.buttonWorkStationTaskListScreen = buttonWorkStationTaskListScreen;
    this.buttonWorkStationTaskListWaitAllot = buttonWorkStationTaskListWaitAllot;
    this.emptyViewWorkStationTask = emptyViewWorkStationTask;
    this.imageViewWorkStationTaskListApplyTimeRight = imageViewWorkStationTaskListApplyTimeRight;
    this.imageViewWorkStationTaskListBusiNumberRight = imageViewWorkStationTaskListBusiNumberRight;
    this.imageViewWorkStationTaskListBusiTypeRight = imageViewWorkStationTaskListBusiTypeRight;
    this.imageViewWorkStationTaskListDistanceRight = imageViewWorkStationTaskListDistanceRight;
    this.listviewWorkStationTaskList = listviewWorkStationTaskList;
    this.navigationWorkStationTaskList = navigationWorkStationTaskList;
    this.refreshViewWorkStationTaskList = refreshViewWorkStationTaskList;
    this.textViewWorkStationTaskListApplyTime = textViewWorkStationTaskListApplyTime;
    this.textViewWorkStationTaskListBusiNumber = textViewWorkStationTaskListBusiNumber;
    this.textViewWorkStationTaskListBusiType = textViewWorkStationTaskListBusiType;
    this.textViewWorkStationTaskListDistance = textViewWorkStationTaskListDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received and cast, so passing it to setContentView shows
    // exactly the tree these fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityWorkstationtaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout attributes from XML are not turned into
    // LayoutParams until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkstationtaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's LayoutParams from it, while false
    // defers attaching so adding happens only in the branch below.
    View root = inflater.inflate(R.layout.activity_workstationtask, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding always starts from the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, so it also serves a layout inflated
   * elsewhere; the lookups run in a fixed order and stop at the first failure.
   */
  @NonNull
  public static ActivityWorkstationtaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that failed;
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.button_workStationTaskList_alreadyAllot;
      // The result type is inferred from the variable, so a view with this id but a different
      // class raises ClassCastException here rather than a missing-view error.
      TextView buttonWorkStationTaskListAlreadyAllot = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskListAlreadyAllot == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskList_applyTime;
      RelativeLayout buttonWorkStationTaskListApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskListApplyTime == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskList_busiNumber;
      RelativeLayout buttonWorkStationTaskListBusiNumber = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskListBusiNumber == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskList_busiType;
      RelativeLayout buttonWorkStationTaskListBusiType = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskListBusiType == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskList_distance;
      RelativeLayout buttonWorkStationTaskListDistance = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskListDistance == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskList_screen;
      TextView buttonWorkStationTaskListScreen = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskListScreen == null) {
        break missingId;
      }

      id = R.id.button_workStationTaskList_waitAllot;
      TextView buttonWorkStationTaskListWaitAllot = ViewBindings.findChildViewById(rootView, id);
      if (buttonWorkStationTaskListWaitAllot == null) {
        break missingId;
      }

      id = R.id.emptyView_workStationTask;
      // The included layout's root is fetched as a plain View first, because its concrete class is
      // left to BgEmptyviewBinding.bind below.
      View emptyViewWorkStationTask = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewWorkStationTask == null) {
        break missingId;
      }
      // This nested bind runs before the later lookups, so if the included layout lacks its own
      // required children, its exception surfaces before this method checks the remaining ids.
      BgEmptyviewBinding binding_emptyViewWorkStationTask = BgEmptyviewBinding.bind(emptyViewWorkStationTask);

      id = R.id.imageView_workStationTaskList_applyTimeRight;
      ImageView imageViewWorkStationTaskListApplyTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWorkStationTaskListApplyTimeRight == null) {
        break missingId;
      }

      id = R.id.imageView_workStationTaskList_busiNumberRight;
      ImageView imageViewWorkStationTaskListBusiNumberRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWorkStationTaskListBusiNumberRight == null) {
        break missingId;
      }

      id = R.id.imageView_workStationTaskList_busiTypeRight;
      ImageView imageViewWorkStationTaskListBusiTypeRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWorkStationTaskListBusiTypeRight == null) {
        break missingId;
      }

      id = R.id.imageView_workStationTaskList_distanceRight;
      ImageView imageViewWorkStationTaskListDistanceRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWorkStationTaskListDistanceRight == null) {
        break missingId;
      }

      id = R.id.listview_workStationTaskList;
      ListView listviewWorkStationTaskList = ViewBindings.findChildViewById(rootView, id);
      if (listviewWorkStationTaskList == null) {
        break missingId;
      }

      id = R.id.navigation_workStationTaskList;
      View navigationWorkStationTaskList = ViewBindings.findChildViewById(rootView, id);
      if (navigationWorkStationTaskList == null) {
        break missingId;
      }
      // Wrapped right after the null check, in the same way as the empty view, so any failure
      // inside the navigation layout is raised by its own bind before the refresh view is looked
      // up.
      BgNavigationBinding binding_navigationWorkStationTaskList = BgNavigationBinding.bind(navigationWorkStationTaskList);

      id = R.id.refreshView_workStationTaskList;
      // Asking for the library class directly means a plain layout carrying this id would fail the
      // implicit cast rather than bind.
      XRefreshView refreshViewWorkStationTaskList = ViewBindings.findChildViewById(rootView, id);
      if (refreshViewWorkStationTaskList == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskList_applyTime;
      TextView textViewWorkStationTaskListApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskListApplyTime == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskList_busiNumber;
      TextView textViewWorkStationTaskListBusiNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskListBusiNumber == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskList_busiType;
      TextView textViewWorkStationTaskListBusiType = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskListBusiType == null) {
        break missingId;
      }

      id = R.id.textView_workStationTaskList_distance;
      TextView textViewWorkStationTaskListDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewWorkStationTaskListDistance == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root's type; every child has already been
      // confirmed non-null by this point.
      return new ActivityWorkstationtaskBinding((LinearLayout) rootView,
          buttonWorkStationTaskListAlreadyAllot, buttonWorkStationTaskListApplyTime,
          buttonWorkStationTaskListBusiNumber, buttonWorkStationTaskListBusiType,
          buttonWorkStationTaskListDistance, buttonWorkStationTaskListScreen,
          buttonWorkStationTaskListWaitAllot, binding_emptyViewWorkStationTask,
          imageViewWorkStationTaskListApplyTimeRight, imageViewWorkStationTaskListBusiNumberRight,
          imageViewWorkStationTaskListBusiTypeRight, imageViewWorkStationTaskListDistanceRight,
          listviewWorkStationTaskList, binding_navigationWorkStationTaskList,
          refreshViewWorkStationTaskList, textViewWorkStationTaskListApplyTime,
          textViewWorkStationTaskListBusiNumber, textViewWorkStationTaskListBusiType,
          textViewWorkStationTaskListDistance);
    }
    // Turns the numeric id into a readable resource name of the form package:id/entry; for
    // example, a missing list view yields a name ending in id/listview_workStationTaskList.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing outright, rather than returning null, means callers never receive a binding with
    // some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

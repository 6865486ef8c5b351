/*
 * Gives typed access to the seven required children of the activity_spotchecktask layout. Two of
 * them are included layouts held as nested bindings, BgEmptyviewBinding and BgNavigationBinding,
 * and one is an XRefreshView from the com.andview.refreshview package. Inflation goes through
 * bind, which looks up the children in a fixed order and throws on the first missing id; otherwise
 * it passes them to the private constructor. The resulting fields never change afterwards.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.andview.refreshview.XRefreshView;

/**
 * 抽查列表
 * @Package cn.melleria.app.pkb.databinding
 */
public final class ActivitySpotchecktaskBinding implements ViewBinding {
  /**
   * Set from the view given to bind, cast to LinearLayout as the last step; getRoot returns this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSpotCheckTaskListAllVin;

  @NonNull
  public final EditText editTextSpotCheckTaskListVinNumber;

  /**
   * Holds the nested binding built by BgEmptyviewBinding.bind from the included empty-view
   * element, not the element itself.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewSpotCheckTaskList;

  @NonNull
  public final ImageButton imageBtnSpotCheckTaskListVinSearch;

  @NonNull
  public final ListView listviewSpotCheckTaskList;

  @NonNull
  public final BgNavigationBinding navigationSpotCheckTaskList;

  /**
   * findChildViewById is generic, so the element with this id must be an XRefreshView or a
   * subclass, otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final XRefreshView refreshViewSpotCheckTaskList;

  /**
   * Private so that only bind creates instances, and only after every argument has been checked
   * for null.
   */
  private ActivitySpotchecktaskBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSpotCheckTaskListAllVin,
      @NonNull EditText editTextSpotCheckTaskListVinNumber,
      @NonNull BgEmptyviewBinding emptyViewSpotCheckTaskList,
      @NonNull ImageButton imageBtnSpotCheckTaskListVinSearch,
      @NonNull ListView listviewSpotCheckTaskList,
      @NonNull BgNavigationBinding navigationSpotCheckTaskList,
      @NonNull XRefreshView refreshViewSpotCheckTaskList) {
    this.rootView = rootView;
    this.buttonSpotCheckTaskListAllVin = buttonSpotCheckTaskListAllVin;
    this.editTextSpotCheckTaskListVinNumber = editTextSpotCheckTaskListVinNumber;
    this.emptyViewSpotCheckTaskList = emptyViewSpotCheckTaskList;
    this.imageBtnSpotCheckTaskListVinSearch = imageBtnSpotCheckTaskListVinSearch;
    this.listviewSpotCheckTaskList = listviewSpotCheckTaskList;
    this.navigationSpotCheckTaskList = navigationSpotCheckTaskList;
    this.refreshViewSpotCheckTaskList = refreshViewSpotCheckTaskList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpotchecktaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with the parent for layout parameters but attaches manually, and only after that runs
   * bind; with attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ActivitySpotchecktaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spotchecktask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpotchecktaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // break leaves the block with id set to the lookup that failed, so reaching the code after the
    // block always means a required view was missing.
    missingId: {
      id = R.id.button_spotCheckTaskList_allVin;
      Button buttonSpotCheckTaskListAllVin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSpotCheckTaskListAllVin == null) {
        break missingId;
      }

      id = R.id.editText_spotCheckTaskList_vinNumber;
      EditText editTextSpotCheckTaskListVinNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextSpotCheckTaskListVinNumber == null) {
        break missingId;
      }

      // Checked for null as a plain View first, since BgEmptyviewBinding.bind is only called on a
      // found view; the navigation element below follows the same two steps.
      id = R.id.emptyView_spotCheckTaskList;
      View emptyViewSpotCheckTaskList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSpotCheckTaskList == null) {
        break missingId;
      }
      BgEmptyviewBinding binding_emptyViewSpotCheckTaskList = BgEmptyviewBinding.bind(emptyViewSpotCheckTaskList);

      id = R.id.imageBtn_spotCheckTaskList_vinSearch;
      ImageButton imageBtnSpotCheckTaskListVinSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSpotCheckTaskListVinSearch == null) {
        break missingId;
      }

      id = R.id.listview_spotCheckTaskList;
      ListView listviewSpotCheckTaskList = ViewBindings.findChildViewById(rootView, id);
      if (listviewSpotCheckTaskList == null) {
        break missingId;
      }

      id = R.id.navigation_spotCheckTaskList;
      View navigationSpotCheckTaskList = ViewBindings.findChildViewById(rootView, id);
      if (navigationSpotCheckTaskList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationSpotCheckTaskList = BgNavigationBinding.bind(navigationSpotCheckTaskList);

      id = R.id.refreshView_spotCheckTaskList;
      XRefreshView refreshViewSpotCheckTaskList = ViewBindings.findChildViewById(rootView, id);
      if (refreshViewSpotCheckTaskList == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the two nested bindings are passed in place
      // of their raw views.
      return new ActivitySpotchecktaskBinding((LinearLayout) rootView,
          buttonSpotCheckTaskListAllVin, editTextSpotCheckTaskListVinNumber,
          binding_emptyViewSpotCheckTaskList, imageBtnSpotCheckTaskListVinSearch,
          listviewSpotCheckTaskList, binding_navigationSpotCheckTaskList,
          refreshViewSpotCheckTaskList);
    }
    // For example, if the layout lacked the refresh view, the message would name the entry
    // refreshView_spotCheckTaskList; views after the first missing one are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

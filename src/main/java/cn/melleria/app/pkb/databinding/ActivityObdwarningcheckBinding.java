/*
 * Holds the views of the activity_obdwarningcheck layout: an add button, a NoSwipeListView, a
 * scroll view and a count text view. It also holds a navigation include bound through
 * BgNavigationBinding and a header include bound through ItemObdwarningBinding. inflate produces
 * the root, and bind looks up the six children in a fixed order, binding each include as soon as
 * it is found. Only a complete set reaches the private constructor. Nothing is shared between
 * instances, and each bind call builds a new binding object.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.view.NoSwipeListView;

public final class ActivityObdwarningcheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonObdWarningCheckListAddWarning;

  /**
   * Typed as the imported NoSwipeListView class, so the view under this id must be that class or a
   * subclass, or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final NoSwipeListView listviewObdWarningCheckList;

  @NonNull
  public final BgNavigationBinding navigationObdWarningCheck;

  @NonNull
  public final ScrollView scrollviewObdWarningCheck;

  @NonNull
  public final TextView textViewObdWarningCheckListCheckNum;

  /**
   * The header include, held as an ItemObdwarningBinding, so its inner views are reached through
   * that binding rather than through fields here.
   */
  @NonNull
  public final ItemObdwarningBinding viewObdWarningCheckHeader;

  private ActivityObdwarningcheckBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonObdWarningCheckListAddWarning,
      @NonNull NoSwipeListView listviewObdWarningCheckList,
      @NonNull BgNavigationBinding navigationObdWarningCheck,
      @NonNull ScrollView scrollviewObdWarningCheck,
      @NonNull TextView textViewObdWarningCheckListCheckNum,
      @NonNull ItemObdwarningBinding viewObdWarningCheckHeader) {
    this.rootView = rootView;
    this.buttonObdWarningCheckListAddWarning = buttonObdWarningCheckListAddWarning;
    this.listviewObdWarningCheckList = listviewObdWarningCheckList;
    this.navigationObdWarningCheck = navigationObdWarningCheck;
    this.scrollviewObdWarningCheck = scrollviewObdWarningCheck;
    this.textViewObdWarningCheckListCheckNum = textViewObdWarningCheckListCheckNum;
    this.viewObdWarningCheckHeader = viewObdWarningCheckHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObdwarningcheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObdwarningcheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches the root itself; the add happens
    // below only if requested, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_obdwarningcheck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObdwarningcheckBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.button_obdWarningCheckList_addWarning;
      Button buttonObdWarningCheckListAddWarning = ViewBindings.findChildViewById(rootView, id);
      if (buttonObdWarningCheckListAddWarning == null) {
        break missingId;
      }

      id = R.id.listview_obdWarningCheckList;
      NoSwipeListView listviewObdWarningCheckList = ViewBindings.findChildViewById(rootView, id);
      if (listviewObdWarningCheckList == null) {
        break missingId;
      }

      id = R.id.navigation_obdWarningCheck;
      View navigationObdWarningCheck = ViewBindings.findChildViewById(rootView, id);
      if (navigationObdWarningCheck == null) {
        break missingId;
      }
      // The navigation binding is created here, before the scroll view, count text and header are
      // checked; if one of those is missing, it is discarded when the method throws.
      BgNavigationBinding binding_navigationObdWarningCheck = BgNavigationBinding.bind(navigationObdWarningCheck);

      id = R.id.scrollview_obdWarningCheck;
      ScrollView scrollviewObdWarningCheck = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewObdWarningCheck == null) {
        break missingId;
      }

      id = R.id.textView_obdWarningCheckList_checkNum;
      TextView textViewObdWarningCheckListCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewObdWarningCheckListCheckNum == null) {
        break missingId;
      }

      // Checked last, so when the header and an earlier view are both absent, the message names
      // the earlier one.
      id = R.id.view_obdWarningCheck_header;
      View viewObdWarningCheckHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewObdWarningCheckHeader == null) {
        break missingId;
      }
      ItemObdwarningBinding binding_viewObdWarningCheckHeader = ItemObdwarningBinding.bind(viewObdWarningCheckHeader);

      return new ActivityObdwarningcheckBinding((LinearLayout) rootView,
          buttonObdWarningCheckListAddWarning, listviewObdWarningCheckList,
          binding_navigationObdWarningCheck, scrollviewObdWarningCheck,
          textViewObdWarningCheckListCheckNum, binding_viewObdWarningCheckHeader);
    }
    // For example, if only textView_obdWarningCheckList_checkNum is missing, id holds it here and
    // the message carries its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

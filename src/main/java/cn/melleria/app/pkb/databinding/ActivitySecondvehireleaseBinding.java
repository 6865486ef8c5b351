/*
 * Binds the views of the layout activity_secondvehirelease to typed fields, including a list view
 * and two nested bindings for the empty view and the navigation view. inflate builds the view tree
 * and hands the root to bind. bind looks up each required id in a fixed order and either returns a
 * fully populated instance or throws a NullPointerException naming the first missing id. All
 * fields are final and set once, and only bind creates instances.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

/**
 * Holds the LinearLayout root plus nine child references, two of which are bindings rather than
 * views.
 */
public final class ActivitySecondvehireleaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the next are LinearLayout containers despite their button prefix, so bind needs
   * LinearLayout views at those ids and any click listener goes on the whole container.
   */
  @NonNull
  public final LinearLayout buttonSecondVehiReleaseListConfirmRelease;

  @NonNull
  public final LinearLayout buttonSecondVehiReleaseListWaitRelease;

  /**
   * bind wraps this view with BgEmptyviewBinding.bind, so the empty view's children are reached
   * through this object rather than a raw View.
   */
  @NonNull
  public final BgEmptyviewBinding emptyViewSecondVehiReleaseList;

  @NonNull
  public final ListView listViewSecondVehiReleaseList;

  @NonNull
  public final BgNavigationBinding navigationSecondVehiReleaseList;

  @NonNull
  public final TextView textViewSecondVehiReleaseListConfirmRelease;

  @NonNull
  public final TextView textViewSecondVehiReleaseListConfirmReleaseLine;

  @NonNull
  public final TextView textViewSecondVehiReleaseListWaitRelease;

  @NonNull
  public final TextView textViewSecondVehiReleaseListWaitReleaseLine;

  /**
   * Private and unchecked. bind is its only caller and has already ruled out nulls.
   */
  private ActivitySecondvehireleaseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonSecondVehiReleaseListConfirmRelease,
      @NonNull LinearLayout buttonSecondVehiReleaseListWaitRelease,
      @NonNull BgEmptyviewBinding emptyViewSecondVehiReleaseList,
      @NonNull ListView listViewSecondVehiReleaseList,
      @NonNull BgNavigationBinding navigationSecondVehiReleaseList,
      @NonNull TextView textViewSecondVehiReleaseListConfirmRelease,
      @NonNull TextView textViewSecondVehiReleaseListConfirmReleaseLine,
      @NonNull TextView textViewSecondVehiReleaseListWaitRelease,
      @NonNull TextView textViewSecondVehiReleaseListWaitReleaseLine) {
    this.rootView = rootView;
    this.buttonSecondVehiReleaseListConfirmRelease = buttonSecondVehiReleaseListConfirmRelease;
    this.buttonSecondVehiReleaseListWaitRelease = buttonSecondVehiReleaseListWaitRelease;
    this.emptyViewSecondVehiReleaseList = emptyViewSecondVehiReleaseList;
    this.listViewSecondVehiReleaseList = listViewSecondVehiReleaseList;
    this.navigationSecondVehiReleaseList = navigationSecondVehiReleaseList;
    this.textViewSecondVehiReleaseListConfirmRelease = textViewSecondVehiReleaseListConfirmRelease;
    this.textViewSecondVehiReleaseListConfirmReleaseLine = textViewSecondVehiReleaseListConfirmReleaseLine;
    this.textViewSecondVehiReleaseListWaitRelease = textViewSecondVehiReleaseListWaitRelease;
    this.textViewSecondVehiReleaseListWaitReleaseLine = textViewSecondVehiReleaseListWaitReleaseLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static ActivitySecondvehireleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondvehireleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With true, the inflater would return
    // parent, and bind would be given the wrong view.
    View root = inflater.inflate(R.layout.activity_secondvehirelease, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it. The
    // attach also happens before bind, so a missing id throws after the view is already added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root with each id present beneath it and of a compatible type. The
   * first lookup that returns null ends the search, and later ids are not checked.
   */
  @NonNull
  public static ActivitySecondvehireleaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.button_secondVehiReleaseList_confirmRelease;
      LinearLayout buttonSecondVehiReleaseListConfirmRelease = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiReleaseListConfirmRelease == null) {
        break missingId;
      }

      id = R.id.button_secondVehiReleaseList_waitRelease;
      LinearLayout buttonSecondVehiReleaseListWaitRelease = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondVehiReleaseListWaitRelease == null) {
        break missingId;
      }

      id = R.id.emptyView_secondVehiReleaseList;
      View emptyViewSecondVehiReleaseList = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewSecondVehiReleaseList == null) {
        break missingId;
      }
      // The empty view is bound before the list view is looked up, so anything
      // BgEmptyviewBinding.bind throws stops the method before the remaining ids are checked.
      BgEmptyviewBinding binding_emptyViewSecondVehiReleaseList = BgEmptyviewBinding.bind(emptyViewSecondVehiReleaseList);

      id = R.id.listView_secondVehiReleaseList;
      ListView listViewSecondVehiReleaseList = ViewBindings.findChildViewById(rootView, id);
      if (listViewSecondVehiReleaseList == null) {
        break missingId;
      }

      id = R.id.navigation_secondVehiReleaseList;
      View navigationSecondVehiReleaseList = ViewBindings.findChildViewById(rootView, id);
      if (navigationSecondVehiReleaseList == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationSecondVehiReleaseList = BgNavigationBinding.bind(navigationSecondVehiReleaseList);

      id = R.id.textView_secondVehiReleaseList_confirmRelease;
      TextView textViewSecondVehiReleaseListConfirmRelease = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiReleaseListConfirmRelease == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiReleaseList_confirmReleaseLine;
      TextView textViewSecondVehiReleaseListConfirmReleaseLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiReleaseListConfirmReleaseLine == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiReleaseList_waitRelease;
      TextView textViewSecondVehiReleaseListWaitRelease = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiReleaseListWaitRelease == null) {
        break missingId;
      }

      id = R.id.textView_secondVehiReleaseList_waitReleaseLine;
      TextView textViewSecondVehiReleaseListWaitReleaseLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecondVehiReleaseListWaitReleaseLine == null) {
        break missingId;
      }

      // Argument order must match the constructor. The four TextViews share a type, so swapping
      // two would still compile and bind the wrong views.
      return new ActivitySecondvehireleaseBinding((LinearLayout) rootView,
          buttonSecondVehiReleaseListConfirmRelease, buttonSecondVehiReleaseListWaitRelease,
          binding_emptyViewSecondVehiReleaseList, listViewSecondVehiReleaseList,
          binding_navigationSecondVehiReleaseList, textViewSecondVehiReleaseListConfirmRelease,
          textViewSecondVehiReleaseListConfirmReleaseLine, textViewSecondVehiReleaseListWaitRelease,
          textViewSecondVehiReleaseListWaitReleaseLine);
    }
    // Reached only through a break, with id still holding the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_riskalarmquestion layout, holding a search button, a text field, a list, a
 * RelativeLayout, and two included layouts wrapped in their own bindings. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up six children in a fixed order,
 * wrapping each include as soon as it is found. A binding is built only when every lookup
 * succeeds; otherwise bind throws a NullPointerException with the first missing id.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivityRiskalarmquestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by button_searchSuperviseShop, whose name does not follow the riskAlarmQuestion
   * prefix of the other ids.
   */
  @NonNull
  public final Button buttonSearchSuperviseShop;

  @NonNull
  public final EditText edittextRiskAlarmQuestionShopName;

  @NonNull
  public final BgEmptyviewBinding emptyviewRiskalarmquestion;

  @NonNull
  public final ListView listViewRiskalarmquestion;

  @NonNull
  public final BgNavigationBinding navigationRiskalarmquestion;

  /**
   * The RelativeLayout itself is exposed, so callers can act on it as a whole, for example by
   * changing its visibility.
   */
  @NonNull
  public final RelativeLayout viewRiskAlarmQuestionSearch;

  private ActivityRiskalarmquestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonSearchSuperviseShop,
      @NonNull EditText edittextRiskAlarmQuestionShopName,
      @NonNull BgEmptyviewBinding emptyviewRiskalarmquestion,
      @NonNull ListView listViewRiskalarmquestion,
      @NonNull BgNavigationBinding navigationRiskalarmquestion,
      @NonNull RelativeLayout viewRiskAlarmQuestionSearch) {
    this.rootView = rootView;
    this.buttonSearchSuperviseShop = buttonSearchSuperviseShop;
    this.edittextRiskAlarmQuestionShopName = edittextRiskAlarmQuestionShopName;
    this.emptyviewRiskalarmquestion = emptyviewRiskalarmquestion;
    this.listViewRiskalarmquestion = listViewRiskalarmquestion;
    this.navigationRiskalarmquestion = navigationRiskalarmquestion;
    this.viewRiskAlarmQuestionSearch = viewRiskAlarmQuestionSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskalarmquestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskalarmquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens by hand on request, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_riskalarmquestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskalarmquestionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup, so when several views are absent, this id is the one reported.
      id = R.id.button_searchSuperviseShop;
      Button buttonSearchSuperviseShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchSuperviseShop == null) {
        break missingId;
      }

      id = R.id.edittext_riskAlarmQuestionShopName;
      EditText edittextRiskAlarmQuestionShopName = ViewBindings.findChildViewById(rootView, id);
      if (edittextRiskAlarmQuestionShopName == null) {
        break missingId;
      }

      id = R.id.emptyview_riskalarmquestion;
      View emptyviewRiskalarmquestion = ViewBindings.findChildViewById(rootView, id);
      if (emptyviewRiskalarmquestion == null) {
        break missingId;
      }
      // The included empty view is wrapped immediately, before the list lookup, by passing its
      // root to BgEmptyviewBinding.bind.
      BgEmptyviewBinding binding_emptyviewRiskalarmquestion = BgEmptyviewBinding.bind(emptyviewRiskalarmquestion);

      id = R.id.listView_riskalarmquestion;
      ListView listViewRiskalarmquestion = ViewBindings.findChildViewById(rootView, id);
      if (listViewRiskalarmquestion == null) {
        break missingId;
      }

      id = R.id.navigation_riskalarmquestion;
      View navigationRiskalarmquestion = ViewBindings.findChildViewById(rootView, id);
      if (navigationRiskalarmquestion == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationRiskalarmquestion = BgNavigationBinding.bind(navigationRiskalarmquestion);

      // Checked last, so its absence is reported only when the five earlier lookups all succeeded.
      id = R.id.view_riskAlarmQuestionSearch;
      RelativeLayout viewRiskAlarmQuestionSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewRiskAlarmQuestionSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Both includes are stored as their bindings.
      return new ActivityRiskalarmquestionBinding((LinearLayout) rootView, buttonSearchSuperviseShop,
          edittextRiskAlarmQuestionShopName, binding_emptyviewRiskalarmquestion,
          listViewRiskalarmquestion, binding_navigationRiskalarmquestion,
          viewRiskAlarmQuestionSearch);
    }
    // Reached only by a break; id names the failed lookup and getResourceName turns it into a
    // "package:id/entry" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the item_riskalarmquestion layout, exposing its LinearLayout root, one ImageView and one
 * TextView. Inflation is followed by bind, which resolves both children in order and throws a
 * NullPointerException naming the first missing one.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ItemRiskalarmquestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewSelectRiskAlarmQuestionIcon;

  @NonNull
  public final TextView textviewRiskAlarmQuestionTitle;

  private ItemRiskalarmquestionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewSelectRiskAlarmQuestionIcon,
      @NonNull TextView textviewRiskAlarmQuestionTitle) {
    this.rootView = rootView;
    this.imageviewSelectRiskAlarmQuestionIcon = imageviewSelectRiskAlarmQuestionIcon;
    this.textviewRiskAlarmQuestionTitle = textviewRiskAlarmQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRiskalarmquestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiskalarmquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the item root; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.item_riskalarmquestion, parent, false);
    // attachToParent true requires a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiskalarmquestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // If the icon is present but the title is absent, id ends as textview_riskAlarmQuestionTitle
    // when the block is left.
    missingId: {
      id = R.id.imageview_selectRiskAlarmQuestionIcon;
      // Returns null when no view below rootView has this id.
      ImageView imageviewSelectRiskAlarmQuestionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSelectRiskAlarmQuestionIcon == null) {
        break missingId;
      }

      id = R.id.textview_riskAlarmQuestionTitle;
      TextView textviewRiskAlarmQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewRiskAlarmQuestionTitle == null) {
        break missingId;
      }

      // Runs only when both children exist; the cast fails with ClassCastException for a root that
      // is not a LinearLayout.
      return new ItemRiskalarmquestionBinding((LinearLayout) rootView,
          imageviewSelectRiskAlarmQuestionIcon, textviewRiskAlarmQuestionTitle);
    }
    // Resolves the failing constant to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

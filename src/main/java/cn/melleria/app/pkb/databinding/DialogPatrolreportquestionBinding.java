/*
 * Binds the dialog_patrolreportquestion layout to typed fields. inflate builds the view tree from
 * the layout and passes it to bind, which looks up a cancel Button, a ListView and an inner
 * LinearLayout by ID and stores them with the root. An instance only holds references fixed at
 * construction, so callers read its public fields instead of searching the tree themselves.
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

public final class DialogPatrolreportquestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonDialogPatrolReportQuestionCancel;

  @NonNull
  public final ListView listviewDialogPatrolReportQuestion;

  @NonNull
  public final LinearLayout llDialogPatrolReportBgView;

  /**
   * Private, so every instance comes from bind, which has already checked that each of the three
   * views exists.
   */
  private DialogPatrolreportquestionBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonDialogPatrolReportQuestionCancel,
      @NonNull ListView listviewDialogPatrolReportQuestion,
      @NonNull LinearLayout llDialogPatrolReportBgView) {
    this.rootView = rootView;
    this.buttonDialogPatrolReportQuestionCancel = buttonDialogPatrolReportQuestionCancel;
    this.listviewDialogPatrolReportQuestion = listviewDialogPatrolReportQuestion;
    this.llDialogPatrolReportBgView = llDialogPatrolReportBgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPatrolreportquestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false for attaching, so the parent only supplies layout parameters. The root
   * is then added by hand, which means parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogPatrolreportquestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_patrolreportquestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPatrolreportquestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.button_dialog_patrolReportQuestion_cancel;
      Button buttonDialogPatrolReportQuestionCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogPatrolReportQuestionCancel == null) {
        break missingId;
      }

      id = R.id.listview_dialog_patrolReportQuestion;
      ListView listviewDialogPatrolReportQuestion = ViewBindings.findChildViewById(rootView, id);
      if (listviewDialogPatrolReportQuestion == null) {
        break missingId;
      }

      id = R.id.ll_dialog_patrolReport_bgView;
      LinearLayout llDialogPatrolReportBgView = ViewBindings.findChildViewById(rootView, id);
      if (llDialogPatrolReportBgView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogPatrolreportquestionBinding((LinearLayout) rootView,
          buttonDialogPatrolReportQuestionCancel, listviewDialogPatrolReportQuestion,
          llDialogPatrolReportBgView);
    }
    // getResourceName turns the int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

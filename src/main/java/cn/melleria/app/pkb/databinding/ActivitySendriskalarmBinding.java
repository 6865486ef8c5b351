/*
 * Binds the views of the activity_sendriskalarm layout to typed fields so callers need no lookups
 * of their own. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up thirteen child ids in a fixed order, wraps the included navigation view in a
 * BgNavigationBinding, and passes every result to the private constructor. The final fields are
 * set once there. If any id is absent, bind throws a NullPointerException naming the first missing
 * id rather than returning a partly filled binding.
 */
package cn.melleria.app.pkb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.melleria.app.pkb.R;

public final class ActivitySendriskalarmBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast. bind casts the root it receives to LinearLayout, so a root of another
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonSendRiskAlarmQuestionName;

  @NonNull
  public final TextView buttonSendRiskAlarmQuestionReSource;

  @NonNull
  public final TextView buttonSendRiskAlarmQuestionType;

  @NonNull
  public final TextView buttonSendRiskAlarmSupervisionShop;

  @NonNull
  public final EditText editTextSendRiskAlarmContractAddr;

  @NonNull
  public final EditText editTextSendRiskAlarmFeedbackEmail;

  @NonNull
  public final EditText editTextSendRiskAlarmFeedbackPeople;

  @NonNull
  public final EditText editTextSendRiskAlarmFeedbackTel;

  @NonNull
  public final EditText editTextSendRiskAlarmKeyAddr;

  @NonNull
  public final EditText editTextSendRiskAlarmQuestionDesc;

  @NonNull
  public final ImageButton imageBtnSendRiskAlarmCarema;

  /**
   * Holds the binding built from the included navigation view rather than the view itself, so the
   * include's own children are reached through this object.
   */
  @NonNull
  public final BgNavigationBinding navigationSendRiskAlarm;

  @NonNull
  public final ScrollView scrollviewSendRiskAlarm;

  /**
   * Only bind calls this constructor. Many parameters share a type (four TextViews, six
   * EditTexts), so a reordered argument in bind would still compile but store views in the wrong
   * fields.
   */
  private ActivitySendriskalarmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonSendRiskAlarmQuestionName,
      @NonNull TextView buttonSendRiskAlarmQuestionReSource,
      @NonNull TextView buttonSendRiskAlarmQuestionType,
      @NonNull TextView buttonSendRiskAlarmSupervisionShop,
      @NonNull EditText editTextSendRiskAlarmContractAddr,
      @NonNull EditText editTextSendRiskAlarmFeedbackEmail,
      @NonNull EditText editTextSendRiskAlarmFeedbackPeople,
      @NonNull EditText editTextSendRiskAlarmFeedbackTel,
      @NonNull EditText editTextSendRiskAlarmKeyAddr,
      @NonNull EditText editTextSendRiskAlarmQuestionDesc,
      @NonNull ImageButton imageBtnSendRiskAlarmCarema,
      @NonNull BgNavigationBinding navigationSendRiskAlarm,
      @NonNull ScrollView scrollviewSendRiskAlarm) {
    this.rootView = rootView;
    this.buttonSendRiskAlarmQuestionName = buttonSendRiskAlarmQuestionName;
    this.buttonSendRiskAlarmQuestionReSource = buttonSendRiskAlarmQuestionReSource;
    this.buttonSendRiskAlarmQuestionType = buttonSendRiskAlarmQuestionType;
    this.buttonSendRiskAlarmSupervisionShop = buttonSendRiskAlarmSupervisionShop;
    this.editTextSendRiskAlarmContractAddr = editTextSendRiskAlarmContractAddr;
    this.editTextSendRiskAlarmFeedbackEmail = editTextSendRiskAlarmFeedbackEmail;
    this.editTextSendRiskAlarmFeedbackPeople = editTextSendRiskAlarmFeedbackPeople;
    this.editTextSendRiskAlarmFeedbackTel = editTextSendRiskAlarmFeedbackTel;
    this.editTextSendRiskAlarmKeyAddr = editTextSendRiskAlarmKeyAddr;
    this.editTextSendRiskAlarmQuestionDesc = editTextSendRiskAlarmQuestionDesc;
    this.imageBtnSendRiskAlarmCarema = imageBtnSendRiskAlarmCarema;
    this.navigationSendRiskAlarm = navigationSendRiskAlarm;
    this.scrollviewSendRiskAlarm = scrollviewSendRiskAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendriskalarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the layout's root element are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendriskalarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout's own root rather than the parent. A
    // non-null parent still lets the inflater build matching layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_sendriskalarm, parent, false);
    // Attaching is done by hand after inflation, so a non-null parent is needed whenever
    // attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendriskalarmBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so at a break it still holds the id that was not found,
    // and the code after the block uses it to build the message.
    missingId: {
      // Lookups run top to bottom and stop at the first miss. For example, if questionType and
      // keyAddr were both absent, only questionType would be reported because its check comes
      // first.
      id = R.id.button_sendRiskAlarm_questionName;
      TextView buttonSendRiskAlarmQuestionName = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRiskAlarmQuestionName == null) {
        break missingId;
      }

      id = R.id.button_sendRiskAlarm_questionReSource;
      TextView buttonSendRiskAlarmQuestionReSource = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRiskAlarmQuestionReSource == null) {
        break missingId;
      }

      id = R.id.button_sendRiskAlarm_questionType;
      TextView buttonSendRiskAlarmQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRiskAlarmQuestionType == null) {
        break missingId;
      }

      id = R.id.button_sendRiskAlarm_supervisionShop;
      TextView buttonSendRiskAlarmSupervisionShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendRiskAlarmSupervisionShop == null) {
        break missingId;
      }

      id = R.id.editText_sendRiskAlarm_contractAddr;
      EditText editTextSendRiskAlarmContractAddr = ViewBindings.findChildViewById(rootView, id);
      if (editTextSendRiskAlarmContractAddr == null) {
        break missingId;
      }

      id = R.id.editText_sendRiskAlarm_feedbackEmail;
      EditText editTextSendRiskAlarmFeedbackEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextSendRiskAlarmFeedbackEmail == null) {
        break missingId;
      }

      id = R.id.editText_sendRiskAlarm_feedbackPeople;
      EditText editTextSendRiskAlarmFeedbackPeople = ViewBindings.findChildViewById(rootView, id);
      if (editTextSendRiskAlarmFeedbackPeople == null) {
        break missingId;
      }

      id = R.id.editText_sendRiskAlarm_feedbackTel;
      EditText editTextSendRiskAlarmFeedbackTel = ViewBindings.findChildViewById(rootView, id);
      if (editTextSendRiskAlarmFeedbackTel == null) {
        break missingId;
      }

      id = R.id.editText_sendRiskAlarm_keyAddr;
      EditText editTextSendRiskAlarmKeyAddr = ViewBindings.findChildViewById(rootView, id);
      if (editTextSendRiskAlarmKeyAddr == null) {
        break missingId;
      }

      id = R.id.editText_sendRiskAlarm_questionDesc;
      EditText editTextSendRiskAlarmQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (editTextSendRiskAlarmQuestionDesc == null) {
        break missingId;
      }

      id = R.id.imageBtn_sendRiskAlarm_carema;
      ImageButton imageBtnSendRiskAlarmCarema = ViewBindings.findChildViewById(rootView, id);
      if (imageBtnSendRiskAlarmCarema == null) {
        break missingId;
      }

      id = R.id.navigation_sendRiskAlarm;
      // The include is found as a plain View and checked for null before BgNavigationBinding.bind
      // builds the nested binding from it.
      View navigationSendRiskAlarm = ViewBindings.findChildViewById(rootView, id);
      if (navigationSendRiskAlarm == null) {
        break missingId;
      }
      BgNavigationBinding binding_navigationSendRiskAlarm = BgNavigationBinding.bind(navigationSendRiskAlarm);

      id = R.id.scrollview_sendRiskAlarm;
      ScrollView scrollviewSendRiskAlarm = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewSendRiskAlarm == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every constructor argument is
      // non-null, as the annotations declare.
      return new ActivitySendriskalarmBinding((LinearLayout) rootView,
          buttonSendRiskAlarmQuestionName, buttonSendRiskAlarmQuestionReSource,
          buttonSendRiskAlarmQuestionType, buttonSendRiskAlarmSupervisionShop,
          editTextSendRiskAlarmContractAddr, editTextSendRiskAlarmFeedbackEmail,
          editTextSendRiskAlarmFeedbackPeople, editTextSendRiskAlarmFeedbackTel,
          editTextSendRiskAlarmKeyAddr, editTextSendRiskAlarmQuestionDesc, imageBtnSendRiskAlarmCarema,
          binding_navigationSendRiskAlarm, scrollviewSendRiskAlarm);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing scroll
    // view would be reported with a name ending in id/scrollview_sendRiskAlarm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

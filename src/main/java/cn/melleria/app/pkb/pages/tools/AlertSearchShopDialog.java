/*
 * Shows a centered modal that asks for a supervised-shop name: a bold title, an EditText whose
 * hint is the subtitle string, a thin divider, and a row with a confirm and a cancel button of
 * equal width. The caller passes a Context, the two strings and a listener to a constructor, then
 * calls showAlertSearchShopViewDialog, which builds the whole view tree in code inside a new
 * Dialog kept in a field for the click handlers. Confirm hands the typed text to
 * buttonMakeSureClick only when the field is not empty; otherwise it closes the dialog and shows a
 * short toast instead. Cancel just closes it.
 */
package cn.melleria.app.pkb.pages.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melleria.app.pkb.R;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import com.prisatro.basefoundation.tools.GeneralUtils;

/**
 * AlertView弹出框
 */

public class AlertSearchShopDialog {

    private Context context;
    private Dialog dialog;
    /**
     * 0 selects R.style.AlertViewDialogStyle in showAlertSearchShopViewDialog.
     */
    private int themeResId;
    private String alertTitleString;
    /**
     * Shown as the EditText hint, not as a second heading.
     */
    private String alertSubTitleString;
    /**
     * Receives the entered text on confirm; it is not called on cancel or on empty input.
     */
    private AlertButtonClickListener buttonClickListener;


    public interface AlertButtonClickListener {
        void buttonMakeSureClick(String searchShopNameString);
    }


    public AlertSearchShopDialog() {
    }

    public AlertSearchShopDialog(@Nullable Context context, String alertTitleString, String alertSubTitleString,
                                 AlertButtonClickListener buttonClickListener) {
        this.context = context;
        this.alertTitleString = alertTitleString;
        this.alertSubTitleString = alertSubTitleString;
        this.buttonClickListener = buttonClickListener;
    }

    public AlertSearchShopDialog(@Nullable Context context, @StyleRes int themeResId, String alertTitleString, String alertSubTitleString,
                                 AlertButtonClickListener buttonClickListener) {
        this.context = context;
        this.themeResId = themeResId;
        this.alertTitleString = alertTitleString;
        this.alertSubTitleString = alertSubTitleString;
        this.buttonClickListener = buttonClickListener;
    }

    //显示在屏幕中间
    public void showAlertSearchShopViewDialog() {
        dialog = new Dialog(context, themeResId != 0 ? themeResId : R.style.AlertViewDialogStyle);
        // Taps outside the dialog do not close it; the back key still can, since cancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout bodyLaout = new LinearLayout(context);
        bodyLaout.setLayoutParams(params);
        bodyLaout.setOrientation(LinearLayout.VERTICAL);

        // Title row: 15 dip top padding only, bold 18 sp black text, drawn on the same top
        // background drawable ActionSheetDialog uses for its first button.
        TextView alertTitleView = new TextView(context);
        LinearLayout.LayoutParams alertTitleViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        alertTitleView.setLayoutParams(alertTitleViewParams);
        alertTitleView.setPadding(0, (int) GeneralUtils.dip2px(15), 0, 0);
        alertTitleView.setText(alertTitleString);
        alertTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        alertTitleView.setTextColor(context.getResources().getColor(R.color.bg_black));
        alertTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        alertTitleView.setGravity(Gravity.CENTER);
        alertTitleView.setBackgroundResource(R.drawable.actionsheet_top_selector);
        bodyLaout.addView(alertTitleView);

        // Final so the confirm handler can read its text when clicked.
        final EditText searchShopEditText = new EditText(context);
        LinearLayout.LayoutParams searchShopEditTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) GeneralUtils.dip2px(70));
        searchShopEditText.setLayoutParams(searchShopEditTextParams);
        searchShopEditText.setHint(alertSubTitleString);
        searchShopEditText.setHintTextColor(context.getResources().getColor(R.color.bg_placehold));
        searchShopEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        searchShopEditText.setTextColor(context.getResources().getColor(R.color.bg_black));
        searchShopEditText.setGravity(Gravity.CENTER);
        searchShopEditText.setBackground(context.getResources().getDrawable(R.drawable.bg_editborder));
        bodyLaout.addView(searchShopEditText);

        View lineView = new View(context);
        // Half a dip, but never thinner than one pixel.
        LinearLayout.LayoutParams lineViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) Math.max(1, GeneralUtils.dip2px(1) / 2));
        lineView.setLayoutParams(lineViewParams);
        lineView.setBackgroundColor(context.getResources().getColor(R.color.bg_line_color));
        bodyLaout.addView(lineView);

        // Horizontal row holding the two buttons; it sits below the divider because it is added to
        // bodyLaout after it.
        LinearLayout functionButtonLayout = new LinearLayout(context);
        LinearLayout.LayoutParams functionButtonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        functionButtonLayout.setLayoutParams(functionButtonLayoutParams);
        functionButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
        bodyLaout.addView(functionButtonLayout);

        Button makeSureButton = new Button(context);
        // Width 0 with weight 1 gives confirm and cancel equal halves of the row regardless of
        // their text.
        LinearLayout.LayoutParams makeSureButtonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        makeSureButton.setLayoutParams(makeSureButtonParams);
        makeSureButton.setPadding((int) GeneralUtils.dip2px(10), (int) GeneralUtils.dip2px(10), (int) GeneralUtils.dip2px(10), (int) GeneralUtils.dip2px(10));
        makeSureButton.setText("确定");
        makeSureButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        makeSureButton.setTextColor(context.getResources().getColor(R.color.bg_blue));
        makeSureButton.setGravity(Gravity.CENTER);
        makeSureButton.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
        makeSureButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {

                // TextUtils.isEmpty treats only null or zero-length text as empty; whitespace-only
                // input is passed to the listener untrimmed.
                if (TextUtils.isEmpty(searchShopEditText.getText())) {
                    // On empty input the dialog closes before the toast, so the user has to reopen
                    // it to try again; the toast uses the application context, which stays valid
                    // after the dialog is gone.
                    dialog.dismiss();
                    Toast.makeText(context.getApplicationContext(), "请输入监管店名称！", Toast.LENGTH_SHORT).show();
                } else {
                    // The listener is called first and the dialog is dismissed after it returns;
                    // an exception thrown by the listener would skip the dismiss.
                    buttonClickListener.buttonMakeSureClick(searchShopEditText.getText().toString());
                    dialog.dismiss();
                }
            }
        });
        functionButtonLayout.addView(makeSureButton);

        Button cancelButton = new Button(context);
        LinearLayout.LayoutParams cancelButtonParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        cancelButton.setLayoutParams(cancelButtonParams);
        cancelButton.setPadding((int) GeneralUtils.dip2px(10), (int) GeneralUtils.dip2px(10), (int) GeneralUtils.dip2px(10), (int) GeneralUtils.dip2px(10));
        cancelButton.setText("取消");
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        cancelButton.setTextColor(context.getResources().getColor(R.color.bg_blue));
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
        cancelButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                dialog.dismiss();
            }
        });
        functionButtonLayout.addView(cancelButton);

        dialog.setContentView(bodyLaout);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        // Centers the window on screen, unlike the bottom placement in ActionSheetDialog.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setAttributes(lp);
    }
}

/*
 * Builds and shows a centered dialog entirely in code: a bold title, a subtitle, a thin divider
 * and a horizontal row of equal-width buttons, one per entry of btnTitleStrs. A tap on any button
 * reports that button's index plus 2000 to the AlertButtonClickListener and then dismisses the
 * dialog. Create it with one of the argument constructors and then call showAlertViewDialog,
 * because the empty constructor leaves context, titles and listener null. Each show call builds a
 * fresh Dialog and view tree from the stored fields.
 */
package cn.melleria.app.pkb.pages.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import cn.melleria.app.pkb.pages.utility.util.GeneralUtils;

public class AlertViewDialog {

    private String alertTitleString;
    private String alertSubTitleString;
    private String[] btnTitleStrs;
    /**
     * Zero selects R.style.AlertViewDialogStyle in showAlertViewDialog. It is the default, and the
     * five-argument constructor leaves it at zero. Any other value is used as the dialog theme.
     */
    private int themeResId;
    private Context context;
    /**
     * Assigned by each showAlertViewDialog call. Button handlers read this field when tapped, not
     * when built, so they dismiss whichever dialog the latest show call created.
     */
    private Dialog dialog;
    private AlertButtonClickListener buttonClickListener;

    public AlertViewDialog() {}
    public AlertViewDialog(@Nullable Context context, String alertTitle, String subtitle, String[] btnTitleStrs, AlertButtonClickListener listener) {
        this.context = context;
        this.alertTitleString = alertTitle;
        this.alertSubTitleString = subtitle;
        this.btnTitleStrs = btnTitleStrs;
        this.buttonClickListener = listener;
    }
    public AlertViewDialog(@Nullable Context context, @StyleRes int themeResId, String alertTitle, String subtitle, String[] btnTitleStrs, AlertButtonClickListener listener) {
        this.context = context;
        this.themeResId = themeResId;
        this.alertTitleString = alertTitle;
        this.alertSubTitleString = subtitle;
        this.btnTitleStrs = btnTitleStrs;
        this.buttonClickListener = listener;
    }

    public void showAlertViewDialog() {
        // context is dereferenced here and throughout, so it must be non-null despite the
        // annotation.
        dialog = new Dialog(context, themeResId != 0 ? themeResId : R.style.AlertViewDialogStyle);
        // Outside touches are ignored, but cancelable stays at the Dialog default, so the back key
        // can still close it with no listener callback.
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView alertTitleTextView = new TextView(context);
        alertTitleTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        alertTitleTextView.setPadding(0, (int) GeneralUtils.dip2px(15), 0, 0);
        alertTitleTextView.setText(alertTitleString);
        alertTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        alertTitleTextView.setTextColor(context.getResources().getColor(R.color.bg_black));
        alertTitleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        alertTitleTextView.setGravity(Gravity.CENTER);
        alertTitleTextView.setBackgroundResource(R.drawable.actionsheet_top_selector);
        linearLayout.addView(alertTitleTextView);

        TextView alertSubTitleTextView = new TextView(context);
        alertSubTitleTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Side and bottom padding of 15dp and none on top keeps the subtitle close under the
        // title, which is padded only on top.
        alertSubTitleTextView.setPadding((int) GeneralUtils.dip2px(15), 0, (int) GeneralUtils.dip2px(15), (int) GeneralUtils.dip2px(15));
        alertSubTitleTextView.setText(alertSubTitleString);
        alertSubTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        alertSubTitleTextView.setTextColor(context.getResources().getColor(R.color.bg_black));
        alertSubTitleTextView.setGravity(Gravity.CENTER);
        alertSubTitleTextView.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
        linearLayout.addView(alertSubTitleTextView);

        View line = new View(context);
        // Half a dip, but never thinner than one pixel.
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) Math.max(1, GeneralUtils.dip2px(1) / 2)));
        line.setBackgroundColor(context.getResources().getColor(R.color.bg_line_color));
        linearLayout.addView(line);

        LinearLayout btnLinearLayout = new LinearLayout(context);
        btnLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        btnLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(btnLinearLayout);
        // btnTitleStrs must be non-null. An empty array gives an empty button row, leaving only
        // the back key to close the dialog.
        for (int i = 0; i < btnTitleStrs.length; i++) {
            Button button = new Button(context);
            // Zero width with weight 1 splits the row evenly, so three titles get a third of the
            // width each.
            button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
            button.setPadding((int) GeneralUtils.dip2px(10), (int) GeneralUtils.dip2px(10), (int) GeneralUtils.dip2px(10), (int) GeneralUtils.dip2px(10));
            button.setText(btnTitleStrs[i]);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            button.setTextColor(context.getResources().getColor(R.color.bg_blue));
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
            // A copy of the loop index, because the anonymous handler below can only capture an
            // effectively final local.
            final int btnInt = i;
            button.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    // Codes start at 2000, so the first button reports 2000 and the third 2002.
                    // The listener runs before dismiss and must be non-null, or the tap throws and
                    // the dialog stays open.
                    buttonClickListener.buttonSelectClick(btnInt + 2000);
                    dialog.dismiss();
                }
            });
            btnLinearLayout.addView(button);
        }

        // Content must be set before show. The window is adjusted only after show, below.
        dialog.setContentView(linearLayout);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams dialogWindowAttributes = dialogWindow.getAttributes();
        dialogWindow.setAttributes(dialogWindowAttributes);
    }

    /**
     * Receives the tapped button's code, which is 2000 plus its position in the title array.
     */
    public interface AlertButtonClickListener {
        void buttonSelectClick(int btnInt);
    }
}

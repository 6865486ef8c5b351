/*
 * Builds and shows a bottom-anchored sheet of bold blue buttons, one per string in btnTitleStrs,
 * followed by a separate cancel button. A caller supplies a Context, the titles and a listener
 * through a constructor, then calls showActionSheetDialog, which creates a fresh Dialog, fills a
 * vertical LinearLayout in code and stores the Dialog in a field so the click handlers can dismiss
 * it. Tapping a title button reports its index plus 1000 to the listener and then closes the
 * sheet; cancel only closes it.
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

import cn.melleria.app.pkb.R;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;
import cn.melleria.app.pkb.pages.utility.util.GeneralUtils;

/**
 * 自定义ActionSheet弹出框
 */

public class ActionSheetDialog {

    private Context context;
    /**
     * Created anew on each showActionSheetDialog call and kept here so the button handlers can
     * dismiss it.
     */
    private Dialog dialog;
    /**
     * 0 means no theme was given; showActionSheetDialog then falls back to
     * R.style.ActionSheetDialogStyle.
     */
    private int themeResId;
    /**
     * One button per entry, top to bottom in array order; an empty array leaves only the cancel
     * button.
     */
    private String[] btnTitleStrs;
    private ActionSheetButtonClickListener buttonClickListener;


    /**
     * Implemented by the caller and invoked from a title button's click handler before the dialog
     * is dismissed.
     */
    public interface ActionSheetButtonClickListener {
        // 参数为按钮序号加1000，取消按钮不回调
        void buttonSelectClick(int buttonIndex);
    }


    public ActionSheetDialog() {
    }

    public ActionSheetDialog(@Nullable Context context, String[] btnTitleStrs, ActionSheetButtonClickListener buttonClickListener) {
        this.context = context;
        this.btnTitleStrs = btnTitleStrs;
        this.buttonClickListener = buttonClickListener;
    }

    public ActionSheetDialog(@Nullable Context context, @StyleRes int themeResId, String[] btnTitleStrs, ActionSheetButtonClickListener buttonClickListener) {
        this.context = context;
        this.themeResId = themeResId;
        this.btnTitleStrs = btnTitleStrs;
        this.buttonClickListener = buttonClickListener;
    }

    //ActionSheetDialog,显示在屏幕底部
    public void showActionSheetDialog() {
        dialog = new Dialog(context, themeResId != 0 ? themeResId : R.style.ActionSheetDialogStyle);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout bodyLaout = new LinearLayout(context);
        bodyLaout.setLayoutParams(params);
        bodyLaout.setOrientation(LinearLayout.VERTICAL);

        // Each pass adds one button and one hairline below it, so n titles yield 2n child views
        // before the cancel button.
        for (int i = 0; i < btnTitleStrs.length; i++) {
            Button actionsSheetButton = new Button(context);
            LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) GeneralUtils.dip2px(45));
            actionsSheetButton.setLayoutParams(btnParams);
            // Background depends on position: a lone button or the first gets the top drawable,
            // the last the bottom drawable, any in between plain white; with three titles that is
            // top, white, bottom.
            if (btnTitleStrs.length == 1) {
                actionsSheetButton.setBackgroundResource(R.drawable.actionsheet_top_selector);
            } else {
                if (i == 0) {
                    actionsSheetButton.setBackgroundResource(R.drawable.actionsheet_top_selector);
                } else if (i == btnTitleStrs.length - 1) {
                    actionsSheetButton.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                } else {
                    actionsSheetButton.setBackgroundResource(R.color.bg_white);
                }
            }
            actionsSheetButton.setGravity(Gravity.CENTER);
            actionsSheetButton.setText(btnTitleStrs[i]);
            actionsSheetButton.setTextColor(context.getResources().getColor(R.color.bg_blue));
            actionsSheetButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            actionsSheetButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bodyLaout.addView(actionsSheetButton);
            // A final copy of i is needed for the anonymous listener to capture, giving every
            // button its own index.
            final int btnInt = i;
            actionsSheetButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    // The third button, for example, reports 2 + 1000 = 1002; the listener runs
                    // before the dismissal.
                    buttonClickListener.buttonSelectClick(btnInt + 1000);
                    dialog.dismiss();
                }
            });

            // A 0.5 dip line in bg_line_color follows every title button, the last one included,
            // so one sits right above the gap before cancel.
            View lineView = new View(context);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) GeneralUtils.dip2px(0.5f));
            lineView.setLayoutParams(lineParams);
            lineView.setBackgroundResource(R.color.bg_line_color);
            bodyLaout.addView(lineView);
        }

        LinearLayout.LayoutParams btnCancleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) GeneralUtils.dip2px(45));
        btnCancleParams.setMargins(0, (int) GeneralUtils.dip2px(8), 0, 0);
        Button actionsSheetCancleButton = new Button(context);
        actionsSheetCancleButton.setLayoutParams(btnCancleParams);
        actionsSheetCancleButton.setBackgroundResource(R.drawable.actionsheet_single_selector);
        actionsSheetCancleButton.setGravity(Gravity.CENTER);
        actionsSheetCancleButton.setText("取消");
        actionsSheetCancleButton.setTextColor(context.getResources().getColor(R.color.bg_black));
        actionsSheetCancleButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        actionsSheetCancleButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bodyLaout.addView(actionsSheetCancleButton);
        actionsSheetCancleButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(bodyLaout);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        // Anchors the window to the screen bottom; with BOTTOM gravity, lp.y = 20 lifts it 20
        // pixels above that edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
    }
}

/*
 * Builds a bottom-anchored list dialog in code, with one row per title, a divider after each row
 * and a fixed 取消 row at the end. Tapping row i calls the ButtonClickListener with 1000 + i and
 * dismisses the dialog; the cancel row only dismisses. Nothing is built until
 * showActionSheetDialog runs, which creates a new Dialog on every call and adjusts its window
 * after show().
 */
package com.prisatro.basefoundation.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatro.basefoundation.R;
import com.prisatro.basefoundation.tools.DensityUtil;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class ActionSheetDialog {

    /**
     * Rebuilt on every show; click handlers read this field at click time, so they dismiss the
     * most recently created dialog.
     */
    private Dialog dialog;
    private Context context;
    private String[] btnTitleStrs;
    private ButtonClickListener buttonClickListener;
    /**
     * Zero means no theme was given, and ActionSheetDialogStyle is used; only the four-argument
     * constructor sets it.
     */
    private int themeResId;

    public ActionSheetDialog() {
    }

    public ActionSheetDialog(Context context, String[] btnTitleStrs, ButtonClickListener listener) {
        this.context = context;
        this.btnTitleStrs = btnTitleStrs;
        this.buttonClickListener = listener;
    }

    /**
     * layoutResId is passed to Dialog as a theme, not inflated as a layout.
     */
    public ActionSheetDialog(Context context, int layoutResId, String[] btnTitleStrs, ButtonClickListener listener) {
        this.context = context;
        this.themeResId = layoutResId;
        this.btnTitleStrs = btnTitleStrs;
        this.buttonClickListener = listener;
    }

    /**
     * 显示ActionSheetDialog
     */
    public void showActionSheetDialog() {

        // 获取Dialog布局
        dialog = new Dialog(context, themeResId != 0 ? themeResId : R.style.ActionSheetDialogStyle);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout contentDialogLayout = new LinearLayout(context);
        contentDialogLayout.setLayoutParams(param);
        contentDialogLayout.setOrientation(LinearLayout.VERTICAL);

        // An empty title array skips the loop, leaving only the cancel row.
        for (int i = 0; i < btnTitleStrs.length; i++) {

            TextView alertBtn = new TextView(context);
            alertBtn.setTextColor(Color.parseColor("#363841"));
            LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(45));
            alertBtn.setLayoutParams(btnParam);

            // Backgrounds depend on position. A single row uses the top selector. Otherwise the
            // first row gets the top selector, the last row the center selector and any row
            // between plain white, so three titles give top, white, center.
            if (btnTitleStrs.length == 1)
                alertBtn.setBackgroundResource(R.drawable.actionsheet_top_selector);
            else {
                if (i == 0)
                    alertBtn.setBackgroundResource(R.drawable.actionsheet_top_selector);
                else if (i == btnTitleStrs.length - 1)
                    alertBtn.setBackgroundResource(R.drawable.actionsheet_center_selector);
                else
                    alertBtn.setBackgroundResource(R.color.bg_white);
            }

            alertBtn.setGravity(Gravity.CENTER);
            alertBtn.setText(btnTitleStrs[i]);
            alertBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            alertBtn.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            contentDialogLayout.addView(alertBtn);

            final int btnInt = i;
            alertBtn.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {

                    // Codes start at 1000, so with titles {拍照, 相册} a tap on 相册 reports 1001.
                    buttonClickListener.buttonSelectClick(btnInt  + 1000);
                    dialog.dismiss();
                }
            });


            View minusBtnLayout = new View(context);
            // Rows before the last are followed by a divider of height dip2px(0.5f); after the
            // last row the divider uses dip2px(8f), parting the list from the cancel row.
            if (i < btnTitleStrs.length - 1){
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(0.5f));
                minusBtnLayout.setLayoutParams(dividerParams);
                minusBtnLayout.setBackgroundResource(R.color.bg_line_color);
            } else {
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(8f));
                minusBtnLayout.setLayoutParams(dividerParams);//加上8的虚拟分割线
                minusBtnLayout.setBackgroundResource(R.color.bg_line_color);
            }
            contentDialogLayout.addView(minusBtnLayout);
        }

        LinearLayout.LayoutParams cancelBtnParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(53));
        TextView cancelTextView = new TextView(context);
        // The cancel row is dip2px(53) tall with dip2px(8) of top padding, so its centred text
        // sits in the area below the padding.
        cancelTextView.setPadding(0, DensityUtil.dip2px(8), 0, 0);
        cancelTextView.setLayoutParams(cancelBtnParam);
        cancelTextView.setBackgroundResource(R.drawable.actionsheet_center_selector);
        cancelTextView.setGravity(Gravity.CENTER);
        cancelTextView.setText("取消");
        cancelTextView.setTextColor(Color.parseColor("#363841"));
        cancelTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        cancelTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        contentDialogLayout.addView(cancelTextView);

        // Cancel dismisses without calling the listener, so callers receive no code for it.
        cancelTextView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                dialog.dismiss();
            }
        });

        //将自定义布局加入到dialog中
        dialog.setContentView(contentDialogLayout);
        dialog.show();

        // Window attributes are set after show(). BOTTOM gravity anchors the dialog to the screen
        // bottom and MATCH_PARENT spans the width. With bottom gravity, lp.y is the offset from
        // the bottom edge, here 1 pixel.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;    //宽度
        lp.y = 1;   //设置Dialog距离底部的距离
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }
}

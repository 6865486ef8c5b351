/*
 * Builds a centred input dialog entirely in code: a bold title, an input box showing the hint, a
 * horizontal divider, then cancel and confirm buttons split by a vertical divider. The title, hint
 * and listener are fixed at construction, while every call to showWarehAddrDialog builds new views
 * and a new Dialog stored in the dialog field. Confirm passes the box's current text, which may be
 * empty, to WarehAddrOnClickListener and closes the dialog. Cancel only closes it.
 */
package cn.melleria.app.pkb.utility.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.tools.DensityUtil;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class DirectSenndWarehAddrDialog {

    public interface WarehAddrOnClickListener {

        //确定直送店仓地址
        void selectConfirmWarehAddrClick(String warehAddr);

    }

    private Context mContext;
    private Dialog dialog;
    private WarehAddrOnClickListener mListener;
    private String mTitle,mHint;

    /**
     * The listener is stored without a check and called on confirm, so it must be non-null before
     * the confirm button is tapped.
     */
    public DirectSenndWarehAddrDialog(Context context, String title, String hint, WarehAddrOnClickListener listener){
        mContext=context;mTitle=title;mHint=hint; mListener=listener;
    }

    //MARK: - 展示对话框
    public void showWarehAddrDialog(){
        // A new Dialog replaces the field on every call, so dismiss in the button handlers always
        // acts on the dialog built in this same call.
        dialog = new Dialog(mContext, R.style.AlertViewDialogStyle);
        // 整个界面布局
        LinearLayout rootLayout = new LinearLayout(mContext);
        // The root fills its parent and stacks children vertically in the order they are added:
        // title, input, divider, button row.
        rootLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundResource(R.drawable.actionsheet_top_selector);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // 标题
        TextView mTitleTextView = new TextView(mContext);
        mTitleTextView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding is top only, putting 15dp, converted to pixels by DensityUtil.dip2px, above
        // the title text and none below it.
        mTitleTextView.setPadding(0, DensityUtil.dip2px(15), 0, 0);
        mTitleTextView.setText(mTitle);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleTextView.setTextColor(Color.parseColor("#333333"));
        mTitleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleTextView.setGravity(Gravity.CENTER);
        mTitleTextView.setBackgroundColor(Color.parseColor("#ffffff"));
        rootLayout.addView(mTitleTextView);
        // 输入框
        LinearLayout.LayoutParams editLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , DensityUtil.dip2px(45));
        // The input box is a fixed 45dp tall with 15dp on every side, which also sets its spacing
        // from the title and from the divider below.
        editLayoutParams.setMargins(DensityUtil.dip2px(15), DensityUtil.dip2px(15), DensityUtil.dip2px(15), DensityUtil.dip2px(15));
        EditText editText = new EditText(mContext);
        editText.setLayoutParams(editLayoutParams);
        editText.setHint(mHint);
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        editText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        editText.setBackgroundResource(R.drawable.bg_blackborder);
        rootLayout.addView(editText);
        // 横线
        View lineView = new View(mContext);
        // A 1dp full-width view acts as the horizontal line between the input and the buttons.
        lineView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , DensityUtil.dip2px(1)));
        lineView.setBackgroundColor(Color.parseColor("#E7E7E7"));
        rootLayout.addView(lineView);
        // 按钮布局
        LinearLayout bottomLayout = new LinearLayout(mContext);
        bottomLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(bottomLayout);
        // 取消按钮
        Button cancelButton = new Button(mContext);
        // A width of 0 with weight 1 lets both buttons share the row's leftover width equally
        // around the 1dp divider.
        cancelButton.setLayoutParams(new LinearLayout.LayoutParams(
                0
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , 1));
        cancelButton.setPadding(DensityUtil.dip2px(10), DensityUtil.dip2px(10), DensityUtil.dip2px(10), DensityUtil.dip2px(10));
        cancelButton.setText("取消");
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        cancelButton.setTextColor(Color.parseColor("#333333"));
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        cancelButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The button disables itself before dismissing, so it cannot be tapped again while
                // the dialog closes.
                cancelButton.setEnabled(false);
                dialog.dismiss();
            }
        });
        bottomLayout.addView(cancelButton);
        // 竖线
        View lineView2 = new View(mContext);
        // The vertical divider is 1dp wide and as tall as the row, which takes its height from the
        // buttons' content.
        lineView2.setLayoutParams(new LinearLayout.LayoutParams(
                DensityUtil.dip2px(1)
                , ViewGroup.LayoutParams.MATCH_PARENT));
        lineView2.setBackgroundColor(Color.parseColor("#E7E7E7"));
        bottomLayout.addView(lineView2);
        // 确定按钮
        Button okButton = new Button(mContext);
        okButton.setLayoutParams(new LinearLayout.LayoutParams(
                0
                , ViewGroup.LayoutParams.WRAP_CONTENT
                , 1));
        okButton.setPadding(DensityUtil.dip2px(10), DensityUtil.dip2px(10), DensityUtil.dip2px(10), DensityUtil.dip2px(10));
        okButton.setText("确定");
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        okButton.setTextColor(Color.parseColor("#333333"));
        okButton.setGravity(Gravity.CENTER);
        okButton.setBackgroundColor(Color.parseColor("#FFFFFF"));
        okButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The button is disabled first, so the listener is called at most once from this
                // button. The text is read at tap time.
                okButton.setEnabled(false);
                mListener.selectConfirmWarehAddrClick(editText.getText().toString());
                dialog.dismiss();
            }
        });
        bottomLayout.addView(okButton);
        // 展示对话框
        dialog.setContentView(rootLayout);
        dialog.show();
        //设置属性使得对话框展示在中间
        Window dialogWindow = dialog.getWindow();
        // Gravity is set after show() to centre the window, and setAttributes reapplies the
        // window's attributes.
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(dialogWindow.getAttributes());
    }

}

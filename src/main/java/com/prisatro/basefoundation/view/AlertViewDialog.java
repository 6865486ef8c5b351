/*
 * Builds a centred alert in code: a bold title, a subtitle, a thin divider and one equal-width
 * button per title in a single row. A tap disables that button, calls the ButtonClickListener with
 * 2000 + its index and dismisses the dialog. Touches outside don't close it. showAlertViewDialog
 * returns without building anything when ActivityUtils.isActivityAvailable rejects the context.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisatro.basefoundation.R;
import com.prisatro.basefoundation.tools.DensityUtil;
import com.prisatro.basefoundation.utility.ActivityUtils;
import com.prisatro.basefoundation.utility.ButtonClickListener;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

/**
 * 类描述：自定义的弹出框
 */
public class AlertViewDialog {

	/**
	 * Created anew on each show; click handlers read it at click time, so they dismiss the most
	 * recent dialog.
	 */
	private Dialog dialog;
	private Context context;
	private String[] btnTitleStrs;
	private ButtonClickListener buttonClickListener;
	/**
	 * Zero falls back to AlertViewDialogStyle; only the six-argument constructor sets it, passing
	 * layoutResId to Dialog as a theme.
	 */
	private int themeResId;
	private String alertTitleString;
	private String alertSubTitleString;

	public AlertViewDialog() {
	}

	public AlertViewDialog(Context context, String alertTitle, String subTitle, String[] btnTitleStrs,
						   ButtonClickListener listener) {
		this.context = context;
		this.alertTitleString = alertTitle;
		this.alertSubTitleString = subTitle;
		this.btnTitleStrs = btnTitleStrs;
		this.buttonClickListener = listener;
	}

	public AlertViewDialog(Context context, int layoutResId, String alertTitle, String subTitle, String[] btnTitleStrs,
						   ButtonClickListener listener) {
		this.context = context;
		this.themeResId = layoutResId;
		this.alertTitleString = alertTitle;
		this.alertSubTitleString = subTitle;
		this.btnTitleStrs = btnTitleStrs;
		this.buttonClickListener = listener;
	}

	/**
	 * 显示AlertViewDialog
	 */
	public void showAlertViewDialog() {

		// Checked before any view or Dialog is created, so a rejected context leaves no half-built
		// dialog behind.
		if (!ActivityUtils.isActivityAvailable(context)) {
			return;
		}

		dialog = new Dialog(context, themeResId != 0 ? themeResId : R.style.AlertViewDialogStyle);
		dialog.setCanceledOnTouchOutside(false);

		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		LinearLayout contentDialogLayout = new LinearLayout(context);
		contentDialogLayout.setLayoutParams(param);
		contentDialogLayout.setOrientation(LinearLayout.VERTICAL);

		// 标题
		TextView contentAlertTextView = new TextView(context);
		LinearLayout.LayoutParams TextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		contentAlertTextView.setLayoutParams(TextParams);

		// The title has only top padding and the top selector background; the subtitle below gets
		// dip2px(15) side and bottom padding on white.
		contentAlertTextView.setPadding(0, DensityUtil.dip2px(15), 0, 0);
		contentAlertTextView.setText(alertTitleString);
		contentAlertTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		contentAlertTextView.setTextColor(Color.parseColor("#333333"));
		contentAlertTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		contentAlertTextView.setGravity(Gravity.CENTER);
		contentAlertTextView.setBackgroundResource(R.drawable.actionsheet_top_selector);

		contentDialogLayout.addView(contentAlertTextView);

		TextView contentAlertSubTextView = new TextView(context);
		LinearLayout.LayoutParams subTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		contentAlertSubTextView.setLayoutParams(subTextParams);

		contentAlertSubTextView.setPadding(DensityUtil.dip2px(15), 0,
				DensityUtil.dip2px(15), DensityUtil.dip2px(15));
		contentAlertSubTextView.setText(alertSubTitleString);
		contentAlertSubTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

		contentAlertSubTextView.setTextColor(Color.parseColor("#333333"));
		contentAlertSubTextView.setGravity(Gravity.CENTER);
		contentAlertSubTextView.setBackgroundColor(context.getResources().getColor(R.color.bg_white));
		contentDialogLayout.addView(contentAlertSubTextView);

		//加上虚拟分割线
		View minusBtnLayout = new View(context);
		// Integer halving can reach 0, so Math.max keeps the divider at least 1 pixel: if
		// dip2px(1f) is 1, 1/2 = 0 is raised to 1; if it is 3, the height is 1.
		LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, DensityUtil.dip2px(1f) / 2));
		minusBtnLayout.setLayoutParams(dividerParams);
		minusBtnLayout.setBackgroundColor(Color.parseColor("#E7E7E7"));
		contentDialogLayout.addView(minusBtnLayout);

		// The button row is added after the divider, so it sits last in the vertical layout.
		LinearLayout btnHLinearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams btnHlineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
				.LayoutParams.WRAP_CONTENT);
		btnHLinearLayout.setLayoutParams(btnHlineParam);

		btnHLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

		contentDialogLayout.addView(btnHLinearLayout);

		// With an empty title array the row stays empty, and no button exists to dismiss the
		// dialog.
		for (int i = 0; i < btnTitleStrs.length; i++) {

			final Button alertBtn = new Button(context);
			// Zero width with weight 1 splits the row equally, e.g. two buttons each take half of
			// it.
			LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
			alertBtn.setLayoutParams(btnParam);

			alertBtn.setText(btnTitleStrs[i]);
			alertBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			alertBtn.setTextColor(Color.parseColor("#2E8CF9"));
			alertBtn.setGravity(Gravity.CENTER);
			alertBtn.setBackgroundColor(Color.parseColor("#FFFFFF"));

			final int btnInt = i;
			alertBtn.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					alertBtn.setEnabled(false);//防止重复提交
					// Codes start at 2000, apart from ActionSheetDialog's 1000 range; with titles
					// {取消, 确定} the second button reports 2001.
					buttonClickListener.buttonSelectClick(btnInt + 2000);
					dialog.dismiss();
				}
			});

			btnHLinearLayout.addView(alertBtn);
		}

		//将自定义布局加入到dialog中
		dialog.setContentView(contentDialogLayout);
		dialog.show();

		// Gravity is applied to the window after show(), centring the dialog on screen.
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER); //此处可以设置dialog显示的位置
		dialogWindow.setAttributes(dialogWindow.getAttributes());
	}
}

/*
 * Shows modal dialogs and reports the user's choice through an IDialogCallbacl, dismissing the
 * dialog before calling onOk or onCancel. The two permission dialogs first keep only the requested
 * permissions the activity does not hold. They then join the explanation texts for those
 * permissions and show them, calling onOk at once with no dialog when nothing is left to explain.
 * The face-consent dialog requires its checkbox before confirm takes effect, tracks the checkbox
 * in a static field shared across calls, and opens a caller-supplied Activity class from a
 * tappable title. The remaining methods inflate the common or record layout, fill in a message and
 * optional button labels, and centre the window.
 */
package com.prisatro.basefoundation.tools;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.prisatro.basefoundation.R;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UIHelper {

	/**
	 * Maps a permission name to the explanation text shown for it, filled in the static block with
	 * one entry for the camera permission; being public and mutable, it can be passed to the
	 * overload that takes a map.
	 */
	public static Map<String, String> FacePrmissionInfos = new HashMap<String, String>();
	/**
	 * The fine and coarse location permission names, in that order.
	 */
	public static String[] LOCATIONGPS = new String[] {
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION };

	static {
		//人脸权限
		FacePrmissionInfos.put(Manifest.permission.CAMERA, "我们申请获取您的面部照片和面部识别信息，用于识别您的身份以记录您的考勤情况。");
	}

	/**
	 * 对尚未获得的权限弹出说明对话框，权限已全部获得或没有说明文字时直接回调onOk
	 */
	public static void showpPrmissionInfoDialog(
								 final Activity activity,
								 List<String> prmissionList,
			                     final IDialogCallbacl callback) {
		// Keeps the input order, and a permission listed twice in the input appears twice here;
		// checkSelfPermission on a Context needs API level 23 or higher.
		List<String> lackPermissionList = new ArrayList<>();
		// Always equals the size of lackPermissionList, so an empty input list leaves it at 0.
		int lackPmissionCount = 0;
		for (int i = 0;i < prmissionList.size();i++) {
			String itm = prmissionList.get(i);
			if (activity.checkSelfPermission(itm) != PackageManager.PERMISSION_GRANTED) {
				lackPermissionList.add(itm);
				lackPmissionCount++;
			}
		}
		// Everything granted, or an empty list: onOk runs synchronously before this method returns
		// and no dialog is built.
		if(lackPmissionCount == 0){
			callback.onOk();
			return;
		}else {
			final Dialog mDialog = new Dialog(activity,
					R.style.AlertViewDialogStyle);
			mDialog.setCanceledOnTouchOutside(false);
			// Back presses and outside taps are both disabled, so this dialog closes only through
			// its two buttons.
			mDialog.setCancelable(false);
			final LayoutInflater inflater = LayoutInflater.from(activity);
			final View v = inflater.inflate(R.layout.dialog_authority_info,
					null);
			final View dialogPrivatePolicy = v;
			// Texts are looked up in the PrmissionInfos map of
			// com.zbar.loadingdialog.utils.UIHelper, not in this class's FacePrmissionInfos, and
			// are joined with no separator.
			String unusedInfo="";
			for (String itm : lackPermissionList) {
				// A permission with no entry is skipped, and a text already contained in the
				// result is not appended again; missing permissions A and B both mapped to "X"
				// give "X", not "XX". The check is a substring test, so a text that occurs inside
				// an earlier one is also dropped.
				if(com.zbar.loadingdialog.utils.UIHelper.PrmissionInfos.get(itm) != null && !unusedInfo.contains(com.zbar.loadingdialog.utils.UIHelper.PrmissionInfos.get(itm))) {
					unusedInfo+=com.zbar.loadingdialog.utils.UIHelper.PrmissionInfos.get(itm);
				}
			}
			// Missing permissions exist but none has a text: onOk is called as if all were
			// granted, and the inflated view is never shown.
			if("".equals(unusedInfo)){
				callback.onOk();
				return;
			}
			TextView title = (TextView) dialogPrivatePolicy.findViewById(R.id.tv_dialog_info);
			title.setText(unusedInfo);

			Button button_privatePolicy_notAgree = (Button) dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_notAgree);
			Button button_privatePolicy_agree = (Button) dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_agree);

			button_privatePolicy_notAgree.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					mDialog.dismiss();
					// 点击“取消”按钮回调取消
					callback.onCancel();
				}
			});

			// onOk here only reports that the user accepted the explanation; this method requests
			// no permission itself.
			button_privatePolicy_agree.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					mDialog.dismiss();
					// 点击“确认”按钮回调确认
					callback.onOk();
				}
			});

			mDialog.setContentView(dialogPrivatePolicy);
			mDialog.show();
			// Window settings are applied after show; the window is centred, and the attributes
			// are read and written back unchanged.
			Window dialogWindow = mDialog.getWindow();
			dialogWindow.setGravity(Gravity.CENTER);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			dialogWindow.setAttributes(lp);
		}
	}

	/**
	 * 对尚未获得的权限按传入的说明表弹出说明对话框，权限已全部获得或没有说明文字时直接回调onOk
	 */
	public static void showpPrmissionInfoDialog(
			final Activity activity,
			Map<String, String> PrmissionInfos,
			List<String> prmissionList,
			final IDialogCallbacl callback) {
		// Same flow as the list-only overload, but texts come from the map passed in. With
		// FacePrmissionInfos, a missing camera permission shows the face text. If only permissions
		// absent from the map are missing, onOk fires with no dialog.
		List<String> lackPermissionList = new ArrayList<>();
		int lackPmissionCount = 0;
		for (int i = 0;i < prmissionList.size();i++) {
			String itm = prmissionList.get(i);
			if (activity.checkSelfPermission(itm) != PackageManager.PERMISSION_GRANTED) {
				lackPermissionList.add(itm);
				lackPmissionCount++;
			}
		}
		if(lackPmissionCount == 0){
			callback.onOk();
			return;
		}else {
			final Dialog mDialog = new Dialog(activity,
					R.style.AlertViewDialogStyle);
			mDialog.setCanceledOnTouchOutside(false);
			mDialog.setCancelable(false);
			final LayoutInflater inflater = LayoutInflater.from(activity);
			final View v = inflater.inflate(R.layout.dialog_authority_info,
					null);
			final View dialogPrivatePolicy = v;
			String unusedInfo="";
			for (String itm : lackPermissionList) {
				// The map is read up to three times per permission, so a null check and later
				// reads see the same entry only while no other code changes the map.
				if(PrmissionInfos.get(itm) != null && !unusedInfo.contains(PrmissionInfos.get(itm))) {
					unusedInfo+=PrmissionInfos.get(itm);
				}
			}
			if("".equals(unusedInfo)){
				callback.onOk();
				return;
			}
			TextView title = (TextView) dialogPrivatePolicy.findViewById(R.id.tv_dialog_info);
			title.setText(unusedInfo);

			Button button_privatePolicy_notAgree = (Button) dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_notAgree);
			Button button_privatePolicy_agree = (Button) dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_agree);

			button_privatePolicy_notAgree.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					mDialog.dismiss();
					// 点击“取消”按钮回调取消
					callback.onCancel();
				}
			});

			button_privatePolicy_agree.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					mDialog.dismiss();
					// 点击“确认”按钮回调确认
					callback.onOk();
				}
			});

			mDialog.setContentView(dialogPrivatePolicy);
			mDialog.show();
			Window dialogWindow = mDialog.getWindow();
			dialogWindow.setGravity(Gravity.CENTER);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			dialogWindow.setAttributes(lp);
		}
	}

	/**
	 * Checkbox state for the face dialog: "1" is unchecked, "2" is checked. Each new dialog
	 * starts with it reset to "1", matching the unticked box it shows.
	 */
	static String isSelPolicy="1";
	/**
	 * When isSel is true, onOk fires at once and nothing is shown. Otherwise the consent dialog
	 * appears, and temp is the Activity class started when the linked title is tapped. Only
	 * outside touches are disabled here, so a back press still closes this dialog, and it does so
	 * without calling either callback method.
	 */
	public static void showFacePrmissionInfoDialog(final Context mContext,boolean isSel,final Class<?> temp,
			final IDialogCallbacl callback){
		if(isSel){
			callback.onOk();
			return;
		}else {
			// A value of "2" left by an earlier dialog would otherwise let confirm through before
			// the new box is ticked.
			isSelPolicy="1";
			final Dialog mDialog = new Dialog(mContext,
					R.style.AlertViewDialogStyle);
			mDialog.setCanceledOnTouchOutside(false);
			final LayoutInflater inflater = LayoutInflater.from(mContext);
			final View v = inflater.inflate(R.layout.dialog_face_authority_info,
					null);
			final View dialogPrivatePolicy = v;
			String str="我已阅读并理解《人脸信息处理知情同意函》，并同意盘库宝App采集并使用我的面部照片和面部识别信息用于身份识别和考勤记录";
			SpannableStringBuilder spannableStr = new SpannableStringBuilder(str);
			TextView title = (TextView) dialogPrivatePolicy.findViewById(R.id.tv_tip);
			// Indices 7 to 20, end exclusive, cover the 13 characters of the bracketed consent
			// title, both brackets included; the clickable span below uses the same range so
			// colour and tap area match.
			spannableStr.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.bg_blue_1)),7,20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// LinkMovementMethod routes taps on the text to the ClickableSpan's onClick; without
			// it the title would not respond.
			title.setMovementMethod(LinkMovementMethod.getInstance());//设置实现text中的超链接相应的方法
			spannableStr.setSpan(new ClickableSpan() {
				@Override
				public void updateDrawState(TextPaint ds) {
					// Only the colour is set and super is not called, so the link keeps the blue
					// of the colour span and is drawn without the default underline.
					ds.setColor(mContext.getColor(R.color.bg_blue_1));
				}

				@Override
				public void onClick(View widget) {
					// Starts the caller's temp Activity with a page title and address in the
					// extras WebBaseTitle and WebBaseUrl; the dialog stays open behind it.
					Intent intentPrivatePolicy = new Intent();
					intentPrivatePolicy.setClass(mContext, temp);
					intentPrivatePolicy.putExtra("WebBaseTitle", "人脸信息处理知情同意函");
					intentPrivatePolicy.putExtra("WebBaseUrl", "http://docs-app.example:8080/portal/人脸信息处理同意函.html");
					mContext.startActivity(intentPrivatePolicy);
				}
			},7,20,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			title.setText(spannableStr);
			Button button_privatePolicy_agree = (Button) dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_agree);
			ImageButton selPolicyImageButton = (ImageButton) dialogPrivatePolicy.findViewById(R.id.imageBtn_login_selPolicy);
			ImageView closeImageView=(ImageView)dialogPrivatePolicy.findViewById(R.id.iv_close);
			closeImageView.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					mDialog.dismiss();
					// 点击关闭按钮回调取消
					callback.onCancel();
				}
			});

			selPolicyImageButton.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					// Toggles between "1" and "2" and swaps the checkbox image in the same branch,
					// so the field and the image stay in step.
					if (isSelPolicy.equals("1")) {
						isSelPolicy="2";
						selPolicyImageButton.setImageResource(R.mipmap.btn_vehicle_sel);
					}else {
						isSelPolicy="1";
						selPolicyImageButton.setImageResource(R.mipmap.btn_vehicle_nal);
					}
				}
			});
			button_privatePolicy_agree.setOnClickListener(new ButtonOnMultiClick() {
				@Override
				public void onMultiClick(View v) {
					// Confirm proceeds only when the box is ticked; otherwise a long toast asks
					// for it and the dialog stays open.
					if (isSelPolicy.equals("1")){
						Toast.makeText(mContext, "请先勾选《人脸信息处理知情同意函!》", Toast.LENGTH_LONG).show();
					}else {
						mDialog.dismiss();
						// 点击“确认”按钮回调确认
						callback.onOk();
					}
				}
			});
			mDialog.setContentView(dialogPrivatePolicy);
			mDialog.show();
			Window dialogWindow = mDialog.getWindow();
			dialogWindow.setGravity(Gravity.CENTER);
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			dialogWindow.setAttributes(lp);
		}
	}

	/**
	 * Shows the common layout with strTxt as its message and the button labels the layout defines.
	 * Either button dismisses the dialog and calls the matching callback method. A back press
	 * still closes it, since only outside touches are disabled, and then neither callback runs.
	 */
	public static void showDialog(final Activity activity, String strTxt,final IDialogCallbacl callback){
		final Dialog mDialog = new Dialog(activity,
				R.style.AlertViewDialogStyle);
		mDialog.setCanceledOnTouchOutside(false);
		final LayoutInflater inflater = LayoutInflater.from(activity);
		final View v = inflater.inflate(R.layout.dialog_common,
				null);
		final View dialogPrivatePolicy = v;
		TextView title = (TextView) dialogPrivatePolicy.findViewById(R.id.tv_dialog_info);
		title.setText(strTxt);
		View button_privatePolicy_notAgree = dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_notAgree);
		View button_privatePolicy_agree = dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_agree);
		button_privatePolicy_notAgree.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				mDialog.dismiss();
				// 点击“取消”按钮回调取消
				callback.onCancel();
			}
		});

		button_privatePolicy_agree.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				mDialog.dismiss();
				// 点击“确认”按钮回调确认
				callback.onOk();
			}
		});
		mDialog.setContentView(dialogPrivatePolicy);
		mDialog.show();
		Window dialogWindow = mDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setAttributes(lp);
	}

	/**
	 * Same as the three-argument showDialog, except that the confirm button's label is replaced
	 * with a fixed "确认" before the dialog is shown.
	 */
	public static void showDialog2(final Activity activity, String strTxt,final IDialogCallbacl callback){
		final Dialog mDialog = new Dialog(activity,
				R.style.AlertViewDialogStyle);
		mDialog.setCanceledOnTouchOutside(false);
		final LayoutInflater inflater = LayoutInflater.from(activity);
		final View v = inflater.inflate(R.layout.dialog_common,
				null);
		final View dialogPrivatePolicy = v;
		TextView title = (TextView) dialogPrivatePolicy.findViewById(R.id.tv_dialog_info);
		title.setText(strTxt);
		View button_privatePolicy_notAgree = dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_notAgree);
		// Cast to TextView so setText can be called; the lookup in the two-argument showDialog
		// keeps it as a plain View, which has no setText.
		final TextView button_privatePolicy_agree = (TextView) dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_agree);
		button_privatePolicy_notAgree.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				mDialog.dismiss();
				// 点击“取消”按钮回调取消
				callback.onCancel();
			}
		});
		button_privatePolicy_agree.setText("确认");
		button_privatePolicy_agree.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				mDialog.dismiss();
				// 点击“确认”按钮回调确认
				callback.onOk();
			}
		});
		mDialog.setContentView(dialogPrivatePolicy);
		mDialog.show();
		Window dialogWindow = mDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setAttributes(lp);
	}

	/**
	 * A null or empty label hides that button with GONE, so it takes no space in the layout;
	 * otherwise the label becomes the button text. With both labels empty no button shows, and
	 * only a back press, which calls no callback, closes the dialog.
	 */
	public static void showDialog(final Activity activity, String strTxt,String ContentBtnStr,String CancelBtnStr,final IDialogCallbacl callback){
		final Dialog mDialog = new Dialog(activity,
				R.style.AlertViewDialogStyle);
		mDialog.setCanceledOnTouchOutside(false);
		final LayoutInflater inflater = LayoutInflater.from(activity);
		final View v = inflater.inflate(R.layout.dialog_common,
				null);
		final View dialogPrivatePolicy = v;
		TextView title = (TextView) dialogPrivatePolicy.findViewById(R.id.tv_dialog_info);
		title.setText(strTxt);
		// Looked up as a TextView so its label and visibility can be set from CancelBtnStr below.
		final TextView button_privatePolicy_notAgree = (TextView) dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_notAgree);
		button_privatePolicy_notAgree.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				mDialog.dismiss();
				// 点击“取消”按钮回调取消
				callback.onCancel();
			}
		});
		// TextUtils.isEmpty treats null and "" alike, so callers can pass either to drop the
		// cancel button.
		if(TextUtils.isEmpty(CancelBtnStr)) {
			button_privatePolicy_notAgree.setVisibility(View.GONE);
		}else {
			button_privatePolicy_notAgree.setText(CancelBtnStr);
		}

		final TextView button_privatePolicy_agree = (TextView) dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_agree);
		if(TextUtils.isEmpty(ContentBtnStr)) {
			button_privatePolicy_agree.setVisibility(View.GONE);
		}else {
			button_privatePolicy_agree.setText(ContentBtnStr);
		}
		// The listener is attached even when the button is hidden; a GONE view receives no taps,
		// so it stays inert.
		button_privatePolicy_agree.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				mDialog.dismiss();
				// 点击“确认”按钮回调确认
				callback.onOk();
			}
		});
		button_privatePolicy_agree.setText(ContentBtnStr);
		mDialog.setContentView(dialogPrivatePolicy);
		mDialog.show();
		Window dialogWindow = mDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setAttributes(lp);
	}

	/**
	 * Same label handling as the four-string showDialog, but inflates the record layout, so that
	 * layout must provide the same message and button ids or the lookups below return null.
	 */
	public static void showRecordDialog(final Activity activity, String strTxt,String ContentBtnStr,String CancelBtnStr,final IDialogCallbacl callback){
		final Dialog mDialog = new Dialog(activity,
				R.style.AlertViewDialogStyle);
		mDialog.setCanceledOnTouchOutside(false);
		final LayoutInflater inflater = LayoutInflater.from(activity);
		final View v = inflater.inflate(R.layout.dialog_record,
				null);
		final View dialogPrivatePolicy = v;
		TextView title = (TextView) dialogPrivatePolicy.findViewById(R.id.tv_dialog_info);
		title.setText(strTxt);
		final TextView button_privatePolicy_notAgree = (TextView) dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_notAgree);
		button_privatePolicy_notAgree.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				mDialog.dismiss();
				// 点击“取消”按钮回调取消
				callback.onCancel();
			}
		});
		// Empty or null CancelBtnStr hides the cancel button; a hidden button takes no taps, so
		// the dialog can then end only through confirm or a back press.
		if(TextUtils.isEmpty(CancelBtnStr)) {
			button_privatePolicy_notAgree.setVisibility(View.GONE);
		}else {
			button_privatePolicy_notAgree.setText(CancelBtnStr);
		}

		final TextView button_privatePolicy_agree = (TextView) dialogPrivatePolicy.findViewById(R.id.button_privatePolicy_agree);
		if(TextUtils.isEmpty(ContentBtnStr)) {
			button_privatePolicy_agree.setVisibility(View.GONE);
		}else {
			button_privatePolicy_agree.setText(ContentBtnStr);
		}
		button_privatePolicy_agree.setOnClickListener(new ButtonOnMultiClick() {
			@Override
			public void onMultiClick(View v) {
				mDialog.dismiss();
				// 点击“确认”按钮回调确认
				callback.onOk();
			}
		});
		button_privatePolicy_agree.setText(ContentBtnStr);
		mDialog.setContentView(dialogPrivatePolicy);
		mDialog.show();
		Window dialogWindow = mDialog.getWindow();
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setAttributes(lp);
	}

}

/*
 * Checks runtime permissions, explains the missing ones in a modal dialog built from fixed texts,
 * and then asks the system for them, reporting each outcome through IPermisssonDialogCallback.
 * Each show method first checks the listed permissions with checkSelfPermission and calls
 * onOk(true, ...) when none is missing. Otherwise it joins the texts that PrmissionInfos holds for
 * the missing ones, and skips the dialog when there is no text. The confirm button calls
 * onOk(false, list) and, in the Activity variants, requestPermissions; the other button calls
 * onCancel. goEtopScanVinActivity uses this flow to open a scan screen only when all of
 * PermissionsCamera is already granted.
 */
package com.zbar.loadingdialog.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.zbar.loadingdialog.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 界面跳转
 */
public class UIHelper {
    /**
     * goEtopScanVinActivity passes this as the request code to the system request, and the
     * activity's onRequestPermissionsResult receives the grant result with this same code.
     */
    public static final int PERMISSION_CODE = 103;
    /**
     * The four permissions the scan screen checks; goEtopScanVinActivity wraps this array in a
     * list and passes it to showPermissionInfoDialog2.
     */
    public static String[] PermissionsCamera = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Maps a permission name to the text shown in the dialog. READ and WRITE storage share one
     * text, so when both are missing the join shows it once. A permission without an entry adds
     * nothing, and when none of the missing ones has text the dialog is skipped.
     */
    public static Map<String, String> PrmissionInfos = new HashMap<>();

    static {
        PrmissionInfos.put("android.permission.READ_EXTERNAL_STORAGE", "我们申请开启您的相册权限、用于保存您拍摄的监管车辆的照片、视频。");
        PrmissionInfos.put("android.permission.WRITE_EXTERNAL_STORAGE", "我们申请开启您的相册权限、用于保存您拍摄的监管车辆的照片、视频。");
        PrmissionInfos.put("android.permission.CAMERA", "我们申请开启您的相机权限，以便您对监管车辆进行拍照、扫描，并用于我们对监管车辆的状态进行管理");
        PrmissionInfos.put("android.permission.ACCESS_FINE_LOCATION", "我们申请获取您的设备位置信息，用于识别您所监管的车辆是否在指定区域、或您是否在指定的工作区域");
        PrmissionInfos.put("android.permission.RECORD_AUDIO", "我们申请开启您的录音权限，以便您对监管车辆进行视频盘库时完成视频录制，并用于我们对监管车辆的状态进行管理");
    }

    /**
     * 显示权限申请的文字提示信息
     *
     * @param activity
     * @param permissions       需要申请的权限
     * @param iDialogCallbacl
     */
    public static void showPermissionInfoDialog(Activity activity, String[] permissions, int requestCode, IPermisssonDialogCallback iDialogCallbacl) {
        // Wraps the array as a fixed-size list and delegates, so the List version's check applies,
        // including its stop at the first missing permission.
        showPermissionInfoDialog(activity, Arrays.asList(permissions), requestCode, iDialogCallbacl);
    }

    public static void showPermissionInfoDialog(Activity activity, String permissions, int requestCode, IPermisssonDialogCallback iDialogCallbacl) {
        // Arrays.asList on a single String builds a one-element list, so only that one permission
        // is checked and possibly explained.
        showPermissionInfoDialog(activity, Arrays.asList(permissions), requestCode, iDialogCallbacl);
    }

    /**
     * 显示权限申请的文字提示信息
     *
     * @param mContext
     * @param permissions       需要申请的权限
     * @param iDialogCallbacl
     */
    public static void showPermissionInfoDialog(final Activity mContext, final List<String> permissions, final int requestCode, final IPermisssonDialogCallback iDialogCallbacl) {
        //需要进行权限申请的集合
        final List<String> needRequestPrmissions = new ArrayList<>();

        // Becomes true when a permission is found not granted, not when all are granted.
        boolean allGranted = false;
        // The loop breaks at the first permission not granted, so needRequestPrmissions holds at
        // most one entry; e.g. for [RECORD_AUDIO, CAMERA] with both missing it holds only
        // RECORD_AUDIO, and only that one is explained and requested.
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            int mCheckPermission = mContext.checkSelfPermission(permission);
            if (mCheckPermission != PackageManager.PERMISSION_GRANTED) {
                allGranted = true;
                needRequestPrmissions.add(permission);
                break;
            }
        }

        // Nothing is missing, so the method reports success with an empty list and shows no
        // dialog.
        if (!allGranted) {
            iDialogCallbacl.onOk(true, needRequestPrmissions);
            return;
        }
        // The dialog is created before the text is known; when no text is found it is never shown.
        final Dialog mDialog = new Dialog(mContext, R.style.AlertViewDialogStyle);
        // Outside touches and the back key are blocked, so one of the two callbacks always runs.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        View upgradeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_authority_info, null);
        String dialogStr = "";
        // Texts are appended in list order, and a text already contained in the result is skipped.
        for (String str : needRequestPrmissions) {
            if (PrmissionInfos.get(str) != null && !dialogStr.contains(PrmissionInfos.get(str))) {
                dialogStr = dialogStr + PrmissionInfos.get(str);
            }
        }
        // No missing permission has an explanation, so the method reports onOk(false) and requests
        // at once without showing the dialog.
        if ("".equals(dialogStr)) {
            iDialogCallbacl.onOk(false, needRequestPrmissions);
            requestPermissions(mContext, needRequestPrmissions, requestCode);
            return;
        }
        TextView mInfoTv = (TextView) upgradeView.findViewById(R.id.tv_dialog_info);
        mInfoTv.setText(dialogStr);
        Button mBin = (Button) upgradeView.findViewById(R.id.button_privatePolicy_notAgree);
        // ButtonOnMultiClick drops taps that come within a second of the last accepted tap, so a
        // double tap does not call dismiss and the callback twice.
        mBin.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mDialog.dismiss();
                iDialogCallbacl.onCancel();
            }
        });
        Button mConfimBtn = (Button) upgradeView.findViewById(R.id.button_privatePolicy_agree);
        mConfimBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mDialog.dismiss();
                // onOk runs before the system request, with isAllGranted false; the real grant
                // result arrives later in the activity's onRequestPermissionsResult under
                // requestCode.
                iDialogCallbacl.onOk(false, needRequestPrmissions);
                requestPermissions(mContext, needRequestPrmissions, requestCode);
            }
        });

        mDialog.setContentView(upgradeView);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        // getWindow is read after show, and the window is centered on screen.
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setAttributes(lp);
    }

    /**
     * 显示权限申请的文字提示信息
     *
     * @param mContext
     * @param permissions       需要申请的权限
     * @param iDialogCallbacl
     */
    public static void showPermissionInfoDialog2(final Activity mContext, final List<String> permissions, final int requestCode, final IPermisssonDialogCallback iDialogCallbacl) {
        //需要进行权限申请的集合
        final List<String> needRequestPrmissions = new ArrayList<>();

        // Counts every permission that is not granted, without stopping early, so all the missing
        // ones are collected; e.g. with CAMERA and WRITE_EXTERNAL_STORAGE missing from
        // PermissionsCamera the count is 2 and the list is [CAMERA, WRITE_EXTERNAL_STORAGE].
        int allGrantedNum = 0;
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            int mCheckPermission = mContext.checkSelfPermission(permission);
            if (mCheckPermission != PackageManager.PERMISSION_GRANTED) {
                needRequestPrmissions.add(permission);
                allGrantedNum++;
            }
        }

        // With zero missing it calls onOk(true) with an empty list and shows no dialog.
        if (allGrantedNum == 0) {
            iDialogCallbacl.onOk(true, needRequestPrmissions);
            return;
        }
        final Dialog mDialog = new Dialog(mContext, R.style.AlertViewDialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        View upgradeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_authority_info, null);
        String dialogStr = "";
        // For that example the dialog text is the camera text followed by the storage text, in
        // list order.
        for (String str : needRequestPrmissions) {
            if (PrmissionInfos.get(str) != null && !dialogStr.contains(PrmissionInfos.get(str))) {
                dialogStr = dialogStr + PrmissionInfos.get(str);
            }
        }
        // When none of the missing permissions has text, the method requests them directly, after
        // reporting onOk(false).
        if ("".equals(dialogStr)) {
            iDialogCallbacl.onOk(false, needRequestPrmissions);
            requestPermissions(mContext, needRequestPrmissions, requestCode);
            return;
        }
        TextView mInfoTv = (TextView) upgradeView.findViewById(R.id.tv_dialog_info);
        mInfoTv.setText(dialogStr);
        Button mBin = (Button) upgradeView.findViewById(R.id.button_privatePolicy_notAgree);
        // The cancel path only dismisses and reports; no permission is requested.
        mBin.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mDialog.dismiss();
                iDialogCallbacl.onCancel();
            }
        });
        Button mConfimBtn = (Button) upgradeView.findViewById(R.id.button_privatePolicy_agree);
        mConfimBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mDialog.dismiss();
                // Reports first and then requests every collected permission in one system call.
                iDialogCallbacl.onOk(false, needRequestPrmissions);
                requestPermissions(mContext, needRequestPrmissions, requestCode);
            }
        });

        mDialog.setContentView(upgradeView);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setAttributes(lp);
    }

    /**
     * 显示权限申请的文字提示信息
     *
     * @param mContext
     * @param permissions       需要申请的权限
     * @param iDialogCallbacl
     */
    public static void showPermissionInfoDialog(final Context mContext, final List<String> permissions, final IPermisssonDialogCallback iDialogCallbacl) {
        //需要进行权限申请的集合
        final List<String> needRequestPrmissions = new ArrayList<>();

        // Collects every missing permission, as showPermissionInfoDialog2 does.
        int allGrantedNum = 0;
        for (int i = 0; i < permissions.size(); i++) {
            String permission = permissions.get(i);
            int mCheckPermission = mContext.checkSelfPermission(permission);
            if (mCheckPermission != PackageManager.PERMISSION_GRANTED) {
                needRequestPrmissions.add(permission);
                allGrantedNum++;
            }
        }

        // When everything is granted it calls onOk(true) with an empty list, with no dialog.
        if (allGrantedNum == 0) {
            iDialogCallbacl.onOk(true, needRequestPrmissions);
            return;
        }
        // The dialog is built on the given Context instead of an Activity.
        final Dialog mDialog = new Dialog(mContext, R.style.AlertViewDialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        View upgradeView = LayoutInflater.from(mContext).inflate(R.layout.dialog_authority_info, null);
        String dialogStr = "";
        for (String str : needRequestPrmissions) {
            if (PrmissionInfos.get(str) != null && !dialogStr.contains(PrmissionInfos.get(str))) {
                dialogStr = dialogStr + PrmissionInfos.get(str);
            }
        }
        // With no explanation text, the list goes back through onOk(false) and no request is made.
        if ("".equals(dialogStr)) {
            iDialogCallbacl.onOk(false, needRequestPrmissions);
            return;
        }
        TextView mInfoTv = (TextView) upgradeView.findViewById(R.id.tv_dialog_info);
        mInfoTv.setText(dialogStr);
        Button mBin = (Button) upgradeView.findViewById(R.id.button_privatePolicy_notAgree);
        mBin.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mDialog.dismiss();
                // The refusal is only reported to the callback.
                iDialogCallbacl.onCancel();
            }
        });
        Button mConfimBtn = (Button) upgradeView.findViewById(R.id.button_privatePolicy_agree);
        mConfimBtn.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mDialog.dismiss();
                // This only hands the missing list to the caller; no requestPermissions call
                // follows.
                iDialogCallbacl.onOk(false, needRequestPrmissions);
            }
        });

        mDialog.setContentView(upgradeView);
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        dialogWindow.setAttributes(lp);
    }



    // 请求权限
    public static void requestPermissions(Activity activity, List<String> permissions, int requestCode) {
        // Runtime permissions exist from Android 6.0 (API 23); below that nothing is requested and
        // no result callback follows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The list is copied into an array of its own size; the results arrive in the
            // activity's onRequestPermissionsResult with requestCode.
            ActivityCompat.requestPermissions(activity, permissions.toArray(new String[permissions.size()]), requestCode);
        }
    }

    /**
     * 跳转到扫描界面,先开启权限
     *
     * @param activity
     * @param IsScanVideoPath 扫描的时候，视频识别
     * @param activityClass   需要跳转的界面的类
     * @param VIN_SCAN_RECOG   对应返回值
     */
    public static void goEtopScanVinActivity(Activity activity, final int IsScanVideoPath, final Class<?> activityClass, final int VIN_SCAN_RECOG) {
        // showPermissionInfoDialog2 collects every missing permission, so one attempt explains
        // and requests all of the four that are missing.
        UIHelper.showPermissionInfoDialog2(activity, Arrays.asList(UIHelper.PermissionsCamera), PERMISSION_CODE, new IPermisssonDialogCallback() {
            @Override
            public void onOk(boolean isAllGranted, List<String> requestPermissons) {
                // Only the already-granted path opens the screen. After the dialog's confirm path
                // isAllGranted is false, so the screen opens only on a later call once the
                // permissions are granted.
                if (isAllGranted) {
                    Intent intent = new Intent(activity, activityClass);
                    Bundle b = new Bundle();
                    // The flag is stored in the extras under the key "IsScanVideoPath".
                    b.putInt("IsScanVideoPath", IsScanVideoPath);//扫描的时候，视频识别
                    intent.putExtras(b);
                    // The result comes back to the calling activity's onActivityResult, with
                    // VIN_SCAN_RECOG as the request code.
                    activity.startActivityForResult(intent, VIN_SCAN_RECOG);
                }

            }

            @Override
            public void onCancel() {
                // This is shown when the user refuses in the explanation dialog; no permission
                // request is made in that case.
                Toast.makeText(activity.getApplicationContext(), "请允许开启权限，否则无法使用", Toast.LENGTH_LONG).show();
            }
        });
    }

}

/*
 * Support-hotline screen that lists nine fixed reportable situations and lets the user call one of
 * two numbers or copy a number to the clipboard. A tap on a number stores it in telNum and then
 * asks EasyPermissions for CALL_PHONE. The grant callback dials whatever telNum holds at that
 * moment, so each tap must set telNum before making the request. A denial leads either to a dialog
 * that opens the app settings, when the permission is permanently denied, or to a toast.
 */
package cn.melleria.app.pkb.pages.other.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.melleria.app.pkb.R;

import com.minovel.utils.ToastUtil;
import com.prisatro.basefoundation.tools.AppManager;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class CJ_TelServiceActivity extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {
    /**
     * There is only one permission request in this screen, so the callbacks below do not check
     * this code.
     */
    private static final int PHONE_CODE = 100;
    private String[] contents = new String[]{
            "经销商出现拖欠工资的情况",
            "拖欠房租租金，房东上门催收",
            "拖欠水电物业费，出现停水断电的情况",
            "企业出现外来人员上门堵门、拉横幅、索要合格证、打砸抢、讨债等事件",
            "经销商出现合格证、关单、车架号以及车钥匙造假的情况",
            "企业出现大规模（如两月内出现5人以上）人员变动、员工离职或罢工的情况",
            "经销商出现在当地媒体（含电视、报纸、网络、广播等）负面报道的情况",
            "经销商出现退网的情况",
            "企业出现公检法等国家权力机关查封的情况"
    };
    private String[] permission = {Manifest.permission.CALL_PHONE,};
    /**
     * Stays empty until a number is tapped. It is written by the click handlers and read later by
     * onPermissionsGranted.
     */
    private String telNum = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tel_service);

        TextView v = (TextView) findViewById(R.id.text_navTitle);
        v.setText("客服热线");

        //讲该Activity放入Activity栈中
        AppManager.getInstance().addActivity(this);

        //返回按钮设置
        View btnBack = findViewById(R.id.btn_navBack);
        btnBack.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                AppManager.getInstance().finishActivity(CJ_TelServiceActivity.this);

            }
        });

        initView();
        initListener();

    }

    private void initView() {
        LinearLayout ll_tel_service_content = findViewById(R.id.ll_tel_service_content);

        LayoutInflater inflater = LayoutInflater.from(this);
        for (String item : contents) {
            // Inflating with attachToRoot false gives each item the container's layout params
            // without attaching it; addView then adds it exactly once.
            TextView textView = (TextView) inflater.inflate(R.layout.tel_service_item, ll_tel_service_content, false);
            textView.setText(item);
            ll_tel_service_content.addView(textView);
        }

    }

    private void initListener() {
        findViewById(R.id.tv_tel_0).setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                telNum = "13800000001";
                // If the permission is already granted, EasyPermissions reports the grant straight
                // away, so the call starts with no prompt.
                EasyPermissions.requestPermissions(CJ_TelServiceActivity.this, "请开启拨打电话权限", PHONE_CODE, permission);
            }
        });

        findViewById(R.id.tv_tel_2).setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                telNum = "13800000002";
                EasyPermissions.requestPermissions(CJ_TelServiceActivity.this, "请开启拨打电话权限", PHONE_CODE, permission);
            }
        });

        findViewById(R.id.tv_copy).setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip is given an empty label; only its text matters when pasting.
                ClipData mClipData = ClipData.newPlainText("", "1000000001");
                cm.setPrimaryClip(mClipData);
                ToastUtil.show(CJ_TelServiceActivity.this, "复制成功");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        try {
            // ACTION_CALL places the call directly rather than opening the dialer, which is why
            // CALL_PHONE is needed.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + telNum)));
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this, "无法拨号");
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Permanently denied permissions can only be changed in system settings, so the dialog
        // sends the user there. An ordinary denial just shows a toast.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).setTitle("需要拨打电话权限").setRationale("请打开设置界面，修改权限").build().show();
        } else {
            ToastUtil.show(this, "拒绝拨打电话权限，此功能不可用");
        }
    }
}

/*
 * Explains Android permissions that are not yet granted in a modal dialog and reports the user's
 * choice through IDialogCallbacl. It first collects the missing permissions, then looks up and
 * joins their explanation texts. When nothing is missing or no text is found, onOk runs at once.
 * Otherwise the agree and disagree buttons close the dialog and call onOk or onCancel.
 */
package melleria.cn.tool;

import com.prisatro.basefoundation.tools.IDialogCallbacl;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melleria.cn.rfidlib.R;

public class UIHelper {
    /**
     * Maps a permission to its explanation and is filled in the static block; the dialog method
     * reads a different map.
     */
    public static Map<String, String> FacePrmissionInfos = new HashMap<>();

    static String isSelPolicy = "1";

    public static void showpPrmissionInfoDialog(Activity ac, List<String> mProvidedPermissions,
                                                final IDialogCallbacl callback) {
        List<String> notSetPermissions = new ArrayList<>();
        int size = 0;
        for (int j = 0; j < mProvidedPermissions.size(); j++) {
            String permission = mProvidedPermissions.get(j);
            if (ac.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                notSetPermissions.add(permission);
                size++;
            }
        }

        // size always equals notSetPermissions.size(). Zero means every permission is granted, so
        // onOk runs synchronously.
        if (size == 0) {
            callback.onOk();
            return;
        }
        final Dialog mDialog = new Dialog(ac, R.style.AlertViewDialogStyle);
        mDialog.setCanceledOnTouchOutside(false);
        // Cancel and outside touch are both disabled, so only the two buttons can close the
        // dialog, and each close reports a choice.
        mDialog.setCancelable(false);
        View mView = LayoutInflater.from(ac).inflate(R.layout.dialog_authority_info, null);

        // 权限说明取自 com.zbar.loadingdialog.utils.UIHelper
        String permissionNames = "";
        for (String permissions : notSetPermissions) {
            // contains is a substring test, so explanation text shared by several permissions is
            // added only once; a permission without an entry adds nothing.
            if (com.zbar.loadingdialog.utils.UIHelper.PrmissionInfos.get(permissions) != null)

                if (!permissionNames.contains(com.zbar.loadingdialog.utils.UIHelper.PrmissionInfos.get(permissions))) {
                    permissionNames += com.zbar.loadingdialog.utils.UIHelper.PrmissionInfos.get(permissions);
                }
        }
        // If none of the missing permissions has any text, this counts as consent.
        if ("".equals(permissionNames)) {
            callback.onOk();
            return;
        }

        ((TextView)mView.findViewById(R.id.tv_dialog_info)).setText(permissionNames);


        ((Button) mView.findViewById(R.id.button_privatePolicy_notAgree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                callback.onCancel();
            }
        });


        ((Button) mView.findViewById(R.id.button_privatePolicy_agree)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

                callback.onOk();
            }
        });

        mDialog.setContentView(mView);
        mDialog.show();

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The attributes are written back unchanged, so the gravity set above is the only change
        // to the window.
        dialogWindow.setAttributes(lp);

    }

    static {
        // Runs when the class loads, before any read of FacePrmissionInfos.
        FacePrmissionInfos.put(Manifest.permission.CAMERA, "我们申请获取您的面部照片和面部识别信息，用于识别您的身份以记录您的考勤情况。");
    }

}

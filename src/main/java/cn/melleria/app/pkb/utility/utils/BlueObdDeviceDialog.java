/*
 * Shows a list of devices in a dialog placed at the right edge and centred vertically. It acts as
 * the adapter's listener, so pressing a row's copy button puts that device's info text on the
 * clipboard and shows a toast.
 */
package cn.melleria.app.pkb.utility.utils;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.BlueObdDeviceObj;

import java.util.List;

public class BlueObdDeviceDialog implements BlueObdDeviceAdapter.BlueObdDeviceOnListener {

    private Context mContext;
    private Dialog mDialog;
    private ListView deviceListView;
    private BlueObdDeviceAdapter mAdapter;
    private List<BlueObdDeviceObj> blueObdDeviceObjList;

    public BlueObdDeviceDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Must be called before showBlueObdDeviceDialog, because the list is handed to the adapter
     * only when the dialog is built.
     */
    public void setBlueObdDeviceObjList(List<BlueObdDeviceObj> list) {
        this.blueObdDeviceObjList = list;
    }

    public void showBlueObdDeviceDialog() {

        // Each call builds a new Dialog, view and adapter. Calling it twice therefore creates two
        // separate dialogs.
        this.mDialog = new Dialog(this.mContext, R.style.AlertViewDialogStyle);
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_blueobddevice, null);

        this.deviceListView = view.findViewById(R.id.listview_dialog_blueObdDevice);
        this.mAdapter = new BlueObdDeviceAdapter(this.mContext);
        this.mAdapter.setBlueObdDeviceListener(this);
        this.mAdapter.setObdDeviceList(this.blueObdDeviceObjList);
        this.deviceListView.setAdapter(this.mAdapter);

        this.mDialog.setContentView(view);
        this.mDialog.show();
        Window window = mDialog.getWindow();
        // Gravity is set after show(), when the dialog window already exists. The attributes are
        // read and written back unchanged.
        window.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
    }

    /**
     * The clip carries the device's info text under the label "盘库". The toast uses the application
     * context so it does not depend on the dialog's context.
     */
    @Override
    public void copyBlueObdInforButtonClick(BlueObdDeviceObj obj) {
        ClipboardManager cm = (ClipboardManager) this.mContext.getSystemService
                (Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("盘库", obj.getDeviceInfor());
        cm.setPrimaryClip(mClipData);
        Toast.makeText(this.mContext.getApplicationContext(), "已复制！", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Dialog for typing certificate QR code text by hand. The text is checked to be non-empty and to
 * begin with "ZCCCHGZ_V", then the dialog closes and the text goes to the registered listener. The
 * dialog is built once in the context constructor, and each show clears the field first.
 */
package cn.melleria.app.pkb.utility.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class CJ_HandCertRecordDialog {

    private Dialog mDialog;
    private Context mContext;
    private ImageButton closeImageButton;
    private EditText inforEditText;
    private Button submitInforButton;

    private CJ_HandCertRecordDialog.HandCertRecordListener handCertRecordListener;

    /**
     * Builds nothing, so showHandCertRecordDialog would fail on this instance. Only the Context
     * constructor creates the dialog.
     */
    public CJ_HandCertRecordDialog() {
    }

    public CJ_HandCertRecordDialog(Context context) {
        this.mContext = context;
        this.initWithHandCertRecordDialog();
    }

    public void setHandCertRecordListener(CJ_HandCertRecordDialog.HandCertRecordListener listener) {
        this.handCertRecordListener = listener;
    }

    /**
     * Touching outside does not close the dialog, so the close button and a valid submit are the
     * only ways to leave it.
     */
    private void initWithHandCertRecordDialog() {
        this.mDialog = new Dialog(this.mContext, R.style.AlertViewDialogStyle);
        // 点击空白处不可取消
        this.mDialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.dialog_handcertrecord, null);

        // 取消布局
        this.closeImageButton = view.findViewById(R.id.imageButton_handCertRecord_close);
        // Closing this way sends nothing to the listener.
        this.closeImageButton.setOnClickListener(new ButtonOnMultiClick() {

            @Override
            public void onMultiClick(View v) {
                mDialog.dismiss();
            }
        });

        // 录入合格证二维码信息布局
        this.inforEditText = view.findViewById(R.id.editText_handCertRecord_infor);
        this.submitInforButton = view.findViewById(R.id.button_handCertRecord_submitInfor);
        this.submitInforButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // An empty field shows a toast and keeps the dialog open.
                if (TextUtils.isEmpty(inforEditText.getText())) {
                    Toast.makeText(mContext.getApplicationContext(), "请填写二维码信息！",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Input such as "abc" is rejected with a toast, while "ZCCCHGZ_Vxyz" passes. The
                // match is case-sensitive.
                if (!inforEditText.getText().toString().startsWith("ZCCCHGZ_V")) {
                    Toast.makeText(mContext.getApplicationContext(), "请填写正确格式合格证二维码信息！",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog is dismissed before the listener runs. handCertRecordListener is
                // called without a null check, so it must be set before any submit.
                mDialog.dismiss();
                handCertRecordListener.handCertRecordDialogSubmit(inforEditText.getText().toString());
            }
        });


        this.mDialog.setContentView(view);
        Window window = this.mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
    }

    /**
     * Clears the previous entry so every showing starts empty, then shows the same dialog instance
     * again.
     */
    public void showHandCertRecordDialog() {
        this.inforEditText.setText("");
        this.mDialog.show();
    }

    public interface HandCertRecordListener {

        void handCertRecordDialogSubmit(String infor);

    }
}

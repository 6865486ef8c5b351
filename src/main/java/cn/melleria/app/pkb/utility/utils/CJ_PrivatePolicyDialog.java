/*
 * Shows a centered privacy-policy dialog inflated from a layout and forwards each of its four
 * buttons to the listener. Touching outside the dialog does not close it, and none of the button
 * handlers dismiss it, so the caller decides when it closes by calling dismissPrivatePolicyDialog.
 * setmListener must be called before the user can tap, because every handler calls mListener
 * without a null check.
 */
package cn.melleria.app.pkb.utility.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

public class CJ_PrivatePolicyDialog {

    private Context mContext;
    private Dialog mDialog;
    private PrivatePolicyOnListener mListener;

    public CJ_PrivatePolicyDialog(Context mContext){
        this.mContext=mContext;
    }

    /**
     * Must be set before the dialog is shown, because the click handlers read this field when a
     * button is tapped.
     */
    public void setmListener(PrivatePolicyOnListener mListener){
        this.mListener=mListener;
    }


    public void showPrivatePolicyDialog(){
        this.mDialog=new Dialog(mContext, R.style.AlertViewDialogStyle);
        // Outside touches are blocked so the user has to answer through the buttons.
        this.mDialog.setCanceledOnTouchOutside(false);

        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_privatepolicy,null);

        TextView btnLand=view.findViewById(R.id.button_privatePolicy_check);
        btnLand.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mListener.checkPrivatePolicyButtonClick();
            }
        });

        TextView btnSerView=view.findViewById(R.id.button_privatePolicy_service);
        btnSerView.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mListener.checkSeviceProtocolButtonClick();
            }
        });

        Button btnNotAgree=view.findViewById(R.id.button_privatePolicy_notAgree);
        btnNotAgree.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // Only notifies the listener; the dialog stays open until the caller dismisses it.
                mListener.notAgreePrivatePolicyButtonClick();
            }
        });

        Button btnAgree=view.findViewById(R.id.button_privatePolicy_agree);
        btnAgree.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // The dialog stays open here too, so the listener is expected to call
                // dismissPrivatePolicyDialog.
                mListener.agreePrivatePolicyButtonClick();
            }
        });

        mDialog.setContentView(view);
        mDialog.show();
        Window mWindow=mDialog.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp=mWindow.getAttributes();
        mWindow.setAttributes(lp);
    }


    /**
     * mDialog is created only by showPrivatePolicyDialog, so this must not run before the dialog
     * has been shown.
     */
    public void dismissPrivatePolicyDialog(){
        mDialog.dismiss();
    }



    public interface PrivatePolicyOnListener{
        //查看隐私政策
        void checkPrivatePolicyButtonClick();

        //查看服务协议
        void checkSeviceProtocolButtonClick();

        //不同意
        void notAgreePrivatePolicyButtonClick();

        //同意
        void agreePrivatePolicyButtonClick();
    }

}

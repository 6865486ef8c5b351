/*
 * Shows one row per CJ_ReceiveDeviceModel, where the user can fill in a key number, SIM ID or MAC
 * address, confirm the device code and attach a photo. The owner supplies the model list and an
 * id-to-photo-path map through the setters before the list first draws, and registers the two
 * listener interfaces to receive row clicks. getView inflates a fresh row every time and picks
 * enabled states and labels from the model's receive, local-receive and encoding-type codes. It
 * then wires text watchers and click handlers that capture that row's model. Edits are written
 * straight into the shared model objects, so the owner reads the results from its own list.
 */
package cn.melleria.app.pkb.pages.waittask.controller;

import android.content.Context;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_ReceiveDeviceModel;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;
import cn.melleria.app.pkb.utility.utils.SimpleTextWatcher;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.HashMap;
import java.util.List;

/*
 * 接收设备列表适配器
 */

public class CJ_ReceiveDeviceAdapter extends BaseAdapter {

    /**
     * Used only to obtain a LayoutInflater for each row.
     */
    private Context mContext;
    /**
     * Layout inflated for every row; it must contain every view ID looked up in getView.
     */
    private int mLayoutRes;//布局ID
    //数据源
    private List<CJ_ReceiveDeviceModel> receiveDeviceModels;
    /**
     * Receives confirm-code and upload-photo clicks; while null, those clicks do nothing.
     */
    private ReceiveDeviceOnClickListener receiveDeviceOnClickListener;
    /**
     * Receives status-button clicks; while null, they do nothing.
     */
    private WorkShiftWithDeviceStatusListener workShiftWithDeviceStatusListener;
    /**
     * Read by model id in every getView call without a null check, so it must be set whenever the
     * model list is non-empty; a missing key yields a null path.
     */
    private HashMap<String, String> filePathDict; //照片路径集合 key = 设备id

    /**
     * Neither the model list nor the photo map is set here; both setters must run before rows are
     * drawn.
     */
    public CJ_ReceiveDeviceAdapter(Context mContext, int mLayoutRes) {
        this.mContext = mContext;
        this.mLayoutRes = mLayoutRes;
    }

    public void setReceiveDeviceOnClickListener(ReceiveDeviceOnClickListener receiveDeviceOnClickListener) {
        this.receiveDeviceOnClickListener = receiveDeviceOnClickListener;
    }

    public void setWorkShiftWithDeviceStatusListener(WorkShiftWithDeviceStatusListener workShiftWithDeviceStatusListener) {
        this.workShiftWithDeviceStatusListener = workShiftWithDeviceStatusListener;
    }

    /**
     * Keeps the caller's list itself, so the watchers' and click handlers' writes to these models
     * are visible to the caller; nothing here triggers a redraw.
     */
    public void setReceiveDeviceModels(List<CJ_ReceiveDeviceModel> receiveDeviceModels) {
        this.receiveDeviceModels = receiveDeviceModels;
    }

    public void setFilePathDict(HashMap<String, String> filePathDict) {
        this.filePathDict = filePathDict;
    }

    @Override
    public int getCount() {
        // Reports zero rows while no list is set, so the list does not ask for rows before
        // setReceiveDeviceModels.
        return receiveDeviceModels != null ? receiveDeviceModels.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    /**
     * Builds a complete row from scratch for position i and ignores the recycled view argument, so
     * no widget state from another position can carry over and each listener below lands on a
     * fresh widget exactly once.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        //每次都重新创建条目视图
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutRes,viewGroup,false);

        // The holder is not stored as a tag; it stays alive only through the click handler
        // closures below.
        final ReceiveDeviceViewHolder viewHolder = new ReceiveDeviceViewHolder();

        viewHolder.deviceStatusButton = itemView.findViewById(R.id.button_receiveDeviceList_deviceStatus);
        viewHolder.deviceCodeTextView = itemView.findViewById(R.id.textView_receiveDeviceList_deviceCode);
        viewHolder.bankNameTextView = itemView.findViewById(R.id.textView_receiveDeviceList_bankName);
        viewHolder.assetTypeNameTextView = itemView.findViewById(R.id.textView_receiveDeviceList_assetTypeName);
        viewHolder.deviceTypeTextView = itemView.findViewById(R.id.textView_receiveDeviceList_deviceType);
        viewHolder.receiveStatusTextView = itemView.findViewById(R.id.textView_receiveDeviceList_receiveStatus);
        viewHolder.confirmDeviceCodeButton = itemView.findViewById(R.id.button_receiveDeviceList_confirmDeviceCode);
        viewHolder.bgKeyNumView = itemView.findViewById(R.id.view_receiveDeviceList_bgKeyNum);
        viewHolder.keyNumEditText = itemView.findViewById(R.id.editText_receiveDeviceList_keyNum);
        viewHolder.bgSimIdView = itemView.findViewById(R.id.view_receiveDeviceList_bgSimId);
        viewHolder.simIdEditText = itemView.findViewById(R.id.editText_receiveDeviceList_simId);
        viewHolder.bgMacAddrView = itemView.findViewById(R.id.view_receiveDeviceList_bgMacAddr);
        viewHolder.macAddrEditText = itemView.findViewById(R.id.editText_receiveDeviceList_macAddr);
        viewHolder.bgUploadPicView = itemView.findViewById(R.id.view_receiveDeviceList_bgUploadPic);
        viewHolder.uploadPicImageButton = itemView.findViewById(R.id.imageBtn_receiveDeviceList_uploadPic);

        /*  获取当前设备model  */
        final CJ_ReceiveDeviceModel receiveDeviceModel = receiveDeviceModels.get(i);
        // Null when no photo is recorded for this device id.
        String filePath = filePathDict.get(receiveDeviceModel.getId());//获取当前设备照片路径

        /*  数据绑定  */
        {
            // The label prefix is always shown; the code is appended only when it is non-empty.
            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getEquipmentCoding())){
                viewHolder.deviceCodeTextView.setText("设备编码:".concat(receiveDeviceModel.getEquipmentCoding()));
            }else{
                viewHolder.deviceCodeTextView.setText("设备编码:");
            }

            // Receive status "2" locks the row: the status text reads submitted, the confirm
            // button shows the equipment code and is disabled, and all three edit fields are
            // disabled; the encoding-type steps in the other branch are skipped.
            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getReceiveStatus())){
                if (receiveDeviceModel.getReceiveStatus().equals("2")){
                    viewHolder.receiveStatusTextView.setText("已提交");
                    viewHolder.confirmDeviceCodeButton.setEnabled(false);
                    viewHolder.confirmDeviceCodeButton.setText(receiveDeviceModel.getEquipmentCoding());
                    viewHolder.keyNumEditText.setEnabled(false);
                    viewHolder.simIdEditText.setEnabled(false);
                    viewHolder.macAddrEditText.setEnabled(false);
                    //已提交时直接加载图片
                    if (!GeneralUtils.isNullOrZeroLenght(filePath)){
                        // The photo is loaded only when a path exists; otherwise the button keeps
                        // its layout background, and the camera icon is not set.
                        OKHttpUtil.setImageUrl(filePath,viewHolder.uploadPicImageButton);
                    }
                }else{
                    // Local receive "2" means filled in but not submitted: the stored photo is
                    // shown if a path exists, else the camera icon; any other or empty value shows
                    // not submitted with the camera icon.
                    if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getLocalReceive())){
                        if (receiveDeviceModel.getLocalReceive().equals("2")){
                            viewHolder.receiveStatusTextView.setText("已填写未提交");
                            if (!GeneralUtils.isNullOrZeroLenght(filePath)){
                                OKHttpUtil.setImageUrl(filePath,viewHolder.uploadPicImageButton);
                            }else{
                                viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                            }
                        }else{
                            viewHolder.receiveStatusTextView.setText("未提交");
                            viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                        }
                    }else{
                        viewHolder.receiveStatusTextView.setText("未提交");
                        viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                    }
                    
                    /*
                        *界面确认设备编码按钮显示逻辑：
                        *1、若encodingType为1：使用设备编码作为确认设备编码并禁止点击
                            *否则，允许确认设备编码按钮可点击；
                        *2、若confirmDeviceCode不为空：则在界面显示；为空：则显示默认文字
                     */
                    if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getEncodingType())){
                        // Encoding type "1" overwrites the model's confirm code with the equipment
                        // code on every draw, replacing any code confirmed earlier; for example,
                        // equipment code "A1" makes the button read "A1" and sets the model's
                        // confirm code to "A1".
                        if (receiveDeviceModel.getEncodingType().equals("1")){
                            viewHolder.confirmDeviceCodeButton.setEnabled(false);
                            //设备编码数据赋值给确认设备编码
                            receiveDeviceModel.setConfirmDeviceCode(receiveDeviceModel.getEquipmentCoding());
                            viewHolder.confirmDeviceCodeButton.setText(receiveDeviceModel.getEquipmentCoding());
                        }else{
                            // Any other encoding type lets the user confirm the code; the button
                            // shows a code confirmed earlier, or the prompt text when there is
                            // none.
                            viewHolder.confirmDeviceCodeButton.setEnabled(true);
                            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getConfirmDeviceCode())){
                                viewHolder.confirmDeviceCodeButton.setText(receiveDeviceModel.getConfirmDeviceCode());
                            }else{
                                viewHolder.confirmDeviceCodeButton.setText("扫描或手动确认设备编码");
                            }
                        }
                    }else{
                        // An empty encoding type behaves like any value other than "1".
                        viewHolder.confirmDeviceCodeButton.setEnabled(true);
                        if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getConfirmDeviceCode())){
                            viewHolder.confirmDeviceCodeButton.setText(receiveDeviceModel.getConfirmDeviceCode());
                        }else{
                            viewHolder.confirmDeviceCodeButton.setText("扫描或手动确认设备编码");
                        }
                    }
                    // Editing is allowed whenever the receive status is not "2".
                    viewHolder.keyNumEditText.setEnabled(true);
                    viewHolder.simIdEditText.setEnabled(true);
                    viewHolder.macAddrEditText.setEnabled(true);
                }
            }else{
                // An empty receive status is handled the same way as a status other than "2", with
                // the same local-receive, encoding-type and enable steps.
                if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getLocalReceive())){
                    if (receiveDeviceModel.getLocalReceive().equals("2")){
                        viewHolder.receiveStatusTextView.setText("已填写未提交");
                        if (!GeneralUtils.isNullOrZeroLenght(filePath)){
                            OKHttpUtil.setImageUrl(filePath,viewHolder.uploadPicImageButton);
                        }else{
                            viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                        }
                    }else{
                        viewHolder.receiveStatusTextView.setText("未提交");
                        viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                    }
                }else{
                    viewHolder.receiveStatusTextView.setText("未提交");
                    viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                }
                
                if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getEncodingType())){
                    if (receiveDeviceModel.getEncodingType().equals("1")){
                        viewHolder.confirmDeviceCodeButton.setEnabled(false);
                        //设备编码数据赋值给确认设备编码
                        receiveDeviceModel.setConfirmDeviceCode(receiveDeviceModel.getEquipmentCoding());
                        viewHolder.confirmDeviceCodeButton.setText(receiveDeviceModel.getEquipmentCoding());
                    }else{
                        viewHolder.confirmDeviceCodeButton.setEnabled(true);
                        if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getConfirmDeviceCode())){
                            viewHolder.confirmDeviceCodeButton.setText(receiveDeviceModel.getConfirmDeviceCode());
                        }else{
                            viewHolder.confirmDeviceCodeButton.setText("扫描或手动确认设备编码");
                        }
                    }
                }else{
                    viewHolder.confirmDeviceCodeButton.setEnabled(true);
                    if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getConfirmDeviceCode())){
                        viewHolder.confirmDeviceCodeButton.setText(receiveDeviceModel.getConfirmDeviceCode());
                    }else{
                        viewHolder.confirmDeviceCodeButton.setText("扫描或手动确认设备编码");
                    }
                }
                viewHolder.keyNumEditText.setEnabled(true);
                viewHolder.simIdEditText.setEnabled(true);
                viewHolder.macAddrEditText.setEnabled(true);
            }


            //银行名称
            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getBankName()) && !GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getBrandName())){
                // Joins bank and brand with a slash when both exist, so bank "X" and brand "Y"
                // give "X/Y"; otherwise the non-empty one alone is shown, or an empty string when
                // both are missing.
                viewHolder.bankNameTextView.setText(receiveDeviceModel.getBankName().concat("/").concat(receiveDeviceModel.getBrandName()));
            }else if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getBankName()) && GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getBrandName())){
                viewHolder.bankNameTextView.setText(receiveDeviceModel.getBankName());
            }else if (GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getBankName()) && !GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getBrandName())){
                viewHolder.bankNameTextView.setText(receiveDeviceModel.getBrandName());
            }else if (GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getBankName()) && GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getBrandName())){
                viewHolder.bankNameTextView.setText("");
            }
            //资产类型
            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getAssetBrand())){
                // An empty asset brand or model falls back to the field's own label as placeholder
                // text.
                viewHolder.assetTypeNameTextView.setText(receiveDeviceModel.getAssetBrand());
            }else{
                viewHolder.assetTypeNameTextView.setText("资产类型");
            }
            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getAssetModel())){
                viewHolder.deviceTypeTextView.setText(receiveDeviceModel.getAssetModel());
            }else{
                viewHolder.deviceTypeTextView.setText("设备型号");
            }

            //关联控件赋值
            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getKeysNumber())){
                // The fields are filled before the watchers below are attached, so this setText
                // does not write back into the model; an absent key number stays null in the model
                // rather than becoming an empty string.
                viewHolder.keyNumEditText.setText(receiveDeviceModel.getKeysNumber());
            }else{
                viewHolder.keyNumEditText.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getSimId())){
                viewHolder.simIdEditText.setText(receiveDeviceModel.getSimId());
            }else{
                viewHolder.simIdEditText.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getMacAddr())){
                viewHolder.macAddrEditText.setText(receiveDeviceModel.getMacAddr());
            }else{
                viewHolder.macAddrEditText.setText("");
            }
            // Each row is inflated anew, so these watchers only ever write typed text into this
            // row's model, and a redrawn row shows it again.
            viewHolder.keyNumEditText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit, so the model always holds the current text, including an
                    // empty string once the field is cleared.
                    receiveDeviceModel.setKeysNumber(s.toString());
                }
            });
            viewHolder.simIdEditText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    receiveDeviceModel.setSimId(s.toString());
                }
            });
            viewHolder.macAddrEditText.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    receiveDeviceModel.setMacAddr(s.toString());
                }
            });

            /*  控件显示逻辑  */
            if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getAppAssetsType())){
                // App asset type "1" shows only the key-number field, "3" shows the SIM ID and MAC
                // address fields, and any other or empty value hides all three; the upload handler
                // copies exactly these fields.
                if (receiveDeviceModel.getAppAssetsType().equals("1")){
                    viewHolder.bgKeyNumView.setVisibility(View.VISIBLE);
                    viewHolder.bgSimIdView.setVisibility(View.GONE);
                    viewHolder.bgMacAddrView.setVisibility(View.GONE);
                    
                }else if (receiveDeviceModel.getAppAssetsType().equals("3")){
                    viewHolder.bgKeyNumView.setVisibility(View.GONE);
                    viewHolder.bgSimIdView.setVisibility(View.VISIBLE);
                    viewHolder.bgMacAddrView.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.bgKeyNumView.setVisibility(View.GONE);
                    viewHolder.bgSimIdView.setVisibility(View.GONE);
                    viewHolder.bgMacAddrView.setVisibility(View.GONE);
                }
            }else{
                viewHolder.bgKeyNumView.setVisibility(View.GONE);
                viewHolder.bgSimIdView.setVisibility(View.GONE);
                viewHolder.bgMacAddrView.setVisibility(View.GONE);
            }
            //设备状态点击事件
            viewHolder.deviceStatusButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    // The status button is never disabled, so this fires for submitted rows too.
                    if (workShiftWithDeviceStatusListener != null){
                        workShiftWithDeviceStatusListener.workShiftReceiveDeviceConfirmDeviceStatusClick(receiveDeviceModel);
                    }
                }
            });
            //确认编码点击事件
            viewHolder.confirmDeviceCodeButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    // Reachable only while the button is enabled, which excludes submitted rows
                    // and encoding type "1".
                    if (receiveDeviceOnClickListener != null){
                        receiveDeviceOnClickListener.receiveDeviceConfirmDeviceCodeClick(receiveDeviceModel);
                    }
                }
            });
            //上传图片点击事件
            viewHolder.uploadPicImageButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    // Typed text is copied into the model again here, for the fields visible for
                    // this asset type.
                    if (!GeneralUtils.isNullOrZeroLenght(receiveDeviceModel.getAppAssetsType())){
                        if (receiveDeviceModel.getAppAssetsType().equals("1")){
                            //钥匙编号
                            receiveDeviceModel.setKeysNumber(viewHolder.keyNumEditText.getText().toString());
                        }
                        if (receiveDeviceModel.getAppAssetsType().equals("3")){
                            //SIMID
                            receiveDeviceModel.setSimId(viewHolder.simIdEditText.getText().toString());
                            //MAC地址
                            receiveDeviceModel.setMacAddr(viewHolder.macAddrEditText.getText().toString());
                        }
                    }
                    // The upload button is never disabled, so this fires for submitted rows as
                    // well, after the copy above has brought the model up to date.
                    if (receiveDeviceOnClickListener != null){
                        receiveDeviceOnClickListener.receiveDeviceWithUploadPicImageButtonClick(receiveDeviceModel);
                    }
                }
            });
        }

        return itemView;
    }

    /*
    *当前视图缓存类
     */
    private class ReceiveDeviceViewHolder{
        /**
         * Typed as a plain View because only a click listener is set on it.
         */
        private View deviceStatusButton;//设备状态按钮
        private TextView deviceCodeTextView;//设备编码
        private TextView bankNameTextView;//银行名称
        private TextView assetTypeNameTextView;//资产类型
        private TextView deviceTypeTextView;//设备型号
        private TextView receiveStatusTextView;//领用状态
        /**
         * Shows the confirmed code, the equipment code or a prompt, depending on receive status
         * and encoding type.
         */
        private Button confirmDeviceCodeButton;//确认编码按钮

        /**
         * The bg views are the containers shown or hidden by asset type; the EditTexts inside them
         * hold the values.
         */
        private View bgKeyNumView;//钥匙编码
        private EditText keyNumEditText;

        private View bgSimIdView;//SIM_ID
        private EditText simIdEditText;
        
        private View bgMacAddrView;//MAC地址
        private EditText macAddrEditText;

        private View bgUploadPicView;//上传图片
        /**
         * Shows either the loaded photo or the camera icon background.
         */
        private ImageButton uploadPicImageButton;
    }


    //定义接收设备列表点击事件接口
    public interface ReceiveDeviceOnClickListener{
        /**
         * Receives the row's own model object, so changes the listener makes land directly in the
         * adapter's list.
         */
        void receiveDeviceConfirmDeviceCodeClick(CJ_ReceiveDeviceModel model);//确认编码
        /**
         * Called only after the visible fields' text has been copied into the model.
         */
        void receiveDeviceWithUploadPicImageButtonClick(CJ_ReceiveDeviceModel model);//上传图片
    }
    //定义接收设备状态点击事件接口
    public interface WorkShiftWithDeviceStatusListener{
        /**
         * Fired for any row, whatever its receive status.
         */
        void workShiftReceiveDeviceConfirmDeviceStatusClick(CJ_ReceiveDeviceModel model);
    }

}

/*
 * Fills an inventory checklist with one row per CJ_InventoryDeviceModel and turns row taps into
 * calls on the InventoryDeviceOnClickListener given at construction. The caller sets the device
 * list. getView then inflates a new row for each position, shows, hides or enables widgets from
 * the model's string flags, and fills in the texts. The key-number, SIM and MAC edit boxes write
 * every change straight back into the model, so the model objects in the list are edited in place
 * and keep what the user typed. Choices that need a picker (status, abnormal reason, device code,
 * photo) are passed to the listener with the row's model, and the adapter never refreshes the list
 * itself after them.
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
import cn.melleria.app.pkb.pages.waittask.model.CJ_InventoryDeviceModel;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;
import cn.melleria.app.pkb.utility.utils.SimpleTextWatcher;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_InventoryDeviceListAdapter extends BaseAdapter {

    /**
     * Context used to get the LayoutInflater, paired with the layout resource that is inflated for
     * every row.
     */
    private Context mContext;
    private int mLayoutRes;

    /**
     * Receives every row action. getView calls it without a null check, so it must be set whenever
     * rows can be tapped.
     */
    private InventoryDeviceOnClickListener mListener;

    /**
     * Rows read this list directly by position. It may be null, in which case getCount reports
     * zero rows and getView is not asked for any.
     */
    List<CJ_InventoryDeviceModel> inventoryDeviceList;


    public CJ_InventoryDeviceListAdapter(Context context, int layoutRes, InventoryDeviceOnClickListener mOnClickListener) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
        this.mListener = mOnClickListener;
    }

    /**
     * Stores the caller's list reference as it is. Nothing here notifies the attached view, so the
     * caller has to call notifyDataSetChanged for the change to show.
     */
    public void setInventoryDeviceList(List<CJ_InventoryDeviceModel> inventoryDeviceList) {
        this.inventoryDeviceList = inventoryDeviceList;
    }

    @Override
    public int getCount() {
        return (inventoryDeviceList != null) ? inventoryDeviceList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers reach a row's model through the list they
        // passed in, not through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the slot rather than the device if
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is ignored and a new row is inflated on every call, so each row starts with
        // layout defaults and has no listeners or watchers left from another item.
        View view = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);

        InventoryDeviceListViewHolder viewHolder = new InventoryDeviceListViewHolder();

        viewHolder.deviceCodeTextView = (TextView) view.findViewById(R.id.textView_inventoryDeviceList_deviceCode);

        viewHolder.assetTypeNameTextView = (TextView) view.findViewById(R.id.textView_inventoryDeviceList_assetTypeName);
        viewHolder.deviceTypeTextView = (TextView) view.findViewById(R.id.textView_inventoryDeviceList_deviceType);
        viewHolder.inventoryStatusTextView = (TextView) view.findViewById(R.id.textView_inventoryDeviceList_inventoryStatus);

        viewHolder.confirmDeviceCodeButton = (Button) view.findViewById(R.id.button_inventoryDeviceList_confirmDeviceCode);

        viewHolder.deviceStatusButton = (Button) view.findViewById(R.id.button_inventoryDeviceList_deviceStatus);

        viewHolder.bgAbnormalReasonView = view.findViewById(R.id.view_inventoryDeviceList_bgAbnormalReason);
        viewHolder.abnormalReasonButton = (Button) view.findViewById(R.id.button_inventoryDeviceList_abnormalReason);

        viewHolder.bgKeyNumView = view.findViewById(R.id.view_inventoryDeviceList_bgKeyNum);
        viewHolder.keyNumEditText = (EditText) view.findViewById(R.id.editText_inventoryDeviceList_keyNum);

        viewHolder.bgSimIdView = view.findViewById(R.id.view_inventoryDeviceList_bgSimId);
        viewHolder.simIdEditText = (EditText) view.findViewById(R.id.editText_inventoryDeviceList_simId);

        viewHolder.bgMacAddrView = view.findViewById(R.id.view_inventoryDeviceList_bgMacAddr);
        viewHolder.macAddrEditText = (EditText) view.findViewById(R.id.editText_inventoryDeviceList_macAddr);

        viewHolder.bgUploadPicView = view.findViewById(R.id.view_inventoryDeviceList_bgUploadPic);
        viewHolder.uploadPicImageButton = (ImageButton) view.findViewById(R.id.imageBtn_inventoryDeviceList_uploadPic);


        // The holder is stored on the row, but getView never reads a tag back because it does not
        // reuse rows.
        view.setTag(viewHolder);

        // Final so the anonymous listeners below capture this row's model. getCount keeps position
        // inside the list's bounds.
        final CJ_InventoryDeviceModel inventoryDeviceM = inventoryDeviceList.get(position);

        // With a known system code, the code is shown, the confirm button is disabled and labelled
        // with it, and confirmSysCoding is set to it on every redraw. Without one, the button gets
        // a click handler instead.
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getSysCoding())) {
            viewHolder.deviceCodeTextView.setText("设备编码: " + inventoryDeviceM.getSysCoding());
            viewHolder.confirmDeviceCodeButton.setEnabled(false);
            viewHolder.confirmDeviceCodeButton.setText(inventoryDeviceM.getSysCoding());

            inventoryDeviceM.setConfirmSysCoding(inventoryDeviceM.getSysCoding());
        } else {
            viewHolder.deviceCodeTextView.setText("设备编码: ");
            viewHolder.confirmDeviceCodeButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    // Passes the model to the listener. Nothing here redraws the row, so a code
                    // set on the model appears only after the list is refreshed.
                    mListener.inventoryDeviceConfirmDeviceCodeClick(inventoryDeviceM);
                }
            });
        }

        //是否已提交 (   1-已提交   )

        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getIsInventory())) {

            // An isInventory of "1" means submitted: the status reads 已提交, the picture comes from
            // imgUrl or falls back to the camera icon, and the status, reason and three text
            // inputs are locked. Any other value goes to the same local-state check as a null or
            // empty isInventory.
            if (inventoryDeviceM.getIsInventory().equals("1")) {


                viewHolder.inventoryStatusTextView.setText("已提交");

                if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getImgUrl())) {

                    OKHttpUtil.setImageUrl(inventoryDeviceM.getImgUrl(), viewHolder.uploadPicImageButton);
                } else {
                    viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                }

                viewHolder.deviceStatusButton.setEnabled(false);
                viewHolder.abnormalReasonButton.setEnabled(false);
                viewHolder.keyNumEditText.setEnabled(false);
                viewHolder.simIdEditText.setEnabled(false);
                viewHolder.macAddrEditText.setEnabled(false);
            } else {

                // A localInventory of "1" marks a row filled in locally but not sent (已填写未提交),
                // which may show its picture. Any other value, null or empty, shows 未提交 with the
                // camera icon. Example: isInventory "0", localInventory "1" and an empty imgUrl
                // give 已填写未提交, the camera icon and enabled inputs.
                if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getLocalInventory())) {
                    if (inventoryDeviceM.getLocalInventory().equals("1")) {
                        viewHolder.inventoryStatusTextView.setText("已填写未提交");

                        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getImgUrl())) {
                            OKHttpUtil.setImageUrl(inventoryDeviceM.getImgUrl(), viewHolder.uploadPicImageButton);
                        } else {
                            viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                        }
                    } else {
                        viewHolder.inventoryStatusTextView.setText("未提交");
                        viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                    }
                } else {
                    viewHolder.inventoryStatusTextView.setText("未提交");
                    viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                }

                // Unsubmitted rows stay editable, and each input is enabled explicitly whatever
                // the layout's default is.
                viewHolder.deviceStatusButton.setEnabled(true);
                viewHolder.abnormalReasonButton.setEnabled(true);
                viewHolder.keyNumEditText.setEnabled(true);
                viewHolder.simIdEditText.setEnabled(true);
                viewHolder.macAddrEditText.setEnabled(true);
            }
        } else {


            // Same local-state handling as the non-"1" branch above, reached when isInventory is
            // null or empty.
            if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getLocalInventory())) {
                if (inventoryDeviceM.getLocalInventory().equals("1")) {
                    viewHolder.inventoryStatusTextView.setText("已填写未提交");

                    if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getImgUrl())) {
                        OKHttpUtil.setImageUrl(inventoryDeviceM.getImgUrl(), viewHolder.uploadPicImageButton);
                    } else {
                        viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                    }
                } else {
                    viewHolder.inventoryStatusTextView.setText("未提交");
                    viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
                }
            } else {
                viewHolder.inventoryStatusTextView.setText("未提交");
                viewHolder.uploadPicImageButton.setBackgroundResource(R.mipmap.btn_camera_icon);
            }

            viewHolder.deviceStatusButton.setEnabled(true);
            viewHolder.abnormalReasonButton.setEnabled(true);
            viewHolder.keyNumEditText.setEnabled(true);
            viewHolder.simIdEditText.setEnabled(true);
            viewHolder.macAddrEditText.setEnabled(true);
        }

        // A missing vendor name or asset style falls back to a fixed placeholder label.
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getVendorName())) {
            viewHolder.assetTypeNameTextView.setText(inventoryDeviceM.getVendorName());
        } else {
            viewHolder.assetTypeNameTextView.setText("资产类型");
        }

        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getAssetStyle())) {
            viewHolder.deviceTypeTextView.setText(inventoryDeviceM.getAssetStyle());
        } else {
            viewHolder.deviceTypeTextView.setText("设备型号");
        }


        // An inventoryResult of "1" means abnormal (异常) and reveals the abnormal-reason row. Any
        // other non-empty value reads 正常 and hides that row, and an empty value shows the
        // selection prompt and also hides it.
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getInventoryResult())) {

            if (inventoryDeviceM.getInventoryResult().equals("1")) {
                viewHolder.deviceStatusButton.setText("异常");
                viewHolder.bgAbnormalReasonView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.deviceStatusButton.setText("正常");
                viewHolder.bgAbnormalReasonView.setVisibility(View.GONE);
            }
        } else {
            viewHolder.deviceStatusButton.setText("请选择设备状态");
            viewHolder.bgAbnormalReasonView.setVisibility(View.GONE);
        }

        // Attached even on submitted rows. While the button is disabled, taps do not reach this
        // handler.
        viewHolder.deviceStatusButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mListener.inventoryDeviceWithSelectDeviceStatusClick(inventoryDeviceM);
            }
        });


        // Shows the stored reason text, or a prompt when none is set, whether or not the reason
        // row is visible.
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getAbnormalReason())) {

            viewHolder.abnormalReasonButton.setText(inventoryDeviceM.getAbnormalReason());
        } else {
            viewHolder.abnormalReasonButton.setText("请选择异常原因");
        }

        viewHolder.abnormalReasonButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mListener.inventoryDeviceWithSelectAbnormalReasonClick(inventoryDeviceM);
            }
        });


        // assetNameType picks the optional inputs: "1" shows only the key-number row, "3" shows
        // the SIM and MAC rows, and any other value or empty shows none of them.
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getAssetNameType())) {

            if (inventoryDeviceM.getAssetNameType().equals("1")) {

                viewHolder.bgKeyNumView.setVisibility(View.VISIBLE);
                viewHolder.bgSimIdView.setVisibility(View.GONE);
                viewHolder.bgMacAddrView.setVisibility(View.GONE);
            } else if (inventoryDeviceM.getAssetNameType().equals("3")) {
                viewHolder.bgKeyNumView.setVisibility(View.GONE);
                viewHolder.bgSimIdView.setVisibility(View.VISIBLE);
                viewHolder.bgMacAddrView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.bgKeyNumView.setVisibility(View.GONE);
                viewHolder.bgSimIdView.setVisibility(View.GONE);
                viewHolder.bgMacAddrView.setVisibility(View.GONE);
            }

        } else {

            viewHolder.bgKeyNumView.setVisibility(View.GONE);
            viewHolder.bgSimIdView.setVisibility(View.GONE);
            viewHolder.bgMacAddrView.setVisibility(View.GONE);
        }

        // The edit texts are always reset from the model, and the watchers added below write typed
        // text back into it, so a redrawn row shows what was typed.
        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getKeysNumber())) {

            viewHolder.keyNumEditText.setText(inventoryDeviceM.getKeysNumber());

        } else {
            viewHolder.keyNumEditText.setText("");
        }


        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getSimId())) {

            viewHolder.simIdEditText.setText(inventoryDeviceM.getSimId());

        } else {
            viewHolder.simIdEditText.setText("");
        }


        if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getMacAddr())) {

            viewHolder.macAddrEditText.setText(inventoryDeviceM.getMacAddr());

        } else {
            viewHolder.macAddrEditText.setText("");
        }

        // Each row is inflated anew, so these watchers only ever write into this row's model.
        viewHolder.keyNumEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke replaces the model value, so clearing the box stores an empty
                // string rather than null.
                inventoryDeviceM.setKeysNumber(s.toString());
            }
        });
        viewHolder.simIdEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                inventoryDeviceM.setSimId(s.toString());
            }
        });
        viewHolder.macAddrEditText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                inventoryDeviceM.setMacAddr(s.toString());
            }
        });

        viewHolder.uploadPicImageButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {


                // Typed values are copied into the model again here, for the fields visible for
                // this asset type.
                if (!GeneralUtils.isNullOrZeroLenght(inventoryDeviceM.getAssetNameType())) {

                    // The copy matches the rows made visible above, so a hidden box never
                    // overwrites its model field.
                    if (inventoryDeviceM.getAssetNameType().equals("1")) {

                        inventoryDeviceM.setKeysNumber(viewHolder.keyNumEditText.getText().toString());
                    }

                    // Kept as a separate if, but one value cannot match both "1" and "3".
                    if (inventoryDeviceM.getAssetNameType().equals("3")) {

                        inventoryDeviceM.setSimId(viewHolder.simIdEditText.getText().toString());
                        inventoryDeviceM.setMacAddr(viewHolder.macAddrEditText.getText().toString());
                    }
                }

                // The listener gets the model after the copy, so it sees the current box contents
                // for this asset type.
                mListener.inventoryDeviceWithUploadPicImageButtonClick(inventoryDeviceM);
            }
        });

        return view;
    }

    /**
     * Callbacks for row actions. Each receives the tapped row's model, the same object held in the
     * adapter's list, so fields set on it appear once the list is refreshed.
     */
    public interface InventoryDeviceOnClickListener {

        void inventoryDeviceWithSelectDeviceStatusClick(CJ_InventoryDeviceModel inventoryDeviceM);

        void inventoryDeviceWithSelectAbnormalReasonClick(CJ_InventoryDeviceModel inventoryDeviceM);

        void inventoryDeviceConfirmDeviceCodeClick(CJ_InventoryDeviceModel inventoryDeviceM);

        void inventoryDeviceWithUploadPicImageButtonClick(CJ_InventoryDeviceModel inventoryDeviceM);
    }


    /**
     * Holds the row's widgets, looked up once per inflate. Each bg view wraps an optional input,
     * and its visibility decides whether that input appears.
     */
    private class InventoryDeviceListViewHolder {

        private TextView deviceCodeTextView;
        private Button confirmDeviceCodeButton;

        private TextView assetTypeNameTextView;
        private TextView deviceTypeTextView;
        private TextView inventoryStatusTextView;

        private Button deviceStatusButton;

        private View bgAbnormalReasonView;
        private Button abnormalReasonButton;

        private View bgKeyNumView;
        private EditText keyNumEditText;

        private View bgSimIdView;
        private EditText simIdEditText;

        private View bgMacAddrView;
        private EditText macAddrEditText;

        private View bgUploadPicView;
        private ImageButton uploadPicImageButton;
    }
}

/*
 * Builds the vehicle rows of a change-certificate application detail list. The vehicle type is
 * fixed at construction and is handed back to the listener on group clicks. setVehiModelList
 * supplies the rows, setmIsShowDel switches the delete button and group clicks on or off, and
 * setmListener receives both kinds of click. getView inflates a new row on every call, fills it
 * through the holder's setChangeCertApplyDetailVehiModel, and binds the two buttons to that row's
 * model and position.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ApplyDetailVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

/*****************************************************************************
 * 描  述: 车辆列表Item Adapter
 ****************************************************************************/

public class CJ_ChangeCertApplyDetailAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Also gates the group button: its clicks reach the listener only when this is 1.
     */
    private int mIsShowDel;// 是否显示删除按钮,1:显示,其他:不显示
    private int mVehicleType;// 车辆类型
    private List<CJ_ApplyDetailVehiModel> vehiModelList;// 车辆列表
    /**
     * Both click handlers call this without a null check, so it must be set before any row button
     * can be clicked.
     */
    private ChangeCertApplyDetailOnItemListener mListener;

    /**
     * Delete reports the row's model. Group reports the adapter's vehicle type and the row
     * position, so the listener can tell which list and row the click came from.
     */
    public interface ChangeCertApplyDetailOnItemListener {
        void changeCertApplyDetailDeleteButtonClick(CJ_ApplyDetailVehiModel detailVehiModel);

        void changeCertApplyDetailGroupButtonClick(int vehicleType, int position);
    }

    /**
     * 设置"删除"按钮是否显示
     *
     * @param mIsShowDel 1:显示,其他:隐藏
     */
    public void setmIsShowDel(int mIsShowDel) {
        this.mIsShowDel = mIsShowDel;
    }

    public CJ_ChangeCertApplyDetailAdapter(Context context, int vehiType) {
        this.mContext = context;
        this.mVehicleType = vehiType;
    }


    /**
     * Stores the reference as given; getCount treats null as zero rows.
     */
    public void setVehiModelList(List<CJ_ApplyDetailVehiModel> modelList) {
        vehiModelList = modelList;
    }

    public void setmListener(ChangeCertApplyDetailOnItemListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        if (null != vehiModelList) {
            return vehiModelList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored and a new row is inflated each time, so every row
        // gets new listeners bound to its own position and model.
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_changecertapplydetail_vehiclecell, viewGroup, false);
        ChangeCertApplyDetailViewHolder holder = new ChangeCertApplyDetailViewHolder();
        holder.vinNumTextView = convertView.findViewById(R.id.textView_changeCertApplyDetailVehi_vin);
        holder.groupButton = convertView.findViewById(R.id.button_changeCertApplyDetailVehi_group);
        holder.deleteButton = convertView.findViewById(R.id.button_changeCertApplyDetailVehi_delete);
        holder.brandNameTextView = convertView.findViewById(R.id.textView_changeCertApplyDetailVehi_brand);
        holder.vehiColorTextView = convertView.findViewById(R.id.textView_changeCertApplyDetailVehi_vehiColor);
        holder.pledgeStatusTextView = convertView.findViewById(R.id.textView_changeCertApplyDetailVehi_pledgeStatus);
        holder.vehiStatusTextView = convertView.findViewById(R.id.textView_changeCertApplyDetailVehi_vehiStatus);
        holder.keyNumberTextView = convertView.findViewById(R.id.textView_changeCertApplyDetailVehi_keyNumber);
        holder.vehiPriceTextView = convertView.findViewById(R.id.textView_changeCertApplyDetailVehi_vehiPrice);
        convertView.setTag(holder);
        // Positions come from below getCount, so the list is non-null here; vehiModel is final so
        // the delete handler can capture it.
        final CJ_ApplyDetailVehiModel vehiModel = vehiModelList.get(position);
        holder.setChangeCertApplyDetailVehiModel(vehiModel);
        // For example, mIsShowDel of 1 shows the button, while 0 or 2 removes it from the layout
        // with GONE.
        if (mIsShowDel == 1) {
            holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.GONE);
        }
        // The handler captures the final position, so it reports the row it was built for.
        holder.groupButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // When delete mode is off (any value but 1), a group click does nothing.
                if (mIsShowDel == 1) {
                    mListener.changeCertApplyDetailGroupButtonClick(mVehicleType, position);
                }
            }
        });
        holder.deleteButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                mListener.changeCertApplyDetailDeleteButtonClick(vehiModel);
            }
        });
        return convertView;
    }

    private class ChangeCertApplyDetailViewHolder {

        private CJ_ApplyDetailVehiModel changeCertApplyDetailVehiModel;
        private TextView vinNumTextView;// 车架号
        private Button groupButton;
        private Button deleteButton;
        private TextView brandNameTextView;
        private TextView vehiColorTextView;
        private TextView pledgeStatusTextView;
        private TextView vehiStatusTextView;
        private TextView keyNumberTextView;
        private TextView vehiPriceTextView;


        /**
         * Every field gets text in both branches, so a missing value shows a label or default
         * instead. For example, group code "A1" shows "组号:A1", while a missing code shows the
         * ungrouped text "(未分组)". A missing key count shows "钥匙数量: 0", and a missing price leaves
         * only the "车辆价格: " label.
         */
        public void setChangeCertApplyDetailVehiModel(CJ_ApplyDetailVehiModel changeCertApplyDetailVehiModel) {
            this.changeCertApplyDetailVehiModel = changeCertApplyDetailVehiModel;
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyDetailVehiModel.getVin())) {
                vinNumTextView.setText(changeCertApplyDetailVehiModel.getVin());
            } else {
                vinNumTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyDetailVehiModel.getGroupCode())) {
                // concat is safe to call here because the non-empty check above has already
                // passed.
                groupButton.setText("组号:".concat(changeCertApplyDetailVehiModel.getGroupCode()));
            } else {
                groupButton.setText("(未分组)");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyDetailVehiModel.getBrandName())) {
                brandNameTextView.setText(changeCertApplyDetailVehiModel.getBrandName());
            } else {
                brandNameTextView.setText("品牌");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyDetailVehiModel.getColor())) {
                vehiColorTextView.setText(changeCertApplyDetailVehiModel.getColor());
            } else {
                vehiColorTextView.setText("颜色:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyDetailVehiModel.getPledgeStatusName())) {
                pledgeStatusTextView.setText("质押状态: ".concat(changeCertApplyDetailVehiModel.getPledgeStatusName()));
            } else {
                pledgeStatusTextView.setText("质押状态: ");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyDetailVehiModel.getVehiStatusName())) {
                vehiStatusTextView.setText("车辆状态: ".concat(changeCertApplyDetailVehiModel.getVehiStatusName()));
            } else {
                vehiStatusTextView.setText("车辆状态:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyDetailVehiModel.getKeyNum())) {
                keyNumberTextView.setText("钥匙数量: " + changeCertApplyDetailVehiModel.getKeyNum());
            } else {
                keyNumberTextView.setText("钥匙数量: 0");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyDetailVehiModel.getRetailPrice())) {
                vehiPriceTextView.setText("车辆价格: " + changeCertApplyDetailVehiModel.getRetailPrice());
            } else {
                vehiPriceTextView.setText("车辆价格: ");
            }
        }

    }

}

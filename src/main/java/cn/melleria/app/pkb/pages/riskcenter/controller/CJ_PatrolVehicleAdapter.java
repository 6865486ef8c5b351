/*
 * Renders patrol vehicle rows into a layout chosen by the caller, reusing recycled row views
 * through a holder kept in each view's tag. getView finds or builds the holder and passes the
 * vehicle at that position to setVehicleModel. That method fills the labelled text fields and
 * picks the check-status text and tag image. For the status it reads the remote check status
 * first, and the local one only when the remote value is empty or not "1".
 */
package cn.melleria.app.pkb.pages.riskcenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.VehicleStatusModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_PatrolVehicleAdapter extends BaseAdapter {

    private List<CJ_PatrolVehiModel> vehicleModelList;
    /**
     * Layout resource given by the caller; it must contain every view id looked up in getView,
     * because a missing id leaves a holder field null and binding then fails on it.
     */
    private int mLayoutRes;
    private Context mContext;

    public CJ_PatrolVehicleAdapter(Context context , int layoutRes){
        this.mContext = context;
        this.mLayoutRes = layoutRes;
    }

    /**
     * Stores the list reference without refreshing the view; with a null list getCount reports 0
     * rows.
     */
    public void setVehicleModelList(List<CJ_PatrolVehiModel> vehicleModelList) {
        this.vehicleModelList = vehicleModelList;
    }

    @Override
    public int getCount() {
        return vehicleModelList != null ? vehicleModelList.size() : 0;
    }


    @Override
    public Object getItem(int position) {
        // Returns null for every position; rows are bound from vehicleModelList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DailyCheckLibVehicleViewHolder dailyCheckLibVehicleViewHolder;
        // A null convertView means there is no row to recycle, so the layout is inflated once and
        // its views are cached in a holder. Later calls take that holder from the tag and only
        // rebind data.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes,parent,false);
            dailyCheckLibVehicleViewHolder = new DailyCheckLibVehicleViewHolder();
            dailyCheckLibVehicleViewHolder.brandNameTextView = (TextView)convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_brandName);
            dailyCheckLibVehicleViewHolder.colorTextView = (TextView)convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_color);
            dailyCheckLibVehicleViewHolder.vinNumberTextView = (TextView)convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_vinNumber);
            dailyCheckLibVehicleViewHolder.checkStatusTextView = (TextView)convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_checkStatus);
            dailyCheckLibVehicleViewHolder.checkStatusTagImageView = (ImageView)convertView.findViewById(R.id.imageView_dailyCheckLibTaskVehicle_checkStatusTag);
            dailyCheckLibVehicleViewHolder.pledgeStatusNameTextView = (TextView)convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_pledgeStatusName);
            dailyCheckLibVehicleViewHolder.vehicleStatusNameTextView = (TextView)convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_vehicleStatusName);
            convertView.setTag(dailyCheckLibVehicleViewHolder);
        }
        else {
            dailyCheckLibVehicleViewHolder = (DailyCheckLibVehicleViewHolder) convertView.getTag();
        }
        // setVehicleModel rewrites every field on each bind, blank fallbacks included, so a
        // recycled row never keeps text from the vehicle it showed before.
        dailyCheckLibVehicleViewHolder.setVehicleModel(vehicleModelList.get(position));
        return convertView;
    }


    /**
     * Caches the views of one row and fills them from a vehicle model; one instance lives in the
     * tag of each inflated row.
     */
    private class DailyCheckLibVehicleViewHolder{
        //抵押车辆品牌名称
        private TextView brandNameTextView;
        //抵押车辆颜色
        private TextView colorTextView;
        //抵押车辆车架号
        private TextView vinNumberTextView;
        //排查状态
        private TextView checkStatusTextView;
        //排查状态标识框
        private ImageView checkStatusTagImageView;
        //质押状态名称
        private TextView pledgeStatusNameTextView;
        //车辆状态名称
        private TextView vehicleStatusNameTextView;
        //车辆模型
        private CJ_PatrolVehiModel vehicleModel;

        public void setVehicleModel(CJ_PatrolVehiModel vehicleModel) {
            this.vehicleModel = vehicleModel;

            // Labelled fields keep their label even when the value is empty, so a null brand shows
            // just "品牌:"; the VIN has no label and goes blank.
            if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getBrandName())) {
                this.brandNameTextView.setText("品牌:".concat(vehicleModel.getBrandName()));
            }
            else {
                this.brandNameTextView.setText("品牌:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getColor())) {
                this.colorTextView.setText("车辆颜色:".concat(vehicleModel.getColor()));
            }
            else {
                this.colorTextView.setText("车辆颜色:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getVin())) {
                this.vinNumberTextView.setText(vehicleModel.getVin());
            }
            else  {
                this.vinNumberTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getPledgeStatusName())) {
                this.pledgeStatusNameTextView.setText("质押状态:".concat(vehicleModel.getPledgeStatusName()));
            }
            else {
                this.pledgeStatusNameTextView.setText("质押状态:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getStatusName())) {
                this.vehicleStatusNameTextView.setText("车辆状态:".concat(vehicleModel.getStatusName()));
            }
            else {
                this.vehicleStatusNameTextView.setText("车辆状态:");
            }
            //排查状态(先判断远程排查数据,再判断本地排查数据)
            if(GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus())) {//远程没有排查数据
                if(GeneralUtils.isNullOrZeroLenght(vehicleModel.getLocalCheckStatus())) {//本地没有排查数据
                    if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                        // In every branch a non-empty result takes priority over the plain checked
                        // or unchecked wording.
                        this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    }
                    else {
                        this.checkStatusTextView.setText("未盘库");
                    }
                    this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                }
                else {//本地有排查数据
                    if(vehicleModel.getLocalCheckStatus().equals("1")){//判断是否盘库
                        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                            this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        }
                        else {
                            this.checkStatusTextView.setText("已盘库");
                        }
                        this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                    }
                    else {
                        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                            this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        }
                        else {
                            this.checkStatusTextView.setText("未盘库");
                        }
                        this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                    }
                }
            }
            else {//远程有排查数据
                // A remote "1" wins over any local value, so the local status is not read on this
                // branch.
                if(vehicleModel.getCheckStatus().equals("1")){//判断是否盘库
                    if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                        this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    }
                    else {
                        this.checkStatusTextView.setText("已盘库");
                    }
                    this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark02);
                }
                else {
                    // The remote status is present but not "1", so the code falls back to the
                    // local status exactly as in the empty-remote branch above.
                    if(GeneralUtils.isNullOrZeroLenght(vehicleModel.getLocalCheckStatus())){//本地没有排查数据
                        if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                            this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        }
                        else {
                            this.checkStatusTextView.setText("未盘库");
                        }
                        this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                    }
                    else {//本地有排查数据
                        if(vehicleModel.getLocalCheckStatus().equals("1")){//判断是否盘库
                            if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                                this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                            }
                            else {
                                this.checkStatusTextView.setText("已盘库");
                            }
                            this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                        }
                        else {
                            if(!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                                this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                            }
                            else {
                                this.checkStatusTextView.setText("未盘库");
                            }
                            this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                        }
                    }
                }
            }
        }
    }
}

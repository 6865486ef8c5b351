/*
 * Lists vehicles held in stock for the Bluetooth OBD check module, one row per model in the list
 * given to setVehicleModelList. getView inflates a new row each time, puts its views into a
 * holder, and passes the model at that position to setVehicleModel, which fills every view. The
 * holder's views must be looked up before that call, because it writes to all of them. The
 * check-status text and tag image come from the server check status, the local check status, and
 * the result field together. The power row is removed from layout when there is no power value.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel;
import cn.melleria.app.pkb.pages.main.model.VehicleStatusModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/**
 * 蓝牙巡检模块
 * 在库车辆展示数据源适配器
 */
public class CJ_BlueObdCheckLibVehiAdapter extends BaseAdapter
{
    private Context mContext;
    private int mLayoutRes;
    /**
     * Held by reference; null makes getCount return 0, so no row is built.
     */
    private List<CJ_DailyCheckLibVehicleModel> vehicleModelList;
    public CJ_BlueObdCheckLibVehiAdapter(Context context,int layoutRes){

        this.mContext=context;
        this.mLayoutRes=layoutRes;
    }

    /**
     * 添加在库车辆展示数据源
     * @param vehicleModelList 在库车辆
     */
    public void setVehicleModelList(List<CJ_DailyCheckLibVehicleModel> vehicleModelList) {
        // Stores the caller's list as is, with no copy, so the caller's later edits are what
        // getView reads.
        this.vehicleModelList = vehicleModelList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, which keeps getView from reading a list that has not been
        // set.
        return vehicleModelList!=null?vehicleModelList.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; callers get row data from their own list.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // 每次都新建列表项视图
        view= LayoutInflater.from(mContext).inflate(mLayoutRes, viewGroup, false);
        // Each row gets a new holder, stored on the view through setTag.
        CJ_BlueObdCheckLibVehiViewHolder holder=new CJ_BlueObdCheckLibVehiViewHolder();
        holder.powerTextView=(TextView) view.findViewById(R.id.textView_blueObdCheckLibTaskVehicle_power);
        holder.brandNameTextView=(TextView) view.findViewById(R.id.textView_blueObdCheckLibTaskVehicle_brandName);
        holder.colorTextView=(TextView) view.findViewById(R.id.textView_blueObdCheckLibTaskVehicle_color);
        holder.vinNumberTextView=(TextView) view.findViewById(R.id.textView_blueObdCheckLibTaskVehicle_vinNumber);
        holder.checkStatusTextView=(TextView) view.findViewById(R.id.textView_blueObdCheckLibTaskVehicle_checkStatus);
        holder.checkStatusTagImageView=(ImageView) view.findViewById(R.id.imageView_blueObdCheckLibTaskVehicle_checkStatusTag);
        holder.pledgeStatusNameTextView=(TextView) view.findViewById(R.id.textView_blueObdCheckLibTaskVehicle_pledgeStatusName);
        holder.vehicleStatusNameTextView=(TextView) view.findViewById(R.id.textView_blueObdCheckLibTaskVehicle_vehicleStatusName);
        view.setTag(holder);
        CJ_DailyCheckLibVehicleModel vehicle=vehicleModelList.get(i);
        // Must come after every findViewById above, because setVehicleModel writes to all the
        // holder's view fields.
        holder.setVehicleModel(vehicle);
        return view;
    }

    /**
     * Groups one row's views and binds a model into them in setVehicleModel.
     */
    private class CJ_BlueObdCheckLibVehiViewHolder
    {
        private TextView powerTextView;
        private TextView brandNameTextView;
        private TextView colorTextView;
        private TextView vinNumberTextView;
        private TextView checkStatusTextView;
        private TextView pledgeStatusNameTextView;
        private TextView vehicleStatusNameTextView;
        private ImageView checkStatusTagImageView;
        /**
         * 在库车辆
         */
        private CJ_DailyCheckLibVehicleModel vehicleModel;

        /**
         * 添加在库车辆数据源
         * @param vehicleModel 在库车辆
         */
        public void setVehicleModel(CJ_DailyCheckLibVehicleModel vehicleModel)
        {
            this.vehicleModel=vehicleModel;
            // GONE, not INVISIBLE, so a row without power takes no space for the power line.
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getPower())) {
                this.powerTextView.setVisibility(View.VISIBLE);
                this.powerTextView.setText("电量：".concat(vehicleModel.getPower()));
            } else {
                this.powerTextView.setVisibility(View.GONE);
            }
            // Brand, color, pledge, and vehicle status keep their label even when the value is
            // empty, so each row shows the same fields.
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getBrandName())) {
                this.brandNameTextView.setText("品牌:".concat(vehicleModel.getBrandName()));
            }else
            {
                this.brandNameTextView.setText("品牌:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getColor())) {
                this.colorTextView.setText("车辆颜色:".concat(vehicleModel.getColor()));
            }else
            {
                this.colorTextView.setText("车辆颜色:");
            }
            // The VIN has no label, so a missing VIN leaves the view blank.
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getVin())) {
                this.vinNumberTextView.setText(vehicleModel.getVin());
            }else
            {
                this.vinNumberTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getPledgeStatusName())) {
                this.pledgeStatusNameTextView.setText("质押状态:".concat(vehicleModel.getPledgeStatusName()));
            }else
            {
                this.pledgeStatusNameTextView.setText("质押状态:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getStatusName())) {
                this.vehicleStatusNameTextView.setText("车辆状态:".concat(vehicleModel.getStatusName()));
            }else
            {
                this.vehicleStatusNameTextView.setText("车辆状态:");
            }

            // Status rules: server status "1" gives image remark02; otherwise local status "1"
            // gives remark01; anything else gives remark03. The text is always the converted
            // result when a result exists. Without a result it is "已盘库" for the first two cases
            // and "未盘库" for the last. For example, empty server status, local "1", and no result
            // give "已盘库" with remark01.
            if(GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus()))
            {
                // With neither status set, the row counts as not checked and uses remark03.
                if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getLocalCheckStatus())) {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                        this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    } else {
                        this.checkStatusTextView.setText("未盘库");
                    }
                    this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);

                }else
                {

                    // A local "1" marks the vehicle as checked on this device but not yet
                    // confirmed by the server, so it uses remark01 rather than remark02.
                    if(vehicleModel.getLocalCheckStatus().equals("1"))
                    {
                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                            this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        } else {
                            this.checkStatusTextView.setText("已盘库");
                        }
                        this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                    }else
                    {
                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                            this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        } else {
                            this.checkStatusTextView.setText("未盘库");
                        }

                        this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                    }

                }
            }else{

                    // The server status is tested before the local one, so a server "1" wins
                    // whatever the local value is.
                    if (vehicleModel.getCheckStatus().equals("1")) {

                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                            this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        } else {
                            this.checkStatusTextView.setText("已盘库");
                        }

                        this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark02);
                    }
                    else if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getLocalCheckStatus())) {
                        // Reached when the server status is not "1" and the local status is empty;
                        // this is the same not-checked result as when both are empty.
                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                            this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        } else {
                            this.checkStatusTextView.setText("未盘库");
                        }
                        this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                    }
                    else if(vehicleModel.getLocalCheckStatus().equals("1"))
                    {
                        // A server status other than "1" with a local "1" gives the same text and
                        // image as the empty-server case.
                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                            this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        } else {
                            this.checkStatusTextView.setText("已盘库");
                        }
                        this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                    }else {
                        if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult())) {
                            this.checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        } else {
                            this.checkStatusTextView.setText("未盘库");
                        }
                        this.checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                    }
                }

        }
    }
}

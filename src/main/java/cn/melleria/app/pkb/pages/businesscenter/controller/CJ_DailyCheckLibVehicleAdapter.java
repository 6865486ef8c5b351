/*
 * Shows one row per vehicle model in a ListView, using a row layout resource chosen by the caller.
 * setVehicleModelList supplies the models. getView inflates the layout, binds labelled text and a
 * status tag image through a holder, and forwards take-photo and show-photo taps to an optional
 * CJ_DailyCheckLibVehicleAdapterListener. The status shown combines a server check flag, a local
 * check flag and a result code, and the server flag is checked first.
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
import cn.melleria.app.pkb.pages.businesscenter.model.extension.MyBeanExtensionKt;
import cn.melleria.app.pkb.pages.main.model.VehicleStatusModel;
import cn.melleria.app.pkb.utility.utils.RandomUtilsKt;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.HashMap;
import java.util.List;

public class CJ_DailyCheckLibVehicleAdapter extends BaseAdapter {
    private Context mContext;
    private List<CJ_DailyCheckLibVehicleModel> vehicleModelList;
    /**
     * Any layout passed here must contain every view id looked up in getView, because the holder
     * setter uses those views without null checks.
     */
    private int mLayoutRes;
    private HashMap<String,String> mNeedTakePhotoMap;

    public CJ_DailyCheckLibVehicleAdapterListener getmListener() {
        return mListener;
    }

    public void setmListener(CJ_DailyCheckLibVehicleAdapterListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Optional: both photo click handlers check it for null, so taps made while no listener is set
     * do nothing.
     */
    private CJ_DailyCheckLibVehicleAdapterListener mListener;

    public HashMap<String, String> getmNeedTakePhotoMap() {
        return mNeedTakePhotoMap;
    }

    public void setmNeedTakePhotoMap(HashMap<String, String> mNeedTakePhotoMap) {
        this.mNeedTakePhotoMap = mNeedTakePhotoMap;
    }

    public CJ_DailyCheckLibVehicleAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
    }

    /**
     * Keeps the caller's reference without a redraw; the caller must call notifyDataSetChanged for
     * the ListView to pick up changes.
     */
    public void setVehicleModelList(List<CJ_DailyCheckLibVehicleModel> vehicleModelList) {
        this.vehicleModelList = vehicleModelList;
    }

    @Override
    public int getCount() {
        // A list that has not been set counts as zero rows, so getView is not reached before
        // setVehicleModelList.
        if (vehicleModelList != null)
        {
            return vehicleModelList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id refers to whatever vehicle currently sits at that
        // position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and the layout is inflated anew on every call, so each row gets
        // fresh views and its own click handlers.
        convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent,  false);
        DailyCheckLibVehicleViewHolder viewHolder = new DailyCheckLibVehicleViewHolder();
        viewHolder.brandNameTextView = convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_brandName);
        viewHolder.colorTextView = convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_color);
        viewHolder.vinNumberTextView = convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_vinNumber);
        viewHolder.checkStatusTextView = convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_checkStatus);
        viewHolder.checkStatusTagImageView = convertView.findViewById(R.id.imageView_dailyCheckLibTaskVehicle_checkStatusTag);
        viewHolder.pledgeStatusNameTextView = convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_pledgeStatusName);
        viewHolder.vehicleStatusNameTextView = convertView.findViewById(R.id.textView_dailyCheckLibTaskVehicle_vehicleStatusName);
        viewHolder.tv_take_photo = convertView.findViewById(R.id.tv_take_photo);
        viewHolder.tv_show_photo = convertView.findViewById(R.id.tv_show_photo);

        convertView.setTag(viewHolder);

        // Captured as a final local so the two click handlers below report the vehicle this row
        // was bound to, not a later one.
        final CJ_DailyCheckLibVehicleModel vehicleModel = vehicleModelList.get(position);
        viewHolder.setVehicleModel(vehicleModel);

        // Each photo view reports its row's vehicle model; whether these views are visible is
        // decided in setVehicleModel.
        viewHolder.tv_take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onTakePhotoClick(vehicleModel);
                }
            }
        });
        viewHolder.tv_show_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener!=null){
                    mListener.onShowPhotoClick(vehicleModel);
                }
            }
        });
        return convertView;
    }
    /**
     * Holds one row's views and writes a vehicle model's fields into them. A new holder is created
     * for every row, since rows are never recycled.
     */
    private class DailyCheckLibVehicleViewHolder
    {
        private TextView brandNameTextView;
        private TextView colorTextView;
        private TextView vinNumberTextView;
        private TextView checkStatusTextView;
        private ImageView checkStatusTagImageView;
        private TextView pledgeStatusNameTextView;
        private TextView vehicleStatusNameTextView;
        private TextView tv_take_photo;//拍照button
        private TextView tv_show_photo;//查看照片button
        private CJ_DailyCheckLibVehicleModel vehicleModel;

        public void setVehicleModel(CJ_DailyCheckLibVehicleModel vehicleModel) {
            this.vehicleModel = vehicleModel;
            if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getBrandName()))
            {
                // Label prefixes stay even when the value is missing. For example, an empty brand
                // shows just "品牌:", and the colour, pledge status and vehicle status labels behave
                // the same way.
                brandNameTextView.setText("品牌:".concat(vehicleModel.getBrandName()));
            }
            else
            {
                brandNameTextView.setText("品牌:");
            }

            if (! GeneralUtils.isNullOrZeroLenght(vehicleModel.getColor()))
            {
                colorTextView.setText("车辆颜色:".concat(vehicleModel.getColor()));
            }
            else
            {
                colorTextView.setText("车辆颜色:");
            }

            if (! GeneralUtils.isNullOrZeroLenght(vehicleModel.getVin()))
            {
                // The VIN has no label, so a missing VIN leaves the text blank.
                vinNumberTextView.setText(vehicleModel.getVin());
            }
            else
            {
                vinNumberTextView.setText("");
            }

            if ("1".equals(vehicleModel.getNeedTakePhoto()) && MyBeanExtensionKt.isInventoryNormal(vehicleModel) && !RandomUtilsKt.noCanUsePDA(vehicleModel)){
                ///显示拍照按钮
                if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getFilePath()))//根据路径判断，有路径后，隐藏拍照button
                {
                    tv_take_photo.setVisibility(View.VISIBLE);
                    tv_show_photo.setVisibility(View.GONE);
                }
                else
                {
                    tv_take_photo.setVisibility(View.GONE);
                    tv_show_photo.setVisibility(View.VISIBLE);
                }

            }else {
                tv_show_photo.setVisibility(View.GONE);
                tv_take_photo.setVisibility(View.GONE);
            }
            tv_show_photo.setVisibility(View.GONE);     //隐藏拍照功能
            tv_take_photo.setVisibility(View.GONE);

            if (! GeneralUtils.isNullOrZeroLenght(vehicleModel.getPledgeStatusName()))
            {
                pledgeStatusNameTextView.setText("质押状态:".concat(vehicleModel.getPledgeStatusName()));
            }
            else
            {
                pledgeStatusNameTextView.setText("质押状态:");
            }

            if (! GeneralUtils.isNullOrZeroLenght(vehicleModel.getStatusName()))
            {
                vehicleStatusNameTextView.setText("车辆状态:".concat(vehicleModel.getStatusName()));
            }
            else
            {
                vehicleStatusNameTextView.setText("车辆状态:");
            }

            // Text rule shared by every branch: a non-empty result is converted by
            // VehicleStatusModel.resultConvertWithString and shown. Without a result, the text is
            // "已盘库" when the chosen flag is "1" and "未盘库" otherwise.
            if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getCheckStatus()))
            {
                // An empty server flag is handled like a server flag other than "1": the local
                // flag decides between bg_check_remark01 and bg_check_remark03.
                if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getLocalCheckStatus()))
                {
                    if (! GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult()))
                    {
                        checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    }
                    else
                    {
                        checkStatusTextView.setText("未盘库");
                    }
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                }
                else
                {
                    // A local flag of "1" marks the vehicle as checked on the device and selects
                    // bg_check_remark01; any other non-empty value falls to the unchecked tag.
                    if (vehicleModel.getLocalCheckStatus().equals("1"))
                    {
                        if (! GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult()))
                        {
                            checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        }
                        else
                        {
                            checkStatusTextView.setText("已盘库");
                        }
                        checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                    }
                    else
                    {
                        if (! GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult()))
                        {
                            checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        }
                        else
                        {
                            checkStatusTextView.setText("未盘库");
                        }
                        checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                    }
                }
            }
            else
            {
                // A server flag of "1" always wins and selects bg_check_remark02, whatever the
                // local flag. Example: server "0", local "1", empty result gives "已盘库" with
                // bg_check_remark01.
                if (vehicleModel.getCheckStatus().equals("1"))
                {
                    if (!GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult()))
                    {
                        checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                    }
                    else
                    {
                        checkStatusTextView.setText("已盘库");
                    }
                    checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark02);
                }
                else
                {
                    // Same local flag checks as in the empty server flag branch above, so any
                    // server value other than "1" gives the same outcome as no value.
                    if (GeneralUtils.isNullOrZeroLenght(vehicleModel.getLocalCheckStatus()))
                    {
                        if (! GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult()))
                        {
                            checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                        }
                        else
                        {
                            checkStatusTextView.setText("未盘库");
                        }
                        checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                    }
                    else
                    {
                        if (vehicleModel.getLocalCheckStatus().equals("1"))
                        {
                            if (! GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult()))
                            {
                                checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                            }
                            else
                            {
                                checkStatusTextView.setText("已盘库");
                            }
                            checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark01);
                        }
                        else
                        {
                            if (! GeneralUtils.isNullOrZeroLenght(vehicleModel.getResult()))
                            {
                                checkStatusTextView.setText(VehicleStatusModel.resultConvertWithString(vehicleModel.getResult()));
                            }
                            else
                            {
                                checkStatusTextView.setText("未盘库");
                            }
                            checkStatusTagImageView.setImageResource(R.mipmap.bg_check_remark03);
                        }
                    }
                }
            }
        }
    }
}

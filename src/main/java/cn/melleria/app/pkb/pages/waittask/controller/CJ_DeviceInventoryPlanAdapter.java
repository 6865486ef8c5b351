/*
 * Shows device inventory plan tasks as ListView rows, one for each CJ_DeviceInventoryPlanModel,
 * each with a receipt number, the devices to count, and a start and end time. The row layout id
 * comes from the constructor, so any layout passed in must contain the four TextView ids looked up
 * in getView. Rows are recycled through a holder kept in the view tag.
 */
package cn.melleria.app.pkb.pages.waittask.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_DeviceInventoryPlanModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/**
 * 描述：设备盘点计划清单adapter
 */
public class CJ_DeviceInventoryPlanAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * This layout is inflated for every new row, and it must define all four
     * textView_deviceInventoryPlanList ids.
     */
    private int mLayoutRes;
    /**
     * Null until setDeviceInventoryPlanList runs; getCount then reports zero rows.
     */
    private List<CJ_DeviceInventoryPlanModel> deviceInventoryPlanList;


    public CJ_DeviceInventoryPlanAdapter(Context mContext, int mLayoutRes) {
        this.mContext = mContext;
        this.mLayoutRes = mLayoutRes;
    }

    /**
     * Keeps only the reference, so call notifyDataSetChanged afterwards for the list to redraw.
     */
    public void setDeviceInventoryPlanList(List<CJ_DeviceInventoryPlanModel> deviceInventoryPlanList) {
        this.deviceInventoryPlanList = deviceInventoryPlanList;
    }

    @Override
    public int getCount() {
        return deviceInventoryPlanList != null ? deviceInventoryPlanList.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceInventoryPlanViewHolder holder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once. A recycled row reuses the holder stored in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            holder = new DeviceInventoryPlanViewHolder();
            //单据编号
            holder.apprNumTextView = (TextView) convertView.findViewById(R.id.textView_deviceInventoryPlanList_apprNum);
            holder.deviceTypeTextView = (TextView) convertView.findViewById(R.id.textView_deviceInventoryPlanList_deviceType);
            holder.startTimeTextView = (TextView) convertView.findViewById(R.id.textView_deviceInventoryPlanList_startTime);
            holder.endTimeTextView = (TextView) convertView.findViewById(R.id.textView_deviceInventoryPlanList_endTime);
            convertView.setTag(holder);
        } else {
            holder = (DeviceInventoryPlanViewHolder) convertView.getTag();
        }
        //获取数据
        CJ_DeviceInventoryPlanModel deviceInventoryPlanModel = deviceInventoryPlanList.get(position);
        //单据编号
        if (!GeneralUtils.isNullOrZeroLenght(deviceInventoryPlanModel.getRecCode())) {
            // Each field sets text in both branches because a recycled row still shows the
            // previous item's text. For example, an empty rec code shows just 单据编号: rather than an
            // older number.
            holder.apprNumTextView.setText("单据编号: ".concat(deviceInventoryPlanModel.getRecCode()));
        } else {
            holder.apprNumTextView.setText("单据编号: ");
        }
        //盘点设备
        if (!GeneralUtils.isNullOrZeroLenght(deviceInventoryPlanModel.getFixedAssetsNames())) {
            holder.deviceTypeTextView.setText("盘点设备: ".concat(deviceInventoryPlanModel.getFixedAssetsNames()));
        } else {
            holder.deviceTypeTextView.setText("盘点设备: ");
        }
        //任务开始时间
        if (!GeneralUtils.isNullOrZeroLenght(deviceInventoryPlanModel.getStartTime())) {
            holder.startTimeTextView.setText("任务开始时间: ".concat(deviceInventoryPlanModel.getStartTime()));
        } else {
            holder.startTimeTextView.setText("任务开始时间: ");
        }
        //任务结束时间
        if (!GeneralUtils.isNullOrZeroLenght(deviceInventoryPlanModel.getEndTime())) {
            holder.endTimeTextView.setText("任务结束时间: ".concat(deviceInventoryPlanModel.getEndTime()));
        } else {
            holder.endTimeTextView.setText("任务结束时间: ");
        }

        return convertView;
    }

    //ViewHolder
    private class DeviceInventoryPlanViewHolder {
        /**
         * These TextViews are found once when the row is inflated, so rebinding a recycled row
         * skips findViewById.
         */
        private TextView apprNumTextView;
        private TextView deviceTypeTextView;
        private TextView startTimeTextView;
        private TextView endTimeTextView;
    }
}

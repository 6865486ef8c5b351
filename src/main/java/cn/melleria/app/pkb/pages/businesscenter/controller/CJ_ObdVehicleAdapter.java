/*
 * Turns each vehicle record in a caller-supplied list into a row showing the shop name, a combined
 * brand/region/bank line, the device code, the latest alarm label and time, the VIN and a joined
 * status line, plus two buttons. The caller first sets the list with setObdVehicleList and the
 * callback with setmListener. getCount reports the list size, or zero while no list is set.
 * getView reads the model at position i, builds a new row and holder on every call, fills every
 * view, and wires both buttons to pass that same model back to the listener.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdVehicleModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_ObdVehicleAdapter extends BaseAdapter
{
    /**
     * Used only to get a LayoutInflater for each row.
     */
    private Context mContext;
    /**
     * Layout resource inflated for every row; it must contain every view id looked up in getView.
     */
    private int mLayoutRes;
    /**
     * Held by reference as passed to setObdVehicleList and indexed directly by getView, so it must
     * be set before any row is drawn.
     */
    private List<CJ_ObdVehicleModel> obdVehicleList;
    /**
     * Receives the row model when either button is tapped; set it before any tap, because the
     * click handlers call it with no null check.
     */
    private ObdVehicleOnItemListener mListener;              // 子项监听器

    //ViewHolder
    private class ObdVehicleViewHolder
    {
        private TextView ptlShopNameTextView;
        private TextView brandOrBankTextView;
        /**
         * Device block, shown only when the record has a device number.
         */
        private View deviceInforView;
        private TextView deviceCodeTextView;
        private TextView deviceWarningTypeTextView;
        private TextView vinNumberTextView;
        private TextView deviceWarningTimeTextView;
        private TextView vehicleStatusTextView;
        /**
         * Shown and hidden together with deviceInforView, depending on the device number.
         */
        private View vehicleLocationView;
        private Button currentLocationButton;
        private Button trackBackButton;
    }


    //构造函数
    public CJ_ObdVehicleAdapter(Context context, int layoutRes)
    {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
    }


    //设置列表数据
    public void setObdVehicleList(List<CJ_ObdVehicleModel> obdVehicleList)
    {
        // Only the reference is replaced; nothing here refreshes the list view, so the caller must
        // start any redraw.
        this.obdVehicleList = obdVehicleList;
    }


    //设置列表元素监听器
    public void setmListener(ObdVehicleOnItemListener mListener)
    {
        this.mListener = mListener;
    }


    @Override
    public int getCount()
    {
        // A null list counts as empty, so the list view asks for no rows until data is set.
        return obdVehicleList != null ? obdVehicleList.size() : 0;
    }


    @Override
    public Object getItem(int i)
    {
        // Always null; rows read their model straight from the list by position.
        return null;
    }


    @Override
    public long getItemId(int i)
    {
        // The position doubles as the id, so ids change when the list changes.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        //布局视图
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutRes, viewGroup, false);

        //创建ViewHolder
        ObdVehicleViewHolder holder = new ObdVehicleViewHolder();
        holder.ptlShopNameTextView = itemView.findViewById(R.id.textView_obdVehicle_ptlShopName);
        holder.brandOrBankTextView = itemView.findViewById(R.id.textView_obdVehicle_brandOrBank);
        holder.deviceInforView = itemView.findViewById(R.id.view_obdVehicle_deviceInfor);
        holder.deviceCodeTextView = itemView.findViewById(R.id.textView_obdVehicle_deviceCode);
        holder.deviceWarningTypeTextView = itemView.findViewById(R.id.textView_obdVehicle_deviceWarningType);
        holder.vinNumberTextView = itemView.findViewById(R.id.textView_obdVehicle_vinNumber);
        holder.deviceWarningTimeTextView = itemView.findViewById(R.id.textView_obdVehicle_deviceWarningTime);
        holder.vehicleStatusTextView = itemView.findViewById(R.id.textView_obdVehicle_vehicleStatus);
        holder.vehicleLocationView = itemView.findViewById(R.id.view_obdVehicle_vehicleLocation);
        holder.currentLocationButton = itemView.findViewById(R.id.button_obdVehicle_currentLocation);
        holder.trackBackButton = itemView.findViewById(R.id.button_obdVehicle_trackBack);
        itemView.setTag(holder);


        //列表数据模型
        final CJ_ObdVehicleModel obdVehicleModel = obdVehicleList.get(i);


        //界面显示

        //配套合作店名称
        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getPtlShopName()))
        {
            holder.ptlShopNameTextView.setText(obdVehicleModel.getPtlShopName());
        }
        else
        {
            holder.ptlShopNameTextView.setText("");
        }


        //地区，品牌、银行类型
        String brandOrBankText = "";

        String bodText;
        // Builds "(brand)" + province + city + head bank + "-branch" + "-sub-branch" and skips
        // each missing part. For example, brand B, province P, city C and banks Z, F, H give
        // "(B)PCZ-F-H". With only city C and branch F present, the result is "C-F".
        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getBrandName()))
        {
            bodText = "(";
            bodText = bodText.concat(obdVehicleModel.getBrandName());
            bodText = bodText.concat(")");
        }
        else
        {
            bodText = "";
        }


        String proCityText;
        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getProvName()))
        {
            proCityText = obdVehicleModel.getProvName();
        }
        else
        {
            proCityText = "";
        }

        // The city is added straight after the province, with no separator.
        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getCityName()))
        {
            proCityText = proCityText.concat(obdVehicleModel.getCityName());
        }

        // Province and city are added only when at least one of them is present.
        if (!GeneralUtils.isNullOrZeroLenght(proCityText))
        {
            bodText = bodText.concat(proCityText);
        }

        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getBankNameZong()))
        {
            bodText = bodText.concat(obdVehicleModel.getBankNameZong());
        }

        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getBankNameFen()))
        {
            bodText = bodText.concat("-");
            bodText = bodText.concat(obdVehicleModel.getBankNameFen());
        }

        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getBankNameZhi()))
        {
            bodText = bodText.concat("-");
            bodText = bodText.concat(obdVehicleModel.getBankNameZhi());
        }

        brandOrBankText = bodText;

        holder.brandOrBankTextView.setText(brandOrBankText);


        //设备信息
        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getDevNo()))
        {
            // With a device number, the device block, alarm time and location area are shown.
            // Without one, all three are hidden and the code text is cleared.
            holder.deviceInforView.setVisibility(View.VISIBLE);
            holder.deviceCodeTextView.setText(obdVehicleModel.getDevNo());
            holder.deviceWarningTimeTextView.setVisibility(View.VISIBLE);
            holder.vehicleLocationView.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.deviceInforView.setVisibility(View.GONE);
            holder.deviceCodeTextView.setText("");
            holder.deviceWarningTimeTextView.setVisibility(View.GONE);
            holder.vehicleLocationView.setVisibility(View.GONE);
        }


        //设备最近预警
        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getLastAlarmType()))
        {
            // Codes are compared as strings. "4", "7", "9", "10", "11" and "12" each get their own
            // label; any other value, or none, shows the no-alarm label.
            if (obdVehicleModel.getLastAlarmType().equals("4"))                //拔出预警
            {
                holder.deviceWarningTypeTextView.setText("拔出预警");
            }
            else if (obdVehicleModel.getLastAlarmType().equals("7"))           //穿插预警
            {
                holder.deviceWarningTypeTextView.setText("穿插预警");
            }
            else if (obdVehicleModel.getLastAlarmType().equals("9"))           //离线预警
            {
                holder.deviceWarningTypeTextView.setText("离线预警");
            }
            else if (obdVehicleModel.getLastAlarmType().equals("10"))          //断电预警
            {
                holder.deviceWarningTypeTextView.setText("断电预警");
            }
            else if (obdVehicleModel.getLastAlarmType().equals("11"))          //拖吊预警
            {
                holder.deviceWarningTypeTextView.setText("拖吊预警");
            }
            else if (obdVehicleModel.getLastAlarmType().equals("12"))          //出围栏预警
            {
                holder.deviceWarningTypeTextView.setText("出围栏预警");
            }
            else                                                              //无预警信息
            {
                holder.deviceWarningTypeTextView.setText("无预警信息");
            }
        }
        else
        {
            holder.deviceWarningTypeTextView.setText("无预警信息");
        }


        //车架号
        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getVin()))
        {
            holder.vinNumberTextView.setText(obdVehicleModel.getVin());
        }
        else
        {
            holder.vinNumberTextView.setText("");
        }


        //设备最近预警时间
        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getLastAlarmTime()))
        {
            holder.deviceWarningTimeTextView.setText(obdVehicleModel.getLastAlarmTime());
        }
        else
        {
            holder.deviceWarningTimeTextView.setText("");
        }


        //车辆状态
        String templeText = "状态: ";

        String setText;
        // Starts from the status prefix. For example, pledge status A with status S gives "状态:
        // A/S". S alone gives "状态: /S", and neither gives the bare prefix.
        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getPledgeStatusName()))
        {
            setText = templeText.concat(obdVehicleModel.getPledgeStatusName());
        }
        else
        {
            setText = templeText;
        }

        String changeText;
        if (!GeneralUtils.isNullOrZeroLenght(obdVehicleModel.getStatusName()))
        {
            changeText = setText.concat("/");
            changeText = changeText.concat(obdVehicleModel.getStatusName());
        }
        else
        {
            changeText = setText;
        }

        holder.vehicleStatusTextView.setText(changeText);


        //当前位置按钮
        holder.currentLocationButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View v)
            {
                mListener.getObdVehicleCurrentLocationButtonClick(obdVehicleModel);
            }
        });


        //轨迹回放按钮
        holder.trackBackButton.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View v)
            {
                mListener.getObdVehicleTrackBackButtonClick(obdVehicleModel);
            }
        });


        return itemView;
    }




    //定义列表元素监听器接口
    public interface ObdVehicleOnItemListener
    {
        /**
         * Called with the row's model when its current-location button is tapped.
         */
        public void getObdVehicleCurrentLocationButtonClick(CJ_ObdVehicleModel vehicleModel);
        /**
         * Called with the row's model when its track-playback button is tapped.
         */
        public void getObdVehicleTrackBackButtonClick(CJ_ObdVehicleModel vehicleModel);
    }

}

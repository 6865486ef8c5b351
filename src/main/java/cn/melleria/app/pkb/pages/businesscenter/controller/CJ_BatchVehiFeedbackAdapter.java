/*
 * Shows a batch of daily-check vehicles as list rows, one row per model in the list handed to
 * setBatchVehiList. getCount reports the list size, or 0 before any list is set, and the list view
 * then calls getView for each position. getView inflates a new row every time, finds its views,
 * and fills them from the model at that position. The title joins the brand name with the
 * converted check result and a mark chosen from the server and local check status. Pledge and
 * vehicle status rows keep their Chinese label even when the value is missing.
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
 * 巡检
 */
public class CJ_BatchVehiFeedbackAdapter extends BaseAdapter
{

    private Context mContext;
    private int mLayoutRes;    //布局id
    /**
     * Held by reference, never copied; null means the list shows no rows.
     */
    private List<CJ_DailyCheckLibVehicleModel> batchVehiList;
    public CJ_BatchVehiFeedbackAdapter(Context context, int layoutRes){

        this.mContext=context;
        this.mLayoutRes = layoutRes;
       }

    /**
     * 添加数据源
     * @param batchVehiList
     */
    public void setBatchVehiList(List<CJ_DailyCheckLibVehicleModel> batchVehiList) {
        // Only stores the reference, so later changes to the caller's list show up the next time
        // rows are drawn.
        this.batchVehiList = batchVehiList;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list keeps getView from ever indexing a list that was never set.
        return batchVehiList!=null?batchVehiList.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Every position returns null here, so row data can be reached only through the list the
        // caller supplied.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids follow list order rather than any vehicle
        // identity.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // 每次都新建列表项视图
        view = LayoutInflater.from(mContext).inflate(mLayoutRes, viewGroup, false);
        // The holder is made fresh for each row and attached with setTag; getView itself never
        // reads a tag back.
        CJ_BatchVehiFeedbackAdapter.BatchVehiFeedbackViewHolder holder = new BatchVehiFeedbackViewHolder();
        holder.tittleTextView = (TextView) view.findViewById(R.id.textView_batchVehiFeedbackList_tittle);
        holder.colorTextView = (TextView) view.findViewById(R.id.textView_batchVehiFeedbackList_color);
        holder.vinTextView = (TextView) view.findViewById(R.id.textView_batchVehiFeedbackList_vin);
        holder.selTagImageView = (ImageView) view.findViewById(R.id.imageView_batchVehiFeedbackList_selTag);
        holder.pledgeStatusTextView = (TextView) view.findViewById(R.id.textView_batchVehiFeedbackList_pledgeStatus);
        holder.vehiStatusTextView = (TextView) view.findViewById(R.id.textView_batchVehiFeedbackList_vehiStatus);

        view.setTag(holder);
        // The position lies in 0 to getCount minus 1, so this get stays within the list bounds.
        CJ_DailyCheckLibVehicleModel batchVehi=batchVehiList.get(i);

        String tittleStr="";
        String carBrandStr="";
        String resultStr="";
        if(!GeneralUtils.isNullOrZeroLenght(batchVehi.getBrandName()))
        {
            carBrandStr=batchVehi.getBrandName();
        }

        // The server check status is tested first: "1" gives a check mark; otherwise a local
        // status of "1" gives an exclamation mark, and anything else gives a cross. For example,
        // check status "0" and local "1" with brand "X" give the title "X->(" plus the converted
        // result plus ")❗".
        if(!GeneralUtils.isNullOrZeroLenght(batchVehi.getCheckStatus()))
        {
            if(batchVehi.getCheckStatus().equals("1"))
                resultStr="->(".concat(VehicleStatusModel.resultConvertWithString(batchVehi.getResult())).concat(")").concat("\u2714\ufe0f");
            else {
                if (!GeneralUtils.isNullOrZeroLenght(batchVehi.getLocalCheckStatus())) {
                    if (batchVehi.getLocalCheckStatus().equals("1"))
                        resultStr = "->(".concat(VehicleStatusModel.resultConvertWithString(batchVehi.getResult())).concat(")").concat("❗");
                    else
                        resultStr = "->(".concat(VehicleStatusModel.resultConvertWithString(batchVehi.getResult())).concat(")").concat("❌");
                } else
                    resultStr = "->(".concat(VehicleStatusModel.resultConvertWithString(batchVehi.getResult())).concat(")").concat("❌");
            }
        }else{

            // With no server status, the same local rule picks between the exclamation mark and
            // the cross, so an empty local status also ends in a cross.
            if (!GeneralUtils.isNullOrZeroLenght(batchVehi.getLocalCheckStatus())) {
                if (batchVehi.getLocalCheckStatus().equals("1"))
                    resultStr = "->(".concat(VehicleStatusModel.resultConvertWithString(batchVehi.getResult())).concat(")").concat("❗");
                else
                    resultStr = "->(".concat(VehicleStatusModel.resultConvertWithString(batchVehi.getResult())).concat(")").concat("❌");
            } else
                resultStr = "->(".concat(VehicleStatusModel.resultConvertWithString(batchVehi.getResult())).concat(")").concat("❌");
        }

        // An empty brand leaves carBrandStr as "", so the title then starts directly with "->(".
        tittleStr=carBrandStr.concat(resultStr);
        holder.tittleTextView.setText(tittleStr);
        // Setting "" when the color is missing replaces any text the layout itself defines.
        if(!GeneralUtils.isNullOrZeroLenght(batchVehi.getColor()))
        {
            holder.colorTextView.setText(batchVehi.getColor());
        }else{
            holder.colorTextView.setText("");
        }
        if(!GeneralUtils.isNullOrZeroLenght(batchVehi.getVin()))
        {
            holder.vinTextView.setText(batchVehi.getVin());
        }else{
            holder.vinTextView.setText("");
        }
        // Only the tag value "2" shows the selected icon; any other value, empty, or null shows
        // the normal icon.
        if(!GeneralUtils.isNullOrZeroLenght(batchVehi.getIsSelVehiTag()))
        {
            if(batchVehi.getIsSelVehiTag().equals("2")){

                holder.selTagImageView.setImageResource(R.mipmap.btn_vehicle_sel);
            }else
            {
                holder.selTagImageView.setImageResource(R.mipmap.btn_vehicle_nal);
            }
        }else
        {
            holder.selTagImageView.setImageResource(R.mipmap.btn_vehicle_nal);
        }
        // The label prefix is always written, so a missing pledge name leaves just the label.
        if(!GeneralUtils.isNullOrZeroLenght(batchVehi.getPledgeStatusName()))
        {
            holder.pledgeStatusTextView.setText("质押状态:".concat(batchVehi.getPledgeStatusName()));
        }else
        {
            holder.pledgeStatusTextView.setText("质押状态:");
        }
        if(!GeneralUtils.isNullOrZeroLenght(batchVehi.getStatusName()))
        {
            holder.vehiStatusTextView.setText("车辆状态:".concat(batchVehi.getStatusName()));
        }else
        {
            holder.vehiStatusTextView.setText("车辆状态:");
        }

        return view;
    }

    /**
     * Holds the row's views looked up in getView; the adapter writes each one directly.
     */
    private class BatchVehiFeedbackViewHolder
    {
        private TextView tittleTextView;
        private TextView colorTextView;
        private TextView vinTextView;
        private TextView pledgeStatusTextView;
        private TextView vehiStatusTextView;
        private ImageView selTagImageView;
    }
}

/*
 * Shows a list of vehicle records as rows holding only each vehicle's VIN, inflating the row
 * layout once per row and reusing it through a holder kept in the view's tag. The list arrives
 * through setVehicleList, and getCount reports zero rows while it is still null.
 */
package cn.melleria.app.pkb.pages.areacenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_RollsRoyceVehicleAdapter extends BaseAdapter {

    private Context mContext;
    private List<CJ_RollsRoyceVehiModel> vehicleList;

    public CJ_RollsRoyceVehicleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    // 设置车辆集合
    public void setVehicleList(List<CJ_RollsRoyceVehiModel> vehicleList) {
        // Stores the list reference without calling notifyDataSetChanged, so a view already using
        // this adapter needs to be notified to show it.
        this.vehicleList = vehicleList;
    }

    @Override
    public int getCount() {
        return vehicleList != null ? vehicleList.size() : 0;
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

        AreaVehicleViewHolder holder;

        // A new row is inflated only when no recycled view is offered; otherwise its cached holder
        // is read back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_areavehicle, parent, false);
            holder = new AreaVehicleViewHolder();
            holder.vinNumTextView = (TextView) convertView.findViewById(R.id.textView_areaVehicle_vinNum);

            convertView.setTag(holder);
        } else {
            holder = (AreaVehicleViewHolder) convertView.getTag();
        }

        // 根据索引获取罗尔斯车辆数据模型
        CJ_RollsRoyceVehiModel model = vehicleList.get(position);
        // 校验与控件绑定车辆VIN码
        if (!GeneralUtils.isNullOrZeroLenght(model.getVin())){
            holder.vinNumTextView.setText(model.getVin());
        }else {
            holder.vinNumTextView.setText("");
        }
        return convertView;
    }

    private class AreaVehicleViewHolder {
        private TextView vinNumTextView;     // 车辆VIN码

    }

}

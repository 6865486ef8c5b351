/*
 * Fills the rows of the Bluetooth OBD vehicle-receiving task list from the CJ_ReceiveCarModel list
 * given to setBlueReceiveCarList. getCount returns the list size, or 0 before a list is set.
 * getView inflates a new row for each position and fills power, color, type, VIN, and device
 * number from the model. It then chooses the status text and tag image from the model's type and
 * isReceive values. A failure-reason line appears only when the model carries a remark, and the
 * power line is removed when there is no power value.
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
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/**
 * 蓝牙巡检模块
 * 收车任务详情适配器
 */
public class CJ_BlueObdReceiveCarAdapter extends BaseAdapter
{
    private Context mContext;  //上下文
    private int mLayoutRes;    // 布局id

    /**
     * 蓝牙OBD收车列表
     */
    private List<CJ_ReceiveCarModel>blueReceiveCarList;
    /**
     * The layout id must hold every view id that getView looks up, because each lookup result is
     * used without a null check.
     */
    public CJ_BlueObdReceiveCarAdapter(Context context,int layoutRes){

        this.mContext=context;
        this.mLayoutRes=layoutRes;
    }

    /**
     * 添加数据源
     * @param blueReceiveCarList
     */
    public void setBlueReceiveCarList(List<CJ_ReceiveCarModel> blueReceiveCarList) {
        // Only keeps the reference; no copy is made and no redraw is triggered here.
        this.blueReceiveCarList = blueReceiveCarList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView only runs once a list has been set.
        return blueReceiveCarList!=null?blueReceiveCarList.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position; row data is read only from blueReceiveCarList.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The id is the row position, not anything taken from the model.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // 每次都新建列表项视图
        view= LayoutInflater.from(mContext).inflate(mLayoutRes, viewGroup, false);
        // A new holder is made and tagged onto each newly inflated row.
        BlueObdReceriveCarDetailViewHolder holder=new BlueObdReceriveCarDetailViewHolder();
        holder.powerTextView=(TextView) view.findViewById(R.id.textView_blueObdReceiveCar_power);
        holder.colorTextView=(TextView) view.findViewById(R.id.textView_blueObdReceiveCar_color);
        holder.carTypeTextView=(TextView) view.findViewById(R.id.textView_blueObdReceiveCar_carType);
        holder.vinNumberTextView=(TextView) view.findViewById(R.id.textView_blueObdReceiveCar_vin);
        holder.devNoTextView=(TextView) view.findViewById(R.id.textView_blueObdReceiveCar_devNo);
        holder.statusTextView=(TextView) view.findViewById(R.id.textView_blueObdReceiveCar_status);
        holder.tagImageView=(ImageView) view.findViewById(R.id.imageView_blueObdReceiveCar_tag);
        holder.remarkTextView=(TextView)view.findViewById(R.id.textView_blueObdReceiveCar_remark);
        view.setTag(holder);

        // The position is within 0 to getCount minus 1, which is the list size.
        CJ_ReceiveCarModel carModel=blueReceiveCarList.get(i);
        // Unlike the other labelled fields, power is hidden with GONE when missing instead of
        // showing an empty label. Its prefix also has a space after the colon.
        if(!GeneralUtils.isNullOrZeroLenght(carModel.getPower()))
        {
            holder.powerTextView.setVisibility(View.VISIBLE);
            holder.powerTextView.setText("电量: ".concat(carModel.getPower()));
        }else
        {
            holder.powerTextView.setVisibility(View.GONE);
        }
        if(!GeneralUtils.isNullOrZeroLenght(carModel.getColor()))
        {
            holder.colorTextView.setText("颜色:".concat(carModel.getColor()));
        }else
        {
            holder.colorTextView.setText("颜色:");
        }
        if(!GeneralUtils.isNullOrZeroLenght(carModel.getVehicleType()))
        {
            holder.carTypeTextView.setText("车型:".concat(carModel.getVehicleType()));
        }else
        {
            holder.carTypeTextView.setText("车型:");
        }
        // The VIN line has no label, so a missing VIN shows as blank.
        if(!GeneralUtils.isNullOrZeroLenght(carModel.getVin()))
        {
            holder.vinNumberTextView.setText(carModel.getVin());
        }else
        {
            holder.vinNumberTextView.setText("");
        }
        if(!GeneralUtils.isNullOrZeroLenght(carModel.getDevNo()))
        {
            holder.devNoTextView.setText("设备编号:".concat(carModel.getDevNo()));
        }else
        {
            holder.devNoTextView.setText("设备编号:");
        }

        // Type decides first: "0" means receiving, with remark05; "2" means success, with
        // remark02. For "1", isReceive "2" means received but not submitted, with remark01; any
        // other value means failure, with remark03. For "-1", any other type, or an empty type,
        // isReceive "2" also gives remark01. Anything else means not received, with the tag image
        // hidden. For example, type "1" with isReceive "3" shows "收车失败".
        if(!GeneralUtils.isNullOrZeroLenght(carModel.getType()))
        {
            if(carModel.getType().equals("-1"))
            {
                if (!GeneralUtils.isNullOrZeroLenght(carModel.getIsReceive())) {

                    if (carModel.getIsReceive().equals("1")) {
                        holder.statusTextView.setText("未收车");
                        // Visibility is set on every branch, hidden or shown, so each status sets
                        // the tag image state itself.
                        holder.tagImageView.setVisibility(View.GONE);
                    } else if (carModel.getIsReceive().equals("2")) {
                        holder.statusTextView.setText("已收未提交");
                        holder.tagImageView.setVisibility(View.VISIBLE);
                        holder.tagImageView.setImageResource(R.mipmap.bg_check_remark01);
                    } else {
                        holder.statusTextView.setText("未收车");
                        holder.tagImageView.setVisibility(View.GONE);
                    }

                } else {
                    holder.statusTextView.setText("未收车");
                    holder.tagImageView.setVisibility(View.GONE);
                }
            }else if(carModel.getType().equals("0"))
            {
                // Type "0" ignores isReceive entirely.
                holder.statusTextView.setText("收车中");
                holder.tagImageView.setVisibility(View.VISIBLE);
                holder.tagImageView.setImageResource(R.mipmap.bg_check_remark05);
            }else if(carModel.getType().equals("1"))
            {
                // With type "1", only isReceive "2" avoids the failure display. Values "1", other
                // values, and empty all show failure with remark03.
                if (!GeneralUtils.isNullOrZeroLenght(carModel.getIsReceive())) {

                    if (carModel.getIsReceive().equals("1")) {
                        holder.statusTextView.setText("收车失败");
                        holder.tagImageView.setVisibility(View.VISIBLE);
                        holder.tagImageView.setImageResource(R.mipmap.bg_check_remark03);
                    } else if (carModel.getIsReceive().equals("2")) {
                        holder.statusTextView.setText("已收未提交");
                        holder.tagImageView.setVisibility(View.VISIBLE);
                        holder.tagImageView.setImageResource(R.mipmap.bg_check_remark01);
                    } else {
                        holder.statusTextView.setText("收车失败");
                        holder.tagImageView.setVisibility(View.VISIBLE);
                        holder.tagImageView.setImageResource(R.mipmap.bg_check_remark03);
                    }

                } else {
                    holder.statusTextView.setText("收车失败");
                    holder.tagImageView.setVisibility(View.VISIBLE);
                    holder.tagImageView.setImageResource(R.mipmap.bg_check_remark03);
                }

            }else if(carModel.getType().equals("2"))
            {
                // Type "2" ignores isReceive and always shows success.
                holder.statusTextView.setText("收车成功");
                holder.tagImageView.setVisibility(View.VISIBLE);
                holder.tagImageView.setImageResource(R.mipmap.bg_check_remark02);
            }else {
                // Type values not handled above follow the same isReceive rule as "-1".
                if (!GeneralUtils.isNullOrZeroLenght(carModel.getIsReceive())) {

                    if (carModel.getIsReceive().equals("1")) {
                        holder.statusTextView.setText("未收车");
                        holder.tagImageView.setVisibility(View.GONE);
                    } else if (carModel.getIsReceive().equals("2")) {
                        holder.statusTextView.setText("已收未提交");
                        holder.tagImageView.setVisibility(View.VISIBLE);
                        holder.tagImageView.setImageResource(R.mipmap.bg_check_remark01);
                    } else {
                        holder.statusTextView.setText("未收车");
                        holder.tagImageView.setVisibility(View.GONE);
                    }

                } else {
                    holder.statusTextView.setText("未收车");
                    holder.tagImageView.setVisibility(View.GONE);
                }
            }
        }else
        {

            // An empty or null type also falls back to the isReceive rule, so "2" still shows as
            // received but not submitted.
            if (!GeneralUtils.isNullOrZeroLenght(carModel.getIsReceive())) {

                if (carModel.getIsReceive().equals("1")) {
                    holder.statusTextView.setText("未收车");
                    holder.tagImageView.setVisibility(View.GONE);
                } else if (carModel.getIsReceive().equals("2")) {
                    holder.statusTextView.setText("已收未提交");
                    holder.tagImageView.setVisibility(View.VISIBLE);
                    holder.tagImageView.setImageResource(R.mipmap.bg_check_remark01);
                } else {
                    holder.statusTextView.setText("未收车");
                    holder.tagImageView.setVisibility(View.GONE);
                }

            } else {
                holder.statusTextView.setText("未收车");
                holder.tagImageView.setVisibility(View.GONE);
            }
        }


        // The remark line is shown with the failure-reason label only when a remark exists,
        // whatever the status above.
        if(!GeneralUtils.isNullOrZeroLenght(carModel.getRemark()))
        {
            holder.remarkTextView.setVisibility(View.VISIBLE);
            holder.remarkTextView.setText("失败原因:".concat(carModel.getRemark()));
        }else
        {
            holder.remarkTextView.setVisibility(View.GONE);
        }


        return view;
    }

    /**
     * 蓝牙OBD收车列表项视图
     */
    private class BlueObdReceriveCarDetailViewHolder
    {
        /**
         * These fields are set by findViewById in getView and then written directly there.
         */
        private TextView powerTextView;
        private TextView colorTextView;
        private TextView carTypeTextView;
        private TextView vinNumberTextView;
        private TextView devNoTextView;
        private TextView statusTextView;
        private TextView remarkTextView;
        private ImageView tagImageView;
    }
}

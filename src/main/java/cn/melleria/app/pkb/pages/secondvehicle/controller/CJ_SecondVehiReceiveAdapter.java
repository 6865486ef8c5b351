/*
 * Builds ListView rows for received second-hand vehicle models, each showing the vehicle model
 * text and a "车架号: " line with the VIN. The row layout is chosen through the constructor's
 * layoutRes, and it must contain the two TextView ids looked up in getView. getView inflates a row
 * once and keeps its views in a holder stored as the view's tag. It then hands the model at the
 * requested position to the holder, which writes both texts and substitutes placeholders for null
 * or empty values.
 */
package cn.melleria.app.pkb.pages.secondvehicle.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehicleModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/** 已接收二手车列表listView adapter
 */
public class CJ_SecondVehiReceiveAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Layout resource inflated for every new row; any layout passed here needs
     * textView_secondVehiReceilve_vehiModel and textView_secondVehiReceilve_vin.
     */
    private int mLayoutRes;
    /**
     * Null until set; getCount reports 0 in that case.
     */
    private List<CJ_SecondVehicleModel> secondVehicleModelList;

    public CJ_SecondVehiReceiveAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;

    }

    /*******************************************************************************************/
    /********************************** 全局变量设置 ********************************/
    /*******************************************************************************************/
    // ***********************************************************************
    // 数据源
    // ***********************************************************************
    public void setSecondVehicleModelList(List<CJ_SecondVehicleModel> secondVehicleModelList) {
        // Stores the reference only; the adapter does not notify the ListView itself.
        this.secondVehicleModelList = secondVehicleModelList;
    }

    // ***********************************************************************
    // getCount
    // ***********************************************************************
    @Override
    public int getCount() {
        return (this.secondVehicleModelList != null) ? this.secondVehicleModelList.size() : 0;
    }

    /*******************************************************************************************/
    /********************************** item view cache***************************/
    /*******************************************************************************************/
    // ***********************************************************************
    // secondVehiReceiveViewHolder内部类定义
    // ***********************************************************************
    private class SecondVehiReceiveViewHolder {
        /**
         * Both views are filled in getView right after inflation, before setSecondVehicleModel can
         * run on this holder.
         */
        private TextView vehiModelTextView;
        private TextView vinTextView;
        /**
         * Reassigned on every bind, so after recycling it refers to the row's current model.
         */
        private CJ_SecondVehicleModel secondVehicleModel;


        /**
         * Rewrites both TextViews on every call, because a recycled row would otherwise still show
         * the previous model's text. The model must not be null, since its getters are called
         * directly.
         */
        public void setSecondVehicleModel(CJ_SecondVehicleModel secondVehicleModel) {
            this.secondVehicleModel = secondVehicleModel;
            if (!GeneralUtils.isNullOrZeroLenght(secondVehicleModel.getVehicleModel())) {
                this.vehiModelTextView.setText(secondVehicleModel.getVehicleModel());
            } else {
                // A null or "" model name shows "车型".
                this.vehiModelTextView.setText("车型");
            }
            if (!GeneralUtils.isNullOrZeroLenght(secondVehicleModel.getVin())) {
                // A VIN of "ABC123" reads "车架号: ABC123"; without a VIN only the label with its
                // trailing space remains.
                this.vinTextView.setText("车架号: " + secondVehicleModel.getVin());
            } else {
                this.vinTextView.setText("车架号: ");
            }

        }
    }

    /*********************************************************************************************/
    /********************************** 重写baseAdadpter方法 ***********************/
    /*******************************************************************************************/
    // ***********************************************************************
    // getItem
    // ***********************************************************************
    @Override
    public Object getItem(int i) {
        // Returns null for every position, so row data must be read from the caller's own list.
        return null;
    }

    /*******************************************************************************************/
    /********************************** 根据position取相应的ID号 ***********************/
    /*******************************************************************************************/
    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    // ***********************************************************************
    // getView
    // ***********************************************************************
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SecondVehiReceiveViewHolder secondVehiReceiveViewHolder = null;

        if (view != null) {
            // For a reused row the holder comes from the tag rather than from new view lookups.
            secondVehiReceiveViewHolder = (SecondVehiReceiveViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(this.mContext).inflate(this.mLayoutRes, viewGroup, false);
            secondVehiReceiveViewHolder = new SecondVehiReceiveViewHolder();
            secondVehiReceiveViewHolder.vehiModelTextView = (TextView) view.findViewById(R.id.textView_secondVehiReceilve_vehiModel);
            secondVehiReceiveViewHolder.vinTextView = (TextView) view.findViewById(R.id.textView_secondVehiReceilve_vin);
            // Tagging the row ties this holder to it for all later recycling.
            view.setTag(secondVehiReceiveViewHolder);
        }
        // i lies within 0 to getCount() - 1, so the list is non-null here.
        CJ_SecondVehicleModel secondVehicleModel = this.secondVehicleModelList.get(i);
        secondVehiReceiveViewHolder.setSecondVehicleModel(secondVehicleModel);

        return view;
    }
}

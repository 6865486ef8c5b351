/*
 * Supplies a ListView with one text row per brand model, reading only each model's name. A caller
 * hands over the list through setSecondVehiBrandModelList, and getCount and getView then read it
 * by position. getView inflates item_textlist once per row view and keeps its TextView in a holder
 * stored as the view's tag, so recycled rows reuse it. A missing or empty name is shown as the
 * fixed label "品牌".
 */
package cn.melleria.app.pkb.pages.secondvehicle.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.secondvehicle.model.CJ_SecondVehiBrandModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/** 二手车品牌列表
 */
public class CJ_SecondVehiBrandAdapter extends BaseAdapter {
    /**
     * Used only to get a LayoutInflater when a row view has to be created.
     */
    private Context mContext;
    /**
     * Kept by reference and null until the setter runs; getCount treats null as an empty list.
     */
    private List<CJ_SecondVehiBrandModel> secondVehiBrandModelList;

    public CJ_SecondVehiBrandAdapter(Context context) {
        this.mContext = context;

    }

    /*******************************************************************************************/
    /********************************** 全局变量设置 ********************************/
    /*******************************************************************************************/
    // ***********************************************************************
    // 设置数据源
    // ***********************************************************************
    public void setSecondVehiBrandModelList(List<CJ_SecondVehiBrandModel> secondVehiBrandModelList) {
        // Only swaps the reference; notifyDataSetChanged is not called here, so the list shows the
        // new data only once that is triggered elsewhere.
        this.secondVehiBrandModelList = secondVehiBrandModelList;
    }

    // ***********************************************************************
    // 获取数量
    // ***********************************************************************
    @Override
    public int getCount() {
        // A null list yields 0, so the ListView requests no rows before data arrives.
        return (this.secondVehiBrandModelList != null) ? this.secondVehiBrandModelList.size() : 0;
    }

    /*******************************************************************************************/
    /********************************** item view cache***************************/
    /*******************************************************************************************/
    // ***********************************************************************
    // secondVehiBrandViewHolder内部类定义
    // ***********************************************************************
    private class SecondVehiBrandViewHolder {

        /**
         * Looked up once per inflated row and then reused on every rebind.
         */
        private TextView brandNameTextView;
    }

    /*********************************************************************************************/
    /********************************** 重写baseAdadpter方法 ***********************/
    /*******************************************************************************************/
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SecondVehiBrandViewHolder secondVehiBrandViewHolder = null;

        if (view != null) {
            // A recycled view already carries the holder that was set as its tag below.
            secondVehiBrandViewHolder = (SecondVehiBrandViewHolder) view.getTag();
        } else {
            // Passing the parent with attachToRoot false lets the row take the parent's layout
            // params while the ListView attaches it itself.
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_textlist, viewGroup, false);
            secondVehiBrandViewHolder = new SecondVehiBrandViewHolder();
            secondVehiBrandViewHolder.brandNameTextView = (TextView) view.findViewById(R.id.textView_textList_lableName);
            view.setTag(secondVehiBrandViewHolder);
        }
        CJ_SecondVehiBrandModel secondVehiBrandModel = this.secondVehiBrandModelList.get(i);
        // Null or "" falls back to the label, e.g. a name of "" shows "品牌" rather than a blank
        // row.
        if(!GeneralUtils.isNullOrZeroLenght(secondVehiBrandModel.getName())) {
            secondVehiBrandViewHolder.brandNameTextView.setText(secondVehiBrandModel.getName());
        }else {
            secondVehiBrandViewHolder.brandNameTextView.setText("品牌");
        }
        return view;
    }

    @Override
    public Object getItem(int i) {
        // Always null, so code handling a row click must index its own list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is the position itself, e.g. row 3 has id 3.
        return i;
    }
}

/*
 * Lists patrol warehouses as label-and-detail text rows, reusing recycled rows through a holder in
 * the view tag. The label is the warehouse type name plus a suffix chosen by check type, and the
 * detail is the address.
 */
package cn.melleria.app.pkb.pages.riskcenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolWarehModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_PatrolWarehAdapter extends BaseAdapter {

    /**
     * Null until setWarehList is called; getCount then reports 0 rows.
     */
    private List<CJ_PatrolWarehModel> warehList;
    private Context mContext;

    public CJ_PatrolWarehAdapter(Context context){
        this.mContext = context;
    }

    public void setWarehList(List<CJ_PatrolWarehModel> warehList) {
        this.warehList = warehList;
    }

    @Override
    public int getCount() {
        return warehList != null ? warehList.size() : 0;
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
        PatrolWarehViewHolder patrolWarehViewHolder;
        if(convertView == null){
            // Inflated only when no recycled row is offered; otherwise the cached holder is taken
            // from the tag.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_textdetaillist,parent,false);
            patrolWarehViewHolder = new PatrolWarehViewHolder();
            patrolWarehViewHolder.labelNameTextView = (TextView) convertView.findViewById(R.id.textView_textDetailList_lableName);
            patrolWarehViewHolder.detailNameTextView = (TextView)convertView.findViewById(R.id.textView_textDetailList_lableDetailName);
            convertView.setTag(patrolWarehViewHolder);
        }
        else {
            patrolWarehViewHolder = (PatrolWarehViewHolder) convertView.getTag();
        }
        CJ_PatrolWarehModel patrolWarehM = warehList.get(position);//转化仓库模型
        // Starts empty so that a missing type name still gives a label the suffix can attach to.
        // Check type "0" appends "-(PDA)", "1" appends "-(OCR)", and any other value or none adds
        // nothing; for example, an empty type name with check type "1" gives "-(OCR)".
        String labelNameStr = "";
        if(!GeneralUtils.isNullOrZeroLenght(patrolWarehM.getTypeName())) {
            labelNameStr = patrolWarehM.getTypeName();
        }
        if(!GeneralUtils.isNullOrZeroLenght(patrolWarehM.getCheckType())) {
            if(patrolWarehM.getCheckType().equals("0")){
                labelNameStr = labelNameStr.concat("-(PDA)");
            }
            else if (patrolWarehM.getCheckType().equals("1")) {
                labelNameStr = labelNameStr.concat("-(OCR)");
            }
        }
        patrolWarehViewHolder.labelNameTextView.setText(labelNameStr);
        // The address is rewritten on every bind, blank when missing, so a recycled row drops the
        // previous warehouse's address.
        if(!GeneralUtils.isNullOrZeroLenght(patrolWarehM.getAddr())) {
            patrolWarehViewHolder.detailNameTextView.setText(patrolWarehM.getAddr());
        }
        else {
            patrolWarehViewHolder.detailNameTextView.setText("");
        }
        return convertView;
    }

    private class PatrolWarehViewHolder{
        //仓库地址名称
        private TextView detailNameTextView;
        //仓库类型名称
        private TextView labelNameTextView;
    }
}

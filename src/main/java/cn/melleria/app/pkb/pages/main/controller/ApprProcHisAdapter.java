/*
 * Supplies list rows that show, for each ApprProcHisModel, the approver name plus a labelled
 * approval status, time and remark. The constructor fixes the row layout, setApprProcHisModelList
 * hands over the data, and getCount returns 0 until it does. getView recycles rows through a
 * holder kept in each view's tag, so the four TextViews are looked up only when a row is first
 * inflated.
 */
package cn.melleria.app.pkb.pages.main.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.main.model.ApprProcHisModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class ApprProcHisAdapter extends BaseAdapter {

    private Context mContext;
    private List<ApprProcHisModel> apprProcHisModelList;

    /**
     * Layout resource for each row; it must define the four textView_apprProcHis ids that getView
     * reads.
     */
    private int mLayOutRes;

    public  ApprProcHisAdapter(Context context,int layOutRes){
        mContext = context;
        mLayOutRes = layOutRes;
    }
    /**
     * Kept by reference; call notifyDataSetChanged afterwards so a shown list picks it up.
     */
    public void setApprProcHisModelList(List<ApprProcHisModel> apprProcHisModelList) {
        this.apprProcHisModelList = apprProcHisModelList;
    }

    @Override
    public int getCount() {
        if(this.apprProcHisModelList == null){
            return 0;
        }
        return this.apprProcHisModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position rather than the item, so they shift when the list changes.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ApprProcHisViewHolder apprProcHisViewHolder = null;
        // Inflates a row and tags it with a holder only when no view is given; a recycled
        // convertView carries the holder set here in its tag.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(mLayOutRes,parent,false);
            apprProcHisViewHolder = new ApprProcHisViewHolder();
            apprProcHisViewHolder.approverNameTextView = convertView.findViewById(R.id.textView_apprProcHis_approverName);
            apprProcHisViewHolder.approverStatusTextView = convertView.findViewById(R.id.textView_apprProcHis_approverStatus);
            apprProcHisViewHolder.approverTimeTextView = (TextView) convertView.findViewById(R.id.textView_apprProcHis_approverTime);
            apprProcHisViewHolder.approverRemarkTextView = (TextView) convertView.findViewById(R.id.textView_apprProcHis_remark);
            convertView.setTag(apprProcHisViewHolder);
        }else{
            apprProcHisViewHolder = (ApprProcHisViewHolder) convertView.getTag();
        }
        // 得到每个item的数据
        ApprProcHisModel apprProcHisModel = apprProcHisModelList.get(position);
        //实现适配
        if (!GeneralUtils.isNullOrZeroLenght(apprProcHisModel.getApproverName())){
            // Each field is set on both branches because a recycled row still shows the previous
            // position's text; an empty or null name blanks the field.
            apprProcHisViewHolder.approverNameTextView.setText(apprProcHisModel.getApproverName());
        }
        else{
            apprProcHisViewHolder.approverNameTextView.setText("");
        }
        if (!GeneralUtils.isNullOrZeroLenght(apprProcHisModel.getApproverStatusName())){
            // Status, time and remark keep their labels when the value is missing, so the row
            // shows the label with nothing after it.
            apprProcHisViewHolder.approverStatusTextView.setText("审批意见:" + apprProcHisModel.getApproverStatusName());

        }
        else{
            apprProcHisViewHolder.approverStatusTextView.setText("审批意见:");
        }
        if (!GeneralUtils.isNullOrZeroLenght(apprProcHisModel.getApproveTime())){
            apprProcHisViewHolder.approverTimeTextView.setText("审批时间:" + apprProcHisModel.getApproveTime());

        }
        else{
            apprProcHisViewHolder.approverTimeTextView.setText("审批时间:");
        }
        if (!GeneralUtils.isNullOrZeroLenght(apprProcHisModel.getApprRemark())){
            apprProcHisViewHolder.approverRemarkTextView.setText("备注:" + apprProcHisModel.getApprRemark());

        }
        else{
            apprProcHisViewHolder.approverRemarkTextView.setText("备注:");
        }
        return convertView;
    }

    private class ApprProcHisViewHolder{
        private TextView approverNameTextView;
        private TextView approverStatusTextView;
        private TextView approverTimeTextView;
        private TextView approverRemarkTextView;
    }
}

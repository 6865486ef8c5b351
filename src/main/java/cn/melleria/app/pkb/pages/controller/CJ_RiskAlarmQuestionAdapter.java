/*
 * Lists selectable options for a risk alarm question as rows with a selection icon and a title.
 * questionTag, fixed at construction, sets the model type each element of the untyped list is cast
 * to: 1 resource, 2 type, 3 name and 4 supervised shop. Each model's tag picks the unselected or
 * selected icon. Its name fills the title, with a placeholder when the name is empty. The caller
 * provides the layout, which must contain both views.
 */
package cn.melleria.app.pkb.pages.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.model.CJ_RiskAlarmQuestionNameModel;
import cn.melleria.app.pkb.pages.model.CJ_RiskAlarmQuestionResourceModel;
import cn.melleria.app.pkb.pages.model.CJ_RiskAlarmQuestionShopModel;
import cn.melleria.app.pkb.pages.model.CJ_RiskAlarmQuestionTypeModel;
import cn.melleria.app.pkb.pages.utility.util.GeneralUtils;

import java.util.List;

/**
 * 风险预警问题适配器
 */
public class CJ_RiskAlarmQuestionAdapter extends BaseAdapter {

    //上下文
    private Context mContext;
    //风险预警问题列表
    private List<Object> riskAlarmQuestionList;
    //布局id
    private int mLayoutRes;
    //问题标示
    private int questionTag;

    /**
     * mLayoutRes must contain imageview_selectRiskAlarmQuestionIcon and
     * textview_riskAlarmQuestionTitle, or the holder fields end up null.
     */
    public CJ_RiskAlarmQuestionAdapter(Context mContext,int mLayoutRes,int questionTag){
        this.mContext = mContext;
        this.mLayoutRes = mLayoutRes;
        this.questionTag = questionTag;
    }

    /**
     *  设置适配器关联风险预警问题数组
     * @param riskAlarmQuestionList
     */
    public void setRiskAlarmQuestionList(List<Object> riskAlarmQuestionList){
        // Elements must match the type that questionTag implies, or the cast in getView throws
        // ClassCastException.
        this.riskAlarmQuestionList = riskAlarmQuestionList;
    }

    @Override
    public int getCount() {
        return riskAlarmQuestionList != null ? riskAlarmQuestionList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        RiskAlarmQuestionViewHolder riskAlarmQuestionHolder = null;
        // New rows are inflated and their two views cached in the tag. Recycled rows reuse the
        // cached holder.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes,viewGroup,false);
            riskAlarmQuestionHolder = new RiskAlarmQuestionViewHolder();
            riskAlarmQuestionHolder.selectQuestionImageView = (ImageView) convertView.findViewById(R.id.imageview_selectRiskAlarmQuestionIcon);
            riskAlarmQuestionHolder.questionTitleTextView = (TextView)convertView.findViewById(R.id.textview_riskAlarmQuestionTitle);
            convertView.setTag(riskAlarmQuestionHolder);
        }else{
            riskAlarmQuestionHolder = (RiskAlarmQuestionViewHolder) convertView.getTag();
        }

        // The four branches share one pattern: tag 1 shows btn_select_nal, tag 2 shows
        // btn_select_sel, and a null or empty name falls back to a fixed label.
        if(questionTag == 1){
            CJ_RiskAlarmQuestionResourceModel cjRiskAlarmQuestionResourceModel = (CJ_RiskAlarmQuestionResourceModel) riskAlarmQuestionList.get(position);
            //问题选择标示 1：未选择 2：已选择
            if(cjRiskAlarmQuestionResourceModel.getQuesitionResourceTag() == 1){
                riskAlarmQuestionHolder.selectQuestionImageView.setImageResource(R.drawable.btn_select_nal);
            }else if(cjRiskAlarmQuestionResourceModel.getQuesitionResourceTag() == 2){
                riskAlarmQuestionHolder.selectQuestionImageView.setImageResource(R.drawable.btn_select_sel);
            }
            // Null or zero length shows the label 问题来源 in place of a blank row.
            if(GeneralUtils.isNullOrZeroLenght(cjRiskAlarmQuestionResourceModel.getQuesitionResourceName())){
                riskAlarmQuestionHolder.questionTitleTextView.setText("问题来源");
            }else{
                riskAlarmQuestionHolder.questionTitleTextView.setText(cjRiskAlarmQuestionResourceModel.getQuesitionResourceName());
            }
        }else if(questionTag == 2){
            CJ_RiskAlarmQuestionTypeModel cjRiskAlarmQuestionTypeModel = (CJ_RiskAlarmQuestionTypeModel) riskAlarmQuestionList.get(position);
            //问题选择标示 1：未选择 2：已选择
            if(cjRiskAlarmQuestionTypeModel.getQuesitionTypeTag() == 1){
                riskAlarmQuestionHolder.selectQuestionImageView.setImageResource(R.drawable.btn_select_nal);
            }else if(cjRiskAlarmQuestionTypeModel.getQuesitionTypeTag() == 2){
                riskAlarmQuestionHolder.selectQuestionImageView.setImageResource(R.drawable.btn_select_sel);
            }
            // An empty type name falls back to 问题类型.
            if(GeneralUtils.isNullOrZeroLenght(cjRiskAlarmQuestionTypeModel.getQuesitionTypeName())){
                riskAlarmQuestionHolder.questionTitleTextView.setText("问题类型");
            }else{
                riskAlarmQuestionHolder.questionTitleTextView.setText(cjRiskAlarmQuestionTypeModel.getQuesitionTypeName());
            }
        }else if(questionTag == 3){
            CJ_RiskAlarmQuestionNameModel cjRiskAlarmQuestionNameModel = (CJ_RiskAlarmQuestionNameModel)riskAlarmQuestionList.get(position);
            if(cjRiskAlarmQuestionNameModel.getQuesitionNameTag() == 1){
                riskAlarmQuestionHolder.selectQuestionImageView.setImageResource(R.drawable.btn_select_nal);
            }else if(cjRiskAlarmQuestionNameModel.getQuesitionNameTag() == 2){
                riskAlarmQuestionHolder.selectQuestionImageView.setImageResource(R.drawable.btn_select_sel);
            }
            // An empty question name falls back to 问题名称.
            if(GeneralUtils.isNullOrZeroLenght(cjRiskAlarmQuestionNameModel.getQuesitionName())){
                riskAlarmQuestionHolder.questionTitleTextView.setText("问题名称");
            }else{
                riskAlarmQuestionHolder.questionTitleTextView.setText(cjRiskAlarmQuestionNameModel.getQuesitionName());
            }
        }else if(questionTag == 4){
            // Tag 4 reads the supervised shop name rather than a question field. An empty name
            // falls back to 监管店名称.
            CJ_RiskAlarmQuestionShopModel cjRiskAlarmQuestionShopModel = (CJ_RiskAlarmQuestionShopModel) riskAlarmQuestionList.get(position);
            if(cjRiskAlarmQuestionShopModel.getQuesitionShopTag() == 1){
                riskAlarmQuestionHolder.selectQuestionImageView.setImageResource(R.drawable.btn_select_nal);
            }else if(cjRiskAlarmQuestionShopModel.getQuesitionShopTag() == 2){
                riskAlarmQuestionHolder.selectQuestionImageView.setImageResource(R.drawable.btn_select_sel);
            }
            if(GeneralUtils.isNullOrZeroLenght(cjRiskAlarmQuestionShopModel.getSuperviseShopName())){
                riskAlarmQuestionHolder.questionTitleTextView.setText("监管店名称");
            }else{
                riskAlarmQuestionHolder.questionTitleTextView.setText(cjRiskAlarmQuestionShopModel.getSuperviseShopName());
            }
        }
        return convertView;
    }

    /**
     * Holds both row views so rebinding avoids repeated findViewById calls.
     */
    private class RiskAlarmQuestionViewHolder{
        ImageView selectQuestionImageView;
        TextView questionTitleTextView;
    }
}

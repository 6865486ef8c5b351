/*
 * Binds risk-alarm question options of one of four kinds to list rows, each row showing a
 * selection icon and a title. The kind is fixed by questionTag in the constructor and the data
 * arrives through setRiskAlarmQuestionList. getView casts each element to that kind's model, picks
 * the icon from the model's tag and shows its name or a fixed fallback label. Rows are recycled
 * through a holder kept in the view's tag.
 */
package cn.melleria.app.pkb.pages.riskcenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_RiskAlarmQuestionNameModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_RiskAlarmQuestionResourceModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_RiskAlarmQuestionShopModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_RiskAlarmQuestionTypeModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_RiskAlarmQuestionAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Fixed for the adapter's lifetime: 1 resource, 2 type, 3 name, 4 shop models; every list
     * element must be of the matching class or the cast in getView throws ClassCastException.
     */
    private int questionTag;
    private int mLayoutRes;
    private List<Object> riskAlarmQuestionList;

    public CJ_RiskAlarmQuestionAdapter(Context context, int layoutRes, int questionTag) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
        this.questionTag = questionTag;
    }

    /**
     * Only stores the reference and does not call notifyDataSetChanged, so rows refresh when the
     * caller asks for it.
     */
    public void setRiskAlarmQuestionList(List<Object> list) {
        this.riskAlarmQuestionList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows rather than an exception, so the adapter can be attached
        // before data arrives.
        return  riskAlarmQuestionList != null ? riskAlarmQuestionList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; row data is reachable only through the list passed to
        // setRiskAlarmQuestionList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RiskAlarmQuestionViewHolder holder;

        if (convertView == null) {
            //新建布局文件
            convertView =  LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            holder = new RiskAlarmQuestionViewHolder();

            holder.selectQuestionImageView = (ImageView) convertView.findViewById(R.id.imageview_selectRiskAlarmQuestionIcon);
            holder.questionTitleTextView = (TextView) convertView.findViewById(R.id.textview_riskAlarmQuestionTitle);

            // Storing the holder in the tag lets a recycled view skip both findViewById lookups.
            convertView.setTag(holder);
        } else {
            //从缓存获取布局文件
            holder = (RiskAlarmQuestionViewHolder) convertView.getTag();
        }

        if (questionTag == 1){
            CJ_RiskAlarmQuestionResourceModel questionResourceModel = (CJ_RiskAlarmQuestionResourceModel) riskAlarmQuestionList.get(position);
            // Tag 1 and tag 2 choose between the two selection images; any other value leaves the
            // image untouched, so a recycled row keeps the image it last showed.
            if (questionResourceModel.getQuesitionResourceTag() == 1 ){
                holder.selectQuestionImageView.setImageResource(R.mipmap.btn_select_nal);
            }else if (questionResourceModel.getQuesitionResourceTag() == 2){
                holder.selectQuestionImageView.setImageResource(R.mipmap.btn_select_sel);
            }
            // When the name is reported null or empty, a fixed Chinese label for the category is
            // shown instead, so the title is not left blank.
            if (GeneralUtils.isNullOrZeroLenght(questionResourceModel.getQuesitionResourceName())){
                holder.questionTitleTextView.setText("问题来源");
            }else{
                holder.questionTitleTextView.setText(questionResourceModel.getQuesitionResourceName());
            }

        }else if (questionTag == 2){
            CJ_RiskAlarmQuestionTypeModel questionTypeModel = (CJ_RiskAlarmQuestionTypeModel) riskAlarmQuestionList.get(position);
            if (questionTypeModel.getQuesitionTypeTag() == 1){
                holder.selectQuestionImageView.setImageResource(R.mipmap.btn_select_nal);
            }else if(questionTypeModel.getQuesitionTypeTag() == 2){
                holder.selectQuestionImageView.setImageResource(R.mipmap.btn_select_sel);
            }
            if (GeneralUtils.isNullOrZeroLenght(questionTypeModel.getQuesitionTypeName())){
                holder.questionTitleTextView.setText("问题类型");
            }else{
                holder.questionTitleTextView.setText(questionTypeModel.getQuesitionTypeName());
            }
        }else if (questionTag == 3){
            CJ_RiskAlarmQuestionNameModel questionNameModel = (CJ_RiskAlarmQuestionNameModel) riskAlarmQuestionList.get(position);
            if (questionNameModel.getQuesitionNameTag() == 1){
                holder.selectQuestionImageView.setImageResource(R.mipmap.btn_select_nal);
            }else if (questionNameModel.getQuesitionNameTag() == 2){
                holder.selectQuestionImageView.setImageResource(R.mipmap.btn_select_sel);
            }
            if (GeneralUtils.isNullOrZeroLenght(questionNameModel.getQuesitionName())){
                holder.questionTitleTextView.setText("问题名称");
            }else{
                holder.questionTitleTextView.setText(questionNameModel.getQuesitionName());
            }
        }else if (questionTag == 4){
            CJ_RiskAlarmQuestionShopModel questionShopModel = (CJ_RiskAlarmQuestionShopModel) riskAlarmQuestionList.get(position);
            if (questionShopModel.getQuesitionShopTag() == 1){
                holder.selectQuestionImageView.setImageResource(R.mipmap.btn_select_nal);
            }else if (questionShopModel.getQuesitionShopTag() == 2){
                holder.selectQuestionImageView.setImageResource(R.mipmap.btn_select_sel);
            }
            if (GeneralUtils.isNullOrZeroLenght(questionShopModel.getSuperviseShopName())){
                holder.questionTitleTextView.setText("监管店名称");
            }else{
                holder.questionTitleTextView.setText(questionShopModel.getSuperviseShopName());
            }
        }
        // For a questionTag outside 1 to 4 no branch runs and the row keeps what the layout or its
        // previous use left in it.
        return convertView;
    }

    /**
     * Non-static inner class caching the two child views, found once per inflated row.
     */
    private class RiskAlarmQuestionViewHolder {
        ImageView selectQuestionImageView;
        TextView questionTitleTextView;
    }
}

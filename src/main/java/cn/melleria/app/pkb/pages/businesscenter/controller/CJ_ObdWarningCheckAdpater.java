/*
 * Shows check records as read-only rows: whether evidence exists, the reason when it does not,
 * whether the vehicle is inside the fence, the result and a remark. getView inflates a fresh row
 * on each call, reads the model at position i, and fills or hides each view. There is no click
 * handling. Call setObdWarningCheckList before rows are drawn; until then getCount reports zero.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdWarningCheckModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_ObdWarningCheckAdpater extends BaseAdapter
{
    private Context mContext;
    private int mLayoutRes;
    /**
     * Held by reference as passed in; null until set.
     */
    private List<CJ_ObdWarningCheckModel> obdWarningCheckList;

    //构造函数
    public CJ_ObdWarningCheckAdpater(Context context, int layoutRes)
    {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
    }


    //设置列表
    public void setObdWarningCheckList(List<CJ_ObdWarningCheckModel> obdWarningCheckList)
    {
        this.obdWarningCheckList = obdWarningCheckList;
    }


    @Override
    public int getCount()
    {
        return obdWarningCheckList != null ? obdWarningCheckList.size() : 0;
    }


    @Override
    public Object getItem(int i)
    {
        return null;
    }


    @Override
    public long getItemId(int i)
    {
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        //布局视图
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutRes, viewGroup, false);

        //创建ViewHolder
        ObdWarningCheckViewHolder holder = new ObdWarningCheckViewHolder();
        holder.accordingTextview = itemView.findViewById(R.id.textView_obdWarningCheck_according);
        holder.questionTextview = itemView.findViewById(R.id.textView_obdWarningCheck_question);
        holder.scopeTextview = itemView.findViewById(R.id.textView_obdWarningCheck_scope);
        holder.resultTextview = itemView.findViewById(R.id.textView_obdWarningCheck_result);
        holder.remarkTextview = itemView.findViewById(R.id.textView_obdWarningCheck_remark);
        itemView.setTag(holder);


        //数据模型
        CJ_ObdWarningCheckModel obdWarningCheckModel = obdWarningCheckList.get(i);


        //显示数据
        //有无依据
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningCheckModel.getIsAccording()))
        {
            if (obdWarningCheckModel.getIsAccording().equals("1"))
            {
                holder.accordingTextview.setText("有无依据: 有");
            }
            else
            {
                holder.accordingTextview.setText("有无依据: 无");
            }
        }
        else
        {
            holder.accordingTextview.setText("有无依据: 无");
        }


        //无依据原因
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningCheckModel.getNoAccordReason()))
        {
            holder.questionTextview.setVisibility(View.VISIBLE);
            if (obdWarningCheckModel.getNoAccordReason().equals("1"))
            {
                holder.questionTextview.setText("经销商问题");
            }
            else
            {
                holder.questionTextview.setText("监管员问题");
            }
        }
        else
        {
            holder.questionTextview.setVisibility(View.GONE);
        }


        //是否在围栏内
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningCheckModel.getIsScope()))
        {
            if (obdWarningCheckModel.getIsScope().equals("1"))
            {
                holder.scopeTextview.setText("是否在围栏内: 是");
            }
            else
            {
                holder.scopeTextview.setText("是否在围栏内: 否");
            }
        }
        else
        {
            holder.scopeTextview.setText("是否在围栏内: 否");
        }


        //核实结果
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningCheckModel.getCheckResult()))
        {
            holder.resultTextview.setVisibility(View.VISIBLE);
            holder.resultTextview.setText(obdWarningCheckModel.getCheckResult());
        }
        else
        {
            holder.resultTextview.setVisibility(View.GONE);
        }


        //说明
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningCheckModel.getRemark()))
        {
            holder.remarkTextview.setVisibility(View.VISIBLE);
            holder.remarkTextview.setText(obdWarningCheckModel.getRemark());
        }
        else
        {
            holder.remarkTextview.setVisibility(View.GONE);
        }

        return itemView;
    }


    //定义ViewHolder
    private class ObdWarningCheckViewHolder
    {
        /**
         * Filled in getView from the row just inflated and read right there; the tag set on the
         * row is not read back in this adapter.
         */
        private TextView accordingTextview;
        private TextView questionTextview;
        private TextView scopeTextview;
        private TextView resultTextview;
        private TextView remarkTextview;
    }



}

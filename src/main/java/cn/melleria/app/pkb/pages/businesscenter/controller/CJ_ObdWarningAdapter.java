/*
 * Turns alarm records into rows showing the VIN, shop name, a combined brand/region/bank line,
 * device code, a joined check-and-release status, alarm time and alarm-type label, and reports row
 * taps by position. The caller sets the list and the listener before rows are drawn or tapped.
 * getView reuses a recycled row when one is passed in and reads its holder from the view tag;
 * otherwise it inflates and tags a new row. Because rows are reused, every text view is set in
 * both branches of each check, so text from an earlier record never stays on screen.
 * viewCheckStatus turns the check-status code into the label used in the status line.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdWarningModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_ObdWarningAdapter extends BaseAdapter
{
    private Context mContext;
    private int mLayoutRes;
    /**
     * Held by reference and indexed by position in getView, so the positions sent to the listener
     * refer to this same list.
     */
    private List<CJ_ObdWarningModel> obdWarningList;
    /**
     * Receives only the tapped position; set it before any tap, because the handler calls it
     * directly.
     */
    private ObdWarningOnItemListener mListener;

    //ViewHolder
    private class ObdWarningViewHolder
    {
        private TextView vinNumberTextView;
        private TextView ptlShopNameTextView;
        private TextView brandOrBankTextView;
        private TextView deviceCodeTextView;
        /**
         * Shows the check status and the release status joined by a slash.
         */
        private TextView deviceWarningStatusTextView;
        private TextView warningTimeTextView;
        private TextView warningTypeTextView;
    }


    //构造函数
    public CJ_ObdWarningAdapter(Context context, int layoutRes)
    {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
    }


    //设置列表数据
    public void setObdWarningList(List<CJ_ObdWarningModel> obdWarningList)
    {
        this.obdWarningList = obdWarningList;
    }


    //设置列表监听器
    public void setmListener(ObdWarningOnItemListener mListener)
    {
        this.mListener = mListener;
    }


    @Override
    public int getCount()
    {
        // A null list counts as empty.
        return obdWarningList != null ? obdWarningList.size() : 0;
    }


    @Override
    public Object getItem(int i)
    {
        // Always null; the listener gets positions and looks records up itself.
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
        View itemView;

        //初始化视图
        if(view == null)
        {
            itemView = LayoutInflater.from(mContext).inflate(mLayoutRes, viewGroup, false);

            //创建ViewHolder
            ObdWarningViewHolder holder = new ObdWarningViewHolder();
            holder.vinNumberTextView = itemView.findViewById(R.id.textView_obdWarning_vinNumber);
            holder.ptlShopNameTextView = itemView.findViewById(R.id.textView_obdWarning_ptlShopName);
            holder.brandOrBankTextView = itemView.findViewById(R.id.textView_obdWarning_brandOrBank);
            holder.deviceCodeTextView = itemView.findViewById(R.id.textView_obdWarning_deviceCode);
            holder.deviceWarningStatusTextView = itemView.findViewById(R.id.textView_obdWarning_deviceWarningStatus);
            holder.warningTimeTextView = itemView.findViewById(R.id.textView_obdWarning_warningTime);
            holder.warningTypeTextView = itemView.findViewById(R.id.textView_obdWarning_warningType);
            itemView.setTag(holder);
        }
        else
        {
            itemView = view;
        }


        //数据模型
        final CJ_ObdWarningModel obdWarningModel = obdWarningList.get(i);

        //获取ViewHolder
        ObdWarningViewHolder holder = (ObdWarningViewHolder) itemView.getTag();


        //界面显示

        //车架号
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getVin()))
        {
            // The VIN is shown after its label. When it is missing, the text is cleared so a
            // recycled row loses the previous VIN.
            String vinText = "车架号: ";
            vinText = vinText.concat(obdWarningModel.getVin());
            holder.vinNumberTextView.setText(vinText);
        }
        else
        {
            holder.vinNumberTextView.setText("");
        }


        //配套合作店
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getUnitName()))
        {
            holder.ptlShopNameTextView.setText(obdWarningModel.getUnitName());
        }
        else
        {
            holder.ptlShopNameTextView.setText("");
        }


        //地区，品牌、银行类型
        String brandOrBankText = "";

        String bodText;
        // Same composition as the vehicle list. For example, brand B, province P, city C and banks
        // Z, F, H give "(B)PCZ-F-H". A branch name with no head bank still starts with "-".
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBrandName()))
        {
            bodText = "(";
            bodText = bodText.concat(obdWarningModel.getBrandName());
            bodText = bodText.concat(")");
        }
        else
        {
            bodText = "";
        }


        String proCityText;
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getProvName()))
        {
            proCityText = obdWarningModel.getProvName();
        }
        else
        {
            proCityText = "";
        }

        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getCityName()))
        {
            proCityText = proCityText.concat(obdWarningModel.getCityName());
        }

        if (!GeneralUtils.isNullOrZeroLenght(proCityText))
        {
            bodText = bodText.concat(proCityText);
        }

        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBankNameZong()))
        {
            bodText = bodText.concat(obdWarningModel.getBankNameZong());
        }

        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBankNameFen()))
        {
            bodText = bodText.concat("-");
            bodText = bodText.concat(obdWarningModel.getBankNameFen());
        }

        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getBankNameZhi()))
        {
            bodText = bodText.concat("-");
            bodText = bodText.concat(obdWarningModel.getBankNameZhi());
        }

        brandOrBankText = bodText;

        holder.brandOrBankTextView.setText(brandOrBankText);


        //设备编号
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getDevNo()))
        {
            holder.deviceCodeTextView.setText(obdWarningModel.getDevNo());
        }
        else
        {
            holder.deviceCodeTextView.setText("");
        }


        // Stays empty when the check status is missing or is not one of the codes viewCheckStatus
        // maps.
        String checkStatusText = "";
        //核实状态
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getCheckStatus()))
        {
            checkStatusText = viewCheckStatus(obdWarningModel.getCheckStatus());
        }

        //解除状态
        String relieveStatusText;
        // Counts as released only when the flag is present and not "0"; a missing flag counts as
        // not released.
        if ((!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getRelieveFlag())) && (!obdWarningModel.getRelieveFlag().equals("0")))
        {
            relieveStatusText = "已解除";
        }
        else
        {
            relieveStatusText = "未解除";
        }


        //设备预警状态文本
        if (!GeneralUtils.isNullOrZeroLenght(checkStatusText))
        {
            String changeText = checkStatusText.concat("/");
            changeText = changeText.concat(relieveStatusText);
            holder.deviceWarningStatusTextView.setText(changeText);
        }
        else
        {
            holder.deviceWarningStatusTextView.setText(relieveStatusText);
        }


        //预警时间
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getAlarmTime()))
        {
            holder.warningTimeTextView.setText(obdWarningModel.getAlarmTime());
        }
        else
        {
            holder.warningTimeTextView.setText("");
        }


        //预警类型
        if (!GeneralUtils.isNullOrZeroLenght(obdWarningModel.getAlarmType()))
        {
            if (obdWarningModel.getAlarmType().equals("4"))                //拔出预警
            {
                holder.warningTypeTextView.setText("拔出预警");
            }
            else if (obdWarningModel.getAlarmType().equals("7"))           //穿插预警
            {
                holder.warningTypeTextView.setText("穿插预警");
            }
            else if (obdWarningModel.getAlarmType().equals("9"))           //离线预警
            {
                holder.warningTypeTextView.setText("离线预警");
            }
            else if (obdWarningModel.getAlarmType().equals("10"))          //断电预警
            {
                holder.warningTypeTextView.setText("断电预警");
            }
            else if (obdWarningModel.getAlarmType().equals("11"))          //拖吊预警
            {
                holder.warningTypeTextView.setText("拖吊预警");
            }
            else if (obdWarningModel.getAlarmType().equals("12"))          //出围栏预警
            {
                holder.warningTypeTextView.setText("出围栏预警");
            }
            else                                                          //无预警信息
            {
                holder.warningTypeTextView.setText("无预警信息");
            }
        }
        else
        {
            holder.warningTypeTextView.setText("无预警信息");
        }


        //列表点击
        itemView.setOnClickListener(new ButtonOnMultiClick()
        {
            @Override
            public void onMultiClick(View v)
            {
                mListener.obdWarningOnItemClick(i);
            }
        });


        return itemView;
    }



    //设置核实状态
    private String viewCheckStatus(String checkStatus)
    {
        // Maps codes "0" to "4" to their labels. Any other code returns an empty string, which
        // getView treats as having no check status.
        String obdCheckStatus = "";

        if (checkStatus.equals("0"))                //未核实
        {
            obdCheckStatus = "未核实";
        }
        else if (checkStatus.equals("1"))           //生效
        {
            obdCheckStatus = "生效";
        }
        else if (checkStatus.equals("2"))           //打回
        {
            obdCheckStatus = "打回";
        }
        else if (checkStatus.equals("3"))           //待审
        {
            obdCheckStatus = "待审";
        }
        else if (checkStatus.equals("4"))           //复审
        {
            obdCheckStatus = "复审";
        }

        return obdCheckStatus;
    }




    //定义监听器接口
    public interface ObdWarningOnItemListener
    {
        /**
         * Called with the adapter position of the tapped row.
         */
        public void obdWarningOnItemClick(int item);
    }


}

/*
 * Turns a list of per-unit monthly task figures into list rows, each showing a unit name and four
 * labelled counts for deliveries, signings, test drives and stock. The owner passes the data in
 * with setRollsRoyceTaskList after construction, and until then getCount reports zero rows. For
 * each row getView either inflates the item layout and caches its five text views in a holder
 * stored as the view's tag, or recovers that holder from a recycled view, and then writes every
 * field with a fallback for missing values.
 */
package cn.melleria.app.pkb.pages.areacenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_RollsRoyceTaskModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_RollsRoyceTaskAdapter extends BaseAdapter {
    // 上下文
    private Context mContext;
    // 罗尔斯销售任务数据集合
    private List<CJ_RollsRoyceTaskModel> rollsRoyceTaskList;

    // 构造方法
    public CJ_RollsRoyceTaskAdapter(Context context) {
        this.mContext = context;
    }

    // 设置罗尔斯销售任务集合
    public void setRollsRoyceTaskList(List<CJ_RollsRoyceTaskModel> rollsRoyceTaskList) {
        // Only the reference is stored and notifyDataSetChanged is not called here, so an attached
        // list refreshes only once it is notified.
        this.rollsRoyceTaskList = rollsRoyceTaskList;
    }

    // 获取适配器元素数量
    @Override
    public int getCount() {
        return rollsRoyceTaskList != null ? rollsRoyceTaskList.size() : 0;
    }

    // 不提供元素对象,始终返回null
    @Override
    public Object getItem(int position) {
        return null;
    }

    // 获取元素id
    @Override
    public long getItemId(int position) {
        // The position is used as the id, so an id names a row slot, not a particular unit.
        return position;
    }

    // 滑动界面获取元素
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaTaskViewHolder holder;
        // A null convertView means no recycled row is available; the holder lookups then run once
        // per inflated row instead of on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rollsroycetask,parent,false);
            holder = new AreaTaskViewHolder();
            // 获取各个控件
            holder.unitNameTextView = (TextView) convertView.findViewById(R.id.textView_rollsRoyceTaskList_unitName);
            holder.deliveryNumTextView = (TextView) convertView.findViewById(R.id.textView_rollsRoyceTaskList_deliveryNum);
            holder.signingNumTextView = (TextView) convertView.findViewById(R.id.textView_rollsRoyceTaskList_signingNum);
            holder.testDriveNumTextView = (TextView) convertView.findViewById(R.id.textView_rollsRoyceTaskList_testDriveNum);
            holder.inLibraryNumTextView = (TextView) convertView.findViewById(R.id.textView_rollsRoyceTaskList_inLibraryNum);
            // 存入控件对象至视图层对象
            convertView.setTag(holder);
        } else {
            holder = (AreaTaskViewHolder) convertView.getTag();
        }

        // 根据索引获取罗尔斯销售任务数据模型
        CJ_RollsRoyceTaskModel model = rollsRoyceTaskList.get(position);

        // 校验与控件绑定单位名称
        if (!GeneralUtils.isNullOrZeroLenght(model.getName())){
            holder.unitNameTextView.setText(model.getName());
        }else {
            holder.unitNameTextView.setText("");
        }
        // 校验与控件绑定交车总数
        if (!GeneralUtils.isNullOrZeroLenght(model.getDeliveryNumber())){
            holder.deliveryNumTextView.setText("当月交车数:" + model.getDeliveryNumber());
        }else {
            holder.deliveryNumTextView.setText("当月交车数:0");
        }
        // 校验与控件绑定签单总数
        if (!GeneralUtils.isNullOrZeroLenght(model.getSigningNumber())){
            holder.signingNumTextView.setText("当月签单数:" + model.getSigningNumber());
        }else {
            holder.signingNumTextView.setText("当月签单数:0");
        }
        // 校验与控件绑定试乘试驾总数
        if (!GeneralUtils.isNullOrZeroLenght(model.getTestDriveNumber())){
            holder.testDriveNumTextView.setText("当月试乘试驾数:" + model.getTestDriveNumber());
        }else {
            holder.testDriveNumTextView.setText("当月试乘试驾数:0");
        }
        // 校验与控件绑定在库总数
        if (!GeneralUtils.isNullOrZeroLenght(model.getInLibraryNumber())){
            holder.inLibraryNumTextView.setText("当月在库数:" + model.getInLibraryNumber());
        }else {
            holder.inLibraryNumTextView.setText("当月在库数:0");
        }

        return convertView;
    }

    private class AreaTaskViewHolder {
        private TextView unitNameTextView;         // 单位名称
        private TextView deliveryNumTextView;      // 当月交车总数
        private TextView signingNumTextView;       // 当月签单总数
        private TextView testDriveNumTextView;     // 当月试乘试驾总数
        private TextView inLibraryNumTextView;     // 当月在库总数
    }
}

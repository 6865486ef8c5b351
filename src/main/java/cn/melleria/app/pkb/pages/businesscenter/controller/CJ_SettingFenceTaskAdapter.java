/*
 * Renders a list whose elements may be CJ_ObdShopModel or CJ_ObdWarehModel objects as rows of a
 * list view, choosing the row's colour, text and click behaviour from the runtime type of each
 * element. The owner passes the row layout to the constructor, then supplies the list through
 * setSettingFenceTaskList and a callback through setmListener. getView reads the element at each
 * position and fills a title and a detail line. Only CJ_ObdWarehModel rows get a click handler,
 * and it hands the clicked model to the callback. Row views are reused through a holder kept in
 * each view's tag.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdShopModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ObdWarehModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_SettingFenceTaskAdapter extends BaseAdapter {

    /**
     * Used only to obtain the LayoutInflater; mLayoutRes must contain the view ids looked up in
     * getView, or findViewById returns null and the later setText or setBackgroundColor calls
     * fail.
     */
    private Context mContext;
    private int mLayoutRes;    //xml布局文件
    /**
     * Elements are kept as Object because two model types share one list; any element of another
     * type gets no binding in getView.
     */
    private List<Object> settingFenceTaskList;
    /**
     * Called only from CJ_ObdWarehModel rows, so it must be set before such a row can be clicked.
     */
    private SettingFenceTaskOnItemListener mListener;

    public interface SettingFenceTaskOnItemListener {
        void onItemWithObdWarehButtonClick(CJ_ObdWarehModel obdWarehModel);
    }

    /**
     * Keeps the caller's list by reference and does not redraw; the caller has to call
     * notifyDataSetChanged afterwards for the rows to change.
     */
    public void setSettingFenceTaskList(List<Object> settingFenceTaskList) {
        this.settingFenceTaskList = settingFenceTaskList;
    }

    public CJ_SettingFenceTaskAdapter(Context mContext, int mLayoutRes) {
        this.mContext = mContext;
        this.mLayoutRes = mLayoutRes;
    }

    public void setmListener(SettingFenceTaskOnItemListener listener) {
        this.mListener = listener;
    }

    /**
     * A null list gives zero rows, so getView is never asked to index into it.
     */
    @Override
    public int getCount() {
        return settingFenceTaskList != null ? settingFenceTaskList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * The row position is used as the id, so ids are not stable when the list changes order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final SettingFenceTaskViewHolder holder;
        // A recycled view already carries its holder in the tag, so the three lookups run once per
        // inflated view; inflating with attachToRoot false leaves adding the row to the list view
        // itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            //初始化布局xml中的组件
            holder = new SettingFenceTaskViewHolder();
            holder.settingItemView = convertView.findViewById(R.id.view_settingFenceTaskList_ground);
            holder.settingFenceTaskTitleTextView = (TextView) convertView.findViewById(R.id.textView_settingFenceTaskList_title);
            holder.settingFenceTaskDetailTitleTextView = (TextView) convertView.findViewById(R.id.textView_settingFenceTaskList_detailTitle);
            //布局缓存
            convertView.setTag(holder);
        } else {
            holder = (SettingFenceTaskViewHolder) convertView.getTag();
        }
         /*
                 从list集合中获取对应位置数据给holder赋值
         */
        Object object = settingFenceTaskList.get(position);
        if (object instanceof CJ_ObdShopModel){
            final CJ_ObdShopModel bwsOrgModel = (CJ_ObdShopModel) object;
            // Every field is reset in both branches because a recycled view may still show the
            // colour, text and listener of a row of the other type.
            holder.settingItemView.setBackgroundColor(convertView.getResources().getColor(R.color.bg_white));
            // Removes any click handler left on a recycled view by an earlier CJ_ObdWarehModel
            // row.
            holder.settingItemView.setOnClickListener(null);
            if (!GeneralUtils.isNullOrZeroLenght(bwsOrgModel.getName()))
                holder.settingFenceTaskTitleTextView.setText(bwsOrgModel.getName());
            else
                holder.settingFenceTaskTitleTextView.setText("");
            // Example: brand "B", province "P", city "C", bankNameZong "Z", bankNameFen "F" and an
            // empty bankNameZhi build "(B)" then "(B)P", "(B)PC", "(B)PCZ", "(B)PCZ-F". The "-"
            // goes before Fen and Zhi even when the parts before them are empty, so Fen "F" alone
            // gives "-F".
            String tempStr = "";
            if (!GeneralUtils.isNullOrZeroLenght(bwsOrgModel.getBrandName()))
                tempStr = tempStr.concat("(" + bwsOrgModel.getBrandName() + ")");
            tempStr = GeneralUtils.isNullOrZeroLenght(bwsOrgModel.getProvName()) ? tempStr : tempStr.concat(bwsOrgModel.getProvName());
            tempStr = GeneralUtils.isNullOrZeroLenght(bwsOrgModel.getCityName()) ? tempStr : tempStr.concat(bwsOrgModel.getCityName());
            tempStr = GeneralUtils.isNullOrZeroLenght(bwsOrgModel.getBankNameZong()) ? tempStr : tempStr.concat(bwsOrgModel.getBankNameZong());
            tempStr = GeneralUtils.isNullOrZeroLenght(bwsOrgModel.getBankNameFen()) ? tempStr : tempStr.concat("-" + bwsOrgModel.getBankNameFen());
            tempStr = GeneralUtils.isNullOrZeroLenght(bwsOrgModel.getBankNameZhi()) ? tempStr : tempStr.concat("-" + bwsOrgModel.getBankNameZhi());
            holder.settingFenceTaskDetailTitleTextView.setText(tempStr);
        } else if (object instanceof CJ_ObdWarehModel) {
            final CJ_ObdWarehModel bwsWarehModel = (CJ_ObdWarehModel) object;
            holder.settingItemView.setBackgroundColor(convertView.getResources().getColor(R.color.bg_line_color));
            // The final local is captured by the handler, so each click reports the model the row
            // showed when it was bound.
            holder.settingItemView.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    mListener.onItemWithObdWarehButtonClick(bwsWarehModel);
                }
            });
            if (!GeneralUtils.isNullOrZeroLenght(bwsWarehModel.getAddr()))
                holder.settingFenceTaskTitleTextView.setText(bwsWarehModel.getAddr());
            else
                holder.settingFenceTaskTitleTextView.setText("");
            String tempStr = "";
            // Example: typeName "T" with isFence "1" shows "T(已设置围栏)"; any other value, or a null
            // or empty isFence, shows "T(未设置)". With no typeName the text is only the bracketed
            // part.
            tempStr = GeneralUtils.isNullOrZeroLenght(bwsWarehModel.getTypeName()) ? tempStr : bwsWarehModel.getTypeName();
            if (!GeneralUtils.isNullOrZeroLenght(bwsWarehModel.getIsFence())){
                if (bwsWarehModel.getIsFence().equals("1"))
                    tempStr = tempStr.concat("(已设置围栏)");
                else
                    tempStr = tempStr.concat("(未设置)");
            } else {
                tempStr = tempStr.concat("(未设置)");
            }
            holder.settingFenceTaskDetailTitleTextView.setText(tempStr);
        }
        return convertView;
    }

    /**
     * 自定义ViewHolder对象，方便定位item，减少findViewById的次数，优化效率，
     * 尤其是列表项非常多的时候
     */
    private class SettingFenceTaskViewHolder {
        private View settingItemView;
        private TextView settingFenceTaskTitleTextView, settingFenceTaskDetailTitleTextView;
    }
}

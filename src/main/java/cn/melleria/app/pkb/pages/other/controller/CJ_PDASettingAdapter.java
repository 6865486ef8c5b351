/*
 * Binds a list of PDA device models to rows that show each device's name, address and connection
 * state. The caller passes in the list by reference and calls notifyDataSetChanged after changing
 * it; getCount, getView and getItemId all read that same list. Each row keeps a holder with its
 * three text views and the address view's original colours. Recycled rows can then be restored
 * from the green or red state to the default look.
 */
package cn.melleria.app.pkb.pages.other.controller;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.other.model.CJ_PDASettingModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_PDASettingAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Layout inflated for every new row; it must contain the three text view ids looked up in
     * getView.
     */
    private int mLayoutRes;//当前列表的item布局
    /**
     * Held by reference, not copied, so entries the owner adds or removes show up after
     * notifyDataSetChanged; null is allowed and counts as zero rows.
     */
    private List<CJ_PDASettingModel> pdaSettingModelList;

    public CJ_PDASettingAdapter(Context context, int layoutRes) {
        mContext = context;
        mLayoutRes = layoutRes;
    }

    public void setPdaSettingModelList(List<CJ_PDASettingModel> pdaSettingModelList) {
        this.pdaSettingModelList = pdaSettingModelList;
    }

    @Override
    public int getCount() {
        return pdaSettingModelList != null ? pdaSettingModelList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * The row id equals the position, so a click listener can use the id directly as an index into
     * the same list.
     */
    @Override
    public long getItemId(int position) {//获得子item 的id号
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PDASettingViewHolder holder;
        // A view is only inflated when the ListView has none to recycle; recycled views carry
        // their holder in the tag set below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            holder = new PDASettingViewHolder();
            holder.pdaNameTextView = (TextView) convertView.findViewById(R.id.textView_pdaSettingList_pdaName);
            holder.pdaAddressTextView = (TextView) convertView.findViewById(R.id.textView_pdaSettingList_pdaAddress);
            holder.pdaStatusTextView = (TextView) convertView.findViewById(R.id.textView_pdaSettingList_pdaStatus);
            // Captured once at inflation, before any state colours are applied, so a recycled row
            // that was green or red can be reset to the layout's own colour.
            holder.defaultAddressColors = holder.pdaAddressTextView.getTextColors();

            convertView.setTag(holder);
        } else {
            holder = (PDASettingViewHolder) convertView.getTag();
        }

        CJ_PDASettingModel itemPDASettingModel = pdaSettingModelList.get(position);
        // Null or empty names and addresses fall back to fixed placeholder text rather than
        // leaving the text of a recycled row in place.
        if (!GeneralUtils.isNullOrZeroLenght(itemPDASettingModel.getPdaName())) {
            holder.pdaNameTextView.setText(itemPDASettingModel.getPdaName());
        } else {
            holder.pdaNameTextView.setText("PDA名称");
        }

        if (!GeneralUtils.isNullOrZeroLenght(itemPDASettingModel.getPdaAddress())) {
            holder.pdaAddressTextView.setText(itemPDASettingModel.getPdaAddress());
        } else {
            holder.pdaAddressTextView.setText("PDA地址");
        }

        // Tag 2 turns the address green, tags 3 and 4 turn it red, and tag 1 or any other value
        // (including the int default 0) hides the status and restores the saved colours.
        if (itemPDASettingModel.getPdaConnectTag() == 1) {//默认状态（未连接状态）
            holder.pdaStatusTextView.setVisibility(View.GONE);
            holder.pdaAddressTextView.setTextColor(holder.defaultAddressColors);

        } else if (itemPDASettingModel.getPdaConnectTag() == 2) {//连接成功
            holder.pdaStatusTextView.setVisibility(View.VISIBLE);
            holder.pdaStatusTextView.setText("s设备连接成功");
            holder.pdaAddressTextView.setTextColor(mContext.getResources().getColor(R.color.bg_green));

        } else if (itemPDASettingModel.getPdaConnectTag() == 3) {//连接失败
            holder.pdaStatusTextView.setVisibility(View.VISIBLE);
            holder.pdaStatusTextView.setText("设备连接失败");
            holder.pdaAddressTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));

        } else if (itemPDASettingModel.getPdaConnectTag() == 4) {//断开连接
            holder.pdaStatusTextView.setVisibility(View.VISIBLE);
            holder.pdaStatusTextView.setText("设备连接断开");
            holder.pdaAddressTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));

        } else {//默认状态（未连接状态）
            holder.pdaStatusTextView.setVisibility(View.GONE);
            holder.pdaAddressTextView.setTextColor(holder.defaultAddressColors);
        }

        return convertView;
    }

    /**
     * Per-row cache of looked-up views, so findViewById runs only once per inflated row.
     */
    private class PDASettingViewHolder {
        private TextView pdaNameTextView;
        private TextView pdaAddressTextView;
        private TextView pdaStatusTextView;
        private ColorStateList defaultAddressColors;
    }

}

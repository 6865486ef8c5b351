/*
 * Shows a plain list of strings in a ListView, one text view per row. The caller hands over the
 * list by reference and calls notifyDataSetChanged after changing it. Each inflated row keeps its
 * label view in a holder stored in the view tag.
 */
package cn.melleria.app.pkb.pages.other.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;

import java.util.List;

public class PDAListAdapter extends BaseAdapter {
    private List<String> pdaScanList;
    private Context mContext;
    private int mLayoutRes;//当前列表的item布局

    public PDAListAdapter(Context context, int layoutRes) {
        mContext = context;
        mLayoutRes = layoutRes;
    }

    /**
     * The list is kept by reference; null gives an empty list through getCount.
     */
    public void setPdaScanList(List<String> pdaScanList) {
        this.pdaScanList = pdaScanList;
    }

    @Override
    public int getCount() {
        return pdaScanList != null ? pdaScanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * Position doubles as the row id.
     */
    @Override
    public long getItemId(int position) {//获得子item 的id号
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PDAListViewHolder holder;
        // Inflates and caches the label view only when no recycled row is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            holder = new PDAListViewHolder();
            holder.labelNameTextView = (TextView) convertView.findViewById(R.id.textView_textList_lableName);

            convertView.setTag(holder);
        } else {
            holder = (PDAListViewHolder) convertView.getTag();
        }

        String itemPDAScan = pdaScanList.get(position);
        holder.labelNameTextView.setText(itemPDAScan);

        return convertView;
    }

    private class PDAListViewHolder {
        private TextView labelNameTextView;
    }
}

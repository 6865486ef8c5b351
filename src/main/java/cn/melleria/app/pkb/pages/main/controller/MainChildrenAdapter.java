/*
 * Binds a list of child item names into rows of a layout chosen by the caller, each showing the
 * name as its title and an icon chosen from that name. setChildrenList supplies the names, and
 * getView reuses recycled rows through a view holder stored in the row's tag. The layout passed to
 * the constructor must therefore contain both the child image id and the child title id.
 */
package cn.melleria.app.pkb.pages.main.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.melleria.app.pkb.R;

import java.util.List;

public class MainChildrenAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> childrenList;//子项列表
    private int mLayoutRes;

    public MainChildrenAdapter(Context mContext, int layoutResId){
        this.mContext = mContext;
        this.mLayoutRes = layoutResId;
    }

    /**
     * Stores the reference as given; the list is redrawn only after the caller notifies the
     * adapter.
     */
    public void setChildrenList(List<String> childrenList) {
        this.childrenList = childrenList;
    }

    @Override
    public int getCount() {
        return childrenList!=null?childrenList.size():0;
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
        MainChildrenViewHolder holder;

        // Only a freshly inflated row looks up its child views. Recycled rows take them back from
        // the tag set below, so each row does its lookups once.
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            holder = new MainChildrenViewHolder();

            holder.childrenImageView = (ImageView)convertView.findViewById(R.id.item_maincell_childrenImage);
            holder.childrenTitleTextView = (TextView)convertView.findViewById(R.id.item_maincell_childrenTitle);

            convertView.setTag(holder);

        } else {
            holder = (MainChildrenViewHolder)convertView.getTag();
        }

        String childName = childrenList.get(position);

        // The default icon is set first so that, when no label below matches, a recycled row does
        // not keep the icon of the name it showed before.
        holder.childrenImageView.setImageResource(R.mipmap.rev_car);
        // An exact label match swaps in a specific icon, and the first two labels share one image.
        // Any other name keeps the default.
        if ("换证收车".equals(childName) || "置换收车".equals(childName)){
            holder.childrenImageView.setImageResource(R.mipmap.ic_hhuan_zheng);
        } else if("OCR收车".equals(childName)){
            holder.childrenImageView.setImageResource(R.mipmap.ic_ocr);
        } else if("蓝牙OBD收车".equals(childName)){
            holder.childrenImageView.setImageResource(R.mipmap.ic_odb);
        } else if("PDA收车".equals(childName)) {
            holder.childrenImageView.setImageResource(R.mipmap.ic_pda);
        }
        holder.childrenTitleTextView.setText(childName);


        return convertView;
    }

    private class MainChildrenViewHolder {
        private ImageView childrenImageView;
        private TextView childrenTitleTextView;
    }
}

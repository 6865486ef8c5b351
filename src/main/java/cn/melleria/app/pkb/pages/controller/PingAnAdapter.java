/*
 * Shows a list of icon-and-title entries, each from a PingAnModel. The list reference and row
 * layout come from the constructor. getView reuses cached row views, and each bind sets the icon
 * from the model's drawable id and the title from its name.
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
import cn.melleria.app.pkb.pages.model.PingAnModel;

import java.util.ArrayList;

/**
 *  平安适配器
 */
public class PingAnAdapter extends BaseAdapter {


    //上下文
    private Context mContext;
    //平安数组
    private ArrayList<PingAnModel> pingAnDataArr;
    //布局id
    private int mLayoutRes;

    /**
     * This constructor leaves all fields null or zero, so getCount returns 0.
     */
    public PingAnAdapter(){
    }

    /**
     * Keeps the caller's list reference. mLayoutRes must contain imageview_pinganIcon and
     * text_pinganTitle.
     */
    public PingAnAdapter(Context mContext,ArrayList<PingAnModel> pingAnDataArr,int mLayoutRes){
        this.mContext = mContext;
        this.pingAnDataArr = pingAnDataArr;
        this.mLayoutRes = mLayoutRes;
    }
    @Override
    public int getCount() {
        return pingAnDataArr != null ? pingAnDataArr.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the model itself. Unlike getCount, there is no null check on the list.
        return pingAnDataArr.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        PingAnViewHolder pingAnViewHolder = null;
        // Only new rows are inflated and looked up; recycled rows get their views from the cached
        // holder.
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes,viewGroup,false);
            pingAnViewHolder = new PingAnViewHolder();
            pingAnViewHolder.pinganImageView = (ImageView)convertView.findViewById(R.id.imageview_pinganIcon);
            pingAnViewHolder.pingAnNameTextView = (TextView)convertView.findViewById(R.id.text_pinganTitle);
            convertView.setTag(pingAnViewHolder);
        }else{
            pingAnViewHolder = (PingAnViewHolder) convertView.getTag();
        }

        PingAnModel pingAnModel = pingAnDataArr.get(position);
        // getIconId must be a valid drawable resource id, because setImageResource loads it
        // directly.
        pingAnViewHolder.pinganImageView.setImageResource(pingAnModel.getIconId());
        pingAnViewHolder.pingAnNameTextView.setText(pingAnModel.getIconName());
            return convertView;
    }

    /**
     * Caches the icon and title views of one row.
     */
    public class PingAnViewHolder{
        ImageView pinganImageView;
        TextView pingAnNameTextView;
    }
}

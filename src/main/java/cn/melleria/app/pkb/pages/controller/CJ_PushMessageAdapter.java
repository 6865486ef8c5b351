/*
 * Renders push-message rows in a ListView from a list that the owner hands over through
 * setPushMessageList. The owner must call notifyDataSetChanged afterwards, as CJ_PushMessageAct
 * does. getView recycles rows through a view holder kept in each row's tag. It shows fixed
 * placeholder text for an empty title or send time, and marks each row read or unread from the
 * read flag.
 */
package cn.melleria.app.pkb.pages.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_PushMessageModel;
import cn.melleria.app.pkb.pages.utility.util.GeneralUtils;

import java.util.List;

/**
 * 推送消息列表 Adapter
 */
public class CJ_PushMessageAdapter extends BaseAdapter {

    private Context mContext;
    private int mLayOutRes;
    private List<CJ_PushMessageModel> pushMessageList;

    public CJ_PushMessageAdapter(Context mContext, int mLayoutRes){
        this.mContext = mContext;
        this.mLayOutRes = mLayoutRes;
    }

    /** 初始化消息列表 */
    public void setPushMessageList(List<CJ_PushMessageModel> pushMessageList){
        // Keeps the caller's list reference, so CJ_PushMessageAct and this adapter index the same
        // rows.
        this.pushMessageList = pushMessageList;
    }

    @Override
    public int getCount(){
        // A list that has not been set yet counts as zero rows, so getView is never asked for a
        // row before data arrives.
        return ( pushMessageList != null?pushMessageList.size():0 );
    }

    @Override
    public Object getItem(int position){
        // Every position returns null; callers look the model up in their own list by id instead.
        return null;
    }

    @Override
    public long getItemId(int position){
        // The id equals the position, and CJ_PushMessageAct relies on this when it uses the id as
        // an index into its list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        PushMessageViewHolder viewHolder = null;
        // A new row is inflated with attachToRoot false, because the ListView attaches it itself.
        // Its four text views are cached in a holder stored as the tag, and a recycled row reuses
        // that holder instead of calling findViewById again.
        if(convertView == null){
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(mLayOutRes, parent, false);

            viewHolder = new PushMessageViewHolder();
            viewHolder.pushMsgTitleTextView = (TextView) convertView.findViewById(R.id.textview_pushMsgTitle);
            viewHolder.pushMsgDateTextView = (TextView) convertView.findViewById(R.id.textview_pushMsgDate);
            viewHolder.pushMsgTagTextView = (TextView) convertView.findViewById(R.id.textView_pushMsgTag);
            viewHolder.pushMsgIsReadTextView = (TextView) convertView.findViewById(R.id.textView_pushMsgIsRead);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (PushMessageViewHolder)convertView.getTag();
        }

        CJ_PushMessageModel pushMessageModel = pushMessageList.get(position);
        // A null or zero-length title shows "消息标题" instead.
        if(!GeneralUtils.isNullOrZeroLenght(pushMessageModel.getTitel())){
            viewHolder.pushMsgTitleTextView.setText(pushMessageModel.getTitel());
        }else{
            viewHolder.pushMsgTitleTextView.setText("消息标题");
        }

        if(!GeneralUtils.isNullOrZeroLenght(pushMessageModel.getSendTime())){
            viewHolder.pushMsgDateTextView.setText(pushMessageModel.getSendTime());
        }else{
            viewHolder.pushMsgDateTextView.setText("消息时间");
        }

        // Only a flag of exactly 1 counts as read. Any other value, such as 0 or 2, gets the red
        // tag and "未读". Both branches set the background, text and color, so a recycled row never
        // keeps another message's state.
        if(pushMessageModel.getReadFlag() == 1){
            viewHolder.pushMsgTagTextView.setBackgroundResource(R.drawable.bg_greenradius);
            viewHolder.pushMsgIsReadTextView.setText("已读");
            viewHolder.pushMsgIsReadTextView.setTextColor(mContext.getResources().getColor(R.color.bg_green));
        }else{
            viewHolder.pushMsgTagTextView.setBackgroundResource(R.drawable.bg_redradius);
            viewHolder.pushMsgIsReadTextView.setText("未读");
            viewHolder.pushMsgIsReadTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));
        }

        return convertView;
    }

    private class PushMessageViewHolder{
        public TextView pushMsgDateTextView;
        private TextView pushMsgIsReadTextView;
        private TextView pushMsgTagTextView;
        private TextView pushMsgTitleTextView;
    }
}

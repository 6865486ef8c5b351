/*
 * Fills the message list, where each row shows a push message's title, send time and a read or
 * unread marker. Rows are recycled through the ListView's convertView, with their looked-up text
 * views kept in the view's tag. Every field, including the tag background and text colour, is
 * rewritten on each bind, so nothing carries over from the message the row showed before. Data
 * comes only from the list given to setPushMessageList, and the caller refreshes the list view
 * after setting it.
 */
package cn.melleria.app.pkb.pages.waittask.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_PushMessageModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/**
 * 给信息页消息列表创建的adapter
 */

public class CJ_PushMessageAdapter extends BaseAdapter {

    private Context mContext;
    private int mLayOutRes;

    /**
     * Null until it is set, in which case getCount reports zero rows.
     */
    private List<CJ_PushMessageModel> pushMessageList;

    public CJ_PushMessageAdapter(Context aContext, int aLayOutRes) {
        mContext = aContext;
        mLayOutRes = aLayOutRes;
    }

    public void setPushMessageList(List<CJ_PushMessageModel> aPushMessageList) {
        pushMessageList = aPushMessageList;
    }

    @Override
    public int getCount() {
        return pushMessageList != null ? pushMessageList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every row, so messages are read from the list given to the setter.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        PushMessageViewHolder tHolder = null;

        // A null view means no recycled row: a row is inflated and its four text views are looked
        // up once and cached in the tag. Otherwise the holder comes back from getTag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(mLayOutRes, viewGroup, false);

            tHolder = new PushMessageViewHolder();
            tHolder.pushMsgTitleTextView = (TextView) view.findViewById(R.id.textview_pushMsgTitle);
            tHolder.pushMsgDateTextView = (TextView) view.findViewById(R.id.textview_pushMsgDate);
            tHolder.pushMsgTagTextView = (TextView) view.findViewById(R.id.textView_pushMsgTag);
            tHolder.pushMsgIsReadTextView = (TextView) view.findViewById(R.id.textView_pushMsgIsRead);

            view.setTag(tHolder);
        } else {
            tHolder = (PushMessageViewHolder) view.getTag();
        }

        CJ_PushMessageModel pushMessage = pushMessageList.get(i);
        // A missing title or send time shows a fixed placeholder label instead.
        if (!GeneralUtils.isNullOrZeroLenght(pushMessage.getTitel())) {
            tHolder.pushMsgTitleTextView.setText(pushMessage.getTitel());
        } else {
            tHolder.pushMsgTitleTextView.setText("消息标题");
        }
        if (!GeneralUtils.isNullOrZeroLenght(pushMessage.getSendTime())) {
            tHolder.pushMsgDateTextView.setText(pushMessage.getSendTime());
        } else {
            tHolder.pushMsgDateTextView.setText("消息时间");
        }
        // A readFlag of "1" gives the green tag and 已读 in green. Any other value, null or empty,
        // gives the red tag and 未读 in red, so unknown states count as unread.
        if (!GeneralUtils.isNullOrZeroLenght(pushMessage.getReadFlag())) {
            if (pushMessage.getReadFlag().equals("1")) {
                tHolder.pushMsgTagTextView.setBackgroundResource(R.drawable.bg_greenradius);
                tHolder.pushMsgIsReadTextView.setText("已读");

                tHolder.pushMsgIsReadTextView.setTextColor(mContext.getResources().getColor(R.color.bg_green));
            } else {
                tHolder.pushMsgTagTextView.setBackgroundResource(R.drawable.bg_redradius);
                tHolder.pushMsgIsReadTextView.setText("未读");

                tHolder.pushMsgIsReadTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));
            }
        } else {
            tHolder.pushMsgTagTextView.setBackgroundResource(R.drawable.bg_redradius);
            tHolder.pushMsgIsReadTextView.setText("未读");

            tHolder.pushMsgIsReadTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));
        }

        return view;
    }

    /**
     * 给信息页消息列表创建的ViewHolder
     */
    private class PushMessageViewHolder {

        private TextView pushMsgTitleTextView;//消息标题
        public TextView pushMsgDateTextView;//消息时间
        private TextView pushMsgTagTextView;//是否阅读的标签
        private TextView pushMsgIsReadTextView;//"已读"或者"未读"
    }
}

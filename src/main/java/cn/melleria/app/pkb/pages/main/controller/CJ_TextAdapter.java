/*
 * Shows a list of plain strings, one per row, in the fixed item_textlist layout. setTextList
 * stores the list, and getCount returns 0 while it is null. getView recycles rows through a holder
 * stored in each row's tag and writes the string at that position into the row's single TextView.
 */
package cn.melleria.app.pkb.pages.main.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;

import java.util.List;

public class CJ_TextAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> textList;

    public  CJ_TextAdapter(Context context){
        mContext = context;
    }
    /**
     * Stored by reference; a shown list refreshes after notifyDataSetChanged.
     */
    public void setTextList(List<String> textList) {
        this.textList = textList;
    }

    @Override
    public int getCount() {
        if(this.textList == null){
            return 0;
        }
        return textList.size();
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

        TextViewHolder textViewHolder = null;
        // Only a new row is inflated and given a holder; a recycled row returns its holder from
        // the tag.
        if(convertView == null){
            textViewHolder = new TextViewHolder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_textlist,parent,false);
            textViewHolder.lableNameTextView = (TextView) convertView.findViewById(R.id.textView_textList_lableName);
            convertView.setTag(textViewHolder);
        }else{
            textViewHolder = (TextViewHolder) convertView.getTag();
        }
        // 得到每个item的数据
        String lableNameContent = textList.get(position);
        //实现适配
        textViewHolder.lableNameTextView.setText(lableNameContent);

        return convertView;
    }

    private class TextViewHolder{
        private TextView lableNameTextView;
    }
}

/*
 * Adapter that fills one TextView row per string from a caller-supplied list. A null list reports
 * zero rows. Rows are recycled through a holder kept in each view's tag, which saves repeated
 * lookups. getItem returns null, so callers identify a row by its position alone. Every row has
 * its text set each time it is bound, and null or empty strings become blank text.
 */
package cn.melleria.app.pkb.utility.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_PatrolReportQuestionAdapter extends BaseAdapter {

    private Context mContext;

    private List<String> titleList;

    public CJ_PatrolReportQuestionAdapter(Context context){
        super();
        this.mContext=context;
    }

    public void setTitleList(List<String> titleList){
        this.titleList=titleList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be attached before setTitleList is
        // called.
        return titleList!=null?titleList.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Always null; click handlers have to use the position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PatrolReportQuestionViewHolder mHolder;
        // A null view means a new row must be inflated; otherwise the recycled row's holder is
        // read back from its tag.
        if(view==null){
            view= LayoutInflater.from(mContext).inflate(R.layout.item_dialog_question,viewGroup,false);
            mHolder=new PatrolReportQuestionViewHolder();
            mHolder.questionNameTextView=view.findViewById(R.id.textView_textList_questionName);
            view.setTag(mHolder);
        }else{
            mHolder=(PatrolReportQuestionViewHolder)view.getTag();
        }

        String titleStr=titleList.get(i);
        // The text is always overwritten, blank for null or empty, so a recycled row never keeps
        // the previous item's title.
        if(!GeneralUtils.isNullOrZeroLenght(titleStr)){
            mHolder.questionNameTextView.setText(titleStr);
        }else{
            mHolder.questionNameTextView.setText("");
        }

        return view;
    }

    /**
     * Holds the row's TextView so the lookup happens once, when the row is inflated.
     */
    private class PatrolReportQuestionViewHolder{
        private TextView questionNameTextView;
    }

}

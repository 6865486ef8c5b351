/*
 * Binds a list of waiting-task summaries to list rows, each showing a task type name and a task
 * count. Rows are inflated once and then reused, with the two text views cached in a holder kept
 * as the view tag. getView fills them from the record at that position, using fallback text for
 * null or empty fields.
 */
package cn.melleria.app.pkb.pages.waittask.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_WaitTaskAdapter extends BaseAdapter {

    private Context mContext;
    private int mLayoutRes;

    private List<CJ_WaitTaskModel> waitTaskList;

    public CJ_WaitTaskAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
    }

    /**
     * Stores the reference only, so call notifyDataSetChanged afterwards to refresh the list.
     */
    public void setWaitTaskList(List<CJ_WaitTaskModel> waitTaskList) {
        this.waitTaskList = waitTaskList;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so getView is not called for it.
        return waitTaskList!=null?waitTaskList.size():0;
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

        WaitTaskViewHolder waitTaskViewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            waitTaskViewHolder = new WaitTaskViewHolder();
            waitTaskViewHolder.taskNameTextView = (TextView) convertView.findViewById(R.id.textView_waitTaskList_taskName);
            waitTaskViewHolder.taskNumberTextView = (TextView) convertView.findViewById(R.id.textView_waitTaskList_taskNum);
            convertView.setTag(waitTaskViewHolder);
        } else {
            waitTaskViewHolder = (WaitTaskViewHolder) convertView.getTag();
        }

        CJ_WaitTaskModel waitTaskM = waitTaskList.get(position);

        if (!GeneralUtils.isNullOrZeroLenght(waitTaskM.getBusiName())) {
            waitTaskViewHolder.taskNameTextView.setText(waitTaskM.getBusiName());
        } else {
            waitTaskViewHolder.taskNameTextView.setText("任务类型名称");
        }

        // When busiNo equals "1375" the count view is hidden. Every other case, including a null
        // or empty busiNo, sets it visible again, so a reused row that was hidden shows its count.
        // The text is filled in all branches either way.
        if (!GeneralUtils.isNullOrZeroLenght(waitTaskM.getBusiNo())) {
            if (waitTaskM.getBusiNo().equals("1375")) {
                waitTaskViewHolder.taskNumberTextView.setVisibility(View.GONE);
            } else {
                waitTaskViewHolder.taskNumberTextView.setVisibility(View.VISIBLE);
            }

            if (!GeneralUtils.isNullOrZeroLenght(waitTaskM.getProcCnt())) {
                // The count is shown as procCnt followed by a suffix: for example, procCnt "5"
                // becomes "5条任务". A null or empty procCnt shows zero.
                waitTaskViewHolder.taskNumberTextView.setText(waitTaskM.getProcCnt().concat("条任务"));
            } else {
                waitTaskViewHolder.taskNumberTextView.setText("0条任务");
            }
        } else {
            waitTaskViewHolder.taskNumberTextView.setVisibility(View.VISIBLE);

            if (!GeneralUtils.isNullOrZeroLenght(waitTaskM.getProcCnt())) {
                waitTaskViewHolder.taskNumberTextView.setText(waitTaskM.getProcCnt().concat("条任务"));
            } else {
                waitTaskViewHolder.taskNumberTextView.setText("0条任务");
            }
        }

        return convertView;
    }

    private class WaitTaskViewHolder {
        private TextView taskNameTextView;
        private TextView taskNumberTextView;
    }

}

/*
 * Drives a list that mixes patrol task groups and single patrol tasks, held together in one List
 * of Object. getView checks each element's runtime type and inflates either the group layout or
 * the task layout. It fills the row's text and shows or hides the action buttons from the string
 * flags checkStatus, isDataInLocal and reportCreated. Button and row taps are forwarded, with the
 * bound model, to the PatrolDistantTaskOnItemListener given through setmListener. Rows appear in
 * the list's own order; the adapter does no grouping of its own.
 */
package cn.melleria.app.pkb.pages.riskcenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskGroupModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolTaskModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

public class CJ_PatrolDistantTaskAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Elements are expected to be CJ_PatrolTaskGroupModel or CJ_PatrolTaskModel, the only two
     * types getView builds rows for.
     */
    private List<Object> patrolDistantTaskList;
    /**
     * Every button and row tap calls this listener directly, so it must be set before the user can
     * tap anything.
     */
    private PatrolDistantTaskOnItemListener mListener;

    public CJ_PatrolDistantTaskAdapter(Context context) {
        this.mContext = context;
    }

    public void setmListener(PatrolDistantTaskOnItemListener listener) {
        mListener = listener;
    }

    public void setPatrolTaskList(List<Object> patrolDistantTaskList) {
        this.patrolDistantTaskList = patrolDistantTaskList;
    }

    @Override
    public int getCount() {
        // A list that has not been set counts as empty, so no row is requested before
        // setPatrolTaskList is called.
        return patrolDistantTaskList != null ? patrolDistantTaskList.size() : 0;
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
    public View getView(int position, View contentView, ViewGroup parent) {
        Object object = patrolDistantTaskList.get(position);

        // Group rows are headers for a CJ_PatrolTaskGroupModel; their buttons pass the whole group
        // to the listener.
        if (object instanceof CJ_PatrolTaskGroupModel) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_patroldistanttaskgroup, parent, false);
            PatrolDistantTaskGroupViewHolder holder = new PatrolDistantTaskGroupViewHolder();
            holder.patrolTypeTextView = (TextView) contentView.findViewById(R.id.textView_patrolDistantTaskGroup_patrolType);
            holder.unitNameGroupTextView = (TextView) contentView.findViewById(R.id.textView_patrolDistantTaskGroup_unitName);
            holder.vehicleCheckGroupButton = (TextView) contentView.findViewById(R.id.button_patrolDistantTaskGroup_vehicleCheck);
            holder.getDataGroupButton = (TextView) contentView.findViewById(R.id.button_patrolDistantTaskGroup_getData);
            contentView.setTag(contentView);

            // Declared final so the anonymous click handlers below can capture it; each handler
            // passes this exact group to the listener.
            final CJ_PatrolTaskGroupModel distantTaskGroupM = (CJ_PatrolTaskGroupModel) object;

            if (!GeneralUtils.isNullOrZeroLenght(distantTaskGroupM.getReason()))
                holder.patrolTypeTextView.setText(distantTaskGroupM.getReason());
            else
                holder.patrolTypeTextView.setText("");

            if (!GeneralUtils.isNullOrZeroLenght(distantTaskGroupM.getUnitName()))
                holder.unitNameGroupTextView.setText(distantTaskGroupM.getUnitName());
            else
                holder.unitNameGroupTextView.setText("");

            // The group get-data button appears if at least one task in the group has a
            // checkStatus other than "1". A group whose tasks are all "1", or that has no tasks,
            // hides it.
            boolean isGrounGetData = false;  //分组中是否存在未核查的任务
            for (CJ_PatrolTaskModel tempPatrolTaskModel1 : distantTaskGroupM.getPatrolTaskList()) {
                if (!tempPatrolTaskModel1.getCheckStatus().equals("1")) {
                    isGrounGetData = true;
                }
            }
            if (isGrounGetData == false) {
                holder.getDataGroupButton.setVisibility(View.GONE);
            } else {
                holder.getDataGroupButton.setVisibility(View.VISIBLE);
            }
            // The listener is attached even when the button is GONE; a GONE view takes no taps, so
            // only a shown button can fire.
            holder.getDataGroupButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    mListener.getDataDistantGroupButtonClick(distantTaskGroupM);
                }
            });

            // The group vehicle-check button needs one task that is both unchecked and has
            // isDataInLocal "1". For example, tasks with checkStatus "1", and with checkStatus "0"
            // plus isDataInLocal "0", show the get-data button but hide this one.
            boolean isGrounVehiCheck = false;  //分组中是否存在未核查且数据已在本地的任务
            for (CJ_PatrolTaskModel tempPatrolTaskModel1 : distantTaskGroupM.getPatrolTaskList()) {
                if (!tempPatrolTaskModel1.getCheckStatus().equals("1")
                        && tempPatrolTaskModel1.getIsDataInLocal().equals("1")
                        ) {
                    isGrounVehiCheck = true;
                }
            }
            if (isGrounVehiCheck == false) {
                holder.vehicleCheckGroupButton.setVisibility(View.GONE);
            } else {
                holder.vehicleCheckGroupButton.setVisibility(View.VISIBLE);
            }
            holder.vehicleCheckGroupButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    mListener.vehicleCheckDistantGroupButtonClick(distantTaskGroupM);
                }
            });

            return contentView;
        } else if (object instanceof CJ_PatrolTaskModel) {
            contentView = LayoutInflater.from(mContext).inflate(R.layout.item_patroldistanttask, parent, false);
            PatrolDistantTaskViewHolder holder = new PatrolDistantTaskViewHolder();
            holder.patrolStatusTextView = (TextView) contentView.findViewById(R.id.textView_patrolDistantTask_patrolStatus);
            holder.ptlShopNameTextView = (TextView) contentView.findViewById(R.id.textView_patrolDistantTask_ptlShopName);
            holder.getDataButton = (TextView) contentView.findViewById(R.id.button_patrolDistantTask_getData);
            holder.vehicleCheckButton = (TextView) contentView.findViewById(R.id.button_patrolDistantTask_vehicleCheck);
            holder.patrolReportButton = (TextView) contentView.findViewById(R.id.button_patrolDistantTask_patrolReport);
            contentView.setTag(holder);

            // Declared final so the click handlers below can capture it; each one hands this task
            // to the listener.
            final CJ_PatrolTaskModel distantTaskpM = (CJ_PatrolTaskModel) object;

            if (!GeneralUtils.isNullOrZeroLenght(distantTaskpM.getStatusName()))
                holder.patrolStatusTextView.setText(distantTaskpM.getStatusName());
            else
                holder.patrolStatusTextView.setText("");

            if (!GeneralUtils.isNullOrZeroLenght(distantTaskpM.getPtlShopName()))
                holder.ptlShopNameTextView.setText(distantTaskpM.getPtlShopName());
            else
                holder.ptlShopNameTextView.setText("");

            // Get-data is offered for any task whose checkStatus is not "1", matching the group
            // rule above for a single task.
            if (distantTaskpM.getCheckStatus().equals("1")) {
                holder.getDataButton.setVisibility(View.GONE);
            } else {
                holder.getDataButton.setVisibility(View.VISIBLE);
            }
            holder.getDataButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    mListener.getDataDistantButtonClick(distantTaskpM);
                }
            });

            // Same condition as the group vehicle-check button, applied to this task alone.
            if (!distantTaskpM.getCheckStatus().equals("1")
                    && distantTaskpM.getIsDataInLocal().equals("1")
                    ) {
                holder.vehicleCheckButton.setVisibility(View.VISIBLE);
            } else {
                holder.vehicleCheckButton.setVisibility(View.GONE);
            }
            holder.vehicleCheckButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    mListener.vehicleCheckDistantButtonClick(distantTaskpM);
                }
            });

            // The report button appears only for a checked task whose reportCreated is not "1".
            // For example, checkStatus "1" with reportCreated "0" shows this button and hides the
            // other two.
            if (distantTaskpM.getCheckStatus().equals("1")
                    && !distantTaskpM.getReportCreated().equals("1")
                    ) {
                holder.patrolReportButton.setVisibility(View.VISIBLE);
            } else {
                holder.patrolReportButton.setVisibility(View.GONE);
            }
            holder.patrolReportButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    mListener.patrolReportDistantButtonClick(distantTaskpM);
                }
            });

            // A tap on the row outside a shown button goes to patrolDistantCheckAgencyInforClick;
            // a tap on a shown button goes to that button's own listener instead.
            contentView.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View view) {
                    mListener.patrolDistantCheckAgencyInforClick(distantTaskpM);
                }
            });

            return contentView;
        }
        return null;
    }

    /**
     * Callbacks for row actions. The three per-task button callbacks and the row tap receive the
     * task bound to that row, and the two group callbacks receive the whole group model.
     */
    public interface PatrolDistantTaskOnItemListener {
        void getDataDistantButtonClick(CJ_PatrolTaskModel distantTaskModel);

        void vehicleCheckDistantButtonClick(CJ_PatrolTaskModel distantTaskModel);

        void patrolReportDistantButtonClick(CJ_PatrolTaskModel distantTaskModel);

        void getDataDistantGroupButtonClick(CJ_PatrolTaskGroupModel distantTaskGroupModel);

        void vehicleCheckDistantGroupButtonClick(CJ_PatrolTaskGroupModel distantTaskGroupModel);

        void patrolDistantCheckAgencyInforClick(CJ_PatrolTaskModel distantTaskModel);
    }

    /**
     * Child views of a task row, looked up once in getView and stored as the row's tag.
     */
    private class PatrolDistantTaskViewHolder {
        private TextView patrolStatusTextView;
        private TextView ptlShopNameTextView;
        private TextView getDataButton;
        private TextView vehicleCheckButton;
        private TextView patrolReportButton;
    }

    /**
     * Child views of a group row, used only inside the getView call that fills them.
     */
    private class PatrolDistantTaskGroupViewHolder {
        private TextView patrolTypeTextView;
        private TextView unitNameGroupTextView;
        private TextView getDataGroupButton;
        private TextView vehicleCheckGroupButton;
    }
}

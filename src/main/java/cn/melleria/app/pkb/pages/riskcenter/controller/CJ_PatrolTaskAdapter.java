/*
 * Builds the rows of a patrol task list that holds group headers and single tasks side by side in
 * one List<Object>, picking the row layout by each item's runtime type. For every row, getView
 * fills the text fields and decides from string flags compared with "1" which action buttons are
 * visible. It then wires each button to the matching callback of the listener set through
 * setmListener. Group rows get their button visibility by scanning the tasks inside the group.
 * Task rows get it from the task's own flags, which open buttons in a fixed order from sign-in
 * through the checks and the report to sign-out.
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

public class CJ_PatrolTaskAdapter extends BaseAdapter {

    /**
     * Mixes CJ_PatrolTaskGroupModel and CJ_PatrolTaskModel entries; getView renders each by its
     * runtime type, and any other type yields no row view. Stays null until setPatrolTaskList is
     * called, and getCount then reports 0 rows.
     */
    private List<Object> patrolTaskList;
    private Context mContext;
    /**
     * Receives every button and row click. The click handlers call it with no null check, so
     * setmListener must be called before the user can tap a row.
     */
    private PatrolTaskOnItemListener mListener;

    public CJ_PatrolTaskAdapter(Context context){
        // Only the context is taken here; the list and the listener arrive later through the
        // setters.
        this.mContext = context;
    }

    public void setmListener(PatrolTaskOnItemListener listener) {
        this.mListener = listener;
    }

    /**
     * Stores the reference as given and does not refresh the list; after swapping data the caller
     * triggers the redraw itself, for example with notifyDataSetChanged.
     */
    public void setPatrolTaskList(List<Object> patrolTaskList) {
        this.patrolTaskList = patrolTaskList;
    }

    @Override
    public int getCount() {
        return this.patrolTaskList != null ? this.patrolTaskList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; getView reads entries straight from patrolTaskList
        // instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself is the id, so an id follows the slot, not the task, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused here: each call inflates the layout that matches the item's
        // type, so a recycled row of the other layout is never rebound. get(position) relies on
        // getCount having been taken from this same non-null list.
        Object object = patrolTaskList.get(position);
        if (object instanceof CJ_PatrolTaskGroupModel) {//如果是分组
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_patroltaskgroup,parent,false);
            PatrolTaskGroupViewHolder patrolTaskGroupViewHolder = new PatrolTaskGroupViewHolder();
            patrolTaskGroupViewHolder.patrolTypeTextView = (TextView)convertView.findViewById(R.id.textView_patrolTaskGroup_patrolType);
            patrolTaskGroupViewHolder.unitNameGroupTextView = (TextView)convertView.findViewById(R.id.textView_patrolTaskGroup_unitName);
            patrolTaskGroupViewHolder.certiKeyCheckGroupButton = (TextView)convertView.findViewById(R.id.button_patrolTaskGroup_certiKeyCheck);
            patrolTaskGroupViewHolder.vehicleCheckGroupButton = (TextView)convertView.findViewById(R.id.button_patrolTaskGroup_vehicleCheck);
            patrolTaskGroupViewHolder.getDataGroupButton = (TextView)convertView.findViewById(R.id.button_patrolTaskGroup_getData);
            convertView.setTag(convertView);
            //给视图赋值
            final CJ_PatrolTaskGroupModel patrolTaskGroupM = (CJ_PatrolTaskGroupModel) object;
            // A null or empty reason is written as blank text instead of leaving the layout's
            // default text in place.
            if(!GeneralUtils.isNullOrZeroLenght(patrolTaskGroupM.getReason())) {
                patrolTaskGroupViewHolder.patrolTypeTextView.setText(patrolTaskGroupM.getReason());
            }
            else {
                patrolTaskGroupViewHolder.patrolTypeTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(patrolTaskGroupM.getUnitName())) {
                patrolTaskGroupViewHolder.unitNameGroupTextView.setText(patrolTaskGroupM.getUnitName());
            }
            else {
                patrolTaskGroupViewHolder.unitNameGroupTextView.setText("");
            }
            //设置获取数据按钮
            boolean getDataGroupButtonVisible = false;
            // The get-data button is shown if at least one signed-in task (sign "1") has the
            // pledge check or the vehicle check not done. Example: one task with sign "1",
            // certiKey "1", check "0" is enough to show it. An empty task list hides it.
            // getPatrolTaskList() must be non-null. Signed-in tasks must have non-null certiKey
            // and check status.
            for (CJ_PatrolTaskModel patrolTaskModel: patrolTaskGroupM.getPatrolTaskList()) {
                if(!GeneralUtils.isNullOrZeroLenght(patrolTaskModel.getSign())&&patrolTaskModel.getSign().equals("1")){
                    if(!patrolTaskModel.getCertiKeyStatus().equals("1") || !patrolTaskModel.getCheckStatus().equals("1")) {
                        getDataGroupButtonVisible = true;
                    }
                }
            }
            if(!getDataGroupButtonVisible){
                patrolTaskGroupViewHolder.getDataGroupButton.setVisibility(View.GONE);
            }
            else {
                patrolTaskGroupViewHolder.getDataGroupButton.setVisibility(View.VISIBLE);
            }
            // Each group button hands the whole group model to the listener, not a single task.
            patrolTaskGroupViewHolder.getDataGroupButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    mListener.getDataGroupButtonClick(patrolTaskGroupM);
                }
            });
            //设置质押排查按钮
            boolean certiKeyCheckGroupButtonVisible = false;
            // The pledge check button appears when at least one signed-in task (sign "1") has a
            // certiKey status other than "1" and isDataInLocal "1". Example: task A with sign "1",
            // certiKey "0", isDataInLocal "0" alone hides it, and adding task B with sign "1",
            // certiKey "0", isDataInLocal "1" shows it. getCertiKeyStatus and getIsDataInLocal
            // must be non-null for signed-in tasks.
            for (CJ_PatrolTaskModel patrolTaskModel: patrolTaskGroupM.getPatrolTaskList()) {
                if(!GeneralUtils.isNullOrZeroLenght(patrolTaskModel.getSign())&&patrolTaskModel.getSign().equals("1")){
                    if(!patrolTaskModel.getCertiKeyStatus().equals("1") && patrolTaskModel.getIsDataInLocal().equals("1")) {
                        certiKeyCheckGroupButtonVisible = true;
                    }
                }
            }
            if(!certiKeyCheckGroupButtonVisible){
                patrolTaskGroupViewHolder.certiKeyCheckGroupButton.setVisibility(View.GONE);
            }
            else {
                patrolTaskGroupViewHolder.certiKeyCheckGroupButton.setVisibility(View.VISIBLE);
            }
            patrolTaskGroupViewHolder.certiKeyCheckGroupButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    mListener.certiKeyCheckGroupButtonClick(patrolTaskGroupM);
                }
            });
            //设置车辆排查按钮
            boolean vehicleCheckGroupButtonVisible = false;
            // Same rule as the pledge check loop, but on the check status: a signed-in task whose
            // check status is not "1" and whose isDataInLocal is "1" makes the vehicle check
            // button visible.
            for (CJ_PatrolTaskModel patrolTaskModel: patrolTaskGroupM.getPatrolTaskList()) {
                if(!GeneralUtils.isNullOrZeroLenght(patrolTaskModel.getSign())&&patrolTaskModel.getSign().equals("1")){
                    if(!patrolTaskModel.getCheckStatus().equals("1") && patrolTaskModel.getIsDataInLocal().equals("1")) {
                        vehicleCheckGroupButtonVisible = true;
                    }
                }
            }
            if(!vehicleCheckGroupButtonVisible){
                patrolTaskGroupViewHolder.vehicleCheckGroupButton.setVisibility(View.GONE);
            }
            else {
                patrolTaskGroupViewHolder.vehicleCheckGroupButton.setVisibility(View.VISIBLE);
            }
            patrolTaskGroupViewHolder.vehicleCheckGroupButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    mListener.vehicleCheckGroupButtonClick(patrolTaskGroupM);
                }
            });
        }
        else if (object instanceof CJ_PatrolTaskModel){//如果是非分组
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_patroltask,parent,false);
            PatrolTaskViewHolder patrolTaskViewHolder = new PatrolTaskViewHolder();
            patrolTaskViewHolder.patrolStatusTextView = (TextView)convertView.findViewById(R.id.textView_patrolTask_patrolStatus);
            patrolTaskViewHolder.ptlShopNameTextView = (TextView)convertView.findViewById(R.id.textView_patrolTask_ptlShopName);
            patrolTaskViewHolder.signInButton = (TextView)convertView.findViewById(R.id.button_patrolTask_signIn);
            patrolTaskViewHolder.getDataButton = (TextView)convertView.findViewById(R.id.button_patrolTask_getData);
            patrolTaskViewHolder.certiKeyCheckButton = (TextView)convertView.findViewById(R.id.button_patrolTask_certiKeyCheck);
            patrolTaskViewHolder.vehicleCheckButton = (TextView)convertView.findViewById(R.id.button_patrolTask_vehicleCheck);
            patrolTaskViewHolder.patrolReportButton = (TextView)convertView.findViewById(R.id.button_patrolTask_patrolReport);
            patrolTaskViewHolder.signOutButton = (TextView)convertView.findViewById(R.id.button_patrolTask_signOut);
            convertView.setTag(patrolTaskViewHolder);
            //给视图赋值
            final CJ_PatrolTaskModel patrolTaskpM = (CJ_PatrolTaskModel) object;
            if(!GeneralUtils.isNullOrZeroLenght(patrolTaskpM.getStatusName())) {
                patrolTaskViewHolder.patrolStatusTextView.setText(patrolTaskpM.getStatusName());
            }
            else {
                patrolTaskViewHolder.patrolStatusTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(patrolTaskpM.getPtlShopName())) {
                patrolTaskViewHolder.ptlShopNameTextView.setText(patrolTaskpM.getPtlShopName());
            }
            else {
                patrolTaskViewHolder.ptlShopNameTextView.setText("");
            }
            //设置签到按钮
            if(patrolTaskpM.getSign().equals("1")){
                patrolTaskViewHolder.signInButton.setVisibility(View.GONE);
            }
            else {
                patrolTaskViewHolder.signInButton.setVisibility(View.VISIBLE);
            }
            patrolTaskViewHolder.signInButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    mListener.signInButtonClick(patrolTaskpM);
                }
            });
            //设置获取数据按钮
            if(!patrolTaskpM.getSign().equals("1")){
                patrolTaskViewHolder.getDataButton.setVisibility(View.GONE);
            }
            else {
                if(patrolTaskpM.getCertiKeyStatus().equals("1")&&patrolTaskpM.getCheckStatus().equals("1")){
                    patrolTaskViewHolder.getDataButton.setVisibility(View.GONE);
                }
                else{
                    patrolTaskViewHolder.getDataButton.setVisibility(View.VISIBLE);
                }
            }
            patrolTaskViewHolder.getDataButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    mListener.getDataButtonClick(patrolTaskpM);
                }
            });
            //设置质押排查按钮
            if(patrolTaskpM.getSign().equals("1")&&!patrolTaskpM.getCertiKeyStatus().equals("1")&&patrolTaskpM.getIsDataInLocal().equals("1")){
                patrolTaskViewHolder.certiKeyCheckButton.setVisibility(View.VISIBLE);
            }
            else {
                patrolTaskViewHolder.certiKeyCheckButton.setVisibility(View.GONE);
            }
            patrolTaskViewHolder.certiKeyCheckButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    mListener.certiKeyCheckButtonClick(patrolTaskpM);
                }
            });
            //设置车辆排查按钮
            if(patrolTaskpM.getSign().equals("1")&&!patrolTaskpM.getCheckStatus().equals("1")&&patrolTaskpM.getIsDataInLocal().equals("1")){
                patrolTaskViewHolder.vehicleCheckButton.setVisibility(View.VISIBLE);
            }
            else {
                patrolTaskViewHolder.vehicleCheckButton.setVisibility(View.GONE);
            }
            patrolTaskViewHolder.vehicleCheckButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    mListener.vehicleCheckButtonClick(patrolTaskpM);
                }
            });
            //设置排查报告按钮
            if(patrolTaskpM.getSign().equals("1")&&patrolTaskpM.getCertiKeyStatus().equals("1")&&patrolTaskpM.getCheckStatus().equals("1")&&!patrolTaskpM.getReportCreated().equals("1")){
                patrolTaskViewHolder.patrolReportButton.setVisibility(View.VISIBLE);
            }
            else {
                patrolTaskViewHolder.patrolReportButton.setVisibility(View.GONE);
            }
            patrolTaskViewHolder.patrolReportButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    mListener.patrolReportButtonClick(patrolTaskpM);
                }
            });
            //设置签出按钮
            if(patrolTaskpM.getSign().equals("1")&&patrolTaskpM.getCertiKeyStatus().equals("1")&&patrolTaskpM.getCheckStatus().equals("1")&&patrolTaskpM.getReportCreated().equals("1")&&!patrolTaskpM.getSignOut().equals("1")){
                patrolTaskViewHolder.signOutButton.setVisibility(View.VISIBLE);
            }
            else {
                patrolTaskViewHolder.signOutButton.setVisibility(View.GONE);
            }
            patrolTaskViewHolder.signOutButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    mListener.signOutButtonClick(patrolTaskpM);
                }
            });

           // Tapping the task row outside its buttons goes to patrolCheckAgencyInforClick; group
           // rows get no row-level click handler.
           convertView.setOnClickListener(new ButtonOnMultiClick() {
               @Override
               public void onMultiClick(View v) {
                   mListener.patrolCheckAgencyInforClick(patrolTaskpM);
               }
           });
        }
        else {
            return null;
        }

        return convertView;
    }

    /**
     * Views of a group header row; a new instance is built for every group row drawn.
     */
    private class PatrolTaskGroupViewHolder{
        private TextView patrolTypeTextView;//巡查类型
        private TextView unitNameGroupTextView;//委托单位
        private TextView certiKeyCheckGroupButton;//钥匙质押排查按钮
        private TextView vehicleCheckGroupButton;//车辆排查按钮
        private TextView getDataGroupButton;
    }

    /**
     * Views of a single task row, kept as that row's tag.
     */
    private class PatrolTaskViewHolder{
        private TextView patrolStatusTextView;
        private TextView ptlShopNameTextView;
        private TextView signInButton;
        private TextView getDataButton;
        private TextView certiKeyCheckButton;
        private TextView vehicleCheckButton;
        private TextView patrolReportButton;
        private TextView signOutButton;
    }

    /**
     * Callbacks split by row type: the first three receive a group model from the group header
     * buttons, and the other seven receive a single task model from the task row buttons or from
     * the row itself.
     */
    public interface PatrolTaskOnItemListener{
        public void getDataGroupButtonClick(CJ_PatrolTaskGroupModel patrolTaskGroupModel);
        public void certiKeyCheckGroupButtonClick(CJ_PatrolTaskGroupModel patrolTaskGroupModel);
        public void vehicleCheckGroupButtonClick(CJ_PatrolTaskGroupModel patrolTaskGroupModel);

        public void patrolCheckAgencyInforClick(CJ_PatrolTaskModel patrolTaskModel);
        public void signInButtonClick(CJ_PatrolTaskModel patrolTaskModel);
        public void getDataButtonClick(CJ_PatrolTaskModel patrolTaskModel);
        public void certiKeyCheckButtonClick(CJ_PatrolTaskModel patrolTaskModel);
        public void vehicleCheckButtonClick(CJ_PatrolTaskModel patrolTaskModel);
        public void patrolReportButtonClick(CJ_PatrolTaskModel patrolTaskModel);
        public void signOutButtonClick(CJ_PatrolTaskModel patrolTaskModel);
    }
}

/*
 * Binds a list of work-station task models to list rows. For each task it picks one of two row
 * layouts and one of two inner view holders, based on the task's busiNo. getView inflates a new
 * row for every position, builds the matching holder, looks up the child views, and wires click
 * handlers that pass the row position to one WorkStationTaskOnItemListener. It then fills the row
 * from the model. Both holders read the adapter's shared workStationType to decide which buttons,
 * time rows and executor block to show, and read the model's bottons codes to toggle individual
 * action buttons.
 */
package cn.melleria.app.pkb.pages.workstation.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.workstation.model.CJ_WorkStationTaskModel;

import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The holders are inner, non-static classes, so they read this adapter's mContext, mListener and
 * workStationType directly. Changing any of these affects rows only when they are next bound
 * through getView.
 */
public class CJ_WorkStationTaskAdapter extends BaseAdapter {
    /**
     * Used to inflate every row layout and, in the holders, to resolve the green and red colour
     * resources for the grab or dispatch badge.
     */
    private Context mContext;
    /**
     * Stored by reference as passed to setWorkStationTaskList. A null list makes getCount report
     * zero rows, so the list view does not call getView.
     */
    private List<CJ_WorkStationTaskModel> workStationTaskList;
    /**
     * Only the values "0" and "1" select a branch in the holders. Any other non-null value skips
     * both branches and leaves those views as the freshly inflated layout defines them.
     */
    private String workStationType;

    /**
     * Each callback receives only the clicked row's position, not the model. The release holder
     * wires all nine callbacks. The check-lib holder wires six: location, allot history, allot
     * task, apply, return and carry.
     */
    public interface WorkStationTaskOnItemListener {
        void workStationCheckLocationButtonClick(int position);
        void workStationAllotHistoryButtonClick(int position);
        void workStationAllotTaskButtonClick(int position);
        void workStationApplyTaskButtonClick(int position);
        void workStationReturnTaskButtonClick(int position);
        void workStationCarryTaskButtonClick(int position);

        void workStationUploadConfirmationButtonClick(int position);
        void workStationTaskDetailButtonClick(int position);
        void workStationTakePledgeButtonClick(int position);
    }
    /**
     * May stay null. Every click handler checks it before calling, so clicks made before
     * setmListener runs are ignored instead of failing.
     */
    private WorkStationTaskOnItemListener mListener;
    /**
     * The click handlers read this field when the click happens, not when the row is bound.
     * Setting or replacing the listener therefore also affects rows already on screen.
     */
    public void setmListener(WorkStationTaskOnItemListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Only stores the context. The list, workStationType and listener are all supplied afterwards
     * through their setters.
     */
    public CJ_WorkStationTaskAdapter(Context context) {
        super();
        this.mContext = context;
    }

    /**
     * Must get a non-null value before any row is bound. Both holders call equals on it directly,
     * so a null value throws a NullPointerException as soon as a row is filled.
     */
    public void setWorkStationType(String workStationType) {
        this.workStationType = workStationType;
    }

    /**
     * Does not notify the list view. A new list is seen only when the view next queries getCount
     * and getView.
     */
    public void setWorkStationTaskList(List<CJ_WorkStationTaskModel> workStationTaskList) {
        this.workStationTaskList = workStationTaskList;
    }

    @Override
    public int getCount() {
        // Treats a missing list as empty. With zero rows, getView is never asked for a position,
        // so it can read the list without its own null check.
        return this.workStationTaskList != null ? workStationTaskList.size():0;
    }

    @Override
    public Object getItem(int i) {
        // Always returns null, so the model behind a row cannot be obtained through getItem.
        // Listeners get only the position and must use it against the list they supplied.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position, so ids change whenever the list is reordered or
        // replaced.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position comes from the list view and lies between zero and getCount minus one, so
        // it indexes the current list directly.
        CJ_WorkStationTaskModel taskModel = this.workStationTaskList.get(position);
        // A row gets the check-lib layout only when busiNo passes the isNullOrZeroLenght test and
        // equals "6068002". Every other busiNo, and a missing busiNo, gets the release layout.
        if(!GeneralUtils.isNullOrZeroLenght(taskModel.getBusiNo())){
            // equals is called on busiNo itself, so this relies on the isNullOrZeroLenght check
            // above having rejected a null value.
            if(taskModel.getBusiNo().equals("6068002")){//盘点任务
                // A new row view is inflated on every call, and the convertView passed in is
                // overwritten. Each holder's captured position therefore always matches the row it
                // is displayed at.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_workstationtask_checklib,parent,false);
                WorkStationTaskCheckLibViewHolder checkLibViewHolder = new WorkStationTaskCheckLibViewHolder();
                // The views must be looked up before the model is applied. setTaskCheckLibModel
                // writes straight into the fields this call fills, and would throw a
                // NullPointerException on unset fields if the order were swapped.
                checkLibViewHolder.initWithConfigWorkStationTaskCheckLibView(position,convertView);
                // The holder is attached to the row view as its tag, so it stays reachable from
                // the view it configures.
                convertView.setTag(checkLibViewHolder);
                checkLibViewHolder.setTaskCheckLibModel(taskModel);
            }else{
                // Any busiNo other than the check-lib code uses the release layout and holder.
                // This covers the codes that setTaskReleaseModel later treats specially for the
                // task-type label.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_workstationtask_release,parent,false);
                WorkStationTaskReleaseViewHolder releaseViewHolder = new WorkStationTaskReleaseViewHolder();
                // As in the check-lib branch, the lookup and click wiring must come before
                // setTaskReleaseModel, which writes into the looked-up views.
                releaseViewHolder.initWithConfigWorkStationTaskReleaseView(position,convertView);
                convertView.setTag(releaseViewHolder);
                releaseViewHolder.setTaskReleaseModel(taskModel);
            }
        }else{//没有busiNo
            // A task with no busiNo is rendered exactly like a non-check-lib task. The task-type
            // label then falls to its plain or hidden cases, because none of the special codes can
            // match.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_workstationtask_release,parent,false);
            WorkStationTaskReleaseViewHolder releaseViewHolder = new WorkStationTaskReleaseViewHolder();
            releaseViewHolder.initWithConfigWorkStationTaskReleaseView(position,convertView);
            convertView.setTag(releaseViewHolder);
            releaseViewHolder.setTaskReleaseModel(taskModel);
        }
        // The returned view is always the new inflation from one of the three branches, never the
        // recycled view passed in.
        return convertView;
    }

    /**
     * Holds the views of the release layout: shop header, badges, distance and address, vehicle
     * count and money, five time rows, the executor block, and nine action controls. It binds one
     * model into them.
     */
    private class WorkStationTaskReleaseViewHolder {
        private TextView ptlShopNameTextView;
        private TextView ptlShopDetailTextView;

        private TextView gainTaskWayTextView;
        private TextView taskTypeTextView;
        private TextView taskStatusTextView;
        private TextView warehTypeTextView;
        private TextView checkLibTypeTextView;
        private TextView distanceTextView;
        private View locationButton;
        private TextView ptlShopAddrTextView;
        private View bgTaskRecCodeView;
        private TextView taskRecCodeTextView;
        private TextView vehiNumberTextView;
        private TextView vehiMoneyTextView;

        private View bgTaskStartTimeView;
        private TextView taskStartTimeTextView;
        private View bgTaskLatestTimeView;
        private TextView taskLatestTimeTextView;
        private View bgTaskApplyTimeView;
        private TextView taskApplyTimeTextView;
        private View bgTaskBackTimeView;
        private TextView taskBackTimeTextView;
        private View bgTaskCompleteTimeView;
        private TextView taskCompleteTimeTextView;

        private View bgEmpView;
        private TextView empNameTextView;
        private TextView empPhoneTextView;

        private TextView allotHistoryButton;
        private TextView allotTaskButton;
        private TextView applyTaskButton;
        private TextView returnTaskButton;
        private TextView carryTaskButton;

        private TextView uploadConfirmationButton;
        private TextView taskDetailButton;
        private TextView takePledgeButton;

        /**
         * Kept so the holder knows which model it last rendered. The click handlers report the
         * position and do not read this field.
         */
        private CJ_WorkStationTaskModel taskReleaseModel;

        /**
         * First sets the workStationType-specific parts: buttons, time rows and executor block. It
         * then sets the fields shared by both types: shop, task type, status, warehouse and
         * receipt type, distance, address, receipt code, vehicle count and money. Each optional
         * value either hides its view or writes an empty placeholder when absent.
         */
        public void setTaskReleaseModel(CJ_WorkStationTaskModel taskReleaseModel) {
            this.taskReleaseModel = taskReleaseModel;
            // The model's bottons value is converted to a list of string codes. Each code below
            // switches one action button on, and any button whose code is absent is hidden.
            List<String> bottons = FastJsonHelper.getJsonToList(taskReleaseModel.getBottons(),String.class);
            // A null result becomes an empty list, so every contains check below returns false and
            // all code-driven buttons are hidden instead of throwing.
            if(bottons == null) bottons = new ArrayList<>();
            // Type "0" hides the badge and the return, carry, upload-confirmation and pledge
            // buttons, and always shows the detail button. Only the history, allot and apply
            // buttons depend on codes here.
            if(workStationType.equals("0")){
                gainTaskWayTextView.setVisibility(View.GONE);
                returnTaskButton.setVisibility(View.GONE);
                carryTaskButton.setVisibility(View.GONE);
                uploadConfirmationButton.setVisibility(View.GONE);
                taskDetailButton.setVisibility(View.VISIBLE);
                takePledgeButton.setVisibility(View.GONE);

                // Code "009" shows the allot-history button. The same code has the same effect in
                // the type "1" branch.
                if(bottons.contains("009")){
                    allotHistoryButton.setVisibility(View.VISIBLE);
                }else{
                    allotHistoryButton.setVisibility(View.GONE);
                }
                // Codes "001" and "008" both show the allot button. Its label depends on which one
                // is present: "001" alone gives "分配任务", and "008" is checked last, so
                // ["001","008"] ends with "重新分配".
                if(bottons.contains("001") || bottons.contains("008")){
                    allotTaskButton.setVisibility(View.VISIBLE);
                    if(bottons.contains("001")){
                        allotTaskButton.setText("分配任务");
                    }
                    if(bottons.contains("008")){
                        allotTaskButton.setText("重新分配");
                    }
                }else{
                    allotTaskButton.setVisibility(View.GONE);
                }
                // Code "002" controls the apply button. This is the only branch where the apply
                // button can appear; type "1" always hides it.
                if(bottons.contains("002")){
                    applyTaskButton.setVisibility(View.VISIBLE);
                }else{
                    applyTaskButton.setVisibility(View.GONE);
                }

                // Type "0" shows the insert time and the latest grab time. Each row is shown only
                // when its value is present, and the whole row is hidden when it is absent.
                if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getInsertTime())){
                    bgTaskStartTimeView.setVisibility(View.VISIBLE);
                    taskStartTimeTextView.setText(taskReleaseModel.getInsertTime());
                }else{
                    bgTaskStartTimeView.setVisibility(View.GONE);
                }
                if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getLatestGrabOrdersTime())){
                    bgTaskLatestTimeView.setVisibility(View.VISIBLE);
                    taskLatestTimeTextView.setText(taskReleaseModel.getLatestGrabOrdersTime());
                }else{
                    bgTaskLatestTimeView.setVisibility(View.GONE);
                }
                // The apply, return and completion time rows and the executor block belong to type
                // "1" only, so they are always hidden here.
                bgTaskApplyTimeView.setVisibility(View.GONE);
                bgTaskBackTimeView.setVisibility(View.GONE);
                bgTaskCompleteTimeView.setVisibility(View.GONE);
                bgEmpView.setVisibility(View.GONE);
            }else if(workStationType.equals("1")){
                // The badge depends on signStatus. "1" shows "抢" in green, "2" and "3" both show
                // "派" in red, and any other or missing value hides the badge.
                if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getSignStatus())){
                    if(taskReleaseModel.getSignStatus().equals("1")){//抢
                        gainTaskWayTextView.setVisibility(View.VISIBLE);
                        gainTaskWayTextView.setText("抢");
                        gainTaskWayTextView.setTextColor(mContext.getResources().getColor(R.color.bg_green));
                        gainTaskWayTextView.setBackgroundResource(R.drawable.bg_greenradius_1);
                    }else if(taskReleaseModel.getSignStatus().equals("2")){//派
                        gainTaskWayTextView.setVisibility(View.VISIBLE);
                        gainTaskWayTextView.setText("派");
                        gainTaskWayTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));
                        gainTaskWayTextView.setBackgroundResource(R.drawable.bg_redradius_1);
                    }else if(taskReleaseModel.getSignStatus().equals("3")){//派
                        gainTaskWayTextView.setVisibility(View.VISIBLE);
                        gainTaskWayTextView.setText("派");
                        gainTaskWayTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));
                        gainTaskWayTextView.setBackgroundResource(R.drawable.bg_redradius_1);
                    }else{
                        gainTaskWayTextView.setVisibility(View.GONE);
                    }
                }else{
                    gainTaskWayTextView.setVisibility(View.GONE);
                }
                // Here the apply button is always hidden and the detail button always shown,
                // whatever codes the list holds.
                applyTaskButton.setVisibility(View.GONE);
                taskDetailButton.setVisibility(View.VISIBLE);

                // Code "007" shows the upload-confirmation button. This button exists only in the
                // release layout, and its code is checked only in this branch.
                if(bottons.contains("007")){
                    uploadConfirmationButton.setVisibility(View.VISIBLE);
                }else{
                    uploadConfirmationButton.setVisibility(View.GONE);
                }
                // Code "003" shows the return button.
                if(bottons.contains("003")){
                    returnTaskButton.setVisibility(View.VISIBLE);
                }else{
                    returnTaskButton.setVisibility(View.GONE);
                }
                if(bottons.contains("009")){
                    allotHistoryButton.setVisibility(View.VISIBLE);
                }else{
                    allotHistoryButton.setVisibility(View.GONE);
                }
                // Same allot rule as type "0": "008" overrides the "001" label when both codes are
                // present.
                if(bottons.contains("001") || bottons.contains("008")){
                    allotTaskButton.setVisibility(View.VISIBLE);
                    if(bottons.contains("001")){
                        allotTaskButton.setText("分配任务");
                    }
                    if(bottons.contains("008")){
                        allotTaskButton.setText("重新分配");
                    }
                }else{
                    allotTaskButton.setVisibility(View.GONE);
                }
                // Code "004" shows the carry button.
                if(bottons.contains("004")){
                    carryTaskButton.setVisibility(View.VISIBLE);
                }else{
                    carryTaskButton.setVisibility(View.GONE);
                }
                // Code "010" shows the pledge button. Like upload confirmation, it can appear only
                // for type "1" rows of the release layout.
                if(bottons.contains("010")){
                    takePledgeButton.setVisibility(View.VISIBLE);
                }else{
                    takePledgeButton.setVisibility(View.GONE);
                }

                // The start and latest-grab rows belong to type "0", so they are always hidden
                // here.
                bgTaskStartTimeView.setVisibility(View.GONE);
                bgTaskLatestTimeView.setVisibility(View.GONE);
                // The apply, latest-return and latest-completion rows follow the same rule: show
                // the row with the value when present, otherwise hide the whole row.
                if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getApplyTime())){
                    bgTaskApplyTimeView.setVisibility(View.VISIBLE);
                    taskApplyTimeTextView.setText(taskReleaseModel.getApplyTime());
                }else{
                    bgTaskApplyTimeView.setVisibility(View.GONE);
                }
                if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getLatestReturnTime())){
                    bgTaskBackTimeView.setVisibility(View.VISIBLE);
                    taskBackTimeTextView.setText(taskReleaseModel.getLatestReturnTime());
                }else{
                    bgTaskBackTimeView.setVisibility(View.GONE);
                }
                if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getLatestCompletionTime())){
                    bgTaskCompleteTimeView.setVisibility(View.VISIBLE);
                    taskCompleteTimeTextView.setText(taskReleaseModel.getLatestCompletionTime());
                }else{
                    bgTaskCompleteTimeView.setVisibility(View.GONE);
                }

                // The executor block is always visible for type "1", even when name and phone are
                // both missing, so the labels still appear.
                bgEmpView.setVisibility(View.VISIBLE);
                if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getEmpName())){
                    // With a name the label becomes "执行人: " plus the name, including a space.
                    // Without one it is "执行人:" with no trailing space. The phone label below
                    // follows the same pattern.
                    empNameTextView.setText("执行人: ".concat(taskReleaseModel.getEmpName()));
                }else{
                    empNameTextView.setText("执行人:");
                }
                if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getPhone())){
                    empPhoneTextView.setText("联系电话: ".concat(taskReleaseModel.getPhone()));
                }else{
                    empPhoneTextView.setText("联系电话:");
                }
            }
            // From here on, the code runs for every workStationType. A missing shop name is
            // written as empty text, not hidden.
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getPtlShopName())){
                ptlShopNameTextView.setText(taskReleaseModel.getPtlShopName());
            }else{
                ptlShopNameTextView.setText("");
            }
            // Bank and brand are joined with a slash. Bank "B" and brand "X" give "B/X". Only "B"
            // gives "B". Only "X" gives "/X", because the slash is added even when no bank came
            // before it. Neither gives an empty, still visible line.
            String ptlShopDetail = "";
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getBankName())){
                ptlShopDetail = ptlShopDetail.concat(taskReleaseModel.getBankName());
            }
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getBrandName())){
                ptlShopDetail = ptlShopDetail.concat("/").concat(taskReleaseModel.getBrandName());
            }
            ptlShopDetailTextView.setVisibility(View.VISIBLE);
            ptlShopDetailTextView.setText(ptlShopDetail);

            // The task-type label is hidden when busiNoName is missing. Otherwise it shows
            // busiNoName, with a suffix for certain busiNo codes.
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getBusiNoName())){
                taskTypeTextView.setVisibility(View.VISIBLE);
                // Only busiNo "1001", "1018", "1096" and "1105" look at orginType. For example,
                // busiNo "1018" with orginType "3" appends "(换出)", and "4" appends "(换入)". Any
                // other orginType, or a missing one, shows the bare busiNoName.
                if( "1001".equals(taskReleaseModel.getBusiNo()) ||
                        "1018".equals(taskReleaseModel.getBusiNo()) ||
                        "1096".equals(taskReleaseModel.getBusiNo()) ||
                        "1105".equals(taskReleaseModel.getBusiNo())
                ){
                    if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getOrginType())){
                        if(taskReleaseModel.getOrginType().equals("3")){
                            taskTypeTextView.setText(taskReleaseModel.getBusiNoName().concat("(换出)"));
                        }else if(taskReleaseModel.getOrginType().equals("4")){
                            taskTypeTextView.setText(taskReleaseModel.getBusiNoName().concat("(换入)"));
                        }else{
                            taskTypeTextView.setText(taskReleaseModel.getBusiNoName());
                        }
                    }else{
                        taskTypeTextView.setText(taskReleaseModel.getBusiNoName());
                    }
                }else{
                    taskTypeTextView.setText(taskReleaseModel.getBusiNoName());
                }
            }else{
                taskTypeTextView.setVisibility(View.GONE);
            }
            // The status, warehouse-type and receipt-type labels are each hidden when their name
            // is missing and shown with the name otherwise.
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getStatusName())){
                taskStatusTextView.setVisibility(View.VISIBLE);
                taskStatusTextView.setText(taskReleaseModel.getStatusName());
            }else{
                taskStatusTextView.setVisibility(View.GONE);
            }
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getWarehTypeName())){
                warehTypeTextView.setVisibility(View.VISIBLE);
                warehTypeTextView.setText(taskReleaseModel.getWarehTypeName());
            }else{
                warehTypeTextView.setVisibility(View.GONE);
            }
            // The receipt type name goes into the view looked up as checkLibType.
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getReceiptsTypeName())){
                checkLibTypeTextView.setVisibility(View.VISIBLE);
                checkLibTypeTextView.setText(taskReleaseModel.getReceiptsTypeName());
            }else{
                checkLibTypeTextView.setVisibility(View.GONE);
            }
            // The distance is taken as a number of metres and shown in kilometres. A missing
            // distance hides the label.
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getDistance())){
                distanceTextView.setVisibility(View.VISIBLE);
                // Float.valueOf throws NumberFormatException for a non-numeric string, so
                // getDistance must hold a plain number. Example: "2500" becomes 2.5.
                float distance = Float.valueOf(taskReleaseModel.getDistance())/1000;
                // The pattern ".00" has no required integer digit and exactly two decimals. "2500"
                // gives "2.50km", "1234" gives "1.23km", and "500" gives ".50km", with no leading
                // zero.
                DecimalFormat df = new DecimalFormat(".00");
                String distanceF = df.format(distance);
                distanceTextView.setText(distanceF.concat("km"));
            }else{
                distanceTextView.setVisibility(View.GONE);
            }
            // A missing warehouse address is written as empty text while the view stays visible.
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getWarehAddr())){
                ptlShopAddrTextView.setText(taskReleaseModel.getWarehAddr());
            }else{
                ptlShopAddrTextView.setText("");
            }
            // A missing receipt code hides the label and also clears its text.
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getRecCode())){
                taskRecCodeTextView.setVisibility(View.VISIBLE);
                taskRecCodeTextView.setText(taskReleaseModel.getRecCode());
            }else{
                taskRecCodeTextView.setVisibility(View.GONE);
                taskRecCodeTextView.setText("");
            }

            // Vehicle count gets the "台" suffix. "3" shows "3台", and a missing total shows "0台"
            // instead of hiding the view.
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getTotal())){
                vehiNumberTextView.setText(taskReleaseModel.getTotal().concat("台"));
            }else{
                vehiNumberTextView.setText("0".concat("台"));
            }
            // Money is shown as given, with no formatting, and as empty text when missing.
            if(!GeneralUtils.isNullOrZeroLenght(taskReleaseModel.getMoney())){
                vehiMoneyTextView.setText(taskReleaseModel.getMoney());
            }else{
                vehiMoneyTextView.setText("");
            }
        }

        /**
         * Must run before setTaskReleaseModel. It fills every view field, which the binding code
         * dereferences without null checks. position is captured by each click handler and
         * reported unchanged on every click.
         */
        private void initWithConfigWorkStationTaskReleaseView(int position, View convertView) {
            ptlShopNameTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_ptlShopName);
            ptlShopDetailTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_ptlShopDetail);

            gainTaskWayTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_gainTaskWay);
            taskTypeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskType);
            taskStatusTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskStatus);
            warehTypeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_warehType);
            checkLibTypeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_checkLibType);
            distanceTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_distance);
            // The location control is looked up as a plain View because it is only clicked, never
            // given text.
            locationButton = convertView.findViewById(R.id.button_workStationTask_location);
            ptlShopAddrTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_ptlShopAddr);
            bgTaskRecCodeView = convertView.findViewById(R.id.view_workStationTask_bgTaskRecCode);
            taskRecCodeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskRecCode);
            vehiNumberTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_vehiNumber);
            vehiMoneyTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_vehiMoney);

            bgTaskStartTimeView = convertView.findViewById(R.id.view_workStationTask_bgTaskStartTime);
            taskStartTimeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskStartTime);
            bgTaskLatestTimeView = convertView.findViewById(R.id.view_workStationTask_bgTaskLatestTime);
            taskLatestTimeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskLatestTime);
            bgTaskApplyTimeView = convertView.findViewById(R.id.view_workStationTask_bgTaskApplyTime);
            taskApplyTimeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskApplyTime);
            bgTaskBackTimeView = convertView.findViewById(R.id.view_workStationTask_bgTaskBackTime);
            taskBackTimeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskBackTime);
            bgTaskCompleteTimeView = convertView.findViewById(R.id.view_workStationTask_bgTaskCompleteTime);
            taskCompleteTimeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskCompleteTime);

            bgEmpView = convertView.findViewById(R.id.view_workStationTask_bgEmp);
            empNameTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_empName);
            empPhoneTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_empPhone);
            allotHistoryButton = (TextView)convertView.findViewById(R.id.button_workStationTask_allotHistory);
            allotTaskButton = (TextView)convertView.findViewById(R.id.button_workStationTask_allotTask);
            applyTaskButton = (TextView)convertView.findViewById(R.id.button_workStationTask_applyTask);
            returnTaskButton = (TextView)convertView.findViewById(R.id.button_workStationTask_returnTask);
            carryTaskButton = (TextView)convertView.findViewById(R.id.button_workStationTask_carryTask);

            uploadConfirmationButton = (TextView)convertView.findViewById(R.id.button_workStationTask_uploadConfirmation);
            taskDetailButton = (TextView)convertView.findViewById(R.id.button_workStationTask_taskDetail);
            takePledgeButton = (TextView)convertView.findViewById(R.id.button_workStationTask_takePledge);

            // Location, like the other eight controls, reports clicks through
            // ButtonOnMultiClick.onMultiClick. Each handler checks mListener at click time and
            // then forwards the captured position to its own callback.
            locationButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationCheckLocationButtonClick(position);
                    }
                }
            });
            allotHistoryButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationAllotHistoryButtonClick(position);
                    }
                }
            });
            allotTaskButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationAllotTaskButtonClick(position);
                    }
                }
            });
            applyTaskButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationApplyTaskButtonClick(position);
                    }
                }
            });
            returnTaskButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationReturnTaskButtonClick(position);
                    }
                }
            });
            carryTaskButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationCarryTaskButtonClick(position);
                    }
                }
            });

            // The upload-confirmation, detail and pledge handlers exist only in this holder. The
            // check-lib layout is never wired for their callbacks.
            uploadConfirmationButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationUploadConfirmationButtonClick(position);
                    }
                }
            });
            taskDetailButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationTaskDetailButtonClick(position);
                    }
                }
            });
            takePledgeButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationTakePledgeButtonClick(position);
                    }
                }
            });
        }
    }

    /**
     * Binds the check-lib layout (used only for busiNo "6068002"). It mirrors the release holder
     * with fewer parts: no upload-confirmation, detail or pledge controls, no vehicle count or
     * money, and a task-type label without the orginType suffix.
     */
    private class WorkStationTaskCheckLibViewHolder {//盘点任务
        private TextView ptlShopNameTextView;
        private TextView ptlShopDetailTextView;

        private TextView gainTaskWayTextView;
        private TextView taskTypeTextView;
        private TextView taskStatusTextView;
        private TextView warehTypeTextView;
        private TextView checkLibTypeTextView;
        private TextView distanceTextView;
        private View locationButton;
        private TextView ptlShopAddrTextView;
        private View bgTaskRecCodeView;
        private TextView taskRecCodeTextView;

        private View bgTaskStartTimeView;
        private TextView taskStartTimeTextView;
        private View bgTaskLatestTimeView;
        private TextView taskLatestTimeTextView;
        private View bgTaskApplyTimeView;
        private TextView taskApplyTimeTextView;
        private View bgTaskBackTimeView;
        private TextView taskBackTimeTextView;
        private View bgTaskCompleteTimeView;
        private TextView taskCompleteTimeTextView;

        private View bgEmpView;
        private TextView empNameTextView;
        private TextView empPhoneTextView;

        private TextView allotHistoryButton;
        private TextView allotTaskButton;
        private TextView applyTaskButton;
        private TextView returnTaskButton;
        private TextView carryTaskButton;

        /**
         * Kept like the release holder's model field. The click handlers report the position and
         * do not read it.
         */
        private CJ_WorkStationTaskModel taskCheckLibModel;

        /**
         * Follows the same order as setTaskReleaseModel: workStationType-specific buttons, times
         * and executor block first, then the shared shop, type, status, distance, address and
         * receipt-code fields.
         */
        public void setTaskCheckLibModel(CJ_WorkStationTaskModel taskCheckLibModel) {
            this.taskCheckLibModel = taskCheckLibModel;
            // As in the release holder, a null result is replaced by an empty list, so every code
            // check fails and the code-driven buttons are hidden.
            List<String> bottons = FastJsonHelper.getJsonToList(taskCheckLibModel.getBottons(),String.class);
            if(bottons == null) bottons = new ArrayList<>();
            // Type "0" hides the badge and the return and carry buttons. This holder has no
            // upload, detail or pledge controls to toggle.
            if(workStationType.equals("0")){
                gainTaskWayTextView.setVisibility(View.GONE);
                returnTaskButton.setVisibility(View.GONE);
                carryTaskButton.setVisibility(View.GONE);

                if(bottons.contains("009")){
                    allotHistoryButton.setVisibility(View.VISIBLE);
                }else{
                    allotHistoryButton.setVisibility(View.GONE);
                }
                // Same allot rule as the release holder: "008" is checked after "001", so its
                // "重新分配" label wins when both are present.
                if(bottons.contains("001") || bottons.contains("008")){
                    allotTaskButton.setVisibility(View.VISIBLE);
                    if(bottons.contains("001")){
                        allotTaskButton.setText("分配任务");
                    }
                    if(bottons.contains("008")){
                        allotTaskButton.setText("重新分配");
                    }
                }else{
                    allotTaskButton.setVisibility(View.GONE);
                }
                if(bottons.contains("002")){
                    applyTaskButton.setVisibility(View.VISIBLE);
                }else{
                    applyTaskButton.setVisibility(View.GONE);
                }

                // The insert and latest-grab time rows are shown only when their values are
                // present. The other time rows and the executor block are hidden below.
                if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getInsertTime())){
                    bgTaskStartTimeView.setVisibility(View.VISIBLE);
                    taskStartTimeTextView.setText(taskCheckLibModel.getInsertTime());
                }else{
                    bgTaskStartTimeView.setVisibility(View.GONE);
                }
                if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getLatestGrabOrdersTime())){
                    bgTaskLatestTimeView.setVisibility(View.VISIBLE);
                    taskLatestTimeTextView.setText(taskCheckLibModel.getLatestGrabOrdersTime());
                }else{
                    bgTaskLatestTimeView.setVisibility(View.GONE);
                }
                bgTaskApplyTimeView.setVisibility(View.GONE);
                bgTaskBackTimeView.setVisibility(View.GONE);
                bgTaskCompleteTimeView.setVisibility(View.GONE);
                bgEmpView.setVisibility(View.GONE);
            }else if(workStationType.equals("1")){
                // Badge rules match the release holder: "1" is green "抢", "2" and "3" are red "派",
                // and anything else hides it.
                if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getSignStatus())){
                    if(taskCheckLibModel.getSignStatus().equals("1")){//抢
                        gainTaskWayTextView.setVisibility(View.VISIBLE);
                        gainTaskWayTextView.setText("抢");
                        gainTaskWayTextView.setTextColor(mContext.getResources().getColor(R.color.bg_green));
                        gainTaskWayTextView.setBackgroundResource(R.drawable.bg_greenradius_1);
                    }else if(taskCheckLibModel.getSignStatus().equals("2")){//派
                        gainTaskWayTextView.setVisibility(View.VISIBLE);
                        gainTaskWayTextView.setText("派");
                        gainTaskWayTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));
                        gainTaskWayTextView.setBackgroundResource(R.drawable.bg_redradius_1);
                    }else if(taskCheckLibModel.getSignStatus().equals("3")){//派
                        gainTaskWayTextView.setVisibility(View.VISIBLE);
                        gainTaskWayTextView.setText("派");
                        gainTaskWayTextView.setTextColor(mContext.getResources().getColor(R.color.bg_red));
                        gainTaskWayTextView.setBackgroundResource(R.drawable.bg_redradius_1);
                    }else{
                        gainTaskWayTextView.setVisibility(View.GONE);
                    }
                }else{
                    gainTaskWayTextView.setVisibility(View.GONE);
                }
                // The apply button is always hidden for type "1". Unlike the release holder, there
                // is no detail button to show and no "007" or "010" code to check.
                applyTaskButton.setVisibility(View.GONE);

                if(bottons.contains("003")){
                    returnTaskButton.setVisibility(View.VISIBLE);
                }else{
                    returnTaskButton.setVisibility(View.GONE);
                }
                if(bottons.contains("009")){
                    allotHistoryButton.setVisibility(View.VISIBLE);
                }else{
                    allotHistoryButton.setVisibility(View.GONE);
                }
                if(bottons.contains("001") || bottons.contains("008")){
                    allotTaskButton.setVisibility(View.VISIBLE);
                    if(bottons.contains("001")){
                        allotTaskButton.setText("分配任务");
                    }
                    if(bottons.contains("008")){
                        allotTaskButton.setText("重新分配");
                    }
                }else{
                    allotTaskButton.setVisibility(View.GONE);
                }
                // Code "004" shows the carry button. Together with "003", "009", "001" and "008",
                // these are the only codes this holder reads for type "1".
                if(bottons.contains("004")){
                    carryTaskButton.setVisibility(View.VISIBLE);
                }else{
                    carryTaskButton.setVisibility(View.GONE);
                }

                // Time rows follow the release holder's type "1" rule: start and latest-grab are
                // hidden, and apply, return and completion appear only when present.
                bgTaskStartTimeView.setVisibility(View.GONE);
                bgTaskLatestTimeView.setVisibility(View.GONE);
                if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getApplyTime())){
                    bgTaskApplyTimeView.setVisibility(View.VISIBLE);
                    taskApplyTimeTextView.setText(taskCheckLibModel.getApplyTime());
                }else{
                    bgTaskApplyTimeView.setVisibility(View.GONE);
                }
                if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getLatestReturnTime())){
                    bgTaskBackTimeView.setVisibility(View.VISIBLE);
                    taskBackTimeTextView.setText(taskCheckLibModel.getLatestReturnTime());
                }else{
                    bgTaskBackTimeView.setVisibility(View.GONE);
                }
                if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getLatestCompletionTime())){
                    bgTaskCompleteTimeView.setVisibility(View.VISIBLE);
                    taskCompleteTimeTextView.setText(taskCheckLibModel.getLatestCompletionTime());
                }else{
                    bgTaskCompleteTimeView.setVisibility(View.GONE);
                }

                // The executor block is always shown, with the same label-and-space rule for name
                // and phone as the release holder.
                bgEmpView.setVisibility(View.VISIBLE);
                if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getEmpName())){
                    empNameTextView.setText("执行人: ".concat(taskCheckLibModel.getEmpName()));
                }else{
                    empNameTextView.setText("执行人:");
                }
                if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getPhone())){
                    empPhoneTextView.setText("联系电话: ".concat(taskCheckLibModel.getPhone()));
                }else{
                    empPhoneTextView.setText("联系电话:");
                }
            }
            if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getPtlShopName())){
                ptlShopNameTextView.setText(taskCheckLibModel.getPtlShopName());
            }else{
                ptlShopNameTextView.setText("");
            }
            // Bank and brand are joined the same way as in the release holder, so brand-only data
            // also starts with "/".
            String ptlShopDetail = "";
            if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getBankName())){
                ptlShopDetail = ptlShopDetail.concat(taskCheckLibModel.getBankName());
            }
            if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getBrandName())){
                ptlShopDetail = ptlShopDetail.concat("/").concat(taskCheckLibModel.getBrandName());
            }
            ptlShopDetailTextView.setVisibility(View.VISIBLE);
            ptlShopDetailTextView.setText(ptlShopDetail);

            // The task type is always the bare busiNoName here. This holder is reached only for
            // busiNo "6068002", which is not one of the suffix codes.
            if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getBusiNoName())){
                taskTypeTextView.setVisibility(View.VISIBLE);
                taskTypeTextView.setText(taskCheckLibModel.getBusiNoName());
            }else{
                taskTypeTextView.setVisibility(View.GONE);
            }
            if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getStatusName())){
                taskStatusTextView.setVisibility(View.VISIBLE);
                taskStatusTextView.setText(taskCheckLibModel.getStatusName());
            }else{
                taskStatusTextView.setVisibility(View.GONE);
            }

            if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getWarehTypeName())){
                warehTypeTextView.setVisibility(View.VISIBLE);
                warehTypeTextView.setText(taskCheckLibModel.getWarehTypeName());
            }else{
                warehTypeTextView.setVisibility(View.GONE);
            }
            if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getReceiptsTypeName())){
                checkLibTypeTextView.setVisibility(View.VISIBLE);
                checkLibTypeTextView.setText(taskCheckLibModel.getReceiptsTypeName());
            }else{
                checkLibTypeTextView.setVisibility(View.GONE);
            }

            // The distance conversion and ".00" formatting are identical to the release holder:
            // "2500" becomes "2.50km", and a non-numeric value throws NumberFormatException.
            if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getDistance())){
                distanceTextView.setVisibility(View.VISIBLE);
                float distance = Float.valueOf(taskCheckLibModel.getDistance())/1000;
                DecimalFormat df = new DecimalFormat(".00");
                String distanceF = df.format(distance);
                distanceTextView.setText(distanceF.concat("km"));
            }else{
                distanceTextView.setVisibility(View.GONE);
            }
            if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getWarehAddr())){
                ptlShopAddrTextView.setText(taskCheckLibModel.getWarehAddr());
            }else{
                ptlShopAddrTextView.setText("");
            }
            // A missing receipt code hides and clears the label. There is no vehicle count or
            // money to fill after it.
            if(!GeneralUtils.isNullOrZeroLenght(taskCheckLibModel.getRecCode())){
                taskRecCodeTextView.setVisibility(View.VISIBLE);
                taskRecCodeTextView.setText(taskCheckLibModel.getRecCode());
            }else{
                taskRecCodeTextView.setVisibility(View.GONE);
                taskRecCodeTextView.setText("");
            }
        }

        /**
         * Must run before setTaskCheckLibModel, for the same reason as in the release holder. It
         * looks up the shared views and the six controls present in this layout, and captures
         * position for their handlers.
         */
        private void initWithConfigWorkStationTaskCheckLibView(int position, View convertView) {
            ptlShopNameTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_ptlShopName);
            ptlShopDetailTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_ptlShopDetail);

            gainTaskWayTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_gainTaskWay);
            taskTypeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskType);
            taskStatusTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskStatus);
            warehTypeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_warehType);
            checkLibTypeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_checkLibType);
            distanceTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_distance);
            locationButton = convertView.findViewById(R.id.button_workStationTask_location);
            ptlShopAddrTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_ptlShopAddr);
            bgTaskRecCodeView = convertView.findViewById(R.id.view_workStationTask_bgTaskRecCode);
            taskRecCodeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskRecCode);

            bgTaskStartTimeView = convertView.findViewById(R.id.view_workStationTask_bgTaskStartTime);
            taskStartTimeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskStartTime);
            bgTaskLatestTimeView = convertView.findViewById(R.id.view_workStationTask_bgTaskLatestTime);
            taskLatestTimeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskLatestTime);
            bgTaskApplyTimeView = convertView.findViewById(R.id.view_workStationTask_bgTaskApplyTime);
            taskApplyTimeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskApplyTime);
            bgTaskBackTimeView = convertView.findViewById(R.id.view_workStationTask_bgTaskBackTime);
            taskBackTimeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskBackTime);
            bgTaskCompleteTimeView = convertView.findViewById(R.id.view_workStationTask_bgTaskCompleteTime);
            taskCompleteTimeTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_taskCompleteTime);

            bgEmpView = convertView.findViewById(R.id.view_workStationTask_bgEmp);
            empNameTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_empName);
            empPhoneTextView = (TextView)convertView.findViewById(R.id.textView_workStationTask_empPhone);
            allotHistoryButton = (TextView)convertView.findViewById(R.id.button_workStationTask_allotHistory);
            allotTaskButton = (TextView)convertView.findViewById(R.id.button_workStationTask_allotTask);
            applyTaskButton = (TextView)convertView.findViewById(R.id.button_workStationTask_applyTask);
            returnTaskButton = (TextView)convertView.findViewById(R.id.button_workStationTask_returnTask);
            carryTaskButton = (TextView)convertView.findViewById(R.id.button_workStationTask_carryTask);

            // Six handlers are wired here: location, allot history, allot task, apply, return and
            // carry. Each checks mListener when clicked and then reports the captured position.
            locationButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationCheckLocationButtonClick(position);
                    }
                }
            });
            allotHistoryButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationAllotHistoryButtonClick(position);
                    }
                }
            });
            allotTaskButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationAllotTaskButtonClick(position);
                    }
                }
            });
            applyTaskButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationApplyTaskButtonClick(position);
                    }
                }
            });
            returnTaskButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationReturnTaskButtonClick(position);
                    }
                }
            });
            carryTaskButton.setOnClickListener(new ButtonOnMultiClick() {
                @Override
                public void onMultiClick(View v) {
                    if (mListener != null) {
                        mListener.workStationCarryTaskButtonClick(position);
                    }
                }
            });
        }
    }
}

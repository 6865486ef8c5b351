/*
 * Shows three kinds of patrol record in one list view: dealer problems, warnings and supervisor
 * anomalies, all held in a single list of plain Objects. getView checks the runtime type of the
 * element at the position, inflates the matching layout, fills a small controller with that
 * layout's text views, tags the row with it and hands the controller the model. Each controller
 * copies its model's string fields into the views and writes an empty string for any field that
 * GeneralUtils.isNullOrZeroLenght flags. The order of elements in the list is the order of rows on
 * screen, so the kinds may be interleaved.
 */
package cn.melleria.app.pkb.pages.riskcenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolAgencyQuestionModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolAgencyWarningModel;
import cn.melleria.app.pkb.pages.riskcenter.model.CJ_PatrolEmpQuestionModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/****************************************
 *****巡检经销商、员工信息显示Adapter*****
 *****************/

public class CJ_PatrolAgencyAdapter extends BaseAdapter {

    /**
     * Controller for a dealer-problem row. getView must assign all five text views before it calls
     * setAgencyQuestionModel. msg is shown in the view with id questionName, and reason in the one
     * with id questionDes.
     */
    private static class PatrolAgencyQuestionViewController {
        private TextView msgTextView,reasonTextView,insertTimeTextView,insertUserTextView,empNameTextView;
        private CJ_PatrolAgencyQuestionModel agencyQuestionModel;
        public void setAgencyQuestionModel(CJ_PatrolAgencyQuestionModel agencyQuestionModel) {
            this.agencyQuestionModel = agencyQuestionModel;
            // Every field below follows the same rule: show the model value when it is present, or
            // set "" when it is not, so a missing field leaves its view blank.
            if (GeneralUtils.isNullOrZeroLenght(agencyQuestionModel.getMsg())) {
                msgTextView.setText("");
            } else {
                msgTextView.setText(agencyQuestionModel.getMsg());
            }

            if (GeneralUtils.isNullOrZeroLenght(agencyQuestionModel.getReason())) {
                reasonTextView.setText("");
            } else {
                reasonTextView.setText(agencyQuestionModel.getReason());
            }

            if (GeneralUtils.isNullOrZeroLenght(agencyQuestionModel.getInsertTime())) {
                insertTimeTextView.setText("");
            } else {
                insertTimeTextView.setText(agencyQuestionModel.getInsertTime());
            }

            if (GeneralUtils.isNullOrZeroLenght(agencyQuestionModel.getInsertUser())) {
                insertUserTextView.setText("");
            } else {
                insertUserTextView.setText(agencyQuestionModel.getInsertUser());
            }

            if (GeneralUtils.isNullOrZeroLenght(agencyQuestionModel.getEmpName())) {
                empNameTextView.setText("");
            } else {
                empNameTextView.setText(agencyQuestionModel.getEmpName());
            }

        }
    }

    /**
     * Controller for a warning row with eight text views. In getView, feedbackTextView is bound to
     * the view with id feedbackUser, and questionDescribe is read through the getter
     * getQuestiont_describe.
     */
    private static class PatrolAgencyWarningViewController {
        private TextView questionTypeNameTextView, questionDescribeTextView, occurTimeTextView, feedbackTimeTextView,
                feedbackTextView, feedbackOrgTextView, empNameTextView, empPhoneTextView;
        private CJ_PatrolAgencyWarningModel agencyWarningModel;
        public void setAgencyWarningModel(CJ_PatrolAgencyWarningModel agencyWarningModel) {
            this.agencyWarningModel = agencyWarningModel;
            if (GeneralUtils.isNullOrZeroLenght(agencyWarningModel.getQuestionTypeName())) {
                questionTypeNameTextView.setText("");
            } else {
                questionTypeNameTextView.setText(agencyWarningModel.getQuestionTypeName());
            }

            if (GeneralUtils.isNullOrZeroLenght(agencyWarningModel.getQuestiont_describe())) {
                questionDescribeTextView.setText("");
            } else {
                questionDescribeTextView.setText(agencyWarningModel.getQuestiont_describe());
            }

            // The occurrence time fills both the occurrence view and the feedback-time view, so
            // the two always show the same text and are blanked together.
            if (GeneralUtils.isNullOrZeroLenght(agencyWarningModel.getOccur_time())) {
                occurTimeTextView.setText("");
                feedbackTimeTextView.setText("");
            } else {
                occurTimeTextView.setText(agencyWarningModel.getOccur_time());
                feedbackTimeTextView.setText(agencyWarningModel.getOccur_time());
            }

            if (GeneralUtils.isNullOrZeroLenght(agencyWarningModel.getFeedback())) {
                feedbackTextView.setText("");
            } else {
                feedbackTextView.setText(agencyWarningModel.getFeedback());
            }

            if (GeneralUtils.isNullOrZeroLenght(agencyWarningModel.getFeedbackOrg())) {
                feedbackOrgTextView.setText("");
            } else {
                feedbackOrgTextView.setText(agencyWarningModel.getFeedbackOrg());
            }

            if (GeneralUtils.isNullOrZeroLenght(agencyWarningModel.getEmpName())) {
                empNameTextView.setText("");
            } else {
                empNameTextView.setText(agencyWarningModel.getEmpName());
            }

            if (GeneralUtils.isNullOrZeroLenght(agencyWarningModel.getEmpPhone())) {
                empPhoneTextView.setText("");
            } else {
                empPhoneTextView.setText(agencyWarningModel.getEmpPhone());
            }
        }
    }

    /**
     * Controller for a supervisor-anomaly row with seven text views. questionMemo goes to the view
     * with id questionDes, and superProcessResult to the one with id processResult.
     */
    private static class PatrolEmpQuestionViewController {
        private TextView questionNameTextView, questionMemoTextView, superProcessResultTextView, empNameTextView, empPhoneTextView,
                insertUserTextView, insertTimeTextView;
                private CJ_PatrolEmpQuestionModel empQuestionModel;
        /**
         * The same present-or-blank rule applies to each of the seven fields in the order they are
         * declared. The model is stored before any view is written.
         */
        public void setEmpQuestionModel(CJ_PatrolEmpQuestionModel empQuestionModel) {
            this.empQuestionModel = empQuestionModel;
            if (GeneralUtils.isNullOrZeroLenght(empQuestionModel.getQuestionName())) {
                questionNameTextView.setText("");
            } else {
                questionNameTextView.setText(empQuestionModel.getQuestionName());
            }

            if (GeneralUtils.isNullOrZeroLenght(empQuestionModel.getQuestionMemo())) {
                questionMemoTextView.setText("");
            } else {
                questionMemoTextView.setText(empQuestionModel.getQuestionMemo());
            }

            if (GeneralUtils.isNullOrZeroLenght(empQuestionModel.getSuperProcessResult())) {
                superProcessResultTextView.setText("");
            } else {
                superProcessResultTextView.setText(empQuestionModel.getSuperProcessResult());
            }

            if (GeneralUtils.isNullOrZeroLenght(empQuestionModel.getEmpName())) {
                empNameTextView.setText("");
            } else {
                empNameTextView.setText(empQuestionModel.getEmpName());
            }

            if (GeneralUtils.isNullOrZeroLenght(empQuestionModel.getEmpPhone())) {
                empPhoneTextView.setText("");
            } else {
                empPhoneTextView.setText(empQuestionModel.getEmpPhone());
            }

            if (GeneralUtils.isNullOrZeroLenght(empQuestionModel.getInsertUser())) {
                insertUserTextView.setText("");
            } else {
                insertUserTextView.setText(empQuestionModel.getInsertUser());
            }

            if (GeneralUtils.isNullOrZeroLenght(empQuestionModel.getInsertTime())) {
                insertTimeTextView.setText("");
            } else {
                insertTimeTextView.setText(empQuestionModel.getInsertTime());
            }
        }
    }

    /**
     * The constructor takes no layout argument, because getView picks one of three fixed layouts
     * for each element.
     */
    private Context mContext;
    /**
     * Mixed element list. Only CJ_PatrolAgencyQuestionModel, CJ_PatrolAgencyWarningModel and
     * CJ_PatrolEmpQuestionModel elements are given a row.
     */
    private List<Object> patrolAgencyList;
    public CJ_PatrolAgencyAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list itself, so elements added to it later appear the next time the list
     * view asks for rows.
     */
    public void setPatrolAgencyList(List<Object> patrolAgencyList) {
        this.patrolAgencyList = patrolAgencyList;
    }

    @Override
    public int getCount() {
        // Returning 0 for a null list means getView is never called, because getView reads
        // patrolAgencyList without a null check.
        return patrolAgencyList != null ? patrolAgencyList.size() : 0;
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

        // position must be below the size that getCount reported. The type checks that follow
        // decide the layout and the controller from this element alone.
        Object obj = patrolAgencyList.get(position);
        if (obj instanceof CJ_PatrolAgencyQuestionModel) {
            // A fresh row is inflated for every call instead of reusing convertView, so each row
            // always has the layout that matches its element's type.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_patrolagency_agencyproblem, parent,false);
            PatrolAgencyQuestionViewController viewController = new PatrolAgencyQuestionViewController();
            viewController.msgTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyProblem_questionName);
            viewController.reasonTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyProblem_questionDes);
            viewController.insertTimeTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyProblem_insertTime);
            viewController.insertUserTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyProblem_insertUser);
            viewController.empNameTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyProblem_empName);
            // The tag is set before binding. The binding call comes last because it writes to
            // every view the controller holds.
            itemView.setTag(viewController);
            viewController.setAgencyQuestionModel((CJ_PatrolAgencyQuestionModel) obj);
            return itemView;
        } else if (obj instanceof CJ_PatrolAgencyWarningModel) {
            // A warning row uses its own layout, whose view ids carry the patrolAgencyWarning
            // prefix.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_patrolagency_warninginfor, parent,false);
            PatrolAgencyWarningViewController viewController = new PatrolAgencyWarningViewController();
            viewController.questionTypeNameTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyWarning_questionName);
            viewController.questionDescribeTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyWarning_questionDes);
            viewController.occurTimeTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyWarning_occurTime);
            viewController.feedbackTimeTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyWarning_feedbackTime);
            viewController.feedbackTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyWarning_feedbackUser);
            viewController.feedbackOrgTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyWarning_feedbackOrg);
            viewController.empNameTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyWarning_empName);
            viewController.empPhoneTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencyWarning_empPhone);
            itemView.setTag(viewController);
            viewController.setAgencyWarningModel((CJ_PatrolAgencyWarningModel) obj);
            return itemView;
        } else if (obj instanceof CJ_PatrolEmpQuestionModel) {
            // A supervisor-anomaly row uses the third layout, whose ids carry the
            // patrolAgencySupervisor prefix, and is bound by setEmpQuestionModel.
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_patrolagency_supervisoranomaly, parent,false);
            PatrolEmpQuestionViewController viewController = new PatrolEmpQuestionViewController();
            viewController.questionNameTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencySupervisor_questionName);
            viewController.questionMemoTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencySupervisor_questionDes);
            viewController.superProcessResultTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencySupervisor_processResult);
            viewController.empNameTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencySupervisor_empName);
            viewController.empPhoneTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencySupervisor_empPhone);
            viewController.insertUserTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencySupervisor_insertUser);
            viewController.insertTimeTextView = (TextView) itemView.findViewById(R.id.textView_patrolAgencySupervisor_insertTime);
            itemView.setTag(viewController);
            viewController.setEmpQuestionModel((CJ_PatrolEmpQuestionModel) obj);
            return itemView;
        } else {
            return null;
        }
    }
}

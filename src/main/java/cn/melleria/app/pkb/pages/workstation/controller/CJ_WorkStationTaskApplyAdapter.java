/*
 * Adapter listing the vehicle detail records of one work-station task. The caller supplies the
 * parent task model and the detail list; the parent's business number decides whether each row
 * shows the key-number panel, the return-factory panel or neither. The row's text fields are
 * filled from the detail model, mostly with labels before the values. Every getView call inflates
 * a fresh row and builds a new holder for it.
 */
package cn.melleria.app.pkb.pages.workstation.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.workstation.model.CJ_WorkStationTaskDetailModel;
import cn.melleria.app.pkb.pages.workstation.model.CJ_WorkStationTaskModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_WorkStationTaskApplyAdapter extends BaseAdapter {

    private Context mContext;
    private int mLayoutRes;
    /**
     * Must be set before any row is bound, because binding calls getBusiNo on it for every row.
     */
    private CJ_WorkStationTaskModel workStationTaskModel;
    /**
     * Null until set; getCount treats null as empty, and item ids are positions.
     */
    private List<CJ_WorkStationTaskDetailModel> workStationTaskDetailList;

    public CJ_WorkStationTaskApplyAdapter(Context context, int mLayoutRes) {
        this.mContext = context;
        this.mLayoutRes = mLayoutRes;
    }

    public void setWorkStationTaskModel(CJ_WorkStationTaskModel workStationTaskModel) {
        this.workStationTaskModel = workStationTaskModel;
    }

    public void setWorkStationTaskDetailList(List<CJ_WorkStationTaskDetailModel> workStationTaskDetailList) {
        this.workStationTaskDetailList = workStationTaskDetailList;
    }

    @Override
    public int getCount() {
        return workStationTaskDetailList != null ? workStationTaskDetailList.size() : 0;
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
        // convertView is not reused: each call inflates a new row, so the holder stored in the tag
        // is never read back here.
        convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
        WorkStationTaskApplyViewHolder viewHolder = new WorkStationTaskApplyViewHolder();
        viewHolder.initWithWorkStationTaskApplyViewHolder(convertView);
        convertView.setTag(viewHolder);

        //数据绑定
        CJ_WorkStationTaskDetailModel workStationTaskDetailModel = workStationTaskDetailList.get(position);
        viewHolder.setWorkStationTaskDetailModel(workStationTaskDetailModel);

        return convertView;
    }

    private class WorkStationTaskApplyViewHolder {
        //初始化 UI
        private TextView vinNumberTextView;
        private TextView brandNameTextView;
        private TextView inLibTextView;
        private TextView vehiColorTextView;
        private TextView vehiMoneyTextView;

        /**
         * These two containers are shown or hidden by the business number, while the text views
         * inside them are filled for every row.
         */
        private View bgKeyNumView;
        private TextView vehicleKeyNumTextView;
        private TextView keyNumTextView;

        private TextView financeNoTextView;
        private TextView certiNoTextView;

        private View bgReturnFactoryView;
        private TextView returnFactoryTextView;
        private TextView returnFactoryBackTextView;

        //Model
        private CJ_WorkStationTaskDetailModel workStationTaskDetailModel;

        /**
         * Must run before setWorkStationTaskDetailModel, which writes into these views.
         */
        private void initWithWorkStationTaskApplyViewHolder(View convertView) {
            //初始化 UI
            vinNumberTextView = convertView.findViewById(R.id.textView_workStationTaskApply_vinNumber);
            brandNameTextView = convertView.findViewById(R.id.textView_workStationTaskApply_brandName);
            inLibTextView = convertView.findViewById(R.id.textView_workStationTaskApplyList_inLib);
            vehiColorTextView = convertView.findViewById(R.id.textView_workStationTaskApplyList_vehiColor);
            vehiMoneyTextView = convertView.findViewById(R.id.textView_workStationTaskApply_vehiMoney);

            bgKeyNumView = convertView.findViewById(R.id.view_workStationTaskApply_bgKeyNumView);
            vehicleKeyNumTextView = convertView.findViewById(R.id.textView_workStationTaskApply_vehicleKeyNum);
            keyNumTextView = convertView.findViewById(R.id.textView_workStationTaskApply_keyNum);

            financeNoTextView = convertView.findViewById(R.id.textView_workStationTaskApply_financeNo);
            certiNoTextView = convertView.findViewById(R.id.textView_workStationTaskApply_certiNo);

            bgReturnFactoryView = convertView.findViewById(R.id.view_workStationTaskApply_returnFactory);
            returnFactoryTextView = convertView.findViewById(R.id.textView_workStationTaskApply_returnFactory);
            returnFactoryBackTextView = convertView.findViewById(R.id.textView_workStationTaskApply_returnFactoryBack);
        }

        public void setWorkStationTaskDetailModel(CJ_WorkStationTaskDetailModel workStationTaskDetailModel) {
            this.workStationTaskDetailModel = workStationTaskDetailModel;

            // The VIN view stays visible and is only blanked, while the brand, status and colour
            // views below are hidden with GONE when their value is null or empty.
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getVin())) {
                this.vinNumberTextView.setText(workStationTaskDetailModel.getVin());
            } else {
                this.vinNumberTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getBrandName())) {
                this.brandNameTextView.setVisibility(View.VISIBLE);
                this.brandNameTextView.setText(workStationTaskDetailModel.getBrandName());
            } else {
                this.brandNameTextView.setVisibility(View.GONE);
            }
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getVehiceleStatusName())) {
                this.inLibTextView.setVisibility(View.VISIBLE);
                this.inLibTextView.setText(workStationTaskDetailModel.getVehiceleStatusName());
            } else {
                this.inLibTextView.setVisibility(View.GONE);
            }
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getColor())) {
                this.vehiColorTextView.setVisibility(View.VISIBLE);
                this.vehiColorTextView.setText(workStationTaskDetailModel.getColor());
            } else {
                this.vehiColorTextView.setVisibility(View.GONE);
            }
            // The price follows a fixed label, e.g. "100000" shows as the label, a space and
            // 100000; an empty price leaves the label alone.
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getRetailPrice())) {
                this.vehiMoneyTextView.setText("车辆金额: ".concat(workStationTaskDetailModel.getRetailPrice()));
            } else {
                this.vehiMoneyTextView.setText("车辆金额:");
            }

            //按业务编号显示钥匙或返厂信息
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskModel.getBusiNo())) {
                if (workStationTaskModel.getBusiNo().equals("1004")
                        || workStationTaskModel.getBusiNo().equals("1097")
                        || workStationTaskModel.getBusiNo().equals("1108")
                        || workStationTaskModel.getBusiNo().equals("1125")
                        || workStationTaskModel.getBusiNo().equals("1144")
                ) {
                    bgKeyNumView.setVisibility(View.VISIBLE);
                    bgReturnFactoryView.setVisibility(View.GONE);
                } else if (workStationTaskModel.getBusiNo().equals("1003")
                        || workStationTaskModel.getBusiNo().equals("1015")
                        || workStationTaskModel.getBusiNo().equals("1038")
                ) {
                    bgKeyNumView.setVisibility(View.GONE);
                    bgReturnFactoryView.setVisibility(View.VISIBLE);
                } else {
                    bgKeyNumView.setVisibility(View.GONE);
                    bgReturnFactoryView.setVisibility(View.GONE);
                }
            } else {
                bgKeyNumView.setVisibility(View.GONE);
                bgReturnFactoryView.setVisibility(View.GONE);
            }

            // Key numbers are set even when their panel is hidden, so no earlier text is left
            // behind if the panel is shown.
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getVehicleKeyNum())) {
                this.vehicleKeyNumTextView.setText(workStationTaskDetailModel.getVehicleKeyNum());
            } else {
                this.vehicleKeyNumTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getKeyNum())) {
                this.keyNumTextView.setText(workStationTaskDetailModel.getKeyNum());
            } else {
                this.keyNumTextView.setText("");
            }
            // Financing and certificate numbers follow the same rule as the price: label and
            // value, or the label alone when the value is empty.
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getLoanCode())) {
                this.financeNoTextView.setText("融资编号: ".concat(workStationTaskDetailModel.getLoanCode()));
            } else {
                this.financeNoTextView.setText("融资编号:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getCertiCode())) {
                this.certiNoTextView.setText("合格证编号: ".concat(workStationTaskDetailModel.getCertiCode()));
            } else {
                this.certiNoTextView.setText("合格证编号:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getReturnTypeName())) {
                this.returnFactoryTextView.setText(workStationTaskDetailModel.getReturnTypeName());
            } else {
                this.returnFactoryTextView.setText("");
            }
            // An isReturn of "1" gives the returned text, any other non-empty value such as "0"
            // gives the not-returned text, and null or empty leaves the line blank.
            if (!GeneralUtils.isNullOrZeroLenght(workStationTaskDetailModel.getIsReturn())) {
                if (workStationTaskDetailModel.getIsReturn().equals("1")) {
                    this.returnFactoryBackTextView.setText("是否返回: 返回");
                } else {
                    this.returnFactoryBackTextView.setText("是否返回: 没返回");
                }
            } else {
                this.returnFactoryBackTextView.setText("");
            }


        }
    }
}

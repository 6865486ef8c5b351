/*
 * Turns one flat list of certificate-swap approval entries into ListView rows, where each entry is
 * either a section header or a vehicle. Headers arrive as HashMaps carrying "type" and "number"
 * keys. Vehicles arrive as CJ_ApplyDetailVehiModel objects whose vehi tag chooses an outgoing or
 * an incoming layout. getView checks each entry's runtime type, inflates the matching layout,
 * wires a holder to its TextViews, stores the holder as the row tag and lets the holder copy model
 * fields into text. Entries are shown in the order of the list given to setChangeCertiList, which
 * has to be set before the view asks for rows.
 */
package cn.melleria.app.pkb.pages.waittask.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ApplyDetailVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：换证审批List适配器
 */
public class CJ_ApprChangeCertiAdapter extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater for each row.
     */
    private Context mContext;
    /**
     * Holds mixed entries, HashMap section headers and CJ_ApplyDetailVehiModel vehicles; it stays
     * null until setChangeCertiList is called, and getCount treats that as an empty list.
     */
    private List<Object> changeCertiList;


    public CJ_ApprChangeCertiAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list reference without telling the list view, so the caller has to call
     * notifyDataSetChanged after replacing the data for the rows to refresh.
     */
    public void setChangeCertiList(List<Object> changeCertiList) {
        this.changeCertiList = changeCertiList;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        return changeCertiList != null ? changeCertiList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id names a different entry once the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position is one the list view took from getCount, so it lies within the list.
        Object object = changeCertiList.get(position);
        if (object instanceof HashMap) {
            // Each call inflates a new row and does not reuse convertView. Headers and the two
            // vehicle kinds use different layouts, so a recycled view of another kind is never
            // bound to the wrong holder.
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_appr_changecert_section, parent, false);
            ApprChangeCertiSectionViewHolder sectionViewHolder = new ApprChangeCertiSectionViewHolder();
            sectionViewHolder.sectionNameTextView = (TextView) convertView
                    .findViewById(R.id.textView_apprChangeCerti_sectionName);
            convertView.setTag(sectionViewHolder);
            //获取数据
            HashMap hashMap = (HashMap) object;
            // Both keys are read as Strings: type picks the header wording, and number is shown in
            // parentheses after it.
            String type = (String) hashMap.get("type");
            String number = (String) hashMap.get("number");
            // For example, type "1" with number "3" gives 换出车辆(3), type "2" gives 换入车辆(3), and any
            // other type leaves the header blank.
            if (type.equals("1")) {
                sectionViewHolder.sectionNameTextView.setText("换出车辆".concat("(").concat(number).concat(")"));
            } else if (type.equals("2")) {
                sectionViewHolder.sectionNameTextView.setText("换入车辆".concat("(").concat(number).concat(")"));
            } else {
                sectionViewHolder.sectionNameTextView.setText("");
            }
            return convertView;
        }
        if (object instanceof CJ_ApplyDetailVehiModel) {
            CJ_ApplyDetailVehiModel applyDetailVehiModel = (CJ_ApplyDetailVehiModel) object;
            // Vehi tag 1 selects the outgoing layout, which has a loan code field that the tag 2
            // incoming layout lacks.
            if (applyDetailVehiModel.getVehiTag() == 1) {
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_appr_changecert_outcell, parent, false);
                ApprChangeCertiOutCellViewHolder outCellViewHolder = new ApprChangeCertiOutCellViewHolder();
                outCellViewHolder.outBrandTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_outBrand);
                outCellViewHolder.outColorTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_outColor);
                outCellViewHolder.outVinTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_outVin);
                outCellViewHolder.outGroupCodeTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_outGroupCode);
                outCellViewHolder.outPledgeStatustextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_outPledgeStatus);
                outCellViewHolder.outVehicleStatusTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_outVehicleStatus);
                outCellViewHolder.outLoanCodeTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_outLoanCode);
                outCellViewHolder.outKeyNumTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_outKeyNum);
                outCellViewHolder.outVehiPriceTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_outVehiPrice);
                convertView.setTag(outCellViewHolder);
                // The holder is filled only after all of its TextViews are found, because the
                // setter writes to every one of them.
                outCellViewHolder.setOutApplyDetailVehiModel(applyDetailVehiModel);
                return convertView;
            }
            // Tag 2 selects the incoming layout; a vehicle with any other tag falls through to the
            // final return.
            if (applyDetailVehiModel.getVehiTag() == 2) {
                convertView = LayoutInflater.from(mContext)
                        .inflate(R.layout.item_appr_changecert_incell, parent, false);
                ApprChangeCertiInCellViewHolder inCellViewHolder = new ApprChangeCertiInCellViewHolder();
                inCellViewHolder.inBrandTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_inBrand);
                inCellViewHolder.inColorTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_inColor);
                inCellViewHolder.inVinTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_inVin);
                inCellViewHolder.inGroupCodeTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_inGroupCode);
                inCellViewHolder.inPledgeStatustextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_inPledgeStatus);
                inCellViewHolder.inVehicleStatusTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_inVehicleStatus);
                inCellViewHolder.inKeyNumTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_inKeyNum);
                inCellViewHolder.inVehiPriceTextView = (TextView) convertView
                        .findViewById(R.id.textView_apprChangeCerti_inVehiPrice);
                convertView.setTag(inCellViewHolder);
                inCellViewHolder.setInApplyDetailVehiModel(applyDetailVehiModel);
                return convertView;
            }
        }
        return null;
    }

    //换证审批-换出车辆
    private class ApprChangeCertiOutCellViewHolder {
        private TextView outBrandTextView;
        private TextView outColorTextView;
        private TextView outVinTextView;
        private TextView outGroupCodeTextView;
        private TextView outPledgeStatustextView;
        private TextView outVehicleStatusTextView;
        private TextView outLoanCodeTextView;
        private TextView outKeyNumTextView;
        private TextView outVehiPriceTextView;

        /**
         * Copies each field of one outgoing vehicle into its TextView. A value that
         * isNullOrZeroLenght flags becomes blank text or the bare label, so every view gets text
         * from this model.
         */
        public void setOutApplyDetailVehiModel(CJ_ApplyDetailVehiModel applyDetailVehiModel) {
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getBrandName())) {
                outBrandTextView.setText(applyDetailVehiModel.getBrandName());
            } else {
                outBrandTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getColor())) {
                outColorTextView.setText(applyDetailVehiModel.getColor());
            } else {
                outColorTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getVin())) {
                outVinTextView.setText(applyDetailVehiModel.getVin());
            } else {
                outVinTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getGroupCode())) {
                // The group code is wrapped as a label in parentheses: code "G12" shows (组号:G12),
                // and an empty code still shows (组号:).
                outGroupCodeTextView.setText("(组号:".concat(applyDetailVehiModel.getGroupCode()) + ")");
            } else {
                outGroupCodeTextView.setText("(组号:)");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getPledgeStatusName())) {
                // Status, key count and price values are appended to their Chinese label, so a
                // missing value leaves only the label, such as 质押状态:.
                outPledgeStatustextView.setText("质押状态:".concat(applyDetailVehiModel.getPledgeStatusName()));
            } else {
                outPledgeStatustextView.setText("质押状态:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getVehiStatusName())) {
                outVehicleStatusTextView.setText("车辆状态:".concat(applyDetailVehiModel.getVehiStatusName()));
            } else {
                outVehicleStatusTextView.setText("车辆状态:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getLoanCode())) {
                // The loan code is shown bare with no label, and only the outgoing holder has this
                // view.
                outLoanCodeTextView.setText(applyDetailVehiModel.getLoanCode());
            } else {
                outLoanCodeTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getKeyNum())) {
                outKeyNumTextView.setText("钥匙数量:".concat(applyDetailVehiModel.getKeyNum()));
            } else {
                outKeyNumTextView.setText("钥匙数量:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getRetailPrice())) {
                // The retail price is appended exactly as the model's string holds it, e.g.
                // "120000" gives 车辆价格:120000.
                outVehiPriceTextView.setText("车辆价格:".concat(applyDetailVehiModel.getRetailPrice()));
            } else {
                outVehiPriceTextView.setText("车辆价格:");
            }
        }

    }

    //换证审批-换入车辆
    private class ApprChangeCertiInCellViewHolder {
        private TextView inBrandTextView;
        private TextView inColorTextView;
        private TextView inVinTextView;
        private TextView inGroupCodeTextView;
        private TextView inPledgeStatustextView;
        private TextView inVehicleStatusTextView;
        private TextView inKeyNumTextView;
        private TextView inVehiPriceTextView;

        /**
         * Follows the outgoing setter field for field, with no loan code view. The group code is
         * built with concat instead of +, so both kinds of row show the same wording.
         */
        public void setInApplyDetailVehiModel(CJ_ApplyDetailVehiModel applyDetailVehiModel) {
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getBrandName())) {
                inBrandTextView.setText(applyDetailVehiModel.getBrandName());
            } else {
                inBrandTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getColor())) {
                inColorTextView.setText(applyDetailVehiModel.getColor());
            } else {
                inColorTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getVin())) {
                inVinTextView.setText(applyDetailVehiModel.getVin());
            } else {
                inVinTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getGroupCode())) {
                inGroupCodeTextView.setText("(组号:".concat(applyDetailVehiModel.getGroupCode()).concat(")"));
            } else {
                inGroupCodeTextView.setText("(组号:)");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getPledgeStatusName())) {
                inPledgeStatustextView.setText("质押状态:".concat(applyDetailVehiModel.getPledgeStatusName()));
            } else {
                inPledgeStatustextView.setText("质押状态:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getVehiStatusName())) {
                inVehicleStatusTextView.setText("车辆状态:".concat(applyDetailVehiModel.getVehiStatusName()));
            } else {
                inVehicleStatusTextView.setText("车辆状态:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getKeyNum())) {
                inKeyNumTextView.setText("钥匙数量:".concat(applyDetailVehiModel.getKeyNum()));
            } else {
                inKeyNumTextView.setText("钥匙数量:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(applyDetailVehiModel.getRetailPrice())) {
                inVehiPriceTextView.setText("车辆价格:".concat(applyDetailVehiModel.getRetailPrice()));
            } else {
                inVehiPriceTextView.setText("车辆价格:");
            }
        }

    }

    //数据标题
    private class ApprChangeCertiSectionViewHolder {
        /**
         * The header holder is stored as the row tag, but nothing here reads it back, because rows
         * are inflated fresh each time.
         */
        private TextView sectionNameTextView;
    }
}

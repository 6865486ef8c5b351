/*
 * Binds a list of move-application records to the rows of an Android list view, with one row for
 * each CJ_MoveApplyListModel. The caller passes the row layout to the constructor and the records
 * to setMoveApplyListModels. getCount and getView both read that list. getView inflates a row only
 * when the list view has none to recycle, and it keeps the row's text views in a
 * MoveApplyListViewHolder stored as the view's tag. It then hands the record to the holder, which
 * maps code values to fixed labels and joins several fields into combined lines.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_MoveApplyListModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_MoveApplyListAdapter extends BaseAdapter {
    private Context mContext;
    private int mLayoutRes;
    /**
     * The list is held by reference, not copied. It stays null until the setter runs, and getCount
     * treats null as an empty list with no rows.
     */
    private List<CJ_MoveApplyListModel> moveApplyListModels;

    public CJ_MoveApplyListAdapter(Context mContext, int mLayoutRes) {
        this.mContext = mContext;
        this.mLayoutRes = mLayoutRes;
    }

    /**
     * Only replaces the reference and does not call notifyDataSetChanged, so an attached list view
     * keeps showing the old rows until the caller refreshes it.
     */
    public void setMoveApplyListModels(List<CJ_MoveApplyListModel> moveApplyListModels) {
        this.moveApplyListModels = moveApplyListModels;
    }

    @Override
    public int getCount() {
        return this.moveApplyListModels != null ? this.moveApplyListModels.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id, so a row's id changes when records are
        // inserted or removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MoveApplyListViewHolder holder;
        // convertView is non-null when the list view hands back a row that scrolled away. Only in
        // that case are the inflate and the fourteen findViewById lookups skipped.
        if (convertView == null) {
            // attachToRoot is false, so the parent only supplies layout parameters and the list
            // view adds the row itself.
            convertView = LayoutInflater.from(this.mContext).inflate(this.mLayoutRes, parent, false);
            holder = new MoveApplyListViewHolder();
            holder.applyCodeTextView = convertView.findViewById(R.id.textView_moveApply_applyCode);
            holder.applyTypeTextView = convertView.findViewById(R.id.textView_moveApply_applyType);
            holder.purposeTextView = convertView.findViewById(R.id.textView_moveApply_purpose);
            holder.applyStatusTextView = convertView.findViewById(R.id.textView_moveApply_applyStatus);
            holder.unitNameTextView = convertView.findViewById(R.id.textView_moveApply_unitName);
            holder.unitDetailTextView = convertView.findViewById(R.id.textView_moveApply_unitDetail);
            holder.currentWarehTextView = convertView.findViewById(R.id.textView_moveApply_currentWareh);
            holder.objectiveWarehTextView = convertView.findViewById(R.id.textView_moveApply_objectiveWareh);
            holder.limitDesTextView = convertView.findViewById(R.id.textView_moveApply_limitDes);
            holder.billMoneyTextView = convertView.findViewById(R.id.textView_moveApply_billMoney);
            holder.billNumTextView = convertView.findViewById(R.id.textView_moveApply_billNum);
            holder.createTimeTextView = convertView.findViewById(R.id.textView_moveApply_createTime);
            holder.updateTimeTextView = convertView.findViewById(R.id.textView_moveApply_updateTime);
            holder.applyRemarkTextView = convertView.findViewById(R.id.textView_moveApply_applyRemark);
            // The holder is stored as the tag so that the recycled branch can fetch it without
            // repeating the lookups. A row inflated here always carries this holder, which is why
            // the cast below holds.
            convertView.setTag(holder);
        } else {
            holder = (MoveApplyListViewHolder)convertView.getTag();
        }
        // Assumes position is below the list size. The holder rewrites every text view, empty
        // values included, so a recycled row never shows the previous record's values.
        holder.setMoveApplyListModel(this.moveApplyListModels.get(position));
        return convertView;
    }

    /**
     * Caches one row's text views, so binding a recycled row needs no view lookups.
     */
    private class MoveApplyListViewHolder{
        private TextView applyCodeTextView;
        private TextView applyTypeTextView;
        private TextView purposeTextView;
        private TextView applyStatusTextView;
        private TextView unitNameTextView;
        private TextView unitDetailTextView;
        private TextView currentWarehTextView;
        private TextView objectiveWarehTextView;
        private TextView limitDesTextView;
        private TextView billMoneyTextView;
        private TextView billNumTextView;
        private TextView createTimeTextView;
        private TextView updateTimeTextView;
        private TextView applyRemarkTextView;

        private CJ_MoveApplyListModel moveApplyListModel;
        /**
         * Writes each field of the record into its view. Every branch sets some text, even for an
         * empty value, which clears reused rows. Fields with a fixed prefix keep that prefix when
         * the value is empty.
         */
        public void setMoveApplyListModel(CJ_MoveApplyListModel moveApplyListModel) {
            this.moveApplyListModel = moveApplyListModel;

            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getRecCode())) {
                this.applyCodeTextView.setText(moveApplyListModel.getRecCode());
            }else {
                this.applyCodeTextView.setText("");
            }
            // When busiType is "0", the label is chosen by optType "1", "2" or "3". busiType "1"
            // and "2" have their own labels whatever optType holds. Any other or empty value
            // clears the view. For example, busiType "0" with optType "2" shows "(取消移动)".
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBusiType())) {
                if (moveApplyListModel.getBusiType().equals("0")) {
                    if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getOptType())) {
                        if (moveApplyListModel.getOptType().equals("1")) {
                            this.applyTypeTextView.setText("(移动)");
                        }else if (moveApplyListModel.getOptType().equals("2")) {
                            this.applyTypeTextView.setText("(取消移动)");
                        }else if (moveApplyListModel.getOptType().equals("3")) {
                            this.applyTypeTextView.setText("(移回)");
                        }else {
                            this.applyTypeTextView.setText("");
                        }
                    }else {
                        this.applyTypeTextView.setText("");
                    }
                }else if (moveApplyListModel.getBusiType().equals("1")) {
                    this.applyTypeTextView.setText("(移动特批)");
                }else if (moveApplyListModel.getBusiType().equals("2")) {
                    this.applyTypeTextView.setText("(移动延期)");
                }else {
                    this.applyTypeTextView.setText("");
                }
            }else {
                this.applyTypeTextView.setText("");
            }
            // Purpose codes "1", "2" and "3" map to fixed labels; any other or empty code shows
            // nothing.
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getPurpose())) {
                if (moveApplyListModel.getPurpose().equals("1")) {
                    this.purposeTextView.setText("存放");
                }else if (moveApplyListModel.getPurpose().equals("2")) {
                    this.purposeTextView.setText("销售");
                }else if (moveApplyListModel.getPurpose().equals("3")) {
                    this.purposeTextView.setText("车展");
                }else {
                    this.purposeTextView.setText("");
                }
            }else {
                this.purposeTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getStatusName())) {
                this.applyStatusTextView.setText(moveApplyListModel.getStatusName());
            }else {
                this.applyStatusTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getUnitName())) {
                this.unitNameTextView.setText(moveApplyListModel.getUnitName());
            }else {
                this.unitNameTextView.setText("");
            }
            // Built from up to four parts, each skipped when empty: the brand in parentheses, then
            // the three bank names joined by hyphens. Brand "A" with banks "B", "C" and "D" gives
            // "(A)B-C-D". With only the middle bank "C" the result is "-C", because each hyphen
            // belongs to the part that follows it.
            String stringTempTemp = "";
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBrandName())) {
                stringTempTemp = stringTempTemp.concat("(").concat(moveApplyListModel.getBrandName()).concat(")");
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBankNameZong())) {
                stringTempTemp = stringTempTemp.concat(moveApplyListModel.getBankNameZong());
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBankNameFen())) {
                stringTempTemp = stringTempTemp.concat("-").concat(moveApplyListModel.getBankNameFen());
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getBankNameZhi())) {
                stringTempTemp = stringTempTemp.concat("-").concat(moveApplyListModel.getBankNameZhi());
            }
            this.unitDetailTextView.setText(stringTempTemp);

            // The prefix stays when the name is empty, so the row still shows which field it is.
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getWarehCurName())) {
                this.currentWarehTextView.setText("当前库房:".concat(moveApplyListModel.getWarehCurName()));
            }else {
                this.currentWarehTextView.setText("当前库房:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getWarehDestName())) {
                this.objectiveWarehTextView.setText("目的库房:".concat(moveApplyListModel.getWarehDestName()));
            }else {
                this.objectiveWarehTextView.setText("目的库房:");
            }
            // Joins the total, used and enable limits with slashes and skips empty ones. "100",
            // "30" and "70" give "100/30/70", and a missing total gives "/30/70". The text is
            // rebuilt from "" on every bind, so nothing carries over from a reused row.
            String strTemp = "";
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getTotalLimit())) {
                strTemp = moveApplyListModel.getTotalLimit();
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getUsedLimit())) {
                strTemp = strTemp.concat("/").concat(moveApplyListModel.getUsedLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getEnableLimit())) {
                strTemp = strTemp.concat("/").concat(moveApplyListModel.getEnableLimit());
            }
            this.limitDesTextView.setText(strTemp);
            // Money and count are shown exactly as the record's strings, with no number
            // formatting.
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getMoney())) {
                this.billMoneyTextView.setText("单据总金额:".concat(moveApplyListModel.getMoney()));
            }else {
                this.billMoneyTextView.setText("单据总金额:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getNum())) {
                this.billNumTextView.setText("单据总数量:".concat(moveApplyListModel.getNum()));
            }else {
                this.billNumTextView.setText("单据总数量:");
            }
            // Creation and update times are shown exactly as received, with no date parsing or
            // reformatting.
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getInsertTime())) {
                this.createTimeTextView.setText("创建:".concat(moveApplyListModel.getInsertTime()));
            }else {
                this.createTimeTextView.setText("创建:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getUpdateTime())) {
                this.updateTimeTextView.setText("更新:".concat(moveApplyListModel.getUpdateTime()));
            }else {
                this.updateTimeTextView.setText("更新:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(moveApplyListModel.getRemark())) {
                this.applyRemarkTextView.setText("备注:".concat(moveApplyListModel.getRemark()));
            }else {
                this.applyRemarkTextView.setText("备注:");
            }
        }
    }
}

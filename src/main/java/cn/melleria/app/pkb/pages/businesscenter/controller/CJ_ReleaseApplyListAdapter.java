/*
 * Binds release-application models to list rows. Each row shows the application code, a type tag,
 * status, customer name, a brand-and-bank line, total amount, total quantity, creation and update
 * times and a remark. setReleaseApplyListModels supplies the list, and getCount returns its size,
 * or zero for null. getView inflates the caller's layout once per row, stores the ten TextView
 * references in a holder kept in the view tag, and hands the model at that position to the holder.
 * The holder's setReleaseApplyListModel then formats and writes every field.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReleaseApplyListModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_ReleaseApplyListAdapter extends BaseAdapter {
    private int mLayoutRes;
    private Context mContext;

    private List<CJ_ReleaseApplyListModel> releaseApplyListModels;

    /**
     * Only the list reference is replaced; the caller calls notifyDataSetChanged so the ListView
     * redraws with the new list.
     */
    public void setReleaseApplyListModels(List<CJ_ReleaseApplyListModel> releaseApplyListModels) {
        this.releaseApplyListModels = releaseApplyListModels;
    }

    /**
     * mLayoutRes must provide all ten textView_releaseApply views, because getView caches them and
     * the holder writes to each one on every bind.
     */
    public CJ_ReleaseApplyListAdapter(Context mContext, int mLayoutRes) {
        this.mContext = mContext;
        this.mLayoutRes = mLayoutRes;
    }


    @Override
    public int getCount() {
        return releaseApplyListModels != null ? releaseApplyListModels.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View convertView;
        ReleaseApplyListViewHolder holder;
        // Reused rows already hold their holder in the tag, so findViewById runs only when a new
        // row is inflated.
        if (view != null) {
            convertView = view;
            holder = (ReleaseApplyListViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(this.mLayoutRes, viewGroup, false);
            holder = new ReleaseApplyListViewHolder();
            //申请单号
            holder.applyCodeTextView = (TextView) convertView
                    .findViewById(R.id.textView_releaseApply_applyCode);
            //申请单类型
            holder.applyTypeTextView = (TextView) convertView
                    .findViewById(R.id.textView_releaseApply_applyType);
            //申请单状态
            holder.applyStatusTextView = (TextView) convertView
                    .findViewById(R.id.textView_releaseApply_applyStatus);
            //客户名称
            holder.unitNameTextView = (TextView) convertView
                    .findViewById(R.id.textView_releaseApply_unitName);
            //所属单位
            holder.unitDetailTextView = (TextView) convertView
                    .findViewById(R.id.textView_releaseApply_unitDetail);
            //单据总金额
            holder.billMoneyTextView = (TextView) convertView
                    .findViewById(R.id.textView_releaseApply_billMoney);
            //单据总数量
            holder.billNumTextView = (TextView) convertView
                    .findViewById(R.id.textView_releaseApply_billNum);
            //创建
            holder.createTimeTextView = (TextView) convertView
                    .findViewById(R.id.textView_releaseApply_createTime);
            //更新
            holder.updateTimeTextView = (TextView) convertView
                    .findViewById(R.id.textView_releaseApply_updateTime);
            //备注
            holder.applyRemarkTextView = (TextView) convertView
                    .findViewById(R.id.textView_releaseApply_applyRemark);

            convertView.setTag(holder);
        }

        // Binding runs on every call, for new and recycled rows alike, so the cached views always
        // reflect the model at position i.
        holder.setReleaseApplyListModel(releaseApplyListModels.get(i));
        return convertView;
    }

    private class ReleaseApplyListViewHolder {
        private TextView applyCodeTextView;

        private TextView applyTypeTextView;

        private TextView applyStatusTextView;

        private TextView unitNameTextView;

        private TextView unitDetailTextView;

        private TextView billMoneyTextView;

        private TextView billNumTextView;

        private TextView createTimeTextView;

        private TextView updateTimeTextView;

        private TextView applyRemarkTextView;

        private CJ_ReleaseApplyListModel releaseApplyListModel;

        /**
         * Each view is written from the model, and every branch sets text, even if only a label or
         * an empty string, so nothing from a recycled row's earlier model survives.
         */
        public void setReleaseApplyListModel(CJ_ReleaseApplyListModel releaseApplyListModel) {
            this.releaseApplyListModel = releaseApplyListModel;

            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getRecCode())) {
                applyCodeTextView.setText(releaseApplyListModel.getRecCode());
            } else {
                applyCodeTextView.setText("");
            }

            // Only the codes "1" and "2" map to a type label shown in parentheses. Any other
            // value, empty or not, clears the view, and equals is reached only after the emptiness
            // check passes.
            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getType())) {

                if (releaseApplyListModel.getType().equals("1")) {
                    applyTypeTextView.setText("(在库释放)");
                } else if (releaseApplyListModel.getType().equals("2")) {
                    applyTypeTextView.setText("(在途释放)");
                } else {
                    applyTypeTextView.setText("");
                }

            } else {
                applyTypeTextView.setText("");
            }

            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getStatusName())) {
                applyStatusTextView.setText(releaseApplyListModel.getStatusName());
            } else {
                applyStatusTextView.setText("");
            }

            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getUnitName())) {
                unitNameTextView.setText(releaseApplyListModel.getUnitName());
            } else {
                unitNameTextView.setText("");
            }

            // 品牌，后接总行-分行-支行
            String unitDetail = "";

            // Parts are appended in the order brand, head bank, branch, sub-branch. The branch and
            // sub-branch names always get a leading hyphen, even when nothing precedes them. For
            // example, brand "B" and banks "Z", "F", "H" give "(B)Z-F-H"; with no head bank the
            // line becomes "(B)-F-H".
            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getBrandName())) {
                unitDetail = "(".concat(releaseApplyListModel.getBrandName()).concat(")");

            }

            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getBankNameZong())) {
                unitDetail = unitDetail.concat(releaseApplyListModel.getBankNameZong());
            }

            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getBankNameFen())) {
                unitDetail = unitDetail.concat("-").concat(releaseApplyListModel.getBankNameFen());
            }

            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getBankNameZhi())) {
                unitDetail = unitDetail.concat("-").concat(releaseApplyListModel.getBankNameZhi());
            }


            // When the model has none of the four parts, the view is left blank.
            unitDetailTextView.setText(unitDetail);

            //单据总金额
            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getMoney())) {
                // The label prefix is shown even without a value, so a missing amount leaves
                // "单据总金额:" on its own. The quantity, time and remark rows below follow the same
                // pattern.
                billMoneyTextView.setText("单据总金额:".concat(releaseApplyListModel.getMoney()));
            } else {
                billMoneyTextView.setText("单据总金额:");
            }

            //单据总数量
            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getNum())) {
                // A quantity of "5" is shown as "单据总数量:5"; the value is the model's string as is,
                // with no number formatting.
                billNumTextView.setText("单据总数量:".concat(releaseApplyListModel.getNum()));
            } else {
                billNumTextView.setText("单据总数量:");
            }

            //创建时间
            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getInsertTime())) {
                // Creation and update times are shown exactly as the model's strings, with no
                // parsing or date formatting.
                createTimeTextView.setText("创建:".concat(releaseApplyListModel.getInsertTime()));
            } else {
                createTimeTextView.setText("创建:");
            }
            //更新时间
            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getUpdateTime())) {
                updateTimeTextView.setText("更新:".concat(releaseApplyListModel.getUpdateTime()));
            } else {
                updateTimeTextView.setText("更新:");
            }

            //申请单备注
            if (!GeneralUtils.isNullOrZeroLenght(releaseApplyListModel.getRemark())) {
                // The remark row keeps its "备注:" prefix even when the remark is empty.
                applyRemarkTextView.setText("备注:".concat(releaseApplyListModel.getRemark()));
            } else {
                applyRemarkTextView.setText("备注:");
            }
        }
    }
}

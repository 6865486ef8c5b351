/*
 * Renders the summary rows of a change-certificate application list. The caller passes a context
 * and a row layout, then supplies the records through setChangeCertApplyListModels. getView reuses
 * rows where possible, caching their child views in a holder kept as the view's tag, and leaves
 * all text to setChangeCertApplyListModel. That method turns type codes into labels and joins the
 * bank, limit, money and count fields into single display strings.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ChangeCertApplyListModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

public class CJ_ChangeCertApplyListAdapter extends BaseAdapter {
    private Context mContext;
    private int mLayoutRes;
    /**
     * Null until the setter is called; getCount then reports zero rows.
     */
    private List<CJ_ChangeCertApplyListModel> changeCertApplyListModels;

    public CJ_ChangeCertApplyListAdapter(Context context, int layoutRes) {
        this.mContext = context;
        this.mLayoutRes = layoutRes;
    }

    /**
     * Keeps the caller's list itself, so later edits to it change what getView reads.
     */
    public void setChangeCertApplyListModels(List<CJ_ChangeCertApplyListModel> changeCertApplyListModels) {
        this.changeCertApplyListModels = changeCertApplyListModels;
    }

    @Override
    public int getCount() {
        return changeCertApplyListModels != null ? changeCertApplyListModels.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Always null; rows are read from the model list by position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ChangeCertApplyListViewHolder holder;
        View convertViewTmp = convertView;
        // With no recycled row, the layout is inflated and all eleven text views are looked up
        // once, then stored on the view as its tag.
        if (null == convertViewTmp) {
            convertViewTmp = LayoutInflater.from(mContext).inflate(this.mLayoutRes, viewGroup, false);// 在android中,通过inflate方法可以实例化一个某种类型的组件,也就是相当于new一个类
            holder = new ChangeCertApplyListViewHolder();
            holder.applyCodeTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_applyCode);
            holder.applyTypeTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_applyType);
            holder.applyStatusTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_applyStatus);
            holder.unitNameTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_unitName);
            holder.unitDetailTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_unitDetail);
            holder.limitDesTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_limitDes);
            holder.billMoneyTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_billMoney);
            holder.billNumTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_billNum);
            holder.createTimeTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_createTime);
            holder.updateTimeTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_updateTime);
            holder.applyRemarkTextView = convertViewTmp.findViewById(R.id.textView_changeCertiApply_applyRemark);
            convertViewTmp.setTag(holder);
        } else {
            // A recycled row was inflated by this adapter, so its tag is the holder stored when it
            // was first built.
            holder = (CJ_ChangeCertApplyListAdapter.ChangeCertApplyListViewHolder) convertViewTmp.getTag();
        }
        // The list view asks only for positions below getCount, so the list is non-null here.
        holder.setChangeCertApplyListModel(changeCertApplyListModels.get(position));
        return convertViewTmp;
    }

    private class ChangeCertApplyListViewHolder {
        private CJ_ChangeCertApplyListModel changeCertApplyListModel;
        private TextView applyCodeTextView;
        private TextView applyTypeTextView;
        private TextView applyStatusTextView;
        private TextView unitNameTextView;
        private TextView unitDetailTextView;// (品牌)总行-分行-支行
        private TextView limitDesTextView;
        private TextView billMoneyTextView;
        private TextView billNumTextView;
        private TextView createTimeTextView;//创建时间
        private TextView updateTimeTextView;//更新时间
        private TextView applyRemarkTextView;// 申请备注

        /**
         * Every text view is written on each call, so a recycled row never keeps text from its
         * previous record.
         */
        public void setChangeCertApplyListModel(CJ_ChangeCertApplyListModel changeCertApplyListModel) {
            this.changeCertApplyListModel = changeCertApplyListModel;
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getRecCode())) {
                applyCodeTextView.setText(changeCertApplyListModel.getRecCode());
            } else {
                applyCodeTextView.setText("");
            }
            // Maps the two codes to a type label. Business type "0" uses operation 1 to 4:
            // permanent, cancel permanent, temporary, cancel temporary. Type "1" is special
            // approval, which knows only operations 1 and 3. Type "2" is an extension and ignores
            // the operation. Anything else, or a missing code, gives an empty label; for example,
            // type "1" with operation "2" shows nothing.
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBusiType())) {
                // The emptiness check above guarantees a non-null value before equals is called.
                if (changeCertApplyListModel.getBusiType().equals("0")) {
                    if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType())) {
                        if (changeCertApplyListModel.getOptType().equals("1")) {
                            applyTypeTextView.setText("(永久换证)");
                        } else if (changeCertApplyListModel.getOptType().equals("2")) {
                            applyTypeTextView.setText("(取消永久换证)");
                        } else if (changeCertApplyListModel.getOptType().equals("3")) {
                            applyTypeTextView.setText("(临时换证)");
                        } else if (changeCertApplyListModel.getOptType().equals("4")) {
                            applyTypeTextView.setText("(取消临时换证)");
                        } else {
                            applyTypeTextView.setText("");
                        }
                    } else {
                        applyTypeTextView.setText("");
                    }
                } else if (changeCertApplyListModel.getBusiType().equals("1")) {
                    if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getOptType())) {
                        // 特批申请换证
                        if (changeCertApplyListModel.getOptType().equals("1")) {
                            applyTypeTextView.setText("(永久换证特批)");
                        } else if (changeCertApplyListModel.getOptType().equals("3")) {
                            applyTypeTextView.setText("(临时换证特批)");
                        } else {
                            applyTypeTextView.setText("");
                        }
                    } else {
                        applyTypeTextView.setText("");
                    }
                } else if (changeCertApplyListModel.getBusiType().equals("2")) {
                    applyTypeTextView.setText("(换证延期)");
                } else {
                    applyTypeTextView.setText("");
                }
            } else {
                applyTypeTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getStatusName())) {
                applyStatusTextView.setText(changeCertApplyListModel.getStatusName());
            } else {
                applyStatusTextView.setText("");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getUnitName())) {
                unitNameTextView.setText(changeCertApplyListModel.getUnitName());
            } else {
                unitNameTextView.setText("");
            }
            // Builds "(brand)head-branch-subbranch" from the parts present. Each later part is
            // prefixed with "-" whether or not earlier parts exist. For example, brand "X", head
            // "A", branch "B" and no sub-branch give "(X)A-B", while only branch "B" gives "-B".
            String tmpBankName = "";
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBrandName())) {
                tmpBankName = tmpBankName.concat("(").concat(changeCertApplyListModel.getBrandName()).concat(")");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBankNameZong())) {
                tmpBankName = tmpBankName.concat(changeCertApplyListModel.getBankNameZong());
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBankNameFen())) {
                tmpBankName = tmpBankName.concat("-").concat(changeCertApplyListModel.getBankNameFen());
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getBankNameZhi())) {
                tmpBankName = tmpBankName.concat("-").concat(changeCertApplyListModel.getBankNameZhi());
            }
            unitDetailTextView.setText(tmpBankName);
            // Joins total, used and available limits with "/", skipping missing ones. For example,
            // "100", "40", "60" give "100/40/60", while a missing used limit gives "100/60".
            String tmpModelLimit = "";
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getTotalLimit())) {
                tmpModelLimit = tmpModelLimit.concat(changeCertApplyListModel.getTotalLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getUsedLimit())) {
                tmpModelLimit = tmpModelLimit.concat("/").concat(changeCertApplyListModel.getUsedLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getEnableLimit())) {
                tmpModelLimit = tmpModelLimit.concat("/").concat(changeCertApplyListModel.getEnableLimit());
            }
            limitDesTextView.setText(tmpModelLimit);
            // Missing amounts default to "0". For example, out "5000" with no in-amount shows
            // "金额(出/入):(5000/0)".
            String tmpMoneyOut = "0";
            String tmpMoneyIn = "0";
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getMoneyOut())) {
                tmpMoneyOut = changeCertApplyListModel.getMoneyOut();
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getMoneyIn())) {
                tmpMoneyIn = changeCertApplyListModel.getMoneyIn();
            }
            billMoneyTextView.setText("金额(出/入):".concat("(").concat(tmpMoneyOut).concat("/").concat(tmpMoneyIn).concat(")"));

            // Counts follow the same rule: a missing side shows as "0".
            String tmpCountOut = "0";
            String tmpCountIn = "0";
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getCountOut())) {
                tmpCountOut = changeCertApplyListModel.getCountOut();
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getCountIn())) {
                tmpCountIn = changeCertApplyListModel.getCountIn();
            }
            billNumTextView.setText("数量(出/入):".concat("(").concat(tmpCountOut).concat("/").concat(tmpCountIn).concat(")"));

            // The "创建:" label stays even when there is no time, so the line is never blank.
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getInsertTime())) {
                createTimeTextView.setText("创建:".concat(changeCertApplyListModel.getInsertTime()));
            } else {
                createTimeTextView.setText("创建:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getUpdateTime())) {
                updateTimeTextView.setText("更新:".concat(changeCertApplyListModel.getUpdateTime()));
            } else {
                updateTimeTextView.setText("更新:");
            }
            if (!GeneralUtils.isNullOrZeroLenght(changeCertApplyListModel.getRemark())) {
                applyRemarkTextView.setText("备注:".concat(changeCertApplyListModel.getRemark()));
            } else {
                applyRemarkTextView.setText("备注:");
            }
        }
    }
}

/*
 * Binds four kinds of application records to ListView rows through one adapter, choosing how each
 * row is filled from an integer type set by the caller. The caller builds it with a row layout,
 * then calls setAdapterType and setApplyDataArrayList, and the list view drives getCount and
 * getView. getView inflates or recycles a row and caches its eleven TextViews in a holder stored
 * as the view's tag. It then casts the element at the position to the model class matching the
 * type and hands it to one of four holder methods. Those methods fill the views alike, except for
 * the application-type label table and the getters used for code and status.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_LendKeyApplyListModel;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReturnCertApplyListModel;

import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.List;

/**
 * 类:     CJ_ReturnCertApplyListAdapter
 * 描述:   4种申请列表共用的adapter
 */
public class CJ_ReturnCertApplyListAdapter<T> extends BaseAdapter {


    /**
     * Held by reference, not copied, so edits to the caller's list show once the list view
     * redraws. Null counts as empty. The element class must match adapterType:
     * CJ_ReturnCertApplyListModel for 1 to 3, CJ_LendKeyApplyListModel for 4.
     */
    private List<T> applyDataArrayList;
    /**
     * Used only to obtain the LayoutInflater when a new row has to be created.
     */
    private Context mContext;
    /**
     * Row layout inflated for every new row. It has to contain all eleven
     * textView_returnCertApply_* ids looked up in getView, since findViewById returns null for an
     * id it cannot find.
     */
    private int mLayoutRes;
    /**
     * Stays 0 until setAdapterType is called; getView binds data only for the values 1 to 4.
     */
    private int adapterType;         //adapter的类型,1退证；2临时放货；3借证； 4借钥匙

    /**
     * Neither the list nor the type is set here, so getCount reports zero rows until
     * setApplyDataArrayList supplies a list.
     */
    public CJ_ReturnCertApplyListAdapter(Context context, int layoutRes) {
        mContext = context;
        mLayoutRes = layoutRes;
    }

    /**
     * Read only inside getView, so a new value applies to rows bound afterwards; rows already on
     * screen keep their text until the list view redraws them.
     */
    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }

    /**
     * Only swaps the reference and notifies no observer, so a list view already showing this
     * adapter picks up the new size after notifyDataSetChanged or a fresh setAdapter.
     */
    public void setApplyDataArrayList(List<T> applyDataArrayList) {
        this.applyDataArrayList = applyDataArrayList;
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so the list view asks for no row and the unguarded get in
        // getView is never reached in that state.
        if(applyDataArrayList != null) {
            return applyDataArrayList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the slot rather than the record
        // when the list changes.
        return position;
    }

    /**
     * Row flow: reuse or inflate the view, fetch the holder, then bind the element at position
     * through the holder method picked by adapterType.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ReturnCertApplyListViewHolder holder;

        // convertView is null when the list view has no scrapped row to hand back; only then is
        // the layout inflated and the eleven views looked up, which keeps findViewById out of the
        // scroll path.
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the row layout params suited to the
            // list view without adding it; the list view adds the returned view itself.
            convertView = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
            holder = new ReturnCertApplyListViewHolder();
            //申请编号
            holder.applyCodeTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_applyCode);
            //申请类型
            holder.applyTypeTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_applyType);
            //申请状态
            holder.applyStatusTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_applyStatus);
            //申请单位
            holder.unitNameTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_unitName);
            //申请单位详细信息
            holder.unitDetailTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_unitDetail);
            //限额
            holder.limitDesTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_limitDes);
            //单据总金额
            holder.billMoneyTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_billMoney);
            //单据总数量
            holder.billNumTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_billNum);
            //申请创建时间
            holder.createTimeTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_createTime);
            //申请更新时间
            holder.updateTimeTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_updateTime);
            //申请备注
            holder.applyRemarkTextView = (TextView) convertView.findViewById(R.id.textView_returnCertApply_applyRemark);

            // The tag ties the holder to this row view, so when the view comes back as convertView
            // its cached TextViews are reused instead of looked up again.
            convertView.setTag(holder);
        }
        else {
            // A recycled row was created by the branch above, so its tag already holds a
            // ReturnCertApplyListViewHolder.
            holder = (ReturnCertApplyListViewHolder) convertView.getTag();
        }

        // A list whose elements do not match adapterType only fails below, as a ClassCastException
        // in the typed cast.
        T newsModel = applyDataArrayList.get(position);

        //为cell设置数据

        if (adapterType == 1) {

            // Types 1, 2 and 3 all cast to CJ_ReturnCertApplyListModel and differ only in the
            // table that turns busiType and optType into the type label.
            holder.setReturnCertApplyListModel((CJ_ReturnCertApplyListModel) newsModel);

        }
        else if (adapterType == 2)
        {

            // Same model class as type 1, but the label table also knows busiType "2".
            holder.setTemPutApplyListModel((CJ_ReturnCertApplyListModel) newsModel);

        }
        else if (adapterType == 3) {

            // Same model class again, with the widest label table: busiType "1" to "6" and two
            // optType groups.
            holder.setCertiApplyListModel((CJ_ReturnCertApplyListModel) newsModel);
        }
        else if (adapterType == 4)
        {
            // Only type 4 casts to CJ_LendKeyApplyListModel, whose code and status are read
            // through getRecCODE and getStatusValue.
            holder.setLendKeyApplyListModel((CJ_LendKeyApplyListModel) newsModel);
        }

        // For an adapterType other than 1 to 4 no holder method runs and the view is returned as
        // inflated or recycled.
        return convertView;
    }

    /**
     * Caches one row's eleven TextViews. Each of the four set methods writes every one of them on
     * every call, using an empty string or a bare caption for a missing value. A recycled row
     * therefore shows nothing from the record it held before.
     */
    private class ReturnCertApplyListViewHolder {

        private TextView applyCodeTextView;//申请编号
        private TextView applyTypeTextView;//申请类型
        private TextView applyStatusTextView;//申请状态
        private TextView unitNameTextView;//申请单位
        private TextView unitDetailTextView;//申请单位详细信息
        private TextView limitDesTextView;//限额
        private TextView billMoneyTextView;//单据总金额
        private TextView billNumTextView;//单据总数量
        private TextView createTimeTextView;//申请创建时间
        private TextView updateTimeTextView;//申请更新时间
        private TextView applyRemarkTextView;//申请备注

        /**
         * Each set method stores its model in its own field only; binding through another method
         * leaves the other three fields as they were.
         */
        private CJ_ReturnCertApplyListModel returnCertApplyListModel;
        private CJ_ReturnCertApplyListModel temPutApplyListModel;
        private CJ_ReturnCertApplyListModel certiApplyListModel;
        private CJ_LendKeyApplyListModel lendKeyApplyListModel;

        /**
         * Type 1 label table: busiType "0" with optType "1" gives "(退证)", and with "2" gives
         * "(取消退证)". busiType "1" gives "(退证特批)" whatever optType is. Any other or missing value
         * gives an empty label. Example: busiType "0", optType "3" leads to the inner else and an
         * empty label.
         */
        public void setReturnCertApplyListModel(CJ_ReturnCertApplyListModel model) {

            returnCertApplyListModel = model;
            //申请编号
            if (!GeneralUtils.isNullOrZeroLenght(model.getRecCode())) {
                // The code is shown exactly as returned; when isNullOrZeroLenght returns true the
                // view is cleared instead.
                applyCodeTextView.setText(model.getRecCode());
            }
            else {
                applyCodeTextView.setText("");
            }
            //申请类型
            if (!GeneralUtils.isNullOrZeroLenght(model.getBusiType())) {

                // equals runs on the getter's value only after isNullOrZeroLenght returned false
                // for it. The comparisons are exact string matches, so a value such as "00" or "
                // 0" falls to the empty label.
                if (model.getBusiType().equals("0")) {

                    // optType is consulted only under busiType "0"; under busiType "1" it is
                    // ignored.
                    if (!GeneralUtils.isNullOrZeroLenght(model.getOptType())) {

                        if (model.getOptType().equals("1")) {
                            applyTypeTextView.setText("(退证)");
                        }
                        else if (model.getOptType().equals("2")) {
                            applyTypeTextView.setText("(取消退证)");
                        }
                        else {
                            applyTypeTextView.setText("");
                        }
                    }
                    else {

                        applyTypeTextView.setText("");
                    }
                }
                else if (model.getBusiType().equals("1")) {

                    applyTypeTextView.setText("(退证特批)");
                }
                else {

                    applyTypeTextView.setText("");
                }
            }
            else {
                applyTypeTextView.setText("");
            }
            //申请状态
            if (!GeneralUtils.isNullOrZeroLenght(model.getStatusName())) {
                // The status text comes from the model ready to show, with no code table applied.
                applyStatusTextView.setText(model.getStatusName());
            }
            else {
                applyStatusTextView.setText("");
            }
            //申请单位
            if (!GeneralUtils.isNullOrZeroLenght(model.getUnitName())) {
                unitNameTextView.setText(model.getUnitName());
            }
            else {
                unitNameTextView.setText("");
            }
            //申请单位详细信息
            String unitDetail = "";
            // Builds "(BrandName)" then BankNameZong, then "-BankNameFen", then "-BankNameZhi",
            // skipping each missing part together with its separator. Example: brand "A", Zong
            // "B", Fen missing, Zhi "D" gives "(A)B-D". With only Fen "C" the result starts with
            // the separator, as "-C".
            if (!GeneralUtils.isNullOrZeroLenght(model.getBrandName())) {
                unitDetail = unitDetail.concat("(").concat(model.getBrandName()).concat(")");
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameZong())) {
                unitDetail = unitDetail.concat(model.getBankNameZong());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameFen())) {
                unitDetail = unitDetail.concat("-").concat(model.getBankNameFen());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameZhi())) {
                unitDetail = unitDetail.concat("-").concat(model.getBankNameZhi());
            }

            unitDetailTextView.setText(unitDetail);
            //限额
            String limitDes = "";
            // Joins TotalLimit, UsedLimit and EnableLimit with "/" in that order, dropping a
            // missing value and its separator. Example: total "100", used missing, enable "40"
            // gives "100/40", the same text as total "100" with used "40". With only used "30" the
            // text is "/30".
            if (!GeneralUtils.isNullOrZeroLenght(model.getTotalLimit())) {
                limitDes = limitDes.concat(model.getTotalLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getUsedLimit())) {
                limitDes = limitDes.concat("/").concat(model.getUsedLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getEnableLimit())) {
                limitDes = limitDes.concat("/").concat(model.getEnableLimit());
            }
            limitDesTextView.setText(limitDes);
            //单据总金额
            if (!GeneralUtils.isNullOrZeroLenght(model.getMoney())) {
                // The caption is kept even when the value is missing, so the row always shows its
                // label with an empty value rather than a blank line.
                billMoneyTextView.setText("单据总金额:".concat(model.getMoney()));
            }
            else {
                billMoneyTextView.setText("单据总金额:");
            }
            //单据总数量
            if (!GeneralUtils.isNullOrZeroLenght(model.getNum())) {
                billNumTextView.setText("单据总数量:".concat(model.getNum()));
            }
            else {
                billNumTextView.setText("单据总数量:");
            }
            //申请创建时间
            if (!GeneralUtils.isNullOrZeroLenght(model.getInsertTime())) {
                // The time string is appended as returned by the model; no date parsing or
                // formatting happens here.
                createTimeTextView.setText("创建:".concat(model.getInsertTime()));
            }
            else {
                createTimeTextView.setText("创建:");
            }
            //申请更新时间
            if (!GeneralUtils.isNullOrZeroLenght(model.getUpdateTime())) {
                updateTimeTextView.setText("更新:".concat(model.getUpdateTime()));
            }
            else {
                updateTimeTextView.setText("更新:");
            }
            //申请备注
            if (!GeneralUtils.isNullOrZeroLenght(model.getRemark())) {
                applyRemarkTextView.setText("备注:".concat(model.getRemark()));
            }
            else {
                applyRemarkTextView.setText("备注:");
            }
        }

        /**
         * Type 2 label table: busiType "0" with optType "1" or "2" gives "(临时放货)" or "(取消临时放货)".
         * busiType "1" gives "(临时放货特批)" and busiType "2" gives "(临时放货延期)", both without looking at
         * optType. The rest of the row is filled exactly as in setReturnCertApplyListModel.
         */
        public void setTemPutApplyListModel(CJ_ReturnCertApplyListModel model) {

            temPutApplyListModel = model;
            //申请编号
            if (!GeneralUtils.isNullOrZeroLenght(model.getRecCode())) {
                applyCodeTextView.setText(model.getRecCode());
            }
            else {
                applyCodeTextView.setText("");
            }
            //申请类型
            if (!GeneralUtils.isNullOrZeroLenght(model.getBusiType())) {

                if (model.getBusiType().equals("0")) {

                    if (!GeneralUtils.isNullOrZeroLenght(model.getOptType())) {

                        if (model.getOptType().equals("1")) {
                            applyTypeTextView.setText("(临时放货)");
                        }
                        else if (model.getOptType().equals("2")) {
                            applyTypeTextView.setText("(取消临时放货)");
                        }
                        else {
                            applyTypeTextView.setText("");
                        }
                    }
                    else {

                        applyTypeTextView.setText("");
                    }
                }
                else if (model.getBusiType().equals("1")) {

                    applyTypeTextView.setText("(临时放货特批)");
                }
                else if (model.getBusiType().equals("2")) {

                    applyTypeTextView.setText("(临时放货延期)");
                }
                else {

                    applyTypeTextView.setText("");
                }
            }
            else {
                applyTypeTextView.setText("");
            }
            //申请状态
            if (!GeneralUtils.isNullOrZeroLenght(model.getStatusName())) {
                applyStatusTextView.setText(model.getStatusName());
            }
            else {
                applyStatusTextView.setText("");
            }
            //申请单位
            if (!GeneralUtils.isNullOrZeroLenght(model.getUnitName())) {
                unitNameTextView.setText(model.getUnitName());
            }
            else {
                unitNameTextView.setText("");
            }
            //申请单位详细信息
            String unitDetail = "";
            // The same joining rules as the type 1 unit detail apply, with the same leading "-"
            // when only a bank branch part is present.
            if (!GeneralUtils.isNullOrZeroLenght(model.getBrandName())) {
                unitDetail = unitDetail.concat("(").concat(model.getBrandName()).concat(")");
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameZong())) {
                unitDetail = unitDetail.concat(model.getBankNameZong());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameFen())) {
                unitDetail = unitDetail.concat("-").concat(model.getBankNameFen());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameZhi())) {
                unitDetail = unitDetail.concat("-").concat(model.getBankNameZhi());
            }

            unitDetailTextView.setText(unitDetail);
            //限额
            String limitDes = "";
            if (!GeneralUtils.isNullOrZeroLenght(model.getTotalLimit())) {
                limitDes = limitDes.concat(model.getTotalLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getUsedLimit())) {
                limitDes = limitDes.concat("/").concat(model.getUsedLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getEnableLimit())) {
                limitDes = limitDes.concat("/").concat(model.getEnableLimit());
            }
            limitDesTextView.setText(limitDes);
            //单据总金额
            if (!GeneralUtils.isNullOrZeroLenght(model.getMoney())) {
                billMoneyTextView.setText("单据总金额:".concat(model.getMoney()));
            }
            else {
                billMoneyTextView.setText("单据总金额:");
            }
            //单据总数量
            if (!GeneralUtils.isNullOrZeroLenght(model.getNum())) {
                billNumTextView.setText("单据总数量:".concat(model.getNum()));
            }
            else {
                billNumTextView.setText("单据总数量:");
            }
            //申请创建时间
            if (!GeneralUtils.isNullOrZeroLenght(model.getInsertTime())) {
                createTimeTextView.setText("创建:".concat(model.getInsertTime()));
            }
            else {
                createTimeTextView.setText("创建:");
            }
            //申请更新时间
            if (!GeneralUtils.isNullOrZeroLenght(model.getUpdateTime())) {
                updateTimeTextView.setText("更新:".concat(model.getUpdateTime()));
            }
            else {
                updateTimeTextView.setText("更新:");
            }
            //申请备注
            if (!GeneralUtils.isNullOrZeroLenght(model.getRemark())) {
                applyRemarkTextView.setText("备注:".concat(model.getRemark()));
            }
            else {
                applyRemarkTextView.setText("备注:");
            }
        }


        /**
         * Type 3 label table. busiType "1" pairs with optType "1", "2" or "5". busiType "4" pairs
         * with optType "3" or "4". busiType "2", "3", "5" and "6" each map to a fixed label.
         * Example: busiType "4" with optType "1" gives an empty label, because optType "1" is
         * matched only under busiType "1".
         */
        public void setCertiApplyListModel(CJ_ReturnCertApplyListModel model) {

            certiApplyListModel = model;
            //申请编号
            if (!GeneralUtils.isNullOrZeroLenght(model.getRecCode())) {
                applyCodeTextView.setText(model.getRecCode());
            }
            else {
                applyCodeTextView.setText("");
            }
            //申请类型
            if (!GeneralUtils.isNullOrZeroLenght(model.getBusiType())) {

                // Unlike the type 1, 2 and 4 tables, busiType "0" has no entry here and ends in
                // the final else with an empty label.
                if (model.getBusiType().equals("1")) {

                    if (!GeneralUtils.isNullOrZeroLenght(model.getOptType())) {

                        if (model.getOptType().equals("1")) {
                            applyTypeTextView.setText("(借证)");
                        }
                        else if (model.getOptType().equals("2")) {
                            applyTypeTextView.setText("(取消借证)");
                        }
                        else if (model.getOptType().equals("5")) {
                            applyTypeTextView.setText("(归还合格证)");
                        }
                        else {
                            applyTypeTextView.setText("");
                        }
                    }
                    else {

                        applyTypeTextView.setText("");
                    }
                }
                else if (model.getBusiType().equals("2")) {

                    applyTypeTextView.setText("(借证特批)");
                }
                else if (model.getBusiType().equals("3")) {

                    applyTypeTextView.setText("(借证延期)");
                }
                else if (model.getBusiType().equals("4")) {

                    // Second optType group: only "3" and "4" are matched under busiType "4"; "1",
                    // "2" and "5" fall to the empty label here.
                    if (!GeneralUtils.isNullOrZeroLenght(model.getOptType())) {

                        if (model.getOptType().equals("3")) {
                            applyTypeTextView.setText("(合格证复印)");
                        }
                        else if (model.getOptType().equals("4")) {
                            applyTypeTextView.setText("(取消合格证复印)");
                        }
                        else {
                            applyTypeTextView.setText("");
                        }
                    }
                    else {

                        applyTypeTextView.setText("");
                    }
                }
                else if (model.getBusiType().equals("5")) {

                    // The busiType values "5" and "6" set a fixed label without reading optType,
                    // like "2" and "3" above.
                    applyTypeTextView.setText("(合格证复印特批)");
                }
                else if (model.getBusiType().equals("6")) {

                    applyTypeTextView.setText("(合格证复印延期)");
                }
                else {

                    applyTypeTextView.setText("");
                }
            }
            else {
                applyTypeTextView.setText("");
            }
            //申请状态
            if (!GeneralUtils.isNullOrZeroLenght(model.getStatusName())) {
                applyStatusTextView.setText(model.getStatusName());
            }
            else {
                applyStatusTextView.setText("");
            }
            //申请单位
            if (!GeneralUtils.isNullOrZeroLenght(model.getUnitName())) {
                unitNameTextView.setText(model.getUnitName());
            }
            else {
                unitNameTextView.setText("");
            }
            //申请单位详细信息
            String unitDetail = "";
            if (!GeneralUtils.isNullOrZeroLenght(model.getBrandName())) {
                unitDetail = unitDetail.concat("(").concat(model.getBrandName()).concat(")");
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameZong())) {
                unitDetail = unitDetail.concat(model.getBankNameZong());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameFen())) {
                unitDetail = unitDetail.concat("-").concat(model.getBankNameFen());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameZhi())) {
                unitDetail = unitDetail.concat("-").concat(model.getBankNameZhi());
            }

            unitDetailTextView.setText(unitDetail);
            //限额
            String limitDes = "";
            if (!GeneralUtils.isNullOrZeroLenght(model.getTotalLimit())) {
                limitDes = limitDes.concat(model.getTotalLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getUsedLimit())) {
                limitDes = limitDes.concat("/").concat(model.getUsedLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getEnableLimit())) {
                limitDes = limitDes.concat("/").concat(model.getEnableLimit());
            }
            limitDesTextView.setText(limitDes);
            //单据总金额
            if (!GeneralUtils.isNullOrZeroLenght(model.getMoney())) {
                billMoneyTextView.setText("单据总金额:".concat(model.getMoney()));
            }
            else {
                billMoneyTextView.setText("单据总金额:");
            }
            //单据总数量
            if (!GeneralUtils.isNullOrZeroLenght(model.getNum())) {
                billNumTextView.setText("单据总数量:".concat(model.getNum()));
            }
            else {
                billNumTextView.setText("单据总数量:");
            }
            //申请创建时间
            if (!GeneralUtils.isNullOrZeroLenght(model.getInsertTime())) {
                createTimeTextView.setText("创建:".concat(model.getInsertTime()));
            }
            else {
                createTimeTextView.setText("创建:");
            }
            //申请更新时间
            if (!GeneralUtils.isNullOrZeroLenght(model.getUpdateTime())) {
                updateTimeTextView.setText("更新:".concat(model.getUpdateTime()));
            }
            else {
                updateTimeTextView.setText("更新:");
            }
            //申请备注
            if (!GeneralUtils.isNullOrZeroLenght(model.getRemark())) {
                applyRemarkTextView.setText("备注:".concat(model.getRemark()));
            }
            else {
                applyRemarkTextView.setText("备注:");
            }
        }


        /**
         * Type 4 reads the code through getRecCODE and the status through getStatusValue. The
         * other fields use getters named as in CJ_ReturnCertApplyListModel, with the same captions
         * and joining rules. Label table: busiType "0" with optType "1" to "4", and busiType "1"
         * or "2" with fixed labels.
         */
        public void setLendKeyApplyListModel(CJ_LendKeyApplyListModel model) {

            lendKeyApplyListModel = model;
            //申请编号
            if (!GeneralUtils.isNullOrZeroLenght(model.getRecCODE())) {
                applyCodeTextView.setText(model.getRecCODE());
            }
            else {
                applyCodeTextView.setText("");
            }
            //申请类型
            if (!GeneralUtils.isNullOrZeroLenght(model.getBusiType())) {

                // optType "3" and "4" are matched under busiType "0" here, whereas type 3 matches
                // them only under busiType "4".
                if (model.getBusiType().equals("0")) {

                    if (!GeneralUtils.isNullOrZeroLenght(model.getOptType())) {

                        if (model.getOptType().equals("1")) {
                            applyTypeTextView.setText("(借钥匙)");
                        }
                        else if (model.getOptType().equals("2")) {
                            applyTypeTextView.setText("(取消借钥匙)");
                        }
                        else if (model.getOptType().equals("3")) {
                            applyTypeTextView.setText("(归还钥匙)");
                        }
                        else if (model.getOptType().equals("4")) {
                            applyTypeTextView.setText("(钥匙出库)");
                        }
                        else {
                            applyTypeTextView.setText("");
                        }
                    }
                    else {

                        applyTypeTextView.setText("");
                    }
                }
                else if (model.getBusiType().equals("1")) {

                    applyTypeTextView.setText("(借钥匙特批)");
                }
                else if (model.getBusiType().equals("2")) {

                    applyTypeTextView.setText("(借钥匙延期)");
                }
                else {

                    applyTypeTextView.setText("");
                }
            }
            else {
                applyTypeTextView.setText("");
            }
            //申请状态
            if (!GeneralUtils.isNullOrZeroLenght(model.getStatusValue())) {
                applyStatusTextView.setText(model.getStatusValue());
            }
            else {
                applyStatusTextView.setText("");
            }
            //申请单位
            if (!GeneralUtils.isNullOrZeroLenght(model.getUnitName())) {
                unitNameTextView.setText(model.getUnitName());
            }
            else {
                unitNameTextView.setText("");
            }
            //申请单位详细信息
            String unitDetail = "";
            // Same brand and bank joining as the other types; a lend-key record missing every part
            // leaves the detail view empty.
            if (!GeneralUtils.isNullOrZeroLenght(model.getBrandName())) {
                unitDetail = unitDetail.concat("(").concat(model.getBrandName()).concat(")");
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameZong())) {
                unitDetail = unitDetail.concat(model.getBankNameZong());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameFen())) {
                unitDetail = unitDetail.concat("-").concat(model.getBankNameFen());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getBankNameZhi())) {
                unitDetail = unitDetail.concat("-").concat(model.getBankNameZhi());
            }

            unitDetailTextView.setText(unitDetail);
            //限额
            String limitDes = "";
            // Same "/" joining as the other types, so missing limits shift the remaining values
            // left in the text.
            if (!GeneralUtils.isNullOrZeroLenght(model.getTotalLimit())) {
                limitDes = limitDes.concat(model.getTotalLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getUsedLimit())) {
                limitDes = limitDes.concat("/").concat(model.getUsedLimit());
            }
            if (!GeneralUtils.isNullOrZeroLenght(model.getEnableLimit())) {
                limitDes = limitDes.concat("/").concat(model.getEnableLimit());
            }
            limitDesTextView.setText(limitDes);
            //单据总金额
            if (!GeneralUtils.isNullOrZeroLenght(model.getMoney())) {
                billMoneyTextView.setText("单据总金额:".concat(model.getMoney()));
            }
            else {
                billMoneyTextView.setText("单据总金额:");
            }
            //单据总数量
            if (!GeneralUtils.isNullOrZeroLenght(model.getNum())) {
                billNumTextView.setText("单据总数量:".concat(model.getNum()));
            }
            else {
                billNumTextView.setText("单据总数量:");
            }
            //申请创建时间
            if (!GeneralUtils.isNullOrZeroLenght(model.getInsertTime())) {
                createTimeTextView.setText("创建:".concat(model.getInsertTime()));
            }
            else {
                createTimeTextView.setText("创建:");
            }
            //申请更新时间
            if (!GeneralUtils.isNullOrZeroLenght(model.getUpdateTime())) {
                updateTimeTextView.setText("更新:".concat(model.getUpdateTime()));
            }
            else {
                updateTimeTextView.setText("更新:");
            }
            //申请备注
            if (!GeneralUtils.isNullOrZeroLenght(model.getRemark())) {
                // Remark is the last of the eleven views written, which completes the full
                // overwrite that makes recycled rows reliable for this type too.
                applyRemarkTextView.setText("备注:".concat(model.getRemark()));
            }
            else {
                applyRemarkTextView.setText("备注:");
            }
        }

    }
}

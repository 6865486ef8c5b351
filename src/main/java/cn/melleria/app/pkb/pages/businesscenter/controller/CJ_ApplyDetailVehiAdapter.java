/*
 * Shows a list of vehicle models as rows of an Android list, with the row content chosen by an
 * apply type. The constructor fixes the row layout and the apply type. setVehicleDataList,
 * setmIsShowDel and setmListener then supply the rows, the delete button visibility and the delete
 * callback. For each position, getView inflates a row and collects its views into a holder. It
 * then calls one of ten holder setters chosen by apply type, and each setter reads its own mix of
 * model getters into the same seven text views. Tapping a row's delete button passes that row's
 * model to the listener, and the adapter itself changes no data.
 */
package cn.melleria.app.pkb.pages.businesscenter.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ApplyDetailVehiModel;

import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.utility.ButtonOnMultiClick;

import java.util.List;

/**
 * 业务中心详情页 车辆信息列表适配器
 */

public class CJ_ApplyDetailVehiAdapter extends BaseAdapter {

    /**
     * Used only to obtain a LayoutInflater in getView.
     */
    private Context mContext;
    /**
     * Layout inflated for every row; it has to contain each view id that getView looks up, because
     * the holder setters write to those views without checking them.
     */
    private int mLayoutRes;
    //车辆列表数据源
    private List<CJ_ApplyDetailVehiModel> vehicleDataList;
    //是否显示删除按钮 默认0 不显示删除按钮，1显示删除按钮
    private int mIsShowDel;
    //申请单类型(1:移车申请,2:回收证申请,3:解押申请,4:临牌申请,5:补办证件,6:补办钥匙7批量移车审核8钥匙领取审核9批量领取审核10单个领取审核)
    private int mAppplyType;
    /**
     * Receives delete taps and is set through setmListener. The click handler calls it without a
     * check, so it must be set before a visible delete button can be tapped.
     */
    private ApplyDetailVehiOnItemListener mListener;
    /**
     * Implemented by the screen that owns the list. The adapter only reports which model was
     * tapped; removing it from the list and refreshing are left to the implementer.
     */
    public interface ApplyDetailVehiOnItemListener{
        /**
         * 删除
         * */
        void deleteApplyDetailVehiButtonClick(CJ_ApplyDetailVehiModel cjApplyDetailVehiModel);
    }
    /**
     * applyType picks which holder setter fills each row, and no setter changes it afterwards.
     * mIsShowDel stays 0 and vehicleDataList stays null until their setters run, so a new adapter
     * reports zero rows and hides delete buttons.
     */
    public CJ_ApplyDetailVehiAdapter(Context context , int layoutRes ,  int applyType){
        this.mContext = context;
        this.mLayoutRes = layoutRes;
        this.mAppplyType = applyType;
    }
    /**
     * Only the value 1 shows the delete button; any other value, such as 0 or 2, sets it to GONE.
     * The value is read in getView, so rows already on screen change only when the list view asks
     * for them again, for example after notifyDataSetChanged.
     */
    public void setmIsShowDel(int isshow){
        this.mIsShowDel = isshow;
    }
    /**
     * The delete handler reads this field when the button is clicked, not when the row is built.
     * Replacing the listener therefore affects rows already on screen too.
     */
    public void setmListener(ApplyDetailVehiOnItemListener listener){
        this.mListener = listener;
    }
    /**
     * Stores the caller's list reference as given and does not call notifyDataSetChanged, so the
     * caller triggers the refresh. Passing null is allowed and makes getCount return 0.
     */
    public void setVehicleDataList(List<CJ_ApplyDetailVehiModel> list){
        this.vehicleDataList = list;
    }
    @Override
    public int getCount() {
        // A null list gives 0 rows, so getView is never asked for a position before
        // setVehicleDataList has supplied data.
        return  vehicleDataList != null ? vehicleDataList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; row models are read only inside getView, straight from
        // vehicleDataList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself. When a row is removed, every later row's id drops by
        // one.
        return position;
    }
    /**
     * Builds one row per call in a fixed order: inflate, collect views into the holder, fill the
     * text by apply type, then set the delete button's visibility and click handler.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on each call in place of any passed-in convertView, so no text
        // or visibility carries over from another position. attachToRoot is false because the list
        // view adds the row to the parent itself.
        convertView=LayoutInflater.from(mContext).inflate(mLayoutRes,parent,false);
        // The holder gathers the row's eight views so that each type-specific setter can write to
        // them by name.
        ApplyDetailVehiViewHolder holder = new ApplyDetailVehiViewHolder();
        holder.vinNumTextView = (TextView)convertView.findViewById(R.id.textView_applyDetailVehi_vin);
        holder.deleteButton = (Button)convertView.findViewById(R.id.button_applyDetailVehi_delete);
        holder.brandNameTextView = (TextView)convertView.findViewById(R.id.textView_applyDetailVehi_brand);
        holder.vehiColorTextView = (TextView)convertView.findViewById(R.id.textView_applyDetailVehi_vehiColor);
        holder.loanCodeTextView = (TextView)convertView.findViewById(R.id.textView_applyDetailVehi_loanCode);
        holder.pledgeStatusTextView = (TextView)convertView.findViewById(R.id.textView_applyDetailVehi_pledgeStatus);
        holder.keyNumberTextView  = (TextView)convertView.findViewById(R.id.textView_applyDetailVehi_keyNumber);
        holder.vehiPriceTextView  = (TextView)convertView.findViewById(R.id.textView_applyDetailVehi_vehiPrice);
        convertView.setTag(holder);

        // position is always below getCount, so the list is non-null and the index is in range
        // here.
        CJ_ApplyDetailVehiModel vehiModel = vehicleDataList.get(position);
        // Only types 1 to 10 fill the text views; for any other value the row keeps the text
        // defined in the layout. Example: type 4 calls setTemPutApplyDetailModel, whose getters
        // and labels match those of types 2, 3 and 5.
        if (mAppplyType == 1){//移车申请
            holder.setMoveApplyDetailModel(vehiModel);
        }else if(mAppplyType == 2){//回收证申请
            holder.setReturnCertApplyDetailModel(vehiModel);
        }else if(mAppplyType == 3){//解押申请
            holder.setReleaseApplyDetailModel(vehiModel);
        }else if(mAppplyType == 4){//临牌申请
            holder.setTemPutApplyDetailModel(vehiModel);
        }else if(mAppplyType == 5){//补办证件
            holder.setCertiApplyDetailModel(vehiModel);
        }else if(mAppplyType == 6){//补办钥匙
            holder.setKeyApplyDetailModel(vehiModel);
        }else if(mAppplyType == 7){//批量移车审核
            holder.setApprMoveModel(vehiModel);
        }else if(mAppplyType == 8){//钥匙领取审核
            holder.setApprKeyModel(vehiModel);
        }else if(mAppplyType == 9){//批量领取审核
            holder.setApprReceiptsModel(vehiModel);
        }else if(mAppplyType == 10){//单个领取审核
            holder.setApprReceiptsOtherModel(vehiModel);
        }
        // Both branches set visibility explicitly, so each freshly inflated row always ends up
        // shown or hidden by mIsShowDel rather than by the layout's default.
        if (mIsShowDel == 1){
            holder.deleteButton.setVisibility(View.VISIBLE);
        }else{
            holder.deleteButton.setVisibility(View.GONE);
        }
        // ButtonOnMultiClick serves as the click listener, with onMultiClick as its overridden
        // callback. The handler is attached in both cases, but a GONE button cannot be tapped, so
        // it only fires when mIsShowDel was 1 when the row was bound.
        holder.deleteButton.setOnClickListener(new ButtonOnMultiClick() {
            @Override
            public void onMultiClick(View v) {
                // vehiModel is captured from this getView call, so the listener receives the model
                // bound to this row and does not look it up by position at click time.
                mListener.deleteApplyDetailVehiButtonClick(vehiModel);
            }
        });
        return convertView;
    }


    /**
     * Holds one row's views. Every setter below writes all seven text views and leaves
     * deleteButton to getView. A value for which GeneralUtils.isNullOrZeroLenght returns true is
     * shown as an empty string for unlabeled fields, or as the bare label for labeled ones.
     */
    private class ApplyDetailVehiViewHolder{

        private TextView vinNumTextView; //车架号
        private Button deleteButton;  //删除按钮
        private TextView brandNameTextView; //品牌型号
        private TextView vehiColorTextView; //车颜色
        private TextView loanCodeTextView; //预借编号
        private TextView pledgeStatusTextView; //质押状态
        private TextView keyNumberTextView; //钥匙数量
        private TextView vehiPriceTextView; //车辆价格


        /**
         * Type 1. Reads getVehiVin, getBrandName, getVehiColor, getLoanCode, getPledgeStatusName,
         * getKeyNum and getRetailPrice. The loan code and price getters here differ from those
         * used by types 2 to 5.
         */
        public void setMoveApplyDetailModel(CJ_ApplyDetailVehiModel vehiModel){
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiVin()))
            {
                vinNumTextView.setText(vehiModel.getVehiVin());
            }
            else
            {
                // Unlabeled fields are set to an empty string when missing, so the VIN view shows
                // nothing at all for that row.
                vinNumTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName()))
            {
                brandNameTextView.setText(vehiModel.getBrandName());
            }
            else
            {
                brandNameTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiColor()))
            {
                vehiColorTextView.setText(vehiModel.getVehiColor());
            }
            else
            {
                vehiColorTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getLoanCode()))
            {
                loanCodeTextView.setText(vehiModel.getLoanCode());
            }
            else
            {
                loanCodeTextView.setText("");
            }
            // Labeled fields keep their prefix even when the value is missing. A status name X
            // shows as 质押状态:X, and a missing one shows as 质押状态: alone.
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName()))
            {
                pledgeStatusTextView.setText("质押状态:"+vehiModel.getPledgeStatusName());
            }
            else
            {
                pledgeStatusTextView.setText("质押状态:");
            }
            // The key count is joined to its label by string concatenation; a value of 2 shows as
            // 钥匙数量:2.
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum()))
            {
                keyNumberTextView.setText("钥匙数量:"+vehiModel.getKeyNum());
            }
            else
            {
                keyNumberTextView.setText("钥匙数量:");
            }
            // Price comes from getRetailPrice for this type, as it does for types 6 to 10.
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getRetailPrice()))
            {
                vehiPriceTextView.setText("车辆价格:"+vehiModel.getRetailPrice());
            }
            else
            {
                vehiPriceTextView.setText("车辆价格:");
            }

        }
        /**
         * Type 2. Reads getVehiVin, getVehiColor, getVehiLoanCode and getVehiPrice, together with
         * the shared brand, pledge status and key count getters.
         */
        public void setReturnCertApplyDetailModel(CJ_ApplyDetailVehiModel vehiModel){
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiVin()))
            {
                vinNumTextView.setText(vehiModel.getVehiVin());
            }
            else
            {
                vinNumTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName()))
            {
                brandNameTextView.setText(vehiModel.getBrandName());
            }
            else
            {
                brandNameTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiColor()))
            {
                vehiColorTextView.setText(vehiModel.getVehiColor());
            }
            else
            {
                vehiColorTextView.setText("");
            }
            // The loan code comes from getVehiLoanCode here, whereas type 1 reads getLoanCode.
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiLoanCode()))
            {
                loanCodeTextView.setText(vehiModel.getVehiLoanCode());
            }
            else
            {
                loanCodeTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName()))
            {
                pledgeStatusTextView.setText("质押状态:"+vehiModel.getPledgeStatusName());
            }
            else
            {
                pledgeStatusTextView.setText("质押状态:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum()))
            {
                keyNumberTextView.setText("钥匙数量:"+vehiModel.getKeyNum());
            }
            else
            {
                keyNumberTextView.setText("钥匙数量:");
            }
            // The price comes from getVehiPrice here, whereas type 1 reads getRetailPrice.
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiPrice()))
            {
                vehiPriceTextView.setText("车辆价格:"+vehiModel.getVehiPrice());
            }
            else
            {
                vehiPriceTextView.setText("车辆价格:");
            }
        }
        /**
         * Type 3; fills every view with the same getters and labels as
         * setReturnCertApplyDetailModel does for type 2.
         */
        public void setReleaseApplyDetailModel(CJ_ApplyDetailVehiModel vehiModel){
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiVin()))
            {
                vinNumTextView.setText(vehiModel.getVehiVin());
            }
            else
            {
                vinNumTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName()))
            {
                brandNameTextView.setText(vehiModel.getBrandName());
            }
            else
            {
                brandNameTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiColor()))
            {
                vehiColorTextView.setText(vehiModel.getVehiColor());
            }
            else
            {
                vehiColorTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiLoanCode()))
            {
                loanCodeTextView.setText(vehiModel.getVehiLoanCode());
            }
            else
            {
                loanCodeTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName()))
            {
                pledgeStatusTextView.setText("质押状态:"+vehiModel.getPledgeStatusName());
            }
            else
            {
                pledgeStatusTextView.setText("质押状态:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum()))
            {
                keyNumberTextView.setText("钥匙数量:"+vehiModel.getKeyNum());
            }
            else
            {
                keyNumberTextView.setText("钥匙数量:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiPrice()))
            {
                vehiPriceTextView.setText("车辆价格:"+vehiModel.getVehiPrice());
            }
            else
            {
                vehiPriceTextView.setText("车辆价格:");
            }
        }
        /**
         * Type 4; uses the same getters and labels as types 2, 3 and 5.
         */
        public void setTemPutApplyDetailModel(CJ_ApplyDetailVehiModel vehiModel){
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiVin()))
            {
                vinNumTextView.setText(vehiModel.getVehiVin());
            }
            else
            {
                vinNumTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName()))
            {
                brandNameTextView.setText(vehiModel.getBrandName());
            }
            else
            {
                brandNameTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiColor()))
            {
                vehiColorTextView.setText(vehiModel.getVehiColor());
            }
            else
            {
                vehiColorTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiLoanCode()))
            {
                loanCodeTextView.setText(vehiModel.getVehiLoanCode());
            }
            else
            {
                loanCodeTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName()))
            {
                pledgeStatusTextView.setText("质押状态:"+vehiModel.getPledgeStatusName());
            }
            else
            {
                pledgeStatusTextView.setText("质押状态:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum()))
            {
                keyNumberTextView.setText("钥匙数量:"+vehiModel.getKeyNum());
            }
            else
            {
                keyNumberTextView.setText("钥匙数量:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiPrice()))
            {
                vehiPriceTextView.setText("车辆价格:"+vehiModel.getVehiPrice());
            }
            else
            {
                vehiPriceTextView.setText("车辆价格:");
            }
        }

        /**
         * Type 5; uses the same getters and labels as types 2, 3 and 4.
         */
        public void setCertiApplyDetailModel(CJ_ApplyDetailVehiModel vehiModel){
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiVin()))
            {
                vinNumTextView.setText(vehiModel.getVehiVin());
            }
            else
            {
                vinNumTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName()))
            {
                brandNameTextView.setText(vehiModel.getBrandName());
            }
            else
            {
                brandNameTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiColor()))
            {
                vehiColorTextView.setText(vehiModel.getVehiColor());
            }
            else
            {
                vehiColorTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiLoanCode()))
            {
                loanCodeTextView.setText(vehiModel.getVehiLoanCode());
            }
            else
            {
                loanCodeTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName()))
            {
                pledgeStatusTextView.setText("质押状态:"+vehiModel.getPledgeStatusName());
            }
            else
            {
                pledgeStatusTextView.setText("质押状态:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum()))
            {
                keyNumberTextView.setText("钥匙数量:"+vehiModel.getKeyNum());
            }
            else
            {
                keyNumberTextView.setText("钥匙数量:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiPrice()))
            {
                vehiPriceTextView.setText("车辆价格:"+vehiModel.getVehiPrice());
            }
            else
            {
                vehiPriceTextView.setText("车辆价格:");
            }
        }
        /**
         * Type 6. VIN and colour come from getVin and getColor instead of getVehiVin and
         * getVehiColor. The loan code comes from getVehiLoanCode and the price from
         * getRetailPrice.
         */
        public void setKeyApplyDetailModel(CJ_ApplyDetailVehiModel vehiModel){
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVin()))
            {
                vinNumTextView.setText(vehiModel.getVin());
            }
            else
            {
                vinNumTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName()))
            {
                brandNameTextView.setText(vehiModel.getBrandName());
            }
            else
            {
                brandNameTextView.setText("");
            }
            // The colour is read with getColor, which types 1 to 5 and 7 do not use; those types
            // read getVehiColor.
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getColor()))
            {
                vehiColorTextView.setText(vehiModel.getColor());
            }
            else
            {
                vehiColorTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiLoanCode()))
            {
                loanCodeTextView.setText(vehiModel.getVehiLoanCode());
            }
            else
            {
                loanCodeTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName()))
            {
                pledgeStatusTextView.setText("质押状态:"+vehiModel.getPledgeStatusName());
            }
            else
            {
                pledgeStatusTextView.setText("质押状态:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum()))
            {
                keyNumberTextView.setText("钥匙数量:"+vehiModel.getKeyNum());
            }
            else
            {
                keyNumberTextView.setText("钥匙数量:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getRetailPrice()))
            {
                vehiPriceTextView.setText("车辆价格:"+vehiModel.getRetailPrice());
            }
            else
            {
                vehiPriceTextView.setText("车辆价格:");
            }
        }
        /**
         * Type 7. Combines getVehiVin and getVehiColor with getVehiLoanCode and getRetailPrice, a
         * getter set that matches no other type.
         */
        public void setApprMoveModel(CJ_ApplyDetailVehiModel vehiModel){
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiVin()))
            {
                vinNumTextView.setText(vehiModel.getVehiVin());
            }
            else
            {
                vinNumTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName()))
            {
                brandNameTextView.setText(vehiModel.getBrandName());
            }
            else
            {
                brandNameTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiColor()))
            {
                vehiColorTextView.setText(vehiModel.getVehiColor());
            }
            else
            {
                vehiColorTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiLoanCode()))
            {
                loanCodeTextView.setText(vehiModel.getVehiLoanCode());
            }
            else
            {
                loanCodeTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName()))
            {
                pledgeStatusTextView.setText("质押状态:"+vehiModel.getPledgeStatusName());
            }
            else
            {
                pledgeStatusTextView.setText("质押状态:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum()))
            {
                keyNumberTextView.setText("钥匙数量:"+vehiModel.getKeyNum());
            }
            else
            {
                keyNumberTextView.setText("钥匙数量:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getRetailPrice()))
            {
                vehiPriceTextView.setText("车辆价格:"+vehiModel.getRetailPrice());
            }
            else
            {
                vehiPriceTextView.setText("车辆价格:");
            }
        }
        /**
         * Type 8. Uses the same VIN, colour, loan code and price getters as type 6, but the key
         * view shows two counts in one label instead of a single key count.
         */
        public void setApprKeyModel(CJ_ApplyDetailVehiModel vehiModel){
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVin()))
            {
                vinNumTextView.setText(vehiModel.getVin());
            }
            else
            {
                vinNumTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName()))
            {
                brandNameTextView.setText(vehiModel.getBrandName());
            }
            else
            {
                brandNameTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getColor()))
            {
                vehiColorTextView.setText(vehiModel.getColor());
            }
            else
            {
                vehiColorTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVehiLoanCode()))
            {
                loanCodeTextView.setText(vehiModel.getVehiLoanCode());
            }
            else
            {
                loanCodeTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName()))
            {
                pledgeStatusTextView.setText("质押状态:"+vehiModel.getPledgeStatusName());
            }
            else
            {
                pledgeStatusTextView.setText("质押状态:");
            }
            // Both counts start as - and are replaced only when their getter gives a value that
            // passes the check. The combined label therefore always has two slots around the
            // slash.
            String bwsKeyNum = "-";
            String keyNum = "-";
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBwsKeyNum()))
            {
                bwsKeyNum = vehiModel.getBwsKeyNum();
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum()))
            {
                keyNum = vehiModel.getKeyNum();
            }
            // Example: getBwsKeyNum returns 1 and getKeyNum is missing, which gives 借/钥匙数量:1/-.
            // With both missing, the label shows 借/钥匙数量:-/-.
            keyNumberTextView.setText("借/钥匙数量:"+bwsKeyNum+"/"+keyNum);
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getRetailPrice()))
            {
                vehiPriceTextView.setText("车辆价格:"+vehiModel.getRetailPrice());
            }
            else
            {
                vehiPriceTextView.setText("车辆价格:");
            }
        }
        /**
         * Type 9. Reads getVin, getColor, getLoanCode and getRetailPrice, with the same getters
         * and labels as type 10.
         */
        public void setApprReceiptsModel(CJ_ApplyDetailVehiModel vehiModel){
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVin()))
            {
                vinNumTextView.setText(vehiModel.getVin());
            }
            else
            {
                vinNumTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName()))
            {
                brandNameTextView.setText(vehiModel.getBrandName());
            }
            else
            {
                brandNameTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getColor()))
            {
                vehiColorTextView.setText(vehiModel.getColor());
            }
            else
            {
                vehiColorTextView.setText("");
            }
            // The loan code comes from getLoanCode here, as in type 1, while types 2 to 8 read
            // getVehiLoanCode.
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getLoanCode()))
            {
                loanCodeTextView.setText(vehiModel.getLoanCode());
            }
            else
            {
                loanCodeTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName()))
            {
                pledgeStatusTextView.setText("质押状态:"+vehiModel.getPledgeStatusName());
            }
            else
            {
                pledgeStatusTextView.setText("质押状态:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum()))
            {
                keyNumberTextView.setText("钥匙数量:"+vehiModel.getKeyNum());
            }
            else
            {
                keyNumberTextView.setText("钥匙数量:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getRetailPrice()))
            {
                vehiPriceTextView.setText("车辆价格:"+vehiModel.getRetailPrice());
            }
            else
            {
                vehiPriceTextView.setText("车辆价格:");
            }
        }
        /**
         * Type 10; fills every view exactly as setApprReceiptsModel does for type 9.
         */
        public void setApprReceiptsOtherModel(CJ_ApplyDetailVehiModel vehiModel){
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getVin()))
            {
                vinNumTextView.setText(vehiModel.getVin());
            }
            else
            {
                vinNumTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getBrandName()))
            {
                brandNameTextView.setText(vehiModel.getBrandName());
            }
            else
            {
                brandNameTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getColor()))
            {
                vehiColorTextView.setText(vehiModel.getColor());
            }
            else
            {
                vehiColorTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getLoanCode()))
            {
                loanCodeTextView.setText(vehiModel.getLoanCode());
            }
            else
            {
                loanCodeTextView.setText("");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getPledgeStatusName()))
            {
                pledgeStatusTextView.setText("质押状态:"+vehiModel.getPledgeStatusName());
            }
            else
            {
                pledgeStatusTextView.setText("质押状态:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getKeyNum()))
            {
                keyNumberTextView.setText("钥匙数量:"+vehiModel.getKeyNum());
            }
            else
            {
                keyNumberTextView.setText("钥匙数量:");
            }
            if(!GeneralUtils.isNullOrZeroLenght(vehiModel.getRetailPrice()))
            {
                vehiPriceTextView.setText("车辆价格:"+vehiModel.getRetailPrice());
            }
            else
            {
                vehiPriceTextView.setText("车辆价格:");
            }
        }
    }

}

/*
 * Builds list rows for a screen that shows vehicles being swapped out and swapped in. The rows
 * come from a mixed list set by the caller, where header maps and vehicle models are interleaved.
 * getView checks the runtime type of each entry and chooses one of three layouts. For a vehicle
 * row, it first binds the row's TextViews into a private holder and then has the holder copy the
 * model's fields into them. The list is held only in the changeCertiList property, so assigning it
 * decides both the row count and the row order.
 */
package cn.melleria.app.pkb.test

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import cn.melleria.app.pkb.R
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ApplyDetailVehiModel

import com.prisatro.basefoundation.tools.GeneralUtils

import java.util.HashMap

/**
 * Each row view is built from a new inflation inside getView, so no state is kept between rows
 * apart from mContext and the list.
 */
class CJ_ApprChangeCertiAdapter(
    val mContext:Context
):BaseAdapter(){
    /**
     * This list may hold any objects, but only HashMap entries and CJ_ApplyDetailVehiModel entries
     * produce views. The ListView sees a new value only after the caller tells it the data has
     * changed.
     */
    var changeCertiList:List<Any>? = null

    override fun getCount(): Int {
        // A null list counts as zero rows, so getView is only reached after a non-null list has
        // been assigned.
        return if(changeCertiList!=null)changeCertiList!!.size else 0
    }

    override fun getItem(position: Int): Any? {
        // No row exposes its backing object through getItem, so callers must read changeCertiList
        // directly to find what a position holds.
        return null
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Items are either section headers (HashMap with "type"/"number") or vehicle models (vehiTag 1 = out, 2 = in)
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        // The !! is safe as long as the list is not replaced with null between getCount and this
        // call.
        val item = changeCertiList!![position]

        if(item is HashMap<*, *>){
            var sectionView = LayoutInflater.from(mContext).inflate(R.layout.item_appr_changecert_section, parent, false)
            var viewHolder = ApprChangeCertiSectionViewHolder()
            viewHolder.sectionNameTextView = sectionView.findViewById(R.id.textView_apprChangeCerti_sectionName)
            sectionView.setTag(viewHolder)

            // Each value in the map must be a String or null, because any other type makes this
            // cast throw. A missing key gives null.
            var changeCertiType:String? = item["type"] as String?
            var changeCertiNumber:String? = item["number"] as String?
            if(changeCertiType == "1"){
                viewHolder.sectionNameTextView?.setText("换出车辆($changeCertiNumber)")
            }
            else if(changeCertiType == "2"){
                viewHolder.sectionNameTextView?.setText("换入车辆($changeCertiNumber)")
            }
            else{
                // An unknown or missing type still returns a header row, but with a blank label.
                viewHolder.sectionNameTextView?.setText("")
            }
            return sectionView
        }
        // A model whose vehiTag is neither 1 nor 2 matches no branch and goes on to the final
        // return.
        if(item is CJ_ApplyDetailVehiModel){
            var vehiModel:CJ_ApplyDetailVehiModel = item

            if(vehiModel.vehiTag == 1){
                var outCellView = LayoutInflater.from(mContext).inflate(R.layout.item_appr_changecert_outcell, parent, false)
                var outCellViewHolder = ApprChangeCertiOutCellViewHolder()
                outCellViewHolder.outBrandTextView = outCellView.findViewById(R.id.textView_apprChangeCerti_outBrand)
                outCellViewHolder.outColorTextView = outCellView.findViewById(R.id.textView_apprChangeCerti_outColor)
                outCellViewHolder.outVinTextView = outCellView.findViewById(R.id.textView_apprChangeCerti_outVin)
                outCellViewHolder.outGroupCodeTextView = outCellView.findViewById(R.id.textView_apprChangeCerti_outGroupCode)
                outCellViewHolder.outPledgeStatustextView = outCellView.findViewById(R.id.textView_apprChangeCerti_outPledgeStatus)
                outCellViewHolder.outVehicleStatusTextView = outCellView.findViewById(R.id.textView_apprChangeCerti_outVehicleStatus)
                outCellViewHolder.outLoanCodeTextView = outCellView.findViewById(R.id.textView_apprChangeCerti_outLoanCode)
                outCellViewHolder.outKeyNumTextView = outCellView.findViewById(R.id.textView_apprChangeCerti_outKeyNum)
                outCellViewHolder.outVehiPriceTextView = outCellView.findViewById(R.id.textView_apprChangeCerti_outVehiPrice)
                // The holder is attached as the tag, but getView ignores convertView and so never
                // reads a tag back.
                outCellView.setTag(outCellViewHolder)

                // The views must be bound before this call, because the setter dereferences every
                // holder field with !!. A layout that lacks one of these IDs would make
                // findViewById return null, and the setter would then throw.
                outCellViewHolder.setOutApplyDetailVehiModel(vehiModel)
                return outCellView
            }
            else if(vehiModel.vehiTag == 2){
                var inCellView = LayoutInflater.from(mContext).inflate(R.layout.item_appr_changecert_incell, parent, false)
                var inCellViewHolder = ApprChangeCertiInCellViewHolder()

                inCellViewHolder.inBrandTextView = inCellView.findViewById(R.id.textView_apprChangeCerti_inBrand)
                inCellViewHolder.inColorTextView = inCellView.findViewById(R.id.textView_apprChangeCerti_inColor)
                inCellViewHolder.inVinTextView = inCellView.findViewById(R.id.textView_apprChangeCerti_inVin)
                inCellViewHolder.inGroupCodeTextView = inCellView.findViewById(R.id.textView_apprChangeCerti_inGroupCode)
                inCellViewHolder.inPledgeStatustextView = inCellView.findViewById(R.id.textView_apprChangeCerti_inPledgeStatus)
                inCellViewHolder.inVehicleStatusTextView = inCellView.findViewById(R.id.textView_apprChangeCerti_inVehicleStatus)
                inCellViewHolder.inKeyNumTextView = inCellView.findViewById(R.id.textView_apprChangeCerti_inKeyNum)
                inCellViewHolder.inVehiPriceTextView = inCellView.findViewById(R.id.textView_apprChangeCerti_inVehiPrice)

                inCellView.setTag(inCellViewHolder)

                inCellViewHolder.setInApplyDetailVehiModel(vehiModel)
                return inCellView
            }
        }

        // This line is reached only when the entry is neither a HashMap nor a model tagged 1 or 2.
        return null
    }

    /**
     * This holder serves the layout for swapped-out vehicles. It is the only holder with a loan
     * code field.
     */
    private inner class ApprChangeCertiOutCellViewHolder {
        var outBrandTextView:TextView? = null
        var outColorTextView:TextView? = null
        var outVinTextView:TextView? = null
        var outGroupCodeTextView:TextView? = null
        var outPledgeStatustextView:TextView? = null
        var outVehicleStatusTextView:TextView? = null
        var outLoanCodeTextView:TextView? = null
        var outKeyNumTextView:TextView? = null
        var outVehiPriceTextView:TextView? = null

        /**
         * Every field follows the same rule. When GeneralUtils.isNullOrZeroLenght returns false,
         * the value is shown. Otherwise the view gets an empty string or just its fixed label.
         * Setting every view explicitly means no view keeps its layout's default text.
         */
        fun setOutApplyDetailVehiModel(outVehiM:CJ_ApplyDetailVehiModel){

            if(!GeneralUtils.isNullOrZeroLenght(outVehiM.brandName)){
                this.outBrandTextView!!.setText(outVehiM.brandName)
            }
            else{
                this.outBrandTextView!!.setText("")
            }

            if(!GeneralUtils.isNullOrZeroLenght(outVehiM.color)){
                this.outColorTextView!!.setText(outVehiM.color)
            }
            else{
                this.outColorTextView!!.setText("")
            }
            if(!GeneralUtils.isNullOrZeroLenght(outVehiM.vin)){
                this.outVinTextView!!.setText(outVehiM.vin)
            }
            else{
                this.outVinTextView!!.setText("")
            }
            if(!GeneralUtils.isNullOrZeroLenght(outVehiM.groupCode)){
                // The group code is placed between a label prefix and a closing parenthesis. For
                // example, groupCode "A12" appears as that prefix, then A12, then ")". With no
                // code, only the prefix and ")" remain.
                this.outGroupCodeTextView!!.setText("(组号:" + outVehiM.groupCode+ ")")
            }
            else{
                this.outGroupCodeTextView!!.setText("(组号:)")
            }
            if(!GeneralUtils.isNullOrZeroLenght(outVehiM.pledgeStatusName)){
                this.outPledgeStatustextView!!.setText("质押状态:" + outVehiM.pledgeStatusName)
            }
            else{
                this.outPledgeStatustextView!!.setText("质押状态:")
            }
            if(!GeneralUtils.isNullOrZeroLenght(outVehiM.vehiStatusName)){
                this.outVehicleStatusTextView!!.setText("车辆状态:" + outVehiM.vehiStatusName)
            }
            else{
                this.outVehicleStatusTextView!!.setText("车辆状态:")
            }
            if(!GeneralUtils.isNullOrZeroLenght(outVehiM.loanCode)){
                // The loan code is shown as plain text with no label, unlike the status, key-count
                // and price fields.
                this.outLoanCodeTextView!!.setText(outVehiM.loanCode)
            }
            else{
                this.outLoanCodeTextView!!.setText("")
            }
            if(!GeneralUtils.isNullOrZeroLenght(outVehiM.keyNum)){
                this.outKeyNumTextView!!.setText("钥匙数量:" + outVehiM.keyNum)
            }
            else{
                this.outKeyNumTextView!!.setText("钥匙数量:")
            }
            if(!GeneralUtils.isNullOrZeroLenght(outVehiM.retailPrice)){
                // retailPrice is added to the label exactly as the model holds it, with no number
                // formatting or currency handling here.
                this.outVehiPriceTextView!!.setText("车辆价格:" + outVehiM.retailPrice)
            }
            else{
                this.outVehiPriceTextView!!.setText("车辆价格:")
            }
        }
    }

    /**
     * This holder serves the layout for swapped-in vehicles. It has the same fields as the out
     * holder except for the loan code.
     */
    private inner class ApprChangeCertiInCellViewHolder {
        var inBrandTextView:TextView? = null
        var inColorTextView:TextView? = null
        var inVinTextView:TextView? = null
        var inGroupCodeTextView:TextView? = null
        var inPledgeStatustextView:TextView? = null
        var inVehicleStatusTextView:TextView? = null

        var inKeyNumTextView:TextView? = null
        var inVehiPriceTextView:TextView? = null

        /**
         * This setter uses the same null-or-empty rule and the same label prefixes as
         * setOutApplyDetailVehiModel, so a change to one label format usually has to be made in
         * both places.
         */
        fun setInApplyDetailVehiModel(inVehiM: CJ_ApplyDetailVehiModel){

            if(!GeneralUtils.isNullOrZeroLenght(inVehiM.brandName)){
                this.inBrandTextView!!.setText(inVehiM.brandName)
            }
            else{
                this.inBrandTextView!!.setText("")
            }

            if(!GeneralUtils.isNullOrZeroLenght(inVehiM.color)){
                this.inColorTextView!!.setText(inVehiM.color)
            }
            else{
                this.inColorTextView!!.setText("")
            }
            if(!GeneralUtils.isNullOrZeroLenght(inVehiM.vin)){
                this.inVinTextView!!.setText(inVehiM.vin)
            }
            else{
                this.inVinTextView!!.setText("")
            }
            if(!GeneralUtils.isNullOrZeroLenght(inVehiM.groupCode)){
                // The group code is shown in parentheses after a label prefix, the same way as in
                // the swapped-out row.
                this.inGroupCodeTextView!!.setText("(组号:"+inVehiM.groupCode + ")")
            }
            else{
                this.inGroupCodeTextView!!.setText("(组号:)")
            }
            if(!GeneralUtils.isNullOrZeroLenght(inVehiM.pledgeStatusName)){
                this.inPledgeStatustextView!!.setText("质押状态:"+inVehiM.pledgeStatusName)
            }
            else{
                this.inPledgeStatustextView!!.setText("质押状态:" )
            }
            if(!GeneralUtils.isNullOrZeroLenght(inVehiM.vehiStatusName)){
                this.inVehicleStatusTextView!!.setText("车辆状态:"+inVehiM.vehiStatusName)
            }
            else{
                this.inVehicleStatusTextView!!.setText("车辆状态:" )
            }
            if(!GeneralUtils.isNullOrZeroLenght(inVehiM.keyNum)){
                // keyNum is appended as given, and an absent value leaves only the label.
                this.inKeyNumTextView!!.setText("钥匙数量:"+inVehiM.keyNum)
            }
            else{
                this.inKeyNumTextView!!.setText("钥匙数量:")
            }
            if(!GeneralUtils.isNullOrZeroLenght(inVehiM.retailPrice)){
                this.inVehiPriceTextView!!.setText("车辆价格:"+ inVehiM.retailPrice)
            }
            else{
                this.inVehiPriceTextView!!.setText("车辆价格:")
            }
        }
    }

    /**
     * This holder keeps only the header's TextView, which getView fills from the map's "type" and
     * "number" entries.
     */
    private inner class ApprChangeCertiSectionViewHolder {
        var sectionNameTextView:TextView? = null
    }
}

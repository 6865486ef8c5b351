/*
 * Keeps, per task ID, the list of VINs reported as abnormal, mirrors that map as JSON in the
 * default MMKV store, and sends report or cancel requests to the business-center backend. init
 * restores the map from MMKV and should run before any lookup, otherwise the map starts empty.
 * updateAbnormal and removeAbnormalIfNeed each pair a network request with a local map update, and
 * every path that mutates the map rewrites the whole map under LOCAL_KEY. findOcrWarnVinsNet
 * replaces the entries for the requested tasks with the server's answer. All state lives in this
 * singleton and is shared by every caller.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

import android.util.Log
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_DailyCheckLibVehicleModel
import cn.melleria.app.pkb.utility.constant.CJ_BusinessCenterReqObject
import cn.melleria.app.pkb.utility.network.ITRequestResult
import com.alibaba.fastjson.TypeReference
import com.garratix.lib_common.LibApplication
import com.tencent.mmkv.MMKV
import com.prisatro.basefoundation.tools.FastJsonHelper
import com.prisatro.basefoundation.tools.GeneralUtils
import com.yaoqing.dialogtiplib.ProgressHUD
import com.yaoqing.dialogtiplib.dialog_tip.TipLoadDialog

object DailyBusinessDataManager {

    var mAllCheckLibDataArr: ArrayList<CJ_DailyCheckLibVehicleModel>? = null
    // <taskID, [vin]>
    var mAbnormalTaskVins: MutableMap<String, ArrayList<String>> = mutableMapOf()
    /**
     * MMKV key under which the whole map is stored as one JSON string.
     */
    const val LOCAL_KEY = "DailyBusinessDateManager${"mAbnormalTaskVins"}"
    const val TAG = "DailyBusinessDataManager"

    /**
     * If nothing is stored or parsing yields null, the current map is kept, which is empty on
     * first start; otherwise the map reference is replaced outright.
     */
    public fun init() {
        //  本地缓存
        val mmkv = MMKV.defaultMMKV()
        val srcJson = mmkv?.getString(LOCAL_KEY, null)

        if (srcJson != null) {
            val dst =
                FastJsonHelper2.getJsonToBean(
                    srcJson,
                    object : TypeReference<MutableMap<String, ArrayList<String>>>(){}
                )
            if (dst != null) {
                mAbnormalTaskVins = dst
            }
        }
    }

    /**
     * True only when the task is known and its list holds the VIN; with {"T1":["V1"]}, (V1,T1)
     * gives true and (V1,T2) gives false.
     */
    fun isNeedRemoveAbnormalTaskVins(vin: String, taskId: String): Boolean {
        val taskVinsArr = mAbnormalTaskVins[taskId] ?: return false

        if (taskVinsArr.contains(vin)) {
            return true
        }
        return false
    }

    fun updateAbnormalTaskVins(updateType: Int, taskId: String, vin: String) {
        // updateType: 1 上报, 2 取消上报
        if (updateType == 1) {
            // The first report for a task creates an empty list and registers it in the map, so
            // the add below is stored in the map.
            val taskVinsArr = mAbnormalTaskVins[taskId] ?: ArrayList<String>().also {
                mAbnormalTaskVins[taskId] = it
            }
            // A repeated report of the same VIN leaves the list unchanged, so each VIN appears at
            // most once per task.
            if (!taskVinsArr.contains(vin)) {
                taskVinsArr.add(vin)
            }
        } else if (updateType == 2) {
            // Cancelling on an unknown task does nothing; removing the last VIN keeps the key, so
            // {"T1":["V1"]} becomes {"T1":[]}.
            mAbnormalTaskVins[taskId]?.remove(vin)
        }
        // 更新本地缓存
        val mmkv = MMKV.defaultMMKV()
        // Runs for every updateType, so a value other than 1 or 2 changes nothing but still
        // rewrites the stored JSON.
        mmkv?.putString(LOCAL_KEY, FastJsonHelper.getBeanToJson(mAbnormalTaskVins))
    }

    /**
     * Persists the current map as is, used after the server sync has merged its results.
     */
    public fun saveToLocal() {
        val mmkv = MMKV.defaultMMKV()
        mmkv?.putString(LOCAL_KEY, FastJsonHelper.getBeanToJson(mAbnormalTaskVins))
    }

    /**
     * Clears every task, not just some, and persists the empty map so that the next init also
     * starts empty.
     */
    fun reset() {
        mAbnormalTaskVins.clear()
        val mmkv = MMKV.defaultMMKV()
        mmkv?.putString(LOCAL_KEY, FastJsonHelper.getBeanToJson(mAbnormalTaskVins))
        Log.d(TAG, "reset:${mAbnormalTaskVins.size} ")
    }

    /**
     * Sends a cancel request with no dialog or callback, then removes the VIN locally right away
     * without waiting for the response.
     */
    public fun removeAbnormalIfNeed(
        vehicleM: CJ_DailyCheckLibVehicleModel,
    ) {
        // 检查是否需要取消上报
        val vin = vehicleM.vin
        val taskId = vehicleM.taskId

        if (isNeedRemoveAbnormalTaskVins(vin, taskId)) {
            this.updateAbnormalNet(
                vehicleM = vehicleM, updateType = 2,
                mTipLoadDialog = null, isProgress = null, onSuccess = null,
            )
            updateAbnormalTaskVins(2, vehicleM.taskId, vehicleM.vin)
        }
    }

    /**
     * Only the cancel path exists here: when the VIN is listed it goes through updateAbnormal with
     * type 2; otherwise nothing is sent and onSuccess is never called.
     */
    public fun updateAbnormalIfNeed(
        vehicleM: CJ_DailyCheckLibVehicleModel,
        mTipLoadDialog: TipLoadDialog? = null,
        isProgress: Boolean? = null,
        onSuccess: ((CJ_DailyCheckLibVehicleModel) -> Unit)? = null,
    ) {
        // 检查是否需要取消上报
        val vin = vehicleM.vin
        val taskId = vehicleM.taskId

        if (isNeedRemoveAbnormalTaskVins(vin, taskId)) {
            updateAbnormal(
                vehicleM, 2,
                mTipLoadDialog, isProgress, onSuccess,
            )
        }
    }

    public fun updateAbnormal(
        vehicleM: CJ_DailyCheckLibVehicleModel,
        updateType: Int,
        mTipLoadDialog: TipLoadDialog? = null,
        isProgress: Boolean? = null,
        onSuccess: ((CJ_DailyCheckLibVehicleModel) -> Unit)? = null,
    ) {
        // Types other than 1 and 2 send no request, yet the local update below is still called.
        when(updateType) {
            1 -> {
                this.updateAbnormalNet(
                    vehicleM, 1,
                    mTipLoadDialog, isProgress, onSuccess,)
            }
            2 -> {
                this.updateAbnormalNet(
                    vehicleM, 2,
                    mTipLoadDialog, isProgress, onSuccess,)
            }
        }
        // The local map changes as soon as the request is issued, not in the success callback, so
        // it reflects the action whatever the server answers.
        updateAbnormalTaskVins(updateType, vehicleM.taskId, vehicleM.vin)
    }

    private fun updateAbnormalNet(
        vehicleM: CJ_DailyCheckLibVehicleModel,
        updateType: Int,
        mTipLoadDialog: TipLoadDialog?,
        isProgress: Boolean?,
        onSuccess: ((CJ_DailyCheckLibVehicleModel) -> Unit)?,
    ) {
        // 上报
        val params = HashMap<String, String>()

        // The payload is a one-element JSON array holding this vehicle's fields, sent under
        // updateCountsdListJson.
        val vehicles: ArrayList<HashMap<String, String>> = ArrayList<HashMap<String, String>>()
        val map = HashMap<String, String>()
        map.put("countsdId", vehicleM.id)
        map.put("vehiId", vehicleM.vehicleId)
        map.put("vin", vehicleM.vin)
        map.put("taskId", vehicleM.taskId)
        map.put("checkType", vehicleM.checkType)
        map.put("warehId", vehicleM.warehId)

        map.put("ptlShopId", vehicleM.shopId)
        // Latitude, longitude and fenceScope are added only when latitude is non-empty; longitude
        // and fenceScope are not checked on their own.
        if (!GeneralUtils.isNullOrZeroLenght(vehicleM.latitude)) {
            map.put("latitude", vehicleM.latitude)
            map.put("longitude", vehicleM.longitude)
            map.put("fenceScope", vehicleM.fenceScope)
        }

        // The remark key is always present and becomes an empty string when the remark is null or
        // empty.
        if (!GeneralUtils.isNullOrZeroLenght(vehicleM.remark)) {
            map.put("remark", vehicleM.remark)
        } else {
            map.put("remark", "")
        }
        vehicles.add(map)

        val updateCountsdListJson = FastJsonHelper.getBeanToJson(vehicles)

        params["updateCountsdListJson"] = updateCountsdListJson
        params["updateType"] = updateType.toString()

        // A dialog is shown only when one is passed in; a null isProgress counts as false.
        mTipLoadDialog?.apply {
            ProgressHUD.showLoadingWithStatus(this, "请稍候...", isProgress ?: false)
        }
        CJ_BusinessCenterReqObject.submitOcrVideoFail(
            LibApplication.mInstance,
            object : ITRequestResult {
                override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                    mTipLoadDialog?.apply {
                        ProgressHUD.showErrorWithStatus(
                            this,
                            retErrorMsg,
                            isProgress ?: false,
                        )
                    }
                }

                override fun onSuccessful(
                    status: Int,
                    successMsg: String,
                    retDataStr: String,
                    bodyResult: String
                ) {
                    // On success the status text is shown, then onSuccess receives the same
                    // vehicle model; the error and failure paths only show a message and never
                    // call it.
                    mTipLoadDialog?.apply {
                        ProgressHUD.showLoadingWithStatus(
                            this,
                            "提交成功",
                            isProgress ?: false,
                        )
                    }
                    onSuccess?.invoke(vehicleM)

                }

                override fun onFailure(failureMsg: String) {
                    mTipLoadDialog?.apply {
                        ProgressHUD.showErrorWithStatus(
                            this,
                            failureMsg,
                            isProgress ?: false,
                        )
                    }
                }
            },

            params, null, null
        )
    }

    /**
     * Asks the server which VINs are flagged for the given tasks; on success the response is
     * parsed as a taskId to VIN-list map.
     */
    public fun findOcrWarnVinsNet(taskIds: List<String>) {


        CJ_BusinessCenterReqObject.findOcrWarnVins(
            object : ITRequestResult {
                // Errors are only logged, and both errors and failures leave the map and the store
                // unchanged.
                override fun onError(status: Int, retErrorMsg: String, bodyResult: String) {
                    Log.d(TAG, "onSuccessful: $retErrorMsg")
                }

                override fun onSuccessful(
                    status: Int,
                    successMsg: String,
                    retDataStr: String,
                    bodyResult: String
                ) {
                    Log.d(TAG, "onSuccessful: $retDataStr")
                    // An empty response clears the entire map through reset, including tasks that
                    // are not in taskIds.
                    if (GeneralUtils.isNullOrZeroLenght(retDataStr)) {
                        reset()
                        return
                    }

                    val dst =
                        FastJsonHelper2.getJsonToBean(
                            retDataStr,
                            object : TypeReference<MutableMap<String, ArrayList<String>>>(){}
                        )

                    if (dst != null) {
                        // Only the requested tasks are touched: with taskIds [T1,T2] and response
                        // {"T1":["V9"]}, T1 becomes [V9], T2 is removed and T3 stays as it was.
                        for(taskId in taskIds) {
                            if(dst.containsKey(taskId)) {
                                // A key that is present but holds null is skipped, so the old
                                // local entry for that task remains.
                                val dstVins = dst[taskId] ?: continue
                                mAbnormalTaskVins.put(taskId, dstVins)
                            } else {
                                mAbnormalTaskVins.remove(taskId)
                            }
                        }
                        // The store is written only when parsing succeeded; a null parse changes
                        // neither the map nor the store.
                        DailyBusinessDataManager.saveToLocal()
                    }
                }

                override fun onFailure(failureMsg: String) {
                }
            },
            taskIds
        )
    }

}

package cn.melleria.app.pkb.utility.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import cn.melleria.app.pkb.utility.constant.URLUtil
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.network.OKHttpUtil
import com.garratix.lib_common.LibApplication
import com.alibaba.fastjson.JSON
import com.prisatro.basefoundation.tools.GeneralUtils

/**
 * 督导后台定位：读取督导的工作时间，在工作时间内定位并上报位置
 */
class MyBackGroundLocateUttil {

    companion object {
        private const val BASE = "http://api.example:8080/"

        /** Reads the supervisor's working hours ({"workStart":"08:30","workEnd":"17:30"}) into WorkStart/WorkEnd. */
        @JvmStatic
        fun getSupervisorWorkTime() {
            OKHttpUtil.getInstance(LibApplication.mInstance).getRequestAsyncEnqueue<Any>(
                BASE + URLUtil.GET_SUPERVISOR_WORKTIME, object : ITRequestResult {
                    override fun onSuccessful(status: Int, msg: String?, retData: String?, body: String?) {
                        val time = JSON.parseObject(retData ?: return) ?: return
                        time.getString("workStart")?.let { if (!GeneralUtils.isNullOrZeroLenght(it)) WorkStart = it }
                        time.getString("workEnd")?.let { if (!GeneralUtils.isNullOrZeroLenght(it)) WorkEnd = it }
                    }

                    override fun onError(status: Int, msg: String?, body: String?) {}

                    override fun onFailure(msg: String?) {}
                })
        }

        /**
         * Within working hours, takes one position fix and uploads it; outside them does nothing.
         * Runs the fix on the main thread, as the location manager answers there.
         */
        @JvmStatic
        fun locateAndUpload(context: Context) {
            if (!isCurrentTimeInWorkingHours(WorkStart, WorkEnd)) return
            Handler(Looper.getMainLooper()).post {
                val manager = CJ_BaiduMapManager(context)
                manager.setManagerListener(object : CJ_BaiduMapManager.BaiduMapManagerListener {
                    override fun successBaiduMapAction(latitude: String, longitude: String, address: String, extraInfo: String) {
                        manager.stopBaiduMapLocation()
                        uploadSupervisorPosition(context, latitude, longitude, address)
                    }

                    override fun failureBaiduMapAction(message: String) {
                        manager.stopBaiduMapLocation()
                    }
                })
                manager.getBaiduMapLocationInformation()
            }
        }

        @JvmStatic
        fun uploadSupervisorPosition(context: Context, latitude: String, longitude: String, address: String) {
            val params = hashMapOf("latitude" to latitude, "longitude" to longitude, "address" to address)
            OKHttpUtil.getInstance(context).postKeyValueRequestAsync<Any>(
                BASE + URLUtil.UPLOAD_SUPERVISOR_POSITIONING, object : ITRequestResult {
                    override fun onSuccessful(status: Int, msg: String?, retData: String?, body: String?) {}

                    override fun onError(status: Int, msg: String?, body: String?) {}

                    override fun onFailure(msg: String?) {}
                }, params)
        }
    }
}

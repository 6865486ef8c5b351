package cn.melleria.app.pkb.utility.utils

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * 督导定位的周期任务（每 15 分钟）：工作时间内定位并上报
 */
class MyWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        MyBackGroundLocateUttil.locateAndUpload(applicationContext)
        return Result.success()
    }
}

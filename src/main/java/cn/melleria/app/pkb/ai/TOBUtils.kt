package cn.melleria.app.pkb.ai

import android.content.Context
import android.util.Log
import cn.melleria.app.pkb.utility.constant.URLUtil
import cn.melleria.app.pkb.utility.network.ITRequestResult
import cn.melleria.app.pkb.utility.network.OKHttpUtil
import com.blankj.utilcode.util.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 盘库文件批量上传：sends the check photos and videos of a submitted inventory to the back end,
 * each under its object key (UploadBean.getObjectKey), next to the submit request itself.
 *
 * Each file is one multipart POST to URLUtil.UploadDishTreasureFileReq through OKHttpUtil (so the
 * session cookie and the server setting apply): the file in part "file", named after the key's last
 * segment, and the form fields objectKey, vin, busiType (code), referId and recCode (those present).
 * Uploads run in the background; a network failure is retried once, and every outcome is logged.
 */
object TOBUtils {
    private const val TAG = "TOBUtils"
    private const val BASE = "http://api.example:8080/"
    private const val MAX_ATTEMPTS = 2

    /** Address the files are posted to. */
    @JvmStatic
    val uploadUrl: String
        get() = BASE + URLUtil.UploadDishTreasureFileReq

    /** Today as yyyyMMdd, the date part of an object key. */
    @JvmStatic
    fun getCurrentDateCompact(): String = SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(Date())

    /**
     * Starts one upload per entry. Entries with neither bytes nor a readable file are skipped (and
     * logged). Returns how many uploads were started. Call it on the main thread, as the screens do.
     */
    @JvmStatic
    fun batchUploadFiles(uploadList: List<UploadBean>?): Int {
        if (uploadList.isNullOrEmpty()) return 0
        val context: Context = Utils.getApp()
        var started = 0
        for (bean in uploadList) {
            if (uploadFile(context, bean, 1)) started++
        }
        Log.i(TAG, "started $started of ${uploadList.size} uploads")
        return started
    }

    private fun uploadFile(context: Context, bean: UploadBean, attempt: Int): Boolean {
        val bytes = bean.files
        val file = bean.imagePath?.takeIf { it.isNotEmpty() }?.let { File(it) }
        if (bytes == null && (file == null || !file.isFile)) {
            Log.w(TAG, "nothing to upload for vin=${bean.vin} path=${bean.imagePath}")
            return false
        }
        val key = bean.getObjectKey()
        val fields = HashMap<String, String>()
        fields["objectKey"] = key
        bean.vin?.let { fields["vin"] = it }
        fields["busiType"] = bean.busiType.code
        bean.referId?.let { fields["referId"] = it }
        bean.recCode?.let { fields["recCode"] = it }

        val callback = object : ITRequestResult {
            override fun onSuccessful(status: Int, successMsg: String?, retDataStr: String?, bodyResult: String?) {
                Log.i(TAG, "uploaded $key")
            }

            override fun onError(status: Int, retErrorMsg: String?, bodyResult: String?) {
                Log.w(TAG, "upload of $key refused ($status): $retErrorMsg")
            }

            override fun onFailure(failureMsg: String?) {
                if (attempt < MAX_ATTEMPTS) {
                    Log.w(TAG, "upload of $key failed ($failureMsg), retrying")
                    uploadFile(context, bean, attempt + 1)
                } else {
                    Log.w(TAG, "upload of $key failed: $failureMsg")
                }
            }
        }
        val http = OKHttpUtil.getInstance(context)
        val name = key.substringAfterLast('/')
        if (bytes != null) {
            http.uploadSinglePicRequestAsyncPost<Any>(uploadUrl, bytes, name, "file", callback, fields)
        } else {
            http.uploadSingleFileRequestAsyncPost<Any>(uploadUrl, file, "file", callback, fields)
        }
        return true
    }
}

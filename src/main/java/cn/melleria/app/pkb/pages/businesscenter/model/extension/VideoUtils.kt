/*
 * Pulls single frames out of a video file with MediaMetadataRetriever and runs VIN recognition on
 * them through a VINAPI instance. getVideoBitmapAndOcrs tries the frames at 1 s, 2 s and 3 s in
 * turn and returns the first one that yields a result. The suspend and callback variants run that
 * same search on the IO dispatcher, and the callback variant hands the outcome back on the main
 * thread. addWater stamps address, fence and time text onto a bitmap, shows it, and returns the
 * path of the saved file.
 */
package cn.melleria.app.pkb.pages.businesscenter.model.extension

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.util.Log
import android.widget.ImageButton

import com.minovel.utils.ConstantConfig
import com.minovel.utils.StreamUtil
import com.ocrgroup.vin.VINAPI
import com.prisatro.basefoundation.tools.GeneralUtils
import com.prisatro.basefoundation.tools.ImageWaterMarkUtil
import com.prisatro.basefoundation.tools.PackageUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoUtils {
    const val TAG = "VideoUtils"

    /**
     * 获取视频缩略图
     * @param videoPath 视频路径
     * @return 缩略图
     */
    fun getVideoThumbnail(videoPath: String): Bitmap? {
        // The retriever is released in finally, so it is freed whether frame extraction succeeds
        // or throws.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(videoPath)
            // 获取视频代表帧作为缩略图
            return retriever.getFrameAtTime()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            retriever.release()
        }
    }

    // 获取视频截图
    fun getVideoBitmap(videoPath: String, timeUs: Long): Bitmap? {
        // IllegalArgumentException is a RuntimeException, so its clause must stay ahead of the
        // broader ones; every failure ends as null.
        return try {
            MediaMetadataRetriever().use { retriever ->
                retriever.setDataSource(videoPath)
                // OPTION_CLOSEST_SYNC returns the sync frame nearest timeUs, so the frame may not
                // lie exactly at the requested time.
                retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            }
        } catch (e: IllegalArgumentException) {
            Log.e("Thumbnail", "Invalid video path: $videoPath", e)
            null
        } catch (e: RuntimeException) {
            Log.e("Thumbnail", "Media framework error", e)
            null
        } catch (e: Exception) {
            Log.e("Thumbnail", "Unexpected error", e)
            null
        }
    }

    // 识别指定时间视频帧
    fun getVideoBimapAndOcr(videoPath: String, timeUs: Long ,virApi: VINAPI?): VideoFrameOcrResult? {
        var videoBitmap: Bitmap?
        var vinRes: String? = null
        var videoFrameOcrResult: VideoFrameOcrResult? = null
        // With a null virApi, no frame is extracted and the method returns null.
        if (virApi != null) {
            videoBitmap = getVideoBitmap(videoPath, timeUs);
            if (videoBitmap != null) {
                val vinStatus: Int = virApi.VinRecognizeBitmapImage(videoBitmap);
                // A result is read only when recognition returns status 0; any other status leaves
                // vinRes null, so a decoded frame still gives null.
                if (vinStatus == 0) {
                    vinRes = virApi.VinGetResult();
                }
                if (vinRes != null) {
                    videoFrameOcrResult = VideoFrameOcrResult(videoBitmap, vinRes);
                }
                Log.d(TAG, "视频帧识别结果: $vinRes")
            }
        }
        return videoFrameOcrResult
    }

    // 挂起方式，在 IO 线程识别
    suspend fun getVideoBitmapAndOcrsAsync(videoPath: String, virApi: VINAPI?): VideoFrameOcrResult? {
        return withContext(Dispatchers.IO) {
            getVideoBitmapAndOcrs(videoPath, virApi)
        }
    }

    // 或者使用回调方式（调用方不需要启动协程），结果在主线程回调
    fun getVideoBitmapAndOcrsWithCallBack(videoPath: String, virApi: VINAPI?, callback: (VideoFrameOcrResult?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            // Exceptions from the search become a null result, so the callback still receives a
            // value on the main thread.
            val result = try {
                getVideoBitmapAndOcrsAsync(videoPath, virApi)
            } catch (e: Exception) {
                null
            }
            withContext(Dispatchers.Main) {
                callback(result)
            }
        }
    }


    // 依次识别 1s、2s、3s 处的视频帧
    fun getVideoBitmapAndOcrs(videoPath: String ,virApi: VINAPI?): VideoFrameOcrResult? {
        // Times are in microseconds: 1*1000*1000L is 1,000,000 µs, or 1 s. A later frame is tried
        // only if the earlier one returned null, so at most three extractions run.
        val rt1sVideoAndOcr = getVideoBimapAndOcr(videoPath,1*1000*1000L,virApi)
        if(rt1sVideoAndOcr == null) {
            val rt2sVideoAndOcr = getVideoBimapAndOcr(videoPath,2*1000*1000L,virApi)
            if(rt2sVideoAndOcr == null) {
                val rt3sVideoAndOcr = getVideoBimapAndOcr(videoPath,3*1000*1000L,virApi)
                if(rt3sVideoAndOcr == null) {
                    return null
                }
                return rt3sVideoAndOcr
            }
            return rt2sVideoAndOcr
        }
        return rt1sVideoAndOcr
    }

    fun addWater(context: Context, oriBitmap: Bitmap?, mCurAddress:String?, mFenceScopeStr: String?, ivShootShow:ImageButton?):String{
        val strs = ArrayList<String>()
        strs.add("地址:" + mCurAddress)
        // A null address or fence string is concatenated as the text "null".
        strs.add("围栏情况:(android)" + mFenceScopeStr + "ad(" + PackageUtils.getVersionName(context) + ")")
        strs.add("日期:" + GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss"))
        val bitmapWt: Bitmap = ImageWaterMarkUtil.comppressAndDrawMoreTextToRightBottom(context, oriBitmap, strs)
        // The watermarked bitmap is shown only if an ImageButton was passed; saving happens either
        // way.
        ivShootShow?.setImageBitmap(bitmapWt)
        val streamUtil = StreamUtil()
        val photoUrl = streamUtil.saveBitmapFile3(bitmapWt, ConstantConfig.saveImgPath, "VIN_W")
        return photoUrl;
    }
}

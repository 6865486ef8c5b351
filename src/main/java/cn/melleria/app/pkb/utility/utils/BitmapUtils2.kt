/*
 * Renders a watermark caption into a PNG file. The three-argument textToPicture builds a caption
 * from the current time, a fence status and an address, then hands it to the four-argument
 * overload. That overload lays the text out with textToBitmap and compresses the result to the
 * given path. textToBitmap wraps at spaces to a fixed width of 260 pixels, and the gen*FilePath
 * helpers supply timestamped paths under the configured video directory.
 */
package cn.melleria.app.pkb.utility.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils

import com.minovel.utils.ConstantConfig
import com.prisatro.basefoundation.tools.GeneralUtils

import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils2 {
    /**
     * Length after which the address gets a space inserted, giving the line wrapper a break point.
     */
    val MAX_LENGTH = 10

    /**
     * Two calls in the same millisecond return the same path.
     */
    fun genWaterImgFilePath(): String {
        return ConstantConfig.saveVideoPath + "/" + System.currentTimeMillis() + "water.png"
    }

    fun genWaterVideoFilePath(): String {
        return ConstantConfig.saveVideoPath + "/" + System.currentTimeMillis() + "water.mp4"
    }


    fun textToPicture(
        waterImgFilePath: String,
        fenceScopeStr: String,
        address: String
    ) {
        //若是地址栏文字过多，换成第二行
        var add = address
        // For a 15-character address the result is its first 10 characters, a space, then the last
        // 5; the space only allows a break, and wrapping still depends on measured width.
        if (add.length > MAX_LENGTH) {
            val start: String = add.substring(0, MAX_LENGTH)
            val end: String = add.substring(MAX_LENGTH, add.length)
            add = "$start $end"
        }

        val curTime = GeneralUtils.getRightNowDateString("yyyy-MM-dd HH:mm:ss")
        val str = "日期:$curTime" + " 围栏情况:$fenceScopeStr" + " 地址:$add"
        textToPicture(
            waterImgFilePath, str,// text
            Color.parseColor("#E9691D"),// text color
            20// text size
        )
    }


    /**
     * 把文字变成带有文字内容的图片
     *
     * @param text      文字内容
     * @param textColor 文字颜色
     * @param textSize  文字大小
     */
    fun textToPicture(
        filePath: String,
        text: String,
        textColor: Int,
        textSize: Int
    ): Boolean {
        val bitmapW = 260
        val bitmap: Bitmap? = textToBitmap(text, textColor, textSize, bitmapW)
        // Returns false without writing when the text or the path is empty.
        if (null != bitmap && !TextUtils.isEmpty(filePath)) {
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(filePath)
                bitmap.compress(
                    Bitmap.CompressFormat.PNG,
                    100,
                    fos
                )
                fos.flush()
                return true
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return false
    }

    private fun textToBitmap(
        text: String,
        textColor: Int,
        textSize: Int,
        bitmapW: Int
    ): Bitmap? {
        if (TextUtils.isEmpty(text) || textSize <= 0 || bitmapW <= 0) {
            return null
        }
        val paint = Paint()
        paint.textSize = textSize.toFloat()
        paint.textAlign = Paint.Align.LEFT
        paint.color = textColor
        paint.isDither = true
        paint.isAntiAlias = true
        val fontMetrics: Paint.FontMetricsInt = paint.fontMetricsInt
        val fontHeight: Int =
            fontMetrics.descent - fontMetrics.ascent + fontMetrics.leading
        var totalHeight = 0 //图片的总高度
        var tempStr = "" //保存一行的文字
        val strList: MutableList<String> = ArrayList()
        // Greedy wrap: words join the current line until the measured line exceeds bitmapW; a
        // single word wider than that still gets a line of its own and is clipped at the right
        // edge.
        for (str in text.split(" ")) {
            val lineStr = if (tempStr.isEmpty()) str else "$tempStr $str"
            if (paint.measureText(lineStr) > bitmapW && tempStr.isNotEmpty()) {
                // 超出宽度，当前行结束，新单词另起一行
                strList.add(tempStr)
                totalHeight += fontHeight
                tempStr = str
            } else {
                tempStr = lineStr
            }
        }
        strList.add(tempStr)
        totalHeight += fontHeight
        // Height is at least 100 pixels: three lines of a 24-pixel font total 72, so the bitmap is
        // 260 by 100.
        var bitmap = Bitmap.createBitmap(
            bitmapW,
            if (totalHeight < 100) 100 else totalHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        var y = 0.0f
        for (str in strList) {
            // A baseline at -ascent + y puts each line's top at y, so lines stack fontHeight apart
            // from the top edge.
            canvas.drawText(
                str,
                0.0f,
                -fontMetrics.ascent + y,
                paint
            )
            y += fontHeight.toFloat()
        }
        return bitmap
    }
}

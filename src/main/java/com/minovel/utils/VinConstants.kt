package com.minovel.utils

object VinConstants {

    /**
     * 最大识别时长(单位:  ms  毫秒  1000ms = 1s)
     */
    const val MAX_RECOGNITION_DURATION = 30 * 1000

    /**
     * This is a key string, not a file path itself.
     */
    const val VIN_VIDEO_PATH = "vinVideoPath"

}

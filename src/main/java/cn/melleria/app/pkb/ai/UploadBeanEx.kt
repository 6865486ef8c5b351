/*
 * Builds an upload's object key as prefix, vin, compact date, busiType code and a name, where the
 * name is the image file's name or, for raw bytes, a millisecond timestamp plus .jpg.
 */
package cn.melleria.app.pkb.ai

import java.io.File

fun UploadBean.getObjectKey(): String {
    if (fileName != null) return fileName as String
    val key = "${Config.OBJECT_KEY_PREFIX}${vin}/${TOBUtils.getCurrentDateCompact()}/${busiType.code}/${
        if (files == null) File(imagePath).name else System.currentTimeMillis()
            .toString() + ".jpg"
    }"
    // Caching the key in fileName keeps a timestamp-based key the same across repeat calls.
    fileName = key
    return key
}

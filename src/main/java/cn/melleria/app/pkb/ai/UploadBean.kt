/*
 * Holds the fields for one upload: vin, imagePath or raw files bytes, busiType, referId, fileName
 * and recCode.
 */
package cn.melleria.app.pkb.ai

import cn.melleria.app.pkb.utility.utils.BusiType

data class UploadBean(
    var vin: String? = null,
    var imagePath: String? = null,
    var busiType: BusiType,
    var referId:String?=null,
    var files: ByteArray? = null,
    var fileName: String? = null,
    var recCode:String?=null)

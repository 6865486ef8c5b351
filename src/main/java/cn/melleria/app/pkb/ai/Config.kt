package cn.melleria.app.pkb.ai

/**
 * Settings of the inventory file upload (TOBUtils).
 */
object Config {
    /**
     * Start of every object key: keys read OBJECT_KEY_PREFIX + vin/yyyyMMdd/busiType/file name
     * (see UploadBean.getObjectKey).
     */
    const val OBJECT_KEY_PREFIX = "pankubao/inventory/"
}

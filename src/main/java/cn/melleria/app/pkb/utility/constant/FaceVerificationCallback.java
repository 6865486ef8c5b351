package cn.melleria.app.pkb.utility.constant;

/**
 * Answer of one FaceVerificationUtils call.
 */
public interface FaceVerificationCallback {

    /**
     * @param retJsonStr the cloud's reply body as received
     * @param retScore   liveness confidence (live detection) or similarity (face compare), 0 to 1
     */
    void onSuccess(String retJsonStr, double retScore);

    /**
     * @param retErrorCode the cloud's error_code (e.g. FRS.0018), the HTTP status when the reply
     *                     carries none, or one of FaceVerificationUtils' own codes
     * @param retErrorMsg  the cloud's error_msg or a description of the failure
     */
    void onError(String retErrorCode, String retErrorMsg);
}

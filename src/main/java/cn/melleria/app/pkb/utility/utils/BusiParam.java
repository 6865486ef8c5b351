package cn.melleria.app.pkb.utility.utils;

/**
 * 业务参数：the tenant and the position of the photo being taken, set just before the camera opens
 * and read when the photo's file name and watermark are made.
 */
public class BusiParam {
    /** 租户 */
    public static String TENANT_ID = "";
    /** 纬度 */
    public static String LATITUDE = "";
    /** 经度 */
    public static String LONGITUDE = "";
    /** 详细地址 */
    public static String ADDRESS = "";
}

/*
 * Holds server address constants. The four endpoint URLs all append a path to HTTP_HOST_SCHEMA,
 * while HTTP_HOST joins HOST and PORT into a separate base. Every value is a compile-time string
 * constant.
 */
package cn.melleria.app.pkb.constancts;

public class Urls {

    public static final String HOST = "203.0.113.26";
    public static final String PORT = "8080";

    public static final String HTTP_HOST = "http://" + HOST + ":" + PORT + "/";
    public static final String HTTP_HOST_SCHEMA = "http://vfs-app.fleetco.example:8080/vfs-app/";

    //APP 注册
    public static final String APP_REGISTER_URL =HTTP_HOST_SCHEMA + "app/register";

    //APP 注销
    public static final String APP_LOGOUT_URL =HTTP_HOST_SCHEMA + "app/logout";

    //app 登录
    public static final String APP_LOGIN_URL = HTTP_HOST_SCHEMA + "user/login.action";
    //app 升级
    public static final String APP_UPDATE_URL = HTTP_HOST_SCHEMA + "update/getUpdateInfo.action";
}

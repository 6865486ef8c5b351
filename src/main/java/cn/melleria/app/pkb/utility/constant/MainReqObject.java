/*
 * Builds the app's login, device-binding, menu, face-check, shop, brand, limit, dictionary and
 * upload requests and hands each one to the shared OKHttpUtil instance to send asynchronously; the
 * caller's ITRequestResult receives the reply. Every address is BASE plus a URLUtil path, except
 * the video upload, whose path is written inline. The login call and saveSessionCookie share the
 * awaitingLoginCookie flag. Login drops the stored JsessionId and raises the flag, and the first
 * non-empty cookie value passed in after that is stored and lowers the flag. Cookies passed in
 * while no login is pending are ignored.
 */
package cn.melleria.app.pkb.utility.constant;

import android.content.Context;

import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;
import cn.melleria.app.pkb.utility.network.Param;

import com.prisatro.basefoundation.tools.DeviceTokenUtil;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.SPUtils;

import java.io.File;
import java.util.HashMap;

/**
 * 主页面、登录及公共选择页的请求方法封装
 */
public class MainReqObject {

    /**
     * BASE ends in a slash, so each path is appended as it stands. For example, BASE +
     * "vfs-app/countsTask/uploadVideo.app" leaves a single separator before the path.
     */
    private static final String BASE = "http://api.example:8080/";

    // set when a login is sent; only the next cookie-setting reply is kept as the session
    private static volatile boolean awaitingLoginCookie = false;

    /**
     * 登录：成功后保存服务器下发的会话（JsessionId），之后的请求都带上它。
     * isActiveBindDevice 为 "1" 时表示用户同意在本设备上重新登录。
     */
    public static void reloadLoginDataReqUrl(Context context, ITRequestResult iTRequestResult, String userName, String userPwd,
                                             String latitude, String longitude, String address, String isActiveBindDevice) {
        // Each key becomes one form field, and all seven fields go in a single key-value POST
        // body.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("username", userName);
        paramMap.put("password", userPwd);
        paramMap.put("latitude", latitude);
        paramMap.put("longitude", longitude);
        paramMap.put("address", address);
        // This is the same device id that reloadBindDeviceSubmitReqUrl sends as assetPid, so login
        // and binding name the same device.
        paramMap.put("assetPid", DeviceTokenUtil.getUniquePsuedoDeviceID());
        paramMap.put("isActiveBindDevice", isActiveBindDevice);
        // the session of an earlier user is not sent with a new login
        SPUtils.removeValue(context.getApplicationContext(), "JsessionId");
        // The flag is raised before the request is enqueued, so even a reply that arrives at once
        // finds it set and its cookie is kept.
        awaitingLoginCookie = true;
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(BASE + URLUtil.LOGINREQ, iTRequestResult, paramMap);
    }

    /**
     * Keeps the name=value part of the login reply's first Set-Cookie header as "JsessionId".
     * OKHttpUtil calls it for every reply that sets a cookie.
     */
    public static void saveSessionCookie(Context context, String setCookie) {
        // An empty header is skipped without touching the flag, so a later real cookie can still
        // be stored.
        if (GeneralUtils.isNullOrZeroLenght(setCookie) || !awaitingLoginCookie) return;
        // The flag is lowered before storing, so only the first cookie after a login is kept. Any
        // later Set-Cookie is ignored until the next login.
        awaitingLoginCookie = false;
        // The value is cut at the first ';' to drop the cookie attributes. For "JSESSIONID=abc123;
        // Path=/" the ';' is at index 17, so "JSESSIONID=abc123" is stored. With no ';', the whole
        // value is kept.
        int end = setCookie.indexOf(';');
        SPUtils.putValue(context.getApplicationContext(), "JsessionId", end < 0 ? setCookie : setCookie.substring(0, end));
    }

    /**
     * 绑定设备：把账号与本机设备号绑定
     */
    public static void reloadBindDeviceSubmitReqUrl(Context context, ITRequestResult iTRequestResult, String userName) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("username", userName);
        // Binding sends only the account name and this device's id, with no password.
        paramMap.put("assetPid", DeviceTokenUtil.getUniquePsuedoDeviceID());
        OKHttpUtil.getInstance(context).postKeyValueRequestAsync(BASE + URLUtil.BindDeviceSubmitReq, iTRequestResult, paramMap);
    }

    /**
     * 获取主页面用户功能菜单
     */
    public static void reloadMainUserMenuReqUrl(Context context, ITRequestResult iTRequestResult) {
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(BASE + URLUtil.GetMainUserMenuReq, iTRequestResult);
    }

    /**
     * 检查人脸是否注册
     */
    public static void reloadCheckIsFaceRegisterReqUrl(Context context, ITRequestResult iTRequestResult) {
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(BASE + URLUtil.CheckIsFaceRegisterReq, iTRequestResult);
    }

    /**
     * 获取督办组关联的经销店
     */
    public static void getShopListDataReqUrl(Context context, ITRequestResult iTRequestResult) {
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(BASE + URLUtil.GET_PHOP_BY_USER, iTRequestResult);
    }

    /**
     * 获取用户的经销店列表（分页，按名称筛选）
     */
    public static void reloadGetUserPtlShopListReqUrl(Context context, ITRequestResult iTRequestResult, String page, String rows, String name) {
        // A null name becomes "", so the query always carries all three parameters. Page and rows
        // go as the caller's text, for example "1" and "20".
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(BASE + URLUtil.GetUserPtlShopListReq, iTRequestResult,
                new Param("page", page), new Param("rows", rows), new Param("name", name == null ? "" : name));
    }

    /**
     * 获取经销店的品牌
     */
    public static void reloadGetBrandsByPtlShopIdReqUrl(Context context, ITRequestResult iTRequestResult, String ptlShopId) {
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(BASE + URLUtil.GetBrandsByPtlShopIdReq, iTRequestResult,
                new Param("ptlShopId", ptlShopId));
    }

    /**
     * 获取经销店品牌的业务额度
     */
    public static void reloadGetBrandsBusiLimitReqUrl(Context context, ITRequestResult iTRequestResult, String ptlShopId, String brandId) {
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(BASE + URLUtil.GetBrandsBusiLimitReq, iTRequestResult,
                new Param("ptlShopId", ptlShopId), new Param("brandId", brandId));
    }

    /**
     * 获取字典（如工作站任务类型）
     */
    public static void reloadGetDictOfMapReqUrl(Context context, ITRequestResult iTRequestResult, String dictType) {
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(BASE + URLUtil.GetDictOfMapReq, iTRequestResult,
                new Param("dictType", dictType));
    }

    /**
     * 上传审批、收货等业务的附件图片
     */
    public static void reloadWaitTaskUploadFileReqUrl(Context context, ITRequestResult iTRequestResult, String apprId, String busiType,
                                                      String ptlShopId, String fileType, byte[] picBytes) {
        // The four text fields travel with the picture in one upload. The picture is always named
        // "androidPic.jpg" in the "file" part, whatever fileType says.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("apprId", apprId);
        paramMap.put("busiType", busiType);
        paramMap.put("ptlShopId", ptlShopId);
        paramMap.put("fileType", fileType);
        OKHttpUtil.getInstance(context).uploadSinglePicRequestAsyncPost(BASE + URLUtil.ApprUploadFileReq, picBytes,
                "androidPic.jpg", "file", iTRequestResult, paramMap);
    }

    /**
     * 上传盘库视频，由服务器加水印
     */
    public static void reloadOCRUploadVideoAddWatermakerReqUrl(Context context, ITRequestResult iTRequestResult, File videoFile,
                                                               String id, String busiType) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("busiType", busiType);
        // The video file goes in the "file" part, alongside the id and busiType fields.
        OKHttpUtil.getInstance(context).uploadSingleFileRequestAsyncPost(BASE + "vfs-app/countsTask/uploadVideo.app", videoFile,
                "file", iTRequestResult, paramMap);
    }
}

package cn.melleria.app.pkb.utility.network;

import android.content.Context;

import cn.melleria.app.pkb.utility.constant.URLUtil;

/**
 * 版本更新：获取服务器上的最新APP版本
 */
public class AppVersionHttpUtil {

    /**
     * GETs URLUtil.GetCurrentVersionReq through OKHttpUtil, so the reply arrives in the usual
     * envelope: retdata carries the version record (version, mandatoryUpdate ...) as JSON text.
     */
    public static void reloadGetCurrentVersionReqUrl(Context context, ITRequestResult iTRequestResult) {
        OKHttpUtil.getInstance(context).getRequestAsyncEnqueue(URLUtil.GetCurrentVersionReq, iTRequestResult);
    }
}

/*
 * Sends the used-vehicle receiving and release requests to the server. Each static method builds
 * its parameters, appends an endpoint path to a fixed server base address, and gives the request
 * and the caller's ITRequestResult to the OKHttpUtil singleton for the given Context. Lookups by
 * shop and VIN pass Param values to getRequestAsyncEnqueue. List and release calls pass a string
 * map to postKeyValueRequestAsync, and receive submissions hand picture lists to the multi-picture
 * upload method. No method returns a value or keeps state between calls.
 */
package cn.melleria.app.pkb.utility.constant;

import android.content.Context;

import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;
import cn.melleria.app.pkb.utility.network.Param;

import java.util.HashMap;
import java.util.List;

/**
 * 二手车收车业务的网络请求
 */
public class CJ_SecondVehicleReqObject
{
    private static String TAG = CJ_SecondVehicleReqObject.class.getSimpleName();

    /**
     * 获取收车单据
     */
    public static void reloadGetSecondVehicleReceiveListReqUrl(Context ctx, ITRequestResult callBack, String shopId,String vin,String status)
    {
        // The three values are forwarded exactly as given under the keys ptlShopId, vin and
        // status; nothing here checks them for null or empty.
        Param shopIdParam = new Param("ptlShopId", shopId);
        Param vinParam = new Param("vin",vin);
        Param statusParam = new Param("status",status);
        String url = "http://app-server.example:8080/".concat("vfs-app/secondVehicleReceive/getReceipts.action");
        OKHttpUtil.getInstance(ctx).getRequestAsyncEnqueue(url, callBack, shopIdParam,vinParam,statusParam);
    }

    /**
     * 获取二手车品牌列表
     */
    public static void reloadGetSecondVehicleBrandListReqUrl(Context ctx, ITRequestResult callBack,String page,String rows)
    {
        // The page and rows strings go into a map for the key-value post rather than into Param
        // objects, unlike the VIN-based lookups in this class.
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("page",page);
        paramMap.put("rows",rows);
        String url = "http://app-server.example:8080/".concat("vfs-app/secondVehicleReceive/brands.action");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramMap);
    }

    /**
     * 提交上传收车信息
     */
    public static void reloadSubmitSecondVehicleReceiveReqUrl(Context ctx, ITRequestResult callBack, List<String> picNameList, List<byte[]> picBytesAry, HashMap<String,String> paramsMap)
    {
        // This method and reloadSecondVehiReceiveCarSubmitReqUrl differ only in endpoint
        // (receive.action against receive.app) and upload label ("androidUsedCar" against
        // "androidPic"). The names, the bytes and paramsMap are passed through untouched as
        // separate arguments.
        String url = "http://app-server.example:8080/".concat("vfs-app/secondVehicleReceive/receive.action");
        OKHttpUtil.getInstance(ctx).uploadSomelePicRequestAsyncPost(url, "androidUsedCar", picBytesAry, picNameList, callBack, paramsMap);
    }

    /**
     * 提交上传收车信息
     */
    public static void reloadSecondVehiReceiveCarSubmitReqUrl(Context ctx, ITRequestResult callBack, List<String> picNameList, List<byte[]> picBytesAry, HashMap<String,String> paramsMap)
    {
        // Uses the same upload call as the method above but sends it to the .app endpoint with the
        // "androidPic" label.
        String url = "http://app-server.example:8080/".concat("vfs-app/secondVehicleReceive/receive.app");
        OKHttpUtil.getInstance(ctx).uploadSomelePicRequestAsyncPost(url, "androidPic", picBytesAry, picNameList, callBack, paramsMap);
    }

    /**
     * 收车蓝牙设备获取当前车辆接收List
     */
    public static void reloadGetSecondVehiBluetoothObdReceiptsReqUrl(Context ctx, ITRequestResult callBack, String shopId,String vin)
    {
        // Uses the same query shape as the receipt list lookup, but without a status value.
        Param shopIdParam = new Param("ptlShopId", shopId);
        Param vinParam = new Param("vin",vin);
        String url = "http://app-server.example:8080/".concat("vfs-app/secondVehicleReceive/getBluetoothObdReceipts.action");
        OKHttpUtil.getInstance(ctx).getRequestAsyncEnqueue(url, callBack, shopIdParam,vinParam);
    }

    /**
     * 获取今日蓝牙收车列表
     */
    public static void reloadGetSecondVehiTodayBluetoothObdReceiptsReqUrl(Context ctx, ITRequestResult callBack, String shopId,String vin)
    {
        // Takes the same shop and VIN parameters as the Bluetooth OBD receipt lookup above; only
        // the endpoint path differs.
        Param shopIdParam = new Param("ptlShopId", shopId);
        Param vinParam = new Param("vin",vin);
        String url = "http://app-server.example:8080/".concat("vfs-app/secondVehicleReceive/getTodayBluetoothObdReceipts.action");
        OKHttpUtil.getInstance(ctx).getRequestAsyncEnqueue(url, callBack, shopIdParam,vinParam);
    }

    /**
     * 提交上传收车信息（蓝牙设备）
     */
    public static void reloadSecondVehiBluetoothObdReceiveCarSubmitReqUrl(Context ctx, ITRequestResult callBack, List<CJ_ReceiveCarModel> dataList)
    {
        // Passes the model list whole to postJSONToArrayRequestAsync instead of flattening it into
        // string fields.
        String url = "http://app-server.example:8080/".concat("vfs-app/secondVehicleReceive/receiveByBluetoothObd.app");
        OKHttpUtil.getInstance(ctx).postJSONToArrayRequestAsync(url,callBack,dataList);
    }

    /**
     * 提交上传二手车放车
     */
    public static void reloadSubmitSecondVehicleReleaseReqUrl(Context ctx, ITRequestResult callBack,String vehicleId)
    {
        // Submits the release with only the vehicleId as a single key-value field.
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("vehicleId",vehicleId);
        String url = "http://app-server.example:8080/".concat("vfs-app/app/secondVehicleRelease/submit.action");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 获取二手车放车信息
     */
    public static void reloadGetSecondVehicleReleaseReqUrl(Context ctx, ITRequestResult callBack, String confirmStatus)
    {
        // confirmStatus is the only filter sent; it is passed through without checks.
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("confirmStatus",confirmStatus);
        String url = "http://app-server.example:8080/".concat("vfs-app/app/secondVehicleRelease/getRelease.action");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramMap);
    }

    /**
     * 二手车放车确认
     */
    public static void reloadConfirmSecondVehicleReleaseReqUrl(Context ctx, ITRequestResult callBack, String id)
    {
        // Confirms the release record identified by id, sent as its only field.
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("id",id);
        String url = "http://app-server.example:8080/".concat("vfs-app/app/secondVehicleRelease/confirm.action");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramMap);
    }
}

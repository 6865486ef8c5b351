/*
 * Sends the network requests for the pending-task area: approval counts and details, receipt
 * distribution, fixed-asset purchase receiving and inventory, pledge spot checks, push messages,
 * and vehicle move-back checks. Each static method fills one of three things: Param values for
 * getRequestAsyncEnqueue, a string map for postKeyValueRequestAsync, or file lists and a map for
 * an upload method. It then appends an endpoint path to a fixed server base address and passes the
 * request with the caller's ITRequestResult to the OKHttpUtil singleton for the given Context. Two
 * methods do local work first: reloadWaitTaskDealApprReqUrl flattens a model into a map through
 * JSON, and reloadSubmitApprVehiMoveBackPicReqUrl reads and re-encodes image files from disk.
 */
package cn.melleria.app.pkb.utility.constant;

import android.content.Context;
import android.graphics.BitmapFactory;

import cn.melleria.app.pkb.pages.waittask.model.CJ_WaitTaskDetailModel;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;
import cn.melleria.app.pkb.utility.network.Param;

import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 待办任务模块的网络请求
 */
public class CJ_WaitTaskReqObject
{
    /**
     * 获取待办事项数量列表
     */
    public static void reloadWaitTaskCountListReqUrl(Context ctx, ITRequestResult callBack)
    {
        // No parameters are sent; a null map goes straight to OKHttpUtil, as it does in
        // reloadGetInventoryPlanListReqUrl.
        String url = "http://app-server.example:8080/".concat("vfs-app/appr/apprCount.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,null);
    }

    /**
     * 获取审批详情列表
     */
    public static void reloadWaitTaskDetailListReqUrl(Context ctx, ITRequestResult callBack,String busiNo)
    {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("busiNo",busiNo);
        // page is pinned to 1 and rows to 10000, so one request asks for the whole detail list as
        // a single page instead of paging through it.
        paramsMap.put("page","1");
        paramsMap.put("rows","10000");
        String url = "http://app-server.example:8080/".concat("vfs-app/appr/apprTask.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 获取票据分配主表信息
     */
    public static void reloadReceiptsApplyListReqUrl(Context ctx, ITRequestResult callBack,String page,String rows,String id)
    {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("page",page);
        paramsMap.put("rows",rows);
        // id is optional. When it is null or empty the key is left out of the map entirely, so the
        // request carries no id field at all rather than an empty one.
        if(!GeneralUtils.isNullOrZeroLenght(id))
        {
            paramsMap.put("id",id);
        }
        String url = "http://app-server.example:8080/".concat("vfs-app/apprReceipts/getMain.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 获取票据分配详情信息
     */
    public static void reloadReceiptsDetailDataReqUrl(Context ctx, ITRequestResult callBack,String batchNo)
    {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("batchNo",batchNo);
        String url = "http://app-server.example:8080/".concat("vfs-app/apprReceipts/getData.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 获取其他票据派分主表信息
     */
    public static void reloadReceiptsOtherApplyListReqUrl(Context ctx, ITRequestResult callBack,String page,String rows,String id)
    {
        // Builds the same map as reloadReceiptsApplyListReqUrl, including leaving out a null or
        // empty id, but posts to the apprReceiptsOther endpoint.
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("page",page);
        paramsMap.put("rows",rows);
        if(!GeneralUtils.isNullOrZeroLenght(id))
        {
            paramsMap.put("id",id);
        }
        String url = "http://app-server.example:8080/".concat("vfs-app/apprReceiptsOther/getMain.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 获取其他票据派分详情信息
     */
    public static void reloadReceiptsOtherDetailDataReqUrl(Context ctx, ITRequestResult callBack,String page,String rows,String relatedId)
    {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("page",page);
        paramsMap.put("rows",rows);
        // relatedId is always put into the map, even when null or empty, unlike the optional id of
        // the main-table queries.
        paramsMap.put("relatedId",relatedId);
        String url = "http://app-server.example:8080/".concat("vfs-app/apprReceiptsOther/getData.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 处理审批
     */
    public static void reloadWaitTaskDealApprReqUrl(Context ctx, ITRequestResult callBack, CJ_WaitTaskDetailModel paramsObj, String taskUrl)
    {
        // Flattens the model into a string map by a round trip: the bean becomes JSON text, and
        // that text is parsed back into a HashMap whose keys are the model's serialised field
        // names.
        HashMap<String,String> paramsMap = FastJsonHelper.getJsonToBean(FastJsonHelper.getBeanToJson(paramsObj),HashMap.class);
        // taskUrl is a relative path chosen by the caller, so different approval tasks can post
        // the same flattened fields to their own endpoints.
        String url = "http://app-server.example:8080/".concat(taskUrl);
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 获取回收单据列表
     */
    public static void reloadRecycleReceiveListReqUrl(Context ctx, ITRequestResult callBack,String apprId,String busiNo)
    {
        // Both identifiers are sent as given, with no empty check.
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("apprId",apprId);
        paramsMap.put("busiNo",busiNo);

        String url = "http://app-server.example:8080/".concat("vfs-app/fixedAssets/getReceiveDetailType.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 获取采购收货设备列表
     */
    public static void reloadPurchaseReceiveDeviceListReqUrl(Context ctx, ITRequestResult callBack,String busiNo,String assetsId,String id)
    {
        // Only busiNo, assetsId and id come from the caller. status is fixed at "0", code is an
        // empty string, and page 1 with 10000 rows asks for all matching devices in one response.
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("busiNo",busiNo);
        paramsMap.put("assetsId",assetsId);
        paramsMap.put("id", id);
        paramsMap.put("status", "0");
        paramsMap.put("code", "");
        paramsMap.put("page","1");
        paramsMap.put("rows","10000");
        String url = "http://app-server.example:8080/".concat("vfs-app/fixedAssets/purchaseDetails.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 采购收货设备提交至审批
     */
    public static void reloadSubmitPurchaseReceiveDeviceReqUrl(Context ctx, ITRequestResult callBack,String busiNo,String details)
    {
        // details is a string prepared by the caller and sent as a single field value; it is not
        // parsed or checked here.
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("busiNo",busiNo);
        paramsMap.put("details",details);
        String url = "http://app-server.example:8080/".concat("vfs-app/fixedAssets/submitReceiveDetail.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 抵押物抽检添加车辆
     */
    public static void reloadAddPledgeSpotCheckPlanVehicleReqUrl(Context ctx, ITRequestResult callBack,String checkPlanId,String checkPlanShopId,String type)
    {
        // All three values go out as Param query values, with no checks on them.
        Param checkPlanIdParam = new Param("checkPlanId",checkPlanId);
        Param checkPlanShopIdParam = new Param("checkPlanShopId",checkPlanShopId);
        Param typeParam = new Param("type",type);
        String url = "http://app-server.example:8080/".concat("vfs-app/apprSpotCheck/addPledgeSpotCheckPlanVehicle.app");
        OKHttpUtil.getInstance(ctx).getRequestAsyncEnqueue(url, callBack,checkPlanIdParam,checkPlanShopIdParam,typeParam);
    }

    /**
     * 获取抵押物抽检车辆信息
     */
    public static void reloadSpotCheckTaskListReqUrl(Context ctx, ITRequestResult callBack,String checkPlanShopId,
                                                         String checkPlanId,
                                                         String vin,
                                                         String type,
                                                         String page,
                                                         String rows)
    {
        Param checkPlanShopIdParam = new Param("checkPlanShopId",checkPlanShopId);
        Param checkPlanIdParam = new Param("checkPlanId",checkPlanId);
        Param vinParam = new Param("vin",vin);
        Param typeParam = new Param("type",type);
        Param pageParam = new Param("page",page);
        Param rowsParam = new Param("rows",rows);
        // isAppUpdate is always added as "1" alongside the caller's six filters.
        Param appUpdateParam = new Param("isAppUpdate","1");
        String url = "http://app-server.example:8080/".concat("vfs-app/apprSpotCheck/spotCheckVehicle.app");
        OKHttpUtil.getInstance(ctx).getRequestAsyncEnqueue(url, callBack,checkPlanShopIdParam,checkPlanIdParam,vinParam,typeParam,pageParam,rowsParam,appUpdateParam);
    }

    /**
     * 提交上传抵押物抽检信息
     */
    public static void reloadSubmitSpotCheckTaskReqUrl(Context ctx, ITRequestResult callBack, String checkPlanShopId,
                                                        String id,
                                                        String frontalPhotoStr,
                                                        String backPhotoStr,
                                                        String remark,
                                                        byte[] frontalPhotoBytes,
                                                        byte[] backPhotoBytes)
    {
        HashMap<String,String> paramMap = new HashMap<>();
        paramMap.put("checkPlanShopId",checkPlanShopId);
        paramMap.put("id",id);
        // Unlike the optional id in the receipt queries, a null or empty photo string is replaced
        // by an empty string, so the frontalPhotoStr and backPhotoStr keys are always present in
        // the map.
        if(!GeneralUtils.isNullOrZeroLenght(frontalPhotoStr))
        {
            paramMap.put("frontalPhotoStr",frontalPhotoStr);
        }
        else
        {
            paramMap.put("frontalPhotoStr","");
        }
        if(!GeneralUtils.isNullOrZeroLenght(backPhotoStr))
        {
            paramMap.put("backPhotoStr",backPhotoStr);
        }
        else
        {
            paramMap.put("backPhotoStr","");
        }
        paramMap.put("remark",remark);

        // fileNames and fileBytesAry are filled in step, so index i of one pairs with index i of
        // the other. A null byte array skips both lists: for example, passing only backPhotoBytes
        // gives names [backFile] and a single byte array.
        List<String> fileNames = new ArrayList<>();
        List<byte[]> fileBytesAry = new ArrayList<>();
        if(frontalPhotoBytes != null)
        {
            fileNames.add("frontalFile");
            fileBytesAry.add(frontalPhotoBytes);
        }
        if(backPhotoBytes != null)
        {
            fileNames.add("backFile");
            fileBytesAry.add(backPhotoBytes);
        }
        String url = "http://app-server.example:8080/".concat("vfs-app/apprSpotCheck/upload.app");
        // If both byte arrays are null, the upload is still issued with empty file lists and only
        // the text fields.
        OKHttpUtil.getInstance(ctx).uploadSomelePicRequestAsyncPost(url, "androidPic", fileBytesAry, fileNames, callBack, paramMap);
    }

    /**
     * 获取盘点计划列表
     */
    public static void reloadGetInventoryPlanListReqUrl(Context ctx, ITRequestResult callBack)
    {
        // The plan list takes no parameters, so null is passed in place of a map.
        String url = "http://app-server.example:8080/".concat("vfs-app/fixedAssetsInventory/getInventoryPlan.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url, callBack, null);
    }

    /**
     * 获取盘点资产列表
     */
    public static void reloadGetInventoryTypeListReqUrl(Context ctx, ITRequestResult callBack,String inventoryPlanId)
    {
        // inventoryPlanId is the only field, sent as given.
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("inventoryPlanId",inventoryPlanId);
        String url = "http://app-server.example:8080/".concat("vfs-app/fixedAssetsInventory/getInventoryFixedAssetsName.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 获取盘点详细列表
     */
    public static void reloadGetInventoryDetailsReqUrl(Context ctx, ITRequestResult callBack,String inventoryPlanId,String assetName,String assetType)
    {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("inventoryPlanId",inventoryPlanId);
        paramsMap.put("assetName",assetName);
        paramsMap.put("assetType",assetType);
        // The three values from the caller are all sent, with no empty check.
        String url = "http://app-server.example:8080/".concat("vfs-app/fixedAssetsInventory/getInventoryDetails.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 获取异常类型
     */
    public static void reloadGetAbnormalTypeDictReqUrl(Context ctx, ITRequestResult callBack,String dictItem)
    {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("dictItem",dictItem);
        // dictItem selects which dictionary the server looks up; it is forwarded as the only
        // field.
        String url = "http://app-server.example:8080/".concat("vfs-app/fixedAssetsInventory/getAbnormalTypeDict.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 上传资产盘点明细照片
     */
    public static void reloadInventoryDetailsUploadFileReqUrl(Context ctx, ITRequestResult callBack,String referId,String busiType,String optType,byte[] picBytes)
    {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("referId",referId);
        paramsMap.put("busiType",busiType);
        paramsMap.put("optType",optType);
        String url = "http://app-server.example:8080/".concat("vfs-app/fixedAssetsInventory/uploadFile.app");
        // Uses the single-picture upload. The one byte array goes with the fixed names
        // "androidPic.jpg" and "file", and referId, busiType and optType are sent alongside it.
        OKHttpUtil.getInstance(ctx).uploadSinglePicRequestAsyncPost(url, picBytes, "androidPic.jpg", "file", callBack, paramsMap);
    }

    /**
     * 提交盘点明细列表
     */
    public static void reloadSubmitInventoryDetailReqUrl(Context ctx, ITRequestResult callBack,String detailsStr)
    {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("detailsStr",detailsStr);
        // detailsStr is a caller-built string sent as one field.
        String url = "http://app-server.example:8080/".concat("vfs-app/fixedAssetsInventory/submitInventoryDetails.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url, callBack, paramsMap);
    }

    /**
     * 获取当前的推送消息列表
     */
    public static void reloadGetPushMessageListReqUrl(Context ctx, ITRequestResult callBack,String page,String rows)
    {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("page",page);
        // Paging values are posted as given.
        paramsMap.put("rows",rows);

        String url = "http://app-server.example:8080/".concat("vfs-app/units/getUserNews.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 通知服务器将该条消息标为已读
     */
    public static void reloadReadMessageDataReqUrl(Context ctx, ITRequestResult callBack,String id)
    {
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("id",id);
        // Only the message id is sent.
        String url = "http://app-server.example:8080/".concat("vfs-app/units/procReadMsg.app");
        OKHttpUtil.getInstance(ctx).postKeyValueRequestAsync(url,callBack,paramsMap);
    }

    /**
     * 获取移车回迁信息
     */
    public static void reloadApprVehiMoveBackDataReqUrl(Context ctx, ITRequestResult callBack,String instanceId)
    {
        Param instanceIdParam = new Param("instanceId",instanceId);
        String url = "http://app-server.example:8080/".concat("vfs-app/apprMove/getVehiDataByMoveBackInstanceId.app");
        // Sends instanceId as the single query value.
        OKHttpUtil.getInstance(ctx).getRequestAsyncEnqueue(url, callBack,instanceIdParam);
    }

    /**
     * 提交移车回迁上传的图片信息
     */
    public static void reloadSubmitApprVehiMoveBackPicReqUrl(Context ctx,ITRequestResult callBack,String apprId,String taskId,String vin,List<String> picNameAry,List<String> picPathAry)
    {
        List<byte[]> picByteAry = new ArrayList<>();
        // A null or empty path list leaves picByteAry empty, while picNameAry is still forwarded
        // unchanged. Otherwise each path is decoded from disk with BitmapFactory and re-encoded by
        // BitmapUtil with 100 as the quality argument. All of this happens on the calling thread
        // before the request is handed off.
        if(picPathAry != null && picPathAry.size() > 0)
        {
            for(int i = 0;i<picPathAry.size();i++)
            {
                picByteAry.add(BitmapUtil.bitmapToByteWithDocuFlow(BitmapFactory.decodeFile(picPathAry.get(i)),100));
            }
        }
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("apprId",apprId);
        paramsMap.put("taskId",taskId);
        paramsMap.put("vin",vin);
        String url = "http://app-server.example:8080/".concat("vfs-app/apprMove/submitMoveBackOfCheck.app");
        OKHttpUtil.getInstance(ctx).uploadSomelePicRequestAsyncPost(url, "androidVinImg", picByteAry, picNameAry, callBack,paramsMap);
    }
}

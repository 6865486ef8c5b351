/*
 * Builds and sends the app's business-flow requests: receiving cars, bluetooth OBD receiving,
 * daily and OCR stock checks, vehicle move-back, certificate QR codes, OBD devices and alarms, and
 * several approval applications, plus work-station tasks. Every method is static and returns
 * nothing. The only shared state is the TAG constant. Each method packs its arguments in one of
 * four shapes: a HashMap of form fields, Param objects, image bytes with file names, or a list of
 * receive-car models. It then hands that, the fixed-prefix URL and the caller's ITRequestResult to
 * OKHttpUtil.getInstance(context), so callers see results only through that callback. The class
 * itself enforces no call order.
 */
package cn.melleria.app.pkb.utility.constant;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import cn.melleria.app.pkb.BaseApplication;
import cn.melleria.app.pkb.pages.businesscenter.model.CJ_ReceiveCarModel;
import cn.melleria.app.pkb.utility.network.ITRequestResult;
import cn.melleria.app.pkb.utility.network.OKHttpUtil;
import cn.melleria.app.pkb.utility.network.Param;

import com.prisatro.basefoundation.tools.BitmapUtil;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.PackageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 请求对象类@重机-业务流程中使用
 */
public class CJ_BusinessCenterReqObject {
	/**
	 * Log tag used by the debug lines in reloadDailyCheckLibBindUnitTaskReqUrl. It is public, so
	 * other classes can log under the same tag string.
	 */
	public static final String TAG = "CJ_BusinessCenterReqObject";

	/**
	 * 仓库里存在的车——的车辆详情地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param wareNo
	 * @param vin
	 */
	public static void reloadReceiptsVehicleDetailReqUrl(Context mContext, ITRequestResult mITRequestResult, String wareNo, String vin) {
		// A fresh map is built on each call, so no form fields carry over between requests. wareNo
		// is sent under the key ptlShopId, which is the key the shop-based methods below also use.
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("ptlShopId", wareNo);
		hm.put("vin", vin);
		// URLs in this class are all built the same way: the fixed base prefix with a relative
		// service path appended by concat. concat inserts no separator, so the trailing slash of
		// the prefix is what joins the two parts.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/appReceipts/getVehiByLikeVin.app");
		// The callback is passed straight through, and this method returns nothing, so the caller
		// learns the outcome only from mITRequestResult. OKHttpUtil.getInstance is called with the
		// given Context on every call rather than held in a field here.
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 根据仓库id获取 可替车列表
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param ptlShopId
	 */
	public static void reloadReplaceVehicleReqUrl(Context mContext, ITRequestResult mITRequestResult, String ptlShopId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The shop id is the only caller-supplied field. The status value below is fixed and sent
		// verbatim, so callers cannot choose another status filter through this method.
		hm.put("ptlShopId", ptlShopId);
		hm.put("status", "4003004");
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/appReceipts/getOtherReceives.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 获取收车规则的请求地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param ptlShopId
	 */
	public static void reloadGetReceiveCarRuleReqUrl(Context mContext, ITRequestResult mITRequestResult, String ptlShopId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// Only the shop id is sent. Any interpretation of the returned rule is left to whoever
		// handles the callback.
		hm.put("ptlShopId", ptlShopId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/appReceipts/receiveRule.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * OCR/PDA收车请求地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param fileNames
	 * @param fileContents
	 * @param params
	 */
	public static void reloadSubmitOcrOrPdaReceiveCarReqUrl(Context mContext, ITRequestResult mITRequestResult, List<String> fileNames, List<byte[]> fileContents, HashMap<String, String> params) {
		// Unlike the path-based uploads further down, this method receives ready-made byte arrays
		// and names, so any image decoding or compression must happen before it is called.
		String receiveOCRReqUrl = "http://api.example:8080/".concat("vfs-app/appReceipts/receiveNew.app");
		// All files go under the single field key androidPic, and params rides along as extra
		// fields. fileContents and fileNames are passed unchanged, so keeping their order and
		// lengths in step is up to the caller.
		OKHttpUtil.getInstance(mContext).uploadSomelePicRequestAsyncPost(receiveOCRReqUrl, "androidPic", fileContents, fileNames, mITRequestResult, params);
	}

	/**
	 * 置换收车判断vin是否存在，上传收车的请求地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param params
	 */
	public static void reloadSubmitExchangeReceiveCarReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> params) {
		// The params map is forwarded exactly as given, so the caller decides every field name and
		// value for this request.
		String exchangeReceiveCarReqUrl = "http://api.example:8080/".concat("vfs-app/appReceipts/receiveToBe.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(exchangeReceiveCarReqUrl, mITRequestResult, params);
	}

	/**
	 * 请求－判断商家是否有蓝牙OBD使用权 的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param ptlShopId
	 */
	public static void reloadJudgePltShopBluetootObdReqReq(Context mContext, ITRequestResult mITRequestResult, String ptlShopId) {
		// Here the single field is wrapped in a Param and sent through getRequestAsyncEnqueue
		// rather than packed into a HashMap. The other Param-based methods in this class follow
		// the same pattern.
		Param param = new Param("ptlShopId", ptlShopId);
		String judgePltShopBluetootObdReqReq = "http://api.example:8080/".concat("vfs-app/appReceipts/getBluetoothObdUseRightByPtlId.app");
		OKHttpUtil.getInstance(mContext).getRequestAsyncEnqueue(judgePltShopBluetootObdReqReq, mITRequestResult, param);
	}

	/**
	 * 蓝牙OBD获取单据信息 的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param ptlShopId
	 * @param vin
	 */
	public static void reloadGetBluetoothObdReceiptsReqUrl(Context mContext, ITRequestResult mITRequestResult, String ptlShopId, String vin) {
		Param ptlShopIdParam = new Param("ptlShopId", ptlShopId);
		Param vinParam = new Param("vin", vin);
		// This path ends in .action rather than .app, as does the one in the next method. Keep the
		// suffix unchanged when editing.
		String receiptsInfoReqUrl = "http://api.example:8080/".concat("vfs-app/appReceipts/getBluetoothObdReceipts.action");
		// The Params are passed as varargs in the order ptlShopId, then vin.
		OKHttpUtil.getInstance(mContext).getRequestAsyncEnqueue(receiptsInfoReqUrl, mITRequestResult, ptlShopIdParam, vinParam);
	}

	/**
	 * 根据商家获取当天产生收车交易的单据
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param ptlShopId
	 * @param vin
	 */
	public static void reloadGetTodayBluetoothObdReceiptsReqUrl(Context mContext, ITRequestResult mITRequestResult, String ptlShopId, String vin) {
		Param ptlShopIdParam = new Param("ptlShopId", ptlShopId);
		Param vinParam = new Param("vin", vin);
		// Same two inputs and the same Param order as reloadGetBluetoothObdReceiptsReqUrl. The two
		// methods differ only in the service path they call.
		String todayBluetoothObdReceiveReqUrl = "http://api.example:8080/".concat("vfs-app/appReceipts/getTodayBluetoothObdReceipts.action");
		OKHttpUtil.getInstance(mContext).getRequestAsyncEnqueue(todayBluetoothObdReceiveReqUrl, mITRequestResult, ptlShopIdParam, vinParam);
	}

	/**
	 * 蓝牙OBD收车提交
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param warehousingInfoList
	 */
	public static void reloadSubmitBluetoothObdReceiveCarReqUrl(Context mContext, ITRequestResult mITRequestResult, List<CJ_ReceiveCarModel> warehousingInfoList) {
		String commitReceiveReqUrl = "http://api.example:8080/".concat("vfs-app/appReceipts/receiveByBluetoothObd.app");
		// The model list goes to postJSONToArrayRequestAsync as objects, not as a form map. This
		// is the only method here whose request body is built from CJ_ReceiveCarModel entries.
		OKHttpUtil.getInstance(mContext).postJSONToArrayRequestAsync(commitReceiveReqUrl, mITRequestResult, warehousingInfoList);
	}

	/**
	 * 获取每日盘库单位
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 */
	public static void reloadDailyCheckLibUnitListReqUrl(Context mContext, ITRequestResult mITRequestResult) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// history is fixed to the string false and is the only field sent. The two newer unit-list
		// methods below send the same flag.
		hm.put("history", "false");
		String getDailyCheckLibUnitListReqUrl = "http://api.example:8080/".concat("vfs-app/countsTask/findUnits.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(getDailyCheckLibUnitListReqUrl, mITRequestResult, hm);
	}
	
	/**
	 * 获取每日盘库单位
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 */
	public static void reloadDailyCheckLibNewUnitListReqUrl(Context mContext, ITRequestResult mITRequestResult) {
		// The app's version code is read through PackageUtils and turned into text so it fits the
		// String-only map. For example, a code of 42 becomes the string 42, sent next to
		// os=android.
		String version=String.valueOf(PackageUtils.getVersionCode(mContext));
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("os", "android");
		hm.put("versionCode", version);
		hm.put("history", "false");
		// Same history flag as reloadDailyCheckLibUnitListReqUrl, with os and versionCode added
		// and a different service path.
		String getDailyCheckLibUnitListReqUrl = "http://api.example:8080/".concat("vfs-app/countsTask/findUnitsNew.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(getDailyCheckLibUnitListReqUrl, mITRequestResult, hm);
	}
	
	/***
	 * 获取Ocr盘点列表
	 * @param mContext
	 * @param mITRequestResult
	 */
	public static void reloadOcrCheckLibNewUnitListReqUrl(Context mContext, ITRequestResult mITRequestResult){
		// Sends the same three fields, built the same way, as
		// reloadDailyCheckLibNewUnitListReqUrl. Only the path differs, pointing at the ocrCheck
		// service.
		String version=String.valueOf(PackageUtils.getVersionCode(mContext));
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("os", "android");
		hm.put("versionCode", version);
		hm.put("history", "false");
		String getDailyCheckLibUnitListReqUrl = "http://api.example:8080/".concat("vfs-app//ocrCheck/findUnitsOcr.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(getDailyCheckLibUnitListReqUrl, mITRequestResult, hm);
	}
	
	/**
	 * 生成盘点单的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param selectWarehId
	 * @param detailWarehId
	 * @param selectAllWarehId
	 */
	public static void reloadDailyCheckLibBindUnitTaskReqUrl(Context mContext, ITRequestResult mITRequestResult, List<String> selectWarehId, List<String> detailWarehId, List<String> selectAllWarehId) {
		// Each id list is serialized by FastJsonHelper.getBeanToJson into one string, because the
		// form map can hold only strings and not lists.
		String detailSelectWarehCodeJsonArray = FastJsonHelper.getBeanToJson(selectWarehId);
		String detailWarehCodeJsonArray = FastJsonHelper.getBeanToJson(detailWarehId);
		String allDetailWarehCodeJsonArray = FastJsonHelper.getBeanToJson(selectAllWarehId);
		HashMap<String, String> hm = new HashMap<String, String>();
		// The three serialized lists go under three distinct keys. Swapping the argument order at
		// a call site would silently swap their meaning on the server, with no error raised here.
		hm.put("taskIdsJson", detailSelectWarehCodeJsonArray);
		hm.put("taskIdsJson1", detailWarehCodeJsonArray);
		hm.put("allTaskIdJson", allDetailWarehCodeJsonArray);
		// These debug lines print each serialized value exactly as it is put into the map. That
		// allows the selected, detail and all-task lists to be checked against one another in the
		// log.
		Log.d(TAG, "reloadDailyCheckLibBindUnitTaskReqUrl:选中的任务id数组 " + detailSelectWarehCodeJsonArray);
		Log.d(TAG, "reloadDailyCheckLibBindUnitTaskReqUrl:需要生成明细的 " + detailWarehCodeJsonArray);
		Log.d(TAG, "reloadDailyCheckLibBindUnitTaskReqUrl: 所有的任务id " + allDetailWarehCodeJsonArray);
		String bindDailyCheckLibUnitTaskReqUrl = "http://api.example:8080/".concat("vfs-app/countsTask/getCountsBind.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(bindDailyCheckLibUnitTaskReqUrl, mITRequestResult, hm);
	}

	/**
	 * 获取每日盘仓库库list地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param unitId
	 */
	public static void reloadDailyCheckLibWarehListReqUrl(Context mContext, ITRequestResult mITRequestResult, String unitId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// unitId selects the unit, and history is fixed to false as in the unit-list requests
		// above.
		hm.put("history", "false");
		hm.put("unitId", unitId);
		String dailyCheckLibWareListReqUrl = "http://api.example:8080/".concat("vfs-app/countsTask/findGroup.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(dailyCheckLibWareListReqUrl, mITRequestResult, hm);
	}

	/**
	 * 获取盘库每个单子list的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param taskIds
	 */
	public static void reloadDailyCheckLibGetTaskListReqUrl(Context mContext, ITRequestResult mITRequestResult, List<String> taskIds) {
		// The task id list is serialized into one string under taskIdsJson, the same key used by
		// the bind request, the OCR task list and findOcrWarnVins.
		String taskIdsJson = FastJsonHelper.getBeanToJson(taskIds);
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("taskIdsJson", taskIdsJson);
		String dailyCheckLibTaskListReqUrl = "http://api.example:8080/".concat("vfs-app/countsTask/getCounts.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(dailyCheckLibTaskListReqUrl, mITRequestResult, hm);
	}
	/**
	 * 获取每个单子list的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param taskIds
	 */
	public static void reloadOcrCheckLibGetTaskListReqUrl(Context mContext, ITRequestResult mITRequestResult, List<String> taskIds) {
		String taskIdsJson = FastJsonHelper.getBeanToJson(taskIds);
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("taskIdsJson", taskIdsJson);
		// Identical to reloadDailyCheckLibGetTaskListReqUrl except for the ocrCheck service path.
		String dailyCheckLibTaskListReqUrl = "http://api.example:8080/".concat("vfs-app/ocrCheck/getCountsOcr.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(dailyCheckLibTaskListReqUrl, mITRequestResult, hm);
	}
	
	/**
	 * 使用盘库单上传盘库的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param map
	 * @param actualVinImgNamesArray
	 * @param allUploadSelectImagePath
	 */
	public static void reloadSubmitDailyCheckLibDataReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> map, List<String> actualVinImgNamesArray, List<String> allUploadSelectImagePath) {
		// All images share the field key androidVinImg. The same key is used by
		// submitOcrCheckdReqUrl, submitOcrVideoFail and reloadSubmitMoveBackOfVinsDataReq.
		String key = "androidVinImg";
		List<byte[]> picArray = new ArrayList<byte[]>();
		// Each path is decoded and encoded on the calling thread, one at a time, so this loop
		// holds the caller until every file is processed. The list is read through size() with no
		// null check, so a null path list throws NullPointerException before any request is made.
		for (int index = 0; index < allUploadSelectImagePath.size(); index++) {
			// BitmapFactory.decodeFile returns null when a file is missing or cannot be decoded.
			// That null is passed on to BitmapUtil as it is.
			Bitmap compressBitmap = BitmapFactory.decodeFile(allUploadSelectImagePath.get(index));
			byte[] sourceByteArray = BitmapUtil.bitmapToByteWithDocuFlow(compressBitmap, 100);
			// picArray keeps the index order of the paths, so its i-th byte array belongs to the
			// i-th path. actualVinImgNamesArray is forwarded as given, so matching its order and
			// length to the paths is up to the caller.
			picArray.add(sourceByteArray);
		}
		String reqUrl= "http://api.example:8080/".concat("vfs-app/countsTask/updateCountsdNew.app");
		// The decoded images, their names and the caller's map go out together in one upload call
		// to the countsTask update path.
		OKHttpUtil.getInstance(mContext).uploadSomelePicRequestAsyncPost(reqUrl, key, picArray, actualVinImgNamesArray, mITRequestResult, map);

	}
	/**
	 * Ocr使用盘库单上传盘库的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param map
	 * @param actualVinImgNamesArray
	 * @param allUploadSelectImagePath
	 */
	public static void submitOcrCheckdReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> map, List<String> actualVinImgNamesArray, List<String> allUploadSelectImagePath) {
		String key = "androidVinImg";
		List<byte[]> picArray = new ArrayList<byte[]>();
		// Same decode-and-encode loop as reloadSubmitDailyCheckLibDataReqUrl, including the
		// NullPointerException on a null path list. Only the target path differs.
		for (int index = 0; index < allUploadSelectImagePath.size(); index++) {
			Bitmap compressBitmap = BitmapFactory.decodeFile(allUploadSelectImagePath.get(index));
			byte[] sourceByteArray = BitmapUtil.bitmapToByteWithDocuFlow(compressBitmap, 100);
			picArray.add(sourceByteArray);
		}
		String reqUrl= "http://api.example:8080/".concat("vfs-app/ocrCheck/updateOcrCheckd.app");
		OKHttpUtil.getInstance(mContext).uploadSomelePicRequestAsyncPost(reqUrl, key, picArray, actualVinImgNamesArray, mITRequestResult, map);

	}
	
	
	
	/**
	 * 因为ocr摄像视频有问题，上传盘库
	 * @param mContext
	 * @param mITRequestResult
	 * @param map
	 * @param actualVinImgNamesArray
	 * @param allUploadSelectImagePath
	 */
	public static void submitOcrVideoFail(Context mContext,ITRequestResult mITRequestResult,HashMap<String,String> map,List<String> actualVinImgNamesArray,List<String> allUploadSelectImagePath){
		String key="androidVinImg";
		List<byte[]> picArray=new ArrayList<byte[]>();
		// Unlike the two methods above, this one accepts a null path list. picArray then stays
		// empty, and the request still goes out with map and the name list.
		if (allUploadSelectImagePath!=null) {
			for(int index=0;index<allUploadSelectImagePath.size();index++){
	            Bitmap compressBitmap = BitmapFactory.decodeFile(allUploadSelectImagePath.get(index));
	            byte[] sourceByteArray =BitmapUtil.bitmapToByteWithDocuFlow(compressBitmap,100);
	            picArray.add(sourceByteArray);
	        }
		}
		// Posts to the countsTask OCR update path, not the ocrCheck path used by
		// submitOcrCheckdReqUrl.
		String reqUrl= "http://api.example:8080/".concat("vfs-app/countsTask/updateCountsdOcr.app");
		OKHttpUtil.getInstance(mContext).uploadSomelePicRequestAsyncPost(reqUrl, key, picArray, actualVinImgNamesArray, mITRequestResult, map);
		
	}

	/**
	 * 根据rfid查找车辆信息的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param warehId
	 * @param rfids
	 * @param vins
	 */
	public static void reloadGetVehiclesOfRfidsDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String warehId, String rfids, String vins) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// warehId is sent under unitId. rfids and vins are single strings, so several values must
		// already be joined into one string by the caller.
		hm.put("unitId", warehId);
		hm.put("rfids", rfids);
		hm.put("vins", vins);
		String getVehicleOfRfidsDateReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/getVehiclesOfRfids.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(getVehicleOfRfidsDateReqUrl, mITRequestResult, hm);
	}

	public static void findOcrWarnVins(ITRequestResult mITRequestResult, List<String> mData) {
		// This method takes no Context and uses BaseApplication.mInstance instead, so it depends
		// on that static being set before the call. The id list is serialized under taskIdsJson,
		// as in the check-task methods.
		String json = FastJsonHelper.getBeanToJson(mData);
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("taskIdsJson", json);
		String uri = "http://api.example:8080/".concat("vfs-app/countsTask/findOcrWarnVins.app");
		OKHttpUtil.getInstance(BaseApplication.mInstance).postKeyValueRequestAsync(uri, mITRequestResult, hm);
	}

	/**
	 * 根据车架号查找车辆信息
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param wareNo
	 * @param vin
	 * @param page
	 * @param rows
	 */
	public static void reloadGetVehiDataByPtlIdReqUrl(Context mContext, ITRequestResult mITRequestResult, String wareNo, String vin, String page, String rows) {
		// wareNo is sent under unitId. page and rows are strings, so the caller formats the
		// numbers; for example, page 1 with 20 rows is passed as the strings 1 and 20.
		Param warehNo = new Param("unitId", wareNo);
		Param vinNo = new Param("vin", vin);
		Param pageParam = new Param("page", page);
		Param rowsParam = new Param("rows", rows);

		String getSomeWareVinDateReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/getVehiDataByPtlId.app");
		// The four Params go out in the order unitId, vin, page, rows.
		OKHttpUtil.getInstance(mContext).getRequestAsyncEnqueue(getSomeWareVinDateReqUrl, mITRequestResult, warehNo, vinNo, pageParam, rowsParam);
	}

	/**
	 * 提交车辆移回
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param fileNames
	 * @param fileContents
	 * @param vinNo
	 * @param comeFromModuleType
	 */
	public static void reloadSubmitMoveBackOfVinsDataReq(Context mContext, ITRequestResult mITRequestResult, List<String> fileNames, List<String> fileContents, String vinNo, String comeFromModuleType) {
		String key = "androidVinImg";
		List<byte[]> picArray = new ArrayList<byte[]>();
		// Both a null and an empty fileContents skip the loop, leaving picArray empty. Each entry
		// is a file path given to decodeFile, not the file's bytes.
		if (fileContents != null && fileContents.size() > 0) {
			for (int index = 0; index < fileContents.size(); index++) {
				Bitmap compressBitmap = BitmapFactory.decodeFile(fileContents.get(index));
				byte[] sourceByteArray = BitmapUtil.bitmapToByteWithDocuFlow(compressBitmap, 100);
				// Bytes are appended in path order, so the i-th entry lines up with the i-th path
				// and, if the caller keeps them aligned, with the i-th name in fileNames.
				picArray.add(sourceByteArray);
			}
		}
		HashMap<String, String> hm = new HashMap<String, String>();
		// vinNo is sent under vins and comeFromModuleType under flag. These two form fields
		// accompany the images in the same upload.
		hm.put("vins", vinNo);
		hm.put("flag", comeFromModuleType);

		String submitMoveBackDateReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/submitMoveBackOfVinsNew.app");
		OKHttpUtil.getInstance(mContext).uploadSomelePicRequestAsyncPost(submitMoveBackDateReqUrl, key, picArray, fileNames, mITRequestResult, hm);

	}

	/**
	 * 获取证件列表的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param page
	 * @param rows
	 */
	public static void reloadGetCertRecordListReqUrl(Context mContext, ITRequestResult mITRequestResult, String page, String rows) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// page and rows are the only fields sent, both as strings chosen by the caller.
		hm.put("page", page);
		hm.put("rows", rows);
		String getCertRecordListReqUrl = "http://api.example:8080/".concat("vfs-app/qrcode/getpageCode.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(getCertRecordListReqUrl, mITRequestResult, hm);
	}

	/**
	 * 生成二维码的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param qrcode
	 */
	public static void reloadSubmitCertRecordReqUrl(Context mContext, ITRequestResult mITRequestResult, String qrcode) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The qrcode argument is sent under the key content. Whatever the encode path returns
		// reaches the caller through the callback.
		hm.put("content", qrcode);
		String certRecordCodeReqUrl = "http://api.example:8080/".concat("vfs-app/qrcode/encode.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(certRecordCodeReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>获取app-obd设备地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadGetAppOBDDevicesTrackReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller builds the whole form map, and nothing is added or checked here.
		String appOBDDevicesTrackReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getDevicesTrackUrl.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDDevicesTrackReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>获取地区列表
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param cityType
	 * @param parentId
	 */
	public static void reloadGetAppOBDCityReqUrl(Context mContext, ITRequestResult mITRequestResult, String cityType, String parentId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// cityType and parentId select the level and parent. The fixed paging of page=1 and
		// rows=10000 asks for one large page, so a list of up to 10000 entries comes back from a
		// single request.
		hm.put("cityType", cityType);
		hm.put("parentId", parentId);
		hm.put("page", "1");
		hm.put("rows", "10000");
		String appOBDCityReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getCitys.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDCityReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>获取商家列表
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 */
	public static void reloadGetAppOBDShopsReqUrl(Context mContext, ITRequestResult mITRequestResult) {
		// Uses the same fixed paging of page=1 and rows=10000 as the city list, with no filter
		// fields.
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("page", "1");
		hm.put("rows", "10000");
		String appOBDShopsReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getShops.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDShopsReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>获取银行列表
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param bankType
	 * @param parentId
	 */
	public static void reloadGetAppOBDBanksReqUrl(Context mContext, ITRequestResult mITRequestResult, String bankType, String parentId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// bankType and parentId are sent as given, and no paging fields are added, unlike the city
		// and shop lists.
		hm.put("bankType", bankType);
		hm.put("parentId", parentId);
		String appOBDBanksReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getBanks.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDBanksReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>获取品牌列表
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param bankId
	 */
	public static void reloadGetAppOBDBrandsReqUrl(Context mContext, ITRequestResult mITRequestResult, String bankId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// Only bankId is sent.
		hm.put("bankId", bankId);
		String appOBDBrandsReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getBrands.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDBrandsReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>获取OBD设备列表
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadGetAppOBDDevicesReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller supplies the full form map for the device list.
		String appOBDDevicesReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getDevices.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDDevicesReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>获取当前商家,为当前OBD绑定,设备的车辆列表
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param devNo
	 */
	public static void reloadGetShopUnbindObdVinReqUrl(Context mContext, ITRequestResult mITRequestResult, String devNo) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// devNo is the only field sent.
		hm.put("devNo", devNo);
		String shopUnbindObdVinReqUrl = "http://api.example:8080/".concat("vfs-app/obd/getShopUnbindVIN.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(shopUnbindObdVinReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>批量绑定车辆设备
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param devNos
	 * @param vins
	 */
	public static void reloadGetAppOBDDeviceBindReqUrl(Context mContext, ITRequestResult mITRequestResult, String devNos, String vins) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The keys end in [] but each value is a single string, so several device numbers or VINs
		// must already be joined by the caller into devNos and vins.
		hm.put("devNos[]", devNos);
		hm.put("vins[]", vins);
		String appOBDDevicesBindReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/deviceBind.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDDevicesBindReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>批量解绑定设备车辆
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param datas
	 */
	public static void reloadGetAppOBDDeviceUnbindReqUrl(Context mContext, ITRequestResult mITRequestResult, List<String> datas) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// String.join makes one comma-separated value from the list; for example, a list of a, b
		// and c becomes a,b,c. An empty list gives an empty string, a null element becomes the
		// text null, and a null list throws NullPointerException.
		hm.put("datas[]", String.join(",", datas));

		String appOBDDeviceUnbindReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/deviceUnbind.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDDeviceUnbindReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>获取车辆列表
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadGetAppOBDVehiclesReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller builds the whole vehicle-list filter map.
		String appOBDVehiclesReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getVehicles.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDVehiclesReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>车辆定位
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param devNo
	 */
	public static void reloadGetAppOBDVehicleLocationReqUrl(Context mContext, ITRequestResult mITRequestResult, String devNo) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// Only devNo is sent, while reloadGetAppOBDVehicleTrackReqUrl sends vin as well.
		hm.put("devNo", devNo);
		String appOBDVehicleLocationReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getDeviceTrackUrl.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDVehicleLocationReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>车辆轨迹
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param devNo
	 * @param vin
	 */
	public static void reloadGetAppOBDVehicleTrackReqUrl(Context mContext, ITRequestResult mITRequestResult, String devNo, String vin) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// devNo and vin are both sent, and both are required by this method's signature.
		hm.put("devNo", devNo);
		hm.put("vin", vin);
		String appOBDVehicleTrackReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getDeviceTrackPlayBackUrl.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDVehicleTrackReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>获取obd预警信息;
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadGetAppOBDWarningReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The alarm-list filters come entirely from the caller's map.
		String appOBDWarningReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getAlarms.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDWarningReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>获取已核查的obd预警信息;
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param checkId
	 */
	public static void reloadGetAppOBDWarningCheckReqUrl(Context mContext, ITRequestResult mITRequestResult, String checkId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// checkId is the only field sent.
		hm.put("checkId", checkId);
		String appOBDWarningCheckReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/getCheckAlarms.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDWarningCheckReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>提交obd预警核查;
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param alarmId
	 * @param optType
	 */
	public static void reloadSubmitAppOBDWarningReqUrl(Context mContext, ITRequestResult mITRequestResult, String alarmId, String optType) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// alarmId is sent under the key warnId, so renaming the key here changes which field the
		// server reads.
		hm.put("warnId", alarmId);
		hm.put("optType", optType);
		String AppOBDWarningReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/submitCheckAlarm.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(AppOBDWarningReqUrl, mITRequestResult, hm);
	}

	/**
	 * OBD>>>上传obd预警核查图片;
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param imgUrls
	 * @param imgNames
	 * @param hm
	 */
	public static void reloadAddAppOBDWarningCheckReqUrl(Context mContext, ITRequestResult mITRequestResult, List<byte[]> imgUrls, List<String> imgNames, HashMap<String, String> hm) {
		String appOBDWarningCheckReqUrl = "http://api.example:8080/".concat("vfs-app/appOBD/checkAlarm.app");
		// Images arrive as bytes with their names and go under the field key iosObdAlarm. hm
		// carries the remaining form fields.
		OKHttpUtil.getInstance(mContext).uploadSomelePicRequestAsyncPost(appOBDWarningCheckReqUrl, "iosObdAlarm", imgUrls, imgNames, mITRequestResult, hm);
	}

	/**
	 * APPDBD>>>电子围栏<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 */
	public static void reloadAPPOBDFindNeedSetFenceWarehReqUrl(Context mContext, ITRequestResult mITRequestResult) {
		String appObdFindNeedSetFenceWarehReqUrl = "http://api.example:8080/".concat("vfs-app/obd/findNeedSetFenceWareh.app");
		// This request sends no fields of its own, so null is passed where the other methods pass
		// a map.
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appObdFindNeedSetFenceWarehReqUrl, mITRequestResult, null);
	}

	/**
	 * APPDBD>>>电子围栏<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param fenceNo
	 */
	public static void reloadAPPOBDFenceSettingReqUrl(Context mContext, ITRequestResult mITRequestResult, String fenceNo) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// fenceNo is the only field sent.
		hm.put("fenceNo", fenceNo);
		String appOBDFenceSettingReqUrl = "http://api.example:8080/".concat("vfs-app/fence/getSaveFenceUrl.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appOBDFenceSettingReqUrl, mITRequestResult, hm);
	}

	/**
	 * 查看附件<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 */
	public static void reloadGetApprFilesReqUrl(Context mContext, ITRequestResult mITRequestResult, String id) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// id is the only field sent.
		hm.put("id", id);
		String getApprFilesReqUrl = "http://api.example:8080/".concat("vfs-app/appr/apprFiles.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(getApprFilesReqUrl, mITRequestResult, hm);
	}

	/**
	 * 审批流程信息<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param instanceId
	 */
	public static void reloadGetApprProcHisListReqUrl(Context mContext, ITRequestResult mITRequestResult, String instanceId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// instanceId is the only field sent.
		hm.put("instanceId", instanceId);
		String appObdFindNeedSetFenceWarehReqUrl = "http://api.example:8080/".concat("vfs-app/appr/getProcHisList.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(appObdFindNeedSetFenceWarehReqUrl, mITRequestResult, hm);
	}

	/**
	 * 检查证件申请对应的数量是否足够<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param apprId
	 * @param ptlShopId
	 */
	public static void reloadCheckApprSubmitDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String apprId, String ptlShopId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// apprId is sent under referId and ptlShopId under busiNo.
		hm.put("referId", apprId);
		hm.put("busiNo", ptlShopId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprRelease/checkDataInAppr.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 换证申请列表数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadChangeCertApplyListReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin, String page, String rows) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("page", page);
		hm.put("rows", rows);
		// page and rows are always sent. id is added only when
		// GeneralUtils.isNullOrZeroLenght(vin) is false, so a null or empty vin leaves id out of
		// the request. The other application list methods below follow this same rule.
		if (!GeneralUtils.isNullOrZeroLenght(vin)) {
			hm.put("id", vin);
		}
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/getMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 新建换证申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadCreateChangeCertApplyReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged to create the application.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/editMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * base换证申请-获取换证数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadChangeCertApplyDetailDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The vin argument is sent under replId.
		hm.put("replId", vin);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/getData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 单据办理人<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param receiptType
	 * @param ltArray
	 */
	public static void reloadChangeCertReceiveVehicleReqUrl(Context mContext, ITRequestResult mITRequestResult, String receiptType, List<String> ltArray) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("receiptType", receiptType);
		// String.join applies the same rules as in the OBD unbind request: comma-joined values, an
		// empty string for an empty list, and NullPointerException for a null list.
		hm.put("lt[]", String.join(",", ltArray));
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/receiptVehicle.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 保存换证申请分组数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadSaveChangeCertApplyGroupReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The group data comes fully prepared in hm.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/groupSave.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 删除换证申请明细数据数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param type
	 * @param id
	 */
	public static void reloadDeleteChangeCertApplyDetailDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String type, String id) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("id", id);
		String ReqUrl = "";
		// type.equals is called on type, so a null type throws NullPointerException. Type 1
		// selects the deleteData path and type 2 the deleteDataGroup path.
		if (type.equals("1")) {
			ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/deleteData.app");
		} else if (type.equals("2")) {
			ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/deleteDataGroup.app");
		} else {
			// Any other type shows a short toast through the application context and returns. No
			// request is made, and this method never passes the callback on.
			Toast.makeText(mContext.getApplicationContext(), "换证单据类型为空", Toast.LENGTH_SHORT).show();
			return;
		}
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 选择换证申请-出库车辆采集<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param type
	 * @param hm
	 */
	public static void reloadChangeCertApplyOutVehiAndGroupListReqUrl(Context mContext, ITRequestResult mITRequestResult, String type, HashMap<String, String> hm) {
		String ReqUrl = "";
		// Type 1 selects getVehicleDataOut and type 2 getVehicleDataGroup. hm is sent unchanged in
		// both cases.
		if (type.equals("1")) {
			ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/getVehicleDataOut.app");
		} else if (type.equals("2")) {
			ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/getVehicleDataGroup.app");
		} else {
			// Any other type value shows the toast and returns without a request, as in the delete
			// method above.
			Toast.makeText(mContext.getApplicationContext(), "换证单据类型为空", Toast.LENGTH_SHORT).show();
			return;
		}
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 保存选择的出库换证申请车辆-或分组数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param type
	 * @param id
	 * @param vehiData
	 */
	public static void reloadAddChangeCertVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String type, String id, String vehiData) {
		HashMap<String, String> hm = new HashMap<String, String>();
		String ReqUrl = "";
		// The two branches use different keys for id: type 1 sends it as relatedId to addDataOut,
		// and type 2 sends it as id to addDataGroup. vehiData uses the same key in both branches.
		if (type.equals("1")) {
			ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/addDataOut.app");
			hm.put("relatedId", id);
			hm.put("vehiData", vehiData);
		} else if (type.equals("2")) {
			ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/addDataGroup.app");
			hm.put("id", id);
			hm.put("vehiData", vehiData);
		} else {
			// Any other type shows the toast and returns before the map is sent.
			Toast.makeText(mContext.getApplicationContext(), "换证单据类型为空", Toast.LENGTH_SHORT).show();
			return;
		}

		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 获取换证申请-进库出库仓库类型+我的资金账户<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param ptlShopId
	 */
	public static void reloadChangeCertWarehListReqUrl(Context mContext, ITRequestResult mITRequestResult, String ptlShopId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// ptlShopId is the only field sent.
		hm.put("ptlShopId", ptlShopId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/getWarehs.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 保存选择的进库换证申请车辆-或分组数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadAddChangeCertInVehiDataReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		String ReqUrl = "";
		// Only the caller-built map is sent, to the addDataIn path.
		ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/addDataIn.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 提交审批换证申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param apprId
	 * @param ptlShopId
	 * @param warehId
	 * @param receiptsId
	 */
	public static void reloadSubmitApprChangeCertDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String apprId, String ptlShopId, String warehId, String receiptsId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("apprId", apprId);
		hm.put("ptlShopId", ptlShopId);
		// warehId is sent under bankId and receiptsId under busiNo. The move submit request below
		// uses the same key mapping.
		hm.put("bankId", warehId);
		hm.put("busiNo", receiptsId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReplace/submit.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 移库申请列表数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadMoveApplyListReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin, String page, String rows) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("page", page);
		hm.put("rows", rows);
		// Same optional-id rule as the change-certificate list: id is sent only for a non-empty
		// vin.
		if (!GeneralUtils.isNullOrZeroLenght(vin)) {
			hm.put("id", vin);
		}
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/getMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 移库申请-获取移库申请数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadMoveApplyDetailDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The vin argument is sent under id.
		hm.put("id", vin);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/getData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 删除移库明细<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadMoveApplyDetailDeleteDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The vin argument is sent under id to the delete path.
		hm.put("id", vin);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/deleteData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 选择移库车辆--获取待选车<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param ptlShopId
	 * @param optType
	 * @param warehCur
	 * @param brandId
	 */
	public static void reloadMoveVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String ptlShopId, String optType, String warehCur, String brandId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// All four selection fields are sent as given, including warehCur, which the return,
		// temporary-put and certificate vehicle lists do not send.
		hm.put("ptlShopId", ptlShopId);
		hm.put("optType", optType);
		hm.put("warehCur", warehCur);
		hm.put("brandId", brandId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/getVehicleData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 选择移库车辆--保存选中车辆<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 * @param ids
	 */
	public static void reloadAddMoveVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String id, String ids) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// id names the application and ids carries the selected vehicles as one string.
		hm.put("id", id);
		hm.put("ids", ids);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/addData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 根据单据类型移库申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadCreateMoveApplyRequrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged to create the move application.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/editMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 获取移库仓库列表<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadMoveWarehListReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller builds the warehouse filter map.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/getWarehData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 提交审批移库申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param apprId
	 * @param ptlShopId
	 * @param warehId
	 * @param receiptsId
	 */
	public static void reloadSubmitApprMoveDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String apprId, String ptlShopId, String warehId, String receiptsId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("apprId", apprId);
		hm.put("ptlShopId", ptlShopId);
		// warehId is sent under bankId and receiptsId under busiNo, as in
		// reloadSubmitApprChangeCertDataReqUrl.
		hm.put("bankId", warehId);
		hm.put("busiNo", receiptsId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprMove/submit.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 归还申请列表数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadReturnCertApplyListReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin, String page, String rows) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("page", page);
		hm.put("rows", rows);
		// Same optional-id rule: id is added only when vin is not null or empty.
		if (!GeneralUtils.isNullOrZeroLenght(vin)) {
			hm.put("id", vin);
		}
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReturn/getMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 新建归还申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadCreateReturnCertApplyReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReturn/editMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 归还申请-获取归还申请数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadReturnCertApplyDetailDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The vin argument is sent under id.
		hm.put("id", vin);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReturn/getData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 归还申请-选择归还车辆<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param ptlShopId
	 * @param optType
	 * @param brandId
	 */
	public static void reloadReturnCertVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String ptlShopId, String optType, String brandId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// ptlShopId, optType and brandId are sent as given.
		hm.put("ptlShopId", ptlShopId);
		hm.put("optType", optType);
		hm.put("brandId", brandId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReturn/getVehicleData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 归还申请-选择归还车辆-完成<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 * @param ids
	 * @param prices
	 */
	public static void reloadAddReturnCertVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String id, String ids, String prices) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// ids and prices are separate strings, so pairing each id with its price depends on the
		// format the caller uses for both.
		hm.put("id", id);
		hm.put("ids", ids);
		hm.put("prices", prices);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReturn/addData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 归还申请-删除归还明细<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadReturnCertApplyDetailDeleteDataReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map decides which return detail is deleted.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReturn/deleteData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 归还申请-提交审批<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadSubmitApprReturnCertDataReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged for approval.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprReturn/submit.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 销毁申请列表数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadReleaseApplyListReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin, String page, String rows) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("page", page);
		hm.put("rows", rows);
		// Same optional-id rule: id is added only for a non-empty vin.
		if (!GeneralUtils.isNullOrZeroLenght(vin)) {
			hm.put("id", vin);
		}
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprRelease/getMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 销毁申请-新建销毁申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadCreateReleaseApplyReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprRelease/editMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 销毁申请-获取销毁申请数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadReleaseApplyDetailDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The vin argument is sent under id.
		hm.put("id", vin);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprRelease/getData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 销毁申请-选择预选销毁车辆<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 * @param ptlShopId
	 * @param type
	 * @param brandId
	 */
	public static void reloadReleaseVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String id, String ptlShopId, String type, String brandId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// id, ptlShopId, type and brandId are sent under their own names. Here type keeps the key
		// type, while the other vehicle-list methods use optType.
		hm.put("id", id);
		hm.put("ptlShopId", ptlShopId);
		hm.put("type", type);
		hm.put("brandId", brandId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprRelease/getVehicleData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 销毁申请-选择预选销毁车辆-完成<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param data
	 */
	public static void reloadAddReleaseVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String data) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The whole selection travels as one string under data.
		hm.put("data", data);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprRelease/addData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 销毁申请-删除销毁申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 */
	public static void reloadReleaseApplyDetailDeleteDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String id) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// id is the only field sent.
		hm.put("id", id);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprRelease/deleteData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 销毁申请-提交审批<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadSubmitApprReleaseDataReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged for approval.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprRelease/submit.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 暂放申请列表数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadTemPutApplyListReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin, String page, String rows) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("page", page);
		hm.put("rows", rows);
		// Same optional-id rule: id is added only for a non-empty vin.
		if (!GeneralUtils.isNullOrZeroLenght(vin)) {
			hm.put("id", vin);
		}
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprTmpPut/getMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 暂放申请-新建暂放申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadCreateTemPutApplyReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprTmpPut/editMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 暂放申请-获取暂放申请数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 * @param type
	 */
	public static void reloadTemPutApplyDetailDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin, String type) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The vin argument is sent under borrId and type under optType.
		hm.put("borrId", vin);
		hm.put("optType", type);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprTmpPut/getData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 暂放申请-选择预选暂放车辆<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param ptlShopId
	 * @param type
	 * @param brandId
	 */
	public static void reloadTemPutVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String ptlShopId, String type, String brandId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// type is sent under optType, next to ptlShopId and brandId.
		hm.put("ptlShopId", ptlShopId);
		hm.put("optType", type);
		hm.put("brandId", brandId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprTmpPut/getVehicleData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 暂放申请-选择预选暂放车辆-完成<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 * @param who
	 * @param data
	 */
	public static void reloadAddTemPutVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String id, String who, String data) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// who is sent under bankId and the selection string under data.
		hm.put("id", id);
		hm.put("bankId", who);
		hm.put("data", data);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprTmpPut/addData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 暂放申请-删除暂放申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param who
	 */
	public static void reloadTemPutApplyDetailDeleteDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String who) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// who is sent under id.
		hm.put("id", who);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprTmpPut/deleteData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 暂放申请-提交审批<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadSubmitApprTemPutDataReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged for approval.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprTmpPut/submit.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 证件申领申请列表数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadCertiApplyListReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin, String page, String rows) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("page", page);
		hm.put("rows", rows);
		// Same optional-id rule: id is added only for a non-empty vin.
		if (!GeneralUtils.isNullOrZeroLenght(vin)) {
			hm.put("id", vin);
		}
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprCerti/getMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 证件申领申请-新建证件申领申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadCreateCertiApplyReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprCerti/editMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 证件申领申请-获取证件申领申请数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadCertiApplyDetailDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The vin argument is sent under dId.
		hm.put("dId", vin);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprCerti/getData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 证件申领申请-选择预选证件申领申请车辆<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param ptlShopId
	 * @param type
	 * @param brandId
	 */
	public static void reloadCertiVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String ptlShopId, String type, String brandId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// type is sent under optType, as in the temporary-put vehicle list.
		hm.put("ptlShopId", ptlShopId);
		hm.put("optType", type);
		hm.put("brandId", brandId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprCerti/getVehicleData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 证件申领申请-选择预选证件申领申请车辆-完成<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 * @param who
	 */
	public static void reloadAddCertiVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String id, String who) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// who is sent under dIdArray as one string.
		hm.put("id", id);
		hm.put("dIdArray", who);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprCerti/addData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 证件申领申请-删除证件申领申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param who
	 */
	public static void reloadCertiApplyDetailDeleteDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String who) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// who is sent under dId, the same key used by the detail request above.
		hm.put("dId", who);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprCerti/deleteData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 证件申领申请-提交审批<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadSubmitApprCertiDataReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged for approval.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprCerti/submit.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 钥匙借用申请列表数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadLendKeyApplyListReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin, String page, String rows) {
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("page", page);
		hm.put("rows", rows);
		// Same optional-id rule: id is added only for a non-empty vin.
		if (!GeneralUtils.isNullOrZeroLenght(vin)) {
			hm.put("id", vin);
		}
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprKey/getMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 钥匙借用申请-新建钥匙借用申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadCreateLendKeyApplyReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprKey/editMain.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 钥匙借用申请-获取钥匙借用申请数据<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param vin
	 */
	public static void reloadLendKeyApplyDetailDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String vin) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// The vin argument is sent under dId.
		hm.put("dId", vin);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprKey/getData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 钥匙借用申请-选择预选钥匙借用车辆<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 * @param ptlShopId
	 * @param type
	 * @param brandId
	 */
	public static void reloadLendKeyVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String id, String ptlShopId, String type, String brandId) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// id, ptlShopId, optType and brandId are all sent. id is what sets this list apart from
		// the other vehicle lists.
		hm.put("id", id);
		hm.put("ptlShopId", ptlShopId);
		hm.put("optType", type);
		hm.put("brandId", brandId);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprKey/getVehicleData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 钥匙借用申请-选择预选钥匙借用车辆-完成<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 * @param who
	 */
	public static void reloadAddLendKeyVehicleDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String id, String who) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// id is sent under bkId and who under map.
		hm.put("bkId", id);
		hm.put("map", who);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprKey/addData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 钥匙借用申请-删除钥匙借用申请<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param who
	 */
	public static void reloadLendKeyApplyDetailDeleteDataReqUrl(Context mContext, ITRequestResult mITRequestResult, String who) {
		HashMap<String, String> hm = new HashMap<String, String>();
		// who is sent under id.
		hm.put("id", who);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprKey/deleteData.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 钥匙借用申请-提交审批<地址>
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param hm
	 */
	public static void reloadSubmitApprLendKeyDataReqUrl(Context mContext, ITRequestResult mITRequestResult, HashMap<String, String> hm) {
		// The caller's map is sent unchanged for approval.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/apprKey/submit.app");
		OKHttpUtil.getInstance(mContext).postKeyValueRequestAsync(ReqUrl, mITRequestResult, hm);
	}

	/**
	 * 获取任务列表的地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param page
	 * @param rows
	 * @param longitude
	 * @param latitude
	 * @param type
	 * @param vin
	 * @param insertTimeSort
	 * @param totalSort
	 * @param ptlShopName
	 * @param totalStart
	 * @param totalEnd
	 * @param status
	 * @param empName
	 * @param latestCompletionTime
	 * @param warehAddr
	 */
	public static void reloadGetWorkStationTaskReqUrl(Context mContext, ITRequestResult mITRequestResult, String page, String rows, String longitude, String latitude, String type, String vin, String insertTimeSort, String totalSort,
			String ptlShopName, String totalStart, String totalEnd, String status, String empName, String latestCompletionTime, String warehAddr) {
		// Each argument is wrapped in its own Param with no check or skip, so null arguments are
		// wrapped as well. Note that vin is sent under busiNo rather than vin.
		Param pageParam = new Param("page", page);
		Param rowsParam = new Param("rows", rows);
		Param longitudeParam = new Param("longitude", longitude);
		Param latitudeParam = new Param("latitude", latitude);
		Param typeParam = new Param("type", type);
		Param busiNoParam = new Param("busiNo", vin);
		Param insertTimeSortParam = new Param("insertTimeSort", insertTimeSort);
		Param totalSortParam = new Param("totalSort", totalSort);
		Param ptlShopNameParam = new Param("ptlShopName", ptlShopName);
		Param totalStartParam = new Param("totalStart", totalStart);
		Param totalEndParam = new Param("totalEnd", totalEnd);
		Param statusParam = new Param("status", status);
		Param empNameParam = new Param("empName", empName);
		Param latestCompletionTimeParam = new Param("latestCompletionTime", latestCompletionTime);
		Param warehAddrParam = new Param("warehAddr", warehAddr);
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/workStation/getWorkStationTask.app");
		// The fifteen Params are passed as varargs in declaration order, from page through
		// warehAddr.
		OKHttpUtil.getInstance(mContext).getRequestAsyncEnqueue(ReqUrl, mITRequestResult, pageParam,rowsParam, longitudeParam, latitudeParam, typeParam, busiNoParam, insertTimeSortParam, totalSortParam, ptlShopNameParam, totalStartParam, totalEndParam,
				statusParam, empNameParam, latestCompletionTimeParam, warehAddrParam);
	}

	/**
	 * 任务操作接口地址
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 * @param empId
	 * @param type
	 * @param score
	 * @param comment
	 * @param remark
	 * @param busiType
	 * @param pic
	 */
	public static void reloadWorkStationTaskOperationReqUrl(Context mContext, ITRequestResult mITRequestResult, String id, String empId, String type, String score, String comment, String remark, String busiType, byte[] pic) {
		// Seven text fields go into the map. A null score, comment or remark is stored as a null
		// value, which HashMap permits.
		HashMap<String, String> hm = new HashMap<String, String>();
		hm.put("id", id);
		hm.put("empId", empId);
		hm.put("type", type);
		hm.put("score",score);
		hm.put("comment",comment);
		hm.put("remark",remark);
		hm.put("busiType",busiType);

		String ReqUrl = "http://api.example:8080/".concat("vfs-app/workStation/operation.app");
		// The file name androidPic.jpg and the field key file are fixed in this method, whatever
		// image is sent.
		String str = "androidPic.jpg";
		byte[] bte2 = new byte[0];
		// 没有图片时上传空内容
		if (pic == null) {
			// pic is a parameter, so this reassignment affects only the local variable and leaves
			// the caller's reference unchanged. The upload helper then receives a non-null array,
			// empty when there is no picture.
			pic = bte2;
		}
		// The single picture and the form map go out together in one upload call.
		OKHttpUtil.getInstance(mContext).uploadSinglePicRequestAsyncPost(ReqUrl, pic, str, "file", mITRequestResult, hm);
	}

	/**
	 * 获取当前登陆人
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 */
	public static void reloadWorkStationTaskGetEmpReqUrl(Context mContext, ITRequestResult mITRequestResult) {
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/workStation/getEmp.app");
		// Only the URL and the callback are passed, with no Param at all.
		OKHttpUtil.getInstance(mContext).getRequestAsyncEnqueue(ReqUrl, mITRequestResult);
	}

	/**
	 * 获取任务状态操作接口
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 */
	public static void reloadGetWorkStationTaskOperationBottonsReqUrl(Context mContext, ITRequestResult mITRequestResult, String id) {
		Param pushTokenparame = new Param("id", id);
		// A single Param with key id is sent.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/workStation/getOperationBottonsById.app");
		OKHttpUtil.getInstance(mContext).getRequestAsyncEnqueue(ReqUrl, mITRequestResult, pushTokenparame);
	}

	/**
	 * 任务详情
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 */
	public static void reloadWorkStationTaskDetailReqUrl(Context mContext, ITRequestResult mITRequestResult, String id) {
		Param idParame = new Param("workStationTaskId", id);
		// The id argument is sent as workStationTaskId, the same key used by the
		// allocation-history request below.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/workStation/getWorkStationTaskd.app");
		OKHttpUtil.getInstance(mContext).getRequestAsyncEnqueue(ReqUrl, mITRequestResult, idParame);
	}

	/**
	 * 获取分配历史
	 * 
	 * @param mContext
	 * @param mITRequestResult
	 * @param id
	 */
	public static void reloadWorkStationTaskGetAllocationHisReqUrl(Context mContext, ITRequestResult mITRequestResult, String id) {
		Param idParame = new Param("workStationTaskId", id);
		// Same workStationTaskId key as the task-detail request; only the path differs.
		String ReqUrl = "http://api.example:8080/".concat("vfs-app/workStation/getAllocationHistory.app");
		OKHttpUtil.getInstance(mContext).getRequestAsyncEnqueue(ReqUrl, mITRequestResult, idParame);
	}

}

/*
 * Collects the network endpoints the app calls as string constants, with no methods, state or call
 * order of its own. Two kinds of value sit side by side: full URLs with scheme, host and port, and
 * relative paths such as the login, list, submit and upload entries, which start with a service
 * segment, carry no leading slash and read as paths to append after BASEHTTPREQ. Full URLs also
 * appear far from the top, such as the download link and the version check near the end, so a
 * constant's position does not tell which kind it is. The relative paths group by the segment
 * after the service name (move, key, release, receipts, patrol, attendance, OBD and others), and
 * within a group the same verbs recur as getMain, getData, addData, deleteData, submit and doProc
 * paths. Each value is a complete path including its suffix, which differs between constants
 * (.app, .action or none), so callers have to use each one whole rather than assemble it from
 * parts.
 */
package cn.melleria.app.pkb.utility.constant;

/**
 * Every member is a public static final String set from a literal, which makes each one a
 * compile-time constant: Java copies the value into each class that reads it, so after a value
 * changes every class that uses it must be recompiled or it keeps the old text. No constructor is
 * declared, so Java supplies the default public one, but an instance adds nothing because all
 * members are static and are read through the class name. Renaming a constant, even a misspelled
 * one, changes the public name that every reference compiles against.
 */
public class URLUtil {

    /**
     * Base for the relative paths below: it holds scheme, host, port and a trailing slash, and
     * none of the relative constants begins with a slash, so plain concatenation yields exactly
     * one separator, e.g. BASEHTTPREQ + LOGINREQ ends in :8080/vfs-app/units/login.app. Joining it
     * with a constant that is already a full URL, like the ones on the next lines or
     * GetCurrentVersionReq, would put a second scheme inside the path. Removing the trailing slash
     * here would run the port straight into the first path segment, as in 8080vfs-app.
     */
    public static final  String BASEHTTPREQ = "http://app-gateway.example:8080/";
    /**
     * Full URL with no trailing slash, unlike BASEHTTPREQ, so anything appended to it needs its
     * own leading slash: for a name a.pdf the result must be this value plus /a.pdf, while
     * appending a.pdf directly would merge it into the last segment as documenta.pdf. It names a
     * different host from BASEHTTPREQ, so changing one leaves the other untouched.
     */
    public static final  String CheckPhotoHttpPath = "http://web-portal.example:8080/document";
    /**
     * Absolute face comparison endpoint, used as a whole and not joined with BASEHTTPREQ. It
     * shares host, port and service prefix with FaceRegisterReq, so moving that service means
     * editing both values.
     */
    public static final  String FaceComparisonReq = "http://203.0.113.15:8888/glory-jct/face/comparison";
    /**
     * Second comparison endpoint with the same service prefix and port as FaceComparisonReq but a
     * different host and the final segment comparisonAndroid. The two are independent values, so
     * changing one host leaves the other as it is, and a caller chooses between them by constant
     * name; this class holds no switch that picks one.
     */
    public static final  String FaceComparisonAndroidReq = "http://203.0.113.67:8888/glory-jct/face/comparisonAndroid";
    /**
     * Face registration endpoint on the same host and prefix as FaceComparisonReq.
     * CheckIsFaceRegisterReq, by contrast, is a relative path rather than a full URL, so
     * registering a face and checking whether one is registered are configured in different places
     * and may reach different servers.
     */
    public static final  String FaceRegisterReq = "http://203.0.113.15:8888/glory-jct/face/register";
    /**
     * Full URL of a static HTML page; this one and the next two share one host, port and
     * directory, so moving the pages means editing all three values. The file name is Chinese
     * text, which has to travel percent-encoded as UTF-8 bytes; whether that encoding happens
     * depends on the component that loads the string, not on this class.
     */
    public static final  String FaceProtocolReqUrl = "http://app-portal.example:8080/qiheng/人脸信息处理同意函.html";
    /**
     * Same host and directory as FaceProtocolReqUrl; like it, this is a finished address to load
     * as is, not a path to join with BASEHTTPREQ, and it ends in .html rather than the .app or
     * .action suffixes of the service paths.
     */
    public static final  String PrivatePolicyReqUrl = "http://app-portal.example:8080/qiheng/盘库宝APP隐私政策.html";
    /**
     * Third page in the same directory. The identifier keeps the spelling SeviceProtocolReqUrl;
     * correcting it changes the public name that every reference compiles against, so such a
     * rename has to reach all users at once.
     */
    public static final  String SeviceProtocolReqUrl = "http://app-portal.example:8080/qiheng/盘库宝APP用户服务协议.html";

    //下载安装包
	public static final  String DownLoadPanKubaoUrl = "http://203.0.113.15/vfs-file-server/download/pankubao.apk";
    //登录url
    public static final  String LOGINREQ = "vfs-app/units/login.app" ;
    // 注销
    public static final  String LOGINOUTREQ = "api/app/logout" ;
    //检查人脸是否注册
    public static final String CheckIsFaceRegisterReq="vfs-app/face/getRegister.app";
    //修改密码
    public static final String CHANGEPWDREQ="api/login/updatePwd.action";
    /**
     * Relative path with no leading slash, meant to follow a base that ends in a slash such as
     * BASEHTTPREQ; its .app suffix is part of the value and must stay as written. It belongs to
     * the units group together with the login, message, menu and supervisor paths, which all share
     * the vfs-app/units/ prefix, so a change to that prefix on the server touches each of them.
     */
    public static final String GET_PHOP_BY_USER = "vfs-app/units/ptlShopByUser.app" ;  // 获取督办组关联的公司
//    督办组定位
    public static final String UPLOAD_SUPERVISOR_POSITIONING = "vfs-app/units/uploadSupervisorPositioning" ;
    /**
     * Work-time lookup path in the same units group. Unlike the positioning upload path just above
     * it, this one ends in .app, so suffixes differ even within one group; callers have to take
     * each constant whole and never add or strip a suffix themselves.
     */
    public static final String GET_SUPERVISOR_WORKTIME = "vfs-app/units/getSupervisorWorkTime.app" ;
    //获取消息列表数据
    public static final String PushMessageListReq = "vfs-app/units/getUserNews.app" ;
    //获取主页面用户功能菜单url
    public static final String GetMainUserMenuReq = "vfs-app/units/getUserMenu.app" ;

    //读取信息
    public static final String ReadMessageDataReq = "vfs-app/units/procReadMsg.app" ;
    //待办任务数
    public static final String  WaitTaskCountListReq = "vfs-app/appr/apprCount.app" ;
    //意见反馈
    public static final String FEEDBACK="vfs-app/log/saveFeedback.app";
    //风险登记
    public static final String RISK_DISPOSAL="vfs-app/log/saveRiskDispose.app";
    //创建证明url
    public static final  String CreateCertiApplyReq = "vfs-app/apprCerti/editMain.app" ;
    //创建移库url
    public static final  String CreateMoveApplyReq = "vfs-app/apprMove/editMain.app" ;
    //创建临时挪车url
    public static final  String CreateTemPutApplyReq = "vfs-app/apprTmpPut/editMain.app" ;
    //创建借钥匙
    public static final  String CreateLendKeyApplyReq = "vfs-app/apprKey/editMain.app" ;
    //创建释放数据
    public static final  String CreateReleaseApplyReq = "vfs-app/apprRelease/editMain.app" ;
    //创建退证明单据
    public static final  String CreateReturnCertApplyReq = "vfs-app/apprReturn/editMain.app" ;
    //创建换证明
    public static final  String CreateChangeCertApplyReq = "vfs-app/apprReplace/editMain.app" ;
    //获取证明列表url
    public static final  String CertiApplyListReq = "vfs-app/apprCerti/getMain.app" ;
    //获取证明明细单据
    public static final String CertiApplyDetailDataReq = "vfs-app/apprCerti/getData.app";
    //删除证明明细单据
    public static final String CertiApplyDetailDeleteDataReq = "vfs-app/apprCerti/deleteData.app";
    //删除退证明明细单据
    public static final String ReturnCertApplyDetailDeleteDataReq = "vfs-app/apprReturn/deleteData.app";

    //移库列表数据
    public static final  String MoveApplyListReq = "vfs-app/apprMove/getMain.app" ;
    //移库明细单据
    public static final String MoveApplyDetailDataReq = "vfs-app/apprMove/getData.app";
    //删除移库明细单据
    public static final String MoveApplyDetailDeleteDataReq = "vfs-app/apprMove/deleteData.app";
    //获取移库仓库数据
    public static final String MoveWarehListReq = "vfs-app/apprMove/getWarehData.app";
    //临时挪车列表
    public static final  String TemPutApplyListReq = "vfs-app/apprTmpPut/getMain.app" ;
    //临时挪车明细
    public static final String TemPutApplyDetailDataReq = "vfs-app/apprTmpPut/getData.app";
    //删除临时挪车明细单据
    public static final String TemPutApplyDetailDeleteDataReq = "vfs-app/apprTmpPut/deleteData.app";

    //借钥匙列表数据
    public static final  String LendKeyApplyListReq = "vfs-app/apprKey/getMain.app" ;
    //借钥匙明细
    public static final String LendKeytApplyDetailDataReq = "vfs-app/apprKey/getData.app";
    //删除借钥匙明细单据
    public static final String LendKeyApplyDetailDeleteDataReq = "vfs-app/apprKey/deleteData.app";
    //释放车辆列表数据
    public static final  String ReleaseApplyListReq = "vfs-app/apprRelease/getMain.app" ;
    //释放车辆明细
    public static final String ReleaseApplyDetailDataReq = "vfs-app/apprRelease/getData.app";
    //删除释放车辆明细单据
    public static final String ReleaseApplyDetailDeleteDataReq = "vfs-app/apprRelease/deleteData.app";
    //检查释放提交数据是否已在审批中
    public static final String CheckApprSubmitDataReq = "vfs-app/apprRelease/checkDataInAppr.app";
    //退证明列表数据
    public static final  String ReturnCertApplyListReq = "vfs-app/apprReturn/getMain.app" ;
    //退证明明细
    public static final String ReturnCertApplyDetailDataReq = "vfs-app/apprReturn/getData.app";

    //换证明提交数据
    public static final  String SubmitChangeCertApplyData = "vfs-app/apprReplace/submit.app" ;
    //移库提交数据
    public static final  String SubmitApprMoveDataReq = "vfs-app/apprMove/submit.app" ;
    //临时挪车提交数据
    public static final  String SubmitApprTemPutDataReq = "vfs-app/apprTmpPut/submit.app" ;
    //创建证明提交数据
    public static final  String SubmitApprCertiDataReq = "vfs-app/apprCerti/submit.app" ;
    //释放车辆提交数据
    public static final  String SubmitApprReleaseDataReq = "vfs-app/apprRelease/submit.app" ;
    //借钥匙提交数据
    public static final  String SubmitApprLendKeyDataReq = "vfs-app/apprKey/submit.app" ;
    //退证明申请提交
    public static final  String SubmitApprReturnCertDataReq = "vfs-app/apprReturn/submit.app" ;
    //移库返回车辆提交
    public static final  String SubmitMoveBackOfVinsReq = "vfs-app/apprMove/submitMoveBackOfVinsNew.app" ;
    //移库返回车辆照片扫码提交
    public static final  String SubmitApprVehiMoveBackPicReq = "vfs-app/apprMove/submitMoveBackOfCheck.app" ;
    //获取移库返回车辆数据
    public static final  String ApprVehiMoveBackDataReq = "vfs-app/apprMove/getVehiDataByMoveBackInstanceId.app" ;
    //获取审批建议
    public static final  String GetApprFilesReq = "vfs-app/appr/apprFiles.app" ;
    //获取审批流程
    public static final  String GetApprProcHisListReq = "vfs-app/appr/getProcHisList.app" ;
    //获取工位作业任务
    public static final String GetWorkStationTaskReq = "vfs-app/workStation/getWorkStationTask.app";
    //获取待办任务数据
    public static final  String WaitTaskDetailListReq = "vfs-app/appr/apprTask.app" ;

    //获取用户点位列表
    public static final  String GetUserPtlShopListReq = "vfs-app/appr/getUserPtlShops.app" ;
    //获取品牌
    public static final  String GetBrandsByPtlShopIdReq = "vfs-app/appr/getBrandsByPtlShopId.app" ;
    //获取品牌业务权限
    public static final  String GetBrandsBusiLimitReq = "vfs-app/appr/getBusiLimit.app" ;
    //第二车辆品牌列表
    public static final String GetSecondVehicleBrandListReq = "vfs-app/secondVehicleReceive/brands.action";
    //第二车辆接收列表数据
    public static final String GetSecondVehicleReceiveListReq = "vfs-app/secondVehicleReceive/getReceipts.action";
    //第二车辆蓝牙接收列表数据
    public static final String GetSecondVehiBluetoothObdReceiptsReq = "vfs-app/secondVehicleReceive/getBluetoothObdReceipts.action";
    //第二车辆蓝牙收车
    public static final String SecondVehiBluetoothObdReceiveCarSubmitReq = "vfs-app/secondVehicleReceive/receiveByBluetoothObd.app";
    //第二车辆当天蓝牙接收列表数据
    public static final String GetSecondVehiTodayBluetoothObdReceiptsReq = "vfs-app/secondVehicleReceive/getTodayBluetoothObdReceipts.action";
    //第二车辆接收列提交
    public static final String SubmitSecondVehicleReceiveReq = "vfs-app/secondVehicleReceive/receive.action";

    //收车列表数据
    public static final String ReceiptsListReq = "vfs-app/apprReceipts/getMain.app";
    //接送车明细
    public static final String ReceiptsDetailDataReq = "vfs-app/apprReceipts/getData.app";
    //验收提交
    public static final String ApprReceiptsDoProcReq = "vfs-app/apprReceipts/doProc.app";
    //验收车辆列表
    public static final String ReceiptsVehicleDetilReq = "vfs-app/appReceipts/getVehiByLikeVin.app";
    //判断点位是否可使用蓝牙obd
    public static final String JudgePltShopBluetootObdReq = "vfs-app/appReceipts/getBluetoothObdUseRightByPtlId.app";
    //获取蓝牙obd接车列表
    public static final String GetBluetoothObdReceiptsReq = "vfs-app/appReceipts/getBluetoothObdReceipts.action";
    //蓝牙obd收车
    public static final String BluetoothObdReceiveCarSubmitReq = "vfs-app/appReceipts/receiveByBluetoothObd.app";
    //获取当天蓝牙obd接车列表
    public static final String GetTodayBluetoothObdReceiptsReq = "vfs-app/appReceipts/getTodayBluetoothObdReceipts.action";
    //选择接车
    public static final String ReceiveCarSubmitReq = "vfs-app/appReceipts/receiveNew.app";
    //接送车调拨车辆明细
    public static final String RevcarExchangeVehicleReq = "vfs-app/appReceipts/getOtherReceives.app";
    //调拨车辆接车提交
    public static final String ExchangeCarSubmitReq = "vfs-app/appReceipts/receiveToBe.app";
    //其他收车列表
    public static final String ReceiptsOtherListReq = "vfs-app/apprReceiptsOther/getMain.app";
    //其他收车明细
    public static final String ReceiptsOtherDetailDataReq = "vfs-app/apprReceiptsOther/getData.app";
    //其他收车提交
    public static final String ApprReceiptsOtherDoProcReq = "vfs-app/apprReceiptsOther/doProc.app";
    //获取接车规则
    public static final String GetReceiveCarRuleReq = "vfs-app/appReceipts/receiveRule.app";
    //获取接车规则证明车单
    public static final String  CertiVehicleDataReq = "vfs-app/apprCerti/getVehicleData.app";
    //选择接车证明单据
    public static final String AddCertiVehicleDataReq = "vfs-app/apprCerti/addData.app";
    //接车证明处理
    public static final String ApprCertiDoProcReq = "vfs-app/apprCerti/doProc.app";
    //获取接车规则移库车单
    public static final String  MoveVehicleDataReq = "vfs-app/apprMove/getVehicleData.app";
    //选择接车移库单据
    public static final String AddMoveVehicleDataReq = "vfs-app/apprMove/addData.app";
    //接车移库处理
    public static final String ApprMoveDoProcReq = "vfs-app/apprMove/doProc.app";
    // 获取路线
    public static final String GetDictOfMapReq = "vfs-app/workStation/getDictOfMap.app";
    //获取对应路线车单
    public static final  String GetVehiDataByPtlIdReq = "vfs-app/apprMove/getVehiDataByPtlId.app";
    //获取接车规则临时挪车车单
    public static final  String TemPutVehicleDataReq = "vfs-app/apprTmpPut/getVehicleData.app";
    //选择接车临时挪车单据
    public static final String AddTemPutVehicleDataReq = "vfs-app/apprTmpPut/addData.app";
    //接车临时挪车处理
    public static final String ApprTmpPutDoProcReq = "vfs-app/apprTmpPut/doProc.app";
    //获取接车规则借钥匙车单
    public static final  String LendKeyVehicleDataReq = "vfs-app/apprKey/getVehicleData.app";
    // 上传图片
    public static final String ApprUploadFileReq = "vfs-app/appr/uploadFile.app";
    // 选择接车借钥匙单据
    public static final  String AddLendKeyVehicleDataReq = "vfs-app/apprKey/addData.app";
    //接车借钥匙处理
    public static final  String ApprKeyDoProcReq = "vfs-app/apprKey/doProc.app";
    //获取接车规则放行车单
    public static final  String ReleaseVehicleDataReq = "vfs-app/apprRelease/getVehicleData.app";
    //选择接车放行单据
    public static final  String AddReleaseVehicleDataReq = "vfs-app/apprRelease/addData.app";
    //接车放行处理
    public static final  String ApprReleaseDoProcReq = "vfs-app/apprRelease/doProc.app";
    //获取接车规则退证明车单
    public static final  String ReturnCertVehicleDataReq = "vfs-app/apprReturn/getVehicleData.app";
    //选择接车退证明单据
    public static final String AddReturnCertVehicleDataReq = "vfs-app/apprReturn/addData.app";
    //接车退证明处理
    public static final String ApprReturnDoProcReq = "vfs-app/apprReturn/doProc.app";
    //获取库点调拨
    public static final String ChangeCertApplyWarehListReq = "vfs-app/apprReplace/getWarehs.app";
    //获取编辑其他收车证明单据
    public static final String ChangeCertApplyOutVehiListReq = "vfs-app/apprReplace/getVehicleDataOut.app";
    //保存其他收车证明单据
    public static final String ChangeCertApplyAddOutVehiReq = "vfs-app/apprReplace/addDataOut.app";
    //删除其他收车可换发证明车辆
    public static final String ChangeCertApplyDeleteVehiReq = "vfs-app/apprReplace/deleteData.app";
    //获取批量编辑车辆集合
    public static final String ChangeCertApplyOutVehiGroupReq = "vfs-app/apprReplace/getVehicleDataGroup.app";
    //保存批量编辑车辆
    public static final String ChangeCertApplyAddOutVehiGroupReq = "vfs-app/apprReplace/addDataGroup.app";
    //编辑保存批量车辆
    public static final String ChangeCertApplySaveGroupReq = "vfs-app/apprReplace/groupSave.app";
    //删除批量车辆
    public static final String ChangeCertApplyDeleteGroupReq = "vfs-app/apprReplace/deleteDataGroup.app";
    //保存移入车辆证明单据
    public static final String ChangeCertApplyAddInVehiReq = "vfs-app/apprReplace/addDataIn.app";
    //更换证明接收车辆明细
    public static final String ChangeCertApplyDetailReceiVehiReq = "vfs-app/apprReplace/receiptVehicle.app";
    //更换证明明细
    public static final String ChangeCertApplyDetailDataReq = "vfs-app/apprReplace/getData.app";
    //更换证明列表数据
    public static final String ChangeCertApplyListReq = "vfs-app/apprReplace/getMain.app";
    //更换证明处理
    public static final String ApprReplaceDoProcReq = "vfs-app/apprReplace/doProc.app";
    //获取巡检点位置
    public static final String GetInspectPtlListReq = "vfs-app/inspect/getInspectPtlList.app";
    //检查巡检人是否可上传照片
    public static final String GetInspectImportListReq = "vfs-app/inspect/getInspectImport.app";
    //上传劳斯莱斯巡检照片
    public static final String UploadRollsRoycePicReq = "vfs-app/inspect/upload.app";
    //上传宝马摩托巡检照片
    public static final String UploadBmwMotorcyclePicReq = "vfs-app/inspect/bmwUpload.app";
    //上传盘库任务文件
    public static final String UploadDishTreasureFileReq = "vfs-app/countsTask/uploadFile.app";
    //获取盘库任务列表
    public static final String DailyCheckLibGetTaskListReq = "vfs-app/countsTask/getCounts.app";
    //获取盘库任务记录仓库列表
    public static final String DailyCheckLibWarehListReq = "vfs-app/countsTask/findGroup.app";
    //获取盘库任务记录单位列表
    public static final String DailyCheckLibUnitListReq = "vfs-app/countsTask/findUnits.app";
    //获取盘库任务未绑定品牌单位列表
    public static final String DailyCheckLibNewUnitListReq = "vfs-app/countsTask/findUnitsNew.app";
    //提交绑定盘库任务
    public static final String DailyCheckLibSubmitTaskReq = "vfs-app/countsTask/updateCountsdNew.app";
    //获取已绑定盘库任务
    public static final String DailyCheckLibBindUnitTaskReq = "vfs-app/countsTask/getCountsBind.app";
    //上传车辆数据
    public static final String DailyCheckLibUpdateCountsdOcrNewReq = "vfs-app/countsTask/updateCountsdOcr.app";
    //盘库完成，获取已上传车辆数据
    public static final String DailyCheckFindOcrWarnVinsReq = "vfs-app/countsTask/findOcrWarnVins.app";
    //获取未盘库完成仓库列表
    public static final String OcrCheckLibGetTaskListReq = "vfs-app/ocrCheck/getCountsOcr.app";
    //获取未盘库完成仓库未绑定品牌单位列表
    public static final String OcrCheckNewUnitListReq = "vfs-app//ocrCheck/findUnitsOcr.app";
    //选择仓库提交盘库
    public static final String UpdateOcrCheckdReq = "vfs-app/ocrCheck/updateOcrCheckd.app";
    //获取区域考勤记录
    public static final String GetAreaAttendanceRecordReq = "vfs-app/Attendance/findAttendanceFlowOfToday.app";
    //获取区域考勤列表
    public static final String GetAreaAttendanceInfoReq = "vfs-app/Attendance/getAttndesInfoList.app";
    //区域考勤签到
    public static final String AreaAttendanceSignReq = "vfs-app/Attendance/signAttendance.app";
    //区域巡检通过任务Id查看可签到考勤
    public static final String GetAreaAttendanceCheckTaskReq = "vfs-app/Attendance/findAttendanceByDateOfSpotCheck.app";
    //获取巡检签到数据
    public static final String GetAreaAttendanceSpotCheckRecordReq = "vfs-app/Attendance/findAttendanceOfTodaySpotCheck.app";
    //巡检通过任务Id签到
    public static final String AreaSignOfSpotCheckReq = "vfs-app/Attendance/signOfSpotCheck.app";
    //区域考勤非巡检查看可签到考勤
    public static final String GetAreaAttendanceCheckTaskNormalReq = "vfs-app/Attendance/findAttendanceByDateOfSpotCheckNormal.app";
    //获取非巡检签到数据
    public static final String GetAttendanceAttendanceSpotCheckNormaReq = "vfs-app/Attendance/findAttendanceSpotCheckNormal.app";
    //区域考勤非巡检签到
    public static final String AreaSignOfSpotCheckNormalReq = "vfs-app/Attendance/signOfSpotCheckNormal.app";
    //获取区域考勤点位记录
    public static final String GetAttendanceResidencyRecordReq = "vfs-app/AttendanceResidency/findAttendanceFlowOfToday.app";
    //获取区域考勤点位列表
    public static final String GeAttendanceResidencyInfoReq = "vfs-app/AttendanceResidency/getAttndesInfoList.app";
    //区域考勤点位签到提交
    public static final String AttendanceeResidencySignReq = "vfs-app/AttendanceResidency/signAttendance.app";
    //巡检考勤记录
    public static final String GetInspectorRecordReq = "vfs-app/attendanceInspector/findAttendanceFlowOfToday.app";
    //巡检点位签到提交
    public static final String AttendanceInspectorSignReq = "vfs-app/attendanceInspector/signAttendance.app";
    //获取巡店考勤记录
    public static final String GetPatrolAttendanceRecordReq = "vfs-app/patrolTask/findAttendanceOfToday.app";
    //获取巡店考勤日报单位列表
    public static final String PatrolAttendanceInforReq = "vfs-app/patrolTask/getAttndesInfoList.app";
    //巡店点考勤签到
    public static final String PatrolAttendanceSignReq = "vfs-app/patrolTask/signAttendance.app";
    //工位作业查询人员
    public static final String WorkStationTaskGetEmpReq = "vfs-app/workStation/getEmp.app";
    //获取固定资产名称
    public static final String GetInventoryFixedAssetsNameReq = "vfs-app/fixedAssetsInventory/getInventoryFixedAssetsName.app";
    //获取盘点设备列表
    public static final String GetInventoryDetailsReq = "vfs-app/fixedAssetsInventory/getInventoryDetails.app";
    //获取异常分类字典
    public static final String GetAbnormalTypeDictReq = "vfs-app/fixedAssetsInventory/getAbnormalTypeDict.app";
    //上传固定资产文件
    public static final String InventoryDetailsUploadFileReq = "vfs-app/fixedAssetsInventory/uploadFile.app";
    //提交固定资产盘点
    public static final String SubmitInventoryDetailsReq = "vfs-app/fixedAssetsInventory/submitInventoryDetails.app";
    //获取盘点计划
    public static final String GetInventoryPlanReq = "vfs-app/fixedAssetsInventory/getInventoryPlan.app";
    //获取固定资产接收明细
    public static final String PurchaseReceiveDeviceListReq = "vfs-app/fixedAssets/purchaseDetails.app";
    //固定资产接收提交
    public static final String SubmitPurchaseReceiveDeviceReq = "vfs-app/fixedAssets/submitReceiveDetail.app";
    //维保接收明细
    public static final String RecycleReceiveListReq = "vfs-app/fixedAssets/getReceiveDetailType.app";
    //巡店获取所有需要巡查的点位
    public static final  String GetAllSuperviseShopListReq = "vfs-app/patrolTask/getShopList.app";
    //巡店参与巡检单位
    public static final  String GetOrgaNameByManageProblemReq = "vfs-app/patrolTask/getOrgaNameByManageProblem.app";
    //巡店获取点位合规数
    public static final  String GetPatrolCountsReq = "vfs-app/patrolTask/getCounts.app";
    //巡店获取今日巡检任务
   public static final  String PatrolPlanListReq = "vfs-app/patrolTask/findPatrol.app";
    //巡店远程点位合规数获取任务
    public static final  String GetDistantPatrolCountsReq = "vfs-app/patrolTask/getRemoteCounts.app";
    //获取远程巡店分组任务
    public static final  String FindGroupDistantPatrolTaskReq = "vfs-app/patrolTask/getRemoteGroupTask.app";
    //获取临时巡检任务
    public static final  String TempPatrolTaskListReq = "vfs-app/patrolTask/findGroupTask.app";
    //获取临时巡检点位任务
    public static final  String TempCheckPatrolTaskReq = "vfs-app/patrolTask/findCheckGroupTask.app";
    //获取风险预警类型
    public static final  String RiskAlarmQuestionTypeReq = "vfs-app/patrolTask/getRiskWarningType.app";
    //获取风险预警来源
    public static final  String RiskAlarmQuestionResourceReq = "vfs-app/patrolTask/getRiskWarningResource.app";
    //获取风险预警名称
    public static final  String RiskAlarmQuestionNameReq = "vfs-app/patrolTask/getProblemListByType.app";
    //提交风险预警
    public static final  String SubmitAlarmRiskReq = "vfs-app/patrolTask/saveRiskWarning.app";
    //获取所有的上报问题
    public static final String RiskControlGetAllReportProblemReq="vfs-app/patrolTask/getAllReportProblem.app";
    //获取督办组关联的点位
    public static final String RiskControlGetSpvReq="vfs-app/patrolTask/getSpv.app";
    //获取问题执行情况
    public static final String RiskControlGetSpvProbelmPerformReq="vfs-app/patrolTask/getAppVfsProblemPerformance.app";

    //上报风险提交
    public static final String RiskControlSaveReportReq="vfs-app/patrolTask/saveReport.app";
    //根据任务Id获取车单信息
    public static final  String PatrolVehicleInforDataReq = "vfs-app/patrolTask/getShopVehInfo.app";
    //根据任务Id获取人员违规信息
    public static final  String PatrolEmpQuestionInfoReq = "vfs-app/patrolTask/getEmpQuestionInfo.app";

    //根据任务Id获取机构信息
    public static final  String PatrolAgencyQuestionDataReq = "vfs-app/patrolTask/getShopUnusualInfo.app";
    //根据任务Id获取机构预警信息
    public static final  String PatrolAgencyWarningInforReq = "vfs-app/patrolTask/getShopWarnInfo.app";
    //根据点位Id获取人员信息
    public static final  String PatrolTaskGetEmpByPtlIdReq = "vfs-app/patrolTask/getEmpByPtlId.app";
    //上传巡店任务
    public static final  String SubmitUpdatePatrolCountsdReq = "vfs-app/patrolTask/updateCountsd.app";
    //绑定设备提交
    public static final  String BindDeviceSubmitReq = "vfs-app/patrolTask/bindDeviceSubmit";

    //工位作业操作
    public static final String WorkStationTaskOperationReq="vfs-app/workStation/operation.app" ;
    //获取工位历史分配
    public static final String WorkStationTaskGetAllocationHisReq="vfs-app/workStation/getAllocationHistory.app";
    //根据单位Id获取按钮
    public static final String GetOperationBottonsReq="vfs-app/workStation/getOperationBottonsById.app";
    //获取任务详情
    public static final String WorkStationTaskDetailReq="vfs-app/workStation/getWorkStationTaskd.app";

    //根据RFID获取车辆
    public static final  String GetVehiclesOfRfidsReq = "vfs-app/apprMove/getVehiclesOfRfids.app" ;
    //获取证明记录列表数据
    public static final  String GetCertRecordListReq = "vfs-app/qrcode/getpageCode.app" ;
    //提交证明记录数据
    public static final  String SubmitCertRecordReq = "vfs-app/qrcode/encode.app" ;
    //绑定OBD设备品牌信息
    public static final  String GetAppOBDBrandsReq = "vfs-app/appOBD/getBrands.app" ;
    //绑定OBD设备车辆信息
    public static final  String GetAppOBDVehiclesReq = "vfs-app/appOBD/getVehicles.app" ;
    //绑定OBD设备信息
    public static final  String GetAppOBDDeviceBindReq = "vfs-app/appOBD/deviceBind.app" ;
    //获取OBD设备信息
    public static final  String GetAppOBDDevicesReq = "vfs-app/appOBD/getDevices.app" ;
    //获取OBD设备轨迹
    public static final  String GetAppOBDDevicesTrackReq = "vfs-app/appOBD/getDevicesTrackUrl.app" ;
    //解绑OBD设备信息
    public static final  String GetAppOBDDeviceUnbindReq = "vfs-app/appOBD/deviceUnbind.app" ;
    //获取点位信息
    public static final  String GetAppOBDShopsReq = "vfs-app/appOBD/getShops.app" ;
    //查找围栏设置仓库信息
    public static final  String APPOBDFindNeedSetFenceWarehReq = "vfs-app/obd/findNeedSetFenceWareh.app" ;
    //设置电子围栏信息
    public static final  String APPOBDFenceSettingReq = "vfs-app/fence/getSaveFenceUrl.app" ;
    //OBD获取围栏报警信息
    public static final  String GetAppOBDWarningCheckReq = "vfs-app/appOBD/getCheckAlarms.app" ;
    //OBD提交围栏报警查阅
    public static final  String AddAppOBDWarningCheckReq = "vfs-app/appOBD/checkAlarm.app" ;
    //OBD提交围栏查阅
    public static final  String SubmitAppOBDWarningReq = "vfs-app/appOBD/submitCheckAlarm.app" ;
    //OBD获取围栏报警历史
    public static final  String GetAppOBDWarningReq = "vfs-app/appOBD/getAlarms.app" ;
    //获取银行分行信息
    public static final  String GetAppOBDBanksReq = "vfs-app/appOBD/getBanks.app" ;
    //获取城市区划码
    public static final  String GetAppOBDCitysReq = "vfs-app/appOBD/getCitys.app";
    //获取车辆定位轨迹
    public static final  String GetAppOBDVehicleLocationReq = "vfs-app/appOBD/getDeviceTrackUrl.app";
    //获取车辆轨迹回放
    public static final  String GetAppOBDVehicleTrackPlayReq = "vfs-app/appOBD/getDeviceTrackPlayBackUrl.app";


    //第二车辆收车
    public static final String SecondVehiReceiveCarSubmitReq = "vfs-app/secondVehicleReceive/receive.app";

    //获取版本号
    public static final  String GetCurrentVersionReq = "http://app-portal.example:8080/vfs-app/update/getAppVersion.action";

    //获取第二车辆释放数据列表
    public static final String GetSecondVehicleReleaseReq="vfs-app/app/secondVehicleRelease/getRelease.action";
    //第二车辆释放数据提交
    public static final String SubmitSecondVehicleReleaseReq="vfs-app/app/secondVehicleRelease/submit.action";
    //确认第二车辆释放数据
    public static final String ConfirmSecondVehicleReleaseReq="vfs-app/app/secondVehicleRelease/confirm.action";
    //获取仓库未绑定OBD的车辆
    public static final String GetShopUnbindObdVinReq="vfs-app/obd/getShopUnbindVIN.app";
    //获取抽查车辆任务列表
    public static final String SpotCheckTaskListReq="vfs-app/apprSpotCheck/spotCheckVehicle.app";
    //添加质押抽查计划车辆
    public static final String AddPledgeSpotCheckPlanVehicleReq="vfs-app/apprSpotCheck/addPledgeSpotCheckPlanVehicle.app";
    //上传抽查任务
    public static final String SubmitSpotCheckTaskReq="vfs-app/apprSpotCheck/upload.app";

}

/*
 * Application object that keeps state shared by all screens and sets up file logging when the
 * process starts. onCreate publishes the instance through mInstance, creates the location service
 * and sends Logger output to a CSV file in the app's external downloads folder.
 * putInto_attendanceView2 asks the back end for spot-check tasks and updates mHasWaitTask from the
 * answer. It then opens the attendance screen for the first task, unless that task was already
 * opened during this process.
 */
package cn.melleria.app.pkb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceFaceModel;
import cn.melleria.app.pkb.pages.areacenter.model.CJ_AttendanceTaskModel;
import cn.melleria.app.pkb.pages.areacenter.view.CJ_AttendanceActivity;
import cn.melleria.app.pkb.pages.main.model.PtlShopModel;
import cn.melleria.app.pkb.service.LocationService;
import cn.melleria.app.pkb.utility.constant.CJ_AreaCenterReqObject;
import cn.melleria.app.pkb.utility.network.ITRequestResult;

import com.blankj.utilcode.util.ToastUtils;
import com.garratix.lib_common.LibApplication;
import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.Logger;
import com.prisatro.basefoundation.tools.FastJsonHelper;
import com.prisatro.basefoundation.tools.GeneralUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用入口：保存登录后的经销店列表、待办标记，提供百度定位服务
 */
public class BaseApplication extends LibApplication {

    /**
     * Set in onCreate, so it is null only before the Application object exists; other code reaches
     * the shop lists and the task flag through it.
     */
    public static BaseApplication mInstance;

    // 登录时下发的经销店
    public List<PtlShopModel> ptlShopList = new ArrayList<>();
    // 风险登记页按督办组取得的经销店
    public List<PtlShopModel> ptlShopList2 = new ArrayList<>();
    // 是否有考勤抽查待办（工作台“待办”角标）
    public boolean mHasWaitTask;
    /**
     * Built in onCreate from the application context, so it holds no Activity.
     */
    public LocationService locationService;

    // the spot-check task last opened, so that it opens once and not on every return
    private String openedAttendanceTaskId;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        locationService = new LocationService(getApplicationContext());
        // 日志写入 下载目录/logger/logs_0.csv，意见反馈时随邮件发送
        File log = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "logger" + File.separatorChar + "logs_0.csv");
        // Each log line opens the file in append mode, writes and closes it again, so nothing is
        // buffered between lines; a failed write is dropped without any notice.
        Logger.addLogAdapter(new DiskLogAdapter(CsvFormatStrategy.newBuilder().logStrategy((priority, tag, message) -> {
            try (FileWriter writer = new FileWriter(log, true)) {
                writer.append(message);
            } catch (IOException ignored) {
            }
        }).build()));
        // Makes the folder and the file exist before the first line is written; createNewFile
        // leaves an existing file untouched, and any error here is ignored.
        try {
            log.getParentFile().mkdirs();
            log.createNewFile();
        } catch (IOException ignored) {
        }
    }

    /**
     * 有考勤抽查任务时进入考勤打卡页（每个任务只自动进入一次）。
     * Asks for today's spot-check tasks; with one and the user's registered face, opens
     * CJ_AttendanceActivity for the first task, which allows the punch only inside the task's
     * time window. isShowToast also reports when there is nothing to do.
     */
    public void putInto_attendanceView2(Activity activity, boolean isShowToast) {
        CJ_AreaCenterReqObject.reloadGetAttendanceCheckTaskReqUrl(activity, new ITRequestResult() {
            @Override
            public void onSuccessful(int status, String msg, String retData, String body) {
                // A blank retData counts the same as an empty list, and both lead to the no-task
                // branch below.
                List<CJ_AttendanceTaskModel> tasks = GeneralUtils.isNullOrZeroLenght(retData) ? null
                        : FastJsonHelper.getJsonToList(retData, CJ_AttendanceTaskModel.class);
                // The flag is set before the face check, so the to-do badge follows the task list
                // even when the screen below cannot be opened.
                mHasWaitTask = tasks != null && !tasks.isEmpty();
                if (!mHasWaitTask) {
                    if (isShowToast) ToastUtils.showShort("没有考勤抽查任务！");
                    return;
                }
                // The face data is read from the raw body's retmark entry, not from retData; a
                // body that does not parse, or that has no retmark, stops here.
                HashMap result = FastJsonHelper.getJsonToBean(body, HashMap.class);
                Object faceInfo = result == null ? null : result.get("retmark");
                if (faceInfo == null) {
                    if (isShowToast) ToastUtils.showShort("未进行人脸注册，请先到首页-->人脸注册！");
                    return;
                }
                CJ_AttendanceTaskModel task = tasks.get(0);
                // && binds tighter than ||, so the call returns when the task id matches the one
                // already opened, or when the activity is finishing. Example: the first call with
                // id A opens A and stores A; a later call with A returns silently, and one with B
                // opens B. A task with a null id never matches, so it opens on every call.
                if (task.getId() != null && task.getId().equals(openedAttendanceTaskId) || activity.isFinishing()) {
                    return;
                }
                // Stored before the activity starts and kept only in memory, so the once-per-task
                // rule lasts until the process ends.
                openedAttendanceTaskId = task.getId();
                Bundle bundle = new Bundle();
                bundle.putParcelable("AttendanceTaskModel", task);
                bundle.putParcelable("AttendanceFaceModel",
                        FastJsonHelper.getJsonToBean(String.valueOf(faceInfo), CJ_AttendanceFaceModel.class));
                Intent intent = new Intent(activity, CJ_AttendanceActivity.class);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }

            @Override
            public void onError(int status, String msg, String body) {
                // -1 means there is no spot-check task
                if (status == -1) mHasWaitTask = false;
                // Any other error status keeps the previous mHasWaitTask; the message is shown
                // only when the caller asked for toasts.
                if (isShowToast) ToastUtils.showShort(msg);
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure leaves mHasWaitTask unchanged.
                if (isShowToast) ToastUtils.showShort(msg);
            }
        });
    }
}

/*
 * Starts and stops trace recording for the stored user. On start it begins the trace service, and
 * once the start callback reports an accepted status, it begins gathering. A counter that starts
 * at 1 makes repeated start calls begin the trace only once until stop is called. Fence alarm push
 * messages are turned into a text describing entry into or exit from a fence.
 */
package cn.melleria.app.pkb.utility.utils;

import android.content.Context;
import android.widget.Toast;

import cn.melleria.app.pkb.utility.constant.CommonUtil;

import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.api.fence.AlarmPoint;
import com.baidu.trace.api.fence.FenceAlarmPushInfo;
import com.baidu.trace.api.fence.MonitoredAction;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.prisatro.basefoundation.tools.GeneralUtils;
import com.prisatro.basefoundation.tools.SPUtils;

public class CJ_BaiduTraceManager {

    // 鹰眼轨迹服务ID
    private static final long TRACE_SERVICE_ID = 0L;

    /**
     * Value 1 means idle. startDrawBaiduTraceServiceAction raises it and starts only on reaching
     * 2, and stop resets it to 1.
     */
    private int checkLibTraceTag;
    private Context mContext;

    private LBSTraceClient mTraceClient;
    private Trace mTrace;

    /**
     * 初始化监听器
     */
    private OnTraceListener mTraceListener = new OnTraceListener() {

        // 开启服务回调
        @Override
        public void onStartTraceCallback(int status, String message) {

            // Gathering starts only for status 0 or any status of 10003 or more. Every other
            // status leaves collection off.
            if (status == 0 || 10003 <= status) {
                mTraceClient.startGather(mTraceListener);
            }

        }

        // 停止服务回调
        @Override
        public void onStopTraceCallback(int status, String message) {
        }

        // 开启采集回调
        @Override
        public void onStartGatherCallback(int status, String message) {
        }

        // 停止采集回调
        @Override
        public void onStopGatherCallback(int status, String message) {
        }


        // 推送回调
        @Override
        public void onPushCallback(byte messageNo, PushMessage message) {
            // Only message numbers 3 and 4 are handled. The text below calls 3 a cloud fence
            // ("云端") and 4 a local fence ("本地").
            if (messageNo < 0x03 || messageNo > 0x04) {
                return;
            }

            FenceAlarmPushInfo alarmPushInfo = message.getFenceAlarmPushInfo();
            if (null == alarmPushInfo) {
                return;
            }

            // Builds a sentence of the form 您于 + time + 进入/离开 + 云端/本地 + 围栏： + fence name. The
            // location time is scaled by 1000 before CommonUtil.getHMS formats it.
            StringBuffer sb = new StringBuffer();
            sb.append("您于").append(CommonUtil.getHMS(alarmPushInfo.getCurrentPoint().getLocTime() * 1000))
                    .append(alarmPushInfo.getMonitoredAction() == MonitoredAction.enter ? "进入" : "离开")
                    .append(messageNo == 0x03 ? "云端" : "本地").append("围栏：")
                    .append(alarmPushInfo.getFenceName());

            alarmPushInfo.getFenceId();
            String monitoredPerson = alarmPushInfo.getMonitoredPerson();
            String fenceName = alarmPushInfo.getFenceName();


            // 上一个围栏点信息
            AlarmPoint prePoint = alarmPushInfo.getPrePoint();

            // 当前围栏点信息
            AlarmPoint currentPoint = alarmPushInfo.getCurrentPoint();

            long currentCreateTime = currentPoint.getCreateTime();
            long currentLocTime = currentPoint.getLocTime();
        }

        // 初始化服务回调
        @Override
        public void onInitBOSCallback(int status, String message) {
        }

        @Override
        public void onBindServiceCallback(int status, String message) {
        }
    };

    public CJ_BaiduTraceManager(Context context) {
        this.mContext = context;

        // Setup runs in the constructor, so the client exists only if a user id was already
        // stored.
        this.initWithConfigBaiduTraceManager();
    }

    private void initWithConfigBaiduTraceManager() {

        this.checkLibTraceTag = 1;

        // With an empty stored user id only a toast is shown, and mTrace and mTraceClient stay
        // null. The start and stop methods use both without null checks.
        String userId = SPUtils.getValue(this.mContext.getApplicationContext(), "userId", "").toString();
        if (GeneralUtils.isNullOrZeroLenght(userId)) {
            Toast.makeText(this.mContext.getApplicationContext(), "用户id为空！", Toast.LENGTH_SHORT).show();
        } else {
            boolean debugTag = false;
            // The trace is built with the user id as entity name and with the debug flag off.
            this.mTrace = new Trace(TRACE_SERVICE_ID, userId, debugTag);

            this.mTraceClient = new LBSTraceClient(this.mContext.getApplicationContext());
            this.mTraceClient.setInterval(5, 10);
        }

    }

    /**
     * Calls without a stop in between only raise the counter. For example, start makes it 2 and
     * starts the trace, a second start makes it 3 and does nothing, and stop brings it back to 1.
     */
    public void startDrawBaiduTraceServiceAction() {

        this.checkLibTraceTag++;
        if (this.checkLibTraceTag == 2) {
            this.mTraceClient.startTrace(this.mTrace, this.mTraceListener);
        }

    }

    /**
     * Stops gathering before stopping the trace. It does nothing unless a start call has raised
     * the counter above 1.
     */
    public void stopBaiduTraceServiceAction() {

        if (this.checkLibTraceTag > 1) {
            this.checkLibTraceTag = 1;
            this.mTraceClient.stopGather(this.mTraceListener);
            this.mTraceClient.stopTrace(this.mTrace, this.mTraceListener);
        }

    }
}

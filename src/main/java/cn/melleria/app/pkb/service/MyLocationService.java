/*
 * Keeps the app in the foreground with a low-priority location notification while the user is a
 * supervisor and the current time falls between the configured work start and end, and leaves the
 * foreground otherwise. Each start command checks both conditions again, so the service must be
 * started again to change state. A repeated start inside working hours rebuilds the notification
 * with a fresh timestamp under the same id.
 */
package cn.melleria.app.pkb.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import cn.melleria.app.pkb.R;
import cn.melleria.app.pkb.utility.utils.DateUtilsKt;

import java.util.Date;

//定位前台服务: 督导在工作时间内显示常驻通知, 其余情况停止前台服务
public class MyLocationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        }
        if (TextUtils.isEmpty(getApplicationName())) {
            getPackageName();
        }

        if (!DateUtilsKt.getIS_SUPERVISOR()) {    //不是督导
            //停止前台服务--参数：表示是否移除之前的通知
            this.stopForeground(true);
        } else {

            // The work start and end times are read from DateUtilsKt again on every start command.
            if (DateUtilsKt.isCurrentTimeInWorkingHours(DateUtilsKt.getWorkStart(), DateUtilsKt.getWorkEnd())) { //是工作时间内
                // The content text carries the time of this start command, so each restart within
                // working hours shows when the notification was last refreshed.
                Notification.Builder builder = new Notification.Builder(this)
                         .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                         .setContentTitle("定位") //设置标题
                         .setContentText("请不要关闭" + new Date().toLocaleString()) //消息内容
                         .setSmallIcon(R.mipmap.ic_launcher);                    //设置小图标

                //添加渠道
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0抑制通知
                    // Android 8.0 and later take sound, vibration and light behavior from the
                    // channel, so minimum importance is set here and the builder is tagged with
                    // the same channel id.
                    NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "CJLocationChannel", NotificationManager.IMPORTANCE_MIN);
                    notificationChannel.setImportance(NotificationManager.IMPORTANCE_MIN);
                    notificationChannel.enableVibration(false);         //关闭震动
                    notificationChannel.enableLights(false);            //关闭闪光
                    NotificationManager notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
                    notificationManager.createNotificationChannel(notificationChannel);
                    //  给builder对象设置渠道id
                    builder.setChannelId(NOTIFICATION_CHANNEL_ID);
                } else {
                    // Versions before 8.0 have no channels, so the same quiet settings are applied
                    // on the builder itself.
                    builder.setSound(null)                              //关闭通知音效
                            .setVibrate(null)                                //关闭震动
                            .setLights(0, 0, 0);                                //关闭闪光
                }


                // startForeground needs a non-zero id. Reusing this one constant id makes each new
                // notification replace the previous one instead of adding another.
                Notification buildNotification = builder.build();
                // 启动前台服务
                startForeground(BACKUP_SERVICE_NOTIFICATION_ID, buildNotification);
            } else {
                this.stopForeground(true);
            }
        }

        // Returns the base Service result, so the restart policy after the process is killed is
        // the framework default.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returns the app's label, or an empty string when the package lookup throws
     * NameNotFoundException.
     */
    private String getApplicationName() {
        PackageManager packageManager = getPackageManager();
        try {
            return packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The same id is used for channel creation and for the builder, so the notification goes into
     * the channel configured just before.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "my_location_channel_id";

    private static final int BACKUP_SERVICE_NOTIFICATION_ID = 0x1fffffff;
}

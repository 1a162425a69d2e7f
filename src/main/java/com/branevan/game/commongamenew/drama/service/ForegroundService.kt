/*
 * Runs a foreground service whose ongoing notification opens MainActivity when tapped. On create
 * and on every start command it registers the channel, builds a notification, stores it in
 * NotificationHelper.mCurrentNotified, passes it to startForeground under id 1111 and reports
 * success to NotificationHelper. getNotifiedStyle chooses one of four custom layouts from remote
 * config, the stored style, the ad counters and the home tab mode. The recently-played layout
 * loads its cover through Glide and reposts the stored notification under the same id once the
 * bitmap arrives. onDestroy removes the notification and clears the shared reference.
 */
package com.branevan.game.commongamenew.drama.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.branevan.game.base.util.LogUtil
import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.config.AppConfig
import com.branevan.game.commongamenew.drama.data.HomeDataBean
import com.branevan.game.commongamenew.drama.data.HomeTabModel
import com.branevan.game.commongamenew.drama.helper.NotificationHelper
import com.branevan.game.commongamenew.drama.helper.SensorHelper
import com.branevan.game.commongamenew.drama.model.HomeViewModel
import com.branevan.game.utils.util.DateTimeUtil
import com.branevan.game.utils.util.DisplayUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.transition.Transition
import unnamed.StringDecoder

class ForegroundService : Service() {
    /**
     * Sets the icon, a default tap action carrying NotificationHelper.launchFrom and high
     * priority, then lets getNotifiedStyle set the custom view. The style method may replace the
     * content intent, so build() has to come after it.
     */
    private fun createForegroundNotification(): Notification {
        val builder = NotificationCompat.Builder(
            applicationContext,
            StringDecoder.decode("")
        )
        builder.setSmallIcon(R.mipmap.ic_launcher)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), NotificationHelper.launchFrom)
        // The analytics hooks wrap getActivity with the same request code, intent and flags. Every
        // tap intent in this class uses request code 210001 and targets MainActivity. Extras do
        // not count when Android matches PendingIntents, so with FLAG_UPDATE_CURRENT a later call
        // reuses the same PendingIntent and overwrites its extras.
        PushAutoTrackHelper.hookIntentGetActivity(this, 210001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent =
            PendingIntent.getActivity(this, 210001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 210001, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        builder.setContentIntent(pendingIntent)
        builder.priority = NotificationCompat.PRIORITY_HIGH
        getNotifiedStyle(builder)
        return builder.build()
    }

    /**
     * Does nothing below API 26, where channels do not exist. Android treats a repeat of this call
     * as an update that changes only the name and description. Lights and vibration therefore keep
     * the values from the first creation.
     */
    private fun createNotificationChannel() {
        val notificationManager = NotificationManagerCompat.from(GameApplication.getApplication())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                StringDecoder.decode(""),
                StringDecoder.decode(""), NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = StringDecoder.decode("")
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.enableVibration(false)
            // Vibration is switched off and the pattern is a single zero, so the device does not
            // buzz.
            notificationChannel.vibrationPattern = longArrayOf(0)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }


    /**
     * Chooses the layout in a fixed priority order. A non-null style config always wins. Otherwise
     * the CHANGE_NOTIFIED_AND_SET_WIDGET flag picks which stored setting decides between the new
     * and old layouts. Example: flag true, stored style 2 and tab ONLY_RED_PACKET_GROUP gives the
     * red packet view. Any stored style other than 2 gives the old view. With the flag false,
     * isNewOngoingNotification makes the same choice.
     */
    private fun getNotifiedStyle(builder: NotificationCompat.Builder) {
        val notifiedOrWidgetStyle =
            AppConfig.getNotifiedOrWidgetStyle(true)
        if (notifiedOrWidgetStyle != null) {
            sendImgNotified(builder, notifiedOrWidgetStyle)
        } else {
            if (AppConfig.CHANGE_NOTIFIED_AND_SET_WIDGET) {
                if (LocalDataManager.getNotifiedStyle() == 2) {
                    if ((HomeViewModel.homeTabModel == HomeTabModel.ONLY_RED_PACKET_GROUP) || (HomeViewModel.homeTabModel == HomeTabModel.FIRST_RED_PACKET_GROUP)) {
                        //显示红包通知
                        sendRedPacketNotified(builder)
                    } else {
                        sendNewNotification(builder)
                    }
                } else {
                    sendOldNotification(builder)
                }
            } else if (LocalDataManager.isNewOngoingNotification) {
                if ((HomeViewModel.homeTabModel == HomeTabModel.ONLY_RED_PACKET_GROUP) || (HomeViewModel.homeTabModel == HomeTabModel.FIRST_RED_PACKET_GROUP)) {
                    //显示红包通知
                    sendRedPacketNotified(builder)
                } else {
                    sendNewNotification(builder)
                }
            } else {
                sendOldNotification(builder)
            }
        }
    }

    /**
     * Takes its content view from NotificationHelper using the config. It then records a show
     * event stamped with the hour, minute and second.
     */
    private fun sendImgNotified(
        builder: NotificationCompat.Builder,
        moduleStyleConfig: HomeDataBean.ModuleStyleConfig
    ) {
        builder.setCustomContentView(
            NotificationHelper.buildCustomImgNotifiedView(
                this,
                builder,
                moduleStyleConfig
            )
        )
        //通知栏push打点
        SensorHelper.trackPush(
            NotificationHelper.notifiedShowEvent, StringDecoder.decode(""), DateTimeUtil.formatTime(
                System.currentTimeMillis(),
                DateTimeUtil.FormatTimeType.HHmmss_en
            )
        )
    }

    /**
     * Shows the most recently played drama. The tap intent carries its title and the whole object,
     * and NEW_TASK with CLEAR_TASK discard the existing activity task on launch. The layout is
     * attached at once with its image and text still empty. The Glide callback fills it in later.
     */
    private fun sendNewNotification(builder: NotificationCompat.Builder) {

        val recentlyPlayedHome = LocalDataManager.dramaRecently

        val smallView =
            RemoteViews(packageName, R.layout.custom_notification_recently_big)
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), NotificationHelper.launchFrom)
        intent.putExtra(StringDecoder.decode(""), recentlyPlayedHome.title)
        intent.putExtra(StringDecoder.decode(""), recentlyPlayedHome)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        PushAutoTrackHelper.hookIntentGetActivity(this, 210001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent =
            PendingIntent.getActivity(this, 210001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 210001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(pendingIntent)
        builder.priority = NotificationCompat.PRIORITY_HIGH

        // Loads the cover at 38 by 55 dp. The callback arrives asynchronously, normally after
        // startForeground has already shown the unfilled layout.
        Glide.with(this).asBitmap().load(recentlyPlayedHome.coverImage)
            .override(
                DisplayUtil.dp2px(
                    this,
                    38
                ), DisplayUtil.dp2px(this, 55)
            )
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    smallView.setImageViewBitmap(R.id.img, resource)
                    smallView.setTextViewText(
                        R.id.title, recentlyPlayedHome.title
                    )
                    // Example: total 40 gives episode 20. A total of 0 or less falls back to 10.
                    val episodeNo = if (recentlyPlayedHome.total > 0) {
                        recentlyPlayedHome.total / 2
                    } else {
                        10
                    }
                    smallView.setTextViewText(
                        R.id.content,
                        StringDecoder.decode("") + episodeNo + ""
                    )

                    //通知栏push打点
                    SensorHelper.trackPush(
                        NotificationHelper.notifiedShowEvent,
                        recentlyPlayedHome.title ?: "",
                        DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.HHmmss_en)
                    )

                    // Reposts the notification kept in mCurrentNotified under id 1111, the id
                    // given to startForeground, so it replaces the foreground notification. If
                    // onDestroy has already cleared the reference, nothing is posted.
                    val notificationManager = NotificationManagerCompat.from(
                        GameApplication.getApplication()
                    )
                    NotificationHelper.mCurrentNotified?.let { notificationManager.notify(1111, it) }
                }
            })
        builder.setCustomContentView(smallView)
    }

    /**
     * Chooses its text from the ad counters. isCommon holds once currentAdCount reaches
     * needAdCount. Otherwise the remaining count goes into the tracking label, the tap intent and,
     * for some tabs, the visible content. Example: need 5 and current 2 gives 3.
     */
    private fun sendOldNotification(builder: NotificationCompat.Builder) {
        LogUtil.logV(StringDecoder.decode(""), LocalDataManager.needAdCount.toString() + "" + LocalDataManager.currentAdCount)
        val isCommon = LocalDataManager.currentAdCount >= LocalDataManager.needAdCount
        builder.setSmallIcon(R.mipmap.ic_launcher)
        val remoteViews =
            RemoteViews(packageName, R.layout.custom_notification_big)

        // 点击事件跳转到 activity
        val intent = Intent(this, MainActivity::class.java)

        val playStr: String

        intent.putExtra(StringDecoder.decode(""), NotificationHelper.launchFrom)
        remoteViews.setTextViewText(R.id.notification_title, StringDecoder.decode(""))
        // In the reached branch, only the content text differs between the red packet tab modes
        // and the rest. The intent extras are the same in both.
        if (isCommon) {
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            if (HomeViewModel.homeTabModel == HomeTabModel.FIRST_RED_PACKET_GROUP ||
                HomeViewModel.homeTabModel == HomeTabModel.ONLY_RED_PACKET_GROUP
            ) {
                remoteViews.setTextViewText(
                    R.id.notification_content,
                    StringDecoder.decode("")
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.notification_content,
                    StringDecoder.decode("")
                )
            }

            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            playStr = StringDecoder.decode("")
            builder.setCustomContentView(remoteViews)
        } else {
            // Because this branch runs only when currentAdCount is below needAdCount, the
            // remaining count here is at least 1.
            playStr =
                StringDecoder.decode("")+(LocalDataManager.needAdCount - LocalDataManager.currentAdCount) + StringDecoder.decode("")
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            // Only the DEFAULT tab shows the remaining count in the visible content. Other tabs
            // get fixed text, while the intent extra still carries the count.
            if (HomeViewModel.homeTabModel == HomeTabModel.DEFAULT) {
                remoteViews.setTextViewText(
                    R.id.notification_content,
                    StringDecoder.decode("")+(LocalDataManager.needAdCount - LocalDataManager.currentAdCount) + StringDecoder.decode("")
                )
            } else {
                remoteViews.setTextViewText(
                    R.id.notification_content,
                    StringDecoder.decode("")
                )
            }
            intent.putExtra(
                StringDecoder.decode(""),
                StringDecoder.decode("")+(LocalDataManager.needAdCount - LocalDataManager.currentAdCount)  +StringDecoder.decode("")
            )
            builder.setCustomContentView(remoteViews)
        }

        // 指定待开启的 Activity

        PushAutoTrackHelper.hookIntentGetActivity(this, 210001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent =
            PendingIntent.getActivity(this, 210001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, this, 210001, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        // Replaces the default tap action set in createForegroundNotification. The request code
        // and flags are the same as before.
        builder.setContentIntent(pendingIntent)
        builder.priority = NotificationCompat.PRIORITY_HIGH
        //通知栏push打点
        SensorHelper.trackPush(NotificationHelper.notifiedShowEvent, playStr, DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.HHmmss_en))
    }

    /**
     * Takes its content view from NotificationHelper, passing null as the second argument, and
     * records a show event. It leaves the default tap intent in place.
     */
    private fun sendRedPacketNotified(builder: NotificationCompat.Builder) {
        builder.setCustomContentView(NotificationHelper.buildRedPacketNotifiedView(this, null))
        //通知栏push打点
        SensorHelper.trackPush(
            NotificationHelper.notifiedShowEvent, StringDecoder.decode(""), DateTimeUtil.formatTime(
                System.currentTimeMillis(),
                DateTimeUtil.FormatTimeType.HHmmss_en
            )
        )
    }

    /**
     * The order matters. The channel must exist before the notification uses it on API 26 and
     * later. mCurrentNotified must be set before startForeground so the Glide callback can repost
     * it. Success is reported last.
     */
    @SuppressLint("ServiceCast")
    private fun startForegroundWithNotification() {
        createNotificationChannel()

        NotificationHelper.mCurrentNotified = createForegroundNotification()
        startForeground(1111, NotificationHelper.mCurrentNotified)
        NotificationHelper.postNotifiedCreateResult(true)
    }

    /**
     * Binding is not offered. Returning null gives bindService clients no interface, so the
     * service only runs through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        LogUtil.logD(TAG, StringDecoder.decode(""))
        return null
    }


    /**
     * On a first startService both onCreate and onStartCommand run. The notification is then built
     * and posted twice, and the second posting replaces the first under id 1111.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onCreate() {
        super.onCreate()
        startForegroundWithNotification()
    }

    /**
     * stopForeground(true) also removes the notification. Clearing the shared reference stops a
     * late Glide callback from reposting it.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        NotificationHelper.mCurrentNotified = null
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
    }

    /**
     * Rebuilds the notification on every start, so layout inputs that changed since the last start
     * are picked up. It returns the default Service result.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        startForegroundWithNotification()
        LogUtil.logE(StringDecoder.decode(""), StringDecoder.decode(""))
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        LogUtil.logD(TAG, StringDecoder.decode(""))
        return super.onUnbind(intent)
    }

    /**
     * TAG labels the bind and unbind log lines.
     */
    companion object {
        private val TAG = StringDecoder.decode("")
    }
}

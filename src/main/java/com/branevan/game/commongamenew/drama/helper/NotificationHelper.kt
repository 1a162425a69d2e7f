/*
 * Builds and posts the app's status-bar notifications: a persistent notification whose custom
 * RemoteViews show a recent drama, a red-packet amount or an ad-progress message, plus plain text
 * notifications. Posting the persistent one is rate-limited by canChangeNotified, which stores the
 * show time each time it lets a call through. sendWakeAliveNotification builds the view, keeps the
 * result in mCurrentNotified and posts it under id 1111. Glide callbacks and updateNotification
 * later change its views and repost that same object. sendOngoingNotification and
 * changeNotifiedStyle start ForegroundService instead, and the mFromWakeAlive flag set by the
 * former picks the launch-source extras that isLaunchFromNotified reads back.
 */
package com.branevan.game.commongamenew.drama.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.base.util.LogUtil
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.commongamenew.GameApplication
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.config.AppConfig
import com.branevan.game.commongamenew.drama.config.NotificationConfig
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.commongamenew.drama.data.HomeDataBean
import com.branevan.game.commongamenew.drama.data.HomeTabModel
import com.branevan.game.commongamenew.drama.model.HomeViewModel
import com.branevan.game.commongamenew.drama.service.ForegroundService
import com.branevan.game.utils.util.DateTimeUtil
import com.branevan.game.utils.util.DisplayUtil
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.json.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.StringDecoder

/**
 * 通知栏帮助类
 */
object NotificationHelper {

    /**
     * Set only by sendOngoingNotification; launchFrom and notifiedShowEvent read it, so it
     * reflects the most recent call and not any particular notification.
     */
    var mFromWakeAlive = false

    /**
     * Launch-source values put into MainActivity intents; isLaunchFromNotified accepts
     * SCENE_BACK_ALIVE and SCENE_ONGOING_NORMAL but not SCENE_BACK.
     */
    @JvmField
    val SCENE_BACK: String = StringDecoder.decode("")

    @JvmField
    val SCENE_ONGOING_NORMAL: String = StringDecoder.decode("")

    @JvmField
    val SCENE_BACK_ALIVE: String = StringDecoder.decode("")

    /**
     * Assigned only in sendWakeAliveNotification; the image callbacks and updateNotification
     * repost this object under id 1111 after changing its RemoteViews, and they do nothing while
     * it is null.
     */
    var mCurrentNotified: Notification? = null

    /**
     * 判断是否能改变常驻通知栏样式 - true：可以改变常驻通知栏样式，false：不可以改变常驻通知栏样式
     */
    private fun canChangeNotified(): Boolean {
        // Both conditions must hold: enough time has passed since the last recorded show, and the
        // activity channel parses to 200 or more. toInt() throws if the channel is not a decimal
        // integer string.
        if (System.currentTimeMillis() - LocalDataManager.getLastNotifiedShowTime() > NotificationConfig.NOTIFIED_CHANGE_TIME
            && CommonConfig.getActivityChannel().toInt() >= 200) {
            // Recording the time here uses up the window, so a second call right after a true
            // result sees a difference near zero and returns false.
            LocalDataManager.setLastNotifiedShowTime(System.currentTimeMillis())
            return true
        }

        return false
    }

    /**
     * 发送常驻通知栏通知提醒
     */
    private fun sendNotification(context: Context) {
        // The count goes up before the service starts, whether or not the service later shows
        // anything.
        LocalDataManager.setNotificationCount(LocalDataManager.getNotificationCount() + 1)
        val intent = Intent(context, ForegroundService::class.java).apply {
            putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        // From Android O the service started this way must call startForeground within the system
        // time limit, otherwise the app is stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }

    /**
     * 构建自定义图片常驻通知栏
     */
    fun buildCustomImgNotifiedView(
        context: Context,
        builder: NotificationCompat.Builder,
        style: HomeDataBean.ModuleStyleConfig,
    ): RemoteViews {
        // The small layout is used from API 32 (S_V2) up, whereas the drama and ad-progress views
        // switch at API 31 (above R).
        val remoteViews = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            RemoteViews(context.packageName, R.layout.custom_img_notified_small)
        } else {
            RemoteViews(context.packageName, R.layout.custom_img_notified_big)
        }

        // Style 2 selects largeSizeStyleOneIcon; any other stored value, including 1, selects
        // largeSizeStyleTwoIcon.
        val imgUrl = if (LocalDataManager.getNotifiedStyle() == 2) {
            style.largeSizeStyleOneIcon
        } else {
            style.largeSizeStyleTwoIcon
        }

        val intent = Intent(context, MainActivity::class.java)
        // launchFrom depends on mFromWakeAlive at the time of this call.
        intent.putExtra(StringDecoder.decode(""), launchFrom)
        if (style.jumpPlaylet != null && !AppConfig.isRedPacketModel) {
            intent.putExtra(StringDecoder.decode(""), style.jumpPlaylet.toString())
        }
        // Same request code and target activity as in sendWakeAliveNotification, so both calls
        // resolve to one PendingIntent and FLAG_UPDATE_CURRENT replaces its extras with whichever
        // intent came last.
        val requestCode = 210001
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent =
            PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(pendingIntent)
        // The builder passed in gets the click action and priority here; the caller still has to
        // attach the returned views and build the notification.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)

        // The load runs asynchronously, so the views are returned without the image. When the
        // bitmap arrives it is written into these same views and the current notification is
        // posted again so the change shows.
        Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    remoteViews.setImageViewBitmap(R.id.iv_img, bitmap)
                    mCurrentNotified?.let {
                        NotificationManagerCompat.from(GameApplication.getApplication()).notify(1111, it)
                    }
                }
            })

        return remoteViews
    }

    /**
     * 构建短剧常驻通知栏 View
     */
    fun buildDramaNotifiedView(context: Context): RemoteViews {
        // Android versions above R (API 31+) get the small layout.
        val remoteViews = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            RemoteViews(context.packageName, R.layout.custom_notification_recently_small)
        } else {
            RemoteViews(context.packageName, R.layout.custom_notification_recently_big)
        }

        val drama = LocalDataManager.dramaRecently
        // With no cover, the text is set and the repost happens right away, using whatever
        // mCurrentNotified held when this method was called.
        if (drama.coverImage.isNullOrEmpty()) {
            remoteViews.setTextViewText(R.id.content, StringDecoder.decode(""))
            mCurrentNotified?.let {
                NotificationManagerCompat.from(GameApplication.getApplication()).notify(1111, it)
            }
        } else {
            Glide.with(context)
                .asBitmap()
                .load(drama.coverImage)
                .override(DisplayUtil.dp2px(context, 38), DisplayUtil.dp2px(context, 55))
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        bitmap: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        remoteViews.setImageViewBitmap(R.id.img, bitmap)
                        remoteViews.setTextViewText(R.id.title, drama.title)

                        // Integer half of the episode total: a total of 24 shows 12 and a total of
                        // 1 shows 0. When the total is zero or negative, 10 is shown.
                        val episodeNo = if (drama.total > 0) {
                            (drama.total / 2)
                        } else {
                            10
                        }
                        remoteViews.setTextViewText(R.id.content, StringDecoder.decode("") + episodeNo + "")
                        mCurrentNotified?.let {
                            NotificationManagerCompat.from(GameApplication.getApplication()).notify(1111, it)
                        }
                    }
                })
        }

        return remoteViews
    }

    /**
     * 构建广告红包常驻通知栏视图
     */
    fun buildRedPacketNotifiedView(context: Context, remoteViews: RemoteViews?): RemoteViews {
        // Reuses the views passed in, which is how updateNotification refreshes the amount in
        // place; with null it inflates the big red-packet layout.
        val notifiedView = remoteViews ?: RemoteViews(context.packageName, R.layout.custom_notification_red_packet_big)
        val builder = SpannableStringBuilder(StringDecoder.decode("") + UserConfig.redPacketMoney + "")
        // Characters from index 4 to the end are colored red; the text must be at least four
        // characters long or setSpan throws.
        builder.setSpan(ForegroundColorSpan(Color.RED), 4, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        notifiedView.setTextViewText(R.id.tv_money, builder)
        notifiedView.setTextViewText(R.id.tv_tixian, StringDecoder.decode(""))
        notifiedView.setTextViewText(R.id.tv_receive, StringDecoder.decode(""))
        return notifiedView
    }

    /**
     * 构建默认广告红包常驻通知栏视图
     */
    fun buildRedPacketNotifiedView(context: Context): RemoteViews {
        // Default ad-progress view used by sendWakeAliveNotification when the stored style is not
        // 1.
        val remoteViews = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            RemoteViews(context.packageName, R.layout.custom_notification_small)
        } else {
            RemoteViews(context.packageName, R.layout.custom_notification_big)
        }

        val currentAd = LocalDataManager.currentAdCount
        val needAd = LocalDataManager.needAdCount
        // Once the watched-ad count reaches the required count, a fixed message is shown;
        // otherwise the remaining count is shown. For example, with 3 of 5 watched, 2 is placed in
        // the text when the home tab model is DEFAULT.
        val adEnough = currentAd >= needAd
        remoteViews.setTextViewText(R.id.notification_title, StringDecoder.decode(""))

        if (adEnough) {
            if (!AppConfig.isRedPacketModel) {
                remoteViews.setTextViewText(R.id.notification_content, StringDecoder.decode(""))
            } else {
                remoteViews.setTextViewText(R.id.notification_content, StringDecoder.decode(""))
            }
        } else {
            if (HomeViewModel.homeTabModel == HomeTabModel.DEFAULT) {
                remoteViews.setTextViewText(R.id.notification_content, StringDecoder.decode("") + (needAd - currentAd) + StringDecoder.decode(""))
            } else {
                remoteViews.setTextViewText(R.id.notification_content, StringDecoder.decode(""))
            }
        }

        return remoteViews
    }

    /**
     * 切换常驻通知栏风格 - @showNotified：是否立即生效
     */
    fun changeNotifiedStyle(context: Context? = null, showNotified: Boolean = false) {
        // A null style config does not block the switch; only a config whose canChange() is false
        // stops it.
        val style = AppConfig.getNotifiedOrWidgetStyle(true)
        if (style != null) {
            if (!style.canChange()) return
        }

        // Toggles between 1 and 2; any stored value other than 1 becomes 1.
        if (LocalDataManager.getNotifiedStyle() == 1) {
            LocalDataManager.setNotifiedStyle(2)
        } else {
            LocalDataManager.setNotifiedStyle(1)
        }

        // sendNotification does not go through canChangeNotified, so an immediate switch skips the
        // time and channel gate.
        if (showNotified && context != null) {
            sendNotification(context)
        }
    }

    /**
     * Read when intents are built, so it depends on the last value sendOngoingNotification put
     * into mFromWakeAlive.
     */
    val launchFrom: String get() {
        if (mFromWakeAlive) {
            return SCENE_BACK_ALIVE
        } else {
            return SCENE_ONGOING_NORMAL
        }
    }

    val notifiedShowEvent: String get() {
        return if (mFromWakeAlive) StringDecoder.decode("") else StringDecoder.decode("")
    }

    /**
     * Null intents and the SCENE_BACK value used by sendBackNotification both give false.
     */
    fun isLaunchFromNotified(intent: Intent?): Boolean {
        intent?.let { i ->
            val launchFrom = i.getStringExtra(StringDecoder.decode(""))
            if (launchFrom == SCENE_BACK_ALIVE || launchFrom == SCENE_ONGOING_NORMAL) {
                return true
            }
        }

        return false
    }

    /**
     * Sends the result to GameObserverManager listeners as a one-field JSON object; here it is
     * called only with false, when the ongoing gate refuses.
     */
    fun postNotifiedCreateResult(success: Boolean) {
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), success)
        GameObserverManager.notified(GameObserverManager.notifiedType, jsonObject)
    }

    /**
     * 唤醒保活通知栏
     */
    fun sendWakeAliveNotification(context: Context) {
        // Gated by canChangeNotified, and a successful check stores the new show time before
        // anything is built.
        if (!canChangeNotified()) return

        val contentIntent = Intent(context, MainActivity::class.java).apply {
            putExtra(StringDecoder.decode(""), SCENE_BACK_ALIVE)
        }
        val channelId = StringDecoder.decode("")

        val launchFrom: String
        // Style 1 shows the red-packet amount view in red-packet mode and the recent-drama view
        // otherwise; any other style shows the default ad-progress view. A second extra records
        // which variant was chosen.
        val remoteViews: RemoteViews = if (LocalDataManager.getNotifiedStyle() == 1) {
            if (AppConfig.isRedPacketModel) {
                launchFrom = StringDecoder.decode("")
                buildRedPacketNotifiedView(context, null)
            } else {
                launchFrom = StringDecoder.decode("")
                buildDramaNotifiedView(context)
            }
        } else {
            launchFrom = StringDecoder.decode("")
            buildRedPacketNotifiedView(context)
        }
        contentIntent.putExtra(StringDecoder.decode(""), launchFrom)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setCustomContentView(remoteViews)

        val requestCode = 210001
        PushAutoTrackHelper.hookIntentGetActivity(context, requestCode, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent =
            PendingIntent.getActivity(context, requestCode, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestCode, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(pendingIntent)

        val notification = builder.build()
        // Stored before posting so the Glide callbacks in the view builders and updateNotification
        // can repost this exact object.
        mCurrentNotified = notification

        val notificationManager = NotificationManagerCompat.from(context)

        // The channel must exist before notify on Android O and later; creating it again with the
        // same id only updates its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = StringDecoder.decode("")
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 1111 makes every post replace the previous persistent notification instead
        // of adding another.
        notificationManager.notify(1111, notification)

        val time = DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.HHmmss_en)
        SensorHelper.trackPush(StringDecoder.decode(""), StringDecoder.decode(""), time)
    }

    /**
     * 发送前台保活通知
     */
    fun sendOngoingNotification(context: Context, wakeAlive: Boolean = false) {
        // Set before the gate check, so the flag changes even when nothing is sent.
        mFromWakeAlive = wakeAlive

        // When the gate refuses, listeners are told creation failed. On success nothing is posted
        // here; the result is left to whatever the started service does.
        if (canChangeNotified()) {
            LogUtil.logV(StringDecoder.decode(""), LocalDataManager.isNewOngoingNotification.toString())
            // 1、普通服务启动保活
            sendNotification(context)
        } else {
            postNotifiedCreateResult(false)
        }
    }

    /**
     * 发送普通文本通知 - 埋点内容：title + "+" + content
     */
    fun sendBackNotification(context: Context, title: String, content: String) {
        // The channel id is derived from the package name, so it stays separate from the
        // persistent notification's channel.
        val channelId = context.packageName + StringDecoder.decode("")
        val contentIntent = Intent(context, MainActivity::class.java)
        contentIntent.putExtra(StringDecoder.decode(""), SCENE_BACK)
        contentIntent.putExtra(StringDecoder.decode(""), title)
        contentIntent.putExtra(StringDecoder.decode(""), content)

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(content)
            .setAutoCancel(true)

        // A fixed request code means each call replaces the extras of the previous back
        // notification's PendingIntent.
        val requestId = 1
        PushAutoTrackHelper.hookIntentGetActivity(context, requestId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pendingIntent =
            PendingIntent.getActivity(context, requestId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, requestId, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        builder.setContentIntent(pendingIntent)

        val notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT)
            channel.description = StringDecoder.decode("")
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 10000 means a new back notification replaces the previous one rather than
        // stacking.
        notificationManager.notify(10000, notification)
        LogUtil.logE(StringDecoder.decode(""), StringDecoder.decode(""))
        val time = DateTimeUtil.formatTime(System.currentTimeMillis(), DateTimeUtil.FormatTimeType.HHmmss_en)
        // The tracked content joins title and content with a plus sign, for example "Title+Body".
        SensorHelper.trackPush(StringDecoder.decode(""), title + "+" + content, time)
    }

    /**
     * 更新常驻通知栏
     */
    fun updateNotification(context: Context) {
        mCurrentNotified?.let {
            // Only red-packet layouts are refreshed; a drama or ad-progress notification stays
            // unchanged. The existing contentView is modified in place and then reposted.
            if (it.contentView.layoutId == R.layout.custom_notification_red_packet_big ||
                it.contentView.layoutId == R.layout.custom_notification_red_packet_small) {
                buildRedPacketNotifiedView(context, it.contentView)
                NotificationManagerCompat.from(context).notify(1111, it)
            }
        }
    }
}

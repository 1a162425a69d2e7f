/*
 * Pins and refreshes the app's home-screen widgets. addWidget2Desktop asks the launcher to pin one
 * of two provider classes: the red-packet pair or the drama pair, chosen by
 * AppConfig.isRedPacketModel. It also records in mSetWidget and mExitSet that a request was made;
 * widgetExitSetEvent later reads those flags, reports the outcome and clears them. updateWidget
 * and updateWidgetAndGetStyle pass each placed widget id to updateAppWidget, which picks one of
 * five layouts from the configured style, the home tab model and the parity of componentsSwitch,
 * fills in the views, attaches a PendingIntent that opens MainActivity, and pushes the RemoteViews
 * to AppWidgetManager. The two image layouts push only after Glide delivers a bitmap, so their
 * update arrives asynchronously.
 */
package com.branevan.game.commongamenew.drama.helper

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import com.blankj.utilcode.util.LogUtils
import com.branevan.game.base.observer.GameObserverManager
import com.branevan.game.base.util.LogUtil
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.activity.MainActivity
import com.branevan.game.commongamenew.data.LocalDataManager
import com.branevan.game.commongamenew.drama.config.AppConfig
import com.branevan.game.commongamenew.drama.config.ShortcutConfig
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.commongamenew.drama.data.HomeTabModel
import com.branevan.game.commongamenew.drama.data.WithdrawItem
import com.branevan.game.commongamenew.drama.model.HomeViewModel
import com.branevan.game.commongamenew.drama.widget.DramaWidgetProvider
import com.branevan.game.commongamenew.drama.widget.DramaWidgetProviderTwo
import com.branevan.game.commongamenew.drama.widget.RedPacketWidgetProvider
import com.branevan.game.commongamenew.drama.widget.RedPacketWidgetProviderTwo
import com.branevan.game.utils.util.DisplayUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlin.jvm.JvmStatic
import unnamed.RomChecker
import unnamed.StringDecoder

/**
 * As an object, its two flags are process-wide state shared by every caller. They are set by
 * addWidget2Desktop and reset only by widgetExitSetEvent.
 */
object WidgetUtils {

    /**
     * Log tag passed to every LogUtils.d call in addWidget2Desktop.
     */
    private val tag = StringDecoder.decode("")
    /**
     * Becomes true once addWidget2Desktop passes its context and channel checks, even if the pin
     * request then fails.
     */
    private var mSetWidget = false
    /**
     * Copies the exit argument of the latest request that passed those checks. widgetExitSetEvent
     * reports only when both flags are true.
     */
    private var mExitSet = false

    /**
     * 设置小组件
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    fun addWidget2Desktop(context: Context?, exit: Boolean = false, wake: Boolean = false): Boolean {

        // A null context returns false before any flag changes. The request continues only for
        // wake calls, or when the activity channel parsed as Int is 200 or more. For example,
        // channel 150 with wake=false returns false, while channel 150 with wake=true goes on.
        // toInt() throws NumberFormatException for a non-numeric channel.
        if (context == null) return false
        if (!(wake || CommonConfig.getActivityChannel().toInt() >= 200)) {
            return false
        }
        // The flags are set before the pin attempt, so a later failure or a false return still
        // leaves them set for widgetExitSetEvent.
        mSetWidget = true
        mExitSet = exit
        //VIVO设备单独处理
        if (RomChecker.isVivo()) {
            // When RomChecker.isVivo() is true, VivoWidgetHelper.addWidget does the adding, and
            // its boolean alone decides whether this method returns false or true.
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val addWidget = VivoWidgetHelper.addWidget(context, appWidgetManager)
            // The wake event is tracked before the helper's result is checked, so it is sent even
            // when adding fails.
            if (wake) SensorHelper.trackApp(StringDecoder.decode(""), null, StringDecoder.decode(""))
            if (!addWidget) return false
        } else {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            // Launchers that cannot pin widgets end the call with false before any provider or
            // intent is built.
            if (appWidgetManager == null || !appWidgetManager.isRequestPinAppWidgetSupported) {
                LogUtils.d(tag, StringDecoder.decode(""))
                return false
            }
            // An empty Bundle is sent as the pin request's extras.
            val successCallback = Bundle()
            // With wake=true the provider can be the second class of the pair, depending on
            // widgetPreviewStyle; otherwise it is always the first.
            val myProvider = ComponentName(
                context,
                getWidgetProvider(wake)
            )
            // This intent becomes the success callback that opens MainActivity with one string
            // extra once the launcher confirms the pin.
            val intent =
                Intent(context, MainActivity::class.java)
            intent.putExtra(
                StringDecoder.decode(
                    ""
                ), StringDecoder.decode("")
            )
            // The PushAutoTrackHelper calls bracket PendingIntent.getActivity with the same
            // context, request code 0, intent and flags. Keep the three calls together and their
            // arguments identical.
            PushAutoTrackHelper.hookIntentGetActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            val mSuccessCallback = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            PushAutoTrackHelper.hookPendingIntentGetActivity(mSuccessCallback, context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
            LogUtils.d(tag, StringDecoder.decode(""))
            try {
                // The callback is attached only when wake is true and
                // WakePageHelper.setWidgetCanEnterApp() also returns true. Because of
                // short-circuiting, that helper is called only for wake requests. In every other
                // case the pin completes without opening anything.
                if (wake && WakePageHelper.setWidgetCanEnterApp()) {
                    //添加快捷方式去APP的功能
                    appWidgetManager.requestPinAppWidget(
                        myProvider,
                        successCallback,
                        mSuccessCallback
                    )
                } else {
                    appWidgetManager.requestPinAppWidget(
                        myProvider,
                        successCallback,
                        null
                    )
                }

                // This event fires once requestPinAppWidget returns without throwing. That only
                // means the launcher accepted the request, not that the user placed the widget.
                SensorHelper.trackApp(StringDecoder.decode(""), null, StringDecoder.decode(""))
            } catch (e: Exception) {
                // Any exception from the pin call yields false, but mSetWidget and mExitSet stay
                // set.
                LogUtils.d(tag, StringDecoder.decode(""))
                return false
            }
        }
        // True means a request was issued, or that VivoWidgetHelper reported success. Use
        // isWidgetSettingSucceed to learn whether a widget actually exists.
        return true
    }

    /**
     * 获取组件（上两个）
     */
    private fun getWidgetProviderArr(): MutableList<Class<*>> {
        // Index 0 is the first provider and index 1 the second. getWidgetProvider relies on this
        // order. updateWidget and isWidgetSettingSucceed scan only the pair of the current model.
        // A new list is built on every call.
        return if (AppConfig.isRedPacketModel) {
            mutableListOf<Class<*>>(
                RedPacketWidgetProvider::class.java,
                RedPacketWidgetProviderTwo::class.java
            )
        } else {
            mutableListOf<Class<*>>(
                DramaWidgetProvider::class.java,
                DramaWidgetProviderTwo::class.java
            )
        }
    }

    /**
     * 获取当前组件(第一个或第二个)
     */
    fun getWidgetProvider(wake: Boolean = false): Class<*> {
        // wake=false always returns arr[0]. With wake=true, a widgetPreviewStyle of 1 returns
        // arr[0], and any other value, such as 2 or 0, returns arr[1].
        val arr = getWidgetProviderArr()
        return when {
            wake -> {
                //激励场景显示的组件由前言更换决定
                return if (LocalDataManager.widgetPreviewStyle == 1) {
                    arr[0]
                } else {
                    arr[1]
                }
            }
            else -> {
                arr[0]
            }
        }
    }

    fun changeWidgetPreviewStyle() {
        // Toggles between 1 and 2. Any value other than 1, including 0, becomes 1. For example, 2
        // becomes 1 and 1 becomes 2.
        LocalDataManager.widgetPreviewStyle =
            if (LocalDataManager.widgetPreviewStyle == 1) {
                2
            } else {
                1
            }
    }

    /**
     * 组件是否设置好
     */
    fun isWidgetSettingSucceed(context: Context?): Boolean {
        // A null context returns false. Below API 26, enable stays false, so only the shortcut
        // fallback at the end can return true.
        if (context == null) return false
        var enable = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mAppWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            // Once one provider reports ids, enable is true and the remaining iterations do
            // nothing.
            getWidgetProviderArr().forEach { cls ->
                if (!enable) {
                    val provider = ComponentName(context, cls)
                    // A provider is skipped when the manager is null or pinning is unsupported.
                    // Ids are therefore only checked on launchers that accept pin requests.
                    if (mAppWidgetManager == null || !mAppWidgetManager.isRequestPinAppWidgetSupported) {
                        return@forEach
                    }
                    val appWidgetIds =
                        mAppWidgetManager.getAppWidgetIds(provider)
                    // enable becomes true when the provider has at least one placed widget id.
                    enable = !(appWidgetIds == null || appWidgetIds.isEmpty())
                }
            }
        }
        // When isVivo() is true and no widget was found, the result comes from
        // ShortcutUtil.isAddShortCut with ShortcutConfig.shortcutPrimaryKey() instead.
        return if (RomChecker.isVivo() && !enable) ShortcutUtil.isAddShortCut(
            context,
            ShortcutConfig.shortcutPrimaryKey()
        ) else enable
    }

    fun widgetExitSetEvent(context: Context) {
        // Reports only on non-vivo devices, and only after an addWidget2Desktop call with
        // exit=true since the last reset. One of two events is sent, depending on whether a widget
        // now exists.
        if (!RomChecker.isVivo()) { if (mSetWidget && mExitSet) {
            if (!isWidgetSettingSucceed(context)) {
                SensorHelper.trackApp(StringDecoder.decode(""), null, StringDecoder.decode(""))
            } else {
                SensorHelper.trackApp(StringDecoder.decode(""), null, StringDecoder.decode(""))
            }
        }}
        // Both flags are cleared on every call, including on vivo devices, so each request is
        // reported at most once.
        mSetWidget = false
        mExitSet = false
    }

    /**
     * 回调通知到监听
     */
    fun postWidgetSetResult() {
        // Notifies observers registered for GameObserverManager.widgetType with a null payload. It
        // does not check whether a widget was placed.
        GameObserverManager.notified(GameObserverManager.widgetType, null)
    }

    fun updateWidget(context: Context) {
        // Only ids of the current model's provider pair are collected. Each id is refreshed with a
        // non-null text, which makes the online-earning layout run setWithText and setTitleText.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetIds = getWidgetProviderArr().flatMap { appWidgetManager.getAppWidgetIds(ComponentName(context, it)).asList() }
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId, StringDecoder.decode(""))
        }
    }

    fun updateWidgetAndGetStyle(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        text: String? = null
    ) {
        // The refresh runs inside the callback given to AppConfig.getWidgetStyle, so it happens
        // only when that callback is invoked. The default null text leaves the online-earning
        // layout showing its cached values.
        AppConfig.getWidgetStyle {
            updateAppWidget(context, appWidgetManager, appWidgetId, text)
        }
    }

    fun getNextWithDrawItem(): WithdrawItem? {
        // Returns the first item in list order whose state is 0. It returns null for an empty list
        // or when no item has state 0.
        val list: List<WithdrawItem> = UserConfig.withdrawList
        for (withdrawItem in list) {
            if (withdrawItem.state == 0) {
                return withdrawItem
            }
        }
        return null
    }

    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        text: String? = null
    ) {
        // Only an Activity that is finishing or destroyed is skipped. Application and service
        // contexts always proceed.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        // The recent drama is read once and shared by both the synchronous and the Glide paths of
        // the drama layout.
        val playletBean = LocalDataManager.dramaRecently
        // A non-null style always selects the custom image layout, whatever the tab model.
        val widgetStyle = AppConfig.getNotifiedOrWidgetStyle(false)
        val views: RemoteViews =
            if (widgetStyle != null) {
                RemoteViews(
                    context.packageName,
                    R.layout.layout_custom_img_widget
                )
            } else {
                //红包必先是红包组件
                if (HomeViewModel.homeTabModel == HomeTabModel.ONLY_RED_PACKET_GROUP
                    || HomeViewModel.homeTabModel == HomeTabModel.FIRST_RED_PACKET_GROUP
                ) {
                    // For the red-packet tab models, an odd componentsSwitch picks the first
                    // red-packet layout and an even one picks the second. For example, 3 selects
                    // layout_red_packet_widget and 4 selects layout_red_packet_two_widget.
                    // Negative odd values such as -1 also count as odd.
                    if (LocalDataManager.componentsSwitch % 2 != 0) {
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_red_packet_widget
                        )
                    } else {
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_red_packet_two_widget
                        )
                    }
                } else {
                    //视屏就走视屏，激励场景：
                    if (!AppConfig.CHANGE_NOTIFIED_AND_SET_WIDGET && LocalDataManager.componentsSwitch % 2 == 0) {
                        //走在线快
                        LocalDataManager.widgetStyle = StringDecoder.decode("")
                        // Other tab models get the online-earning layout only when
                        // CHANGE_NOTIFIED_AND_SET_WIDGET is false and componentsSwitch is even.
                        // For example, switch 2 with the flag false gives online earning, while
                        // switch 3 or a true flag gives the drama layout.
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_online_earning
                        )
                    } else {
                        //走追剧
                        LocalDataManager.widgetStyle = StringDecoder.decode("")
                        // Both branches overwrite LocalDataManager.widgetStyle before building the
                        // views. The online-earning and second red-packet intents later carry that
                        // value as an extra.
                        RemoteViews(
                            context.packageName,
                            R.layout.layout_drama_components
                        )
                    }
                }

            }

        // Each branch builds its own click intent and pushes the views itself. Nothing is pushed
        // after the when block.
        when (views.layoutId) {
            R.layout.layout_drama_components -> {//追剧组件
                // Besides two string extras, the drama intent carries the recent drama bean
                // itself.
                val resultIntent =
                    Intent(
                        context,
                        MainActivity::class.java
                    )
                resultIntent.putExtra(
                    StringDecoder.decode(
                        ""
                    ), StringDecoder.decode("")
                )
                resultIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                resultIntent.putExtra(StringDecoder.decode(""), playletBean)
                // Without a cover image, the widget gets a text-only update at once and the method
                // returns, so Glide is never called.
                if (playletBean.coverImage.isNullOrEmpty()) {
                    views.setTextViewText(
                        R.id.content,
                        StringDecoder.decode("")
                    )
                    // Request code 22000 is shared by the drama, custom-image and both red-packet
                    // layouts. With FLAG_UPDATE_CURRENT, Android reuses a matching PendingIntent
                    // and replaces its extras, so the most recent update's extras win. Extras do
                    // not count when matching intents.
                    PushAutoTrackHelper.hookIntentGetActivity(
                        context,
                        22000,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val defaultPendingIntent =
                        PendingIntent.getActivity(
                            context,
                            22000,
                            resultIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    PushAutoTrackHelper.hookPendingIntentGetActivity(
                        defaultPendingIntent,
                        context,
                        22000,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    views.setOnClickPendingIntent(
                        R.id.continue_look_drama,
                        defaultPendingIntent
                    )
                    appWidgetManager.updateAppWidget(appWidgetId, views)
                    return
                }
                // The cover is decoded at 57x84 dp. The widget is pushed only from
                // onResourceReady, after this method has already returned.
                Glide.with(context)
                    .asBitmap()
                    .load(playletBean.coverImage)
                    .override(DisplayUtil.dp2px(context, 57), DisplayUtil.dp2px(context, 84))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            // Logs the decoded bitmap's byte count, which bounds how large the
                            // RemoteViews update will be.
                            LogUtil.logI(StringDecoder.decode(""), StringDecoder.decode("") + resource.byteCount)
                            views.setImageViewBitmap(R.id.img, resource)
                            views.setTextViewText(R.id.title, playletBean.title)
                            // The count is 10 by default, or total/2 with integer division when
                            // total is positive. For example, total 25 shows 12, and total 0 shows
                            // 10.
                            var missCount = 10 //页面上默认10集
                            if (playletBean.total > 0) {
                                missCount = playletBean.total / 2 //显示一半的集数
                            }
                            views.setTextViewText(
                                R.id.content,
                                StringDecoder.decode("")
                                        + missCount + ""
                            )

                            PushAutoTrackHelper.hookIntentGetActivity(
                                context,
                                22000,
                                resultIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            val resultPendingIntent =
                                PendingIntent.getActivity(
                                    context,
                                    22000,
                                    resultIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            PushAutoTrackHelper.hookPendingIntentGetActivity(
                                resultPendingIntent,
                                context,
                                22000,
                                resultIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            views.setOnClickPendingIntent(
                                R.id.continue_look_drama,
                                resultPendingIntent
                            )
                            appWidgetManager.updateAppWidget(appWidgetId, views)
                            // This return only ends the callback. updateAppWidget has already
                            // returned by then.
                            return
                        }
                    })
            }
            R.layout.layout_online_earning -> {//新版
                // Unlike the drama intent, this one sets an action and carries the current
                // LocalDataManager.widgetStyle.
                val resultIntent =
                    Intent(
                        context,
                        MainActivity::class.java
                    )
                resultIntent.putExtra(
                    StringDecoder.decode(
                        ""
                    ), StringDecoder.decode("")
                )
                resultIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                resultIntent.action = StringDecoder.decode("")
                resultIntent.putExtra(StringDecoder.decode(""), LocalDataManager.widgetStyle)

                // By default the texts come from nextWithDrawMoney and notEnoughMoney, which
                // setTitleText and setWithText cached on an earlier refresh.
                views.setTextViewText(
                    R.id.title,
                    StringDecoder.decode("") +
                            LocalDataManager.nextWithDrawMoney + StringDecoder.decode("")
                )
                views.setTextViewText(
                    R.id.content,
                    StringDecoder.decode(
                        ""
                    ) + LocalDataManager.notEnoughMoney + StringDecoder.decode("")
                )
                views.setTextViewText(R.id.btn_text, StringDecoder.decode(""))
                // Only for a non-null text, setWithText runs and then setTitleText. They replace
                // the cached texts with live values and refresh the caches. The content of text is
                // not otherwise used.
                text?.apply {
                    setWithText(views)
                    setTitleText(views)
                }
                // Request code 1 keeps this PendingIntent apart from the 22000 ones used by the
                // other layouts.
                PushAutoTrackHelper.hookIntentGetActivity(
                    context,
                    1,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val pendingIntent =
                    PendingIntent.getActivity(
                        context,
                        1,
                        resultIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                PushAutoTrackHelper.hookPendingIntentGetActivity(
                    pendingIntent,
                    context,
                    1,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.continue_look_drama, pendingIntent)

                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
            // Both red-packet layouts are filled by helpers that repeat the finishing-Activity
            // check and push the views themselves.
            R.layout.layout_red_packet_widget -> {
                //显示红包1
                setRedPacketWidget(context, appWidgetManager, appWidgetId, views)
            }
            R.layout.layout_red_packet_two_widget -> {
                setRedPacketTwoWidget(context, appWidgetManager, appWidgetId, views)
            }
            R.layout.layout_custom_img_widget -> {
                // The custom image intent starts with the same two string extras and adds the
                // style's jumpPlaylet only when it is set.
                val resultIntent =
                    Intent(
                        context,
                        MainActivity::class.java
                    )
                resultIntent.putExtra(
                    StringDecoder.decode(
                        ""
                    ), StringDecoder.decode("")
                )
                resultIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))

                // widgetStyle cannot be null here, because this layout is chosen only when it is
                // non-null.
                widgetStyle!!.run {
                    if (jumpPlaylet != null) {
                        resultIntent.putExtra(StringDecoder.decode(""), jumpPlaylet)
                    }
                }
                // With an even componentsSwitch and canChange() true, the second large icon is
                // shown and the intent gets an action. Otherwise the first icon is shown with no
                // action.
                val showIcon =
                    if (LocalDataManager.componentsSwitch % 2 == 0 && widgetStyle.canChange()) {
                        //交互变更位置
                        resultIntent.action = StringDecoder.decode("")
                        widgetStyle.largeSizeStyleTwoIcon.toString()
                    } else {
                        widgetStyle.largeSizeStyleOneIcon.toString()
                    }
                // Same 57x84 dp decode as the drama cover. The image is pushed, with the image
                // itself as the click target, only once the bitmap is ready.
                Glide.with(context)
                    .asBitmap()
                    .load(
                        showIcon
                    )
                    .override(DisplayUtil.dp2px(context, 57), DisplayUtil.dp2px(context, 84))
                    .into(object : SimpleTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            views.setImageViewBitmap(R.id.iv_img, resource)
                            PushAutoTrackHelper.hookIntentGetActivity(
                                context,
                                22000,
                                resultIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            val pendingIntent =
                                PendingIntent.getActivity(
                                    context,
                                    22000,
                                    resultIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            PushAutoTrackHelper.hookPendingIntentGetActivity(
                                pendingIntent,
                                context,
                                22000,
                                resultIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            views.setOnClickPendingIntent(R.id.iv_img, pendingIntent)
                            appWidgetManager.updateAppWidget(appWidgetId, views)
                            return
                        }
                    })
            }
        }


    }

    /**
     * 下次提现的金额
     */
    private fun setTitleText(views: RemoteViews) {
        // Uses the first item whose state is 0. When there is none, the title keeps the cached
        // amount and the cache is left untouched.
        val data = getNextWithDrawItem()
        if (data != null) {
            views.setTextViewText(
                R.id.title,
                StringDecoder.decode("") + data.amount + StringDecoder.decode("")
            )
            // Caches the amount so that later refreshes with a null text still show it.
            LocalDataManager.nextWithDrawMoney = data.amount
        }
    }

    /**
     * 距离下次提现的
     */
    private fun setWithText(views: RemoteViews) {
        // Reads UserConfig.nextWithDrawItem, which is a different source from getNextWithDrawItem.
        // A null item leaves all three texts as already set.
        val item = UserConfig.nextWithDrawItem
        //更新文案
        if (item != null) {
            // The shortfall is (point - moneyRemain) / exchangeRate, formatted to 2 decimals. For
            // example, point 3000, remain 1000 and rate 10000 give 0.2. The same value is cached
            // as notEnoughMoney.
            if (UserConfig.moneyRemain < item.point) {
                views.setTextViewText(
                    R.id.content,
                    StringDecoder.decode("") + MathHelper.numberFormat(
                        (item.point - UserConfig.moneyRemain).toDouble() / UserConfig.exchangeRate,
                        2
                    ) + StringDecoder.decode("")
                )
                //缓存差多少钱
                LocalDataManager.notEnoughMoney = MathHelper.numberFormat(
                    (item.point - UserConfig.moneyRemain).toDouble() / UserConfig.exchangeRate,
                    2
                )
                views.setTextViewText(R.id.btn_text, StringDecoder.decode(""))
            } else {
                // With enough balance, the checks run in this order: the new-user withdraw flag,
                // then type 3, then the level gap, and finally the ready state.
                if (UserConfig.getNewUserWithdraw()) {
                    views.setTextViewText(R.id.content, StringDecoder.decode(""))
                    views.setTextViewText(R.id.btn_text, StringDecoder.decode(""))
                } else if (item.type == 3) {
                    views.setTextViewText(R.id.content, StringDecoder.decode(""))
                    views.setTextViewText(R.id.btn_text, StringDecoder.decode(""))
                } else {
                    // Shows the missing levels. For example, item level 5 with user level 3 shows
                    // 2.
                    if (UserConfig.level < item.level) {
                        views.setTextViewText(
                            R.id.content,
                            StringDecoder.decode("") +
                                    (item.level - UserConfig.level) +
                                    StringDecoder.decode("")
                        )
                        views.setTextViewText(R.id.btn_text, StringDecoder.decode(""))
                    } else {
                        views.setTextViewText(R.id.content, StringDecoder.decode(""))
                        views.setTextViewText(R.id.btn_text, StringDecoder.decode(""))
                    }
                }
            }
        }
    }


    private fun setRedPacketWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        views: RemoteViews
    ) {
        // The first red-packet intent carries two string extras but, unlike the second, no action
        // and no widgetStyle.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        /*启动到主界面*/
        val resultIntent =
            Intent(
                context,
                MainActivity::class.java
            )
        resultIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        resultIntent.putExtra(
            StringDecoder.decode(
                ""
            ), StringDecoder.decode("")
        )
        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            22000,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val pendingIntent =
            PendingIntent.getActivity(
                context,
                22000,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent,
            context,
            22000,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // The red span starts at the fixed index 4 and runs to the end. The built text must
        // therefore be at least four characters long, or setSpan throws.
        val money = SpannableStringBuilder(StringDecoder.decode("") + UserConfig.redPacketMoney + "")
        money.setSpan(ForegroundColorSpan(Color.RED), 4, money.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        views.setTextViewText(R.id.tv_money, money)
        views.setTextViewText(R.id.tv_tixian, StringDecoder.decode(""))
        views.setTextViewText(R.id.tv_receive, StringDecoder.decode(""))
        views.setOnClickPendingIntent(R.id.ll_receive, pendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    /**
     * The second red-packet layout uses the same intent shape as online earning: an action plus
     * the current widgetStyle extra.
     */
    private fun setRedPacketTwoWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        views: RemoteViews
    ) {
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        /*启动到主界面*/
        val resultIntent =
            Intent(
                context,
                MainActivity::class.java
            )
        resultIntent.putExtra(
            StringDecoder.decode(
                ""
            ), StringDecoder.decode("")
        )
        resultIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        resultIntent.setAction(StringDecoder.decode(""))
        resultIntent.putExtra(StringDecoder.decode(""), LocalDataManager.widgetStyle)

        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            22000,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val pendingIntent = PendingIntent.getActivity(
            context,
            22000,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pendingIntent,
            context,
            22000,
            resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setTextViewText(R.id.notification_title, StringDecoder.decode(""))
        views.setTextViewText(R.id.notification_content, StringDecoder.decode(""))
        // Only the iv_open view responds to taps. The title and content are set to fixed texts.
        views.setOnClickPendingIntent(R.id.iv_open, pendingIntent)
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    fun isSrtByCliWidget(it: Intent?): Boolean {
         // Returns true only for a non-null intent whose boolean extra is true. A null intent or a
         // missing extra gives false.
         return it?.getBooleanExtra(StringDecoder.decode(""), false) == true
    }

}

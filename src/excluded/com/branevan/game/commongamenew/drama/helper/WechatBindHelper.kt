package com.branevan.game.commongamenew.drama.helper

import android.app.Activity
import android.widget.Toast

import com.branevan.game.business.config.CommonConfig
import com.branevan.game.business.sensor.SensorTrack
import com.branevan.game.business.util.AccountManager
import com.branevan.game.commongamenew.drama.dialog.BaseDialog
import com.branevan.game.commongamenew.drama.dialog.WechatLoginDialog
import com.branevan.game.base.event.BaseEvent
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.data.bean.SocialInfo
import com.branevan.game.data.callback.DataCallback
import com.branevan.game.data.net.RequestNetData
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.json.JSONObject

import unnamed.EventHelper
import unnamed.Messages

object WechatBindHelper {

    /**
     * 回调接口
     */
    interface WechatBindCallback {
        fun onSuccess()
        fun onFail()
    }

    /**
     * 绑定微信
     * @param activity Activity      用于拉起微信授权 UI 界面
     */
    fun bindWechat(activity: Activity, wechatBindCallback: WechatBindCallback) {
        if (Integer.parseInt(CommonConfig.activityChannel) < 100) {
            val dialog: BaseDialog = WechatLoginDialog(activity)
            dialog.setDialogListener(
                { bind(activity, wechatBindCallback) },
                { wechatBindCallback.onFail() })
            dialog.show()
        } else {
            bind(activity, wechatBindCallback)
        }
    }

    fun bind(activity: Activity, wechatBindCallback: WechatBindCallback) {
        SensorTrack.sensorNewOneFunnel(Messages.decode(""))
        if (!isWechatInstall(activity)) {//未安装微信
            Toast.makeText(
                activity,
                Messages.decode(""),
                Toast.LENGTH_SHORT
            ).show()
            SensorTrack.sensorNewOneFunnel(Messages.decode(""))
            wechatBindCallback.onFail()
            return
        }

        AccountManager.bindSocialSdk(
            activity,
            SHARE_MEDIA.WEIXIN,
            object : AccountManager.BindCallback {
                override fun onSuccess(socialInfo: SocialInfo) {
                    RequestNetData.postBindWeChat(
                        socialInfo.unionid,
                        socialInfo.name,
                        socialInfo.openid,
                        socialInfo.gender,
                        socialInfo.iconurl,
                        object : DataCallback {
                            override fun callback(jsonObject: JSONObject) {

                                var isBindWXSuc = false
                                val status = jsonObject.optInt(Messages.decode(""))
                                val data = jsonObject.optString(Messages.decode(""))

                                if (status in 200..299 && !data.isNullOrBlank()) {
                                    JSONObject(data).apply {
                                        val code = optInt(Messages.decode(""), -1)
                                        val msg = optString(Messages.decode(""), "")
                                        isBindWXSuc = code == 0
                                        SensorTrack.sensorNewOneFunnel(
                                            if (isBindWXSuc)
                                                Messages.decode("")
                                            else
                                                Messages.decode("") + msg + ""
                                        )
                                    }
                                } else {
                                    SensorTrack.sensorNewOneFunnel(Messages.decode(""))
                                }

                                Toast.makeText(
                                    activity,
                                    if (isBindWXSuc) Messages.decode("") else Messages.decode(""),
                                    Toast.LENGTH_SHORT
                                ).show()

                                if (isBindWXSuc) {
                                    UserConfig.apply {
                                        wechatBind = true
                                        avatar = socialInfo.iconurl
                                        nickname = socialInfo.name
                                    }
                                    wechatBindCallback.onSuccess()
                                    EventHelper.getInstance().post(BaseEvent(1002, 0))//绑定微信回调
                                } else {
                                    wechatBindCallback.onFail()
                                }
                            }
                        })
                }

                override fun onFail(msg: String) {
                    Toast.makeText(activity, Messages.decode(""), Toast.LENGTH_SHORT).show()
                    SensorTrack.sensorNewOneFunnel(Messages.decode("") + msg + "")
                    wechatBindCallback.onFail()
                }
            })
    }

    /**
     * 是否安装微信
     */
    fun isWechatInstall(activity: Activity): Boolean {
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)
    }
}

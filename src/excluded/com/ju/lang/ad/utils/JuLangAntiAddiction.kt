/*
 * Wraps the anti-addiction login flow of AntiAddictionManager so callers get one result type.
 * checkAndLogin gives the manager a LoginCallback whose six handlers each build a new
 * JuLangLoginResultData, set the matching Action and pass it to the caller's lambda. initLifeCycle
 * forwards an Application to the same manager, and both methods reach it through
 * AntiAddictionManager.getInstance().
 */
package com.ju.lang.ad.utils

import android.app.Application
import com.ju.lang.ad.data.JuLangLoginResultData
import com.xiang.yun.component.beans.GameAccountLoginResponse
import unnamed.AntiAddictionManager
import unnamed.LoginCallback

class JuLangAntiAddiction {

    companion object {
        /**
         * Created eagerly along with the companion; the class has no fields of its own, so every
         * instance forwards to the same manager.
         */
        val instance: JuLangAntiAddiction = JuLangAntiAddiction()
    }

    /**
     *  检测防沉迷状态并登录，结果通过回调返回
     */
    fun checkAndLogin(callback: ((data: JuLangLoginResultData) -> Unit)): Boolean {
        // The Boolean returned here is the manager's immediate answer and is separate from the
        // outcome that arrives later through the callback.
        val result: Boolean = AntiAddictionManager.getInstance().checkAndLogin(object : LoginCallback {
            /**
             * 登录成功
             */
            override fun onLoginSuccess(data: GameAccountLoginResponse?) {
                val tempData = JuLangLoginResultData()
                tempData.action = JuLangLoginResultData.Action.LOGIN_SUCCESS
                // A null response still reports LOGIN_SUCCESS, but deviceId,
                // juvenilesPlayGameMaxHour, token and adult keep the defaults of
                // JuLangLoginResultData.
                if (null != data) {
                    tempData.deviceId = data.getDeviceId()
                    tempData.juvenilesPlayGameMaxHour = data.getJuvenilesPlayGameMaxHour()
                    tempData.token = data.getToken()
                    tempData.adult = data.getIsAdult()
                }
                callback(tempData)
            }

            /**
             * 登录失败
             * @param errorMsg 登录失败原因
             */
            override fun onLoginFailed(errorMsg: String?) {
                val tempData = JuLangLoginResultData()
                tempData.action = JuLangLoginResultData.Action.LOGIN_FAILED
                tempData.errorMsg = errorMsg
                callback(tempData)
            }

            /**
             * 选择游客
             */
            override fun onTouristModeEnter() {
                val tempData = JuLangLoginResultData()
                tempData.action = JuLangLoginResultData.Action.TOURIST_MODE_ENTER
                callback(tempData)
            }

            /**
             * 点击**用户协议**
             *
             */
            override fun onUserProtocolClicked() {
                val tempData = JuLangLoginResultData()
                tempData.action = JuLangLoginResultData.Action.USER_PROTOCOL_CLICKED
                callback(tempData)
            }

            /**
             * 点击**隐私政策**
             *
             */
            override fun onPrivacyPolicyClicked() {
                val tempData = JuLangLoginResultData()
                tempData.action = JuLangLoginResultData.Action.PRIVACY_POLICY_CLICKED
                callback(tempData)
            }

            override fun onRegisterSuccess() {
                val tempData = JuLangLoginResultData()
                tempData.action = JuLangLoginResultData.Action.REGISTER_SUCCESS
                callback(tempData)
            }
        })
        return result
    }

    /**
     * 初始化防沉迷的生命周期监听
     */
    fun initLifeCycle(application: Application) {
        AntiAddictionManager.getInstance().initLifeCycle(application)
    }
}

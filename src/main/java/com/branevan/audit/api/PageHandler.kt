/*
 * Holds one nullable host listener that supplies a version name and handles logout and the policy,
 * agreement and feedback pages.
 */
package com.branevan.audit.api

/**
 * 审核页与宿主应用之间的桥：宿主设置 pageActionListener
 */
object PageHandler {

    var pageActionListener: PageActionListener? = null

    interface PageActionListener {

        val versionName: String?

        fun logout()

        fun launchPrivacyPolicy()

        fun launchUserProtocol()

        fun launchFeedbackPage()
    }
}

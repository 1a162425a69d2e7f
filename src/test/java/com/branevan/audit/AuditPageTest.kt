/*
 * Robolectric tests for the audit page: a hosted XYWebFragment must register its JavaScript bridge
 * and load its URL, and the YGWebInterface bridge must add the host's version to the phead JSON
 * and forward account and page actions to PageHandler's listener. Both the setup and the teardown
 * clear the listener, so a listener set in the static PageHandler cannot leak from one test into
 * another.
 */
package com.branevan.audit

import android.webkit.WebView
import android.app.Activity
import com.branevan.audit.api.PageHandler
import com.branevan.game.commongamenew.TestState
import com.xiang.yun.major.adcore.web.XYSdkWebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdSdkHelper

@RunWith(RobolectricTestRunner::class)
class AuditPageTest {

    /**
     * Records each forwarded action by name in call order and reports a fixed version name.
     */
    private class Recorder : PageHandler.PageActionListener {
        val calls = mutableListOf<String>()
        override val versionName = "9.8.7"
        override fun logout() { calls += "logout" }
        override fun launchPrivacyPolicy() { calls += "privacy" }
        override fun launchUserProtocol() { calls += "protocol" }
        override fun launchFeedbackPage() { calls += "feedback" }
    }

    @Before
    fun setUp() {
        // Resets the app's shared objects so values left by earlier tests cannot change the
        // results here.
        TestState.reset()
        PageHandler.pageActionListener = null
    }

    @After
    fun tearDown() {
        PageHandler.pageActionListener = null
    }

    @Test
    fun hostedFragmentRegistersBridgeAndLoadsUrl() {
        // A plain Activity hosts the fragment; commitNow attaches it at once, so its views exist
        // for the lookup below.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val fragment = XYWebFragment()
        fragment.setUrl("https://example.invalid/page")
        activity.fragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // The bridge is looked up under XYSdkWebView.JS_NAME on the inner WebView, and the last
        // loaded URL must be the one given to setUrl.
        val webView = (fragment.findViewById(R.id.sign_fuli_webview) as XYSdkWebView).webView
        assertTrue(shadowOf(webView).getJavascriptInterface(XYSdkWebView.JS_NAME) is YGWebInterface)
        assertEquals("https://example.invalid/page", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun bridgeAddsVersionToPheadAndForwardsActionsToListener() {
        val context = RuntimeEnvironment.getApplication()
        val bridge = YGWebInterface(context, WebView(context), null)
        val recorder = Recorder()
        PageHandler.pageActionListener = recorder

        // With a listener set, the phead string must equal AdSdkHelper's phead JSON with the
        // listener's version added.
        assertEquals(AdSdkHelper.getPheadJson().put("", "9.8.7").toString(), bridge.getPheadString(null))
        bridge.deactivatingAccount(JSONObject())
        bridge.openPrivacyPage(JSONObject())
        bridge.openUserAgreement(JSONObject())
        bridge.userFeedback(JSONObject())
        // The four bridge methods map, in this order, to logout, privacy policy, user agreement
        // and feedback.
        assertEquals(listOf("logout", "privacy", "protocol", "feedback"), recorder.calls)

        // Without a listener: nothing is called, nothing is thrown, phead has no version.
        PageHandler.pageActionListener = null
        bridge.deactivatingAccount(JSONObject())
        bridge.openPrivacyPage(JSONObject())
        bridge.openUserAgreement(JSONObject())
        bridge.userFeedback(JSONObject())
        // Still 4: none of the calls made after the listener was cleared reached the recorder.
        assertEquals(4, recorder.calls.size)
        assertEquals(AdSdkHelper.getPheadJson().toString(), bridge.getPheadString(null))
    }
}

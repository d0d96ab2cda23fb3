package com.vk.superapp.browser

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.analytics.NoOpAnalyticsBridge
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebImage
import androidx.fragment.app.FragmentActivity
import com.vk.dto.common.id.UserId
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.bridges.SuperappSession
import com.vk.superapp.bridges.VkConnectAuthContext
import com.vk.superapp.bridges.dto.AccessToken
import com.vk.superapp.bridges.dto.AuthData
import com.vk.superapp.core.api.models.BanInfo
import com.vk.superapp.bridges.WebViewBridgeImpl
import com.vk.superapp.bridges.internal.DefaultThemeStyleProvider
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VkApiManagerProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job 51: a mini-app page opens in the browser activity the SDK hosts its pages in, and a call the
 * page's JS makes on the native bridge comes back to the page as its event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MiniAppBrowserTest {

    private val pageUrl = "https://apps.example.test/app51"

    @Test
    fun pageOpensAndBridgeCallIsAnswered() {
        initCore()
        val intent = VkBrowserActivity.create(
            RuntimeEnvironment.getApplication(), VkBrowserFragment::class.java, VkBrowserFragment.create(pageUrl)
        )
        openAndCallBridge(intent, "r51")
    }

    /**
     * A mini app opened for its application (as the UI router opens it) is served the same way.
     */
    @Test
    fun appOpensAndBridgeCallIsAnswered() {
        initCore()
        val miniApp = WebApiApplication(
            id = 51, title = "Mini app", icon = WebImage(emptyList()), type = "mini_app", webUrl = pageUrl,
            ownerId = 0, groupId = 0, trackCode = null, analyticsKey = null, analyticsSource = null,
            leaderboardType = 0, isEnabled = true, isFullscreen = false, isEmbedded = false, isFavorite = false,
            isAddedToProfile = false, isBadgesAllowed = false, isRecommended = false, installed = true
        )
        val args = VkBrowserFragment.newInstance(miniApp, pageUrl, "test").requireArguments()
        val intent = VkBrowserActivity.create(RuntimeEnvironment.getApplication(), VkBrowserFragment::class.java, args)
        openAndCallBridge(intent, "r51app")
    }

    private fun initCore() {
        val app = RuntimeEnvironment.getApplication()
        // What SuperappKit.init hands the browser core and its default UI bridges; the API manager is
        // never reached by this page (no request goes out).
        val config = SuperappConfig.ConfigBuilder(app)
            .setVersion(SuperappConfig.Version("MiniApps", "51", "1.0"))
            .setApiManagerProvider(VkApiManagerProvider.ProvidedApiManager { throw AssertionError("no API call expected") })
            .build()
        SuperappBrowserCore.init(app, config)
        SuperappBridges.ui = WebViewBridgeImpl()
        SuperappBridges.internalUi = DefaultThemeStyleProvider()
        // The analytics SuperappKit.init sets with tracking disabled, and a signed-in user's session;
        // an app launch reports its opening with the user's id.
        SuperappBridges.analytics = NoOpAnalyticsBridge
        SuperappBridges.auth = SignedInSession
    }

    private fun openAndCallBridge(intent: android.content.Intent, requestId: String) {
        val activity = Robolectric.buildActivity(VkBrowserActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val fragment = activity.supportFragmentManager.fragments.single() as VkBrowserFragment
        val webView = findWebView(fragment.requireView())
        assertNotNull("the page's web view", webView)
        assertEquals(pageUrl, shadowOf(webView).lastLoadedUrl)

        // The page's JS calls a method of the native bridge it finds under its interface name, as the
        // web view does: by the method's name, with the JSON string of its parameters.
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidBridge")
        assertNotNull("the native bridge exposed to the page", bridge)
        bridge.javaClass.getMethod("VKWebAppTapticImpactOccurred", String::class.java)
            .invoke(bridge, """{"style":"light","request_id":"$requestId"}""")
        shadowOf(Looper.getMainLooper()).idle()

        val js = shadowOf(webView).lastEvaluatedJavascript
        assertNotNull("an event sent back to the page", js)
        val detail = JSONObject(js!!.substringAfter("{detail: ").substringBeforeLast("}));"))
        // The call is answered with its result event, carrying the result and the call's request id.
        assertEquals(detail.toString(), "VKWebAppTapticImpactOccurredResult", detail.getString("type"))
        val data = detail.getJSONObject("data")
        assertTrue(data.toString(), data.getBoolean("result"))
        assertEquals(requestId, data.getString("request_id"))

        // A call the screen answers (here the device's flash state) comes back as its result too.
        bridge.javaClass.getMethod("VKWebAppFlashGetInfo", String::class.java)
            .invoke(bridge, """{"request_id":"${requestId}f"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val flash = JSONObject(shadowOf(webView).lastEvaluatedJavascript.substringAfter("{detail: ").substringBeforeLast("}));"))
        assertEquals(flash.toString(), "VKWebAppFlashGetInfoResult", flash.getString("type"))
        val flashData = flash.getJSONObject("data")
        assertTrue(flashData.toString(), flashData.has("is_available") && flashData.has("level"))
        assertEquals(requestId + "f", flashData.getString("request_id"))
    }

    /**
     * The session of a user signed in with a token of this test.
     */
    private object SignedInSession : SuperappSession {
        private val auth = AuthData("token51", 51L, null, 0, 0L)
        override val authData: SuperappSession.VkConnectAuthConfigContract? = null
        override val fullName: String = "Test User"
        override val phone: String = ""
        override fun getAccessToken(): String? = auth.accessToken
        override fun getAuth(context: VkConnectAuthContext): AuthData = auth
        override fun getBanInfo(): BanInfo? = null
        override fun getDeactivatedInfo(): AccessToken? = null
        override fun logout(reason: LogoutReason, userId: UserId) = Unit
        override fun setBanInfo(banInfo: BanInfo?) = Unit
        override fun setDeactivatedInfo(deactivatedInfo: AccessToken?) = Unit
        override fun showAuth(activity: FragmentActivity, tag: String, context: VkConnectAuthContext) = Unit
    }

    private fun findWebView(view: View): WebView? {
        if (view is WebView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findWebView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}

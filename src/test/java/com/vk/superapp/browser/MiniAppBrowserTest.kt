package com.vk.superapp.browser

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.vk.api.sdk.VK
import com.vk.auth.main.ClientUiInfo
import com.vk.auth.main.SilentTokenExchanger
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.superapp.SuperappKit
import com.vk.superapp.SuperappKitConfig
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.host.HostPreferences
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.SuperappConfig
import io.you.money.R
import java.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.quasano.money.App
import ru.quasano.money.ProgramRun

/**
 * A mini app opened by its caller over the replacement of the servers: the SDK set up with its public config against
 * the servers' VK host, the VK account signed in at the SDK's own login with its login and password, and the servers'
 * mini app opened by its id with the SDK's shortcut intent. The browser loads the page at the address the servers
 * give with the launch parameters, and answers the page's bridge calls from the servers: the user's name and birth
 * date without the year that the profile hides, a note stored and read back, a storage call without a key refused,
 * a voice assistant event opened as its link, a vibration tick, the app's token for the user, and the user's e-mail
 * address once the user allows it in the permission dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppBrowserTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aMiniAppOpensByItsIdAndItsPageIsAnswered() {
        val app = App.getInstance()
        run.installPhoneParts()
        HostPreferences().apply { init(app) }.saveHost(run.backend.url)
        SuperappKit.init(
            SuperappKitConfig.Builder(app)
                .withVersion(SuperappConfig.Version("Wallet", VK.getAppId(app).toString(), "1.0"))
                .withAuthModelData(
                    VkClientAuthLibConfig.AuthModelData(run.backend.vkId.clientSecret, VkClientLibverifyInfo.createDefault())
                )
                .withClientUiInfo(ClientUiInfo(app.getDrawable(R.mipmap.ic_launcher)!!, "Wallet"))
                .withServiceAgreements("${run.backend.url}/terms", "${run.backend.url}/privacy")
                .withSilentTokenExchanger(SilentTokenExchanger.exchanger)
                .enableDebugAnalytics()
                .build()
        )

        val login = run.launch(Intent(app, VkClientAuthActivity::class.java)) as VkClientAuthActivity
        assertTrue(run.waitFor { login.supportFragmentManager.findFragmentByTag("CHOOSE_METHOD")?.isVisible == true })
        run.tap("login_button")
        assertTrue(run.waitFor { login.supportFragmentManager.findFragmentByTag("ENTER_LOGIN_PASSWORD")?.isVisible == true })
        run.type(run.login, run.password)
        run.tap("enter_login_password_login_button")
        assertTrue(run.waitFor { login.isFinishing && SuperappBridges.auth.isLoggedIn() })

        val miniApp = run.backend.miniApps.apps.single()
        var resolved: WebApiApplication? = null
        SuperappBridges.api.getAdBridge().sendAppsGet(miniApp.id).subscribe { resolved = it }
        assertTrue(run.waitFor { resolved != null })
        val screen = run.launch(SuperappBridges.shortcutBridge.createShortcutIntent(app, resolved!!)!!) as FragmentActivity
        assertTrue(run.waitFor { screen.supportFragmentManager.fragments.any { it is VkBrowserFragment } })
        val page = webView(screen.window.decorView)!!
        val userId = run.backend.vkId.userId
        assertEquals(
            "${run.backend.miniApps.page(miniApp)}?vk_app_id=${miniApp.id}&vk_user_id=$userId&vk_platform=mobile_android",
            shadowOf(page).lastLoadedUrl
        )

        // The VK profile shows the birth date without its year.
        run.backend.miniApps.birthDateVisibility = 2
        val user = call(page, "VKWebAppGetUserInfo", "u1", "{}")
        assertEquals(user.toString(), "VKWebAppGetUserInfoResult", user.getString("type"))
        assertEquals(userId, user.getJSONObject("data").getLong("id"))
        assertEquals(run.backend.identification.personalData["firstName"], user.getJSONObject("data").getString("first_name"))
        val birthDate = LocalDate.parse(run.backend.identification.personalData["birthDate"])
        assertEquals("${birthDate.dayOfMonth}.${birthDate.monthValue}", user.getJSONObject("data").getString("bdate"))

        val stored = call(page, "VKWebAppStorageSet", "s1", """{"key": "note", "value": "Buy milk"}""")
        assertEquals(stored.toString(), "VKWebAppStorageSetResult", stored.getString("type"))
        val read = call(page, "VKWebAppStorageGet", "g1", """{"keys": ["note"]}""")
        assertEquals("Buy milk", read.getJSONObject("data").getJSONArray("keys").getJSONObject(0).getString("value"))

        val refused = call(page, "VKWebAppStorageSet", "s2", """{"value": "no key"}""")
        assertEquals(refused.toString(), "VKWebAppStorageSetFailed", refused.getString("type"))
        assertEquals("Invalid params", refused.getJSONObject("data").getJSONObject("error_data").getString("error_reason"))

        // The voice assistant's event opens as its link, and a selection tick is answered to its own request.
        val voice = call(page, "VKWebAppVoiceAssistantPerformEvent", "m1", """{"event_name": "weather"}""")
        assertEquals(voice.toString(), "VKWebAppVoiceAssistantPerformEventResult", voice.getString("type"))
        assertEquals("vk.me/marusia?event_name=weather", shadowOf(screen).nextStartedActivity.dataString)
        val tick = call(page, "VKWebAppTapticSelectionChanged", "v1", "{}")
        assertEquals(tick.toString(), "VKWebAppTapticSelectionChangedResult", tick.getString("type"))

        val token = call(page, "VKWebAppGetAuthToken", "t1", """{"app_id": ${miniApp.id}, "scope": "friends"}""")
        assertEquals(token.toString(), "VKWebAppGetAuthTokenResult", token.getString("type"))
        assertEquals(miniApp, run.backend.miniApps.appOf(token.getJSONObject("data").getString("access_token")))
        assertEquals("friends", token.getJSONObject("data").getString("scope"))

        // The user lets the app see the e-mail address in the SDK's permission dialog.
        val email = call(page, "VKWebAppGetEmail", "e1", "{}") {
            assertTrue(run.waitFor { "Allow the app to see your e-mail address" in run.dialogTexts() })
            run.tapDialogButton("OK")
        }
        assertEquals(email.toString(), "VKWebAppGetEmailResult", email.getString("type"))
        assertEquals(run.login, email.getJSONObject("data").getString("email"))
    }

    /**
     * Calls [method] of [page]'s native bridge as the page's script does, with the JSON [params] and [requestId], lets
     * the user [answer] what the browser asks meanwhile, and returns the event (its type and data) that the browser
     * sends back to the page for that request.
     */
    private fun call(page: WebView, method: String, requestId: String, params: String, answer: () -> Unit = {}): JSONObject {
        val bridge = shadowOf(page).getJavascriptInterface("AndroidBridge")
        bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, JSONObject(params).put("request_id", requestId).toString())
        answer()
        assertTrue(run.waitFor { "\"request_id\":\"$requestId\"" in shadowOf(page).lastEvaluatedJavascript.orEmpty() })
        return JSONObject(shadowOf(page).lastEvaluatedJavascript.substringAfter("{detail: ").substringBeforeLast("}));"))
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}

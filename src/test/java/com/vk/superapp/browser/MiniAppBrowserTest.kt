package com.vk.superapp.browser

import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.security.keystore.KeyGenParameterSpec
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
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidParameterException
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import ru.quasano.money.App
import ru.quasano.money.ProgramRun

/**
 * A mini app opened by its caller over the replacement of the servers: the SDK set up with its public config against
 * the servers' VK host, the VK account signed in at the SDK's own login with its login and password, and the servers'
 * mini app opened by its id with the SDK's shortcut intent. The browser loads the page at the address the servers
 * give with the launch parameters, and answers the page's bridge calls from the servers: the user's name, a note
 * stored and read back, and a storage call without a key refused.
 */
@RunWith(RobolectricTestRunner::class)
class MiniAppBrowserTest {

    private val run = ProgramRun()

    @After
    fun stop() = run.close()

    @Test
    fun aMiniAppOpensByItsIdAndItsPageIsAnswered() {
        val app = App.getInstance()
        installPhoneParts(app)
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

        val user = call(page, "VKWebAppGetUserInfo", "u1", "{}")
        assertEquals(user.toString(), "VKWebAppGetUserInfoResult", user.getString("type"))
        assertEquals(userId, user.getJSONObject("data").getLong("id"))
        assertEquals(run.backend.identification.personalData["firstName"], user.getJSONObject("data").getString("first_name"))

        val stored = call(page, "VKWebAppStorageSet", "s1", """{"key": "note", "value": "Buy milk"}""")
        assertEquals(stored.toString(), "VKWebAppStorageSetResult", stored.getString("type"))
        val read = call(page, "VKWebAppStorageGet", "g1", """{"keys": ["note"]}""")
        assertEquals("Buy milk", read.getJSONObject("data").getJSONArray("keys").getJSONObject(0).getString("value"))

        val refused = call(page, "VKWebAppStorageSet", "s2", """{"value": "no key"}""")
        assertEquals(refused.toString(), "VKWebAppStorageSetFailed", refused.getString("type"))
        assertEquals("Invalid params", refused.getJSONObject("data").getJSONObject("error_data").getString("error_reason"))
    }

    /**
     * Calls [method] of [page]'s native bridge as the page's script does, with the JSON [params] and [requestId], and
     * returns the event (its type and data) that the browser sends back to the page for that request.
     */
    private fun call(page: WebView, method: String, requestId: String, params: String): JSONObject {
        val bridge = shadowOf(page).getJavascriptInterface("AndroidBridge")
        bridge.javaClass.getMethod(method, String::class.java).invoke(bridge, JSONObject(params).put("request_id", requestId).toString())
        assertTrue(run.waitFor { "\"request_id\":\"$requestId\"" in shadowOf(page).lastEvaluatedJavascript.orEmpty() })
        return JSONObject(shadowOf(page).lastEvaluatedJavascript.substringAfter("{detail: ").substringBeforeLast("}));"))
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * The parts of a phone that the host lacks and the SDK's sign-in keeps its session with: the Android key store,
     * where the key of the SDK's stored session is made, and the app's signature, whose hash keys the accounts that
     * the SDK keeps in the account manager.
     */
    private fun installPhoneParts(app: App) {
        Security.addProvider(AndroidKeyStore())
        val signing = Shadow.newInstanceOf(SigningInfo::class.java)
        shadowOf(signing).setSignatures(arrayOf(Signature(app.packageName.toByteArray())))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo = signing
    }

    /** The Android key store: the AES keys that its key generator makes for an alias, kept for the run. */
    class AndroidKeyStore : Provider("AndroidKeyStore", 1.0, "AES keys kept for the run") {

        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }

        class Store : KeyStoreSpi() {
            override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
            override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
            override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
            override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
            override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
            override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
            override fun engineSize() = keys.size
            override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
            override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
                keys[alias] = key as SecretKey
            }
            override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw KeyStoreException("AES keys only")
            override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw KeyStoreException("AES keys only")
            override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
            override fun engineGetCertificate(alias: String): Certificate? = null
            override fun engineGetCreationDate(alias: String): Date? = null
            override fun engineIsCertificateEntry(alias: String) = false
            override fun engineGetCertificateAlias(cert: Certificate): String? = null
        }

        class Generator : KeyGeneratorSpi() {
            private lateinit var spec: KeyGenParameterSpec
            override fun engineInit(random: SecureRandom?) = throw InvalidParameterException("a KeyGenParameterSpec is needed")
            override fun engineInit(keysize: Int, random: SecureRandom?) = throw InvalidParameterException("a KeyGenParameterSpec is needed")
            override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
                spec = params as KeyGenParameterSpec
            }
            override fun engineGenerateKey(): SecretKey =
                KeyGenerator.getInstance("AES").apply { init(spec.keySize) }.generateKey().also { keys[spec.keystoreAlias] = it }
        }

        private companion object {
            val keys = ConcurrentHashMap<String, SecretKey>()
        }
    }
}

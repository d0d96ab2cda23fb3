package com.vk.auth

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.work.impl.WorkManagerImpl
import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.SilentTokenExchanger
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.superapp.SuperappKit
import com.vk.superapp.SuperappKitConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId
import ru.evtatia.sdk.auth.socialAccounts.vkId.impl.VkIdInteractorImpl
import ru.evtatia.sdk.auth.socialAccounts.vkId.repository.VkIdRepository

/**
 * Jobs 50 and 51: the SDK set up through its facade from the parameters the app's VK ID step builds
 * opens its auth activity on the screen where the user picks how to sign in, whose presenter leads
 * on to the login and password screen.
 */
@RunWith(RobolectricTestRunner::class)
class VkIdLoginTest {

    /** App.onCreate initializes WorkManager, which keeps its instance across the tests of one sandbox. */
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    @Test
    fun loginOpensOnChooseAuthMethodScreen() {
        val app = RuntimeEnvironment.getApplication()
        val action = runBlocking { VkIdInteractorImpl(SecretRepository).initVkSdk(app) }
        val parameters = (action as VkId.Action.Init).sdkParameters

        // The SDK's facade sets up the mini-app core, its API and the login library from one config.
        val config = SuperappKitConfig.Builder(app)
            .withVersion(parameters.superappConfig)
            .withAuthModelData(parameters.authModelData)
            .withClientUiInfo(parameters.clientUiInfo)
            .withServiceAgreements("https://legal.example.test/terms", "https://legal.example.test/privacy")
            .withSilentTokenExchanger(SilentTokenExchanger.exchanger)
            .enableDebugAnalytics()
            .build()
        SuperappKit.init(config)
        assertTrue(SuperappKit.isInitialized())
        assertFalse(VkClientAuthLib.isLoggedIn)

        // The SDK starts its auth activity as its routers do, through the activity class of its config.
        val intent = Intent(app, AuthLibBridge.authActivityClass)
        val activity = Robolectric.buildActivity(VkClientAuthActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.supportFragmentManager.findFragmentByTag("CHOOSE_METHOD")
        assertNotNull("the first screen of the login", screen)
        assertEquals("ChooseAuthMethodFragment", screen!!.javaClass.simpleName)
        // The screen's presenter answers its login button by opening the login and password screen.
        screen.requireView().findViewById<View>(R.id.login_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull("the login and password screen", activity.supportFragmentManager.findFragmentByTag("ENTER_LOGIN_PASSWORD"))
    }

    /** The VK app's client secret the app keeps. */
    private object SecretRepository : VkIdRepository {
        override suspend fun getClientSecretKey(): String = "secret50"
    }
}

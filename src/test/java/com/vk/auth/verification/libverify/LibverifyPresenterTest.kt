package com.vk.auth.verification.libverify

import com.vk.auth.commonerror.delegate.CommonApiErrorDelegate
import com.vk.auth.common.AuthStrings
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.vk.auth.main.ClientUiInfo
import com.vk.auth.main.SilentTokenExchanger
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.auth.main.VkClientLibverifyInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.verification.base.CodeState
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VkApiManagerProvider
import org.junit.Assert.assertEquals
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 50, the phone check of a VK ID login: with the app's login SDK set up, the phone-verification
 * SDK is not available, so the libverify check screen reports an error instead of waiting for a code.
 */
@RunWith(RobolectricTestRunner::class)
class LibverifyPresenterTest {

    /** App.onCreate initializes WorkManager, which keeps its instance across the tests of one sandbox. */
    @After
    fun forgetWorkManager() = WorkManagerImpl.setDelegate(null)

    private val calls = mutableListOf<String>()

    private val view = object : LibverifyView {
        override val viewDelegate: CommonApiErrorDelegate? = null
        override fun showPermissionDialog(permissions: Array<String>, grantCallback: () -> Unit, denyCallback: () -> Unit) {
            calls += "permissions"
        }
        override fun onDeviceNameSet(deviceName: String?) = Unit
        override fun showCodeState(codeState: CodeState) { calls += "state ${codeState.javaClass.simpleName}" }
        override fun showMessage(message: String) { calls += "message $message" }
        override fun showFatalError(error: String) { calls += "error $error" }
        override fun setInputLocked(isInputLocked: Boolean) = Unit
        override fun setProgressVisible(isVisible: Boolean) = Unit
        override fun showDialog(
            title: String, message: String, positiveText: String, positiveClickListener: (() -> Unit)?,
            negativeText: String?, negativeClickListener: (() -> Unit)?, cancelable: Boolean,
            cancelListener: (() -> Unit)?, dismissListener: (() -> Unit)?
        ) = Unit
    }

    @Test
    fun phoneCheckWithoutVerificationSdkReportsAnError() {
        val app = RuntimeEnvironment.getApplication()
        // What the app's VK ID step passes: the default (unavailable) libverify info.
        val modelData = VkClientAuthLibConfig.AuthModelData("secret50", VkClientLibverifyInfo.createDefault(), true)
        val icon = ColorDrawable(Color.WHITE)
        // The SDK's API client reads its version from the application meta-data "sak_version", which
        // the manifest does not carry yet.
        val appInfo = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!
        appInfo.metaData = (appInfo.metaData ?: Bundle()).apply { putString("sak_version", "1") }
        lateinit var authConfig: VkClientAuthLibConfig
        val core = SuperappConfig.ConfigBuilder(app)
            .setVersion(SuperappConfig.Version("Wallet", "1", "1.0"))
            .setApiManagerProvider(VkApiManagerProvider.ConfiguredApiManager({ authConfig.apiConfig }) { })
            .build()
        SuperappApiCore.init(core)
        SuperappBrowserCore.init(app, core)
        authConfig = VkClientAuthLibConfig.Builder(app)
            .setAuthModelData(modelData)
            .setAuthUiManager(ClientUiInfo(icon, "Wallet"), false)
            .setLegalInfoLinks("https://legal.example.test/terms", "https://legal.example.test/privacy", null)
            .setSilentTokenExchanger(SilentTokenExchanger.exchanger)
            .build()
        VkClientAuthLib.initialize(authConfig)

        val validation = VkAuthValidatePhoneResult("sid7", "+79001234512", null, null, 60, 6, null)
        val data = LibverifyScreenData.create(app, "+79001234512", validation)
        val presenter = LibverifyPresenter(CodeState.SmsWait(0L), null, data)
        presenter.attachView(view)
        presenter.useCode("123456")

        val error = "error " + app.getString(AuthStrings.vk_auth_unknown_error)
        assertEquals(listOf("state SmsWait", error, error), calls)
    }
}

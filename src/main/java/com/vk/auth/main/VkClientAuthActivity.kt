package com.vk.auth.main

import android.content.Intent
import android.os.Bundle
import com.vk.auth.AuthIntentHelper
import com.vk.auth.AuthScreenRouter
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.VkExtendTokenData
import com.vk.auth.api.models.AuthResult
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.oauth.VkOAuthRouterInfo
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.verification.checkaccess.BaseSmsCheckAccessFragment
import com.vk.auth.verification.checkaccess.SmsCheckAccessBottomSheetFragment
import com.vk.auth.verification.checkaccess.SmsCheckAccessFragment
import com.vk.auth.verification.checkaccess.VkCheckAccessRequiredData
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The activity of the client auth flow. Its screens are fragments shown in the activity's content
 * container by a [ClientAuthFlowRouter]; the router goes to the screens through the sign-up session
 * that the activity hands to [AuthLib] ([authConfig]). The activity closes once a sign-in is done.
 */
open class VkClientAuthActivity : DefaultAuthActivity() {

    /** The sign-up session of this activity: its data, router and strategy. */
    protected lateinit var authConfig: SignUpSession
        private set

    private lateinit var router: ClientAuthFlowRouter

    private val disposables = CompositeDisposable()

    private var authCompleted = false

    private val authListener = object : AuthListener {
        override fun onAuth(authResult: AuthResult) {
            authCompleted = true
            finish()
        }
    }

    /** The registration funnel elements the screen that started the activity had tracked. */
    internal val registrationTrackingElements: List<RegistrationTrackingElement>
        get() = trackingElements

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActivityTheme())
        // The session is set up before the fragment manager restores the screens, whose presenters
        // read it. A launch that must not show phone entry says so with "disableEnterPhone".
        val enterPhoneScreenDisabled = intent?.getBooleanExtra(KEY_DISABLE_ENTER_PHONE, false) ?: false
        router = ClientAuthFlowRouter(this, supportFragmentManager, android.R.id.content, enterPhoneScreenDisabled)
        val strategyInfo = SignUpConfig.Builder().withScreensOrder(VkClientAuthLib.signUpScreens).build()
        authConfig = SignUpSession.SignUpSessionBuilder(this, savedInstanceState)
            .withRouter(router)
            .withStrategyInfo(strategyInfo)
            .build()
        AuthLib.init(this, authConfig, savedInstanceState)
        AuthLib.addCallback(authListener)
        super.onCreate(savedInstanceState)
        setupActivity(savedInstanceState)
    }

    /**
     * A launch that reaches the running activity (the web sign-in asking for login and password
     * starts it with clear-top and single-top) opens what its extras ask for.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntentExtras(intent)
        skipDefaultSetup()
    }

    /**
     * The theme of the activity: the one its manifest entry (or the application) declares.
     */
    protected open fun getActivityTheme(): Int =
        packageManager.getActivityInfo(componentName, 0).themeResource

    /**
     * Opens the first screen on a fresh start; a recreated activity gets its screens back from the
     * fragment manager.
     */
    protected open fun setupActivity(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        skipDefaultSetup()
        proceedWithPasswordData()
    }

    /**
     * The default setup: opens what the launch asked for (an OAuth sign-in, an access check, the
     * account switcher, a phone validation, sign-up, login and password) or else the welcome
     * screen. A host that sets itself up overrides this to skip it.
     */
    protected open fun skipDefaultSetup() {
        val oAuthRouterInfo = oAuthRouterInfo
        val checkAccessData = checkAccessData
        val multiAccountData = multiAccountData
        val validatePhoneRouterInfo = validatePhoneRouterInfo
        when {
            oAuthRouterInfo != null -> startOAuth(oAuthRouterInfo)
            checkAccessData != null -> openCheckAccess(checkAccessData)
            multiAccountData != null -> router.openMultiAccount(multiAccountData)
            validatePhoneRouterInfo != null -> router.openValidatePhone(validatePhoneRouterInfo)
            extendTokenData == VkExtendTokenData.SignUp -> authConfig.strategy.startSignUp()
            extendTokenData == VkExtendTokenData.EnterByLoginPassword -> router.openEnterLoginPassword(true)
            AuthIntentHelper.shouldOpenLoginPass(intent?.extras) -> router.openEnterLoginPassword(true)
            else -> router.openInitialScreen()
        }
    }

    /**
     * Runs after the default setup on a fresh start; a host started with password data opens its
     * screen here.
     */
    protected open fun proceedWithPasswordData() = Unit

    /** True once a sign-in of this activity has finished. */
    protected fun isAuthCompleted(): Boolean = authCompleted || isAuthResultDelivered

    /**
     * The code check of an access check: full screen or as a sheet, as [data] asks.
     */
    private fun openCheckAccess(data: VkCheckAccessRequiredData) {
        val screen = if (data.isFullscreen) SmsCheckAccessFragment() else SmsCheckAccessBottomSheetFragment()
        val args = BaseSmsCheckAccessFragment.createArguments(data.satToken, data.phoneMask)
        router.replaceFragment(AuthScreenRouter.AuthScreen(screen, "CHECK_ACCESS", args))
    }

    /**
     * Signs in with the service of [routerInfo]; a sign-in the user leaves closes the activity. A
     * service the library has no sign-in for leaves the user on the welcome screen.
     */
    private fun startOAuth(routerInfo: VkOAuthRouterInfo) {
        val manager = AuthLibBridge.oAuthManager
        when (routerInfo.oAuthService) {
            VkOAuthService.VK, VkOAuthService.FAKE_VK ->
                disposables.add(manager.authenticateExternal(this, routerInfo.args) { finish() })
            VkOAuthService.OK -> disposables.add(manager.authenticateWithOk(this) { finish() })
            VkOAuthService.SBER -> disposables.add(manager.authenticateWithSber(this) { finish() })
            VkOAuthService.ESIA -> disposables.add(manager.authenticateEsia(this) { finish() })
            VkOAuthService.YANDEX -> manager.startYandexAuth(this)
            VkOAuthService.MAILRU -> manager.startMailRuAuth(this)
            VkOAuthService.GOOGLE, VkOAuthService.TINKOFF -> router.openInitialScreen()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        AuthLib.saveState(outState)
    }

    override fun onDestroy() {
        AuthLib.removeCallback(authListener)
        disposables.dispose()
        router.release()
        AuthLib.release(authConfig)
        super.onDestroy()
    }

    /**
     * The activity the OAuth manager starts for a sign-in with another service; a component of its
     * own, so such a sign-in runs apart from an auth flow already shown.
     */
    class OauthActivity : VkClientAuthActivity()

    private companion object {
        const val KEY_DISABLE_ENTER_PHONE = "disableEnterPhone"
    }
}

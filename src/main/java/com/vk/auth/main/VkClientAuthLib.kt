/*
 * Holds the process-wide state of the VK client auth library and wires the platform SDKs to it.
 * initialize stores the config that every other property reads, then configures the auth bridge,
 * the VK API, Stat, libverify, the device id and silent auth, and starts background token and
 * profile work. The stored access token is the shared state: authInfo reads it from the API
 * config's key-value storage and syncs it with the account manager on every read. isLoggedIn,
 * logout and saveSession all build on it. Logout, session saving and listener callbacks keep the
 * token store, the API manager's credentials, the account manager and the cached profile in step.
 */
package com.vk.auth.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.WorkerThread
import com.vk.api.external.anonymous.AnonymousTokenProvider
import com.vk.api.sdk.VKApiCredentials
import com.vk.api.sdk.ApiHostConfig
import com.vk.api.sdk.KeyValueStorageFactory
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.auth.VkAccessToken
import com.vk.api.sdk.utils.log.DefaultApiLogger
import com.vk.api.sdk.utils.log.Logger
import com.vk.auth.accountmanager.AccountManagerData
import com.vk.auth.accountmanager.AccountManagerFactory
import com.vk.auth.accountmanager.VkAuthSyncManager
import com.vk.auth.api.handlers.AuthValidationErrorHandler
import com.vk.auth.api.models.AuthResult
import com.vk.auth.credentials.VkGoogleCredentialsManager
import com.vk.auth.encryptedprefs.VkEncryptedKeyValueStorage
import com.vk.auth.exchangetoken.ExchangeTokenRepositoryImpl
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.internal.VkConnectCommonConfig
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.ui.VkOAuthServiceInfo
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.VkMailUtils
import com.vk.auth.utils.buildApiUrl
import com.vk.auth.validation.ValidationResult
import com.vk.auth.verification.libverify.DefaultLogReceiver
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.core.extensions.launchActivity
import com.vk.core.extensions.subscribeSafe
import com.vk.core.preference.Preference
import com.vk.core.util.CoreUtils
import com.vk.core.util.DeviceIdProvider
import com.vk.core.utils.newtork.NetworkStateTracker
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.isReal
import com.vk.dto.common.id.isValid
import com.vk.palette.PaletteColors
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.signtoken.client.SignTokenClient
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.SilentAuthInfoSource
import com.vk.silentauth.client.SilentAuthProviders
import com.vk.stat.Stat
import com.vk.stat.sak.SakEventGenerator
import com.vk.stat.utils.EventScheme
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.api.analytics.SuperappAuthAnalytics
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.account.AccountInfo
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.bridges.LogoutReason
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.ui.VkBrowserActivity
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.sessionmanagment.impl.SessionManagementFactory
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import ru.mail.libverify.api.VerificationFactory

object VkClientAuthLib {

    /**
     * Set only by initialize. Every getter below reads it, so touching any of them before
     * initialize throws UninitializedPropertyAccessException.
     */
    @Volatile
    private lateinit var config: VkClientAuthLibConfig

    /**
     * Fallback Rx error handler that ignores every error. It is used only when the config provides
     * none.
     */
    private val defaultErrorHandler by lazy {
        Consumer<Throwable> { }
    }

    /**
     * Created on first use from the auth model's account manager, so it needs initialize to have
     * run.
     */
    private val accountManager: VkAuthSyncManager by lazy {
        AccountManagerFactory().createSyncManager(VkClientAuthLib.authModel.accountManager)
    }

    val authInfo: VkAccessToken?
        get() {
            // The token is restored from storage on each read, so a token saved or cleared
            // elsewhere shows up on the next access.
            val accessToken = VkAccessToken.restore(apiConfig.keyValueStorage)
            val accounts = if (accessToken != null) {
                listOf(
                    VkAuthSyncManager.AuthDataInternal(
                        accessToken.userId,
                        accessToken.accessToken,
                        accessToken.secret,
                        userInfo?.let(::fullNameOf) ?: accessToken.userId.value.toString(),
                        accessToken.expiresInSec,
                        accessToken.createdMs,
                        AuthLibBridge.authProvider.get(),
                        0
                    )
                )
            } else {
                // With no stored token, an empty list is still synced. Nothing is returned unless
                // the account manager's sync yields an account.
                emptyList()
            }
            // The result is the first account the sync returns, not necessarily the token restored
            // above.
            return accountManager.syncAccounts(accounts).firstOrNull()
        }

    val userInfo: AccountInfo?
        get() = tokenStorage.profileInfo

    /**
     * The members from here to oAuthManager pass straight through to the config given to
     * initialize.
     */
    val apiConfig: VKApiConfig get() = config.apiConfig
    val context: Context get() = config.context
    val authModel: VkClientAuthModel get() = config.authModel
    val authSettings: AuthUiManager get() = config.authUiManager
    val tokenStorage: ProfileInfoStorage get() = config.serviceInfoProvider
    val externalAuthMethod: VkExternalServiceAuthMethod get() = config.externalAuthMethod
    val isAutoLoginEnabled: Boolean get() = config.autoLoginEnabled
    val legalInfo: VkClientLegalInfo get() = config.legalInfo

    val signUpScreens: List<SignUpRouter.DataScreen> get() = config.signUpScreens
    val isDebugEnabled: Boolean get() = config.debugEnabled
    val oAuthManager: VkOAuthManager get() = config.oAuthManager

    /**
     * Rebuilt from apiHost on each read, so it follows host changes.
     */
    val apiBaseUrl: String
        get() = buildApiUrl(apiHost)

    val silentAuthClient: SilentAuthInfoSource
        get() = config.silentAuthInfo

    /**
     * The API host of the config; it falls back to the default host when the config names none.
     */
    val apiHost: String
        get() = apiConfig.p().value

    /**
     * The host of the ID web pages (restore, support) the auth screens open: the id subdomain of
     * the current domain, as AuthLibBridge's terms and privacy pages use.
     */
    val vkUiHost: String
        get() = "id.${ApiHostConfig.getHost()}"

    /**
     * Must run before any other member is used. Later steps read the config through the getters,
     * so it is stored first.
     */
    fun initialize(config: VkClientAuthLibConfig) {
        this.config = config
        PaletteColors.init(config.context)

        // Evaluated only when the API manager first asks for credentials. Without a stored token
        // it supplies empty credentials for the default user id.
        val userInfoLazy = lazy {
            authInfo.let { authInfo ->
                if (authInfo == null) {
                    listOf(VKApiCredentials("", null, 0, 0L, UserId.DEFAULT))
                } else {
                    listOf(
                        VKApiCredentials(
                            authInfo.accessToken,
                            authInfo.secret,
                            authInfo.expiresInSec,
                            authInfo.createdMs,
                            authInfo.userId
                        )
                    )
                }
            }
        }

        val sessionManagerFactory = SessionManagementFactory()
        // Session management runs on the superapp's shared executor and is active while a user
        // is signed in. The stored token decides that here: isLoggedIn asks the account manager,
        // which reports to the session interactor made by this very call.
        val sessionManagerSet = sessionManagerFactory.create(
            config.context,
            { SuperappSettingsProvider() },
            { SuperappSettingsProvider() },
            { SuperappSettingsFallbackProvider() },
            { VkAccessToken.restore(config.apiConfig.keyValueStorage)?.let(::isValidToken) == true }
        )

        // The access-token and credentials-manager entries are lambdas. They read the current
        // token, or check Google Play, each time they are asked, not once here.
        AuthLibBridge.setConfig(
            VkConnectCommonConfig.Builder(config.context)
                .setClientAppInfo(config.authUiManager.getClientAppInfo())
                .setAuthModel(config.authModel)
                .setUiManager(config.authUiManager)
                .setVkConnectEnabled(config.vkConnectEnabled)
                .setExchangeTokenRepository(ExchangeTokenRepositoryImpl(context))
                .setAuthActivityClass(VkClientAuthActivity::class.java)
                .setSilentTokenExchanger(config.silentTokenExchanger)
                .setSilentAuthEnabled(config.silentAuthEnabled)
                .setOAuthManager(config.oAuthManager)
                .setAccessTokenProvider { authInfo?.accessToken }
                .setDeviceId(config.deviceId)
                .setCredentialsManagerProvider { createCredentialsManager(config) }
                .setSessionManager(sessionManagerSet.sessionRepository)
                .setSessionStore(sessionManagerSet.sessionRepositoryTag)
                .setSessionObserver(sessionManagerSet.sessionInteractor)
                .build()
        )

        // Uses the config stored above, so the VK SDK and this library share one key-value storage
        // for the token.
        VK.setConfig(apiConfig)

        SuperappApiCore.getApiManager().setCredentialsProvider(userInfoLazy)

        // A handler the host app has already installed is left in place. setErrorHandler throws
        // once RxJavaPlugins is locked down, and that failure is ignored.
        if (RxJavaPlugins.getErrorHandler() == null) {
            val errorHandler = config.errorHandler ?: defaultErrorHandler
            try {
                RxJavaPlugins.setErrorHandler(errorHandler)
            } catch (_: Throwable) {
            }
        }

        val ctx = context
        RegistrationFunnelsTracker.init(ctx, null)

        // Init Stat
        // The config names no scheme or sender of the host app, so events are reported in the SAK
        // scheme only and kept in Stat's local record.
        val mainSchemeParam = EventScheme("SAK")

        // The user id lambda is read per event, so events sent after logout carry UserId.DEFAULT.
        Stat.init(
            ctx,
            Stat.Settings(
                SakEventGenerator(),
                listOf(mainSchemeParam),
                { authInfo?.userId ?: UserId.DEFAULT },
                null,
                deviceIdProvider = { DeviceIdProvider.getDeviceId(context) }
            ).apply {
                if (VkClientAuthLib.isDebugEnabled) {
                    enableDebugMode()
                }
            }
        )
        // End of Stat Init

        // The phone-verification SDK logs through the library's logger when the library runs in
        // debug mode (the host app's debuggable flag).
        authModel.libverifyInfo.also { libverifyInfo ->
            if (libverifyInfo.isAvailable() && isDebugEnabled) {
                VerificationFactory.enableDebugMode()
                VerificationFactory.setLogReceiver(
                    DefaultLogReceiver()
                )
            }
        }

        // Installed after Stat.init. Stat's device id lambda runs only when an event needs the id.
        DeviceIdProvider.initialize(PrefsDeviceIdProvider(config.context))

        NetworkStateTracker.init(config.context)

        // Silent auth requests use the same app id and API version as the VK API config.
        silentAuthClient.setAppId(apiConfig.appId)

        silentAuthClient.setApiVersion(apiConfig.version)

        // The library's own listener is registered before the background token work below so that
        // later auth and cancel events reset the analytics state.
        registerCallback(VkClientAuthCallback())

        // Runs on the shared executor, and only when a token is stored.
        withAccessToken { accessToken ->
            updateAccountProfile(accessToken)

            // Only real user ids are passed to analytics.
            if (accessToken.userId.isReal()) {
                SuperappBridges.analytics.trackUser(accessToken.userId)
            }

            SilentAuthProviders.requestProviders()
        }

        // The mail links of EmailLegalInfo (set up for VK Connect by the config) need the mail
        // utilities.
        if (config.vkConnectEnabled) {
            VkMailUtils.init()
        }

        // Both warm-ups run on the executor, so initialize returns without waiting for them.
        warmUpAuthBridgeAsync()
        warmUpProfileAsync()
    }

    /**
     * A missing token gives null, and the comparison with true turns that into false.
     */
    val isLoggedIn: Boolean
        get() = authInfo?.let(::isValidToken) == true

    /**
     * Validity is whatever VKApiCredentials.isValid decides for the token's fields.
     */
    private fun isValidToken(token: VkAccessToken): Boolean =
        VKApiCredentials(token.accessToken, token.secret, token.expiresInSec, token.createdMs, token.userId).isValid()

    /**
     * Returns false when logout finished synchronously. Returns true when a server logout was
     * started and local cleanup will follow asynchronously. onLogoutFinished is called in both
     * cases.
     */
    @JvmOverloads
    @SuppressLint("CheckResult")
    fun logout(
        listener: LogoutListener? = null,
        reason: LogoutReason = LogoutReason.USER
    ): Boolean {
        VKCLogger.logDebug("logout with reason=$reason")
        listener?.onLogoutStarted()

        val authInfo = this.authInfo
        // No server call is made for a missing or blank token, or for the expired, deactivated and
        // banned reasons. Local state is cleared at once.
        val isSimpleLogout = authInfo?.accessToken.isNullOrBlank() ||
                reason === LogoutReason.AT_EXPIRED ||
                reason === LogoutReason.USER_DEACTIVATED ||
                reason === LogoutReason.USER_BANNED

        if (isSimpleLogout) {
            val userId = authInfo?.userId ?: UserId.DEFAULT
            // The token is cleared before the account is removed. The user id was captured
            // beforehand from the token read at the start.
            VK.clearAccessToken(context)

            authModel.accountManager?.removeAccount(userId)
            // A failure in either step is swallowed. If resetting the API credentials throws, the
            // cached profile is not cleared.
            runCatching {
                SuperappApiCore.getApiManager().s(listOf(VKApiCredentials("", null, 0, 0L, UserId.DEFAULT)))
                tokenStorage.profileInfo = null
            }

            listener?.onLogoutFinished()

            // Listeners learn of the logout on the UI thread, after the LogoutListener has
            // finished.
            ThreadUtils.postToUiThread({ addActionCallback { it.onLogout(reason) } }, 0)
            return false
        }

        // doFinally runs completeLogout whether the server call succeeds, fails or is disposed.
        // Errors are only logged, so local logout always follows.
        authModel.logout()
            .doFinally { completeLogout(listener, reason, authInfo) }
            .subscribe(
                { },
                {
                    VKCLogger.logError(it)
                }
            )
        return true
    }

    /**
     * Performs the same local cleanup as the synchronous path, for the token captured when logout
     * began.
     */
    private fun completeLogout(listener: LogoutListener?, reason: LogoutReason, authInfo: VkAccessToken?) {
        val userId = authInfo?.userId ?: UserId.DEFAULT
        VK.clearAccessToken(context)

        authModel.accountManager?.removeAccount(userId)
        runCatching {
            SuperappApiCore.getApiManager().s(listOf(VKApiCredentials("", null, 0, 0L, UserId.DEFAULT)))
            tokenStorage.profileInfo = null
        }
        listener?.onLogoutFinished()

        ThreadUtils.postToUiThread({ addActionCallback { it.onLogout(reason) } }, 0)
    }

    /**
     * Returns null when Google Play services are unavailable, so there is no credentials manager
     * on such devices.
     */
    internal fun createCredentialsManager(config: VkClientAuthLibConfig) =
        if (SuperappBrowserCore.isGooglePlayAvailable()) VkGoogleCredentialsManager(config.context) else null

    private fun warmUpAuthBridgeAsync() {
        SuperappBrowserCore.executor.execute {
            AuthLibBridge.exchangeTokenService.warmUp()
        }
    }

    /**
     * Loads the profile only when none is cached and the stored token is valid. Runs off the
     * calling thread.
     */
    private fun warmUpProfileAsync() {
        SuperappBrowserCore.executor.execute {
            if (userInfo == null && isLoggedIn) {
                authModel.loadUserInfo().toObservable().subscribeSafe {
                    WebLogger.logDebug("Profile Info was warmed up")
                }
            }
        }
    }

    private fun withAccessToken(accessTokenProcessor: (VkAccessToken) -> Unit) {
        SuperappBrowserCore.executor.execute {
            (apiConfig.keyValueStorage as? VkEncryptedKeyValueStorage)?.prepare()
            // With no token, the processor is never called.
            val accessToken = authInfo ?: return@execute
            accessTokenProcessor(accessToken)
        }
    }

    // Loads the current user from the API when the stored token has no valid user id
    @WorkerThread
    private fun updateAccountProfile(accessToken: VkAccessToken) {
        // Only a non-empty token with an invalid user id triggers the request. The users are
        // delivered on the main thread.
        if (accessToken.accessToken.isNotEmpty() && !accessToken.userId.isValid()) {
            SuperappBridges.api.getPermissionsBridge().getUsersInfo(emptyList())
                .observeOn(SuperappBrowserCore.mainThreadScheduler)
                .subscribe(
                    { users -> saveCurrentUser(users) },
                    { VKCLogger.logError(it) }
                )
        }
    }

    private fun saveCurrentUser(users: List<WebUserShortInfo>) {
        // An empty user list leaves everything unchanged.
        val user = users.getOrNull(0) ?: return
        val userId = user.id
        val authInfo = this.authInfo
        val userInfo = this.userInfo
        // The token is re-saved under the user id from the response only when both a token and a
        // cached profile exist. Otherwise nothing is saved.
        if (authInfo != null && userInfo != null) {
            VK.saveAccessToken(
                userId,
                authInfo.accessToken,
                authInfo.secret,
                authInfo.expiresInSec,
                authInfo.createdMs
            )
            authModel.accountManager?.updateAccount(
                AccountManagerData(
                    userId,
                    fullNameOf(userInfo),
                    authInfo.accessToken,
                    authInfo.secret,
                    authInfo.expiresInSec,
                    null,
                    authInfo.createdMs,
                    0
                )
            )
        }
    }

    /**
     * Returns whatever the OAuth manager reports for starting silent auth.
     */
    fun handleSilentAuth(silentAuthInfo: SilentAuthInfo): Boolean {
        VKCLogger.logDebug("handleSilentOAuthLogin")
        return oAuthManager.startSilentAuth(
            context,
            silentAuthInfo
        )
    }

    fun handleExternalServiceAuth(service: VkOAuthService, args: Bundle? = null) {
        // takeIf passes on only a false result. Listeners get onExternalServiceAuth only when
        // startAuthIfNeeded did not start an auth itself.
        oAuthManager.startAuthIfNeeded(service, context, args).takeIf { !it }?.let {
            addActionCallback { it.onExternalServiceAuth(service) }
        }
    }

    @JvmOverloads
    fun openPassport(context: Context, accessToken: String? = null) {
        VKCLogger.logDebug("open passport")
        // SINGLE_TOP reuses the browser activity if it is already on top instead of stacking a
        // second one.
        context.launchActivity(
            VkBrowserActivity.create(
                context,
                VkAuthBrowserFragment::class.java,
                VkAuthBrowserFragment.createAuthArgs(accessToken, null, false)
            ).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        )
    }

    fun unregisterCallback(callback: AuthListener2): Boolean {
        return AuthLib.removeCallback(callback)
    }

    /**
     * Initializes Preference with encryption before writing, then sets the badAccessTokenRemoved
     * flag in the "__VK_SUPERAPP_KIT__" storage.
     */
    fun resetPreferences(context: Context) {
        Preference.init(context)
        Preference.setEncryption(CoreUtils.createPrefsEncryption(context))
        Preference.putBoolean(
            "__VK_SUPERAPP_KIT__",
            "badAccessTokenRemoved",
            true
        )
    }

    /**
     * Replaces the token but keeps the current user id. It does nothing unless a token and a
     * cached profile already exist, so it cannot create a session.
     */
    fun saveSession(
        accessToken: String,
        secret: String?,
        expiresInSec: Int,
        createdMs: Long
    ) {
        val authInfo = this.authInfo
        val userInfo = this.userInfo
        if (authInfo != null && userInfo != null) {
            // The API manager, the VK token store and the account manager are each updated, so
            // later reads of authInfo return the new token.
            SuperappApiCore.getApiManager().s(
                listOf(
                    VKApiCredentials(
                        accessToken,
                        secret,
                        expiresInSec,
                        createdMs,
                        authInfo.userId
                    )
                )
            )
            VK.saveAccessToken(
                authInfo.userId,
                accessToken,
                secret,
                expiresInSec,
                createdMs
            )

            authModel.accountManager?.updateAccount(
                AccountManagerData(
                    authInfo.userId,
                    fullNameOf(userInfo),
                    accessToken,
                    secret,
                    expiresInSec,
                    null,
                    createdMs,
                    0
                )
            )
        }
    }

    /**
     * Counts distinct provider packages, dropping infos without one. For example, three cached
     * infos from two apps give a count of 2.
     */
    fun reportAvailableServices() {
        // The apps that provided silent auth infos in the last request are counted for the
        // registration funnel.
        val silentAuthServices: List<String> = silentAuthClient.getCachedSilentAuthInfos()
            .mapNotNull { it.applicationProviderPackage }
            .distinct()
        RegistrationFunnelsTracker.setSilentAuthServicesCount(silentAuthServices.size)
    }

    fun registerCallback(callback: AuthListener2): Boolean {
        return AuthLib.addCallback(callback)
    }

    /**
     * The API config is always built on the application context, so an activity passed in is not
     * retained.
     */
    fun createApiConfig(context: Context): VKApiConfig {
        val app = context.applicationContext
        // The country is read once here, and the lambda below keeps returning that value.
        val country = AuthUtils.getDeviceCountry()

        return VKApiConfig(
            app,
            VK.getAppId(app),
            VkAuthValidationHandlerDecorator(AuthValidationErrorHandler(app)),
            deviceId = lazy { DeviceIdProvider.getDeviceId(app) },
            version = "5.206",
            configLogger = DefaultApiLogger(lazy { Logger.LogLevel.VERBOSE }, "VKSdkApi"),
            deviceCountry = { country },
            storage = KeyValueStorageFactory.create(VkEncryptedKeyValueStorage(app)),
            apiHostProvider = { ApiHostConfig.getApiHost() },
            accessTokenProvider = lazy {
                // The anonymous token provider is created only when it is first needed.
                AnonymousTokenProvider(
                    app,
                    SignTokenClient()
                )
            },
        )
    }

    /**
     * Only registered listeners that implement AuthListener2 receive the action. Other callbacks
     * are skipped.
     */
    fun addActionCallback(actionCallback: (AuthListener2) -> Unit) {
        AuthLib.notifyCallbacks {
            if (it is AuthListener2) actionCallback.invoke(it)
        }
    }

    /**
     * The account name shown for a profile: its first and last name, as far as they are known.
     */
    private fun fullNameOf(info: AccountInfo): String =
        listOfNotNull(info.firstName, info.lastName).joinToString(" ")

    /**
     * onLogoutStarted is called before any cleanup, and onLogoutFinished after the local state is
     * cleared.
     */
    interface LogoutListener {
        fun onLogoutFinished()
        fun onLogoutStarted()
    }

    /**
     * Registered by initialize, so it receives auth events for the library's whole lifetime.
     */
    private class VkClientAuthCallback : AuthListener2 {
        override fun onAuth(authResult: AuthResult) {
            // A finished auth ends the current analytics auth session.
            SuperappAuthAnalytics.setAuthSession(null)
        }

        override fun onPhoneValidationCompleted(result: ValidationResult) {
            // Phone changes are ignored while no valid session exists.
            if (!VkClientAuthLib.isLoggedIn) return

            val currentUserInfo = VkClientAuthLib.tokenStorage.profileInfo
            val currentPhone = currentUserInfo?.phone
            val newPhone = result.phone

            // Equal phones change nothing. A different one, including a null one, replaces the
            // cached phone and emits PhoneChangedEvent.
            if (currentPhone != newPhone) {
                val updatedInfo = currentUserInfo?.copy(phone = result.phone)
                    ?: AccountInfo(null, null, newPhone, null, null, null, null)

                VkClientAuthLib.tokenStorage.profileInfo = updatedInfo
                authEvents.accept(PhoneChangedEvent)
            }
        }

        override fun onExternalServiceAuth(service: VkOAuthService) {
            // Services without an alias are reported as "unknown".
            val serviceName = VkOAuthServiceInfo.fromService(service)?.alias ?: "unknown"
            SuperappBridges.analytics.trackNamedEvent(
                "onExternalService_Click",
                mutableMapOf("service_name" to serviceName)
            )
        }

        /**
         * Cancelling clears the cached silent auth infos and resets both analytics values, so the
         * next attempt starts fresh.
         */
        override fun onCancel() {
            VkClientAuthLib.silentAuthClient.invalidate()
            SuperappAuthAnalytics.setAuthFlow(null)
            SuperappAuthAnalytics.setAuthSession(null)
        }
    }

}

package com.vk.auth.internal

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.fragment.app.FragmentActivity
import com.vk.auth.AuthConfigStub
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.credentials.CredentialsManager
import com.vk.auth.exchangetoken.ExchangeTokenService
import com.vk.auth.main.AuthModel
import com.vk.auth.main.AuthServiceFactory
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.AuthUiCustomizer
import com.vk.auth.main.ClientUiInfo
import com.vk.auth.main.SavedUsersRepository
import com.vk.auth.main.SignUpSession
import com.vk.auth.main.SilentTokenExchanger
import com.vk.auth.main.TrustedHashStorage
import com.vk.auth.multiaccount.MultiAccountConfig
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.validation.ValidateRouterListener
import com.vk.oauth.ok.OkOAuth
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepository
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepositoryTag

/**
 * Everything the auth screens read through [AuthLibBridge]: built once by the library's init with
 * [Builder] (AuthLibBridge.setConfig), read from then on.
 *
 * @property isDebug turns the library's log on; on in a debuggable build of the host app.
 * @property authActivityClass the activity that hosts the auth screens; routers start it.
 * @property modelTransformer changes the sign-up session a host activity builds, or null to keep it.
 * @property authFlow icon and name of the host app shown on the auth screens, or null.
 * @property credentialsManager makes the saved-credentials store on first use; null or a null
 * result when the host app has none.
 * @property authConfigStub resets the host app's auth state for a new attempt, or null.
 * @property statSender the statistics of the auth screens, or null when the host app gave none.
 * @property authCallbacks makes the verification services, or null when the host app gave none.
 * @property phoneValidationFactory makes the phone validation router of an activity, or null to use
 * the library's own.
 * @property savedUsersRepository the users signed in on this device.
 * @property authStatSettings the users whose sign-ins are counted in the statistics.
 * @property vkConnectEnabled whether the host app offers the connect (one-tap) sign-in.
 * @property silentAuthEnabled whether the silent sign-in through an installed app is tried.
 * @property accessTokenProvider the access token of the signed-in user, or null when signed out.
 * @property deviceId the device id the host app gave, or null.
 * @property sessionRepositoryTag the session repository under its marker interface.
 */
class VkConnectCommonConfig private constructor(
    val context: Context,
    val isDebug: Boolean,
    val authActivityClass: Class<out DefaultAuthActivity>,
    val modelTransformer: ((SignUpSession) -> SignUpSession)?,
    val statSender: AuthStatSender?,
    val authFlow: ClientUiInfo?,
    val credentialsManager: (() -> CredentialsManager?)?,
    val authConfigStub: AuthConfigStub?,
    val exchangeTokenService: ExchangeTokenService,
    val phoneValidationFactory: ((FragmentActivity) -> ValidateRouterListener)?,
    val authCallbacks: AuthServiceFactory?,
    val multiAccountConfig: MultiAccountConfig,
    val savedUsersRepository: SavedUsersRepository,
    val oAuthManager: VkOAuthManager,
    val okOAuth: OkOAuth,
    val sessionRepository: SessionRepository,
    val sessionInteractor: SessionInteractor,
    val authModel: AuthModel,
    val silentTokenExchanger: SilentTokenExchanger,
    val trustedHashStorage: TrustedHashStorage,
    val authUiCustomizer: AuthUiCustomizer,
    val authStatSettings: SavedUsersRepository,
    val vkConnectEnabled: Boolean,
    val silentAuthEnabled: Boolean,
    val accessTokenProvider: () -> String?,
    val deviceId: String?,
    val sessionRepositoryTag: SessionRepositoryTag?
) {

    /**
     * Collects the config from the library's init. The parts without a setter take the library's
     * own defaults: one account store ([SavedUsersRepository.EMPTY], [TrustedHashStorage.EMPTY]),
     * [MultiAccountConfig.DEFAULT] and the OK key from the app's resources ([OkOAuth]); the
     * stat sender and the verification services stay null unless set. [build] throws when a part
     * without a default was not set.
     */
    class Builder(context: Context) {

        private val context: Context = context.applicationContext
        private var clientAppInfo: ClientUiInfo? = null
        private var authModel: AuthModel? = null
        private var uiManager: AuthUiCustomizer? = null
        private var vkConnectEnabled = false
        private var exchangeTokenService: ExchangeTokenService? = null
        private var authActivityClass: Class<out DefaultAuthActivity>? = null
        private var silentTokenExchanger: SilentTokenExchanger? = null
        private var silentAuthEnabled = false
        private var oAuthManager: VkOAuthManager? = null
        private var accessTokenProvider: () -> String? = { null }
        private var deviceId: String? = null
        private var credentialsManagerProvider: (() -> CredentialsManager?)? = null
        private var sessionRepository: SessionRepository? = null
        private var sessionRepositoryTag: SessionRepositoryTag? = null
        private var sessionInteractor: SessionInteractor? = null
        private var statSender: AuthStatSender? = null
        private var authCallbacks: AuthServiceFactory? = null

        fun setClientAppInfo(clientAppInfo: ClientUiInfo) = apply { this.clientAppInfo = clientAppInfo }

        fun setAuthModel(authModel: AuthModel) = apply { this.authModel = authModel }

        fun setUiManager(uiManager: AuthUiCustomizer) = apply { this.uiManager = uiManager }

        fun setVkConnectEnabled(enabled: Boolean) = apply { this.vkConnectEnabled = enabled }

        fun setExchangeTokenRepository(service: ExchangeTokenService) = apply { this.exchangeTokenService = service }

        fun setAuthActivityClass(activityClass: Class<out DefaultAuthActivity>) =
            apply { this.authActivityClass = activityClass }

        fun setSilentTokenExchanger(exchanger: SilentTokenExchanger) = apply { this.silentTokenExchanger = exchanger }

        fun setSilentAuthEnabled(enabled: Boolean) = apply { this.silentAuthEnabled = enabled }

        fun setOAuthManager(oAuthManager: VkOAuthManager) = apply { this.oAuthManager = oAuthManager }

        fun setAccessTokenProvider(provider: () -> String?) = apply { this.accessTokenProvider = provider }

        fun setDeviceId(deviceId: String?) = apply { this.deviceId = deviceId }

        fun setCredentialsManagerProvider(provider: () -> CredentialsManager?) =
            apply { this.credentialsManagerProvider = provider }

        fun setSessionManager(repository: SessionRepository) = apply { this.sessionRepository = repository }

        fun setSessionStore(repositoryTag: SessionRepositoryTag) = apply { this.sessionRepositoryTag = repositoryTag }

        fun setSessionObserver(interactor: SessionInteractor) = apply { this.sessionInteractor = interactor }

        fun setStatSender(statSender: AuthStatSender?) = apply { this.statSender = statSender }

        fun setAuthCallbacks(authCallbacks: AuthServiceFactory?) = apply { this.authCallbacks = authCallbacks }

        fun build(): VkConnectCommonConfig = VkConnectCommonConfig(
            context = context,
            isDebug = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0,
            authActivityClass = checkNotNull(authActivityClass) { "setAuthActivityClass was not called" },
            modelTransformer = null,
            statSender = statSender,
            authFlow = clientAppInfo,
            credentialsManager = credentialsManagerProvider,
            authConfigStub = null,
            exchangeTokenService = checkNotNull(exchangeTokenService) { "setExchangeTokenRepository was not called" },
            phoneValidationFactory = null,
            authCallbacks = authCallbacks,
            multiAccountConfig = MultiAccountConfig.DEFAULT,
            savedUsersRepository = SavedUsersRepository.EMPTY,
            oAuthManager = checkNotNull(oAuthManager) { "setOAuthManager was not called" },
            okOAuth = OkOAuth(),
            sessionRepository = checkNotNull(sessionRepository) { "setSessionManager was not called" },
            sessionInteractor = checkNotNull(sessionInteractor) { "setSessionObserver was not called" },
            authModel = checkNotNull(authModel) { "setAuthModel was not called" },
            silentTokenExchanger = checkNotNull(silentTokenExchanger) { "setSilentTokenExchanger was not called" },
            trustedHashStorage = TrustedHashStorage.EMPTY,
            authUiCustomizer = checkNotNull(uiManager) { "setUiManager was not called" },
            authStatSettings = SavedUsersRepository.EMPTY,
            vkConnectEnabled = vkConnectEnabled,
            silentAuthEnabled = silentAuthEnabled,
            accessTokenProvider = accessTokenProvider,
            deviceId = deviceId,
            sessionRepositoryTag = sessionRepositoryTag
        )
    }
}

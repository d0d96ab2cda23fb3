/*
 * Holds the library-wide configuration in one object and exposes its parts as properties that read
 * the stored config on every access, so the next read sees any later setConfig call. Reading a
 * config-backed property before setConfig throws, because the config is lateinit. The credentials
 * manager is the exception: it is built from the config once, on first read, and then kept. The
 * phone-validation manager and the redirect resolver are created with the object and do not depend
 * on the config.
 */
package com.vk.auth.internal

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.vk.api.sdk.ApiHostConfig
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
import com.vk.auth.oauth.vk.OauthRedirectResolver
import com.vk.auth.validation.ValidateRouterListener
import com.vk.auth.validation.VkPhoneValidationManager
import com.vk.oauth.ok.OkOAuth
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.sessionmanagment.api.domain.interactor.SessionInteractor
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionRepository

internal object AuthLibBridge {

    private lateinit var config: VkConnectCommonConfig
    /**
     * The config's factory runs at most once, and its result is cached and logged even when it is
     * null, so a later setConfig does not replace it. If the first read comes before setConfig,
     * the exception leaves the lazy uninitialized, and the next read tries again.
     */
    private val credentialsManagerLazy = lazy {
        config.credentialsManager?.invoke().apply {
            VKCLogger.logDebug("VkCredentialsManager: $this")
        }
    }
    private val phoneValidationManager = VkPhoneValidationManager()
    private val oauthRedirectResolver = OauthRedirectResolver()

    /**
     * The host part comes from ApiHostConfig.getHost() at call time, so these URLs follow whatever domain it
     * returns.
     */
    fun getTermsUrl(): String = "https://id.${ApiHostConfig.getHost()}/terms"
    fun getPrivacyUrl(): String = "https://id.${ApiHostConfig.getHost()}/privacy"
    fun getPromoUrl(): String = "https://id.${ApiHostConfig.getHost()}/promo"

    /**
     * Replaces the config for all later reads and sets, from isDebug, whether VKCLogger logs.
     */
    fun setConfig(config: VkConnectCommonConfig) {
        this.config = config
        VKCLogger.setEnabled(config.isDebug)
    }

    val context: Context
        get() = config.context
    val authActivityClass: Class<out DefaultAuthActivity>
        get() = config.authActivityClass
    val modelTransformer: ((SignUpSession) -> SignUpSession)?
        get() = config.modelTransformer
    /**
     * The host app's stat sender, or null when the host app gave none.
     */
    val statSender: AuthStatSender?
        get() = config.statSender
    val authFlow: ClientUiInfo?
        get() = config.authFlow
    val credentialsManager: CredentialsManager?
        get() = credentialsManagerLazy.value
    val authConfigStub: AuthConfigStub?
        get() = config.authConfigStub
    val exchangeTokenService: ExchangeTokenService
        get() = config.exchangeTokenService
    /**
     * Returns the resolver built with the object, not one taken from the config.
     */
    val vkOAuthProvider: OauthRedirectResolver
        get() = oauthRedirectResolver
    val phoneValidationFactory: ((FragmentActivity) -> ValidateRouterListener)?
        get() = config.phoneValidationFactory
    /**
     * Unlike the nullable properties, this throws IllegalStateException with the given message
     * when the config holds no AuthServiceFactory.
     */
    val authCallbacks: AuthServiceFactory
        get() = checkNotNull(config.authCallbacks) { "AuthServiceFactory was not set in VkConnectCommonConfig" }
    val multiAccountConfig: MultiAccountConfig
        get() = config.multiAccountConfig
    val authPolicy: SavedUsersRepository
        get() = config.savedUsersRepository
    val oAuthManager: VkOAuthManager
        get() = config.oAuthManager
    val okOAuth: OkOAuth
        get() = config.okOAuth
    /**
     * Returns the same instance for the whole process, whatever config is set.
     */
    val phoneValidation: VkPhoneValidationManager
        get() = phoneValidationManager
    val sessionRepository: SessionRepository
        get() = config.sessionRepository
    val sessionInteractor: SessionInteractor
        get() = config.sessionInteractor
    val authModel: AuthModel
        get() = config.authModel
    val authHandler: SilentTokenExchanger
        get() = config.silentTokenExchanger
    val authProvider: TrustedHashStorage
        get() = config.trustedHashStorage
    val authRegistry: AuthUiCustomizer
        get() = config.authUiCustomizer
    val authStatSettings: SavedUsersRepository
        get() = config.authStatSettings
}

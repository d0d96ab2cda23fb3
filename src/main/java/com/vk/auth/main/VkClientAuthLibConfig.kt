/*
 * Builds an immutable configuration for the auth library through a fluent builder. Setters only
 * store values, and build() does all the work. It checks the required pieces, fills defaults for
 * optional ones, derives the API config from the model, device id and auth client, and wires a
 * combined silent-auth info provider. build() also has side effects: it initializes the global
 * DeviceIdProvider before reading the device id. It also sets combinedInfo on the silent-auth
 * provider it uses, so calling it twice repeats both.
 */
package com.vk.auth.main

import android.content.Context
import android.content.pm.ApplicationInfo
import com.vk.api.sdk.VKApiConfig
import com.vk.auth.api.AuthApiClient
import com.vk.auth.api.xowner.XOwnerConfig
import com.vk.auth.external.ProviderPriorityComparator
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.internal.WebSilentTokenExchanger
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.VkOAuthService
import com.vk.core.util.DeviceIdProvider
import com.vk.silentauth.client.CombinedSilentAuthInfo
import com.vk.silentauth.client.SilentAuthClient
import com.vk.silentauth.client.SilentAuthClientWrapper
import com.vk.silentauth.client.SilentAuthInfoProvider
import com.vk.silentauth.client.SilentAuthInfoSource
import io.reactivex.rxjava3.functions.Consumer

/**
 * The constructor is private, so instances come only from Builder.build(). fakeAuthEnabled is kept
 * private and is not readable from outside; it only reaches AuthApiClient through the builder.
 */
class VkClientAuthLibConfig private constructor(
    val context: Context,
    val authModel: VkClientAuthModel,
    val authUiManager: AuthUiManager,
    val apiConfig: VKApiConfig,
    val errorHandler: Consumer<Throwable>?,
    val serviceInfoProvider: ProfileInfoStorage,
    val verifyControllerProvider: AuthServiceFactory?,
    val deviceId: String?,
    val legalInfo: VkClientLegalInfo,
    val silentAuthInfo: SilentAuthInfoSource,
    val signUpScreens: List<SignUpRouter.DataScreen>,
    val oAuthManager: VkOAuthManager,
    val silentAuthEnabled: Boolean,
    val externalAuthMethod: VkExternalServiceAuthMethod,
    val directAuthEnabled: Boolean,
    val silentTokenExchanger: SilentTokenExchanger,
    val customAuthEnabled: Boolean,
    val vkConnectEnabled: Boolean,
    private val fakeAuthEnabled: Boolean,
    val legalInfoEnabled: Boolean,
    val trackingEnabled: Boolean,
    val autoLoginEnabled: Boolean,
    val debugEnabled: Boolean
) {

    /**
     * build() uses this only when no ready authModel is present, passing it to the
     * VkClientAuthModel constructor together with the application context.
     */
    class AuthModelData @JvmOverloads constructor(
        val clientSecret: String,
        val libverifyInfo: VkClientLibverifyInfo,
        val ignoreSuccessAuth: Boolean = false,
        val useEsiaTestDomain: Boolean = false,
        val isAvatarUploadBlocking: Boolean = false
    )

    class Builder(context: Context) {
        /**
         * Keeping the application context means the built config never holds on to an Activity
         * that was passed in.
         */
        private val context: Context = context.applicationContext
        private var authModel: VkClientAuthModel? = null
        private var authModelData: AuthModelData? = null
        private var authUiManager: AuthUiManager? = null
        private var apiConfig: VKApiConfig? = null
        private var apiConfigDisabled = false
        private var errorHandler: Consumer<Throwable>? = null
        private var serviceInfoProvider: ProfileInfoStorage? = null
        private var verifyControllerProvider: AuthServiceFactory? = null
        private var deviceId: String? = null
        private var fallbackApiKey: String? = null
        private var legalInfo: VkClientLegalInfo? = null
        private var silentAuthClient: SilentAuthInfoProvider? = null
        private var signUpScreens: List<SignUpRouter.DataScreen>? = null
        /**
         * This default set of two services goes unchanged to VkOAuthManager in build().
         */
        private var oauthServices: Collection<VkOAuthService> = mutableSetOf(VkOAuthService.GOOGLE, VkOAuthService.FAKE_VK)
        private var silentAuthEnabled = false
        private var externalAuthMethod: VkExternalServiceAuthMethod = VkExternalServiceAuthMethod.NONE
        private var directAuthEnabled = false
        private var silentTokenExchanger: SilentTokenExchanger? = null
        private var customAuthEnabled = true
        private var vkConnectEnabled = false
        private var fakeAuthEnabled = true
        private var xOwnerProvider: XOwnerConfig = XOwnerConfig.disabled
        private var legalInfoEnabled = false
        private var trackingEnabled = true
        /**
         * This only matters together with externalAuthMethod == WEB, where it makes build() use
         * WebSilentTokenExchanger instead of the one set here.
         */
        private var webAuthEnabled = false
        private var autoLoginEnabled = false

        /**
         * An exchanger set here is required by build() unless the web exchanger path applies;
         * otherwise build() throws IllegalStateException.
         */
        fun setSilentTokenExchanger(silentTokenExchanger: SilentTokenExchanger): Builder {
            this.silentTokenExchanger = silentTokenExchanger
            return this
        }

        fun build(): VkClientAuthLibConfig {
            // initialize must run before getDeviceId, so that the id comes from the prefs-backed
            // provider.
            DeviceIdProvider.initialize(PrefsDeviceIdProvider(context))
            val deviceId = DeviceIdProvider.getDeviceId(context)
            val apiConfig = this.apiConfig
            var configuredId = apiConfig?.n()?.value
            val alternativeId = apiConfig?.p()?.value
            // Fall back to the alternative id when the configured one equals the device id
            if (configuredId == deviceId) {
                configuredId = alternativeId
            }
            var model = authModel
            // An explicit authModel takes precedence; authModelData is only a fallback. build()
            // fails only when both are null.
            if (model == null && authModelData == null) {
                throw IllegalStateException("AuthModel wasn't set. Call setAuthModel or setAuthModelData")
            }
            if (model == null) {
                model = VkClientAuthModel(context, authModelData!!)
            }
            // The given config is used as-is only when apiConfigDisabled is true and a config was
            // set. Example: disabled=true with no config still falls through and builds a fresh
            // config. Example: disabled=false with a config rebuilds from it, overriding its
            // client key and device id.
            val config = if (apiConfigDisabled && this.apiConfig != null) {
                this.apiConfig!!
            } else {
                val builder = this.apiConfig?.a()
                    ?: VkClientAuthLib.createApiConfig(context).a().b {
                        fallbackApiKey ?: VKApiConfig.A.a()
                    }
                // The model's clientKey, the device id, a new AuthApiClient carrying
                // fakeAuthEnabled and xOwnerProvider, and configuredId are applied to the builder
                // on every non-disabled path.
                builder.c(model.clientKey)
                    .d(deviceId)
                    .f(AuthApiClient(context, fakeAuthEnabled, xOwnerProvider))
                    .e(configuredId)
                    .a()
            }
            val authUiManager = this.authUiManager
            // This check runs after the API config is built, so a missing UI manager fails only
            // after DeviceIdProvider has already been initialized.
            if (authUiManager == null) {
                throw IllegalStateException("AuthUiManager wasn't set. Call setAuthUiManager or setAuthUiManagerData")
            }
            // Without a supplied storage, profile info goes to a prefs-backed storage bound to the
            // application context.
            val profileInfoPrefsStorage = serviceInfoProvider ?: ProfileInfoPrefsStorage(context)
            // The libverify library is not part of this app, so there is no libverify controller
            // provider to fall back to: verification has a controller provider only when one was set.
            val verifyControllerProvider: AuthServiceFactory? = this.verifyControllerProvider
            var legalInfo = this.legalInfo
            if (legalInfo == null) {
                throw IllegalStateException("Legal info links wasn't set. Call setLegalInfoLinks()")
            }
            // With vkConnectEnabled, the legal info is replaced by an EmailLegalInfo that copies
            // the three links and the termsProvider, so later readers see the email variant.
            if (vkConnectEnabled) {
                val emailLegalInfo = EmailLegalInfo(
                    legalInfo.userAgreementLink,
                    legalInfo.privacyPolicyLink,
                    legalInfo.supportServiceLink
                )
                emailLegalInfo.termsProvider = legalInfo.termsProvider
                legalInfo = emailLegalInfo
            }
            val silentAuthInfoProvider = this.silentAuthClient ?: SilentAuthClient(context)
            // The priority comparator is attached only when some external auth method is chosen;
            // NONE uses the provider's default ordering.
            val combinedSilentAuthInfo = if (externalAuthMethod == VkExternalServiceAuthMethod.NONE) {
                CombinedSilentAuthInfo.Provider(context)
            } else {
                CombinedSilentAuthInfo.Provider(context, priorityComparator = ProviderPriorityComparator(context))
            }
            // This overwrites combinedInfo even on a caller-supplied SilentAuthInfoProvider, so
            // any value set there earlier is lost.
            silentAuthInfoProvider.combinedInfo = combinedSilentAuthInfo
            val signUpScreens = this.signUpScreens ?: SignUpConfig.defaultScreensOrder
            val vkOAuthManager = VkOAuthManager(
                context,
                VkClientAuthActivity.OauthActivity::class.java,
                oauthServices
            )
            // Arguments are evaluated in order, so the missing-exchanger exception below is thrown
            // only after all the objects above have been created.
            return VkClientAuthLibConfig(
                context = context,
                authModel = model,
                authUiManager = authUiManager,
                apiConfig = config,
                errorHandler = errorHandler,
                serviceInfoProvider = profileInfoPrefsStorage,
                verifyControllerProvider = verifyControllerProvider,
                deviceId = deviceId,
                legalInfo = legalInfo,
                silentAuthInfo = SilentAuthClientWrapper(silentAuthInfoProvider),
                signUpScreens = signUpScreens,
                oAuthManager = vkOAuthManager,
                silentAuthEnabled = silentAuthEnabled,
                externalAuthMethod = externalAuthMethod,
                directAuthEnabled = directAuthEnabled,
                silentTokenExchanger = if (webAuthEnabled && externalAuthMethod == VkExternalServiceAuthMethod.WEB) {
                    // On the web path, any exchanger set through setSilentTokenExchanger is
                    // ignored.
                    WebSilentTokenExchanger()
                } else {
                    silentTokenExchanger ?: throw IllegalStateException(
                        "VkSilentTokenExchanger wasn't set. Call setSilentTokenExchanger"
                    )
                },
                customAuthEnabled = customAuthEnabled,
                vkConnectEnabled = vkConnectEnabled,
                fakeAuthEnabled = fakeAuthEnabled,
                legalInfoEnabled = legalInfoEnabled,
                trackingEnabled = trackingEnabled,
                autoLoginEnabled = autoLoginEnabled,
                // Debug behaviour (verbose stat reporting) follows the host app's debuggable flag.
                debugEnabled = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
        }

        /**
         * The config set here becomes the base that build() rebuilds from, unless
         * setApiConfigDisabled(true) makes it be used unchanged.
         */
        fun setApiConfig(apiConfig: VKApiConfig): Builder {
            this.apiConfig = apiConfig
            return this
        }

        /**
         * Calling this is required before build(). Only the support link may be null.
         */
        fun setLegalInfoLinks(
            serviceUserAgreement: String,
            servicePrivacyPolicy: String,
            serviceSupport: String?
        ): Builder {
            this.legalInfo = VkClientLegalInfo(serviceUserAgreement, servicePrivacyPolicy, serviceSupport)
            return this
        }

        /**
         * Calling this is required; build() throws IllegalStateException without it.
         */
        fun setAuthUiManager(clientUiInfo: ClientUiInfo, enablePhoneSelector: Boolean): Builder {
            authUiManager = AuthUiManager(clientUiInfo, enablePhoneSelector)
            return this
        }

        fun setAuthModelData(authModelData: AuthModelData): Builder {
            this.authModelData = authModelData
            return this
        }

        /**
         * This has an effect only if setApiConfig was also called; otherwise build() creates a
         * config anyway.
         */
        fun setApiConfigDisabled(disable: Boolean): Builder {
            apiConfigDisabled = disable
            return this
        }

        /**
         * The method chosen here controls both whether build() adds a priority comparator and
         * whether the web token exchanger can be chosen.
         */
        fun setExternalAuthMethod(method: VkExternalServiceAuthMethod): Builder {
            this.externalAuthMethod = method
            return this
        }
    }
}

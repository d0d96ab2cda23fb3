/*
 * Assembles the SDK config, the auth library config and the analytics config that build() returns
 * together. Each with* method forwards its arguments to one of two inner builders and returns the
 * same Builder for chaining. build() applies a resource-driven debug switch, sets the vendors,
 * picks how the API manager is supplied and only then builds both configs.
 */
package com.vk.superapp

import android.app.Application
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.IllegalCredentialsListener
import com.vk.auth.VkDefaultIllegalCredentialsListener
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.main.ClientUiInfo
import com.vk.auth.main.SilentTokenExchanger
import com.vk.auth.main.VkClientAuthLibConfig
import com.vk.superapp.analytics.MyTrackerAnalyticsConfig
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VkApiManagerProvider
import com.vk.superapp.devtools.DevToolsHelper

/**
 * The private constructor means instances come only from Builder.build().
 */
class SuperappKitConfig private constructor(
    val config: SuperappConfig,
    val authLibConfig: VkClientAuthLibConfig,
    val analytics: MyTrackerAnalyticsConfig
) {

    class Builder(private val app: Application) {

        private val configBuilder = SuperappConfig.ConfigBuilder(app)
        private val authLibConfigBuilder = VkClientAuthLibConfig.Builder(app)

        /**
         * Starts as the default config. enableDebugAnalytics replaces it with a modified copy
         * rather than changing it in place.
         */
        private var analytics = MyTrackerAnalyticsConfig()

        private var illegalCredentialsListener: IllegalCredentialsListener? = null

        private var apiManager: VKApiManager? = null

        /**
         * copy keeps every other field and sets trackingDisabled to true, so repeated calls give
         * the same result.
         */
        fun enableDebugAnalytics(): Builder {
            analytics = analytics.copy(trackingDisabled = true)
            return this
        }

        fun withVersion(version: SuperappConfig.Version): Builder {
            configBuilder.setVersion(version)
            return this
        }

        fun withAuthModelData(authModelData: VkClientAuthLibConfig.AuthModelData): Builder {
            authLibConfigBuilder.setAuthModelData(authModelData)
            return this
        }

        fun withClientUiInfo(clientUiInfo: ClientUiInfo, enablePhoneSelector: Boolean = false): Builder {
            authLibConfigBuilder.setAuthUiManager(clientUiInfo, enablePhoneSelector)
            return this
        }

        fun withServiceAgreements(
            serviceUserAgreement: String,
            servicePrivacyPolicy: String,
            serviceSupport: String? = null
        ): Builder {
            authLibConfigBuilder.setLegalInfoLinks(serviceUserAgreement, servicePrivacyPolicy, serviceSupport)
            return this
        }

        fun withSilentTokenExchanger(silentTokenExchanger: SilentTokenExchanger): Builder {
            authLibConfigBuilder.setSilentTokenExchanger(silentTokenExchanger)
            return this
        }

        fun build(): SuperappKitConfig {
            // When this boolean resource is true, build also applies enableDebugAnalytics,
            // switches the external auth method to WEB and enables web auth in the SDK config.
            val connectGmsForDebug = app.resources.getBoolean(SuperAppDrawableIds.drawableRes)
            if (connectGmsForDebug) {
                enableDebugAnalytics()
                authLibConfigBuilder.setExternalAuthMethod(VkExternalServiceAuthMethod.WEB)
                configBuilder.setWebAuthEnabled(true)
            }

            // Vendors are looked up again on each build call.
            configBuilder.setVendors(VendorProvider.createVendors())

            // Declared without a value; each branch below assigns it exactly once.
            val authLibConfig: VkClientAuthLibConfig
            // The local copy gives a non-null value for the smart cast and for the lambda below to
            // capture.
            val manager = apiManager
            if (manager != null) {
                // With a supplied manager, the auth config takes its API config from that manager.
                // The SDK gets a provider that returns the same instance.
                authLibConfigBuilder
                    .setApiConfig(manager.l())
                    .setApiConfigDisabled(true)

                configBuilder.setApiManagerProvider(VkApiManagerProvider.ProvidedApiManager { manager })

                authLibConfig = authLibConfigBuilder
                    .build()
            } else {
                // Built before the provider because the lambdas below read authLibConfig.apiConfig
                // and authLibConfig.context.
                authLibConfig = authLibConfigBuilder
                    .build()

                // The listener is looked up only when the api manager gets configured
                configBuilder.setApiManagerProvider(
                    VkApiManagerProvider.ConfiguredApiManager({ authLibConfig.apiConfig }) { configuredManager ->
                        configuredManager.u(
                            illegalCredentialsListener ?: VkDefaultIllegalCredentialsListener(authLibConfig.context)
                        )
                    }
                )
            }

            // Built only after the vendors and the API manager provider are set, so the result
            // carries both.
            val config = configBuilder.build()

            // Needs both built configs: one value from the auth API config and the app version
            // from the SDK config. It runs again on every build call.
            DevToolsHelper.init(authLibConfig.apiConfig.x(), config.appInfo.appVersion)

            // analytics already holds the debug copy if the resource switch or
            // enableDebugAnalytics applied it.
            return SuperappKitConfig(config, authLibConfig, analytics)
        }
    }
}

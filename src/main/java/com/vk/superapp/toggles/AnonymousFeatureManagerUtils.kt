/*
 * Applies settings from SuperappConfig.AnonymousFeatureSettings to an AnonymousToggleManager off
 * the calling thread. initFeatureManager builds a FeatureManagerFactory from the settings and
 * posts setupFeatureManager to the configured executor. setupFeatureManager assigns the manager's
 * config, whose StorageRepository reads SharedPreferences through PreferencesProvider and this
 * class's context. It can also push the current login state to the manager.
 */
package com.vk.superapp.toggles

import android.content.Context
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.core.SuperappConfig
import com.vk.toggle.anonymous.AnonymousToggleManager
import com.vk.toggle.internal.storage.StorageRepository

internal class AnonymousFeatureManagerUtils(
    private val context: Context,
    private val executorProvider: SuperappConfig.SuperappExecutorProvider
) {

    companion object {
        private fun setupFeatureManager(
            featureManager: AnonymousToggleManager,
            configFactory: FeatureManagerFactory,
            isSyncWithInit: Boolean,
            utils: AnonymousFeatureManagerUtils
        ) {
            // The repository is wrapped in lazy, so StorageRepository.create runs on the first
            // read of the value, not here.
            featureManager.config = configFactory.buildToggleManager(
                lazy { StorageRepository.create(PreferencesProvider(utils)) },
                featureManager
            )
            // The login state is pushed only after config is assigned, and only when
            // isSyncWithInit is true.
            if (isSyncWithInit) {
                featureManager.onLoggedInChanged(SuperappBridges.auth.isLoggedIn())
            }
        }
    }

    fun initFeatureManager(
        anonymousFeatureSettings: SuperappConfig.AnonymousFeatureSettings,
        isSyncWithInit: Boolean
    ) {
        val featureManager = anonymousFeatureSettings.toggleManager
        val configFactory = FeatureManagerFactory(
            shouldPreloaded = anonymousFeatureSettings.shouldPreload,
            featuresProvider = anonymousFeatureSettings.featuresProvider,
            featureSourceProvider = FeatureSourceFactory
        )
        // Setup runs on the executor, so the manager's config may still be unset when this method
        // returns.
        executorProvider.executor.execute {
            setupFeatureManager(featureManager, configFactory, isSyncWithInit, this)
        }
    }

    fun getContext(): Context {
        return context
    }

    /**
     * Each call returns a new FeatureSourceImpl instance.
     */
    private object FeatureSourceFactory : () -> FeatureSourceImpl {

        override fun invoke(): FeatureSourceImpl {
            return FeatureSourceImpl()
        }
    }
}

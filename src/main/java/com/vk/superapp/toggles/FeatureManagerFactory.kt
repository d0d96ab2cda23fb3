/*
 * Turns a preload flag and two providers into a ToggleManager.Config for a given manager.
 * featuresProvider is invoked once per buildToggleManager call with that manager.
 * featureSourceProvider is handed to the config without being called here.
 */
package com.vk.superapp.toggles

import com.vk.toggle.ToggleRegistry
import com.vk.toggle.garbage.FeatureSource
import com.vk.toggle.internal.ToggleManager
import com.vk.toggle.internal.storage.StorageRepository

class FeatureManagerFactory(
    private val shouldPreloaded: Boolean,
    private val featuresProvider: (ToggleManager) -> FeatureSource,
    private val featureSourceProvider: () -> ToggleRegistry.FeatureObserver
) {

    fun buildToggleManager(
        storageRepositoryProvider: Lazy<StorageRepository>,
        manager: ToggleManager
    ): ToggleManager.Config = ToggleManager.Config(
        storageRepositoryProvider = storageRepositoryProvider,
        shouldPreload = shouldPreloaded,
        featuresSource = featuresProvider.invoke(manager),
        featureSourceProvider = featureSourceProvider
    )
}

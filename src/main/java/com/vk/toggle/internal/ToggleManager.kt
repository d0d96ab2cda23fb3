package com.vk.toggle.internal

import com.vk.toggle.ToggleRegistry
import com.vk.toggle.ToggleStorage
import com.vk.toggle.garbage.FeatureSource
import com.vk.toggle.internal.storage.CachedToggleStorage
import com.vk.toggle.internal.storage.StorageRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds the toggles of one feature source: reads them from the toggle storage, refreshes them
 * through the source's [ToggleRegistry.FeatureObserver] and reports changes of single toggles.
 * Until [initialize] runs every toggle reads as disabled and nothing is stored.
 */
open class ToggleManager {

    /**
     * @param storageRepositoryProvider the persistence, created only when first used.
     * @param shouldPreload whether every supported toggle is read from storage at initialization.
     * @param featuresSource the keys this manager supports.
     * @param featureSourceProvider builds the observer that fetches fresh toggle values.
     * @param userId whose toggles these are; the toggles of each user are stored apart.
     */
    data class Config(
        val storageRepositoryProvider: Lazy<StorageRepository>,
        val shouldPreload: Boolean,
        val featuresSource: FeatureSource,
        val featureSourceProvider: () -> ToggleRegistry.FeatureObserver,
        val userId: String? = null,
    )

    @Volatile
    private var currentConfig: Config? = null

    @Volatile
    private var storage: ToggleStorage = ToggleStorage.Empty

    private val toggles = ConcurrentHashMap<String, ToggleRegistry.Toggle>()

    /**
     * Emits the key of every toggle that got a new state.
     */
    private val changes = PublishSubject.create<String>()

    /**
     * The config in use; setting one initializes the manager with it.
     */
    var config: Config?
        get() = currentConfig
        set(value) {
            if (value != null) initialize(value)
        }

    fun isInitialized(): Boolean = currentConfig != null

    @Synchronized
    open fun initialize(config: Config) {
        currentConfig = config
        storage = CachedToggleStorage(config.userId ?: DEFAULT_STORAGE, config.storageRepositoryProvider)
        toggles.clear()
        if (config.shouldPreload) {
            config.featuresSource.keys.forEach { getToggle(it) }
        }
    }

    /**
     * Asks the feature observer for the current toggles and stores what it returns. A failed
     * request keeps the toggles already stored.
     */
    fun refresh() {
        val config = currentConfig ?: return
        val supported = ToggleRegistry.SupportedToggles(
            storage.getVersion(),
            config.featuresSource.supportedFeatures.map { getToggle(it) }
        )
        config.featureSourceProvider.invoke()
            .observeFeatures(supported)
            .subscribe({ applyToggles(it) }, { })
    }

    fun isRegistered(key: String): Boolean = currentConfig?.featuresSource?.keys?.contains(key) == true

    fun isEnabled(key: ToggleRegistry.ToggleKey): Boolean = getToggle(key.key).enable

    /**
     * The current state of the toggle first, then each new state after a refresh changed it.
     */
    fun observeEnabled(key: ToggleRegistry.ToggleKey): Observable<Boolean> =
        changes.filter { it == key.key }
            .map { isEnabled(key) }
            .startWith(Observable.fromCallable { isEnabled(key) })
            .distinctUntilChanged()

    fun getToggle(key: String): ToggleRegistry.Toggle =
        toggles.getOrPut(key) { storage.getStorage().restore(key) }

    @Synchronized
    private fun applyToggles(result: ToggleRegistry.SupportedToggles) {
        storage.setVersion(result.version)
        result.toggles.forEach { toggle ->
            storage.getStorage().save(toggle)
            toggles[toggle.key] = toggle
            changes.onNext(toggle.key)
        }
    }

    private companion object {
        const val DEFAULT_STORAGE = "toggles"
    }
}

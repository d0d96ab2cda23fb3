package app.fetch

import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract

interface AsyncFetcher {
    /**
     * Suspends until a result is ready and delivers it as a BrabeNorSettingsContract.Action value.
     */
    suspend fun fetch(): BrabeNorSettingsContract.Action
}

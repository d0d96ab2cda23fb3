/*
 * Wraps SharedPreferences to read a single flag saying whether mock mode is enabled.
 */
package mock

import android.content.SharedPreferences

/**
 * Хранилище настроек для мока.
 *
 */
internal class MockPreferencesStorage constructor(private val sharedPreferences: SharedPreferences) {

    /**
     * Reads on every access; false when the key was never written.
     */
    val isMockEnabled: Boolean
        get() = sharedPreferences.getBoolean("ru.quasano.money.transfers.useMock", false)
}

/*
 * Reads a mock switch from preferences, returning false when it was never stored.
 */
package transfers.mock

import android.content.SharedPreferences

class MockSettings(private val sharedPreferences: SharedPreferences) {

    val isMockEnabled: Boolean
        get() = sharedPreferences.getBoolean("ru.quasano.money.transfers.useMock", false)
}

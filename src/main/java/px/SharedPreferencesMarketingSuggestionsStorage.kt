/*
 * Persists marketing suggestion settings in SharedPreferences: a Boolean mock flag defaulting to
 * false, and the last shown Instant stored as epoch milliseconds. Every setter writes through
 * apply(), which updates memory at once and writes to disk in the background.
 */
package px

import android.content.SharedPreferences

import org.threeten.bp.Instant

class SharedPreferencesMarketingSuggestionsStorage(
    private val sharedPreferences: SharedPreferences
) : MarketingSuggestionsStorage {

    override var shouldMockSuggestions: Boolean
        get() = sharedPreferences.getBoolean(MARKETING_SUGGESTION_MOCKS_KEY, false)
        set(shouldMockSuggestions) {
            sharedPreferences.edit()
                .putBoolean(MARKETING_SUGGESTION_MOCKS_KEY, shouldMockSuggestions)
                .apply()
        }

    override var lastSuggestionShownDate: Instant?
        get() {
            // Long.MIN_VALUE is the sentinel for a missing key, so an absent entry reads as null;
            // a stored Long.MIN_VALUE would also read back as null.
            return sharedPreferences.getLong(LAST_SUGGESTION_SHOWN_DATE_KEY, Long.MIN_VALUE)
                .takeIf { it != Long.MIN_VALUE }
                ?.let { Instant.ofEpochMilli(it) }
        }
        set(instant) {
            with(sharedPreferences.edit()) {
                if (instant != null) {
                    putLong(LAST_SUGGESTION_SHOWN_DATE_KEY, instant.toEpochMilli())
                } else {
                    // Null removes the key instead of storing a sentinel, so the getter then
                    // returns null.
                    remove(LAST_SUGGESTION_SHOWN_DATE_KEY)
                }
                apply()
            }
        }

    private companion object {
        const val MARKETING_SUGGESTION_MOCKS_KEY = "shouldMockSuggestions"
        const val LAST_SUGGESTION_SHOWN_DATE_KEY = "ru.quasano.money.marketingsuggestions.lastSuggestionShownDate"
    }
}

package com.vk.api.sdk.utils

import android.content.Context
import android.content.SharedPreferences
import kotlin.math.max
import kotlin.math.min

/**
 * Backs off the calls of one key (an address or a token) after server failures: each failure
 * doubles the wait, from [minDelayMs] up to [maxDelayMs], and a success clears it. The waits are
 * kept in [store], so they outlive the process.
 */
class TokenExponentialBackoff(
    private val store: TokenPrefStore,
    private val minDelayMs: Long,
    private val maxDelayMs: Long
) {

    /**
     * How many milliseconds calls of [key] must still wait; 0 when they may go now.
     */
    fun remaining(key: String): Long {
        val failedAt = store.getLong(key + SUFFIX_FAILED_AT)
        val delay = store.getLong(key + SUFFIX_DELAY)
        return max(0L, failedAt + delay - System.currentTimeMillis())
    }

    /**
     * A call of [key] failed: the next one waits twice as long as before.
     */
    fun onFailure(key: String) {
        val previous = store.getLong(key + SUFFIX_DELAY)
        val delay = min(maxDelayMs, max(minDelayMs, previous * 2))
        store.putLong(key + SUFFIX_DELAY, delay)
        store.putLong(key + SUFFIX_FAILED_AT, System.currentTimeMillis())
    }

    /**
     * A call of [key] went through: the next one does not wait.
     */
    fun reset(key: String) {
        store.remove(key + SUFFIX_DELAY)
        store.remove(key + SUFFIX_FAILED_AT)
    }

    /**
     * Keeps the waits in the app's preferences.
     */
    class TokenPrefStore(context: Context) {

        private val prefs: SharedPreferences =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        fun getLong(key: String): Long = prefs.getLong(key, 0L)

        fun putLong(key: String, value: Long) {
            prefs.edit().putLong(key, value).apply()
        }

        fun remove(key: String) {
            prefs.edit().remove(key).apply()
        }

        private companion object {
            const val PREFS_NAME = "vk_api_token_backoff"
        }
    }

    private companion object {
        const val SUFFIX_DELAY = "_delay"
        const val SUFFIX_FAILED_AT = "_failed_at"
    }
}

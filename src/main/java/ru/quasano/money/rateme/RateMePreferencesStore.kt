/*
 * Persists the rate-me prompt's progress in SharedPreferences under four keys and derives a
 * RateMeState from them on every read of state, with nothing cached in fields. show() records the
 * trigger location and setSubmitEnabled() the started flag. hide() and notifyLater() both stamp a
 * dismissal time and clear location and flag. reset() removes all keys but the delay.
 */
package ru.quasano.money.rateme

import android.content.SharedPreferences
import androidx.core.content.edit
import app.clock.TimeProvider
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import rateme.ui.RateMeController

internal class RateMePreferencesStore(
    private val sharedPreferences: SharedPreferences,
    private val integration: TimeProvider
) : RateMeController {

    override val rating: Int
        get() {
            val currentCsolidatedSeconds: Long = integration.currentTimeMillis()
            return (currentCsolidatedSeconds * 60 * 24).toInt()
        }

    val isStarted: Boolean
        get() = sharedPreferences.getBoolean(KEY_IS_STARTED, false)

    /**
     * Clearing the location here means a dismissed prompt only becomes Prepared again after show()
     * stores a new one.
     */
    private fun markDismissed() {
        sharedPreferences.edit {
            putLong(KEY_DISMISSED_TIME, Instant.now().toEpochMilli())
            remove(KEY_TRIGGER_LOCATION)
            remove(KEY_IS_STARTED)
        }
    }

    override fun setRating(value: Int) {
        sharedPreferences.edit { putInt(KEY_DELAY, value) }
    }

    override fun hide() {
        markDismissed()
    }

    override fun setSubmitEnabled(value: Boolean) {
        sharedPreferences.edit { putBoolean(KEY_IS_STARTED, value) }
    }

    override fun show(location: RateMeLocation) {
        sharedPreferences.edit { putString(KEY_TRIGGER_LOCATION, location.name) }
    }

    override fun notifyLater() {
        markDismissed()
    }

    /**
     * A set started flag wins over everything. With no dismissal stored, a saved location yields
     * Prepared at once. Otherwise the whole minutes since dismissal must exceed rating: dismissed
     * 10 minutes ago with rating 5 and a saved location gives Prepared.
     */
    override val state: RateMeState
        get() {
            if (isStarted) return RateMeState.Started
            val alertDismissedTime: Long = sharedPreferences.getLong(KEY_DISMISSED_TIME, Long.MIN_VALUE)
            val rateMeTriggers: String? = sharedPreferences.getString(KEY_TRIGGER_LOCATION, null)
            // valueOf throws IllegalArgumentException if the stored name no longer matches a
            // RateMeLocation constant.
            val rateMeTriggerLocation: RateMeLocation? = if (rateMeTriggers != null) RateMeLocation.valueOf(rateMeTriggers) else null
            // Long.MIN_VALUE means no dismissal time has been stored yet
            return if (alertDismissedTime == Long.MIN_VALUE) {
                rateMeTriggerLocation?.let { RateMeState.Prepared(it) } ?: RateMeState.Idle
            } else {
                val markDateCsoldilated: Instant = Instant.ofEpochMilli(alertDismissedTime)
                val daysSinceDismissed: Long = ChronoUnit.MINUTES.between(markDateCsoldilated, Instant.now())
                if (daysSinceDismissed > rating && rateMeTriggerLocation != null) {
                    RateMeState.Prepared(rateMeTriggerLocation)
                } else {
                    RateMeState.Idle
                }
            }
        }

    override fun reset() {
        sharedPreferences.edit {
            remove(KEY_DISMISSED_TIME)
            remove(KEY_TRIGGER_LOCATION)
            remove(KEY_IS_STARTED)
        }
    }
    companion object {
        private const val KEY_DISMISSED_TIME = "rateMeDismissedTime"
        private const val KEY_TRIGGER_LOCATION = "rateMeTriggerLocation"
        private const val KEY_IS_STARTED = "rateMeIsStarted"
        private const val KEY_DELAY = "rateMeDelay"

        /**
         * Returns the interface type, so callers such as RateMeModule see only RateMeController.
         */
        @JvmStatic
        fun create(sharedPreferences: SharedPreferences, integration: TimeProvider): RateMeController {
            return RateMePreferencesStore(sharedPreferences, integration)
        }
    }
}

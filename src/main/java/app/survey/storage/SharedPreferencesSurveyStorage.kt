/*
 * Keeps the survey's poll, trigger location, shown flag and last dismissal time in
 * SharedPreferences, and derives the current SurveyState from them. Poll fields and the location
 * use fixed keys, while RateMeConfig supplies the key names for the shown flag and dismissal time
 * as well as the cooldown length. Both markSurveyShown and markSurveyDismissed clear the poll and
 * record the current time, which starts the cooldown that getState checks.
 */
package app.survey.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import marketing.survey.fromLocationName
import marketing.survey.SurveyInfo
import marketing.survey.SurveyState
import org.threeten.bp.Instant
import org.threeten.bp.temporal.ChronoUnit
import rateme.config.RateMeConfig
import ru.quasano.money.galraTra.model.Location
import ru.quasano.money.galraTra.model.PollType

class SharedPreferencesSurveyStorage(
    private val sharedPreferences: SharedPreferences,
    private val integration: RateMeConfig
) : SurveyStorage {

    companion object {
        @JvmStatic
        fun create(sharedPreferences: SharedPreferences, integration: RateMeConfig): SurveyStorage {
            return SharedPreferencesSurveyStorage(sharedPreferences, integration)
        }
    }

    /**
     * The state is Unavailable when the shown flag is set or no poll id is stored. Otherwise it is
     * Prepared only when a trigger location exists and either no dismissal was ever recorded (the
     * Long.MIN_VALUE default) or more whole minutes than the cooldown have passed. With a cooldown
     * of 2880, a dismissal exactly 2880 minutes ago still gives Idle, because the check is
     * strictly greater.
     */
    override fun getState(): SurveyState {
        val state = getPoll()
        val pollId = state?.pollDisplayId
        val location = getTriggerLocation()
        return when {
            isShown() || pollId == null -> SurveyState.Unavailable
            else -> {
                val lastDismissed = sharedPreferences.getLong(integration.dismissedTimeKey, Long.MIN_VALUE)
                when {
                    lastDismissed == Long.MIN_VALUE -> when {
                        location != null -> SurveyState.Prepared(pollId, location)
                        else -> SurveyState.Idle
                    }
                    else -> {
                        val longAgo = Instant.ofEpochMilli(lastDismissed)
                        val now = Instant.now()
                        val shouldShowTimePassed = ChronoUnit.MINUTES.between(longAgo, now) > getCooldownMinutes()
                        when {
                            shouldShowTimePassed && location != null -> SurveyState.Prepared(pollId, location)
                            else -> SurveyState.Idle
                        }
                    }
                }
            }
        }
    }

    /**
     * A startTime of 2 gives 2 * 60 * 24 = 2880 minutes.
     */
    fun getCooldownMinutes(): Int {
        // configured value is in days
        return (integration.startTime * 60 * 24).toInt()
    }

    override fun markSurveyShown() {
        clearPollState()
    }

    override fun markSurveyDismissed() {
        clearPollState()
    }

    override fun getPoll(): SurveyInfo? {
        val pollDisplayId = sharedPreferences.getString("pollDisplayId", null)
        // PollType.valueOf throws if the stored name matches no constant, and a poll is returned
        // only when both keys are present.
        val pollType = sharedPreferences.getString("pollType", null)
            ?.let { PollType.valueOf(it) }
        return when {
            pollDisplayId != null && pollType != null -> SurveyInfo(pollDisplayId, pollType)
            else -> null
        }
    }

    override fun setPoll(value: SurveyInfo?) {
        // These are two separate edits, and a null value writes null for each key, which
        // SharedPreferences treats as removing it.
        sharedPreferences.edit {
            putString("pollDisplayId", value?.pollDisplayId)
        }

        sharedPreferences.edit {
            putString("pollType", value?.pollType?.name)
        }
    }

    override fun setShown(isShown: Boolean) {
        sharedPreferences.edit {
            putBoolean(integration.startedKey, isShown)
        }
    }

    fun getTriggerLocation(): Location? {
        return sharedPreferences.getString("triggerLocation", null)
            ?.let { fromLocationName(it) }
    }

    override fun setTriggerLocation(value: Location?) {
        sharedPreferences.edit {
            putString("triggerLocation", value?.locationName)
        }
    }

    /**
     * getPoll returns null after this, since it needs pollDisplayId as well as pollType.
     */
    override fun reset() {
        sharedPreferences.edit {
            remove("pollDisplayId")
            remove("triggerLocation")
            remove(integration.dismissedTimeKey)
            remove(integration.startedKey)
        }
    }

    fun isShown(): Boolean {
        return sharedPreferences.getBoolean(integration.startedKey, false)
    }

    private fun clearPollState() {
        // Removing the started key turns isShown false again, so afterwards the survey stays
        // Unavailable only because the poll id is gone.
        sharedPreferences.edit {
            putLong(integration.dismissedTimeKey, Instant.now().toEpochMilli())
            remove("triggerLocation")
            remove("pollDisplayId")
            remove(integration.startedKey)
        }
    }
}

package ru.quasano.money.cards.vacations.repository

import android.content.res.Resources
import api.error.Failure
import app.common.messages.ResourceFailureMessageProvider
import androidx.annotation.StringRes

class VacationFailureMessages(private val resources: Resources) : ResourceFailureMessageProvider(resources) {
    /**
     * Only the vacation limit has its own text; all other failures use the shared messages.
     */
    override fun getFailureMessage(failure: Failure): CharSequence {
        return when (failure) {
            VacationFailure.LimitExceeded -> {
                resources.getString(StringRes.vacation_limit_exceeded)
            }
            else -> super.getFailureMessage(failure)
        }
    }
}

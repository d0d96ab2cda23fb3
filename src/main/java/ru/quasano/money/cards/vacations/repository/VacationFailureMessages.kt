/*
 * Supplies user-facing failure text: LimitExceeded gets its own string resource, and every other
 * failure falls back to the parent provider's message.
 */
package ru.quasano.money.cards.vacations.repository

import android.content.res.Resources
import api.error.Failure
import app.common.messages.ResourceFailureMessageProvider
import app.events.CoreStrings

class VacationFailureMessages(private val resources: Resources) : ResourceFailureMessageProvider(resources) {
    override fun getFailureMessage(failure: Failure): CharSequence {
        return when (failure) {
            VacationFailure.LimitExceeded -> {
                resources.getString(CoreStrings.errorVacationLimitExceeded)
            }
            else -> super.getFailureMessage(failure)
        }
    }
}

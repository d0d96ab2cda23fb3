/*
 * Turns a failure into user-facing text: ConnectionMirFailure gets its own mapping here, and every
 * other failure falls back to the message chosen by ResourceFailureMessageProvider.
 */
package app.cards.repository

import android.content.res.Resources
import api.error.Failure2
import app.common.messages.ResourceFailureMessageProvider
import app.landaza.model.ConnectionMirFailure
import app.resources.first.SharedResources
import valrinia.StringRes2
import ru.quasano.money.cards.landaZa.domain.ErrorType

class LandaZaErrorMessageFormatter(private val resources: Resources) : ResourceFailureMessageProvider(resources) {

    override fun getFailureMessage(failure: Failure2): CharSequence {
        return if (failure is ConnectionMirFailure) {
            mapFailureMessage(failure)
        } else {
            super.getFailureMessage(failure)
        }
    }

    private fun mapFailureMessage(failure: ConnectionMirFailure): CharSequence {
        // Only SETUP_NOT_COMPLETE gets a specific string; any other error type, including a null
        // one, shows the shared technical-error text.
        return if (failure.errorType==ErrorType.SETUP_NOT_COMPLETE) {
            resources.getString(StringRes2.landaza_greeting_description)
        }else {
            resources.getString(SharedResources.error_code_technical_error)
        }
    }
}

/*
 * Turns an activation exception into a user-facing error output and records its kind in analytics.
 * invoke always sends the analytics event first and then picks the output. PinNetworkException
 * becomes a no-internet output, the four known pin exceptions use their injected texts, and any
 * other exception falls back to errorTextPresenter. Analytics and display classify separately, so
 * a network error is shown as no-internet but counted as other.
 */
package pin.activation

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.ApplicationException
import ru.quasano.money.core.NoInternetException
import ru.quasano.money.garteRel.activatePin.PinAlreadyActivatedException
import ru.quasano.money.garteRel.activatePin.PinExpiredException
import ru.quasano.money.garteRel.activatePin.PinForbiddenException
import ru.quasano.money.garteRel.activatePin.PinNetworkException
import ru.quasano.money.garteRel.activatePin.PinNotFoundException

class GarteRelErrorMapper(
    private val errorPinAlreadyActivatedText: CharSequence,
    private val errorPinExpiredExceptionText: CharSequence,
    private val errorPinForbiddenExceptionText: CharSequence,
    private val errorPinNotFoundExceptionText: CharSequence,
    private val errorTextPresenter: (e: ApplicationException) -> CharSequence,
    private val analyticsSender: AnalyticsListener
) : (ApplicationException) -> ActivatePinErrorOutput {

    override fun invoke(e: ApplicationException): ActivatePinErrorOutput {
        // The event is sent for every exception, including ones that only get generic text.
        sendErrorEvent(e)

        // Network failures use the presenter's text for a fresh NoInternetException, so they read
        // like any other offline error. For example, PinExpiredException gives
        // ActivatePinErrorTextOutput(errorPinExpiredExceptionText), while PinTechnicalException
        // falls to the inner else and gives errorTextPresenter(e).
        return when (e) {
            is PinNetworkException -> ActivatePinNoInternetOutput(errorTextPresenter(NoInternetException()))
            else -> ActivatePinErrorTextOutput(
                when (e) {
                    is PinAlreadyActivatedException -> errorPinAlreadyActivatedText
                    is PinExpiredException -> errorPinExpiredExceptionText
                    is PinForbiddenException -> errorPinForbiddenExceptionText
                    is PinNotFoundException -> errorPinNotFoundExceptionText
                    else -> errorTextPresenter(e)
                }
            )
        }
    }

    private fun sendErrorEvent(e: ApplicationException) {
        analyticsSender.onEvent(
            AnalyticsEvent(ANALYTICS_EVENT_KEY)
                .addParameter(
                    StringParameter(ANALYTICS_CODE_ACTIVATION_ERROR_TYPE, resolveErrorType(e))
                )
        )
    }

    /**
     * Only the four known pin exceptions get specific types; PinNetworkException,
     * PinTechnicalException and all others report other. For example, PinForbiddenException sends
     * codeActivationErrorType=forbidden.
     */
    private fun resolveErrorType(e: ApplicationException) = when (e) {
        is PinAlreadyActivatedException -> ANALYTICS_ERROR_TYPE_ALREADY_ACTIVATED
        is PinExpiredException -> ANALYTICS_ERROR_TYPE_EXPIRED
        is PinForbiddenException -> ANALYTICS_ERROR_TYPE_FORBIDDEN
        is PinNotFoundException -> ANALYTICS_ERROR_TYPE_NOT_FOUND
        else -> ANALYTICS_ERROR_TYPE_OTHER
    }

    private companion object {
        /**
         * These event and parameter strings are what analytics receives; renaming them changes the
         * reported data.
         */
        const val ANALYTICS_EVENT_KEY = "addFunds.giftCodeActivationError"
        const val ANALYTICS_CODE_ACTIVATION_ERROR_TYPE = "codeActivationErrorType"
        const val ANALYTICS_ERROR_TYPE_ALREADY_ACTIVATED = "alreadyActivated"
        const val ANALYTICS_ERROR_TYPE_EXPIRED = "expired"
        const val ANALYTICS_ERROR_TYPE_FORBIDDEN = "forbidden"
        const val ANALYTICS_ERROR_TYPE_NOT_FOUND = "notFound"
        const val ANALYTICS_ERROR_TYPE_OTHER = "other"

    }
}

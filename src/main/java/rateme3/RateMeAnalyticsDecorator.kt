/*
 * Wraps a rate-me reducer function so that analytics are sent around it. Creating the decorator
 * reports a show event. Each invocation with either success action first reports a send-success
 * event carrying the rate, then delegates to the wrapped logic and returns its result unchanged.
 * Other actions pass straight through without any event.
 */
package rateme3

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.rateme.rating.RateMeAction
import ru.quasano.money.rateme.rating.RateMeRatingState
import ru.evtatia.sdk.march.f_2

class RateMeAnalyticsDecorator(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (RateMeRatingState, RateMeAction) -> f_2<RateMeRatingState, RateMeAction>
) : (RateMeRatingState, RateMeAction) -> f_2<RateMeRatingState, RateMeAction> {

    /**
     * Runs once per instance, so the show event is counted per decorator created, not per action.
     */
    init {
        analyticsSender.onEvent(AnalyticsEvent(RATEME_SHOW))
    }

    override fun invoke(
        state: RateMeRatingState,
        action: RateMeAction
    ): f_2<RateMeRatingState, RateMeAction> {
        // Both success variants send identical events, so the store flag is not recorded. Only the
        // rate is sent, as a string: rate 5 gives typeRateMe = "5".
        when (action) {
            is RateMeAction.RateSuccess -> {
                analyticsSender.onEvent(
                    AnalyticsEvent(RATEME_SENT_SUCCESS)
                        .addParameter(StringParameter(RATEME_TYPE, action.rate.toString()))
                )
            }
            is RateMeAction.RateSuccessWithStore -> {
                analyticsSender.onEvent(
                    AnalyticsEvent(RATEME_SENT_SUCCESS)
                        .addParameter(StringParameter(RATEME_TYPE, action.rate.toString()))
                )
            }
            else -> Unit
        }

        // The event is sent before the wrapped logic runs, so it is recorded even if businessLogic
        // throws.
        return businessLogic(state, action)
    }

    companion object {
        private const val RATEME_SHOW = "RateMe"
        private const val RATEME_SENT_SUCCESS = "RateMe.SendSuccess"
        private const val RATEME_TYPE = "typeRateMe"
    }
}

/*
 * Acts as the survey reducer by delegating every call to the business logic function. Each time an
 * instance is created, it sends one fixed analytics event.
 */
package survey2

import analytics4.AnalyticsListener
import analytics4.trackEvent
import ru.quasano.money.galraTra.impl.SurveyAction
import ru.quasano.money.galraTra.impl.SurveyScreenState
import ru.evtatia.sdk.march.f_2

internal class GalraTraReducer(
    analyticsSender: AnalyticsListener,
    private val businessLogic: (SurveyScreenState, SurveyAction) -> f_2<SurveyScreenState, SurveyAction>
) : (SurveyScreenState, SurveyAction) -> f_2<SurveyScreenState, SurveyAction> by businessLogic {

    init {
        analyticsSender.trackEvent("NPS")
    }
}

package survey2

import analytics4.AnalyticsListener
import analytics4.trackEvent
import ru.quasano.money.galraTra.impl.SurveyAction
import ru.quasano.money.galraTra.impl.SurveyCommand
import ru.evtatia.sdk.march.f_2

/**
 * Reduction is delegated to businessLogic, and this class only adds one event on creation.
 */
internal class GalraTraReducer(
    analyticsSender: AnalyticsListener,
    private val businessLogic: (SurveyCommand, SurveyAction) -> f_2<SurveyCommand, SurveyAction>
) : (SurveyCommand, SurveyAction) -> f_2<SurveyCommand, SurveyAction> by businessLogic {

    init {
        // Sent once per instance, when the reducer is built, not per action.
        analyticsSender.trackEvent("NPS")
    }
}

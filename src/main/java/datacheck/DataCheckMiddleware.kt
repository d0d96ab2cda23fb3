/*
 * Wraps a business-logic function so that an instance of this class is itself that function: every
 * call goes to businessLogic unchanged. The only added behaviour is one analytics event, sent each
 * time an instance is created.
 */
package datacheck

import analytics4.AnalyticsSender
import app.confirm.state.ConfirmInnAction
import app.confirm.state.InnConfirmContentState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2

class DataCheckMiddleware(
    analyticsSender: AnalyticsSender,
    private val businessLogic: (InnConfirmContentState, ConfirmInnAction) -> f_2<InnConfirmContentState, ConfirmInnAction>,
) : (InnConfirmContentState, ConfirmInnAction) -> f_2<InnConfirmContentState, ConfirmInnAction> by businessLogic {

    init {
        analyticsSender.onEvent(
            AnalyticsEvent("identification.DataCheck").apply {
                addParameter(StringParameter("status", "ok"))
            }
        )
    }
}

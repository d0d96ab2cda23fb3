package app.auth.jaldalin

import analytics4.AnalyticsListener
import flags.FlagHolder
import jaldaLin.contract.JaldaLinAction
import jaldaLin.contract.JaldaLinState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2

/**
 * Reports the start-app event when the login invite flow starts and the event has not been sent yet
 * in this process, then delegates every action to the business logic.
 */
internal class JaldaLinAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (JaldaLinState, JaldaLinAction) -> f_2<JaldaLinState, JaldaLinAction>,
    private val analyticsEntryMethodRepository: FlagHolder
) : (JaldaLinState, JaldaLinAction) -> f_2<JaldaLinState, JaldaLinAction> {

    override fun invoke(state: JaldaLinState, action: JaldaLinAction): f_2<JaldaLinState, JaldaLinAction> {
        if (action is JaldaLinAction.Started && !analyticsEntryMethodRepository.firstFlag) {
            analyticsSender.onEvent(AnalyticsEvent("startApp"))
            // Set only after the event was handed over, as the wallet screen does.
            analyticsEntryMethodRepository.setFirstFlag(true)
        }
        return businessLogic(state, action)
    }
}

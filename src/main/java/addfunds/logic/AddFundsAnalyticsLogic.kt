/*
 * Decorates a coordinator step: the class is itself a function of state and action returning f_2,
 * so it can stand wherever the business logic does. Analytics goes out first, then the call is
 * delegated.
 */
package addfunds.logic

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.topUpWidget.coordinator.ExperimentLoadState
import ru.quasano.money.topUpWidget.coordinator.PriroFenState
import ru.evtatia.sdk.march.f_2

/**
 * Wraps the coordinator logic of the add-funds widget: reports which widget variant the loaded
 * experiment shows, then hands every action on unchanged.
 */
class AddFundsAnalyticsLogic(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (PriroFenState, ExperimentLoadState) -> f_2<PriroFenState, ExperimentLoadState>
) : (PriroFenState, ExperimentLoadState) -> f_2<PriroFenState, ExperimentLoadState> {

    override fun invoke(
        state: PriroFenState,
        action: ExperimentLoadState
    ): f_2<PriroFenState, ExperimentLoadState> {
        // Only a successful load is reported; other load states go straight to the delegate.
        if (action is ExperimentLoadState.LoadExperimentSuccess) {
            // Sent on every success this step receives, so repeated successes report repeatedly.
            analyticsSender.onEvent(
                AnalyticsEvent("wallet.showAddFundsWidget")
                    .addParameter(StringParameter("type", action.experiment.name))
            )
        }
        // The delegate's result is returned unchanged, so this wrapper never alters the
        // coordinator's outcome.
        return businessLogic(state, action)
    }
}

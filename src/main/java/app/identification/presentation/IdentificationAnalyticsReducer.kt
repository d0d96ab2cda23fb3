/*
 * Wraps a business-logic reducer with analytics. Building an instance sends one entry event. Each
 * invoke reports selected actions first and then returns whatever the wrapped function returns for
 * the same state and action. The class is itself a function of (state, action), so it can be used
 * wherever the wrapped reducer was expected.
 */
package app.identification.presentation

import analytics4.AnalyticsListener
import showcase3.ShowcaseContentState
import showcase3.ShowcaseState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2

/**
 * Отправляет аналитику по действиям экрана идентификации и передаёт их бизнес-логике
 */
internal class IdentificationAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ShowcaseContentState, ShowcaseState) -> f_2<ShowcaseContentState, ShowcaseState>
) : (ShowcaseContentState, ShowcaseState) -> f_2<ShowcaseContentState, ShowcaseState> {

    /**
     * The entry event fires once per instance, at creation, tagged with from = gosuslugi, whatever
     * actions follow.
     */
    init {
        val entrance = AnalyticsEvent(
            eventName = "identification.DataEntry"
        ).also {
            it.addParameter(
                StringParameter(
                    name = "from",
                    value = "gosuslugi"
                )
            )
        }
        analyticsSender.onEvent(entrance)
    }

    override fun invoke(
        state: ShowcaseContentState,
        action: ShowcaseState
    ): f_2<ShowcaseContentState, ShowcaseState> {
        // Only Skipped (reported as a successful submit) and FailLoadedShowcase send events; every
        // other action passes straight through without analytics.
        when (action) {
            is ShowcaseState.Skipped -> AnalyticsEvent(
                eventName = "identification.Submit"
            ).also {
                it.addParameter(
                    StringParameter(
                        name = "type",
                        value = "success"
                    )
                )
            }.also(analyticsSender::onEvent)

            is ShowcaseState.FailLoadedShowcase -> AnalyticsEvent(
                eventName = "identification.Error"
            ).also(analyticsSender::onEvent)

            else -> Unit
        }

        return businessLogic.invoke(state, action)
    }
}

package app.identification.presentation

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2
import showcase4.ShowcaseAction
import showcase4.ShowcaseState

/**
 * Analytics around the FNS personal data business logic, the tax-service twin of
 * [IdentificationAnalyticsReducer]: data entry when built, then a successful submit when the
 * request moves to its next step and an error when the form fails to load.
 */
internal class FnsInputPersonalDataAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ShowcaseState, ShowcaseAction) -> f_2<ShowcaseState, ShowcaseAction>
) : (ShowcaseState, ShowcaseAction) -> f_2<ShowcaseState, ShowcaseAction> {

    init {
        val entrance = AnalyticsEvent(
            eventName = "identification.DataEntry"
        ).also {
            it.addParameter(
                StringParameter(
                    name = "from",
                    value = "fns"
                )
            )
        }
        analyticsSender.onEvent(entrance)
    }

    override fun invoke(
        state: ShowcaseState,
        action: ShowcaseAction
    ): f_2<ShowcaseState, ShowcaseAction> {
        when (action) {
            is ShowcaseAction.GoNextStep -> AnalyticsEvent(
                eventName = "identification.Submit"
            ).also {
                it.addParameter(
                    StringParameter(
                        name = "type",
                        value = "success"
                    )
                )
            }.also(analyticsSender::onEvent)

            is ShowcaseAction.FailLoadedShowcase -> AnalyticsEvent(
                eventName = "identification.Error"
            ).also(analyticsSender::onEvent)

            else -> Unit
        }

        return businessLogic.invoke(state, action)
    }
}

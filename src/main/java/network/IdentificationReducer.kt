package network

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.BooleanParameter
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.evtatia.sdk.march.f_2

/**
 * Reports the identification through the bank's ID to analytics and hands every action to
 * [reducerImpl], the business logic of the screen.
 *
 * @param isIdentificationInRegistrationProcess whether the identification is a step of the sign-up;
 * sent with the entrance event, so both flows can be told apart.
 */
internal class IdentificationReducer(
    private val analyticsSender: AnalyticsListener,
    private val reducerImpl: (IdentificationState, ZaltaFenIdentificationAction) -> f_2<IdentificationState, ZaltaFenIdentificationAction>,
    private val isIdentificationInRegistrationProcess: Boolean
) : (IdentificationState, ZaltaFenIdentificationAction) -> f_2<IdentificationState, ZaltaFenIdentificationAction> {

    /**
     * The reducer is built once per screen, so the entrance is reported once, named like the other
     * identification methods report theirs.
     */
    init {
        analyticsSender.onEvent(
            AnalyticsEvent("identification.DataEntry")
                .addParameter(StringParameter("from", "zaltaFen"))
                .addParameter(BooleanParameter(isIdentificationInRegistrationProcess, "registration"))
        )
    }

    override fun invoke(
        state: IdentificationState,
        action: ZaltaFenIdentificationAction
    ): f_2<IdentificationState, ZaltaFenIdentificationAction> {
        // Only an aborted identification is reported; the action still reaches the business logic
        // unchanged.
        if (action is ZaltaFenIdentificationAction.Aborted) {
            analyticsSender.onEvent(AnalyticsEvent("identification.Error"))
        }
        return reducerImpl(state, action)
    }
}

package app.datacheck

import analytics4.AnalyticsListener
import personaldata.Action
import personaldata.ContentState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.Out

// Reports the data-check event once on creation and delegates all actions to the business logic.
class DataCheckAnalyticsReducer(analyticsSender: AnalyticsListener,
                                private val businessLogic: (ContentState, Action) -> Out<ContentState, Action>
): (ContentState, Action) -> Out<ContentState, Action> {

    /**
     * The event is sent once per reducer instance when it is built, not once per action, so every
     * new instance reports it again.
     */
    init {
        analyticsSender.onEvent(
            AnalyticsEvent("identification.DataCheck").apply {
                // The status is always the same fixed value, whatever state the reducer later
                // sees.
                addParameter(StringParameter("status", "secondDocumentIsRequired"))
            }
        )
    }

    /**
     * Actions and state pass through to the business logic unchanged.
     */
    override fun invoke(state: ContentState, action: Action) = businessLogic(state, action)

    companion object
}

/*
 * Wraps a reducer to add analytics. Every call is passed on to businessLogic, and its result is
 * returned unchanged. Only a Closed action that arrives while the state is Content first sends a
 * read event tagged with the content id and the Questionnaire type.
 */
package questionnaire.logic

import analytics4.AnalyticsListener
import app.milanor.questionnaire.QuestionnaireAction
import app.milanor.questionnaire.QuestionnaireViewState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.evtatia.sdk.march.f_2

class AnalyticsQuestionnaireReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (QuestionnaireViewState, QuestionnaireAction) -> f_2<QuestionnaireViewState, QuestionnaireAction>
) : (QuestionnaireViewState, QuestionnaireAction) -> f_2<QuestionnaireViewState, QuestionnaireAction> {

    override fun invoke(
        state: QuestionnaireViewState,
        action: QuestionnaireAction
    ): f_2<QuestionnaireViewState, QuestionnaireAction> = when {
        action is QuestionnaireAction.Closed && state is QuestionnaireViewState.Content -> {
            // The event is sent before businessLogic runs, so it is already sent even if
            // businessLogic then throws.
            analyticsSender.onEvent(
                AnalyticsEvent("content.ViewDetails.Read")
                    .addParameter(StringParameter("id", state.contentId))
                    .addParameter(StringParameter("type", "Questionnaire"))
            )
            businessLogic(state, action)
        }

        else -> {
            businessLogic(state, action)
        }
    }
}

/*
 * Sealed set of survey dialog states, each a subtype of Dialog2. SurveyShown and SurveyCompleted
 * carry the prepared survey, and SuccessShown carries bottom-sheet content. Dismissed and Closed
 * carry no data, and EventFlowState owns an event stream.
 */
package survey.state

import kotlinx.coroutines.flow.MutableSharedFlow
import marketing.survey.SurveyState
import ru.quasano.money.migration_account.SuccessMigrationAccountBottomSheetDialog.SuccessBottomSheetContent
import ru.quasano.money.utils.dialogscontroller.DialogsController.Dialog2
import app.vallelor.model.ValleLorViewEntity

sealed class SurveyDialogState : Dialog2() {
    class EventFlowState : SurveyDialogState() {

        /**
         * replay = 1 keeps the most recent entity, so a collector that subscribes later still
         * receives the last emitted value first.
         */
        val events2 = MutableSharedFlow<ValleLorViewEntity>(
            replay = 1,
        )

        companion object
    }

    class SuccessShown(
        val content: SuccessBottomSheetContent
    ) : SurveyDialogState()

    class SurveyCompleted(
        val surveyState: SurveyState.Prepared
    ) : SurveyDialogState()

    class SurveyShown(
        val surveyState: SurveyState.Prepared
    ) : SurveyDialogState()

    class Dismissed : SurveyDialogState()

    class Closed : SurveyDialogState()
}

package ru.quasano.money.vallelor

import android.app.Activity
import app.vallelor.model.ValleLorViewEntity
import app.resources.third.UrlOpener
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import marketing.suggestion.ValleLorController
import ru.quasano.money.utils.dialogscontroller.DialogsController
import survey.state.SurveyDialogState

class ValleLorIntegrationImpl(
    private val webManager: UrlOpener,
    private val dialogsController: DialogsController
) : ValleLorController {

    override fun openUrl(activity: Activity, url: String) {
        webManager.openDefault(activity, url)
    }

    override suspend fun observeSuggestion(): Pair<MutableSharedFlow<ValleLorViewEntity>, Flow<Boolean>> {
        val eventFlow = SurveyDialogState.EventFlowState()
        dialogsController.postDialog(eventFlow)
        return Pair(
            eventFlow.events2,
            eventFlow.events.filterIsInstance<DialogsController.DialogEvent.DialogResult>().map {
                it.bundle.containsKey("ACCEPT_KEY")
            }
        )
    }
}

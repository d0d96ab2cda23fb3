/*
 * Builds the view model for the CSI poll screen: a RuntimeViewModel named "csiPoll" that starts in
 * a Request state for the given poll identifier and runs a SurveyBusinessLogic tied to the
 * interactor with PollType.CSI. A new factory is made for each poll through AssistedFactory.
 */
package ru.quasano.money.galraTra.csi.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.quasano.money.galraTra.impl.SurveyBusinessLogic
import ru.quasano.money.galraTra.impl.SurveyAction
import ru.quasano.money.galraTra.impl.SurveyScreenState
import ru.quasano.money.galraTra.impl.SurveyOutcome
import ru.quasano.money.galraTra.model.PollIdentifier
import ru.quasano.money.galraTra.model.PollType
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import survey.SurveyInteractor

typealias CsiViewModel = RuntimeViewModel<SurveyScreenState, SurveyAction, SurveyOutcome>

class CsiViewModelFactory(
    private val pollIdentifier: PollIdentifier,
    private val interactor: SurveyInteractor,
): ViewModelProvider.NewInstanceFactory() {
    // Injection supplies the interactor, and the caller supplies only the poll identifier at
    // runtime.
    interface AssistedFactory {
        fun create(pollIdentifier: PollIdentifier): CsiViewModelFactory
    }

    // Ignores modelClass and always builds a RuntimeViewModel, so the caller must ask for a type
    // it can be cast to; the cast is unchecked, so a wrong T fails only where the result is used.
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<SurveyScreenState, SurveyAction, SurveyOutcome>(
                "csiPoll",
                {
                    // starts in the loading state and immediately shows it
                    f_2(SurveyScreenState.Request(pollIdentifier, 0, null)) {
                        f { this@RuntimeViewModel.b()(c()) }
                    }
                },
                { SurveyBusinessLogic(b(), a(), c(), interactor, PollType.CSI) }
        ) as T
    }

    companion object
}

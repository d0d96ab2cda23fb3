/*
 * Builds the NPS survey view model for one injected PollIdentifier. Dagger's assisted injection
 * supplies the identifier at runtime, and the analytics sender and interactor come from the graph.
 * create wires an initial Request state to a GalraTraReducer that wraps SurveyBusinessLogic fixed
 * to PollType.B2C_NPS.
 */
package ru.quasano.money.galraTra.nps.impl

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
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
import survey2.GalraTraReducer

class NpsViewModelFactory @AssistedInject constructor(
    @Assisted private val pollIdentifier: PollIdentifier,
    private val analyticsSender: AnalyticsListener,
    private val interactor: SurveyInteractor
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Always returns a RuntimeViewModel, whatever modelClass asks for, so callers must request
     * RuntimeViewModel::class.java or the unchecked cast fails at the point of use.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<SurveyScreenState, SurveyAction, SurveyOutcome>(
            "npsPoll",
            {
                // The starting state is a Request for this poll with score 0 and no comment.
                f_2.c.a(
                    SurveyScreenState.Request(
                        pollIdentifier = pollIdentifier,
                        score = 0,
                        comment = null
                    )
                ) {
                    f {
                        this@RuntimeViewModel.b().invoke(c())
                    }
                }
            },
            {
                // The reducer receives b(), a() and c() from the runtime as showState, showEffect
                // and source, so the business logic reports through the same view model.
                GalraTraReducer(
                    analyticsSender = analyticsSender,
                    businessLogic = SurveyBusinessLogic(
                        showState = b(),
                        showEffect = a(),
                        source = c(),
                        interactor = interactor,
                        pollType = PollType.B2C_NPS
                    )
                )
            }
        ) as T
    }

    /**
     * Lets callers pass the PollIdentifier per screen while Dagger fills in the other constructor
     * arguments.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(pollIdentifier: PollIdentifier): NpsViewModelFactory
    }
}

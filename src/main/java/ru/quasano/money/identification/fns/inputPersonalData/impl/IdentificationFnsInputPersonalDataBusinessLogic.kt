package ru.quasano.money.identification.fns.inputPersonalData.impl

import identification.personaldata.FnsInputPersonalDataPresenter
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import showcase4.ShowcaseEffect
import showcase4.ShowcaseState
import showcase4.ShowcaseState2

// Maps (state, action) to the next state; `f` schedules suspend producers of further actions,
// `i` schedules suspend effect emissions.
internal class IdentificationFnsInputPersonalDataBusinessLogic(
    private val showState: suspend (ShowcaseState2) -> ShowcaseState,
    private val showEffect: suspend (ShowcaseEffect) -> Unit,
    private val source: suspend () -> ShowcaseState,
    private val interactor: FnsInputPersonalDataPresenter
) : (ShowcaseState2, ShowcaseState) -> f_2<ShowcaseState2, ShowcaseState> {

    /**
     * The when over state is exhaustive, so adding a ShowcaseState2 subtype forces a new handler
     * here.
     */
    override fun invoke(
        state: ShowcaseState2,
        action: ShowcaseState
    ): f_2<ShowcaseState2, ShowcaseState> = when (state) {
        is ShowcaseState2.Empty -> handleInitState(
            state = state,
            action = action
        )
        is ShowcaseState2.Content -> handleContentState(
            state = state,
            action = action
        )
        is ShowcaseState2.Error -> handleErrorState(
            state = state,
            action = action
        )
    }

    private fun handleInitState(
        state: ShowcaseState2.Empty,
        action: ShowcaseState
    ): f_2<ShowcaseState2, ShowcaseState> = when {
        // The same state value is shown and set; source resumes listening for the next action.
        action is ShowcaseState.SuccessLoadedShowcase -> f_2.c.a(ShowcaseState2.Content(action.showcase)) {
            f { showState(this.c()) }
            f(source)
        }
        action is ShowcaseState.FailLoadedShowcase -> f_2.c.a(ShowcaseState2.Error(action.failure)) {
            f { showState(this.c()) }
            f(source)
        }
        action == ShowcaseState.Initial -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.Start) }
            f(source)
        }
        else -> f_2.c.b(state, source)
    }

    private fun handleContentState(
        state: ShowcaseState2.Content,
        action: ShowcaseState
    ): f_2<ShowcaseState2, ShowcaseState> = when {
        action == ShowcaseState.Initial -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.Start) }
            f(source)
        }
        // Changing citizenship clears requestId so a stale request is not reused; no source is
        // scheduled, so the next action comes from showState's result.
        action is ShowcaseState.UpdateRuCitizenship -> f_2.c.a(
            state.copy(isRuCitizenship = action.ruCitizenship, requestId = null)
        ) {
            f { showState(this.c()) }
        }
        action is ShowcaseState.GoIdentificationMethods -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.IdentificationMethods(action.citizenship)) }
            f(source)
        }
        // requestId is cleared in the new state, but the effect still carries action.requestId
        // from the action.
        action is ShowcaseState.GoNextStep -> f_2.c.a(state.copy(requestId = null)) {
            i { showEffect(ShowcaseEffect.NextStep(action.nextStep, action.data, action.requestId)) }
            f { showState(this.c()) }
        }
        action == ShowcaseState.GoIdle -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.Finish) }
            // The form is submitted with the state as it was before this action, including its
            // current requestId and citizenship.
            f {
                interactor.submitData(
                    data = state.showcase.paymentParameters,
                    requestId = state.requestId,
                    isRuCitizenship = state.isRuCitizenship
                )
            }
        }
        // Keeping the failed request's id lets a later GoIdle pass it to loadNextStep.
        action is ShowcaseState.UpdateRequestId -> f_2.c.a(state.copy(requestId = action.requestId)) {
            i { showEffect(ShowcaseEffect.ShowFailure(action.failure)) }
            f { showState(this.c()) }
        }
        action is ShowcaseState.ShowError -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.ShowFailure(action.failure)) }
            f(source)
        }
        action == ShowcaseState.Closed -> f_2.c.a(state) {
            // The reload result and the next source action are both awaited as separate producers,
            // so either may arrive first.
            f {
                interactor.updateRuCitizenship(state.showcase.paymentParameters)
            }
            f(source)
        }
        else -> f_2.c.b(state, source)
    }

    private fun handleErrorState(
        state: ShowcaseState2.Error,
        action: ShowcaseState
    ): f_2<ShowcaseState2, ShowcaseState> = when {
        action == ShowcaseState.Initial -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.Start) }
            f(source)
        }
        // Leaving the error resets to Empty, and only loadShowcase's result can move it back to
        // Content or Error.
        action == ShowcaseState.Cancelled -> f_2.c.a(ShowcaseState2.Empty) {
            f { showState(this.c()) }
            f { interactor.loadShowcase() }
        }
        else -> f_2.c.b(state, source)
    }
}

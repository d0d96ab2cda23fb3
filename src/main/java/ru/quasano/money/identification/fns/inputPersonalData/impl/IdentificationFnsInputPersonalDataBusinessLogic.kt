/*
 * Runs the personal-data input screen of an identification flow as a reducer: each action is
 * matched against the current state variant and yields a next state plus suspend work to run.
 * Empty waits for the showcase load result. Content handles citizenship changes, navigation,
 * request-id updates and form submission. Error can be cancelled back to Empty, which reloads
 * through the interactor. Rendering goes through showState, one-off effects through showEffect,
 * and source and the interactor supply further actions.
 */
package ru.quasano.money.identification.fns.inputPersonalData.impl

import identification.personaldata.FnsInputPersonalDataInteractor
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import showcase4.ShowcaseEffect
import showcase4.ShowcaseAction
import showcase4.ShowcaseState

// Maps (state, action) to the next state; `f` schedules suspend producers of further actions,
// `i` schedules suspend effect emissions.
internal class IdentificationFnsInputPersonalDataBusinessLogic(
    private val showState: suspend (ShowcaseState) -> ShowcaseAction,
    private val showEffect: suspend (ShowcaseEffect) -> Unit,
    private val source: suspend () -> ShowcaseAction,
    private val interactor: FnsInputPersonalDataInteractor
) : (ShowcaseState, ShowcaseAction) -> f_2<ShowcaseState, ShowcaseAction> {

    /**
     * The when over state is exhaustive, so adding a ShowcaseState subtype forces a new handler
     * here.
     */
    override fun invoke(
        state: ShowcaseState,
        action: ShowcaseAction
    ): f_2<ShowcaseState, ShowcaseAction> = when (state) {
        is ShowcaseState.Empty -> handleInitState(
            state = state,
            action = action
        )
        is ShowcaseState.Content -> handleContentState(
            state = state,
            action = action
        )
        is ShowcaseState.Error -> handleErrorState(
            state = state,
            action = action
        )
    }

    /**
     * From Empty, a load result switches to Content or Error and renders it, Initial keeps Empty
     * and emits Start, and any other action keeps the state and hands source on.
     */
    private fun handleInitState(
        state: ShowcaseState.Empty,
        action: ShowcaseAction
    ): f_2<ShowcaseState, ShowcaseAction> = when {
        action is ShowcaseAction.SuccessLoadedShowcase -> f_2.c.a(ShowcaseState.Content(action.showcase)) {
            f { showState(this.c()) }
            f(source)
        }
        action is ShowcaseAction.FailLoadedShowcase -> f_2.c.a(ShowcaseState.Error(action.failure)) {
            f { showState(this.c()) }
            f(source)
        }
        action == ShowcaseAction.Initial -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.Start) }
            f(source)
        }
        else -> f_2.c.b(state, source)
    }

    private fun handleContentState(
        state: ShowcaseState.Content,
        action: ShowcaseAction
    ): f_2<ShowcaseState, ShowcaseAction> = when {
        action == ShowcaseAction.Initial -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.Start) }
            f(source)
        }
        // Changing citizenship also clears requestId, so a later GoIdle submits with requestId
        // null until an UpdateRequestId sets it again; only showState is scheduled here, not
        // source.
        action is ShowcaseAction.UpdateRuCitizenship -> f_2.c.a(
            state.copy(isRuCitizenship = action.ruCitizenship, requestId = null)
        ) {
            f { showState(this.c()) }
        }
        action is ShowcaseAction.GoIdentificationMethods -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.IdentificationMethods(action.citizenship)) }
            f(source)
        }
        // The NextStep effect carries the requestId from the action, while the state's own
        // requestId is cleared before it is rendered.
        action is ShowcaseAction.GoNextStep -> f_2.c.a(state.copy(requestId = null)) {
            i { showEffect(ShowcaseEffect.NextStep(action.nextStep, action.data, action.requestId)) }
            f { showState(this.c()) }
        }
        // Unlike most branches, source is not scheduled here; the submission follows the Finish
        // effect, and the only producer is submitData.
        action == ShowcaseAction.GoIdle -> f_2.c.a(state) {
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
        // One action both stores the new requestId and reports action.failure, then re-renders so
        // the stored id is part of the shown state.
        action is ShowcaseAction.UpdateRequestId -> f_2.c.a(state.copy(requestId = action.requestId)) {
            i { showEffect(ShowcaseEffect.ShowFailure(action.failure)) }
            f { showState(this.c()) }
        }
        action is ShowcaseAction.ShowError -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.ShowFailure(action.failure)) }
            f(source)
        }
        // Closing keeps the state and passes the showcase payment parameters to
        // updateRuCitizenship, while source keeps supplying actions.
        action == ShowcaseAction.Closed -> f_2.c.a(state) {
            f {
                interactor.updateRuCitizenship(state.showcase.paymentParameters)
            }
            f(source)
        }
        else -> f_2.c.b(state, source)
    }

    /**
     * Error reacts only to Initial and Cancelled, and every other action leaves the error in
     * place.
     */
    private fun handleErrorState(
        state: ShowcaseState.Error,
        action: ShowcaseAction
    ): f_2<ShowcaseState, ShowcaseAction> = when {
        action == ShowcaseAction.Initial -> f_2.c.a(state) {
            i { showEffect(ShowcaseEffect.Start) }
            f(source)
        }
        // Cancelling drops the error, renders Empty and asks the interactor to load the showcase
        // again; no source producer is added in this branch.
        action == ShowcaseAction.Cancelled -> f_2.c.a(ShowcaseState.Empty) {
            f { showState(this.c()) }
            f { interactor.loadShowcase() }
        }
        else -> f_2.c.b(state, source)
    }
}

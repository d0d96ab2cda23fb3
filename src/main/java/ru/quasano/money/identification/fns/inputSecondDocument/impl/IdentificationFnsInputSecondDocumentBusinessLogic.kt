/*
 * Turns the identification screen's current state and an incoming action into the next state,
 * dispatching by state variant to one handler per variant. Each handler picks the next state, may
 * show an ErrorActionState effect through showEffect, and names where the next action comes from:
 * showState, the injected source, or an interactor call. Actions a handler does not match leave
 * the state unchanged and take the next action from source.
 */
package ru.quasano.money.identification.fns.inputSecondDocument.impl

import app.showcase.state.ErrorActionState
import app.showcase.state.ShowcaseViewAction
import app.showcase.state.ShowcaseViewState
import identification.logic.IdentificationEffects
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Shortens the handlers' return type; it is the same type that invoke declares.
 */
private typealias Transition = f_2<ShowcaseViewState, ShowcaseViewAction>

/**
 * Maps the current screen state and an incoming action to the next state.
 * Inside a transition, `i` runs an effect without producing an action and `f` adds a source of the next action.
 */
internal class IdentificationFnsInputSecondDocumentBusinessLogic(
    private val showState: suspend (ShowcaseViewState) -> ShowcaseViewAction,
    private val showEffect: suspend (ErrorActionState) -> Unit,
    private val source: suspend () -> ShowcaseViewAction,
    private val interactor: IdentificationEffects
) : Function2<ShowcaseViewState, ShowcaseViewAction, f_2<ShowcaseViewState, ShowcaseViewAction>> {

    override fun invoke(
        state: ShowcaseViewState,
        action: ShowcaseViewAction
    ): f_2<ShowcaseViewState, ShowcaseViewAction> {
        // The when has no else branch, so adding a ShowcaseViewState variant will not compile
        // until it gets a branch here.
        return when (state) {
            is ShowcaseViewState.Hidden -> handleInitState(state, action)
            is ShowcaseViewState.Content -> handleContentState(state, action)
            is ShowcaseViewState.Error -> handleErrorState(state, action)
        }
    }

    // Hidden waits for a load result: success moves to Content with the loaded showcase, and
    // failure moves to Error carrying the failure.
    private fun handleInitState(state: ShowcaseViewState.Hidden, action: ShowcaseViewAction): Transition =
        when (action) {
            is ShowcaseViewAction.SuccessLoadedShowcase -> f_2.c.a(ShowcaseViewState.Content(action.showcase)) {
                f {
                    showState(c())
                }
            }
            is ShowcaseViewAction.FailLoadedShowcase -> f_2.c.a(ShowcaseViewState.Error(action.failure)) {
                f {
                    showState(c())
                }
            }
            is ShowcaseViewAction.Empty -> f_2.c.a(state) {
                // Empty keeps Hidden and only shows the Retry effect.
                i {
                    showEffect(ErrorActionState.Retry)
                }
                f(source)
            }
            else -> f_2.c.b(state, source)
        }

    // Initial, Loading and Empty keep Content and show Close, Back and Retry respectively.
    private fun handleContentState(state: ShowcaseViewState.Content, action: ShowcaseViewAction): Transition =
        when (action) {
            is ShowcaseViewAction.Initial -> f_2.c.a(state) {
                i { showEffect(ErrorActionState.Close) }
                f(source)
            }
            is ShowcaseViewAction.Loading -> f_2.c.a(state) {
                i { showEffect(ErrorActionState.Back) }
                f(source)
            }
            is ShowcaseViewAction.Empty -> f_2.c.a(state) {
                i { showEffect(ErrorActionState.Retry) }
                f(source)
            }
            is ShowcaseViewAction.FailSubmittedData -> f_2.c.a(ShowcaseViewState.Error(action.failure)) {
                f {
                    showState(c())
                }
            }
            is ShowcaseViewAction.SubmitData -> f_2.c.a(state) {
                // Dismiss is shown before submitting, using the action's requestId and the current
                // showcase's paymentParameters.
                i { showEffect(ErrorActionState.Dismiss) }
                f {
                    interactor.submitData(action.requestId, state.showcase.paymentParameters)
                }
            }
            is ShowcaseViewAction.HandleRateMeCondition -> {
                f_2.c.a(state) {
                    // finishIdentification is passed the onboarding flag, and source is added
                    // alongside it as a second action source.
                    f { interactor.finishIdentification(action.isOnboardingInProgress) }
                    f(source)
                }
            }
            else -> f_2.c.b(state, source)
        }

    private fun handleErrorState(state: ShowcaseViewState.Error, action: ShowcaseViewAction): Transition =
        when (action) {
            is ShowcaseViewAction.Idle -> f_2.c.a(ShowcaseViewState.Hidden) {
                f { showState(c()) }
                // loadIdentificationState is started together with showing the Hidden state.
                f { interactor.loadIdentificationState() }
            }
            is ShowcaseViewAction.Empty -> f_2.c.a(state) {
                i {
                    showEffect(ErrorActionState.Retry)
                }
                f(source)
            }
            else -> f_2.c.b(state, source)
        }
}

/*
 * Reduces the identification screen's state machine. invoke takes the current IdentificationState
 * and an incoming ZaltaFenIdentificationAction, then returns an Out holding the next state and the
 * work to run. Input blocks return an action, from showState, the repository or source, and that
 * action is fed back into the reducer. Output blocks only fire a navigation effect through
 * showEffect. Init in Idle calls initialize. Created in Idle or Loading moves to Content, and
 * Aborted moves to Error. Skip in Content moves to Loading, Stop parks Loading in
 * WaitingForZaltaFenResult, and Pause or a result there returns to Loading.
 */
package ru.quasano.money.zaltaFen.identification.impl

import network.IdentificationRepository
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * Every constructor lambda is a suspend callback. showState renders a state and returns the next
 * action, showEffect performs navigation and returns Unit, and source waits for the next action.
 * interactor calls are run inside input blocks, so their results are taken as the next action.
 */
internal class ZaltaFenIdentificationBusinessLogic(
    val showState: suspend (state: IdentificationState) -> ZaltaFenIdentificationAction,
    val showEffect: suspend (navigation: ZaltaFenIdentificationNavigation) -> Unit,
    val source: suspend () -> ZaltaFenIdentificationAction,
    val interactor: IdentificationRepository,
) : (IdentificationState, ZaltaFenIdentificationAction) -> Out<IdentificationState, ZaltaFenIdentificationAction> {

    @Suppress("SpellCheckingInspection")
    override fun invoke(
        state: IdentificationState,
        action: ZaltaFenIdentificationAction
    ): Out<IdentificationState, ZaltaFenIdentificationAction> {
        // This when has no else, so it is exhaustive over the five state subtypes, and a new
        // subtype forces a new branch here. Each handler falls back to Out.skip with the unchanged
        // state and source for actions it does not match.
        return when (state) {
            is IdentificationState.Idle -> handleInitState(
                state,
                action
            )
            is IdentificationState.Loading -> handleLoadingState(
                state,
                action
            )
            is IdentificationState.Content -> handleContentState(
                state,
                action
            )
            is IdentificationState.Error -> handleErrorState(
                state,
                action
            )
            is IdentificationState.WaitingForZaltaFenResult -> handleWaitingForZaltaFenResultState(
                state,
                action
            )
        }
    }

    /**
     * In Error, only Pause leaves the state, going back to Idle. Back re-renders the error, and
     * each navigation action keeps the Error state, fires its effect and then waits on source.
     */
    private fun handleErrorState(
        state: IdentificationState.Error,
        action: ZaltaFenIdentificationAction
    ): Out<IdentificationState, ZaltaFenIdentificationAction> = when (action) {
        is ZaltaFenIdentificationAction.Back -> Out(state) {
            // Back re-renders the same Error through showState(state), and the action the screen
            // returns drives the next step.
            input {
                showState(state)
            }
        }
        is ZaltaFenIdentificationAction.Pause -> Out(IdentificationState.Idle) {
            // Pause from Error resets to Idle and re-requests the ZaltaFen params; the first input
            // re-renders the new Idle state.
            input {
                showState(this.state)
            }
            input {
                // The action returned by initialize is fed back into the reducer, where Idle
                // handles Created or Aborted.
                interactor.initialize(false)
            }
        }
        is ZaltaFenIdentificationAction.Cancel -> Out(state) {
            // showEffect returns Unit, so input(source) follows each effect to supply the next
            // action and keep the loop going.
            output {
                showEffect(ZaltaFenIdentificationNavigation.Cancel)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.Submit -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Submit)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.Resume -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Resume)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.NeedSupport -> Out(state) {
            output {
                // finishIdentification is passed through from the action unchanged into the
                // OpenSupport effect.
                showEffect(ZaltaFenIdentificationNavigation.OpenSupport(action.finishIdentification))
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.Finish -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Finish)
            }
            input(source)
        }
        else -> Out.skip(state, source)
    }

    /**
     * Idle is where the flow starts. Init renders Idle and calls interactor.initialize, whose
     * Created or Aborted result moves the state to Content or Error. The remaining branches keep
     * Idle, and each either relays a navigation effect or forwards data or results to the
     * interactor.
     */
    @Suppress("SpellCheckingInspection")
    private fun handleInitState(
        state: IdentificationState.Idle,
        action: ZaltaFenIdentificationAction
    ): Out<IdentificationState, ZaltaFenIdentificationAction> = when (action) {
        is ZaltaFenIdentificationAction.Created -> {
            Out(IdentificationState.Content(action.zaltaFenParams)) {
                input {
                    showState(this.state)
                }
            }
        }
        is ZaltaFenIdentificationAction.Close -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Close)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.Aborted -> Out(IdentificationState.Error(action.failure)) {
            input {
                showState(this.state)
            }
        }
        is ZaltaFenIdentificationAction.Load -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Load)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.FillingAdditionalDataShowcase -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.OpenAdditionalDataShowcase(action.showcase))
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.AppendAdditionalData -> Out(state) {
            // The append branches hand the data to the interactor and use its returned action as
            // the next one, with no wait on source.
            input {
                interactor.appendAdditionalData(action.data)
            }
        }
        is ZaltaFenIdentificationAction.AppendAddress -> Out(state) {
            input {
                interactor.appendAddress(action.data)
            }
        }
        is ZaltaFenIdentificationAction.NeedSupport -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.OpenSupport(action.finishIdentification))
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.HandleZaltaFenResult -> Out(state) {
            // The unchanged Idle state is rendered first, and its returned action comes before the
            // one from accept.
            input {
                showState(this.state)
            }
            // Idle holds no params, so accept gets null here, while Loading, Content and
            // WaitingForZaltaFenResult pass zaltaFenParams.state.
            input {
                interactor.accept(action.result, null)
            }
        }
        is ZaltaFenIdentificationAction.HandleConfirmationResult -> Out(state) {
            input {
                // resultCode is forwarded as is, the state stays Idle, and the repository's action
                // continues the loop.
                interactor.handleActivityResult(action.resultCode)
            }
        }
        is ZaltaFenIdentificationAction.Dismiss -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Dismiss)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.Retry -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Retry)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.Init -> Out(state) {
            input {
                showState(this.state)
            }
            input {
                // identificationInRegistrationProcess comes from the action here, whereas Pause
                // from Error always passes false.
                interactor.initialize(action.identificationInRegistrationProcess)
            }
        }
        is ZaltaFenIdentificationAction.Start -> Out(state) {
            // Start only fires the Start effect, and unlike the other navigation branches it adds
            // no input(source) after it.
            output {
                showEffect(ZaltaFenIdentificationNavigation.Start)
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Loading carries zaltaFenParams and mirrors Idle's data and navigation branches, though it
     * has no Init or Start branch. Created and Aborted still switch to Content or Error. Stop
     * parks the flow in WaitingForZaltaFenResult with the same params.
     */
    private fun handleLoadingState(
        state: IdentificationState.Loading,
        action: ZaltaFenIdentificationAction
    ): Out<IdentificationState, ZaltaFenIdentificationAction> = when (action) {
        is ZaltaFenIdentificationAction.Created -> Out(IdentificationState.Content(action.zaltaFenParams)) {
            input {
                showState(this.state)
            }
        }
        is ZaltaFenIdentificationAction.Close -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Close)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.Aborted -> Out(IdentificationState.Error(action.failure)) {
            input {
                showState(this.state)
            }
        }
        is ZaltaFenIdentificationAction.FillingAdditionalDataShowcase -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.OpenAdditionalDataShowcase(action.showcase))
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.Load -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Load)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.AppendAdditionalData -> Out(state) {
            input {
                interactor.appendAdditionalData(action.data)
            }
        }
        is ZaltaFenIdentificationAction.AppendAddress -> Out(state) {
            input {
                interactor.appendAddress(action.data)
            }
        }
        is ZaltaFenIdentificationAction.NeedSupport -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.OpenSupport(action.finishIdentification))
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.HandleZaltaFenResult -> Out(state) {
            input {
                // Here accept gets the params' state, and unlike the Content and
                // WaitingForZaltaFenResult branches, no showState call comes before it.
                interactor.accept(action.result, state.zaltaFenParams.state)
            }
        }
        is ZaltaFenIdentificationAction.HandleConfirmationResult -> Out(state) {
            input {
                interactor.handleActivityResult(action.resultCode)
            }
        }
        is ZaltaFenIdentificationAction.Dismiss -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Dismiss)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.Retry -> Out(state) {
            output {
                showEffect(ZaltaFenIdentificationNavigation.Retry)
            }
            input(source)
        }
        is ZaltaFenIdentificationAction.Stop -> Out(
            IdentificationState.WaitingForZaltaFenResult(state.zaltaFenParams)
        ) {
            // The params are carried into the waiting state, so a later Pause or result can return
            // to Loading with them.
            input {
                showState(this.state)
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * While waiting, only Pause and HandleZaltaFenResult are matched, and both build Loading from
     * the kept params. Any other action is skipped with the waiting state kept.
     */
    private fun handleWaitingForZaltaFenResultState(
        state: IdentificationState.WaitingForZaltaFenResult,
        action: ZaltaFenIdentificationAction
    ): Out<IdentificationState, ZaltaFenIdentificationAction> = when (action) {
        is ZaltaFenIdentificationAction.Pause -> Out(IdentificationState.Loading(state.zaltaFenParams)) {
            // Pause emits OpenSbol with the kept params and renders the new Loading state, whose
            // returned action is reduced next.
            output {
                showEffect(ZaltaFenIdentificationNavigation.OpenSbol(state.zaltaFenParams))
            }
            input {
                showState(this.state)
            }
        }
        is ZaltaFenIdentificationAction.HandleZaltaFenResult -> Out(IdentificationState.Loading(state.zaltaFenParams)) {
            input {
                showState(this.state)
            }
            // The result is handled after Loading is rendered, and accept's returned action is
            // then reduced against Loading, where Created or Aborted are matched.
            input {
                interactor.accept(action.result, state.zaltaFenParams.state)
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Content holds the created params. Skip emits OpenSbol and moves to Loading, while a result
     * arriving here also moves to Loading and goes to accept with the params' state.
     */
    private fun handleContentState(
        state: IdentificationState.Content,
        action: ZaltaFenIdentificationAction
    ): Out<IdentificationState, ZaltaFenIdentificationAction> = when (action) {
        is ZaltaFenIdentificationAction.Skip -> Out(IdentificationState.Loading(state.zaltaFenParams)) {
            output {
                // OpenSbol gets the same params that the new Loading state keeps, so later Loading
                // branches read state.zaltaFenParams from it.
                showEffect(ZaltaFenIdentificationNavigation.OpenSbol(state.zaltaFenParams))
            }
            input {
                showState(this.state)
            }
        }
        is ZaltaFenIdentificationAction.HandleZaltaFenResult -> Out(
            IdentificationState.Loading(
                state.zaltaFenParams
            )
        ) {
            input {
                showState(this.state)
            }
            input {
                interactor.accept(action.result, state.zaltaFenParams.state)
            }
        }
        else -> Out.skip(state, source)
    }
}

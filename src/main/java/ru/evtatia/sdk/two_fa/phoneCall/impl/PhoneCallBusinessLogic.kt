/*
 * Reduces a phone-call confirmation flow for two-factor sign-in: each call takes the current
 * PhoneCallState and an incoming PhoneCallAction and returns the next state paired with the steps
 * to run, chosen first by the state's subtype and then by the action. Outside work goes only
 * through the constructor's functions: showState draws a state, showEffect raises one-off effects,
 * source supplies the next action, and the interactor starts sessions, checks and confirms codes
 * and resolves where to go on close. Init leads to Content or InitialError, Content to Confirm on
 * a code, and Confirm to Error, back to Content, or a screen close.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAction
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallAnalyticsLogger
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallEffect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCallState

/**
 * The class itself is the reducer function. showState and source both return a PhoneCallAction, so
 * drawing a state or reading source can feed the next action back into the loop. analyticsLogger
 * may be null, in which case nothing is logged.
 */
internal class PhoneCallBusinessLogic(
    val showState: suspend (PhoneCallState) -> PhoneCallAction,
    val showEffect: suspend (PhoneCallEffect) -> Unit,
    val source: suspend () -> PhoneCallAction,
    val interactor: PhoneCallInteractor,
    private val analyticsLogger: PhoneCallAnalyticsLogger?
) : (PhoneCallState, PhoneCallAction) -> f_2<PhoneCallState, PhoneCallAction> {

    /**
     * Every call first reports the incoming state and action to analyticsLogger, when one is
     * given, and then dispatches on the state. This when is an expression with no else branch, so
     * it must list every PhoneCallState subtype, and a new subtype has to get its own handler
     * here.
     */
    override fun invoke(
        state: PhoneCallState,
        action: PhoneCallAction
    ): f_2<PhoneCallState, PhoneCallAction> {

        analyticsLogger?.reduce(state, action)

        return when (state) {
            is PhoneCallState.Init -> handleInit(state, action)
            is PhoneCallState.InitialError -> handleInitialError(state, action)
            is PhoneCallState.Confirm -> handleConfirm(state, action)
            is PhoneCallState.Content -> handleContent(state, action)
            is PhoneCallState.Error -> handleError(state, action)
        }
    }

    /**
     * Init only waits for the outcome of startAuthSession. On success, the new Content takes the
     * session and starts with an empty confirmCode; on failure, InitialError keeps the failure.
     * processId and nextSessionType are carried over in both cases. Any other action, such as a
     * CodeChanged while loading, leaves Init as it is.
     */
    private fun handleInit(
        state: PhoneCallState.Init,
        action: PhoneCallAction
    ): f_2<PhoneCallState, PhoneCallAction> = when (action) {
        is PhoneCallAction.SessionStartSuccess ->
            f_2(
                PhoneCallState.Content(
                    processId = state.processId,
                    session = action.session,
                    confirmCode = "",
                    nextSessionType = state.nextSessionType
                )
            ) {
                // do on enter
                f { showState(this.state) }
            }
        is PhoneCallAction.SessionStartFail ->
            f_2(
                PhoneCallState.InitialError(
                    processId = state.processId,
                    failure = action.failure,
                    nextSessionType = state.nextSessionType
                )
            ) {
                //do on enter
                f { showState(this.state) }
            }
        else -> f_2.b(state, source)
    }

    /**
     * Only Start is acted on here. It retries from a fresh Init that has the same processId and
     * nextSessionType, since InitialError has no session to keep.
     */
    private fun handleInitialError(
        state: PhoneCallState.InitialError,
        action: PhoneCallAction
    ): f_2<PhoneCallState, PhoneCallAction> {
        return when (action) {
            is PhoneCallAction.Start -> {
                f_2(
                    PhoneCallState.Init(
                        processId = state.processId,
                        nextSessionType = state.nextSessionType
                    )
                ) {
                    f { showState(this.state) }
                    // Init is shown first so the screen reflects loading before startAuthSession runs;
                    // its result comes back as SessionStartSuccess or SessionStartFail in
                    // handleInit.
                    f { interactor.startAuthSession(state.processId) }
                }
            }
            else -> f_2.b(state, source)
        }
    }

    /**
     * Confirm holds while a code entered in Content is being checked; the result of
     * interactor.confirmCode comes back as one of the actions handled below.
     */
    private fun handleConfirm(
        state: PhoneCallState.Confirm,
        action: PhoneCallAction
    ): f_2<PhoneCallState, PhoneCallAction> {
        // A ConfirmCode that arrives while already in Confirm neither changes nor redraws the
        // state. confirmCode is called again with the state's processId and the session's current
        // attemptsLeft.
        return when (action) {
            is PhoneCallAction.ConfirmCode ->
                f_2(state) {
                    //do on enter
                    f { interactor.confirmCode(state.processId, action.code, state.session.attemptsLeft) }
                    f(source)
                }
            is PhoneCallAction.ResendCode -> {
                f_2(state) {
                    //do on enter
                    i { showEffect(PhoneCallEffect.CloseScreen) }
                    // ResendCode is what a successful confirmation answers: the screen is closed
                    // as a one-off effect and the reducer goes back to waiting on source.
                    f(source)
                }
            }
            is PhoneCallAction.ConfirmFail -> {
                // ConfirmFail writes the action's attemptsLeft into a copy of the session. A later
                // confirmCode, reached after CodeChanged through Content, therefore passes the
                // lowered count: a session at 3 with a ConfirmFail of 2 becomes Error with
                // attemptsLeft 2. The typed code is cleared.
                f_2(
                    PhoneCallState.Error(
                        processId = state.processId,
                        session = state.session.copy(attemptsLeft = action.attemptsLeft),
                        confirmCode = "",
                        failure = action.failure,
                        nextSessionType = state.nextSessionType
                    )
                ) {
                    //do on enter
                    f { showState(this.state) }
                }
            }
            is PhoneCallAction.TechnicalFail -> {
                // TechnicalFail goes back to Content with the session unchanged, so attemptsLeft
                // is not lowered, and the code is cleared for a new try.
                f_2(
                    PhoneCallState.Content(
                        processId = state.processId,
                        session = state.session,
                        confirmCode = "",
                        nextSessionType = state.nextSessionType
                    )
                ) {
                    //do on enter
                    i { showEffect(PhoneCallEffect.ShowFailure(action.failure)) }
                    // The failure effect is listed before showState, and the effect carries the
                    // action's failure, not anything stored in the state.
                    f { showState(this.state) }
                }
            }
            else -> f_2.b(state, source)
        }

    }

    /**
     * Content is the input screen. CodeChanged is checked against the session's codeLength,
     * ConfirmCode moves to Confirm, UpdateCode stores the code, and Close, Start and Back either
     * leave the flow or restart the session.
     */
    private fun handleContent(
        state: PhoneCallState.Content,
        action: PhoneCallAction
    ): f_2<PhoneCallState, PhoneCallAction> {
        return when (action) {
            is PhoneCallAction.CodeChanged ->
                f_2(state) {
                    //do on enter
                    f { interactor.checkCodeLength(action.code, state.session.codeLength) }
                    // The typed code is not stored here; confirmCode only changes when an
                    // UpdateCode action arrives, which checkCodeLength gives for a partial code.
                    f(source)
                }
            is PhoneCallAction.ConfirmCode -> {
                // Confirm keeps the entered code so the screen can still show it. showState is
                // listed before the interactor call, and the confirmation result is handled in
                // handleConfirm.
                f_2(
                    PhoneCallState.Confirm(
                        processId = state.processId,
                        session = state.session,
                        confirmCode = action.code,
                        nextSessionType = state.nextSessionType
                    )
                ) {
                    //do on enter
                    f { showState(this.state) }
                    // attemptsLeft is read from the session as it stood in Content, which is the
                    // value ConfirmFail last wrote.
                    f { interactor.confirmCode(state.processId, action.code, state.session.attemptsLeft) }
                }
            }
            is PhoneCallAction.UpdateCode -> {
                // UpdateCode replaces only confirmCode through copy; the session and
                // nextSessionType stay as they are.
                f_2(
                    state.copy(confirmCode = action.code)
                ) {
                    f { showState(this.state) }
                }
            }
            is PhoneCallAction.Close -> {
                f_2(
                    state
                ) {
                    //do on enter
                    f { interactor.resolveState(state.nextSessionType) }
                    // State stays as it is on Close; what follows depends on the action
                    // resolveState returns (Back to the next session, or Start again).
                    f(source)
                }
            }
            is PhoneCallAction.Start -> {
                // Start drops the session and the typed code and restarts from Init, the same step
                // that InitialError and Error take.
                f_2(
                    PhoneCallState.Init(
                        processId = state.processId,
                        nextSessionType = state.nextSessionType
                    )
                ) {
                    //do on enter
                    f { showState(this.state) }
                    f { interactor.startAuthSession(state.processId) }
                }
            }
            is PhoneCallAction.Back -> {
                f_2(
                    state
                ) {
                    // do on enter
                    i { showEffect(PhoneCallEffect.OpenNextAvailableSession(state.nextSessionType)) }
                    // The next session is opened as a one-off effect and the state is kept, so
                    // the screen is not redrawn here.
                    f(source)
                }
            }
            else -> f_2.b(state, source)
        }
    }

    /**
     * Error keeps the last failure and the session with its lowered attemptsLeft until the user
     * types again, restarts, closes or goes back.
     */
    private fun handleError(
        state: PhoneCallState.Error,
        action: PhoneCallAction
    ): f_2<PhoneCallState, PhoneCallAction> {
        return when (action) {
            is PhoneCallAction.CodeChanged ->
                f_2(
                    PhoneCallState.Content(
                        processId = state.processId,
                        session = state.session,
                        confirmCode = action.code,
                        nextSessionType = state.nextSessionType
                    )
                ) {
                    //do on enter
                    f { showState(this.state) }
                    // Unlike CodeChanged in Content, the typed code goes into the new Content at
                    // once and is drawn before checkCodeLength runs, so the error screen is
                    // replaced on the first CodeChanged.
                    f { interactor.checkCodeLength(action.code, state.session.codeLength) }
                }
            is PhoneCallAction.Start -> {
                f_2(
                    PhoneCallState.Init(
                        processId = state.processId,
                        nextSessionType = state.nextSessionType
                    )
                ) {
                    //do on enter
                    f { showState(this.state) }
                    f { interactor.startAuthSession(state.processId) }
                }
            }
            is PhoneCallAction.Close -> {
                // Close is handled as in Content: resolveState is given nextSessionType, and the
                // Error state is kept until the action it returns arrives.
                f_2(
                    state
                ) {
                    //do on enter
                    f { interactor.resolveState(state.nextSessionType) }
                    f(source)
                }
            }
            is PhoneCallAction.Back -> {
                f_2(
                    state
                ) {
                    // Same as Back in Content: the Error state is kept and the next session is
                    // opened as a one-off effect.
                    i { showEffect(PhoneCallEffect.OpenNextAvailableSession(state.nextSessionType)) }
                    f(source)
                }
            }
            else -> f_2.b(state, source)
        }
    }
}

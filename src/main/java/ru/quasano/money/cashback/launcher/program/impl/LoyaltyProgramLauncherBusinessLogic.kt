/*
 * Drives the loyalty program launcher screen as a state machine. invoke picks one of nine handlers
 * by the state's subtype, and each handler picks a branch by the action's subtype. A branch
 * returns f_2.c.a with the next state and a block that calls showState, showEffect, source or a
 * LoyaltyProgramUseCase load or check. Any action a handler has no branch for goes to f_2.c.b with
 * the unchanged state and source. A typical path runs Initial, Refresh, Updating, then Selected,
 * Changed or NotSelected according to the loaded result. The helpers at the end wrap the same
 * showState, showEffect and interactor calls for single states.
 */
package ru.quasano.money.cashback.launcher.program.impl

import cashback.loyalty.LoyaltyProgramUseCase
import app.loyalty.action.LoyaltyProgramAction
import app.loyalty.action.LoyaltyProgramEffect
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Reducer of the loyalty program launcher: maps the current state and an incoming action
 * to the next state together with the inputs and outputs to run.
 */
internal class LoyaltyProgramLauncherBusinessLogic(
    val showState: suspend (LoyaltyProgramLauncherState) -> LoyaltyProgramAction,
    val showEffect: suspend (LoyaltyProgramEffect) -> Unit,
    val source: suspend () -> LoyaltyProgramAction,
    val interactor: LoyaltyProgramUseCase,
) : (LoyaltyProgramLauncherState, LoyaltyProgramAction) -> f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> {

    /**
     * Holds no mutable state of its own: the result depends only on the two arguments and the four
     * constructor values, so one instance can be invoked for every transition.
     */
    override fun invoke(
        state: LoyaltyProgramLauncherState,
        action: LoyaltyProgramAction
    ): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> {
        // The when has no else, which compiles only because it covers every subtype of the sealed
        // state type; adding a subtype makes this fail to compile until a handler is added here.
        return when (state) {
            is LoyaltyProgramLauncherState.Initial -> processStateEmptyAction(state, action)
            is LoyaltyProgramLauncherState.Updating -> processStateLoadingAction(state, action)
            is LoyaltyProgramLauncherState.Error -> processStateErrorAction(state, action)
            is LoyaltyProgramLauncherState.LoyaltyProgramSelected ->
                processStateLoyaltyProgramSelectedAction(state, action)
            is LoyaltyProgramLauncherState.LoyaltyProgramSelectedUpdating ->
                processStateLoyaltyProgramSelectedUpdatingAction(state, action)
            is LoyaltyProgramLauncherState.LoyaltyProgramNotSelected ->
                processStateLoyaltyProgramNotSelectedAction(state, action)
            is LoyaltyProgramLauncherState.LoyaltyProgramNotSelectedUpdating ->
                processStateLoyaltyProgramNotSelectedUpdatingAction(state, action)
            is LoyaltyProgramLauncherState.SelectProgramInProcess ->
                processStateSelectProgramInProcessAction(state, action)
            is LoyaltyProgramLauncherState.LoyaltyProgramChanged ->
                processStateLoyaltyProgramChangedAction(state, action)
        }
    }

    /**
     * Handles a program that was just changed. It reacts only to refresh, the all-programs request
     * and back, with the same outcomes as in LoyaltyProgramSelected. Idle is ignored here, so
     * Dismiss is never emitted from this state.
     */
    private fun processStateLoyaltyProgramChangedAction(
        state: LoyaltyProgramLauncherState.LoyaltyProgramChanged,
        action: LoyaltyProgramAction
    ): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> =
        when (action) {
            is LoyaltyProgramAction.Refresh ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramSelectedUpdating(currentLoyaltyProgram = state.currentLoyaltyProgram)
                ) {
                    // this.state is qualified because inside the block a bare state resolves to
                    // the handler's parameter, here the LoyaltyProgramChanged being left, rather
                    // than the receiver's state.
                    f { showState(this.state) }
                    // Refresh passes the current program, so the loaded result can report whether
                    // it is still current. The outcome is UpdateCurrentLoyaltyProgram,
                    // ChangeLoyaltyProgram or SetZalbeVelPrograms, each handled in the Updating
                    // variants.
                    f { interactor.loadLoyaltyPrograms(state.currentLoyaltyProgram) }
                }
            is LoyaltyProgramAction.ZalbeVelPrograms ->
                f_2.c.a(state) {
                    // The effect carries the type taken from the action, and the state stays
                    // LoyaltyProgramChanged; neither this branch nor Back reaches the interactor.
                    i { showEffect(LoyaltyProgramEffect.ZalbeVelPrograms(action.loyaltyProgramType)) }
                    f(source)
                }
            is LoyaltyProgramAction.Back -> f_2.c.a(state) {
                // Back does not leave the screen here: it shows details for the held current
                // program and keeps the state. Close, which emits Dismiss in other states, has no
                // branch in this handler and falls to else.
                i { showEffect(LoyaltyProgramEffect.ShowCurrentProgramDetails(state.currentLoyaltyProgram)) }
                f(source)
            }

            else -> f_2.c.b(state, source)
        }

    /**
     * Resolves a refresh started from LoyaltyProgramNotSelected. The three result actions can move
     * to any of the three steady states, whatever was held before; only Fail restores the list
     * this state holds.
     */
    private fun processStateLoyaltyProgramNotSelectedUpdatingAction(
        state: LoyaltyProgramLauncherState.LoyaltyProgramNotSelectedUpdating,
        action: LoyaltyProgramAction
    ): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> =
        when (action) {
            is LoyaltyProgramAction.UpdateCurrentLoyaltyProgram ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramSelected(
                        currentLoyaltyProgram = action.currentLoyaltyProgram
                    )
                ) {
                    // The program comes from the result action, not from this state, which holds
                    // only the list. For example, NotSelected(list) and Refresh, then
                    // UpdateCurrentLoyaltyProgram(p), lands in LoyaltyProgramSelected(p).
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.ChangeLoyaltyProgram ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramChanged(currentLoyaltyProgram = action.currentLoyaltyProgram)
                ) {
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.SetZalbeVelPrograms ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramNotSelected(loyaltyPrograms = action.loyaltyPrograms)
                ) {
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.Fail -> f_2.c.a(
                LoyaltyProgramLauncherState.LoyaltyProgramNotSelected(state.loyaltyPrograms)
            ) {
                // Reload is emitted before showState, and the state returned is NotSelected with
                // the list held before the refresh. The screen therefore falls back instead of
                // going to Error, as it does from Updating.
                i { showEffect(LoyaltyProgramEffect.Reload) }
                f { showState(this.state) }
            }

            is LoyaltyProgramAction.ShowProgramDetails ->
                f_2.c.a(state) {
                    // Details can be opened while the refresh runs; the state stays
                    // NotSelectedUpdating, so a later result action still reaches this handler.
                    i { showEffect(LoyaltyProgramEffect.ShowProgramDetails(action.dialog)) }
                    f(source)
                }

            else -> f_2.c.b(state, source)
        }

    /**
     * Steady state listing programs with none chosen. It is the only state that answers
     * SetCashbackEnabled, the route by which a program gets selected.
     */
    private fun processStateLoyaltyProgramNotSelectedAction(
        state: LoyaltyProgramLauncherState.LoyaltyProgramNotSelected,
        action: LoyaltyProgramAction
    ): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> =
        when (action) {
            is LoyaltyProgramAction.Refresh ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramNotSelectedUpdating(
                        loyaltyPrograms = state.loyaltyPrograms
                    )
                ) {
                    f { showState(this.state) }
                    // Called with no argument, unlike the selected states, which pass their
                    // current program.
                    f { interactor.loadLoyaltyPrograms() }
                }

            is LoyaltyProgramAction.SetCashbackEnabled -> f_2.c.a(
                LoyaltyProgramLauncherState.SelectProgramInProcess(
                    loyaltyPrograms = state.loyaltyPrograms,
                    processedProgramId = action.programType
                )
            ) {
                f { showState(this.state) }
                // processedProgramId is filled from action.programType, the same value passed
                // here, so the in-process state records which program type this load is for.
                f { interactor.loadProgramByType(action.programType) }
            }

            is LoyaltyProgramAction.ShowProgramDetails -> f_2.c.a(state) {
                i { showEffect(LoyaltyProgramEffect.ShowProgramDetails(action.dialog)) }
                f(source)
            }

            is LoyaltyProgramAction.Idle -> f_2.c.a(state) {
                // Idle only dismisses the screen. Unlike Initial, Error and Updating,
                // it does not trigger a load.
                i { showEffect(LoyaltyProgramEffect.Dismiss) }
                f(source)
            }

            else -> f_2.c.b(state, source)
        }

    /**
     * Steady state with a chosen program. It mirrors LoyaltyProgramChanged but also answers Idle
     * with Dismiss.
     */
    private fun processStateLoyaltyProgramSelectedAction(
        state: LoyaltyProgramLauncherState.LoyaltyProgramSelected,
        action: LoyaltyProgramAction
    ): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> =
        when (action) {
            is LoyaltyProgramAction.Refresh ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramSelectedUpdating(
                        currentLoyaltyProgram = state.currentLoyaltyProgram
                    )
                ) {
                    f { showState(this.state) }
                    // The same load as in LoyaltyProgramChanged, using the program this state
                    // holds.
                    f { interactor.loadLoyaltyPrograms(state.currentLoyaltyProgram) }
                }

            is LoyaltyProgramAction.ZalbeVelPrograms ->
                f_2.c.a(state) {
                    i { showEffect(LoyaltyProgramEffect.ZalbeVelPrograms(action.loyaltyProgramType)) }
                    f(source)
                }

            is LoyaltyProgramAction.Idle -> f_2.c.a(state) {
                i { showEffect(LoyaltyProgramEffect.Dismiss) }
                f(source)
            }

            is LoyaltyProgramAction.Back -> f_2.c.a(state) {
                i { showEffect(LoyaltyProgramEffect.ShowCurrentProgramDetails(state.currentLoyaltyProgram)) }
                f(source)
            }

            else -> f_2.c.b(state, source)
        }

    /**
     * Resolves a refresh started from LoyaltyProgramSelected or LoyaltyProgramChanged. Result
     * actions are handled as in Updating. Fail returns to LoyaltyProgramSelected with the program
     * held here, so a failure after a change lands in Selected, not back in Changed.
     */
    private fun processStateLoyaltyProgramSelectedUpdatingAction(
        state: LoyaltyProgramLauncherState.LoyaltyProgramSelectedUpdating,
        action: LoyaltyProgramAction
    ): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> =
        when (action) {
            is LoyaltyProgramAction.UpdateCurrentLoyaltyProgram ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramSelected(
                        currentLoyaltyProgram = action.currentLoyaltyProgram
                    )
                ) {
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.ChangeLoyaltyProgram ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramChanged(currentLoyaltyProgram = action.currentLoyaltyProgram)
                ) {
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.SetZalbeVelPrograms ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramNotSelected(loyaltyPrograms = action.loyaltyPrograms)
                ) {
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.Fail ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramSelected(currentLoyaltyProgram = state.currentLoyaltyProgram)
                ) {
                    // Reload comes first, then showState with the restored Selected state; no
                    // Error state is reached from this path.
                    i { showEffect(LoyaltyProgramEffect.Reload) }
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.ZalbeVelPrograms ->
                f_2.c.a(state) {
                    // This waiting state keeps answering ZalbeVelPrograms and Back, unlike
                    // NotSelectedUpdating. It does not answer ShowProgramDetails, which falls to
                    // else.
                    i { showEffect(LoyaltyProgramEffect.ZalbeVelPrograms(action.loyaltyProgramType)) }
                    f(source)
                }

            is LoyaltyProgramAction.Back -> f_2.c.a(state) {
                i { showEffect(LoyaltyProgramEffect.ShowCurrentProgramDetails(state.currentLoyaltyProgram)) }
                f(source)
            }

            else -> f_2.c.b(state, source)
        }

    /**
     * Waits for the result of loadProgramByType started from LoyaltyProgramNotSelected. It keeps
     * the list so that Fail can return there. Success goes through the shared Updating state
     * instead of straight to a selected state.
     */
    private fun processStateSelectProgramInProcessAction(
        state: LoyaltyProgramLauncherState.SelectProgramInProcess,
        action: LoyaltyProgramAction
    ): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> =
        when (action) {
            is LoyaltyProgramAction.Fail -> f_2.c.a(
                LoyaltyProgramLauncherState.LoyaltyProgramNotSelected(
                    loyaltyPrograms = state.loyaltyPrograms
                )
            ) {
                // Same fallback as in NotSelectedUpdating: Reload, then NotSelected with the list
                // unchanged.
                i { showEffect(LoyaltyProgramEffect.Reload) }
                f { showState(this.state) }
            }

            is LoyaltyProgramAction.SetCashbackEnabledSuccess -> f_2.c.a(
                LoyaltyProgramLauncherState.Updating
            ) {
                // The success effect is emitted before the state changes to Updating. The
                // selection is then reloaded from the start with checkCashbackEnabled rather than
                // reusing the list held in SelectProgramInProcess.
                i { showEffect(LoyaltyProgramEffect.Finish) }
                f { showState(this.state) }
                f { interactor.checkCashbackEnabled() }
            }

            is LoyaltyProgramAction.ShowProgramDetails ->
                f_2.c.a(state) {
                    i { showEffect(LoyaltyProgramEffect.ShowProgramDetails(action.dialog)) }
                    f(source)
                }

            else -> f_2.c.b(state, source)
        }

    /**
     * Start state. Refresh is the only action here that leaves Initial; Idle starts a check but
     * keeps Initial, and Close dismisses.
     */
    private fun processStateEmptyAction(
        state: LoyaltyProgramLauncherState.Initial,
        action: LoyaltyProgramAction
    ): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> {
        return when (action) {
            is LoyaltyProgramAction.Refresh ->
                f_2.c.a(LoyaltyProgramLauncherState.Updating) {
                    // In this block the load call comes before showState, while the Error
                    // handler's Refresh puts showState first.
                    f { interactor.loadLoyaltyPrograms() }
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.ZalbeVelPrograms ->
                f_2.c.a(state) {
                    // ZalbeVelPrograms is answered in Initial, Error, Updating and the three
                    // selected or changed states. It is not answered in NotSelected,
                    // NotSelectedUpdating or SelectProgramInProcess, where it falls to else.
                    i { showEffect(LoyaltyProgramEffect.ZalbeVelPrograms(action.loyaltyProgramType)) }
                    f(source)
                }

            is LoyaltyProgramAction.Idle -> f_2.c.a(state) {
                // Idle in Initial checks whether cashback is enabled while keeping Initial unchanged. Because the
                // state does not become Updating, the loading screen is not shown for this
                // request.
                f { interactor.checkCashbackEnabled() }
                f(source)
            }

            is LoyaltyProgramAction.Close -> f_2.c.a(state) {
                // Close has a branch only in Initial, Error and Updating; in the other six states
                // it falls to else.
                i { showEffect(LoyaltyProgramEffect.Dismiss) }
                f(source)
            }

            else -> f_2.c.b(state, source)
        }
    }

    /**
     * Reached after a failed load in Updating. It holds the failure but no list or program, so
     * Refresh restarts with a full load, just as in Initial.
     */
    private fun processStateErrorAction(
        state: LoyaltyProgramLauncherState.Error,
        action: LoyaltyProgramAction
    ): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> {
        return when (action) {
            is LoyaltyProgramAction.Refresh ->
                f_2.c.a(LoyaltyProgramLauncherState.Updating) {
                    f { showState(this.state) }
                    f { interactor.loadLoyaltyPrograms() }
                }

            is LoyaltyProgramAction.ZalbeVelPrograms ->
                f_2.c.a(state) {
                    i { showEffect(LoyaltyProgramEffect.ZalbeVelPrograms(action.loyaltyProgramType)) }
                    f(source)
                }

            is LoyaltyProgramAction.Idle -> f_2.c.a(state) {
                // Idle in Error repeats the check but stays in Error, so the error screen remains
                // until the result arrives. A Fail result then goes through the Updating handler
                // only if the state was changed first; here the Error handler ignores it.
                f { interactor.checkCashbackEnabled() }
                f(source)
            }

            is LoyaltyProgramAction.Close -> f_2.c.a(state) {
                i { showEffect(LoyaltyProgramEffect.Dismiss) }
                f(source)
            }

            else -> f_2.c.b(state, source)
        }
    }

    /**
     * The shared loading state, entered from Initial, from Error and after
     * SetCashbackEnabledSuccess. Updating is used without constructor arguments, so it carries no
     * data, and Fail has nothing to fall back to other than Error built from action.failure.
     */
    private fun processStateLoadingAction(
        state: LoyaltyProgramLauncherState.Updating,
        action: LoyaltyProgramAction
    ): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> {
        return when (action) {
            is LoyaltyProgramAction.UpdateCurrentLoyaltyProgram ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramSelected(
                        currentLoyaltyProgram = action.currentLoyaltyProgram
                    )
                ) {
                    // UpdateCurrentLoyaltyProgram and ChangeLoyaltyProgram both carry a
                    // currentLoyaltyProgram. They differ only in whether the next state is
                    // LoyaltyProgramSelected or LoyaltyProgramChanged, which later decides whether
                    // Idle dismisses.
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.ChangeLoyaltyProgram ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramChanged(action.currentLoyaltyProgram)
                ) {
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.SetZalbeVelPrograms ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.LoyaltyProgramNotSelected(loyaltyPrograms = action.loyaltyPrograms)
                ) {
                    // The next state takes the list straight from the action, e.g.
                    // SetZalbeVelPrograms(list) gives LoyaltyProgramNotSelected(list).
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.Fail ->
                f_2.c.a(
                    LoyaltyProgramLauncherState.Error(
                        failure = action.failure
                    )
                ) {
                    // No Reload effect is emitted here, unlike the fallbacks from the other
                    // loading states; showState receives the Error state built from the failure.
                    f { showState(this.state) }
                }

            is LoyaltyProgramAction.ZalbeVelPrograms ->
                f_2.c.a(state) {
                    i { showEffect(LoyaltyProgramEffect.ZalbeVelPrograms(action.loyaltyProgramType)) }
                    f(source)
                }

            is LoyaltyProgramAction.Idle -> f_2.c.a(state) {
                // A repeated Idle while Updating starts another check without leaving Updating, so
                // two requests may be in flight and whichever result arrives first picks the next
                // state.
                f { interactor.checkCashbackEnabled() }
                f(source)
            }

            is LoyaltyProgramAction.Close -> f_2.c.a(state) {
                i { showEffect(LoyaltyProgramEffect.Dismiss) }
                f(source)
            }

            else -> f_2.c.b(state, source)
        }
    }

    /**
     * The same call as the Refresh branches of Initial, Error and NotSelected, with no current
     * program passed.
     */
    internal suspend fun loadLoyaltyPrograms() = interactor.loadLoyaltyPrograms()

    /**
     * Loads using the changed program, matching the Refresh branch of LoyaltyProgramChanged.
     */
    internal suspend fun loadCurrentProgram(
        state: LoyaltyProgramLauncherState.LoyaltyProgramChanged
    ) = interactor.loadLoyaltyPrograms(state.currentLoyaltyProgram)

    /**
     * Each showState wrapper passes scope.c() to showState and returns the action it yields; the
     * scope's type argument only fixes which state subtype the caller's scope is typed for.
     */
    internal suspend fun showStateChanged(
        scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramChanged, LoyaltyProgramAction>
    ): LoyaltyProgramAction = showState(scope.c())

    internal suspend fun showStateNotSelected(
        scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramNotSelected, LoyaltyProgramAction>
    ): LoyaltyProgramAction = showState(scope.c())

    internal suspend fun showStateSelected(
        scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramSelected, LoyaltyProgramAction>
    ): LoyaltyProgramAction = showState(scope.c())

    internal suspend fun showStateSelectedUpdating(
        scope: f_2.a_2<LoyaltyProgramLauncherState.LoyaltyProgramSelectedUpdating, LoyaltyProgramAction>
    ): LoyaltyProgramAction = showState(scope.c())

    internal suspend fun showStateError(
        scope: f_2.a_2<LoyaltyProgramLauncherState.Error, LoyaltyProgramAction>
    ): LoyaltyProgramAction = showState(scope.c())

    /**
     * Only an ZalbeVelPrograms action is accepted; any other action makes the cast throw
     * ClassCastException before an effect is shown.
     */
    internal suspend fun showZalbeVelPrograms(action: LoyaltyProgramAction) {
        val loyaltyProgramType = (action as LoyaltyProgramAction.ZalbeVelPrograms).loyaltyProgramType
        showEffect(LoyaltyProgramEffect.ZalbeVelPrograms(loyaltyProgramType))
    }

    /**
     * Emits the same Dismiss effect used by the Close and Idle branches, without producing a new
     * state.
     */
    internal suspend fun dismissEffect() = showEffect(LoyaltyProgramEffect.Dismiss)
}

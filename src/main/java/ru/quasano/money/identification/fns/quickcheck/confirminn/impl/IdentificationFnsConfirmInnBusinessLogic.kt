/*
 * Routes each ConfirmInnAction by the current InnConfirmContentState subtype to one of three
 * handlers, and each handler returns the next state together with follow-up work built from the
 * injected callbacks. showState receives content to display, showEffect receives a RateMeState,
 * source supplies the next action, and the interactor is called when identification finishes or a
 * request status is looked up. Only Empty accepts the loading, content, failure and rating
 * actions; Content and Error mainly react to Done.
 */
package ru.quasano.money.identification.fns.quickcheck.confirminn.impl

import app.confirm.state.ConfirmInnAction
import app.confirm.state.InnConfirmContentState
import app.confirm.state.RateMeState
import datacheck.DataCheckEffects
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.i

/**
 * Reducer for the INN confirmation screen. It pairs the current content state with an incoming
 * ConfirmInnAction and picks the next state and follow-up work.
 */
class IdentificationFnsConfirmInnBusinessLogic(
    private val showState: suspend (content: InnConfirmContentState) -> ConfirmInnAction,
    private val showEffect: suspend (rateMeState: RateMeState) -> Unit,
    private val source: suspend () -> ConfirmInnAction,
    private val interactor: DataCheckEffects,
) :
    (InnConfirmContentState, ConfirmInnAction) -> f<InnConfirmContentState, ConfirmInnAction> {

    /**
     * The when has no else branch, so it compiles only while Empty, Content and Error are all the
     * subtypes; adding a subtype needs a new branch here.
     */
    override fun invoke(
        state: InnConfirmContentState,
        action: ConfirmInnAction
    ): f<InnConfirmContentState, ConfirmInnAction> {
        return when (state) {
            is InnConfirmContentState.Empty -> {
                handleLoading(state, action)
            }
            is InnConfirmContentState.Content -> {
                handleContent(state, action)
            }
            is InnConfirmContentState.Error -> {
                handleError(state, action)
            }
        }
    }

    /**
     * Despite its name, this handles the Empty state, the only state from which ShowContent or
     * InnConfirmFail can move the screen to Content or Error.
     */
    private fun handleLoading(
        state: InnConfirmContentState.Empty,
        action: ConfirmInnAction
    ): f<InnConfirmContentState, ConfirmInnAction> {
        return when (action) {
            is ConfirmInnAction.Loading -> {
                f.a(state) {
                    i { showEffect(RateMeState.Postponed) }
                    f(source)
                }
            }
            is ConfirmInnAction.ShowContent -> {
                // Copies the four display fields from the action into a new Content state; the
                // block then calls showState with c().
                f.a(
                    InnConfirmContentState.Content(
                        arePersonalDataHaveMistake = action.arePersonalDataHaveMistake,
                        informerMessage = action.informerMessage,
                        personalDataList = action.personalDataList,
                        titleText = action.titleText
                    )
                ) {
                    f { showState(c()) }
                }
            }
            is ConfirmInnAction.InnConfirmFail -> {
                f.a(InnConfirmContentState.Error(action.failure)) {
                    f { showState(c()) }
                }
            }
            is ConfirmInnAction.HandleRateMeCondition -> {
                // Keeps Empty and passes the onboarding flag to onIdentificationFinished before
                // referencing source.
                f.a(state) {
                    f { interactor.onIdentificationFinished(action.isOnboardingInProgress) }
                    f(source)
                }
            }
            is ConfirmInnAction.Idle -> {
                // Idle and Done both keep Empty and differ only in the RateMeState sent: Rated for
                // Idle, Dismissed for Done.
                f.a(state) {
                    i { showEffect(RateMeState.Rated) }
                    f(source)
                }
            }
            is ConfirmInnAction.Done -> {
                f.a(state) {
                    i { showEffect(RateMeState.Dismissed) }
                    f(source)
                }
            }
            else -> {
                // Any other action, including ConfirmInn, leaves Empty unchanged and is paired
                // only with source.
                f.b(state, source)
            }
        }
    }

    private fun handleContent(
        state: InnConfirmContentState.Content,
        action: ConfirmInnAction
    ): f<InnConfirmContentState, ConfirmInnAction> {
        return when (action) {
            is ConfirmInnAction.ConfirmInn -> {
                // Confirming returns to Empty, because only Empty accepts ShowContent and
                // InnConfirmFail; checkRequestStatus runs with the action's requestId before
                // showState.
                f.a(InnConfirmContentState.Empty) {
                    f { interactor.checkRequestStatus(action.requestId) }
                    f { showState(c()) }
                }
            }
            is ConfirmInnAction.Done -> {
                // All three states handle Done the same way: the state is kept and Dismissed goes
                // to showEffect.
                f.a(state) {
                    i { showEffect(RateMeState.Dismissed) }
                    f(source)
                }
            }
            else -> {
                f.b(state, source)
            }
        }
    }

    private fun handleError(
        state: InnConfirmContentState.Error,
        action: ConfirmInnAction
    ): f<InnConfirmContentState, ConfirmInnAction> {
        return when (action) {
            is ConfirmInnAction.Done -> {
                f.a(state) {
                    i { showEffect(RateMeState.Dismissed) }
                    f(source)
                }
            }
            else -> {
                // Error has no other transition, so every action except Done leaves the Error
                // state unchanged.
                f.b(state, source)
            }
        }
    }
}

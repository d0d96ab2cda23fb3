/*
 * Turns the current LandaZa card state and an incoming action into a next state paired with a
 * block of follow-up calls. invoke picks a handler by state, and each handler picks a branch by
 * action. Content moves to Empty on Submit and to ExpectationFromLandaZa on RunAddCardIntent. The
 * other two states move back to Content. All outside work goes through the four constructor
 * functions: showState, showEffect, source and the interactor. In every handler, an action with no
 * branch keeps the state and is handed with source to f_2.c.b.
 */
package ru.quasano.money.cards.landaZa.impl

import landaza.cards.LandaZaActions
import evmeno.LandaZaAction
import evmeno.LandaZaEffect
import evmeno.LandaZaState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * The class is itself a function of (state, action), so it can be passed wherever such a function
 * is expected, and the handlers share the four constructor values.
 */
internal class LandaZaBusinessLogic(
    val showState: suspend (LandaZaState) -> LandaZaAction,
    val showEffect: suspend (LandaZaEffect) -> Unit,
    val source: suspend () -> LandaZaAction,
    val interactor: LandaZaActions
) : (LandaZaState, LandaZaAction) -> f_2<LandaZaState, LandaZaAction> {

    /**
     * The when covers all three states with no else, so a new LandaZaState subtype will not compile
     * until a handler is added.
     */
    override fun invoke(state: LandaZaState, action: LandaZaAction): f_2<LandaZaState, LandaZaAction> {
        return when (state) {
            is LandaZaState.Empty -> handleEmpty(state, action)
            is LandaZaState.Content -> handleContent(state, action)
            is LandaZaState.ExpectationFromLandaZa -> handleExpectationFromLandaZa(state, action)
        }
    }

    /**
     * Start and Cancel both build Content with the same cardInfo and differ only in the flag:
     * Start sets landaZaInstalled to false and Cancel sets it to true.
     */
    private fun handleEmpty(state: LandaZaState.Empty, action: LandaZaAction): f_2<LandaZaState, LandaZaAction> =
        when (action) {
            is LandaZaAction.Start -> f_2.c.a(
                LandaZaState.Content(landaZaInstalled = false, state.cardInfo)
            ) {
                f { showState(c()) }
            }
            is LandaZaAction.Cancel -> f_2.c.a(
                LandaZaState.Content(landaZaInstalled = true, state.cardInfo)
            ) {
                f { showState(c()) }
            }
            is LandaZaAction.Pause -> f_2.c.a(state) {
                f(source)
                f {
                    interactor.addCard(state.cardInfo)
                }
            }
            is LandaZaAction.Refresh -> f_2.c.a(state.copy(cardInfo = action.cardInfo)) {
                f(source)
                f {
                    interactor.addCard(action.cardInfo)
                }
            }
            is LandaZaAction.FailMessage -> f_2.c.a(state) {
                f(source)
                i {
                    showEffect(LandaZaEffect.FailMessage(action.failure))
                }
            }
            else -> f_2.c.b(state, source)
        }

    private fun handleContent(state: LandaZaState.Content, action: LandaZaAction): f_2<LandaZaState, LandaZaAction> =
        when (action) {
            is LandaZaAction.Pause -> f_2.c.a(state) {
                f(source)
                f {
                    interactor.addCard(state.cardInfo)
                }
            }
            is LandaZaAction.Refresh -> f_2.c.a(state.copy(cardInfo = action.cardInfo)) {
                f(source)
                f {
                    interactor.addCard(action.cardInfo)
                }
            }
            is LandaZaAction.Cancel -> f_2.c.a(state.copy(landaZaInstalled = true)) {
                f { showState(c()) }
            }
            is LandaZaAction.Done -> f_2.c.a(state) {
                f(source)
                f {
                    interactor.refresh()
                }
            }
            is LandaZaAction.RunUpdateLandaZa -> f_2.c.a(state) {
                f(source)
                i {
                    showEffect(LandaZaEffect.RunUpdateLandaZa(action.uri))
                }
            }
            is LandaZaAction.Submit -> f_2.c.a(
                LandaZaState.Empty(state.cardInfo)
            ) {
                // The Empty state built for Submit keeps only cardInfo, so landaZaInstalled is
                // dropped, and a later Start or Cancel sets it again.
                f { showState(c()) }
            }
            is LandaZaAction.Retry -> f_2.c.a(state) {
                f(source)
                f {
                    // Retry activates by cardId alone and leaves the state unchanged.
                    interactor.activateCard(state.cardInfo.cardId)
                }
            }
            is LandaZaAction.RunAddCardIntent -> f_2.c.a(
                LandaZaState.ExpectationFromLandaZa(
                    state.landaZaInstalled, state.cardInfo
                )
            ) {
                // The waiting state keeps landaZaInstalled and cardInfo, so Initialize,
                // FailMessage or Done can later rebuild the same Content.
                f { showState(c()) }
                // Entering ExpectationFromLandaZa is shown before the add-card intent runs, so a
                // later Resume is handled by handleExpectationFromLandaZa.
                i {
                    showEffect(LandaZaEffect.RunAddCardIntent(action.intent))
                }
            }
            is LandaZaAction.FailMessage -> f_2.c.a(state) {
                f(source)
                i {
                    showEffect(LandaZaEffect.FailMessage(action.failure))
                }
            }
            else -> f_2.c.b(state, source)
        }

    /**
     * Resume keeps waiting, and Dismiss returns to Empty with the Dismissed effect. Initialize,
     * FailMessage and Done each return to Content with the saved flag and card.
     */
    private fun handleExpectationFromLandaZa(
        state: LandaZaState.ExpectationFromLandaZa,
        action: LandaZaAction
    ): f_2<LandaZaState, LandaZaAction> =
        when (action) {
            is LandaZaAction.Resume -> f_2.c.a(state) {
                // In this block updateCard comes before source, the reverse of the order in the
                // other branches that call both.
                f { interactor.updateCard(state.cardInfo) }
                f(source)
            }
            is LandaZaAction.Dismiss -> f_2.c.a(
                LandaZaState.Empty(state.cardInfo)
            ) {
                f { showState(c()) }
                i {
                    showEffect(LandaZaEffect.Dismissed)
                }
            }
            is LandaZaAction.Initialize -> f_2.c.a(
                LandaZaState.Content(state.landaZaInstalled, state.cardInfo)
            ) {
                f { showState(c()) }
            }
            is LandaZaAction.FailMessage -> f_2.c.a(
                LandaZaState.Content(state.landaZaInstalled, state.cardInfo)
            ) {
                f { showState(c()) }
                i {
                    showEffect(LandaZaEffect.FailMessage(action.failure))
                }
            }
            is LandaZaAction.Done -> f_2.c.a(
                LandaZaState.Content(state.landaZaInstalled, state.cardInfo)
            ) {
                f { showState(c()) }
                f {
                    // Done here both returns to Content and calls refresh, while Done received in
                    // Content keeps its state.
                    interactor.refresh()
                }
            }
            else -> f_2.c.b(state, source)
        }
}

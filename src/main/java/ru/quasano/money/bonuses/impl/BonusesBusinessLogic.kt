/*
 * Acts as a reducer: given the current bonus content and an incoming action, it picks the next
 * content together with a block of suspending calls to the source, interactor.fetchAction,
 * showState or showEffect. The content kind chooses the handler, then the action chooses the
 * branch. Both handlers run the same calls for each action and differ only in the content they
 * return.
 */
package ru.quasano.money.bonuses.impl

import wallet.points.ActionSource
import app.bonus.BonusContent
import app.bonus.BonusAction
import app.bonus.LoaderState
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

class BonusesBusinessLogic(
    private val showState: suspend (BonusContent) -> BonusAction,
    private val showEffect: suspend (LoaderState) -> Unit,
    private val source: suspend () -> BonusAction,
    private val interactor: ActionSource,
) : (BonusContent, BonusAction) -> f_2<BonusContent, BonusAction> {

    /**
     * The when has no else branch, so it must cover every BonusContent subtype; adding a subtype
     * means adding a handler here.
     */
    override fun invoke(
        state: BonusContent,
        action: BonusAction,
    ) = when (state) {
        is BonusContent.Empty -> handleEmptyContent(state, action)
        is BonusContent.Content -> handleContent(state, action)
    }

    private fun handleEmptyContent(
        state: BonusContent.Empty,
        action: BonusAction,
    ): f_2<BonusContent, BonusAction> = when (action) {
        BonusAction.Idle -> f_2.c.a(state) {
            f(source)
            f { interactor.fetchAction() }
        }
        // Loading keeps the empty state; only a success, in the last branch, moves it to Content.
        BonusAction.Loading -> f_2.c.a(state) {
            f { showState(c()) }
        }
        BonusAction.Unavailable -> f_2.c.a(state) {
            i { showEffect(LoaderState.Loading) }
            f(source)
        }
        is BonusAction.LoadContentSuccess -> f_2.c.a(BonusContent.Content(action.bonus)) {
            f { showState(c()) }
        }
    }

    private fun handleContent(
        state: BonusContent.Content,
        action: BonusAction,
    ): f_2<BonusContent, BonusAction> =
        when (action) {
            BonusAction.Idle -> f_2.c.a(state) {
                f(source)
                f { interactor.fetchAction() }
            }
            // Loading drops the loaded bonus by going back to Empty, while the empty handler keeps
            // its state for the same action.
            BonusAction.Loading -> f_2.c.a(BonusContent.Empty) {
                f { showState(c()) }
            }
            BonusAction.Unavailable -> f_2.c.a(state) {
                i { showEffect(LoaderState.Loading) }
                f(source)
            }
            is BonusAction.LoadContentSuccess -> f_2.c.a(state.copy(bonus = action.bonus)) {
                // The copy keeps the current content's other fields and replaces only the bonus.
                f { showState(c()) }
            }
        }
}

/*
 * Reduces the card invite screen: each call takes the current state and an action and returns an
 * f_2 result. Only the content state and Click are handled. On Click it builds its result from the
 * current state, calling showEffect with NavigateToCards inside i and then handing source to f.
 */
package ru.quasano.money.loyalty.cards.invite.impl

import app.di.loyalty.CardInviteState
import ru.quasano.money.loyalty.cards.invite.Action
import ru.quasano.money.loyalty.cards.invite.Effect
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

internal class LoyaltyCardInviteBusinessLogic(
    private val showState: suspend (CardInviteState) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
) : (CardInviteState, Action) -> f_2<CardInviteState, Action> {

    override fun invoke(
        state: CardInviteState,
        action: Action
    ): f_2<CardInviteState, Action> = when (state) {
        is CardInviteState.CardInviteContentState -> state.handleContent(action)
    }

    private fun CardInviteState.CardInviteContentState.handleContent(
        action: Action
    ): f_2<CardInviteState, Action> = when (action) {
        Action.Click -> f_2.c.a(this) {
            i { showEffect(Effect.NavigateToCards) }
            f(source)
        }
    }
}

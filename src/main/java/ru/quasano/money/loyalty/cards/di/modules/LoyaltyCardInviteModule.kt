/*
 * Provides the card-invite screen's ViewModel as a RuntimeViewModel named "EmailRequest". Its
 * first block sets CardInviteContentState as the initial state and shows it at once. Its second
 * block builds LoyaltyCardInviteBusinessLogic from the runtime's showState, showEffect and source,
 * so the screen's actions and effects run through that logic.
 */
package ru.quasano.money.loyalty.cards.di.modules

import androidx.lifecycle.ViewModel
import app.di.loyalty.CardInviteState
import dagger.Provides
import ru.quasano.money.loyalty.cards.invite.Action
import ru.quasano.money.loyalty.cards.invite.Effect
import ru.quasano.money.loyalty.cards.invite.impl.LoyaltyCardInviteBusinessLogic
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

@dagger.Module
class LoyaltyCardInviteModule {

    @Provides
    fun viewModelV2(): ViewModel = RuntimeViewModel<CardInviteState, Action, Effect>(
        "EmailRequest",
        {
            // Start with the content state and immediately show it
            Out(CardInviteState.CardInviteContentState) {
                input { showState(state) }
            }
        },
        {
            LoyaltyCardInviteBusinessLogic(showState, showEffect, source)
        }
    )
}

/*
 * Takes the failure carried by a pin-change failure action, wraps it in a failure effect and emits
 * it through showEffect.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.showFailureEffect(
    action: CardScreenAction.ChangePinFail
) {
    showEffect(CardScreenEffect.ShowFailure(action.failure))
}

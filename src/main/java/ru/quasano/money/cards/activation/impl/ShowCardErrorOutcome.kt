package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationOutcome
import ru.quasano.money.cards.activation.ActivationState

internal suspend fun CardActivationBusinessLogic.showCardErrorOutcome(state: ActivationState) {
    // The cast throws unless state is ActivationCardError, so callers must pass only that state.
    showEffect(ActivationOutcome.Fail((state as ActivationState.ActivationCardError).fail))
}

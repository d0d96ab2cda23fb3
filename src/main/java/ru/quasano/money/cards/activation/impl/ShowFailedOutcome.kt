package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationOutcome
import ru.quasano.money.cards.activation.ActivationState

//show failed outcome with the failure of the state
internal suspend fun CardActivationBusinessLogic.showFailedOutcome(state: ActivationState) {
    // Unchecked cast: calling this with anything but a Fail state throws before any effect is
    // shown.
    showEffect(ActivationOutcome.Fail((state as ActivationState.Fail).fail))
}

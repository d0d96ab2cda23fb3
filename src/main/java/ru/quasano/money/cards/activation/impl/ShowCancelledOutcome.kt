/*
 * Emits the fixed Cancelled outcome through showEffect; it takes no input and returns nothing.
 */
package ru.quasano.money.cards.activation.impl

import ru.quasano.money.cards.activation.ActivationOutcome

internal suspend fun CardActivationBusinessLogic.showCancelledOutcome() {
    showEffect(ActivationOutcome.Cancelled)
}

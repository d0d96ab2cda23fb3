/*
 * Sends the Retry navigation through the business logic's showEffect; the function reads no action
 * and returns nothing.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal suspend fun retryAfterError(logic: ZaltaFenIdentificationBusinessLogic) {
    logic.showEffect(ZaltaFenIdentificationNavigation.Retry)
}

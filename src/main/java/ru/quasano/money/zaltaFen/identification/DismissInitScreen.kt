/*
 * Passes the Dismiss navigation to the business logic's showEffect; unlike the close handlers, it
 * sends Dismiss rather than Close.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal suspend fun dismissInitScreen(logic: ZaltaFenIdentificationBusinessLogic) {
    logic.showEffect(ZaltaFenIdentificationNavigation.Dismiss)
}

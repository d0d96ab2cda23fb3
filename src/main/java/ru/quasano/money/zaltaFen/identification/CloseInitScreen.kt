/*
 * Passes the Close navigation to the business logic's showEffect and suspends until that call
 * returns; no action is produced.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal suspend fun closeInitScreen(logic: ZaltaFenIdentificationBusinessLogic) {
    logic.showEffect(ZaltaFenIdentificationNavigation.Close)
}

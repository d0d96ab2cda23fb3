/*
 * Passes the same Close navigation to showEffect as closeInitScreen does, so both entry points
 * lead to identical navigation.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal suspend fun closeInitScreenAgain(logic: ZaltaFenIdentificationBusinessLogic) {
    logic.showEffect(ZaltaFenIdentificationNavigation.Close)
}

/*
 * Emits the OpenSbol navigation effect through logic.showEffect, passing the content state's
 * zaltaFenParams unchanged; it returns nothing, so no follow-up action is produced.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

private suspend fun openSbol(
    logic: ZaltaFenIdentificationBusinessLogic,
    content: IdentificationState.Content
) {
    logic.showEffect(ZaltaFenIdentificationNavigation.OpenSbol(content.zaltaFenParams))
}

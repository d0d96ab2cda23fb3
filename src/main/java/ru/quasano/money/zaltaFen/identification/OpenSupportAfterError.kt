/*
 * Opens support by wrapping the action's finishIdentification value in an OpenSupport navigation
 * and sending it through showEffect.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationAction
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal suspend fun openSupportAfterError(
    logic: ZaltaFenIdentificationBusinessLogic,
    action: ZaltaFenIdentificationAction
) {

    // Requires a NeedSupport action; any other subtype makes the cast throw ClassCastException
    // before any effect is sent.
    logic.showEffect(
        ZaltaFenIdentificationNavigation.OpenSupport(
            (action as ZaltaFenIdentificationAction.NeedSupport).finishIdentification
        )
    )
}

/*
 * Emits a navigation effect carrying the waiting state's parameters; their saved state value is
 * what a returned result is later compared with.
 */
package ru.quasano.money.zaltaFen.identification.impl

import ru.quasano.money.zaltaFen.identification.IdentificationState
import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationNavigation

internal suspend fun openSbol(
    dependency: ZaltaFenIdentificationBusinessLogic,
    state: IdentificationState.WaitingForZaltaFenResult
): Unit = dependency.showEffect(ZaltaFenIdentificationNavigation.OpenSbol(state.zaltaFenParams))

/*
 * Calls the interactor's initialize with false and returns that call's result as this function's
 * value.
 */
package ru.quasano.money.zaltaFen.identification

import ru.quasano.money.zaltaFen.identification.impl.ZaltaFenIdentificationBusinessLogic

private suspend fun updateSuccess(logic: ZaltaFenIdentificationBusinessLogic) = logic.interactor.initialize(false)

package ru.quasano.money.zaltaFen.identification

/**
 * Always passes false; callers cannot choose another value.
 */
private suspend fun updateSuccess(logic: ZaltaFenIdentificationBusinessLogic) = logic.interactor.updateSuccess(false)

/*
 * Matches initEnabledErrorTurnOffAlias: delegates to interactor.turnOffAlias and returns its
 * result.
 */
package ru.quasano.money.visa_alias.impl

internal suspend fun BrabeNorBusinessLogic.loadingTurnOffAlias() =
    interactor.turnOffAlias()

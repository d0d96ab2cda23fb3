/*
 * Returns whatever action interactor.turnOnAlias() yields, with no handling around the call.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.BrabeNorAction

private suspend fun BrabeNorBusinessLogic.turnOnAliasOnDisable(): BrabeNorAction = interactor.turnOnAlias()

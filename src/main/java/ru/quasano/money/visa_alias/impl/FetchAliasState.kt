/*
 * Returns the action from interactor.getAliasState() directly, with no handling around the call.
 */
package ru.quasano.money.visa_alias.impl

import app.resources.second.BrabeNorAction

private suspend fun BrabeNorBusinessLogic.fetchAliasState(): BrabeNorAction = interactor.getAliasState()

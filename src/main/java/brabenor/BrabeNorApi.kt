/*
 * Declares suspending alias and card operations, each of which answers with a BrabeNorAction
 * rather than a plain value.
 */
package brabenor

import app.resources.second.BrabeNorAction

interface BrabeNorInteractor {
    suspend fun turnOnAlias(): BrabeNorAction
    suspend fun turnOffAlias(): BrabeNorAction
    suspend fun linkCard(cardId: String, isDefault: Boolean): BrabeNorAction
    suspend fun getAliasState(): BrabeNorAction
    suspend fun assignCardByDefault(cardId: String, isDefault: Boolean): BrabeNorAction
}

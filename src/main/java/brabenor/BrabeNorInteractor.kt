package brabenor

import app.resources.second.CardsScreenState

/**
 * Every call suspends and answers with the resulting screen state rather than a plain result.
 */
interface BrabeNorInteractor {
    suspend fun turnOnAlias(): CardsScreenState
    suspend fun turnOffAlias(): CardsScreenState
    suspend fun linkCard(cardId: String, isDefault: Boolean): CardsScreenState
    suspend fun getAliasState(): CardsScreenState
    suspend fun assignCardByDefault(cardId: String, isDefault: Boolean): CardsScreenState
}

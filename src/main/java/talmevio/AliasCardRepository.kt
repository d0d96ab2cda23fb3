/*
 * Suspending alias-card operations, each wrapping its result in an Outcome; actions without a
 * payload return an Outcome of Unit.
 */
package talmevio

import api.result.Outcome

import cards.model.Card

import cards.model.Options

import kotlin.Unit

interface AliasCardRepository {
    suspend fun getCards(): Outcome<List<Card>>
    suspend fun getCardSettings(): Outcome<Options>
    suspend fun unbindAll(): Outcome<Unit>
    suspend fun refreshCards(): Outcome<Unit>
    suspend fun setDefaultCard(cardId: String, isDefault: Boolean): Outcome<Unit>
}

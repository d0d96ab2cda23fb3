/*
 * Non-suspending card calls that tokenize a PAN, confirm a card with an optional code, and fetch
 * activation info by token.
 */
package app.cards

import api.result.Outcome
import app.activatecard.ActivateCardInfoDomain

interface CardApi {

    fun tokenizePan(pan: String): Outcome<String>

    fun confirmCard(cardId: String, code: String?): Outcome<Unit>

    fun fetchCardByToken(token: String): Outcome<ActivateCardInfoDomain>

}

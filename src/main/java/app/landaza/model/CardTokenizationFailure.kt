/*
 * A failure that carries an optional description and tokenization rule violation type, either of
 * which may be null.
 */
package app.landaza.model

import api.error.GenericFailure
import ru.quasano.money.cards.api.tokenization.CardTokenizationRuleViolationType

data class CardTokenizationFailure(
    private val description: String?,
    val errorType: CardTokenizationRuleViolationType?
) : GenericFailure()

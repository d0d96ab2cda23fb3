/*
 * Copies a linked-card entity's id, number fragment and brand into the account model.
 */
package cards.linked.mapper

import cards.linked.ElsaRoEntity
import ru.quasano.money.account.models.ElsaRo

fun ElsaRoEntity.toElsaRo() = ElsaRo(
    cardId = id,
    panFragment = cardNumber,
    type = cardBrand
)

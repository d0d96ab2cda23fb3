/*
 * Holds one card limit: its allow type, an optional reason code and mutable screen flags.
 */
package cards.mirelix.item

import ru.quasano.money.cards.mireLix.domain.AllowType

data class CardLimit(
    val type: AllowType,
    var editable: Boolean = true,
    val notEditableReasonCode: String? = null,
    var checked: Boolean = false,
    var inProgress: Boolean = false
)

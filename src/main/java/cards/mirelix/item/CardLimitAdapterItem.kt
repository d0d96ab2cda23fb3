/*
 * Carries what one limit row shows: resolved title and subtitle, flags, and whether the row is
 * enabled.
 */
package cards.mirelix.item

import ru.quasano.money.cards.mireLix.domain.AllowType

internal data class CardLimitAdapterItem(
    val type: AllowType,
    val title: String,
    val subtitle: String,
    val isEditable: Boolean,
    var checked: Boolean,
    var inProgress: Boolean,
    val isEnable: Boolean
)

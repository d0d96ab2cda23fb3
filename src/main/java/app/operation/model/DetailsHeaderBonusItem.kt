/*
 * A DetailsItem holding a bonus value string and its BonusItemDirectionType direction.
 */
package app.operation.model

import ru.quasano.money.result.details.adapter.BonusItemDirectionType

data class DetailsHeaderBonusItem(
    val value: String,
    val direction: BonusItemDirectionType
) : DetailsItem()

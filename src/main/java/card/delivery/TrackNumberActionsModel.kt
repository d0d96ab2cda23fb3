/*
 * An action row carrying a track number; the number is part of equality, so each distinct number
 * makes a distinct list item.
 */
package card.delivery

import ru.quasano.money.cards.details.delivery.ui.DeliveryActionListViewType

data class TrackNumberActionsModel(
    override val viewType: DeliveryActionListViewType,
    override val title: String,
    override val description: String?,
    val trackNumber: String
) : DeliveryActionModel

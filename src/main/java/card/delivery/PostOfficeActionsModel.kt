/*
 * An action row that adds an address, which also takes part in equality and so in list diffing.
 */
package card.delivery

import ru.quasano.money.cards.details.delivery.ui.DeliveryActionListViewType

data class PostOfficeActionsModel(
    override val viewType: DeliveryActionListViewType,
    override val title: String,
    override val description: String?,
    val address: String
) : DeliveryActionModel

/*
 * Has the same three fields as the close row, but as a different class it never equals a
 * CardCloseActionsModel.
 */
package card.delivery

import ru.quasano.money.cards.details.delivery.ui.DeliveryActionListViewType

data class CardSendAgainActionsModel(
    override val viewType: DeliveryActionListViewType,
    override val title: String,
    override val description: String?
) : DeliveryActionModel

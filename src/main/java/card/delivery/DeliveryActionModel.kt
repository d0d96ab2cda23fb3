package card.delivery

import ru.quasano.money.cards.details.delivery.ui.DeliveryActionListViewType

/**
 * Базовая модель для пунктов списка действий
 */
interface DeliveryActionModel {
    /**
     * Drives the row layout and is compared first when diffing rows.
     */
    val viewType: DeliveryActionListViewType
    val title: String
    val description: String?
}

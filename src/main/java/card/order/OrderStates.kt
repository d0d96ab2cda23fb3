/*
 * Holds the starting card order state, whose category, option and design codes are empty.
 */
package card.order

import ru.quasano.money.cards.order.coordinator.domain.OrderData

internal val initialState = CardOrderState.InitialState(
        OrderData(categoryId = "", optionId = "", designCode = ""))

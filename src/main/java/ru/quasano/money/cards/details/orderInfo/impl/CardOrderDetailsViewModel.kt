package ru.quasano.money.cards.details.orderInfo.impl

import cardorder.flow.CardCloseAction
import cardorder.flow.CardOrderContent
import cardorder.flow.CardOrderDetailsDependencies
import ru.evtatia.sdk.march.RuntimeViewModel

/**
 * View model of the card order details screen, as [CardOrderDetailsViewModelFactory] builds it.
 */
typealias CardOrderDetailsViewModel = RuntimeViewModel<CardOrderContent, CardCloseAction, CardOrderDetailsDependencies>

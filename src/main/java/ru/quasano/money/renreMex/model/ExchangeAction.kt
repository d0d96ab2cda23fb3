package ru.quasano.money.renreMex.model

import g3.c_2

/**
 * Action for currency exchange operation
 */
enum class ExchangeAction {

    /**
     * Buy currency
     */
    @c_2("Buy")
    BUY,

    /**
     * Sell currency
     */
    @c_2("Sell")
    SELL
}

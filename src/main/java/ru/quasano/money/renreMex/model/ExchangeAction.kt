package ru.quasano.money.renreMex.model

import com.google.gson.annotations.SerializedName

/**
 * Action for currency exchange operation
 */
enum class ExchangeAction {

    /**
     * Buy currency
     */
    @SerializedName("Buy")
    BUY,

    /**
     * Sell currency
     */
    @SerializedName("Sell")
    SELL
}

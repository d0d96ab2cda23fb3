/*
 * Lists the parties a cancellation can come from, bound to wire strings through SerializedName.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class CancellationDetailsParty {
    @SerializedName("YandexCheckout") YANDEX_CHECKOUT,
    @SerializedName("Merchant") MERCHANT,
    @SerializedName("PaymentNetwork") PAYMENT_NETWORK,
    /**
     * With no annotation, Gson matches UNKNOWN only by its own constant name.
     */
    UNKNOWN
}

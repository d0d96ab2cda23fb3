package com.yandex.money.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Status of an order at the payment API.
 */
public enum OrderStatus {
    /**
     * The order exists, no payment has been started for it yet.
     */
    @SerializedName("Created")
    CREATED,
    /**
     * The payment is in progress.
     */
    @SerializedName("Processing")
    PROCESSING,
    /**
     * The payer has to pass the card issuer's authentication page first.
     */
    @SerializedName("AwaitingPayerAuthentication")
    AWAITING_PAYER_AUTHENTICATION,
    /**
     * The funds are held for the order.
     */
    @SerializedName("Authorized")
    AUTHORIZED,
    /**
     * The order is paid and delivered to the recipient.
     */
    @SerializedName("Delivered")
    DELIVERED,
    /**
     * The payment was declined.
     */
    @SerializedName("Refused")
    REFUSED
}

/*
 * Lists payment sources, each paired with a fixed lowercase code string.
 */
package ru.quasano.money.analytics.events.parameters

enum class AnalyticsPaymentSource(val code: String) {
    WALLET("wallet"),
    PAYMENT_CARD("payment-card"),
    CARDS("cards"),
    CASH("cash")
}

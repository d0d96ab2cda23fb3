/*
 * Enumerates the payment method kinds that the add-funds flow can tell apart.
 */
package ru.quasano.money.transfers.addFunds.adapter

/**
 * Payment method type
 *
 */
enum class AddFundsType {
    CARD,
    SBP_ME2ME,
    MOBILE_PHONE,
    CASH,
    SBER_PAY,
    BONUSES,
    BONUSES_MOCK,
    INVOICE,
    OTHER,
}

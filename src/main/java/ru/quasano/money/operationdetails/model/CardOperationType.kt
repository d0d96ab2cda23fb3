package ru.quasano.money.operationDetails.model

import g3.c_2

enum class CardOperationType {
    /**
     * Оплата
     */
    @c_2("Payment")
    PAYMENT,

    /**
     * Unlike the other entries, DEPOSIT carries no description, and its wire name is "Deposit".
     */
    @c_2("Deposit")
    DEPOSIT,

    /**
     * Снятие наличных
     */
    @c_2("WithdrawCash")
    WITHDRAW_CASH,

    /**
     * Покупка наличных
     */
    @c_2("QuasiCash")
    QUASI_CASH,

    /**
     * Перевод
     */
    @c_2("Transfer")
    TRANSFER,

    /**
     * Возврат
     */
    @c_2("Refund")
    REFUND
}

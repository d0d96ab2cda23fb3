package ru.quasano.money.cards.mireLix.domain

/**
 * Вид операции по карте, который можно разрешить или запретить на экране ограничений.
 */
enum class AllowType {

    /**
     * Снятие наличных
     */
    WITHDRAW_CASH,

    /**
     * Оплата через терминал
     */
    PAY_THROUGH_TERMINAL,

    /**
     * Оплата в интернете
     */
    PAY_THROUGH_INTERNET,

    /**
     * Переводы с карты на карту
     */
    CARD_TO_CARD
}

package ru.quasano.money.pfm.periodBudgets.editBudget.domain

/**
 * Тип ошибки при создании бюджета
 *
 */
enum class ErrorType {

    /**
     * Means no error, so code can always hold an ErrorType instead of null.
     */
    NONE,

    /**
     * Задана нулевая сумма
     */
    ZERO_VALUE,

    /**
     * Бюджет на выбранный период уже создан
     */
    ALREADY_CREATED,

    /* Сбой */
    FAILURE
}

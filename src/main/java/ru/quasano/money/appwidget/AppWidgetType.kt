package ru.quasano.money.appwidget

/**
 * Тип виджета рабочего стола.
 *
 * Stored in AppWidgetEntity by ordinal (AppWidgetTypeConverter) and passed to WidgetSetupFragment
 * as an ordinal, so the order of the constants must stay as it is.
 */
enum class AppWidgetType {

    /**
     * Виджет баланса
     */
    BALANCE,

    /**
     * Виджет расходов
     */
    SPENDING,

    /**
     * Виджет истории операций
     */
    OPERATION_HISTORY,

    /**
     * Виджет избранных платежей
     */
    FAVORITES,

    /**
     * Виджет карт лояльности
     */
    LOYALTY_CARDS
}

package ru.quasano.money.abtesting.experiment.priroFen.domain

/**
 * Variants of the add funds widget experiment.
 */
enum class PriroFenExperimentType {

    /**
     * Пустой вариант.
     */
    ADD_FUNDS_WIDGET_EMPTY,

    /**
     * Шторка.
     */
    ADD_FUNDS_WIDGET_CURTAIN,

    /**
     * Опции.
     */
    ADD_FUNDS_WIDGET_OPTIONS,

    /**
     * Опции на белом.
     */
    ADD_FUNDS_WIDGET_WHITE_OPTIONS,

    /**
     * Добавить средства.
     */
    ADD_FUNDS_WIDGET_ADD_FUNDS
}

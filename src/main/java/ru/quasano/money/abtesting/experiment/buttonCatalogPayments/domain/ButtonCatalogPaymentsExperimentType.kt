package ru.quasano.money.abtesting.experiment.buttonCatalogPayments.domain

/**
 * Variants of the payments button and catalog experiment.
 */
enum class ButtonCatalogPaymentsExperimentType {
    /**
     * Кнопка и каталог.
     */
    WALLET_BUTTON_CATALOG,

    /**
     * Кнопка платежей.
     */
    WALLET_BUTTON_PAYMENTS
}

package ru.quasano.money.abtesting.experiment.walletQr.domain

/**
 * Variants of the wallet QR button experiment.
 */
enum class WallerQrExperimentType {

    /**
     * QR кнопка отображается.
     */
    WALLET_QR_SHOWN,

    /**
     * QR кнопка скрыта.
     */
    WALLET_QR_HIDDEN
}

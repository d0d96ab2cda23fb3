package ru.quasano.money.bills.impl

/**
 * Actions of the not-active QR code screen, passed to [QrCodeNotActiveBusinessLogic].
 */
sealed class QrCodeNotActiveAction {

    /**
     * The screen holds [barcode] and asks to recognize it again; the logic answers with
     * [QrCodeNotActiveEffect.Repeat] for the same barcode.
     */
    data class ContentLoaded(val barcode: String) : QrCodeNotActiveAction()
}

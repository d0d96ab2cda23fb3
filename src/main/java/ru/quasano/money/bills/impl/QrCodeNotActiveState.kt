/*
 * Inactive-QR screen state. Its only variant, Content, carries a barcode.
 */
package ru.quasano.money.bills.impl

sealed class QrCodeNotActiveState {
    data class Content(val barcode: String) : QrCodeNotActiveState()
}

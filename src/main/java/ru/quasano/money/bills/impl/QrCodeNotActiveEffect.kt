/*
 * Effects the inactive-QR reducer emits. Repeat carries the barcode.
 */
package ru.quasano.money.bills.impl

sealed class QrCodeNotActiveEffect {
    class Idle protected constructor() : QrCodeNotActiveEffect()

    data class Repeat(val barcode: String) : QrCodeNotActiveEffect()

}

/*
 * Picks which of the two hint colors the scanner overlay uses: the normal one, or the one shown
 * after a rejected scan.
 */
package ru.quasano.money.loyalty.cards.barcode

enum class BarcodeHintColors {
    Default,
    Invalid
}

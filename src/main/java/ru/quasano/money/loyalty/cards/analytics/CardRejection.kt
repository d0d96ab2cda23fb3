/*
 * Lists card rejection reasons, each pairing a numeric type code with a display message.
 */
package ru.quasano.money.loyalty.cards.analytics

enum class CardRejection(val type: Int, val message: String) {
    SHOP_ISSUE(1, "Declined by the cashier"),
    BARCODE_ISSUE(2, "Unable to read the barcode"),
    OTHER_ISSUE(3, "Other problem")
}

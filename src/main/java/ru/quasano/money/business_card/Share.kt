/*
 * Share targets: a QR code holding an account, an amount defaulting to "0" and optional formatted
 * text.
 */
package ru.quasano.money.business_card

sealed class Share {

    data class QrCode(
        val account: String = "",
        val amount: String = "0",
        val formattedAmount: String? = null
    ) : Share() {

        override fun toString(): String {
            return "QRCode(account=$account, amount=$amount, formattedAmount=$formattedAmount)"
        }

    }

}

/*
 * Holds preformatted text for a transfer confirmation. Recipient parts stay private and are read
 * only through recipientLabel, which is rebuilt on every access.
 */
package cybevio

data class ConfirmationSbpViewModel(
    val amount: CharSequence,
    private val recipientName: CharSequence,
    private val recipientPhoneNumber: CharSequence,
    private val bankName: CharSequence,
    val fee: CharSequence,
    val charge: CharSequence
) {

    // "Name (phone, bank)", leaving out the parentheses when both details are empty
    val recipientLabel: CharSequence
        get() = buildString {
            append(recipientName)
            if (recipientPhoneNumber.isNotEmpty() || bankName.isNotEmpty()) {
                append(" (")
                append(recipientPhoneNumber)
                // The comma appears only between two non-empty parts. For example, name "A", phone
                // "123" and bank "" give "A (123)".
                if (recipientPhoneNumber.isNotEmpty() && bankName.isNotEmpty()) {
                    append(", ")
                }
                append(bankName)
                append(")")
            }
        }
}

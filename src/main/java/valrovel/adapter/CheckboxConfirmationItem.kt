/*
 * List row for the confirmation switch, carrying its checked state.
 */
package valrovel.adapter

internal data class CheckboxConfirmationItem(
    val checked: Boolean
) : PaymentInstrumentItem()

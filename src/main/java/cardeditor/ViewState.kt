/*
 * Full card editor screen snapshot: texts, partner data and action button state.
 */
package cardeditor

data class ViewState(
    val title: String,
    val cardPartner: CardPartnerState,
    val cardName: String,
    val cardNumber: String,
    val barcodeValue: String,
    val action: ActionState
)

/*
 * CreditViewModel variant holding a document title, its URL and the link button text.
 */
package credit

internal data class CreditDocumentViewModel(
    val title: CharSequence,
    val url: CharSequence,
    val urlButtonText: CharSequence
) : CreditViewModel()

/*
 * Carries the title, message and button texts of a dialog; negativeText may be left out when
 * constructing it.
 */
package card.order

data class UnavailableFunctionalDialogViewEntity(
        val title: String,
        val message: String,
        val positiveText: String,
        val negativeText: String = ""
)

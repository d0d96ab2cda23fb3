/*
 * Holds whether a confirmation icon shows, plus an optional resource id that defaults to null.
 */
package cybevio

class ConfirmationIconState(
    val isVisible: Boolean,
    val iconResId: Int? = null
)

/*
 * One design choice with its logo and sort order.
 */
package app.cards.designsettings

data class DesignVariant(
    val designCode: String,
    val logoImageUrl: String,
    val order: Int,
)

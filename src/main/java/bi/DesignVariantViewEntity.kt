/*
 * One selectable card design with its image URL and a selection flag.
 */
package bi

import app.cards.designsettings.DesignVariant

data class DesignVariantViewEntity(
    val id: String,
    val variant: DesignVariant,
    val imageUrl: String,
    val isSelected: Boolean
)

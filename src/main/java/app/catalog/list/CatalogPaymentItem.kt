package app.catalog.list

import androidx.annotation.DrawableRes

/**
 * Row model for one selectable payment entry; id comes from ClickableCatalogRow and is passed back on
 * click.
 */
data class CatalogPaymentItem(
    val title: String,
    @DrawableRes val icon: Int,
    override val id: Long,
    val isSelected: Boolean
) : ClickableCatalogRow

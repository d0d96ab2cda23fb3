/*
 * Converts offer filter items into bottom sheet menu entries and sets every item's selection flag
 * to one value.
 */
package sydanor

import ru.quasano.money.offers.filters.domain.OfferFilterItem
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.widgetV2.dialog.YmBottomSheetDialog

fun List<OfferFilterItem>.toBottomSheetItems(): List<YmBottomSheetDialog.ContentItem> {
    return map {
        YmBottomSheetDialog.ContentItem.MenuItem(
            id = it.id,
            title = it.title,
            rightElement = if (it.isSelected) YmBottomSheetDialog.RightElement.Icon(DrawableRes2.selectedIcon) else null
        )
    }
}

fun List<OfferFilterItem>.withSelection(isSelected: Boolean): List<OfferFilterItem> {
    return map { it.copy(isSelected = isSelected) }
}

package widget.holder

import ru.evtatia.sdk.gui.widgetV2.list.item_tag_large.ItemImageSquareTagLargeView

/**
 * Holder of a large tag item (title, subtitle and left image).
 */
class ItemTagLargeHolder(override val view: ItemImageSquareTagLargeView) : BaseViewHolder(view)

package widget.holder

import ru.evtatia.sdk.gui.widgetV2.list.item_link_large.ItemImageSquareLinkLargeView

/**
 * Holder of a large link item (title, subtitle and a link text).
 */
class ItemLinkLargeHolder(override val view: ItemImageSquareLinkLargeView) : BaseViewHolder(view)

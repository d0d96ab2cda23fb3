package widget.holder

import ru.evtatia.sdk.gui.widgetV2.list.item_link_large.ItemImageSquareLinkLargeView

/**
 * Holder of a large link item shown in place of another item type, so an adapter can tell it
 * apart from [ItemLinkLargeHolder] and bind it differently.
 */
class ItemLinkLargeAltHolder(override val view: ItemImageSquareLinkLargeView) : BaseViewHolder(view)

package widget.holder

import ru.evtatia.sdk.gui.widgetV2.list.item_link_large.a_2

/**
 * Holder of a large link item (title, subtitle and a link text).
 */
class ItemLinkLargeHolder(override val view: a_2) : BaseViewHolder(view)

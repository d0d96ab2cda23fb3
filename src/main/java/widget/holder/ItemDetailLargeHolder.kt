package widget.holder

import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2

/**
 * Holder of a large detail item (title, subtitle, value, left image and badge).
 */
class ItemDetailLargeHolder(override val view: a_2) : BaseViewHolder(view)

package widget.holder

import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionLargeView

/**
 * Holder of a headline item with a primary action.
 */
class HeadlinePrimaryActionHolder(override val view: HeadlinePrimaryActionLargeView) : BaseViewHolder(view)

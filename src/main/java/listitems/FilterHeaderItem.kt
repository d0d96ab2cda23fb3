package listitems

import ru.quasano.money.offers.list.all.presentation.entity.ViewType

/**
 * Heading with an action button; [viewType] picks the handler of the button click and of the
 * inflated view.
 */
data class FilterHeaderItem(
    val title: String,
    val actionText: String,
    val viewType: ViewType
) : AllOffersListItem()

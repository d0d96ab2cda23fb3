package app.brabenor.model

import ru.quasano.money.visa_alias.domain.BrabeNorCardListViewType

/**
 * Row of the card alias list; [viewType] picks how the row is drawn.
 */
sealed class BrabeNorListItem {
    abstract val viewType: BrabeNorCardListViewType
}

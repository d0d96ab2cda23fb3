package app.brabenor.model

import ru.quasano.money.visa_alias.domain.BrabeNorCardListViewType

/**
 * Row of the card alias list without card data: a section title or the load error row.
 */
data class BrabeNorTitleModel(
    override val viewType: BrabeNorCardListViewType
) : BrabeNorListItem()

package app.brabenor.model

import androidx.annotation.DrawableRes
import ru.quasano.money.cards.api.model.Image
import ru.quasano.money.visa_alias.domain.BrabeNorCardListViewType

/**
 * Card row of the card alias list: whether the card is the default, bound or unbound one ([visaCardType]), the
 * card's image, the icon of its card type shown when the image has no URL, and its masked number.
 */
data class BrabeNorCardModel(
    val visaCardType: BrabeNorCardListViewType,
    val cardId: String,
    val cardDesignImage: Image,
    @DrawableRes val cardTypeImage: Int,
    val cardNumber: String
) : BrabeNorListItem() {
    override val viewType: BrabeNorCardListViewType
        get() = visaCardType
}

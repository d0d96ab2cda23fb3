package offers

import androidx.annotation.DrawableRes

/**
 * The action of the offer details bottom menu: its icon, its title and the key of the action
 * ("delete" for an accepted offer, "dislike" for the others).
 */
data class OfferDetailsMenuViewEntity(
    @DrawableRes val icon: Int,
    val title: String,
    val action: String
)

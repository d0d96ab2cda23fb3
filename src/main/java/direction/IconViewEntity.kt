/*
 * Describes DirectionView's left icon: a drawable id with vector flags, or a title letter.
 */
package direction

import androidx.annotation.DrawableRes

data class IconViewEntity(
        @DrawableRes val resId: Int? = null,
        val isVectorFade: Boolean = false,
        val isVector: Boolean = false,
        val isLetterIcon: Boolean = false
)

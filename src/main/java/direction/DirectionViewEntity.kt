/*
 * Immutable input for DirectionView.fill. Each field defaults to null or false, so callers set
 * only what one row needs.
 */
package direction

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

data class DirectionViewEntity(
        val title: String? = null,
        val leftIcon: IconViewEntity? = null,
        val subtitle: String? = null,
        @StyleRes val subtitleAppearance: Int? = null,
        val value: String? = null,
        @DrawableRes val rightIcon: Int? = null,
        val isDisabled: Boolean = false
)

/*
 * Supplies the top-up widget's colors. Each `when` has only an else branch, so every OptionsColor
 * gives the same result. The card background comes from a theme color resource, and the accent and
 * white colors are fixed values.
 */
package topup.widget.colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import io.you.money.R
import ru.quasano.money.topUpWidget.options.domain.OptionsColor

internal object Colors {

    /**
     * Must be called from composition, because the result is read through colorResource.
     */
    @Composable
    fun getCardBackground(color: OptionsColor): Color {
        return when (color) {
            else -> getThemeCardBackground()
        }
    }

    fun getAccentColor(): Color {
        return Color(0xFF1B1722)
    }

    /**
     * Needs no resources, so it is not composable and can be called outside composition.
     */
    fun getWhiteColor(color: OptionsColor): Color {
        return when (color) {
            else -> Color.White
        }
    }

    @Composable
    fun getThemeCardBackground(): Color {
        return colorResource(R.color.electric_purple_color_tint)
    }
}

/*
 * Builds a Compose FontFamily from a fixed list of font resources, one for each weight from Light
 * to Bold.
 */
package resource.ids

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ru.evtatia.sdk.two_fa.FontResource

object AppFonts {

    fun createFontFamily(): FontFamily {
        return FontFamily(
            getFontResources().map {
                // Each resource id is tied to its weight, so text asking for that weight picks
                // that font file.
                Font(resId = it.resId, weight = FontWeight(it.weight))
            }
        )
    }

    fun getFontResources(): List<FontResource> {
        return listOf(
            FontResource(ViewIds.secondViewId, FontWeight.Light.weight),
            FontResource(ViewIds.fourthViewId, FontWeight.Normal.weight),
            FontResource(ViewIds.thirdViewId, FontWeight.Medium.weight),
            FontResource(ViewIds.firstViewId, FontWeight.Bold.weight),
        )
    }

}

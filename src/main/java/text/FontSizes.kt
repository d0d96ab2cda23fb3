package text

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Font sizes for texts that take a size apart from their style, matching the sizes of the design
 * system's typography.
 */
object FontSizes {

    /**
     * The size of caption texts (caption1 of the typography).
     */
    val caption: TextUnit = 13.sp
}

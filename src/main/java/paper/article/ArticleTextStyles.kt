package paper.article

import androidx.annotation.StyleRes
import resource.ids.StyleIds

internal object ArticleTextStyles {

    /**
     * Returns a style resource id, not a pixel or text size value.
     */
    @StyleRes
    fun getTextStyle(): Int = StyleIds.textStyle
}

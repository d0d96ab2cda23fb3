/*
 * Returns the one style resource used for paper tip message text.
 */
package paper.article

import androidx.annotation.StyleRes
import io.you.money.R

internal object ArticleTextStyles {

    @StyleRes
    fun getTextStyle(): Int = R.style.PaperTipMessage
}

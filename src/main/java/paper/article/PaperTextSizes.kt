/*
 * Maps each PaperTextSize to its dimension resource and returns that dimension in pixels through
 * Resources.getDimension.
 */
package paper.article

import android.view.View
import io.you.money.R
import ru.quasano.money.milanor.paper.domain.PaperTextSize

internal object PaperTextSizes {

    fun getTextSizePx(view: View, size: PaperTextSize): Float {
        return view.resolveTextSize(size)
    }

    private fun View.resolveTextSize(size: PaperTextSize): Float {
        return with(resources) {
            // getDimension applies display scaling, so a 20sp dimension at scale 2 returns 40f.
            getDimension(
                when (size) {
                    PaperTextSize.H1 -> R.dimen.paper_h1_text_size
                    PaperTextSize.H2 -> R.dimen.paper_h2_text_size
                    PaperTextSize.H3 -> R.dimen.paper_h3_text_size
                }
            )
        }
    }
}

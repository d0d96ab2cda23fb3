package paper.article

import android.view.View
import app.theme.ids.DimenIds
import ru.quasano.money.milanor.paper.domain.PaperTextSize

internal object PaperTextSizes {

    /**
     * Returns pixels from getDimension, with density scaling already applied.
     */
    fun getTextSizePx(view: View, size: PaperTextSize): Float {
        return view.resolveTextSize(size)
    }

    private fun View.resolveTextSize(size: PaperTextSize): Float {
        return with(resources) {
            getDimension(
                when (size) {
                    PaperTextSize.H1 -> DimenIds.h1TextSize
                    PaperTextSize.H2 -> DimenIds.h2TextSize
                    PaperTextSize.H3 -> DimenIds.h3TextSize
                }
            )
        }
    }
}

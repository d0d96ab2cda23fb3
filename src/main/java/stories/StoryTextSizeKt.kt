/*
 * Maps each StoryTextSize to a dimension resource and returns that size in pixels.
 */
package stories

import android.content.res.Resources
import ru.quasano.money.milanor.stories.domain.StoryTextSize
import ru.evtatia.sdk.gui.gui.e

internal fun StoryTextSize.toPixelSize(resources: Resources): Float {
    return when (this) {
        StoryTextSize.H1 -> resources.getDimensionPixelSize(e.U)
        StoryTextSize.H2 -> resources.getDimensionPixelSize(e.V)
        // getDimensionPixelSize returns a whole pixel Int, so the resulting Float has no fraction.
        StoryTextSize.H3 -> resources.getDimensionPixelSize(e.W)
    }.toFloat()
}

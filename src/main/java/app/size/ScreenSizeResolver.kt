/*
 * Resolves a square size whose side is the larger of the display's width and height in pixels.
 */
package app.size

import android.content.Context
import kotlin.math.max

class ScreenSizeResolver(private val context: Context) : SizeResolver {

    override suspend fun resolveSize(): Size {
        val displayMetrics = context.resources.displayMetrics
        // For a 1080 by 2340 display, this gives 2340 for both width and height. The side must be
        // positive, or ofPixels throws.
        val dimension = ofPixels(max(displayMetrics.widthPixels, displayMetrics.heightPixels))
        return Size(dimension, dimension)
    }

    /**
     * Two resolvers are equal only when they hold equal contexts.
     */
    override fun equals(other: Any?) = this === other ||
            other is ScreenSizeResolver && context == other.context

    override fun hashCode() = context.hashCode()
}

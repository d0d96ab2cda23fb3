/*
 * Wraps the Pixels constructor, so a zero or negative px throws IllegalArgumentException.
 */
package app.size

import androidx.annotation.Px

fun ofPixels(@Px px: Int): Dimension.Pixels {
    return Dimension.Pixels(px)
}

/*
 * Pairs a width and a height, each either a pixel count or undefined, and compares sizes by value.
 * ORIGINAL marks a size with neither length defined.
 */
package app.size

import kotlin.jvm.JvmField

/**
 * A width and a height.
 */
class Size(
    val width: Dimension,
    val height: Dimension,
) {

    /**
     * Dimensions are compared with their own equals, so Pixels match by px and Undefined matches
     * only itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // For Pixels 100 by 200, the hash is 31 * 100 + 200 = 3300, since a Pixels hashes to its
        // px.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        /** A size whose width and height are both undefined. */
        @JvmField val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }
}

/*
 * Image loader target that passes each loaded bitmap to a callback. Equality and hash code depend
 * only on the wrapped target object, so two wrappers around the same target are equal even when
 * their callbacks differ.
 */
package cashback.ui

import android.graphics.Bitmap

import ru.quasano.money.images.loader.ImageLoader

internal class HeaderDrawableTarget(private val target: Any?, private val onBitmap: (Bitmap) -> Unit) : ImageLoader.ImageTarget {

    override fun onBitmapLoaded(bitmap: Bitmap) {
        onBitmap.invoke(bitmap)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HeaderDrawableTarget

        if (target != other.target) return false

        return true
    }

    override fun hashCode(): Int {
        // A null target hashes to zero, which matches equals, where two null targets are equal.
        return target?.hashCode() ?: 0
    }
}

package app.size

import androidx.annotation.MainThread

/**
 * Resolves a [Size].
 */
interface SizeResolver {

    /**
     * Resolve the size in pixels. Invoked on the main thread.
     *
     * @return The size in pixels.
     */
    @MainThread
    suspend fun resolveSize(): Size
}

/*
 * Holds up to 10 squircle paths and builds a missing one from its key's radius and curvature.
 */
package com.vk.core.shape

import android.graphics.Path
import androidx.collection.LruCache

internal class SquirclePathCache : LruCache<SquircleParams, Path>(10) {
    override fun create(key: SquircleParams): Path {
        return createSquirclePath(key.radius, key.curvature)
    }
}

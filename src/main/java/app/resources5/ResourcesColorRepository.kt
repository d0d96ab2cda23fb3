/*
 * Reads the colour from an integer resource on every access; the value is not cached.
 */
package app.resources5

import android.content.res.Resources
import androidx.annotation.ColorInt
import app.res.IntegerResources

class ResourcesColorRepository(
    private val resources: Resources
) : ColorRepository {

    @get:ColorInt
    override val color: Int
        get() = resources.getInteger(IntegerResources.color)
}

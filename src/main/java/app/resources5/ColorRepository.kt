/*
 * Exposes one colour value as a packed colour int.
 */
package app.resources5

import androidx.annotation.ColorInt

interface ColorRepository {

    @get:ColorInt
    val color: Int
}

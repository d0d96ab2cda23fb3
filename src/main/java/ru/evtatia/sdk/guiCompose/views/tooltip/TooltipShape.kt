/*
 * Draws a triangle that fills the given size as a generic outline, with its point at the bottom
 * centre for Top and at the top centre for Bottom. Any other direction gives an empty path.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

public class TooltipShape(
    private val direction: TooltipDirection,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path().apply {
            when (direction) {
                TooltipDirection.Top -> {
                    // A new Path starts at the origin, so this triangle runs from the top-left
                    // corner to the bottom-centre point and back along the top edge.
                    lineTo(size.width.div(2), size.height)
                    lineTo(size.width, 0f)
                    lineTo(0f, 0f)
                }
                TooltipDirection.Bottom -> {
                    // The base lies on the bottom edge; for a 20 by 10 size the corners are
                    // (0,10), (10,0) and (20,10).
                    moveTo(0f, size.height)
                    lineTo(size.width.div(2), 0f)
                    lineTo(size.width, size.height)
                    lineTo(0f, size.height)
                }
                else -> {}
            }
        }
        return Outline.Generic(path)
    }
}

/*
 * Builds a tilted shimmer brush: a linear gradient from the theme's shimmer base colour through a
 * faint white back to the base, whose start point slides along x as an endless 0-to-1 animation
 * runs. The caller passes the measured size of the area, which sets how far each sweep travels.
 */
package ru.evtatia.sdk.guiCompose.views.shimmer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.IntSize
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

private const val gradientAngle = 20.0
private const val gradientSize: Float = 400f
/**
 * The gradient vector is gradientSize long and tilted gradientAngle below the x axis, about 375.9
 * across and 136.8 down.
 */
private val gradientDx: Float = cos(Math.toRadians(gradientAngle)).toFloat() * gradientSize
private val gradientDy: Float = sin(Math.toRadians(gradientAngle)).toFloat() * gradientSize

@Composable
public fun shimmerBrush(size: IntSize): Brush {
    val colorStops = listOf(
        AppTheme.colors.shimmer.base,
        Color.White.copy(alpha = 0.2f),
        AppTheme.colors.shimmer.base,
    )
    val animation = rememberInfiniteTransition()
    // In each 1250 ms cycle, progress rises linearly from 0 to 1, then restarts at 0.
    val progress by animation.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1250,
                easing = LinearEasing
            )
        )
    )
    // Moves the gradient from before the left edge across the whole tilted size
    val dX = ((size.width * 4 + tan(Math.toRadians(gradientAngle)).toFloat() * size.height) * progress) +
        (gradientSize * (progress - 1f))
    // For a 100 by 50 area, dX runs from -400 at progress 0 to 100*4 + tan(20°)*50 ≈ 418 at
    // progress 1. Clamp fills everything past the gradient's ends with the base colour, so only
    // the white band moves.
    return Brush.linearGradient(
        colors = colorStops,
        start = Offset(
            dX,
            0f
        ),
        end = Offset(
            dX + gradientDx,
            gradientDy + 0f,
        ),
        tileMode = TileMode.Clamp
    )
}

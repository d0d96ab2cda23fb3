/*
 * Paints a shimmer in the given shape behind the content by keeping the laid-out size in
 * remembered state and passing it to shimmerBrush.
 */
package ru.evtatia.sdk.guiCompose.views.shimmer

import androidx.compose.foundation.background
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize

public fun Modifier.shimmerBackground(shape: Shape): Modifier = composed {
    // The size starts at zero, so the first sweep ignores the real size. Each onSizeChanged write
    // then recomposes with the measured size.
    val backgroundSize = remember { mutableStateOf(IntSize.Zero) }
    val brush = shimmerBrush(size = backgroundSize.value)
    onSizeChanged { size -> backgroundSize.value = size }
        .background(brush, shape)
}

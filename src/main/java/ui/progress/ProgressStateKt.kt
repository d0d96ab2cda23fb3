/*
 * Turns a raw progress and its maximum into offset, sweep, thickness and a capped progress. On
 * every call it writes them into one remembered ProgressState.
 */
package ui.progress

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow

@Composable
internal fun rememberProgressState(
    progress: Float,
    maxProgress: Float,
    minOffset: Int
): ProgressState {
    val shadowPart = 0.4f

    val fillingProgress = minOf(1f, progress / maxProgress)
    val sweepProgress = max(fillingProgress - shadowPart, 0f) * 5 / 3
    // Only progress beyond maxProgress counts here. For example, progress 150 with max 100 gives
    // min(50, 200)/100/4 = 0.125, so startAnimationProgress becomes 0.21875.
    val normalizedProgress = max(0f, minOf(abs(progress) - maxProgress, maxProgress * 2) / maxProgress) / 4
    val startAnimationProgress = (normalizedProgress - normalizedProgress.pow(2)) * 2

    // The offset follows the progress but never drops below minOffset
    val offset = max((maxProgress * fillingProgress + maxProgress * startAnimationProgress * 2).toInt(), minOffset)
    val startAngle = 0f
    val sweep = (sweepProgress * 0.8f).coerceAtMost(0.8f)
    val thickness = (0.4f * sweepProgress - 0.25f + startAnimationProgress * 2) * 0.5f
    val progressNormalized = minOf(1f, sweepProgress)

    // The same instance survives recomposition, and the lines below refresh its values each time.
    val state = remember { ProgressState() }
    state.offset = offset
    state.startAngle = startAngle
    state.sweep = sweep
    state.thickness = thickness
    state.progress = progressNormalized

    return state
}

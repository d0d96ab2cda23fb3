/*
 * Holds the progress indicator's drawing values in Compose state, so each write through a property
 * triggers recomposition of whatever reads that value.
 */
package ui.progress

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf

/**
 * Stable is valid here because every change goes through the snapshot state fields below.
 */
@Stable
internal class ProgressState {
    /**
     * Each value starts at zero until rememberProgressState writes it.
     */
    private val offsetState = mutableStateOf(0)
    private val sweepState = mutableStateOf(0f)
    private val startAngleState = mutableStateOf(0f)
    private val thicknessState = mutableStateOf(0f)
    private val progressState = mutableStateOf(0f)

    var offset: Int
        get() = offsetState.value
        set(value) {
            offsetState.value = value
        }

    var sweep: Float
        get() = sweepState.value
        set(value) {
            sweepState.value = value
        }

    var startAngle: Float
        get() = startAngleState.value
        set(value) {
            startAngleState.value = value
        }

    var thickness: Float
        get() = thicknessState.value
        set(value) {
            thicknessState.value = value
        }

    var progress: Float
        get() = progressState.value
        set(value) {
            progressState.value = value
        }
}

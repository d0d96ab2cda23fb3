package ru.evtatia.sdk.marchcompose.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * Runs the loop once per composition entry; each element is consumed by a single collector.
 */
@Composable
fun <E> ReceiveChannel<E>.observe(onElement: suspend (E) -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current

    LaunchedEffect(Unit) {
        // Elements are handled only while the lifecycle owner is resumed
        lifecycleOwner.lifecycleScope.launchWhenResumed {
            // Iterating suspends for new elements and ends only when the channel is closed.
            for (element in this@observe) {
                onElement(element)
            }
        }
    }
}

/**
 * Transforms [data] into UI model [UI_STATE]
 */
@Composable
fun <STATE, UI_STATE> LiveData<STATE>.observeAsUiState(
    initial: UI_STATE,
    mapToUiState: (STATE) -> UI_STATE
): State<UI_STATE> {
    // remember keeps one mapped LiveData across recompositions; building it anew each time would
    // restart observation. initial is shown until the first value arrives.
    return remember { this.map { mapToUiState(it) } }.observeAsState(initial = initial)
}

/**
 * Shrunk form of [observe]: runs the loop once per composition entry; each element is consumed by a single collector.
 */
@Composable
fun <E> ReceiveChannel<E>.a(onElement: suspend (E) -> Unit) {
    observe(onElement)
}

/**
 * Shrunk form of [observeAsUiState]: transforms the observed values into UI model [UI_STATE]
 */
@Composable
fun <STATE, UI_STATE> LiveData<STATE>.b(
    initial: UI_STATE,
    mapToUiState: (STATE) -> UI_STATE
): State<UI_STATE> {
    return observeAsUiState(initial, mapToUiState)
}

/*
 * Keeps an integer counter in a StateFlow: writers call setValue, readers take value or collect
 * state, which emits only when the value changes.
 */
package app.chat.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CounterState(defaultValue: Int) {
    private val _state = MutableStateFlow(defaultValue)
    val state: StateFlow<Int>
        get() = _state

    val value: Int
        get() = _state.value

    fun setValue(value: Int) {
        _state.value = value
    }
}
